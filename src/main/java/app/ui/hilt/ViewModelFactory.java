/*
 * Creates one of 26 ViewModel classes, picked by an index fixed at construction, and feeds each
 * the current values of two injected Providers. Because the index never changes, a given factory
 * always builds the same class. The providers are read on each createViewModel call, not when the
 * factory is made. The Provider type parameters do not hold for every index, because some cases
 * cast the provided values to other types. Whoever builds the factory must therefore pair each
 * index with providers of the matching types.
 */
package app.ui.hilt;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.zaltevio.recognize.model.bean.RCLiveUser;
import com.zaltevio.recognize.ui.fragment.CropMoreViewModel;
import com.zaltevio.recognize.ui.fragment.CropOneViewModel;
import com.zaltevio.recognize.ui.fragment.CropTranViewModel;
import com.zaltevio.recognize.ui.fragment.EditViewModel;
import com.zaltevio.recognize.ui.fragment.ErasePageResultViewModel;
import com.zaltevio.recognize.ui.fragment.ErasePageViewModel;
import com.zaltevio.recognize.ui.fragment.MultiplePreviewViewModel;
import com.zaltevio.recognize.ui.fragment.NumberOcrViewModel;
import com.zaltevio.recognize.ui.fragment.OCRResultViewModel;
import com.zaltevio.recognize.ui.fragment.OfdPreviewViewModel;
import com.zaltevio.recognize.ui.fragment.PDFPreviewViewModel;
import com.zaltevio.recognize.ui.fragment.PdfOcrViewModel;
import com.zaltevio.recognize.ui.fragment.PdfTransformResultDecryptionViewModel;
import com.zaltevio.recognize.ui.fragment.ScanViewModel;
import com.zaltevio.recognize.ui.fragment.SearchPDFViewModel;
import com.zaltevio.recognize.ui.fragment.ShareViewModel;
import com.zaltevio.recognize.ui.fragment.Ticket540ViewModel;
import com.zaltevio.recognize.ui.fragment.TranslationViewModel;
import com.zaltevio.recognize.ui.fragment.ViewModule;
import com.zaltevio.recognize.ui.fragment.WaterResultViewModel;
import com.zaltevio.recognize.ui.fragment.area.AreaMeasurePreviewViewModel;
import com.zaltevio.recognize.ui.fragment.home.MineViewModel;
import com.zaltevio.recognize.ui.fragment.identification.SpecsViewModel;
import com.zaltevio.recognize.ui.fragment.scancount.ImageCountViewModel;
import com.zaltevio.recognize.ui.viewmodel.BasePdfEditViewModel;
import com.zaltevio.recognize.ui.viewmodel.RCPagesViewModel;

import javax.inject.Provider;

import repository.OcrRecordApi;
import repository.OcrResultApi;
import repository.SpecApi;
import repository.UserApi;

import viewmodel.ViewModelCreator;

public final class ViewModelFactory implements ViewModelCreator {
    /**
     * Selects the branch in createViewModel: 0 to 24 name specific classes, and any other value,
     * such as 25 or −1, yields RCPagesViewModel.
     */
    public final int index;

    public final Provider<OcrRecordApi> firstProvider;
    public final Provider<OcrResultApi> secondProvider;

    /**
     * Raw Provider parameters accept providers of any type, which the casting cases 3, 21 and 22
     * rely on.
     */
    public ViewModelFactory(Provider provider, Provider provider2, int index) {
        this.index = index;
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    @Override // viewmodel.ViewModelCreator
    public ViewModel createViewModel(SavedStateHandle savedStateHandle) {
        switch (this.index) {
            case 0:
                // Most cases pass both values with their declared provider types; only cases 3, 21
                // and 22 cast.
                return new CropMoreViewModel(this.firstProvider.get(), this.secondProvider.get());
            case 1:
                return new CropOneViewModel(this.firstProvider.get(), this.secondProvider.get());
            case 2:
                return new CropTranViewModel(this.firstProvider.get(), this.secondProvider.get());
            case 3:
                // The cast through Object compiles whatever the declared types are. At runtime the
                // second value must be a Gson, or a ClassCastException is thrown.
                return new EditViewModel(this.firstProvider.get(), (Gson) (Object) this.secondProvider.get());
            case 4:
                return new ErasePageResultViewModel(this.firstProvider.get(), this.secondProvider.get());
            case 5:
                return new ErasePageViewModel(this.firstProvider.get(), this.secondProvider.get());
            case 6:
                return new MultiplePreviewViewModel(this.firstProvider.get(), this.secondProvider.get());
            case 7:
                return new NumberOcrViewModel(this.firstProvider.get(), this.secondProvider.get());
            case 8:
                return new OCRResultViewModel(this.firstProvider.get(), this.secondProvider.get());
            case 9:
                return new OfdPreviewViewModel(this.firstProvider.get(), this.secondProvider.get());
            case 10:
                return new PDFPreviewViewModel(this.firstProvider.get(), this.secondProvider.get());
            case 11:
                return new PdfOcrViewModel(this.firstProvider.get(), this.secondProvider.get());
            case 12:
                return new PdfTransformResultDecryptionViewModel(this.firstProvider.get(), this.secondProvider.get());
            case 13:
                return new ScanViewModel(this.firstProvider.get(), this.secondProvider.get());
            case 14:
                return new SearchPDFViewModel(this.firstProvider.get(), this.secondProvider.get());
            case 15:
                return new ShareViewModel(this.firstProvider.get(), this.secondProvider.get());
            case 16:
                return new Ticket540ViewModel(this.firstProvider.get(), this.secondProvider.get());
            case 17:
                return new TranslationViewModel(this.firstProvider.get(), this.secondProvider.get());
            case 18:
                return new ViewModule(this.firstProvider.get(), this.secondProvider.get());
            case 19:
                return new WaterResultViewModel(this.firstProvider.get(), this.secondProvider.get());
            case 20:
                return new AreaMeasurePreviewViewModel(this.firstProvider.get(), this.secondProvider.get());
            case 21:
                // Both values are reinterpreted here: the first must be an RCLiveUser and the
                // second a UserApi, or the cast fails at runtime.
                return new MineViewModel((RCLiveUser) (Object) this.firstProvider.get(), (UserApi) this.secondProvider.get());
            case 22:
                // For the casts to succeed, the first provider must yield a SpecApi and the second
                // an OcrRecordApi.
                return new SpecsViewModel((SpecApi) this.firstProvider.get(), (OcrRecordApi) this.secondProvider.get());
            case 23:
                return new ImageCountViewModel(this.firstProvider.get(), this.secondProvider.get());
            case 24:
                return new BasePdfEditViewModel(this.firstProvider.get(), this.secondProvider.get());
            default:
                return new RCPagesViewModel(this.firstProvider.get(), this.secondProvider.get());
        }
    }
}
