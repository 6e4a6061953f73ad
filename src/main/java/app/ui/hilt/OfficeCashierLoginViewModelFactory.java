/*
 * Builds one of four ViewModels from three injected providers, with the choice fixed by the kind
 * given at construction: 0 gives OfficePreviewViewModel, 1 gives TextTranslateViewModel, 2 gives
 * CashierViewModel, and any other value gives LoginViewModel. Each createViewModel call returns a
 * new instance and calls get once on each provider. The SavedStateHandle argument is never read.
 */
package app.ui.hilt;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.zaltevio.recognize.model.bean.RCLiveUser;
import com.zaltevio.recognize.ui.fragment.OfficePreviewViewModel;
import com.zaltevio.recognize.ui.fragment.TextTranslateViewModel;
import com.zaltevio.recognize.ui.fragment.cashier.CashierViewModel;
import com.zaltevio.recognize.ui.viewmodel.LoginViewModel;

import app.settings.TranslateRepository;

import repository.OcrRecordApi;
import repository.OcrResultApi;
import repository.UserApi;

import javax.inject.Provider;

import viewmodel.ViewModelCreator;

public final class OfficeCashierLoginViewModelFactory implements ViewModelCreator {

    /**
     * Read only in createViewModel. Any value outside 0 to 2, negatives included, leads to
     * LoginViewModel; for example, kind 3 or kind 7 both give LoginViewModel.
     */
    public final int kind;
    /**
     * The declared generic types match the constructor arguments of kind 0. Other kinds cast each
     * provided object through Object to whatever type their constructor takes.
     */
    public final Provider<Context> firstProvider;
    public final Provider<OcrRecordApi> secondProvider;
    public final Provider<OcrResultApi> thirdProvider;

    public OfficeCashierLoginViewModelFactory(Provider<?> firstProvider, Provider<?> secondProvider,
                                              Provider<?> thirdProvider, int kind) {
        this.kind = kind;
        // Every branch stores the same three providers with the same unchecked casts, so kind
        // changes only what createViewModel builds.
        switch (kind){
            case 0:
                this.firstProvider = (Provider<Context>) firstProvider;
                this.secondProvider = (Provider<OcrRecordApi>) secondProvider;
                this.thirdProvider = (Provider<OcrResultApi>) thirdProvider;
                break;
            case 1:
                this.firstProvider = (Provider<Context>) firstProvider;
                this.secondProvider = (Provider<OcrRecordApi>) secondProvider;
                this.thirdProvider = (Provider<OcrResultApi>) thirdProvider;
                break;
            case 2:
                this.firstProvider = (Provider<Context>) firstProvider;
                this.secondProvider = (Provider<OcrRecordApi>) secondProvider;
                this.thirdProvider = (Provider<OcrResultApi>) thirdProvider;
                break;
            case 3:
                this.firstProvider = (Provider<Context>) firstProvider;
                this.secondProvider = (Provider<OcrRecordApi>) secondProvider;
                this.thirdProvider = (Provider<OcrResultApi>) thirdProvider;
                break;
            default:
                this.firstProvider = (Provider<Context>) firstProvider;
                this.secondProvider = (Provider<OcrRecordApi>) secondProvider;
                this.thirdProvider = (Provider<OcrResultApi>) thirdProvider;
                break;
        }
    }

    @Override
    public ViewModel createViewModel(SavedStateHandle handle) {
        switch (kind){
            case 0:
                return new OfficePreviewViewModel(firstProvider.get(), secondProvider.get(), thirdProvider.get());
            case 1:
                // Generics are erased, so these casts through Object are checked only here at run
                // time. A provider that yields another type throws ClassCastException while the
                // ViewModel is being created.
                return new TextTranslateViewModel((OcrRecordApi) (Object) firstProvider.get(),
                        (OcrResultApi) (Object) secondProvider.get(), (TranslateRepository) (Object) thirdProvider.get());
            case 2:
                // Kind 2 and the default branch take the same arguments in the same order: the
                // Context, a UserApi and an RCLiveUser.
                return new CashierViewModel(firstProvider.get(), (UserApi) (Object) secondProvider.get(),
                        (RCLiveUser) (Object) thirdProvider.get());
            default:
                return new LoginViewModel(firstProvider.get(), (UserApi) (Object) secondProvider.get(),
                        (RCLiveUser) (Object) thirdProvider.get());
        }
    }
}
