/*
 * Builds one of 26 ViewModels from a single injected provider, chosen by the kind fixed at
 * construction. Kinds 0 to 24 each map to one class in the order of the switch, and every other
 * value, including negatives and numbers above 24, yields RecordViewModel. Each createViewModel
 * call creates a fresh ViewModel and calls the provider's get once; the SavedStateHandle argument
 * is never read. Twenty-one kinds pass the provided object on as an OcrRecordApi, while the other
 * five reinterpret it as OcrResultApi, TranslateRepository or UserApi.
 */
package app.ui.hilt;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.zaltevio.recognize.ui.fragment.CropTicketViewModel;
import com.zaltevio.recognize.ui.fragment.FileManagerViewModel;
import com.zaltevio.recognize.ui.fragment.ImageConvertViewModel;
import com.zaltevio.recognize.ui.fragment.ImageViewModel;
import com.zaltevio.recognize.ui.fragment.ImgCropViewModel;
import com.zaltevio.recognize.ui.fragment.PagesViewModel;
import com.zaltevio.recognize.ui.fragment.Pdf2HtmlPreviewViewModel;
import com.zaltevio.recognize.ui.fragment.Pdf2ImagePreviewViewModel;
import com.zaltevio.recognize.ui.fragment.PdfTransformResultViewModel;
import com.zaltevio.recognize.ui.fragment.RCCropFragment;
import com.zaltevio.recognize.ui.fragment.RCFolderRecordViewModel;
import com.zaltevio.recognize.ui.fragment.RCSearchViewModel;
import com.zaltevio.recognize.ui.fragment.SingleImageConvertViewModel;
import com.zaltevio.recognize.ui.fragment.TicketViewModel;
import com.zaltevio.recognize.ui.fragment.TranslateCollectViewModel;
import com.zaltevio.recognize.ui.fragment.area.AutoMeasureHeightViewModel;
import com.zaltevio.recognize.ui.fragment.area.AutoMeasureViewModel;
import com.zaltevio.recognize.ui.fragment.home.HomeFileViewModel;
import com.zaltevio.recognize.ui.fragment.identification.SearchSpecViewModel;
import com.zaltevio.recognize.ui.fragment.pdf.SplitViewModel;
import com.zaltevio.recognize.ui.viewmodel.A4ViewModel;
import com.zaltevio.recognize.ui.viewmodel.BaseSignViewModel;
import com.zaltevio.recognize.ui.viewmodel.Home2ViewModel;
import com.zaltevio.recognize.ui.viewmodel.HomeViewModel;
import com.zaltevio.recognize.ui.viewmodel.MineViewModel;
import com.zaltevio.recognize.ui.viewmodel.RecordViewModel;

import app.settings.TranslateRepository;

import repository.OcrRecordApi;
import repository.OcrResultApi;
import repository.UserApi;

import javax.inject.Provider;

import viewmodel.ViewModelCreator;

/**
 * Each instance is bound to one kind for its lifetime. To get a different ViewModel class, create
 * another factory with a different kind.
 */
public final class ToolViewModelFactory implements ViewModelCreator {
  /**
   * Read only in createViewModel. Kind 25 has a branch in the constructor but none in
   * createViewModel, so it falls through to RecordViewModel like any unmatched value.
   */
  public final int kind;
  /**
   * Declared as an OcrRecordApi provider, but the object it really supplies depends on kind; the
   * casts in createViewModel decide how it is used.
   */
  public final Provider<OcrRecordApi> provider;


  /**
   * Accepts a provider of any element type. The unchecked cast below does not check it, so a
   * mismatch shows up only when get is called in createViewModel.
   */
  public ToolViewModelFactory(Provider<?> provider, int viewModelType) {
    super();
    this.kind = viewModelType;
    // All 27 branches, cases 0 to 25 plus the default, assign the same cast provider, so the
    // switch leaves the stored state the same whatever the kind.
    switch (viewModelType){
      case 0:
        this.provider = (Provider<OcrRecordApi>) provider;
        break;
      case 1:
        this.provider = (Provider<OcrRecordApi>) provider;
        break;
      case 2:
        this.provider = (Provider<OcrRecordApi>) provider;
        break;
      case 3:
        this.provider = (Provider<OcrRecordApi>) provider;
        break;
      case 4:
        this.provider = (Provider<OcrRecordApi>) provider;
        break;
      case 5:
        this.provider = (Provider<OcrRecordApi>) provider;
        break;
      case 6:
        this.provider = (Provider<OcrRecordApi>) provider;
        break;
      case 7:
        this.provider = (Provider<OcrRecordApi>) provider;
        break;
      case 8:
        this.provider = (Provider<OcrRecordApi>) provider;
        break;
      case 9:
        this.provider = (Provider<OcrRecordApi>) provider;
        break;
      case 10:
        this.provider = (Provider<OcrRecordApi>) provider;
        break;
      case 11:
        this.provider = (Provider<OcrRecordApi>) provider;
        break;
      case 12:
        this.provider = (Provider<OcrRecordApi>) provider;
        break;
      case 13:
        this.provider = (Provider<OcrRecordApi>) provider;
        break;
      case 14:
        this.provider = (Provider<OcrRecordApi>) provider;
        break;
      case 15:
        this.provider = (Provider<OcrRecordApi>) provider;
        break;
      case 16:
        this.provider = (Provider<OcrRecordApi>) provider;
        break;
      case 17:
        this.provider = (Provider<OcrRecordApi>) provider;
        break;
      case 18:
        this.provider = (Provider<OcrRecordApi>) provider;
        break;
      case 19:
        this.provider = (Provider<OcrRecordApi>) provider;
        break;
      case 20:
        this.provider = (Provider<OcrRecordApi>) provider;
        break;
      case 21:
        this.provider = (Provider<OcrRecordApi>) provider;
        break;
      case 22:
        this.provider = (Provider<OcrRecordApi>) provider;
        break;
      case 23:
        this.provider = (Provider<OcrRecordApi>) provider;
        break;
      case 24:
        this.provider = (Provider<OcrRecordApi>) provider;
        break;
      case 25:
        this.provider = (Provider<OcrRecordApi>) provider;
        break;
      default:
        this.provider = (Provider<OcrRecordApi>) provider;
        break;
    }
  }

  @Override
  public ViewModel createViewModel(SavedStateHandle handle) {
    // Worked example: kind 14 casts the provided object through Object to TranslateRepository, and
    // kind 26 has no case here, so it reaches the default and builds RecordViewModel.
    switch (kind){
      case 0:
        return new CropTicketViewModel(provider.get());
      case 1:
        return new FileManagerViewModel(provider.get());
      case 2:
        // Kinds 2, 3 and 12 cast the provided value to OcrResultApi. Because generics are erased,
        // a provider that returns anything else throws ClassCastException at this call.
        return new ImageConvertViewModel((OcrResultApi) (Object) provider.get());
      case 3:
        return new ImageViewModel((OcrResultApi) (Object) provider.get());
      case 4:
        return new ImgCropViewModel(provider.get());
      case 5:
        return new PagesViewModel(provider.get());
      case 6:
        return new Pdf2HtmlPreviewViewModel(provider.get());
      case 7:
        return new Pdf2ImagePreviewViewModel(provider.get());
      case 8:
        return new PdfTransformResultViewModel(provider.get());
      case 9:
        // Kind 9 builds CropViewModel, a class nested inside RCCropFragment.
        return new RCCropFragment.CropViewModel(provider.get());
      case 10:
        return new RCFolderRecordViewModel(provider.get());
      case 11:
        return new RCSearchViewModel(provider.get());
      case 12:
        return new SingleImageConvertViewModel((OcrResultApi) (Object) provider.get());
      case 13:
        return new TicketViewModel(provider.get());
      case 14:
        // The only kind whose provider must supply a TranslateRepository.
        return new TranslateCollectViewModel((TranslateRepository) (Object) provider.get());
      case 15:
        return new AutoMeasureHeightViewModel(provider.get());
      case 16:
        return new AutoMeasureViewModel(provider.get());
      case 17:
        return new HomeFileViewModel(provider.get());
      case 18:
        return new SearchSpecViewModel(provider.get());
      case 19:
        return new SplitViewModel(provider.get());
      case 20:
        return new A4ViewModel(provider.get());
      case 21:
        return new BaseSignViewModel(provider.get());
      case 22:
        return new Home2ViewModel(provider.get());
      case 23:
        return new HomeViewModel(provider.get());
      case 24:
        // The only kind whose provider must supply a UserApi.
        return new MineViewModel((UserApi) (Object) provider.get());
      default:
        // Reached for kind 25 and for every value outside 0 to 24.
        return new RecordViewModel(provider.get());
    }
  }
}
