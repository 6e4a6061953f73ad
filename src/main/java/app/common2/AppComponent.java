/*
 * Builds the app's object graph by hand and keeps one copy of each shared object per AppComponent.
 * The shared objects are the database and its DAOs, three OkHttp clients, five Retrofit instances
 * and the service proxies made from them, the repositories built on those, the current user and
 * its live wrapper, a toast helper, a Gson and an IDPhotoConfig. Each shared object is created on
 * its first request under double-checked locking and stored in a volatile field that held an
 * Absent placeholder until then. ActivityRetainedCImpl, ActivityCImpl and FragmentCImpl are inner
 * classes, so every nested component reaches the same cached objects through AppComponent.this.
 * ActivityCImpl maps 73 view-model class names to SwitchingProvider objects, and each get() on one
 * of them builds a new factory fed with providers from the root. Fragment components reuse their
 * activity's map, and their inject methods set fields on some of the fragments they receive.
 */
package app.common2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import java.util.LinkedHashMap;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zaltevio.recognize.RecognizeApp;
import com.zaltevio.recognize.di.AppUrl;
import com.zaltevio.recognize.di.TestingServer;
import com.zaltevio.recognize.model.bean.IDPhotoConfig;
import com.zaltevio.recognize.model.bean.RCLiveUser;
import com.zaltevio.recognize.model.bean.RCUser;
import com.zaltevio.recognize.model.local.AppDataBase;
import com.zaltevio.recognize.model.local.impl.LocalServiceImpl;
import com.zaltevio.recognize.model.repository.impl.IdPhotoRepoImpl;
import com.zaltevio.recognize.model.repository.impl.OcrRepositoryImpl;
import com.zaltevio.recognize.model.repository.impl.UserRepositoryImpl;
import com.zaltevio.recognize.ui.activity.ContainerActivity;
import com.zaltevio.recognize.ui.activity.ContainerDialogActivity;
import com.zaltevio.recognize.ui.activity.MainActivity;
import com.zaltevio.recognize.ui.activity.MainViewModelFactory;
import com.zaltevio.recognize.ui.activity.SplashActivity;
import com.zaltevio.recognize.ui.activity.qrcode.CreateQRCodeFragment;
import com.zaltevio.recognize.ui.activity.qrcode.CreateQRCodeViewModelFactory;
import com.zaltevio.recognize.ui.activity.qrcode.ScanQRCodeActivity;
import com.zaltevio.recognize.ui.activity.receive.BaseReceiveActivity;
import com.zaltevio.recognize.ui.dialog.UpgradeVipDialog;
import com.zaltevio.recognize.ui.dialog.WaterSettingViewModelFactory;
import com.zaltevio.recognize.ui.fragment.CheckTextViewModelFactory;
import com.zaltevio.recognize.ui.fragment.CreateSignViewModelFactory;
import com.zaltevio.recognize.ui.fragment.CropImageFragment;
import com.zaltevio.recognize.ui.fragment.CropMoreFragment;
import com.zaltevio.recognize.ui.fragment.CropOneFragment;
import com.zaltevio.recognize.ui.fragment.EraseFragment;
import com.zaltevio.recognize.ui.fragment.ErasePageResultFragment;
import com.zaltevio.recognize.ui.fragment.HistoryLocationFragment;
import com.zaltevio.recognize.ui.fragment.IDListViewModelFactory;
import com.zaltevio.recognize.ui.fragment.ImageConvertFragment;
import com.zaltevio.recognize.ui.fragment.MainFunctionActivity;
import com.zaltevio.recognize.ui.fragment.MainFunctionFragment;
import com.zaltevio.recognize.ui.fragment.MultipleImageOcrFragment;
import com.zaltevio.recognize.ui.fragment.NumberOcrFragment;
import com.zaltevio.recognize.ui.fragment.OCRResultPreViewFragment;
import com.zaltevio.recognize.ui.fragment.OfdPreviewFragment;
import com.zaltevio.recognize.ui.fragment.Pdf2HtmlPreviewFragment;
import com.zaltevio.recognize.ui.fragment.Pdf2ImagePreviewFragment;
import com.zaltevio.recognize.ui.fragment.PdfOcrFragment;
import com.zaltevio.recognize.ui.fragment.QuickTransformFragment;
import com.zaltevio.recognize.ui.fragment.QuickTransformResultDecryptionFragment;
import com.zaltevio.recognize.ui.fragment.QuickTransformResultFragment;
import com.zaltevio.recognize.ui.fragment.QuickTransformViewModelFactory;
import com.zaltevio.recognize.ui.fragment.RCCopyAndMoveRecordFragment;
import com.zaltevio.recognize.ui.fragment.RCCreateSignFragment;
import com.zaltevio.recognize.ui.fragment.RCCropImageInnerFragment;
import com.zaltevio.recognize.ui.fragment.RCCropTicketFragment;
import com.zaltevio.recognize.ui.fragment.RCCropTranFragment;
import com.zaltevio.recognize.ui.fragment.RCEditTicketFragment;
import com.zaltevio.recognize.ui.fragment.RCFolderFragment;
import com.zaltevio.recognize.ui.fragment.RCIDListFragment;
import com.zaltevio.recognize.ui.fragment.RCLoginActivity;
import com.zaltevio.recognize.ui.fragment.RCMultipleImageOcrActivity;
import com.zaltevio.recognize.ui.fragment.RCOcResultContinueFragment;
import com.zaltevio.recognize.ui.fragment.RCOcrWordsFragment;
import com.zaltevio.recognize.ui.fragment.RCPDFPreviewFragment;
import com.zaltevio.recognize.ui.fragment.RCPagesFragment;
import com.zaltevio.recognize.ui.fragment.RCPdfImagePreViewFragment;
import com.zaltevio.recognize.ui.fragment.RCPhoneLoginFragment;
import com.zaltevio.recognize.ui.fragment.RCSearchFragment;
import com.zaltevio.recognize.ui.fragment.RCSearchPDFFragment;
import com.zaltevio.recognize.ui.fragment.RCSetSignFragment;
import com.zaltevio.recognize.ui.fragment.RCSettingFragment;
import com.zaltevio.recognize.ui.fragment.RCTicketCropActivity;
import com.zaltevio.recognize.ui.fragment.RCTranslationResultFragment;
import com.zaltevio.recognize.ui.fragment.RCV550PuzzleFragment;
import com.zaltevio.recognize.ui.fragment.RCWeChatLoginFragment;
import com.zaltevio.recognize.ui.fragment.RcTicket3000Fragment;
import com.zaltevio.recognize.ui.fragment.ScanFragment;
import com.zaltevio.recognize.ui.fragment.SetSignViewModelFactory;
import com.zaltevio.recognize.ui.fragment.ShareActivity;
import com.zaltevio.recognize.ui.fragment.ShareFragment;
import com.zaltevio.recognize.ui.fragment.SingleImageConvertFragment;
import com.zaltevio.recognize.ui.fragment.TbsFragment;
import com.zaltevio.recognize.ui.fragment.TextTranslateFragment;
import com.zaltevio.recognize.ui.fragment.TicketCropFragment;
import com.zaltevio.recognize.ui.fragment.TranslateCollectFragment;
import com.zaltevio.recognize.ui.fragment.UploadDocumentFragment;
import com.zaltevio.recognize.ui.fragment.V550PuzzleViewModelFactory;
import com.zaltevio.recognize.ui.fragment.WaterResultFragment;
import com.zaltevio.recognize.ui.fragment.area.AreaMeasurePreviewFragment;
import com.zaltevio.recognize.ui.fragment.area.AutoMeasureAreaFragment;
import com.zaltevio.recognize.ui.fragment.area.AutoMeasureFragment;
import com.zaltevio.recognize.ui.fragment.cashier.CashierBlueForeverFragment;
import com.zaltevio.recognize.ui.fragment.cashier.OrderCashierActivity;
import com.zaltevio.recognize.ui.fragment.cashier.OrderCashierFragment;
import com.zaltevio.recognize.ui.fragment.home.HomeFilesFragment;
import com.zaltevio.recognize.ui.fragment.home.HomeFragmentNew;
import com.zaltevio.recognize.ui.fragment.home.HomeProfileFragment;
import com.zaltevio.recognize.ui.fragment.home.HomeToolsFragment;
import com.zaltevio.recognize.ui.fragment.home.MainFragment;
import com.zaltevio.recognize.ui.fragment.identification.IdPhotoPreviewFragment;
import com.zaltevio.recognize.ui.fragment.identification.IdPhotoPreviewViewModelFactory;
import com.zaltevio.recognize.ui.fragment.identification.MakeIdPhotoFragment;
import com.zaltevio.recognize.ui.fragment.identification.MakeIdPhotoViewModelFactory;
import com.zaltevio.recognize.ui.fragment.identification.SearchSpecFragment;
import com.zaltevio.recognize.ui.fragment.identification.SpecInfoFragment;
import com.zaltevio.recognize.ui.fragment.identification.SpecTabFragment;
import com.zaltevio.recognize.ui.fragment.identification.SpecsFragment;
import com.zaltevio.recognize.ui.fragment.ocr.CheckOcrTextParentFragment;
import com.zaltevio.recognize.ui.fragment.pdf.PdfMergeFragment;
import com.zaltevio.recognize.ui.fragment.pdf.PdfSplitFragment;
import com.zaltevio.recognize.ui.fragment.picture.EnlargedPhotoPreviewFragment;
import com.zaltevio.recognize.ui.fragment.picture.EnlargedPhotoPreviewViewModelFactory;
import com.zaltevio.recognize.ui.fragment.picture.EnlargedPhotoSetScaleFragment;
import com.zaltevio.recognize.ui.fragment.picture.EnlargedViewModelFactory;
import com.zaltevio.recognize.ui.fragment.picture.PictureProcessingResultPreviewFragment;
import com.zaltevio.recognize.ui.fragment.picture.PictureProcessingResultPreviewViewModelFactory;
import com.zaltevio.recognize.ui.fragment.scancount.ImageCountMaskFragment;
import com.zaltevio.recognize.ui.fragment.scancount.ImageCountModelsFragment;
import com.zaltevio.recognize.ui.fragment.scancount.ImageCountPreviewFragment;
import com.zaltevio.recognize.ui.fragment.scancount.ModelListFragment;
import com.zaltevio.recognize.utils.QuickToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import retrofit2.Retrofit;

import appcontext.ContextHolder;

import kotlin.jvm.internal.Intrinsics;

import app.repository.CloudControlRepository;

import app.cashier.VipNewUserFragment;
import app.cashier.VipTwoYearFragment;

import app.files.FileScanner;
import app.settings.TranslateRepository;
import app.settings.ScanProcessor;
import app.settings.OcrRecordRepository;
import app.settings.OcrResultRepository;
import app.settings.SignRepository;
import app.settings.SettingsStore;
import app.settings.SpecRepository;
import app.settings.EmptyMarker;

import retrofit2.converter.gson.GsonConverterFactory;

import app.files.FileScanner;

import okhttp3.OkHttpClient;

import app.hilt.fragment.IdPhotoMaskHostFragment;
import app.hilt.fragment.IdPhotoSpecFragment;

import injection.Absent;
import injection.InstanceProvider;
import injection.ScopedProvider;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

import app.interceptor.PageParams;
import app.interceptor.DatabaseModule;
import app.interceptor.NetworkModule;
import app.interceptor.TicketPagesModule;

import javax.inject.Provider;

import app.repository.CloudControlRepository;
import repository.SpecApi;
import repository.OcrResultApi;
import repository.OcrRecordApi;
import repository.UserApi;

import app.ui.hilt.OfficeCashierLoginViewModelFactory;
import app.ui.hilt.DocumentUploadViewModelFactory;
import app.ui.hilt.OcrTypeDispatchFragment;
import app.ui.hilt.ToolViewModelFactory;
import app.ui.hilt.ViewModelFactory;

import app.api2.CloudControlApi;
import app.api2.IdPhotoApi;
import app.api2.ObjectRecognitionApi;
import app.api2.QuickToolApi;
import app.api2.OcrApi;
import app.api2.ServerTimeApi;
import app.api2.UserService;

import viewmodel.MapViewModelFactory;
import viewmodel.ViewModelCreator;

import app.ocr.LoginViewModelFactory;
import app.ocr.TestViewModelFactory;

public final class AppComponent extends HelperBaseAbstract {

    /**
     * Provider fields hold SingletonSwitchingProvider wrappers. They are filled lazily and without
     * a lock, either by the static accessors below or inline in SwitchingProvider.get(). A race
     * can create two wrappers with the same id, and both behave alike, because get() delegates to
     * the same cached object or accessor.
     */
    public volatile Provider<OcrRecordApi> recognizeRepositoryProvider;
    /**
     * Wraps id 1, whose get() builds and caches OcrRepositoryImpl. Most ViewModelFactory variants
     * receive it as their second provider.
     */
    public volatile Provider<OcrResultApi> ocrRepositoryProvider;
    /**
     * Wraps id 2, the UserRepositoryImpl from userRepository(). It is passed to the cashier,
     * login, main, mine and login-presenter factories.
     */
    public volatile Provider<UserApi> userRepositoryProvider;
    /**
     * Wraps id 3, the RCLiveUser from rcLiveUser(), which is the same object MainActivity and many
     * fragments receive directly.
     */
    public volatile Provider<RCLiveUser> rcLiveUserProvider;
    /**
     * Created only in SwitchingProvider case 36. Its id 7 reads appModule.context again on every
     * get() instead of caching it.
     */
    public volatile Provider<Context> contextProvider;
    /**
     * Created in SwitchingProvider cases 13 and 51. Id 4 yields the one Gson kept in gsonInstance.
     */
    public volatile Provider<Gson> gsonProvider;
    /**
     * Wraps id 5, the IdPhotoRepoImpl used by the ID-photo preview, make-photo and specs
     * factories.
     */
    public volatile Provider<SpecApi> idPhotoRepositoryProvider;
    /**
     * Created only in SwitchingProvider case 28, for MainViewModelFactory, with id 6.
     */
    public volatile Provider<CloudControlRepository> cloudControlRepositoryProvider;
    /**
     * Created in SwitchingProvider cases 65 and 68. Id 8 calls historyDao().
     */
    public volatile Provider<TranslateRepository> historyDaoProvider;
    /**
     * Each cached-object field starts as its own new Absent object. That object is both the
     * not-built marker and the lock its accessor synchronizes on, so no two fields share a lock.
     * Once the built object is stored, readers skip the lock, and no code in this class writes an
     * Absent back.
     */
    public volatile Object appDataBaseInstance = new Absent();
    /**
     * Each DAO field is read from appDataBase() once, so every repository built here works on the
     * same DAO objects.
     */
    public volatile Object ocrRecordDaoInstance = new Absent();
    public volatile Object ocrResultDaoInstance = new Absent();
    public volatile Object translateRecordDaoInstance = new Absent();
    public volatile Object settingsDaoInstance = new Absent();
    public volatile Object specInfoDaoInstance = new Absent();
    /**
     * Filled only inside recognizeRepository(), because it has no accessor of its own.
     */
    public volatile Object fileScannerInstance = new Absent();
    /**
     * LocalServiceImpl shared by the local repository, OcrRepositoryImpl and IdPhotoRepoImpl.
     */
    public volatile Object localServiceInstance = new Absent();
    public volatile Object recognizeRepositoryInstance = new Absent();
    /**
     * Client from NetworkModule.createApiClient(), held by the api, cloud-control and ID-photo
     * Retrofits.
     */
    public volatile Object okHttpClientInstance = new Absent();
    /**
     * The Retrofit behind ocrService, timeService and userService.
     */
    public volatile Object apiRetrofitInstance = new Absent();
    public volatile Object userServiceInstance = new Absent();
    public volatile Object timeServiceInstance = new Absent();
    public volatile Object userRepositoryInstance = new Absent();
    /**
     * User object read once from SettingsStore. rcLiveUser() wraps it.
     */
    public volatile Object rcUserInstance = new Absent();
    public volatile Object rcLiveUserInstance = new Absent();
    public volatile Object quickToastInstance = new Absent();
    /**
     * Client from DatabaseModule.provideMediaClient(), filled only inside ocrFileRetrofit().
     */
    public volatile Object ocrFileHttpClientInstance = new Absent();
    public volatile Object ocrFileRetrofitInstance = new Absent();
    public volatile Object ocrFileServiceInstance = new Absent();
    public volatile Object ocrServiceInstance = new Absent();
    /**
     * Client from DatabaseModule.provideHttpClient(), filled only inside
     * objectRecognitionRetrofit().
     */
    public volatile Object objectRecognitionHttpClientInstance = new Absent();
    public volatile Object objectRecognitionRetrofitInstance = new Absent();
    public volatile Object objectRecognitionServiceInstance = new Absent();
    /**
     * Filled by SingletonSwitchingProvider case 1, not by a method of AppComponent.
     */
    public volatile Object ocrRepositoryInstance = new Absent();
    /**
     * Filled by SingletonSwitchingProvider case 4. The Retrofit converters in this class make
     * their own Gson and never read this one.
     */
    public volatile Object gsonInstance = new Absent();
    public volatile Object idPhotoRetrofitInstance = new Absent();
    public volatile Object idPhotoServiceInstance = new Absent();
    /**
     * Filled by SingletonSwitchingProvider case 5, which builds IdPhotoRepoImpl inline.
     */
    public volatile Object idPhotoRepositoryInstance = new Absent();
    public volatile Object cloudControlRetrofitInstance = new Absent();
    public volatile Object cloudControlServiceInstance = new Absent();
    /**
     * Filled by SingletonSwitchingProvider case 6, which builds CloudControlRepository inline.
     */
    public volatile Object cloudControlRepositoryInstance = new Absent();
    /**
     * Filled by historyDao(), which is reached through SingletonSwitchingProvider case 8.
     */
    public volatile Object historyDaoInstance = new Absent();
    /**
     * Holds whatever TicketPagesModule returns. It is read back as an ArrayList when injected.
     */
    public volatile Object pageListInstance = new Absent();
    public volatile Object idPhotoConfigInstance = new Absent();
    /**
     * Supplies the Context for quickToast() and SingletonSwitchingProvider case 7. Through
     * DatabaseModule.provideApplication it also supplies the Application for the database and for
     * both saved-state factory methods.
     */
    public final ContextHolder appModule;
    /**
     * Read only by idPhotoConfig(), which null-checks it, and by TicketPagesModule.getTicketPages
     * when the RCPages list is first built.
     */
    public final PageParams appModuleProvider;

    /**
     * Neither module is checked here. A null context module fails on the first context or database
     * access. A null PageParams fails in idPhotoConfig or in page loading.
     */
    public AppComponent(ContextHolder appModule, PageParams appModuleProvider) {
        // Nothing is built here. Every object waits for the first call to its accessor.
        this.appModule = appModule;
        this.appModuleProvider = appModuleProvider;
    }

    /**
     * Returns the one IDPhotoConfig shared by every fragment injected with it: MakeIdPhoto,
     * IdPhotoPreview, IdPhotoSpec, SpecInfo and IdPhotoMaskHost. State set on it by one screen is seen
     * by the others.
     */
    public static IDPhotoConfig idPhotoConfig(AppComponent appComponent) {
        // Double-checked lazy creation, the pattern every cached accessor in this class follows.
        // An unlocked read of the volatile field serves every call after the first. Otherwise the
        // method locks the placeholder it read and reads the field again, because another thread
        // may have stored the config while this one waited.
        Object tmp = appComponent.idPhotoConfigInstance;
        if (tmp instanceof Absent) {
            synchronized (tmp) {
                tmp = appComponent.idPhotoConfigInstance;
                if (tmp instanceof Absent) {
                    // Throws NullPointerException when the component was built with a null
                    // PageParams, even though the config is created with no arguments.
                    Objects.requireNonNull(appComponent.appModuleProvider);
                    IDPhotoConfig config = new IDPhotoConfig();
                    // Receives the field's current content and the new object just before the
                    // store. The same call comes before every store into a cached field in this
                    // class.
                    ScopedProvider.checkCircularDependency(appComponent.idPhotoConfigInstance, config);
                    // The volatile write publishes the finished object, so threads that read the
                    // field without the lock see it fully built.
                    appComponent.idPhotoConfigInstance = config;
                    tmp = config;
                }
            }
        }

        // Both paths end here. The cast holds because this field only ever receives IDPhotoConfig
        // objects.
        return (IDPhotoConfig) tmp;
    }

    /**
     * Returns the cached provider for id 3 and creates it on the first call. The static form lets
     * the nested components pass this component explicitly.
     */
    public static Provider rcLiveUserProvider(AppComponent appComponent) {
        Provider provider = appComponent.rcLiveUserProvider;
        if (provider == null) {
            // The qualified new binds the provider to this component, so its get() reads this
            // component's cached fields.
            provider = appComponent.new SingletonSwitchingProvider<>(3);
            appComponent.rcLiveUserProvider = provider;
        }

        return provider;
    }

    public static TranslateRepository historyDao(AppComponent appComponent) {
        // Same double-checked steps as idPhotoConfig, applied to historyDaoInstance.
        Object tmp = appComponent.historyDaoInstance;
        if (tmp instanceof Absent) {
            synchronized (tmp) {
                tmp = appComponent.historyDaoInstance;
                if (tmp instanceof Absent) {
                    // appDataBase() may build the database under its own lock while this one is
                    // held, so the two locks are always taken in that order here.
                    AppDataBase dataBase = appComponent.appDataBase();
                    Intrinsics.checkNotNullParameter(dataBase, "appDataBase");
                    TranslateRepository historyDao = dataBase.historyDao();
                    // A null DAO throws here before the store and leaves the field Absent, so a
                    // later call asks the database again.
                    Objects.requireNonNull(historyDao, "Cannot return null from a non-@Nullable @Provides method");
                    ScopedProvider.checkCircularDependency(appComponent.historyDaoInstance, historyDao);
                    appComponent.historyDaoInstance = historyDao;
                    tmp = historyDao;
                }
            }
        }

        // SingletonSwitchingProvider id 8 is the only caller in this class.
        return (TranslateRepository) tmp;
    }

    public static UserApi userRepository(AppComponent appComponent) {
        Object tmp = appComponent.userRepositoryInstance;
        if (tmp instanceof Absent) {
            synchronized (tmp) {
                tmp = appComponent.userRepositoryInstance;
                if (tmp instanceof Absent) {
                    // Both services are made from apiRetrofit(), so they share its BASE_URL and
                    // the client from okHttpClient().
                    UserService userService = appComponent.userService();
                    ServerTimeApi timeService = appComponent.timeService();
                    // Kotlin's null checks throw, naming the parameter, if either service is null.
                    // Nothing is stored in that case.
                    Intrinsics.checkNotNullParameter(userService, "userService");
                    Intrinsics.checkNotNullParameter(timeService, "timeService");
                    // Built once. MainActivity, SingletonSwitchingProvider id 2 and every factory
                    // given userRepositoryProvider all reach this same object.
                    UserRepositoryImpl instance = new UserRepositoryImpl(userService, timeService);
                    ScopedProvider.checkCircularDependency(appComponent.userRepositoryInstance, instance);
                    appComponent.userRepositoryInstance = instance;
                    tmp = instance;
                }
            }
        }

        return (UserApi) tmp;
    }

    /**
     * Returns the cached provider for id 5 and creates it without a lock on the first call.
     */
    public static Provider idPhotoRepositoryProvider(AppComponent appComponent) {
        Provider provider = appComponent.idPhotoRepositoryProvider;
        if (provider == null) {
            // Id 5 makes get() build IdPhotoRepoImpl inline in SingletonSwitchingProvider rather
            // than through an accessor of AppComponent.
            provider = appComponent.new SingletonSwitchingProvider<>(5);
            appComponent.idPhotoRepositoryProvider = provider;
        }

        return provider;
    }

    public static RCLiveUser rcLiveUser(AppComponent appComponent) {
        Object tmp = appComponent.rcLiveUserInstance;
        if (tmp instanceof Absent) {
            synchronized (tmp) {
                tmp = appComponent.rcLiveUserInstance;
                if (tmp instanceof Absent) {
                    // The wrapped user comes from rcUser(), which reads SettingsStore once. Both
                    // objects are then kept for the life of this component.
                    RCUser user = appComponent.rcUser();
                    Intrinsics.checkNotNullParameter(user, "user");
                    // Every injected fragment, MainActivity and each provider with id 3 receive
                    // this one RCLiveUser.
                    RCLiveUser instance = new RCLiveUser(user);
                    ScopedProvider.checkCircularDependency(appComponent.rcLiveUserInstance, instance);
                    appComponent.rcLiveUserInstance = instance;
                    tmp = instance;
                }
            }
        }

        return (RCLiveUser) tmp;
    }

    public static QuickToast quickToast(AppComponent appComponent) {
        Object tmp = appComponent.quickToastInstance;
        if (tmp instanceof Absent) {
            synchronized (tmp) {
                tmp = appComponent.quickToastInstance;
                if (tmp instanceof Absent) {
                    // Reads the context straight from the ContextHolder field. A null context
                    // throws here and nothing is stored, so the next call tries again.
                    Context context = appComponent.appModule.context;
                    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
                    Intrinsics.checkNotNullParameter(context, "context");
                    // One QuickToast per component, shared by every activity and fragment injected
                    // below.
                    QuickToast quickToast = new QuickToast(context);
                    ScopedProvider.checkCircularDependency(appComponent.quickToastInstance, quickToast);
                    appComponent.quickToastInstance = quickToast;
                    tmp = quickToast;
                }
            }
        }

        return (QuickToast) tmp;
    }

    /**
     * Id 0 leads to recognizeRepository(). Almost every view-model factory receives this provider.
     */
    public static Provider recognizeRepositoryProvider(AppComponent appComponent) {
        Provider provider = appComponent.recognizeRepositoryProvider;
        if (provider == null) {
            provider = appComponent.new SingletonSwitchingProvider<>(0);
            appComponent.recognizeRepositoryProvider = provider;
        }

        return provider;
    }

    /**
     * Id 1 builds OcrRepositoryImpl inline in SingletonSwitchingProvider from six service and DAO
     * dependencies.
     */
    public static Provider ocrRepositoryProvider(AppComponent appComponent) {
        Provider provider = appComponent.ocrRepositoryProvider;
        if (provider == null) {
            provider = appComponent.new SingletonSwitchingProvider<>(1);
            appComponent.ocrRepositoryProvider = provider;
        }

        return provider;
    }

    /**
     * Id 2 leads to userRepository().
     */
    public static Provider userRepositoryProvider(AppComponent appComponent) {
        Provider provider = appComponent.userRepositoryProvider;
        if (provider == null) {
            provider = appComponent.new SingletonSwitchingProvider<>(2);
            appComponent.userRepositoryProvider = provider;
        }

        return provider;
    }

    /**
     * Runs the whole local-repository build on the calling thread: the database, five DAOs, the
     * file scanner and the local service. The application keeps the same object that
     * recognizeRepositoryProvider later serves to the view-model factories.
     */
    @Override
    public void onAppAttached(RecognizeApp application) {
        application.mLocalRepository = recognizeRepository();
    }

    /**
     * Returns a new builder on each call. The retained component it builds holds no state, so all
     * caching stays in this AppComponent.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder();
    }

    public final Retrofit cloudControlRetrofit() {
        // Cached like the accessors above. On first use, creation chains okHttpClient() and a
        // Retrofit builder.
        Object tmp = this.cloudControlRetrofitInstance;
        if (tmp instanceof Absent) {
            synchronized (tmp) {
                tmp = this.cloudControlRetrofitInstance;
                if (tmp instanceof Absent) {
                    // Shares okHttpClient() with the api and ID-photo Retrofits, so whatever
                    // NetworkModule configured on that client applies to cloud-control calls too.
                    OkHttpClient client = okHttpClient();
                    Intrinsics.checkNotNullParameter(client, "okHttpClient");
                    // Unlike the other Retrofits, this one takes its base URL from
                    // TestingServer.url, not from AppUrl. baseUrl throws IllegalArgumentException
                    // if the string does not parse as an HTTP URL.
                    Retrofit.Builder builder = new Retrofit.Builder();
                    // 设置客户端实例
                    builder.client(client);
                    // 设置基础URL
                    builder.baseUrl(TestingServer.url("https://oss-storage.example"));
                    // 添加工厂
                    GsonConverterFactory factory = GsonConverterFactory.create();
                    // Appending to converterFactories() adds to the builder's own list.
                    // GsonConverterFactory.create() wraps a new default Gson, not the shared
                    // gsonInstance.
                    builder.converterFactories().add(factory);
                    // build() succeeds because a base URL was set above. Retrofit refuses to build
                    // without one.
                    Retrofit instance = builder.build();
                    ScopedProvider.checkCircularDependency(this.cloudControlRetrofitInstance, instance);
                    this.cloudControlRetrofitInstance = instance;
                    tmp = instance;
                }
            }
        }

        return (Retrofit) tmp;
    }

    public final AppDataBase appDataBase() {
        Object tmp = this.appDataBaseInstance;
        if (tmp instanceof Absent) {
            synchronized (tmp) {
                tmp = this.appDataBaseInstance;
                if (tmp instanceof Absent) {
                    // provideApplication gets the Application from the context module, and then
                    // the database is opened. Every DAO accessor passes through here, so one
                    // database serves all DAOs no matter which one is requested first.
                    AppDataBase db = DatabaseModule.provideAppDatabase(DatabaseModule.provideApplication(this.appModule));
                    ScopedProvider.checkCircularDependency(this.appDataBaseInstance, db);
                    this.appDataBaseInstance = db;
                    tmp = db;
                }
            }
        }

        return (AppDataBase) tmp;
    }

    public final CloudControlApi cloudControlService() {
        Object tmp = this.cloudControlServiceInstance;
        if (tmp instanceof Absent) {
            synchronized (tmp) {
                tmp = this.cloudControlServiceInstance;
                if (tmp instanceof Absent) {
                    // Creating this proxy may first build cloudControlRetrofit() and the shared
                    // client under their own locks.
                    Retrofit retrofit = cloudControlRetrofit();
                    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                    // Retrofit.create returns a dynamic proxy for the interface. It throws
                    // IllegalArgumentException if the class is not an interface.
                    Object api = retrofit.create(CloudControlApi.class);
                    Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(CloudControlService::class.java)");
                    CloudControlApi instance = (CloudControlApi) api;
                    ScopedProvider.checkCircularDependency(this.cloudControlServiceInstance, instance);
                    this.cloudControlServiceInstance = instance;
                    tmp = instance;
                }
            }
        }

        return (CloudControlApi) tmp;
    }

    public final Retrofit idPhotoRetrofit() {
        Object tmp = this.idPhotoRetrofitInstance;
        if (tmp instanceof Absent) {
            synchronized (tmp) {
                tmp = this.idPhotoRetrofitInstance;
                if (tmp instanceof Absent) {
                    // Uses the same shared client as apiRetrofit. Only the base URL,
                    // AppUrl.ID_PHOTO_BASE_URL, tells the two apart.
                    OkHttpClient client = okHttpClient();
                    Intrinsics.checkNotNullParameter(client, "okHttpClient");
                    Retrofit.Builder builder = new Retrofit.Builder();
                    // 设置客户端实例
                    builder.client(client);
                    // 设置基础URL
                    builder.baseUrl(AppUrl.ID_PHOTO_BASE_URL);
                    // 添加工厂
                    GsonConverterFactory factory = GsonConverterFactory.create();
                    // The converter is set up the same way as in the other four Retrofits.
                    builder.converterFactories().add(factory);
                    Retrofit instance = builder.build();
                    ScopedProvider.checkCircularDependency(this.idPhotoRetrofitInstance, instance);
                    this.idPhotoRetrofitInstance = instance;
                    tmp = instance;
                }
            }
        }

        return (Retrofit) tmp;
    }

    public final OcrRecordApi recognizeRepository() {
        Object tmp = this.recognizeRepositoryInstance;
        if (tmp instanceof Absent) {
            synchronized (tmp) {
                tmp = this.recognizeRepositoryInstance;
                if (tmp instanceof Absent) {
                    // All five DAOs come from one appDataBase(). Each DAO accessor takes its own
                    // lock while this method still holds its lock.
                    OcrRecordRepository ocrRecordDao = ocrRecordDao();
                    OcrResultRepository ocrResultDao = ocrResultDao();
                    EmptyMarker translateRecordDao = translateRecordDao();
                    SignRepository settingsDao = settingsDao();
                    SpecRepository specInfoDao = specInfoDao();
                    // The file scanner has no accessor, so it is created inline with the same
                    // double-checked steps, nested inside this method's lock.
                    Object scanner = this.fileScannerInstance;
                    if (scanner instanceof Absent) {
                        synchronized (scanner) {
                            scanner = this.fileScannerInstance;
                            if (scanner instanceof Absent) {
                                FileScanner fileScanner = new FileScanner();
                                ScopedProvider.checkCircularDependency(this.fileScannerInstance, fileScanner);
                                this.fileScannerInstance = fileScanner;
                                scanner = fileScanner;
                            }
                        }
                    }

                    // The arguments follow provideLocalRepository's order, which puts specInfoDao
                    // before settingsDao, the reverse of the fetch order above.
                    OcrRecordApi instance = DatabaseModule.provideLocalRepository(ocrRecordDao, ocrResultDao,
                            translateRecordDao, specInfoDao, settingsDao, (FileScanner) scanner, localService());
                    ScopedProvider.checkCircularDependency(this.recognizeRepositoryInstance, instance);
                    // This is the object that onAppAttached puts on the application and that
                    // SingletonSwitchingProvider id 0 returns.
                    this.recognizeRepositoryInstance = instance;
                    tmp = instance;
                }
            }
        }

        return (OcrRecordApi) tmp;
    }

    public final IdPhotoApi idPhotoService() {
        Object tmp = this.idPhotoServiceInstance;
        if (tmp instanceof Absent) {
            synchronized (tmp) {
                tmp = this.idPhotoServiceInstance;
                if (tmp instanceof Absent) {
                    // Proxy built from idPhotoRetrofit(). IdPhotoRepoImpl is its only consumer
                    // here.
                    Retrofit retrofit = idPhotoRetrofit();
                    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                    Object api = retrofit.create(IdPhotoApi.class);
                    Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(IDPhotoService::class.java)");
                    IdPhotoApi instance = (IdPhotoApi) api;
                    ScopedProvider.checkCircularDependency(this.idPhotoServiceInstance, instance);
                    this.idPhotoServiceInstance = instance;
                    tmp = instance;
                }
            }
        }

        return (IdPhotoApi) tmp;
    }

    public final ScanProcessor localService() {
        Object tmp = this.localServiceInstance;
        if (tmp instanceof Absent) {
            synchronized (tmp) {
                tmp = this.localServiceInstance;
                if (tmp instanceof Absent) {
                    // Takes no dependencies, so creating it never calls into another accessor
                    // while the lock is held.
                    LocalServiceImpl instance = new LocalServiceImpl();
                    ScopedProvider.checkCircularDependency(this.localServiceInstance, instance);
                    this.localServiceInstance = instance;
                    tmp = instance;
                }
            }
        }

        return (ScanProcessor) tmp;
    }

    public final QuickToolApi ocrFileService() {
        Object tmp = this.ocrFileServiceInstance;
        if (tmp instanceof Absent) {
            synchronized (tmp) {
                tmp = this.ocrFileServiceInstance;
                if (tmp instanceof Absent) {
                    // Comes from ocrFileRetrofit(), which uses BASE_URL like apiRetrofit but has a
                    // separate media client.
                    Retrofit retrofit = ocrFileRetrofit();
                    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                    Object api = retrofit.create(QuickToolApi.class);
                    Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(OcrFileService::class.java)");
                    QuickToolApi instance = (QuickToolApi) api;
                    ScopedProvider.checkCircularDependency(this.ocrFileServiceInstance, instance);
                    this.ocrFileServiceInstance = instance;
                    tmp = instance;
                }
            }
        }

        return (QuickToolApi) tmp;
    }

    public final Retrofit objectRecognitionRetrofit() {
        Object tmp = this.objectRecognitionRetrofitInstance;
        if (tmp instanceof Absent) {
            synchronized (tmp) {
                tmp = this.objectRecognitionRetrofitInstance;
                if (tmp instanceof Absent) {
                    // The object-recognition client is created inline, with its own double-checked
                    // lock inside this one. No other method reads
                    // objectRecognitionHttpClientInstance.
                    Object httpClient = this.objectRecognitionHttpClientInstance;
                    if (httpClient instanceof Absent) {
                        synchronized (httpClient) {
                            httpClient = this.objectRecognitionHttpClientInstance;
                            if (httpClient instanceof Absent) {
                                // This client is separate from okHttpClient(), so settings on the
                                // shared API client do not reach object-recognition calls.
                                OkHttpClient newClient = DatabaseModule.provideHttpClient();
                                ScopedProvider.checkCircularDependency(this.objectRecognitionHttpClientInstance, newClient);
                                this.objectRecognitionHttpClientInstance = newClient;
                                httpClient = newClient;
                            }
                        }
                    }

                    // Cast back from Object, because the field is typed Object so that it can hold
                    // the Absent placeholder.
                    OkHttpClient client = (OkHttpClient) httpClient;
                    Intrinsics.checkNotNullParameter(client, "okHttpClient");
                    // The builder gets the dedicated client and
                    // AppUrl.OBJECT_RECOGNITION_BASE_URL, plus the usual Gson converter.
                    Retrofit.Builder builder = new Retrofit.Builder();
                    // 设置客户端实例
                    builder.client(client);
                    // 设置基础URL
                    builder.baseUrl(AppUrl.OBJECT_RECOGNITION_BASE_URL);
                    // 添加工厂
                    GsonConverterFactory factory = GsonConverterFactory.create();
                    builder.converterFactories().add(factory);
                    Retrofit instance = builder.build();
                    ScopedProvider.checkCircularDependency(this.objectRecognitionRetrofitInstance, instance);
                    this.objectRecognitionRetrofitInstance = instance;
                    tmp = instance;
                }
            }
        }

        return (Retrofit) tmp;
    }

    public final OkHttpClient okHttpClient() {
        Object tmp = this.okHttpClientInstance;
        if (tmp instanceof Absent) {
            synchronized (tmp) {
                tmp = this.okHttpClientInstance;
                if (tmp instanceof Absent) {
                    // createApiClient() runs at most once per component. The api, cloud-control
                    // and ID-photo Retrofits all hold the client it returns.
                    OkHttpClient instance = NetworkModule.createApiClient();
                    ScopedProvider.checkCircularDependency(this.okHttpClientInstance, instance);
                    this.okHttpClientInstance = instance;
                    tmp = instance;
                }
            }
        }

        return (OkHttpClient) tmp;
    }

    public final ObjectRecognitionApi objectRecognitionService() {
        Object tmp = this.objectRecognitionServiceInstance;
        if (tmp instanceof Absent) {
            synchronized (tmp) {
                tmp = this.objectRecognitionServiceInstance;
                if (tmp instanceof Absent) {
                    // OcrRepositoryImpl and CloudControlRepository share this one proxy.
                    Retrofit retrofit = objectRecognitionRetrofit();
                    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                    Object api = retrofit.create(ObjectRecognitionApi.class);
                    Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(ObjectRe\u2026itionService::class.java)");
                    ObjectRecognitionApi instance = (ObjectRecognitionApi) api;
                    ScopedProvider.checkCircularDependency(this.objectRecognitionServiceInstance, instance);
                    this.objectRecognitionServiceInstance = instance;
                    tmp = instance;
                }
            }
        }

        return (ObjectRecognitionApi) tmp;
    }

    public final Retrofit ocrFileRetrofit() {
        Object tmp = this.ocrFileRetrofitInstance;
        if (tmp instanceof Absent) {
            synchronized (tmp) {
                tmp = this.ocrFileRetrofitInstance;
                if (tmp instanceof Absent) {
                    Object httpClient = this.ocrFileHttpClientInstance;
                    if (httpClient instanceof Absent) {
                        synchronized (httpClient) {
                            httpClient = this.ocrFileHttpClientInstance;
                            if (httpClient instanceof Absent) {
                                // provideMediaClient gives this Retrofit a client separate from
                                // okHttpClient().
                                OkHttpClient newClient = DatabaseModule.provideMediaClient();
                                ScopedProvider.checkCircularDependency(this.ocrFileHttpClientInstance, newClient);
                                this.ocrFileHttpClientInstance = newClient;
                                httpClient = newClient;
                            }
                        }
                    }

                    OkHttpClient client = (OkHttpClient) httpClient;
                    Intrinsics.checkNotNullParameter(client, "okHttpClient");
                    // The base URL is AppUrl.BASE_URL, the same as apiRetrofit, so the two differ
                    // only in their client.
                    Retrofit.Builder builder = new Retrofit.Builder();
                    // 设置客户端实例
                    builder.client(client);
                    // 设置基础URL
                    builder.baseUrl(AppUrl.BASE_URL);
                    // 添加工厂
                    GsonConverterFactory factory = GsonConverterFactory.create();
                    builder.converterFactories().add(factory);
                    Retrofit instance = builder.build();
                    ScopedProvider.checkCircularDependency(this.ocrFileRetrofitInstance, instance);
                    this.ocrFileRetrofitInstance = instance;
                    tmp = instance;
                }
            }
        }

        return (Retrofit) tmp;
    }

    public final OcrResultRepository ocrResultDao() {
        Object tmp = this.ocrResultDaoInstance;
        if (tmp instanceof Absent) {
            synchronized (tmp) {
                tmp = this.ocrResultDaoInstance;
                if (tmp instanceof Absent) {
                    AppDataBase dataBase = appDataBase();
                    Intrinsics.checkNotNullParameter(dataBase, "appDataBase");
                    // Read from the database's ocrResultDao(). Only recognizeRepository uses it
                    // here.
                    OcrResultRepository ocrResultDao = dataBase.ocrResultDao();
                    Objects.requireNonNull(ocrResultDao, "Cannot return null from a non-@Nullable @Provides method");
                    ScopedProvider.checkCircularDependency(this.ocrResultDaoInstance, ocrResultDao);
                    this.ocrResultDaoInstance = ocrResultDao;
                    tmp = ocrResultDao;
                }
            }
        }

        return (OcrResultRepository) tmp;
    }

    public final OcrRecordRepository ocrRecordDao() {
        Object tmp = this.ocrRecordDaoInstance;
        if (tmp instanceof Absent) {
            synchronized (tmp) {
                tmp = this.ocrRecordDaoInstance;
                if (tmp instanceof Absent) {
                    AppDataBase dataBase = appDataBase();
                    Intrinsics.checkNotNullParameter(dataBase, "appDataBase");
                    // Read from the database's ocrTableDao(). It is shared by the local repository
                    // and OcrRepositoryImpl.
                    OcrRecordRepository ocrRecordDao = dataBase.ocrTableDao();
                    Objects.requireNonNull(ocrRecordDao, "Cannot return null from a non-@Nullable @Provides method");
                    ScopedProvider.checkCircularDependency(this.ocrRecordDaoInstance, ocrRecordDao);
                    this.ocrRecordDaoInstance = ocrRecordDao;
                    tmp = ocrRecordDao;
                }
            }
        }

        return (OcrRecordRepository) tmp;
    }

    public final Retrofit apiRetrofit() {
        Object tmp = this.apiRetrofitInstance;
        if (tmp instanceof Absent) {
            synchronized (tmp) {
                tmp = this.apiRetrofitInstance;
                if (tmp instanceof Absent) {
                    // Uses the shared client. This Retrofit feeds ocrService, timeService and
                    // userService, which in turn reach the user, OCR and ID-photo repositories.
                    OkHttpClient client = okHttpClient();
                    Intrinsics.checkNotNullParameter(client, "okHttpClient");
                    Retrofit.Builder builder = new Retrofit.Builder();
                    // 设置客户端实例
                    builder.client(client);
                    // 设置基础URL
                    builder.baseUrl(AppUrl.BASE_URL);
                    // 添加工厂
                    GsonConverterFactory factory = GsonConverterFactory.create();
                    builder.converterFactories().add(factory);
                    Retrofit instance = builder.build();
                    ScopedProvider.checkCircularDependency(this.apiRetrofitInstance, instance);
                    this.apiRetrofitInstance = instance;
                    tmp = instance;
                }
            }
        }

        return (Retrofit) tmp;
    }

    public final RCUser rcUser() {
        Object tmp = this.rcUserInstance;
        if (tmp instanceof Absent) {
            synchronized (tmp) {
                tmp = this.rcUserInstance;
                if (tmp instanceof Absent) {
                    // getUser() is called once per component. A null user throws before the store,
                    // so the next request calls it again.
                    RCUser result = SettingsStore.INSTANCE.getUser();
                    Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
                    ScopedProvider.checkCircularDependency(this.rcUserInstance, result);
                    this.rcUserInstance = result;
                    tmp = result;
                }
            }
        }

        return (RCUser) tmp;
    }

    public final OcrApi ocrService() {
        Object tmp = this.ocrServiceInstance;
        if (tmp instanceof Absent) {
            synchronized (tmp) {
                tmp = this.ocrServiceInstance;
                if (tmp instanceof Absent) {
                    // OCR proxy made from apiRetrofit(). Only OcrRepositoryImpl uses it.
                    Retrofit retrofit = apiRetrofit();
                    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                    Object api = retrofit.create(OcrApi.class);
                    Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(OcrService::class.java)");
                    OcrApi instance = (OcrApi) api;
                    ScopedProvider.checkCircularDependency(this.ocrServiceInstance, instance);
                    this.ocrServiceInstance = instance;
                    tmp = instance;
                }
            }
        }

        return (OcrApi) tmp;
    }

    public final EmptyMarker translateRecordDao() {
        Object tmp = this.translateRecordDaoInstance;
        if (tmp instanceof Absent) {
            synchronized (tmp) {
                tmp = this.translateRecordDaoInstance;
                if (tmp instanceof Absent) {
                    AppDataBase dataBase = appDataBase();
                    Intrinsics.checkNotNullParameter(dataBase, "appDataBase");
                    // Supplied by the database's scanFileDao(). recognizeRepository is its only
                    // consumer here.
                    EmptyMarker translateRecordDao = dataBase.scanFileDao();
                    Objects.requireNonNull(translateRecordDao, "Cannot return null from a non-@Nullable @Provides method");
                    ScopedProvider.checkCircularDependency(this.translateRecordDaoInstance, translateRecordDao);
                    this.translateRecordDaoInstance = translateRecordDao;
                    tmp = translateRecordDao;
                }
            }
        }

        return (EmptyMarker) tmp;
    }

    public final SpecRepository specInfoDao() {
        Object tmp = this.specInfoDaoInstance;
        if (tmp instanceof Absent) {
            synchronized (tmp) {
                tmp = this.specInfoDaoInstance;
                if (tmp instanceof Absent) {
                    AppDataBase dataBase = appDataBase();
                    Intrinsics.checkNotNullParameter(dataBase, "appDataBase");
                    // Supplied by the database's specInfoDao(). Only recognizeRepository uses it
                    // here.
                    SpecRepository specInfoDao = dataBase.specInfoDao();
                    Objects.requireNonNull(specInfoDao, "Cannot return null from a non-@Nullable @Provides method");
                    ScopedProvider.checkCircularDependency(this.specInfoDaoInstance, specInfoDao);
                    this.specInfoDaoInstance = specInfoDao;
                    tmp = specInfoDao;
                }
            }
        }

        return (SpecRepository) tmp;
    }

    public final SignRepository settingsDao() {
        Object tmp = this.settingsDaoInstance;
        if (tmp instanceof Absent) {
            synchronized (tmp) {
                tmp = this.settingsDaoInstance;
                if (tmp instanceof Absent) {
                    AppDataBase dataBase = appDataBase();
                    Intrinsics.checkNotNullParameter(dataBase, "appDataBase");
                    // Supplied by the database's signDao(). Only recognizeRepository uses it here.
                    SignRepository settingsDao = dataBase.signDao();
                    Objects.requireNonNull(settingsDao, "Cannot return null from a non-@Nullable @Provides method");
                    ScopedProvider.checkCircularDependency(this.settingsDaoInstance, settingsDao);
                    this.settingsDaoInstance = settingsDao;
                    tmp = settingsDao;
                }
            }
        }

        return (SignRepository) tmp;
    }

    public final ServerTimeApi timeService() {
        Object tmp = this.timeServiceInstance;
        if (tmp instanceof Absent) {
            synchronized (tmp) {
                tmp = this.timeServiceInstance;
                if (tmp instanceof Absent) {
                    // One time-service proxy shared by the user, OCR and ID-photo repositories.
                    Retrofit retrofit = apiRetrofit();
                    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                    Object api = retrofit.create(ServerTimeApi.class);
                    Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(TimeService::class.java)");
                    ServerTimeApi instance = (ServerTimeApi) api;
                    ScopedProvider.checkCircularDependency(this.timeServiceInstance, instance);
                    this.timeServiceInstance = instance;
                    tmp = instance;
                }
            }
        }

        return (ServerTimeApi) tmp;
    }

    public final UserService userService() {
        Object tmp = this.userServiceInstance;
        if (tmp instanceof Absent) {
            synchronized (tmp) {
                tmp = this.userServiceInstance;
                if (tmp instanceof Absent) {
                    // Only UserRepositoryImpl receives this proxy.
                    Retrofit retrofit = apiRetrofit();
                    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                    Object api = retrofit.create(UserService.class);
                    Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(UserService::class.java)");
                    UserService instance = (UserService) api;
                    ScopedProvider.checkCircularDependency(this.userServiceInstance, instance);
                    this.userServiceInstance = instance;
                    tmp = instance;
                }
            }
        }

        return (UserService) tmp;
    }

    /**
     * One provider class stands in for nine root-level bindings, chosen by id: 0 local repository,
     * 1 OCR repository, 2 user repository, 3 live user, 4 Gson, 5 ID-photo repository, 6
     * cloud-control repository, 7 context, 8 history DAO. Every id except 7 returns a cached
     * object, so two get() calls yield the same instance. Id 7 re-reads the context each time.
     */
    public final class SingletonSwitchingProvider<T> implements Provider<T> {
        /**
         * Fixed at creation by the static accessors and by SwitchingProvider.
         */
        public final int id;

        public SingletonSwitchingProvider(int id) {
            this.id = id;
        }

        @Override
        public T get() {
            // Ids 0, 2, 3 and 8 call accessors. Ids 1, 4, 5 and 6 run the double-checked caching
            // inline, because no accessor exists for those objects. Id 7 caches nothing.
            switch (id) {
                case 0:
                    return (T) AppComponent.this.recognizeRepository();
                case 1: {
                    // Locks on and stores into the outer component's field, so every provider with
                    // id 1 shares one OcrRepositoryImpl.
                    AppComponent component = AppComponent.this;
                    Object tmp = component.ocrRepositoryInstance;
                    if (tmp instanceof Absent) {
                        synchronized (tmp) {
                            tmp = component.ocrRepositoryInstance;
                            if (tmp instanceof Absent) {
                                // All six dependencies are fetched before any null check. This can
                                // build the database, three clients and three Retrofits while this
                                // lock is held.
                                QuickToolApi ocrFileService = component.ocrFileService();
                                OcrApi ocrService = component.ocrService();
                                ScanProcessor localService = component.localService();
                                OcrRecordRepository ocrRecordDao = component.ocrRecordDao();
                                ObjectRecognitionApi objectRecognitionService = component.objectRecognitionService();
                                ServerTimeApi timeService = component.timeService();
                                Intrinsics.checkNotNullParameter(ocrFileService, "ocrFileService");
                                Intrinsics.checkNotNullParameter(ocrService, "ocrService");
                                Intrinsics.checkNotNullParameter(localService, "localService");
                                Intrinsics.checkNotNullParameter(ocrRecordDao, "ocrRecordDao");
                                Intrinsics.checkNotNullParameter(objectRecognitionService, "objectRecognitionService");
                                Intrinsics.checkNotNullParameter(timeService, "timeService");
                                // The constructor takes ocrService first and ocrFileService
                                // second, the reverse of the fetch order above.
                                OcrRepositoryImpl instance = new OcrRepositoryImpl(ocrService, ocrFileService, localService,
                                        ocrRecordDao, objectRecognitionService, timeService);
                                ScopedProvider.checkCircularDependency(component.ocrRepositoryInstance, instance);
                                component.ocrRepositoryInstance = instance;
                                tmp = instance;
                            }
                        }
                    }

                    return (T) tmp;
                }
                case 2:
                    return (T) AppComponent.userRepository(AppComponent.this);
                case 3:
                    return (T) AppComponent.rcLiveUser(AppComponent.this);
                case 4: {
                    AppComponent component = AppComponent.this;
                    Object tmp = component.gsonInstance;
                    if (tmp instanceof Absent) {
                        synchronized (tmp) {
                            tmp = component.gsonInstance;
                            if (tmp instanceof Absent) {
                                // A GsonBuilder with no options. The result goes to the edit
                                // factory in case 13 and the login presenter factory in case 51.
                                Gson gson = new GsonBuilder().create();
                                Intrinsics.checkNotNullExpressionValue(gson, "GsonBuilder().create()");
                                ScopedProvider.checkCircularDependency(component.gsonInstance, gson);
                                component.gsonInstance = gson;
                                tmp = gson;
                            }
                        }
                    }

                    return (T) tmp;
                }
                case 5: {
                    AppComponent component = AppComponent.this;
                    Object tmp = component.idPhotoRepositoryInstance;
                    if (tmp instanceof Absent) {
                        synchronized (tmp) {
                            tmp = component.idPhotoRepositoryInstance;
                            if (tmp instanceof Absent) {
                                // Reuses the shared LocalServiceImpl and time service. Only the
                                // ID-photo service is specific to this repository.
                                IdPhotoApi idPhotoService = component.idPhotoService();
                                ScanProcessor localService = component.localService();
                                ServerTimeApi timeService = component.timeService();
                                Intrinsics.checkNotNullParameter(idPhotoService, "idPhotoService");
                                Intrinsics.checkNotNullParameter(localService, "localService");
                                Intrinsics.checkNotNullParameter(timeService, "timeService");
                                IdPhotoRepoImpl instance = new IdPhotoRepoImpl(idPhotoService, localService, timeService);
                                ScopedProvider.checkCircularDependency(component.idPhotoRepositoryInstance, instance);
                                component.idPhotoRepositoryInstance = instance;
                                tmp = instance;
                            }
                        }
                    }

                    return (T) tmp;
                }
                case 6: {
                    AppComponent component = AppComponent.this;
                    Object tmp = component.cloudControlRepositoryInstance;
                    if (tmp instanceof Absent) {
                        synchronized (tmp) {
                            tmp = component.cloudControlRepositoryInstance;
                            if (tmp instanceof Absent) {
                                // The object-recognition service is the same proxy that
                                // OcrRepositoryImpl holds. The cloud-control service is used only
                                // here.
                                CloudControlApi cloudControlService = component.cloudControlService();
                                ObjectRecognitionApi objectRecognitionService = component.objectRecognitionService();
                                Intrinsics.checkNotNullParameter(cloudControlService, "cloudControlService");
                                Intrinsics.checkNotNullParameter(objectRecognitionService, "objectRecognitionService");
                                CloudControlRepository instance = new CloudControlRepository(cloudControlService,
                                        objectRecognitionService);
                                ScopedProvider.checkCircularDependency(component.cloudControlRepositoryInstance, instance);
                                component.cloudControlRepositoryInstance = instance;
                                tmp = instance;
                            }
                        }
                    }

                    return (T) tmp;
                }
                case 7: {
                    // Not cached: each get() reads appModule.context again and throws
                    // NullPointerException with this message if it is null.
                    Context context = AppComponent.this.appModule.context;
                    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
                    return (T) context;
                }
                case 8:
                    return (T) AppComponent.historyDao(AppComponent.this);
                default:
                    // Reached only for an id outside 0 to 8. No code in this class creates such a
                    // provider.
                    throw new AssertionError(id);
            }
        }
    }

    /**
     * Holds no state and only hands out activity builders. As an inner class, the components it
     * builds reach the root's cached objects.
     */
    public final class ActivityRetainedCImpl extends CompositeBaseB {

        public ActivityRetainedCImpl() {
        }

        /**
         * Returns a new builder on each call, so each activity gets its own ActivityCImpl and its
         * own set of view-model providers.
         */
        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityCBuilder();
        }

        /**
         * One instance per activity. Its Provider fields hold SwitchingProvider objects created on
         * first use by viewModelFactories(). These live as long as this component, while the
         * repositories they reach stay in AppComponent.
         */
        public final class ActivityCImpl extends CompositeBaseC {
            /**
             * Each field below caches one SwitchingProvider. The id it receives in
             * viewModelFactories decides what its get() builds, and the field's declared type
             * matches that factory.
             */
            public volatile Provider<ToolViewModelFactory> a4ViewModelProvider;
            public volatile Provider<ViewModelFactory> areaMeasurePreviewViewModelProvider;
            public volatile Provider<ToolViewModelFactory> autoMeasureHeightViewModelProvider;
            public volatile Provider<ToolViewModelFactory> autoMeasureViewModelProvider;
            public volatile Provider<ViewModelFactory> basePdfEditViewModelProvider;
            public volatile Provider<ToolViewModelFactory> baseSignViewModelProvider;
            public volatile Provider<OfficeCashierLoginViewModelFactory> cashierViewModelProvider;
            public volatile Provider<CreateQRCodeViewModelFactory> createQRCodeViewModelProvider;
            public volatile Provider<ViewModelFactory> cropMoreViewModelProvider;
            public volatile Provider<ViewModelFactory> cropOneViewModelProvider;
            public volatile Provider<ToolViewModelFactory> cropTicketViewModelProvider;
            public volatile Provider<ViewModelFactory> cropTranViewModelProvider;
            public volatile Provider<DocumentUploadViewModelFactory> documentUploadViewModelProvider;
            public volatile Provider<ViewModelFactory> editViewModelProvider;
            public volatile Provider<EnlargedPhotoPreviewViewModelFactory> enlargedPhotoPreviewViewModelProvider;
            public volatile Provider<EnlargedViewModelFactory> enlargedViewModelProvider;
            public volatile Provider<ViewModelFactory> erasePageResultViewModelProvider;
            public volatile Provider<ViewModelFactory> erasePageViewModelProvider;
            public volatile Provider<ToolViewModelFactory> fileManagerViewModelProvider;
            public volatile Provider<ToolViewModelFactory> home2ViewModelProvider;
            public volatile Provider<ToolViewModelFactory> homeFileViewModelProvider;
            public volatile Provider<ToolViewModelFactory> homeViewModelProvider;
            public volatile Provider<IdPhotoPreviewViewModelFactory> idPhotoPreviewViewModelProvider;
            public volatile Provider<ToolViewModelFactory> imageConvertViewModelProvider;
            public volatile Provider<ViewModelFactory> imageCountViewModelProvider;
            public volatile Provider<ToolViewModelFactory> imageViewModelProvider;
            public volatile Provider<ToolViewModelFactory> imgCropViewModelProvider;
            public volatile Provider<OfficeCashierLoginViewModelFactory> loginViewModelProvider;
            public volatile Provider<MainViewModelFactory> mainViewModelProvider;
            public volatile Provider<MakeIdPhotoViewModelFactory> makeIdPhotoViewModelProvider;
            /**
             * Kept apart from mineViewModelProvider because two MineViewModel classes in different
             * packages each have their own key.
             */
            public volatile Provider<ViewModelFactory> homeMineViewModelProvider;
            public volatile Provider<ToolViewModelFactory> mineViewModelProvider;
            public volatile Provider<ViewModelFactory> multiplePreviewViewModelProvider;
            public volatile Provider<ViewModelFactory> numberOcrViewModelProvider;
            public volatile Provider<ViewModelFactory> ocrResultViewModelProvider;
            public volatile Provider<ViewModelFactory> ofdPreviewViewModelProvider;
            public volatile Provider<OfficeCashierLoginViewModelFactory> officePreviewViewModelProvider;
            public volatile Provider<ViewModelFactory> pdfPreviewViewModelProvider;
            public volatile Provider<ToolViewModelFactory> pagesViewModelProvider;
            public volatile Provider<ToolViewModelFactory> pdf2HtmlPreviewViewModelProvider;
            public volatile Provider<ToolViewModelFactory> pdf2ImagePreviewViewModelProvider;
            public volatile Provider<ViewModelFactory> pdfOcrViewModelProvider;
            public volatile Provider<ViewModelFactory> pdfTransformResultDecryptionViewModelProvider;
            public volatile Provider<ToolViewModelFactory> pdfTransformResultViewModelProvider;
            public volatile Provider<PictureProcessingResultPreviewViewModelFactory> pictureProcessingResultPreviewViewModelProvider;
            public volatile Provider<QuickTransformViewModelFactory> quickTransformViewModelProvider;
            public volatile Provider<CheckTextViewModelFactory> rcCheckTextViewModelProvider;
            public volatile Provider<CreateSignViewModelFactory> rcCreateSignViewModelProvider;
            public volatile Provider<ToolViewModelFactory> rcCropViewModelProvider;
            public volatile Provider<ToolViewModelFactory> rcFolderRecordViewModelProvider;
            public volatile Provider<IDListViewModelFactory> rcIdListViewModelProvider;
            public volatile Provider<LoginViewModelFactory> rcLoginPresenterProvider;
            public volatile Provider<ViewModelFactory> rcPagesViewModelProvider;
            public volatile Provider<ToolViewModelFactory> rcSearchViewModelProvider;
            public volatile Provider<SetSignViewModelFactory> rcSetSignViewModelProvider;
            public volatile Provider<V550PuzzleViewModelFactory> rcV550PuzzleViewModelProvider;
            public volatile Provider<ToolViewModelFactory> recordViewModelProvider;
            public volatile Provider<ViewModelFactory> scanViewModelProvider;
            public volatile Provider<ViewModelFactory> searchPdfViewModelProvider;
            public volatile Provider<ToolViewModelFactory> searchSpecViewModelProvider;
            public volatile Provider<ViewModelFactory> shareViewModelProvider;
            public volatile Provider<ToolViewModelFactory> singleImageConvertViewModelProvider;
            public volatile Provider<ViewModelFactory> specsViewModelProvider;
            public volatile Provider<ToolViewModelFactory> splitViewModelProvider;
            /**
             * Backs the TestVm key. Its factory takes no arguments.
             */
            public volatile Provider<TestViewModelFactory> testVmProvider;
            public volatile Provider<OfficeCashierLoginViewModelFactory> textTranslateViewModelProvider;
            public volatile Provider<ViewModelFactory> ticket540ViewModelProvider;
            public volatile Provider<ToolViewModelFactory> ticketViewModelProvider;
            public volatile Provider<ToolViewModelFactory> translateCollectViewModelProvider;
            public volatile Provider<ViewModelFactory> translationViewModelProvider;
            public volatile Provider<ViewModelFactory> viewModuleProvider;
            public volatile Provider<WaterSettingViewModelFactory> waterSettingViewModelProvider;
            public volatile Provider<ViewModelFactory> waterResultViewModelProvider;
            /**
             * The activity this component injects. It is cast to ComponentActivity when the
             * view-model factories are made.
             */
            public final Activity activity;
            /**
             * Handed as a Provider to the cashier factory (case 6), the login factory (case 27)
             * and the login presenter factory (case 51).
             */
            public Provider<Activity> activityProvider;

            public ActivityCImpl(Activity activity) {
                this.activity = activity;
                // A null activity throws here with this message, so ActivityCBuilder.build() fails
                // if activity() was never called.
                Objects.requireNonNull(activity, "instance cannot be null");
                // Wrapped once, so every factory built for this activity receives the same
                // provider object.
                activityProvider = new InstanceProvider<>(activity);
            }

            @Override
            public void injectActivity(ScanQRCodeActivity scanQRCodeActivity) {
                AppComponent.quickToast(AppComponent.this);
            }

            /**
             * Returns a new builder on each call. All fragment components it builds share this
             * activity's view-model providers.
             */
            @Override
            public FragmentComponentBuilder fragmentComponentBuilder() {
                return new FragmentCBuilder();
            }

            /**
             * Gives MainActivity the same user repository and live user that its view-model
             * factory reaches through providers.
             */
            @Override
            public void onMainReady(MainActivity mainActivity) {
                mainActivity.mUserRepository = AppComponent.userRepository(AppComponent.this);
                mainActivity.liveUser = AppComponent.rcLiveUser(AppComponent.this);
                AppComponent.quickToast(AppComponent.this);
            }

            /**
             * Wraps a SavedStateViewModelFactory for this activity in a MapViewModelFactory
             * together with the 73-entry creator map, and returns it as the only element of a set.
             */
            @Override
            public Set<ViewModelProvider.Factory> activityViewModelFactories() {
                Activity activity = this.activity;
                // The Application comes from the root's context module, the same source the
                // database uses.
                Application application = DatabaseModule.provideApplication(AppComponent.this.appModule);
                // A new map on each call, but its providers are the ones cached in this
                // component's fields.
                Map creatorMap = viewModelFactories();
                // Throws ClassCastException if the activity is not a ComponentActivity.
                ComponentActivity componentActivity = (ComponentActivity) activity;

                Bundle inflateExtras;
                // getIntent() can return null, so the extras are read only when an intent exists.
                // Null extras simply mean no default arguments.
                if (activity.getIntent() != null) {
                    inflateExtras = activity.getIntent().getExtras();
                } else {
                    inflateExtras = null;
                }

                // The activity is the saved-state owner, so view models restored through this
                // factory use its saved-state registry, with the intent extras as default
                // arguments.
                SavedStateViewModelFactory factory = new SavedStateViewModelFactory(application, componentActivity, inflateExtras);
                ViewModelProvider.Factory viewModelFactory = new MapViewModelFactory(componentActivity, inflateExtras, factory, creatorMap);
                // Collections.singleton gives an immutable set with one element.
                return Collections.singleton(viewModelFactory);
            }

            /**
             * The QuickToast is the root singleton, the same object the fragments receive.
             */
            @Override
            public void injectBaseReceiveActivity(BaseReceiveActivity baseReceiveActivity) {
                baseReceiveActivity.quickToast = AppComponent.quickToast(AppComponent.this);
            }

            /**
             * Builds the map from view-model class name to provider. Each provider is made the
             * first time it is needed and kept in its field, so repeated calls fill new maps with
             * the same provider objects. Worked example: the key ending in CropOneViewModel maps
             * to SwitchingProvider id 9, whose get() returns new ViewModelFactory(local repository
             * provider, OCR repository provider, 1).
             */
            public final Map<String, Provider<ViewModelCreator<? extends ViewModel>>> viewModelFactories() {
                // A capacity of 73 matches the entry count. The table rounds up to 128 slots with
                // a resize threshold of 96, so the 73 puts never resize it. LinkedHashMap keeps
                // insertion order.
                Map map = new LinkedHashMap(73);
                Provider a4VM = this.a4ViewModelProvider;
                // Each null check on a volatile field is unlocked. A race can make two
                // SwitchingProviders with the same id, and either one works, since get() builds a
                // new factory every time anyway.
                if (a4VM == null) {
                    a4VM = new SwitchingProvider<>(0);
                    this.a4ViewModelProvider = a4VM;
                }

                // Keys are plain strings naming the view-model classes, with nested classes joined
                // by a dot. Nothing here checks them against the real classes.
                map.put("com.zaltevio.recognize.ui.viewmodel.A4ViewModel", a4VM);
                Provider areaMeasurePreviewVM = this.areaMeasurePreviewViewModelProvider;
                if (areaMeasurePreviewVM == null) {
                    areaMeasurePreviewVM = new SwitchingProvider<>(1);
                    this.areaMeasurePreviewViewModelProvider = areaMeasurePreviewVM;
                }

                // Id 1 is the first ViewModelFactory entry: the local and OCR repository providers
                // with variant 20.
                map.put("com.zaltevio.recognize.ui.fragment.area.AreaMeasurePreviewViewModel", areaMeasurePreviewVM);
                Provider autoMeasureHeightVM = this.autoMeasureHeightViewModelProvider;
                if (autoMeasureHeightVM == null) {
                    autoMeasureHeightVM = new SwitchingProvider<>(2);
                    this.autoMeasureHeightViewModelProvider = autoMeasureHeightVM;
                }

                // Ids 2 and 3 are ToolViewModelFactory variants 15 and 16, both on the local
                // repository.
                map.put("com.zaltevio.recognize.ui.fragment.area.AutoMeasureHeightViewModel", autoMeasureHeightVM);
                Provider autoMeasureVM = this.autoMeasureViewModelProvider;
                if (autoMeasureVM == null) {
                    autoMeasureVM = new SwitchingProvider<>(3);
                    this.autoMeasureViewModelProvider = autoMeasureVM;
                }

                map.put("com.zaltevio.recognize.ui.fragment.area.AutoMeasureViewModel", autoMeasureVM);
                Provider basePdfEditVM = this.basePdfEditViewModelProvider;
                if (basePdfEditVM == null) {
                    basePdfEditVM = new SwitchingProvider<>(4);
                    this.basePdfEditViewModelProvider = basePdfEditVM;
                }

                // Id 4 is ViewModelFactory variant 24 on both repositories.
                map.put("com.zaltevio.recognize.ui.viewmodel.BasePdfEditViewModel", basePdfEditVM);
                Provider baseSignVM = this.baseSignViewModelProvider;
                if (baseSignVM == null) {
                    baseSignVM = new SwitchingProvider<>(5);
                    this.baseSignViewModelProvider = baseSignVM;
                }

                // Id 5 is ToolViewModelFactory variant 21.
                map.put("com.zaltevio.recognize.ui.viewmodel.BaseSignViewModel", baseSignVM);
                Provider cashierVM = this.cashierViewModelProvider;
                if (cashierVM == null) {
                    cashierVM = new SwitchingProvider<>(6);
                    this.cashierViewModelProvider = cashierVM;
                }

                // Id 6 builds variant 2 of OfficeCashierLoginViewModelFactory from this activity,
                // the user repository and the live user.
                map.put("com.zaltevio.recognize.ui.fragment.cashier.CashierViewModel", cashierVM);
                Provider createQRCodeVM = this.createQRCodeViewModelProvider;
                if (createQRCodeVM == null) {
                    createQRCodeVM = new SwitchingProvider<>(7);
                    this.createQRCodeViewModelProvider = createQRCodeVM;
                }

                // Key for a class nested in CreateQRCodeFragment. Id 7 builds a factory with no
                // dependencies.
                map.put("com.zaltevio.recognize.ui.activity.qrcode.CreateQRCodeFragment.CreateQRCodeViewModel", createQRCodeVM);
                Provider cropMoreVM = this.cropMoreViewModelProvider;
                if (cropMoreVM == null) {
                    cropMoreVM = new SwitchingProvider<>(8);
                    this.cropMoreViewModelProvider = cropMoreVM;
                }

                // Ids 8 and 9 are ViewModelFactory variants 0 and 1 on the local and OCR
                // repositories.
                map.put("com.zaltevio.recognize.ui.fragment.CropMoreViewModel", cropMoreVM);
                Provider cropOneVM = this.cropOneViewModelProvider;
                if (cropOneVM == null) {
                    cropOneVM = new SwitchingProvider<>(9);
                    this.cropOneViewModelProvider = cropOneVM;
                }

                map.put("com.zaltevio.recognize.ui.fragment.CropOneViewModel", cropOneVM);
                Provider cropTicketVM = this.cropTicketViewModelProvider;
                if (cropTicketVM == null) {
                    cropTicketVM = new SwitchingProvider<>(10);
                    this.cropTicketViewModelProvider = cropTicketVM;
                }

                // Id 10 is ToolViewModelFactory variant 0.
                map.put("com.zaltevio.recognize.ui.fragment.CropTicketViewModel", cropTicketVM);
                Provider cropTranVM = this.cropTranViewModelProvider;
                if (cropTranVM == null) {
                    cropTranVM = new SwitchingProvider<>(11);
                    this.cropTranViewModelProvider = cropTranVM;
                }

                map.put("com.zaltevio.recognize.ui.fragment.CropTranViewModel", cropTranVM);
                Provider documentUploadVM = this.documentUploadViewModelProvider;
                if (documentUploadVM == null) {
                    documentUploadVM = new SwitchingProvider<>(12);
                    this.documentUploadViewModelProvider = documentUploadVM;
                }

                // Id 12 builds a DocumentUploadViewModelFactory with no dependencies.
                map.put("com.zaltevio.recognize.ui.fragment.DocumentUploadViewModel", documentUploadVM);
                Provider editVM = this.editViewModelProvider;
                if (editVM == null) {
                    editVM = new SwitchingProvider<>(13);
                    this.editViewModelProvider = editVM;
                }

                // Id 13 is the only ViewModelFactory given the Gson provider, as its second
                // argument, with variant 3.
                map.put("com.zaltevio.recognize.ui.fragment.EditViewModel", editVM);
                Provider enlargedPhotoPreviewVM = this.enlargedPhotoPreviewViewModelProvider;
                if (enlargedPhotoPreviewVM == null) {
                    enlargedPhotoPreviewVM = new SwitchingProvider<>(14);
                    this.enlargedPhotoPreviewViewModelProvider = enlargedPhotoPreviewVM;
                }

                // Id 14 builds EnlargedPhotoPreviewViewModelFactory from the local repository
                // only.
                map.put("com.zaltevio.recognize.ui.fragment.picture.EnlargedPhotoPreviewFragment.EnlargedPhotoPreviewViewModel", enlargedPhotoPreviewVM);
                Provider enlargedVM = this.enlargedViewModelProvider;
                if (enlargedVM == null) {
                    enlargedVM = new SwitchingProvider<>(15);
                    this.enlargedViewModelProvider = enlargedVM;
                }

                // Id 15 builds EnlargedViewModelFactory from both repositories.
                map.put("com.zaltevio.recognize.ui.fragment.picture.EnlargedPhotoSetScaleFragment.EnlargedViewModel", enlargedVM);
                Provider erasePageResultVM = this.erasePageResultViewModelProvider;
                if (erasePageResultVM == null) {
                    erasePageResultVM = new SwitchingProvider<>(16);
                    this.erasePageResultViewModelProvider = erasePageResultVM;
                }

                map.put("com.zaltevio.recognize.ui.fragment.ErasePageResultViewModel", erasePageResultVM);
                Provider erasePageVM = this.erasePageViewModelProvider;
                if (erasePageVM == null) {
                    erasePageVM = new SwitchingProvider<>(17);
                    this.erasePageViewModelProvider = erasePageVM;
                }

                map.put("com.zaltevio.recognize.ui.fragment.ErasePageViewModel", erasePageVM);
                Provider fileManagerVM = this.fileManagerViewModelProvider;
                if (fileManagerVM == null) {
                    fileManagerVM = new SwitchingProvider<>(18);
                    this.fileManagerViewModelProvider = fileManagerVM;
                }

                // Id 18 is ToolViewModelFactory variant 1.
                map.put("com.zaltevio.recognize.ui.fragment.FileManagerViewModel", fileManagerVM);
                Provider home2VM = this.home2ViewModelProvider;
                if (home2VM == null) {
                    home2VM = new SwitchingProvider<>(19);
                    this.home2ViewModelProvider = home2VM;
                }

                map.put("com.zaltevio.recognize.ui.viewmodel.Home2ViewModel", home2VM);
                Provider homeFileVM = this.homeFileViewModelProvider;
                if (homeFileVM == null) {
                    homeFileVM = new SwitchingProvider<>(20);
                    this.homeFileViewModelProvider = homeFileVM;
                }

                map.put("com.zaltevio.recognize.ui.fragment.home.HomeFileViewModel", homeFileVM);
                Provider homeVM = this.homeViewModelProvider;
                if (homeVM == null) {
                    homeVM = new SwitchingProvider<>(21);
                    this.homeViewModelProvider = homeVM;
                }

                map.put("com.zaltevio.recognize.ui.viewmodel.HomeViewModel", homeVM);
                Provider idPhotoPreviewVM = this.idPhotoPreviewViewModelProvider;
                if (idPhotoPreviewVM == null) {
                    idPhotoPreviewVM = new SwitchingProvider<>(22);
                    this.idPhotoPreviewViewModelProvider = idPhotoPreviewVM;
                }

                // Id 22 passes only the ID-photo repository provider.
                map.put("com.zaltevio.recognize.ui.fragment.identification.IdPhotoPreviewFragment.IdPhotoPreviewViewModel", idPhotoPreviewVM);
                Provider imageConvertVM = this.imageConvertViewModelProvider;
                if (imageConvertVM == null) {
                    imageConvertVM = new SwitchingProvider<>(23);
                    this.imageConvertViewModelProvider = imageConvertVM;
                }

                // Id 23 is a ToolViewModelFactory on the OCR repository, with variant 2.
                map.put("com.zaltevio.recognize.ui.fragment.ImageConvertViewModel", imageConvertVM);
                Provider imageCountVM = this.imageCountViewModelProvider;
                if (imageCountVM == null) {
                    imageCountVM = new SwitchingProvider<>(24);
                    this.imageCountViewModelProvider = imageCountVM;
                }

                map.put("com.zaltevio.recognize.ui.fragment.scancount.ImageCountViewModel", imageCountVM);
                Provider imageVM = this.imageViewModelProvider;
                if (imageVM == null) {
                    imageVM = new SwitchingProvider<>(25);
                    this.imageViewModelProvider = imageVM;
                }

                // Id 25 is also built on the OCR repository, with variant 3.
                map.put("com.zaltevio.recognize.ui.fragment.ImageViewModel", imageVM);
                Provider imgCropVM = this.imgCropViewModelProvider;
                if (imgCropVM == null) {
                    imgCropVM = new SwitchingProvider<>(26);
                    this.imgCropViewModelProvider = imgCropVM;
                }

                map.put("com.zaltevio.recognize.ui.fragment.ImgCropViewModel", imgCropVM);
                Provider loginVM = this.loginViewModelProvider;
                if (loginVM == null) {
                    loginVM = new SwitchingProvider<>(27);
                    this.loginViewModelProvider = loginVM;
                }

                // Id 27 takes the same three inputs as id 6 but passes variant 3.
                map.put("com.zaltevio.recognize.ui.viewmodel.LoginViewModel", loginVM);
                Provider mainVM = this.mainViewModelProvider;
                if (mainVM == null) {
                    mainVM = new SwitchingProvider<>(28);
                    this.mainViewModelProvider = mainVM;
                }

                // Id 28 builds MainViewModelFactory, and its first get() is where
                // cloudControlRepositoryProvider is created.
                map.put("com.zaltevio.recognize.ui.activity.MainActivity.MainViewModel", mainVM);
                Provider makeIdPhotoVM = this.makeIdPhotoViewModelProvider;
                if (makeIdPhotoVM == null) {
                    makeIdPhotoVM = new SwitchingProvider<>(29);
                    this.makeIdPhotoViewModelProvider = makeIdPhotoVM;
                }

                // Id 29 passes the ID-photo repository first and the local repository second.
                map.put("com.zaltevio.recognize.ui.fragment.identification.MakeIdPhotoFragment.MakeIdPhotoViewModel", makeIdPhotoVM);
                Provider homeMineVM = this.homeMineViewModelProvider;
                if (homeMineVM == null) {
                    homeMineVM = new SwitchingProvider<>(30);
                    this.homeMineViewModelProvider = homeMineVM;
                }

                // The two MineViewModel keys differ by package. Id 30 gets the live user and the
                // user repository, while id 31 gets only the user repository.
                map.put("com.zaltevio.recognize.ui.fragment.home.MineViewModel", homeMineVM);
                Provider mineVM = this.mineViewModelProvider;
                if (mineVM == null) {
                    mineVM = new SwitchingProvider<>(31);
                    this.mineViewModelProvider = mineVM;
                }

                map.put("com.zaltevio.recognize.ui.viewmodel.MineViewModel", mineVM);
                Provider multiPreviewVM = this.multiplePreviewViewModelProvider;
                if (multiPreviewVM == null) {
                    multiPreviewVM = new SwitchingProvider<>(32);
                    this.multiplePreviewViewModelProvider = multiPreviewVM;
                }

                map.put("com.zaltevio.recognize.ui.fragment.MultiplePreviewViewModel", multiPreviewVM);
                Provider numberOcrVM = this.numberOcrViewModelProvider;
                if (numberOcrVM == null) {
                    numberOcrVM = new SwitchingProvider<>(33);
                    this.numberOcrViewModelProvider = numberOcrVM;
                }

                map.put("com.zaltevio.recognize.ui.fragment.NumberOcrViewModel", numberOcrVM);
                Provider ocrResultVM = this.ocrResultViewModelProvider;
                if (ocrResultVM == null) {
                    ocrResultVM = new SwitchingProvider<>(34);
                    this.ocrResultViewModelProvider = ocrResultVM;
                }

                map.put("com.zaltevio.recognize.ui.fragment.OCRResultViewModel", ocrResultVM);
                Provider ofdPreviewVM = this.ofdPreviewViewModelProvider;
                if (ofdPreviewVM == null) {
                    ofdPreviewVM = new SwitchingProvider<>(35);
                    this.ofdPreviewViewModelProvider = ofdPreviewVM;
                }

                map.put("com.zaltevio.recognize.ui.fragment.OfdPreviewViewModel", ofdPreviewVM);
                Provider officePreviewVM = this.officePreviewViewModelProvider;
                if (officePreviewVM == null) {
                    officePreviewVM = new SwitchingProvider<>(36);
                    this.officePreviewViewModelProvider = officePreviewVM;
                }

                // Id 36 is variant 0 of OfficeCashierLoginViewModelFactory, built on the context
                // provider and both repositories.
                map.put("com.zaltevio.recognize.ui.fragment.OfficePreviewViewModel", officePreviewVM);
                Provider pdfPreviewVM = this.pdfPreviewViewModelProvider;
                if (pdfPreviewVM == null) {
                    pdfPreviewVM = new SwitchingProvider<>(37);
                    this.pdfPreviewViewModelProvider = pdfPreviewVM;
                }

                map.put("com.zaltevio.recognize.ui.fragment.PDFPreviewViewModel", pdfPreviewVM);
                Provider pagesVM = this.pagesViewModelProvider;
                if (pagesVM == null) {
                    pagesVM = new SwitchingProvider<>(38);
                    this.pagesViewModelProvider = pagesVM;
                }

                map.put("com.zaltevio.recognize.ui.fragment.PagesViewModel", pagesVM);
                Provider pdf2HtmlPreviewVM = this.pdf2HtmlPreviewViewModelProvider;
                if (pdf2HtmlPreviewVM == null) {
                    pdf2HtmlPreviewVM = new SwitchingProvider<>(39);
                    this.pdf2HtmlPreviewViewModelProvider = pdf2HtmlPreviewVM;
                }

                map.put("com.zaltevio.recognize.ui.fragment.Pdf2HtmlPreviewViewModel", pdf2HtmlPreviewVM);
                Provider pdf2ImagePreviewVM = this.pdf2ImagePreviewViewModelProvider;
                if (pdf2ImagePreviewVM == null) {
                    pdf2ImagePreviewVM = new SwitchingProvider<>(40);
                    this.pdf2ImagePreviewViewModelProvider = pdf2ImagePreviewVM;
                }

                map.put("com.zaltevio.recognize.ui.fragment.Pdf2ImagePreviewViewModel", pdf2ImagePreviewVM);
                Provider pdfOcrVM = this.pdfOcrViewModelProvider;
                if (pdfOcrVM == null) {
                    pdfOcrVM = new SwitchingProvider<>(41);
                    this.pdfOcrViewModelProvider = pdfOcrVM;
                }

                map.put("com.zaltevio.recognize.ui.fragment.PdfOcrViewModel", pdfOcrVM);
                Provider pdfTransformResultDecryptionVM = this.pdfTransformResultDecryptionViewModelProvider;
                if (pdfTransformResultDecryptionVM == null) {
                    pdfTransformResultDecryptionVM = new SwitchingProvider<>(42);
                    this.pdfTransformResultDecryptionViewModelProvider = pdfTransformResultDecryptionVM;
                }

                map.put("com.zaltevio.recognize.ui.fragment.PdfTransformResultDecryptionViewModel", pdfTransformResultDecryptionVM);
                Provider pdfTransformResultVM = this.pdfTransformResultViewModelProvider;
                if (pdfTransformResultVM == null) {
                    pdfTransformResultVM = new SwitchingProvider<>(43);
                    this.pdfTransformResultViewModelProvider = pdfTransformResultVM;
                }

                map.put("com.zaltevio.recognize.ui.fragment.PdfTransformResultViewModel", pdfTransformResultVM);
                Provider pictureProcessingResultPreviewVM = this.pictureProcessingResultPreviewViewModelProvider;
                if (pictureProcessingResultPreviewVM == null) {
                    pictureProcessingResultPreviewVM = new SwitchingProvider<>(44);
                    this.pictureProcessingResultPreviewViewModelProvider = pictureProcessingResultPreviewVM;
                }

                // Id 44 builds PictureProcessingResultPreviewViewModelFactory from both
                // repositories.
                map.put("com.zaltevio.recognize.ui.fragment.picture.PictureProcessingResultPreviewFragment.PictureProcessingResultPreviewViewModel", pictureProcessingResultPreviewVM);
                Provider quickTransformVM = this.quickTransformViewModelProvider;
                if (quickTransformVM == null) {
                    quickTransformVM = new SwitchingProvider<>(45);
                    this.quickTransformViewModelProvider = quickTransformVM;
                }

                map.put("com.zaltevio.recognize.ui.fragment.QuickTransformFragment.QuickTransformViewModel", quickTransformVM);
                Provider rcCheckTextVM = this.rcCheckTextViewModelProvider;
                if (rcCheckTextVM == null) {
                    rcCheckTextVM = new SwitchingProvider<>(46);
                    this.rcCheckTextViewModelProvider = rcCheckTextVM;
                }

                map.put("com.zaltevio.recognize.ui.fragment.RCCheckTextFragment.CheckTextViewModel", rcCheckTextVM);
                Provider rcCreateSignVM = this.rcCreateSignViewModelProvider;
                if (rcCreateSignVM == null) {
                    rcCreateSignVM = new SwitchingProvider<>(47);
                    this.rcCreateSignViewModelProvider = rcCreateSignVM;
                }

                map.put("com.zaltevio.recognize.ui.fragment.RCCreateSignFragment.CreateSignViewModel", rcCreateSignVM);
                Provider rcCropVM = this.rcCropViewModelProvider;
                if (rcCropVM == null) {
                    rcCropVM = new SwitchingProvider<>(48);
                    this.rcCropViewModelProvider = rcCropVM;
                }

                map.put("com.zaltevio.recognize.ui.fragment.RCCropFragment.CropViewModel", rcCropVM);
                Provider rcFolderRecordVM = this.rcFolderRecordViewModelProvider;
                if (rcFolderRecordVM == null) {
                    rcFolderRecordVM = new SwitchingProvider<>(49);
                    this.rcFolderRecordViewModelProvider = rcFolderRecordVM;
                }

                map.put("com.zaltevio.recognize.ui.fragment.RCFolderRecordViewModel", rcFolderRecordVM);
                Provider rcIdListVM = this.rcIdListViewModelProvider;
                if (rcIdListVM == null) {
                    rcIdListVM = new SwitchingProvider<>(50);
                    this.rcIdListViewModelProvider = rcIdListVM;
                }

                // Id 50 builds IDListViewModelFactory on the local repository.
                map.put("com.zaltevio.recognize.ui.fragment.RCIDListFragment.IDListViewModel", rcIdListVM);
                Provider rcLoginPresenterVM = this.rcLoginPresenterProvider;
                if (rcLoginPresenterVM == null) {
                    rcLoginPresenterVM = new SwitchingProvider<>(51);
                    this.rcLoginPresenterProvider = rcLoginPresenterVM;
                }

                // Id 51 is the only factory given both the Gson provider and this activity.
                map.put("com.zaltevio.recognize.ui.viewmodel.RCLoginPresenter", rcLoginPresenterVM);
                Provider rcPagesVM = this.rcPagesViewModelProvider;
                if (rcPagesVM == null) {
                    rcPagesVM = new SwitchingProvider<>(52);
                    this.rcPagesViewModelProvider = rcPagesVM;
                }

                // Id 52 is ViewModelFactory variant 25, the highest ViewModelFactory variant.
                map.put("com.zaltevio.recognize.ui.viewmodel.RCPagesViewModel", rcPagesVM);
                Provider rcSearchVM = this.rcSearchViewModelProvider;
                if (rcSearchVM == null) {
                    rcSearchVM = new SwitchingProvider<>(53);
                    this.rcSearchViewModelProvider = rcSearchVM;
                }

                map.put("com.zaltevio.recognize.ui.fragment.RCSearchViewModel", rcSearchVM);
                Provider rcSetSignVM = this.rcSetSignViewModelProvider;
                if (rcSetSignVM == null) {
                    rcSetSignVM = new SwitchingProvider<>(54);
                    this.rcSetSignViewModelProvider = rcSetSignVM;
                }

                map.put("com.zaltevio.recognize.ui.fragment.RCSetSignFragment.SetSignViewModel", rcSetSignVM);
                Provider rcV550PuzzleVM = this.rcV550PuzzleViewModelProvider;
                if (rcV550PuzzleVM == null) {
                    rcV550PuzzleVM = new SwitchingProvider<>(55);
                    this.rcV550PuzzleViewModelProvider = rcV550PuzzleVM;
                }

                map.put("com.zaltevio.recognize.ui.fragment.RCV550PuzzleFragment.V550PuzzleViewModel", rcV550PuzzleVM);
                Provider recordVM = this.recordViewModelProvider;
                if (recordVM == null) {
                    recordVM = new SwitchingProvider<>(56);
                    this.recordViewModelProvider = recordVM;
                }

                // Id 56 is ToolViewModelFactory variant 25, the highest of its variants.
                map.put("com.zaltevio.recognize.ui.viewmodel.RecordViewModel", recordVM);
                Provider scanVM = this.scanViewModelProvider;
                if (scanVM == null) {
                    scanVM = new SwitchingProvider<>(57);
                    this.scanViewModelProvider = scanVM;
                }

                map.put("com.zaltevio.recognize.ui.fragment.ScanViewModel", scanVM);
                Provider searchPdfVM = this.searchPdfViewModelProvider;
                if (searchPdfVM == null) {
                    searchPdfVM = new SwitchingProvider<>(58);
                    this.searchPdfViewModelProvider = searchPdfVM;
                }

                map.put("com.zaltevio.recognize.ui.fragment.SearchPDFViewModel", searchPdfVM);
                Provider searchSpecVM = this.searchSpecViewModelProvider;
                if (searchSpecVM == null) {
                    searchSpecVM = new SwitchingProvider<>(59);
                    this.searchSpecViewModelProvider = searchSpecVM;
                }

                map.put("com.zaltevio.recognize.ui.fragment.identification.SearchSpecViewModel", searchSpecVM);
                Provider shareVM = this.shareViewModelProvider;
                if (shareVM == null) {
                    shareVM = new SwitchingProvider<>(60);
                    this.shareViewModelProvider = shareVM;
                }

                map.put("com.zaltevio.recognize.ui.fragment.ShareViewModel", shareVM);
                Provider singleImageConvertVM = this.singleImageConvertViewModelProvider;
                if (singleImageConvertVM == null) {
                    singleImageConvertVM = new SwitchingProvider<>(61);
                    this.singleImageConvertViewModelProvider = singleImageConvertVM;
                }

                // Id 61 is the third ToolViewModelFactory on the OCR repository, with variant 12.
                map.put("com.zaltevio.recognize.ui.fragment.SingleImageConvertViewModel", singleImageConvertVM);
                Provider specsVM = this.specsViewModelProvider;
                if (specsVM == null) {
                    specsVM = new SwitchingProvider<>(62);
                    this.specsViewModelProvider = specsVM;
                }

                // Id 62 passes the ID-photo provider first and the local repository second, with
                // variant 22.
                map.put("com.zaltevio.recognize.ui.fragment.identification.SpecsViewModel", specsVM);
                Provider splitVM = this.splitViewModelProvider;
                if (splitVM == null) {
                    splitVM = new SwitchingProvider<>(63);
                    this.splitViewModelProvider = splitVM;
                }

                map.put("com.zaltevio.recognize.ui.fragment.pdf.SplitViewModel", splitVM);
                Provider testVM = this.testVmProvider;
                if (testVM == null) {
                    testVM = new SwitchingProvider<>(64);
                    this.testVmProvider = testVM;
                }

                // TestVm maps to id 64, a TestViewModelFactory with no arguments.
                map.put("com.zaltevio.recognize.ui.viewmodel.TestVm", testVM);
                Provider textTranslateVM = this.textTranslateViewModelProvider;
                if (textTranslateVM == null) {
                    textTranslateVM = new SwitchingProvider<>(65);
                    this.textTranslateViewModelProvider = textTranslateVM;
                }

                // Id 65 passes the history DAO provider alongside both repositories, with variant
                // 1.
                map.put("com.zaltevio.recognize.ui.fragment.TextTranslateViewModel", textTranslateVM);
                Provider ticket540VM = this.ticket540ViewModelProvider;
                if (ticket540VM == null) {
                    ticket540VM = new SwitchingProvider<>(66);
                    this.ticket540ViewModelProvider = ticket540VM;
                }

                map.put("com.zaltevio.recognize.ui.fragment.Ticket540ViewModel", ticket540VM);
                Provider ticketVM = this.ticketViewModelProvider;
                if (ticketVM == null) {
                    ticketVM = new SwitchingProvider<>(67);
                    this.ticketViewModelProvider = ticketVM;
                }

                map.put("com.zaltevio.recognize.ui.fragment.TicketViewModel", ticketVM);
                Provider translateCollectVM = this.translateCollectViewModelProvider;
                if (translateCollectVM == null) {
                    translateCollectVM = new SwitchingProvider<>(68);
                    this.translateCollectViewModelProvider = translateCollectVM;
                }

                // Id 68 gives ToolViewModelFactory only the history DAO provider, with variant 14.
                map.put("com.zaltevio.recognize.ui.fragment.TranslateCollectViewModel", translateCollectVM);
                Provider translationVM = this.translationViewModelProvider;
                if (translationVM == null) {
                    translationVM = new SwitchingProvider<>(69);
                    this.translationViewModelProvider = translationVM;
                }

                map.put("com.zaltevio.recognize.ui.fragment.TranslationViewModel", translationVM);
                Provider viewModuleVM = this.viewModuleProvider;
                if (viewModuleVM == null) {
                    viewModuleVM = new SwitchingProvider<>(70);
                    this.viewModuleProvider = viewModuleVM;
                }

                map.put("com.zaltevio.recognize.ui.fragment.ViewModule", viewModuleVM);
                Provider waterSettingVM = this.waterSettingViewModelProvider;
                if (waterSettingVM == null) {
                    waterSettingVM = new SwitchingProvider<>(71);
                    this.waterSettingViewModelProvider = waterSettingVM;
                }

                // Key for a class nested in a dialog. Id 71 builds WaterSettingViewModelFactory
                // with no arguments.
                map.put("com.zaltevio.recognize.ui.dialog.WaterMarkSettingDialog.WaterSettingViewModel", waterSettingVM);
                Provider waterResultVM = this.waterResultViewModelProvider;
                if (waterResultVM == null) {
                    waterResultVM = new SwitchingProvider<>(72);
                    this.waterResultViewModelProvider = waterResultVM;
                }

                // Last of the 73 entries. The ids run from 0 to 72 in insertion order.
                map.put("com.zaltevio.recognize.ui.fragment.WaterResultViewModel", waterResultVM);
                // With 73 distinct keys the map is never empty here, so callers always get the
                // unmodifiable view, which rejects puts and removes.
                return map.size() != 0 ? Collections.unmodifiableMap(map)
                        : Collections.emptyMap();
            }

            @Override
            public void injectMainFunctionActivity(MainFunctionActivity mainFunctionActivity) {
            }

            @Override
            public void injectRCMultipleImageOcrActivity(RCMultipleImageOcrActivity activity) {
            }

            @Override
            public void onSplashReady(SplashActivity splashActivity) {
            }

            @Override
            public void onContainerDialogReady(ContainerDialogActivity containerDialogActivity) {
            }

            @Override
            public void injectShareActivity(ShareActivity shareActivity) {
            }

            @Override
            public void injectRCLoginActivity(RCLoginActivity activity) {
            }

            @Override
            public void injectRCTicketCropActivity(RCTicketCropActivity activity) {
            }

            @Override
            public void onContainerReady(ContainerActivity containerActivity) {
            }

            @Override
            public void injectOrderCashierActivity(OrderCashierActivity orderCashierActivity) {
            }

            /**
             * Creates a new factory object on every get(). Only the repositories and other
             * dependencies behind the application providers are shared. ToolViewModelFactory and
             * ViewModelFactory are each used for many keys and are told apart only by the trailing
             * int. Within this switch each int appears once per class: 0 to 25 for both of those
             * classes, and 0 to 3 for OfficeCashierLoginViewModelFactory. Reusing an int for a second key
             * would hand both keys the same variant.
             */
            public final class SwitchingProvider<T> implements Provider<T> {
                /**
                 * Set by viewModelFactories. Each id from 0 to 72 matches one key, in the order
                 * the keys are put.
                 */
                public final int id;

                public SwitchingProvider(int id) {
                    this.id = id;
                }

                @Override
                public T get() {
                    // Every provider passed below comes from the root component. The repositories
                    // behind them are therefore shared across all activities, even though each
                    // get() builds a new factory.
                    AppComponent component = AppComponent.this;
                    switch (id) {
                        case 0:
                            // Most ToolViewModelFactory cases pass only the local repository
                            // provider. Cases 23, 25 and 61 pass the OCR repository instead, case
                            // 31 the user repository and case 68 the history DAO.
                            return (T) new ToolViewModelFactory(AppComponent.recognizeRepositoryProvider(component), 20);
                        case 1:
                            // Most ViewModelFactory cases pass the local and OCR repository
                            // providers in that order. Cases 13, 30 and 62 pass other pairs.
                            return (T) new ViewModelFactory(AppComponent.recognizeRepositoryProvider(component),
                                    AppComponent.ocrRepositoryProvider(component), 20);
                        case 2:
                            return (T) new ToolViewModelFactory(AppComponent.recognizeRepositoryProvider(component), 15);
                        case 3:
                            return (T) new ToolViewModelFactory(AppComponent.recognizeRepositoryProvider(component), 16);
                        case 4:
                            return (T) new ViewModelFactory(AppComponent.recognizeRepositoryProvider(component),
                                    AppComponent.ocrRepositoryProvider(component), 24);
                        case 5:
                            return (T) new ToolViewModelFactory(AppComponent.recognizeRepositoryProvider(component), 21);
                        case 6:
                            // Variant 2 takes this activity's provider, while the user repository
                            // and live user come from the root.
                            return (T) new OfficeCashierLoginViewModelFactory(ActivityCImpl.this.activityProvider,
                                    AppComponent.userRepositoryProvider(component),
                                    AppComponent.rcLiveUserProvider(component), 2);
                        case 7:
                            // Has no dependencies, so every call returns a bare factory.
                            return (T) new CreateQRCodeViewModelFactory();
                        case 8:
                            return (T) new ViewModelFactory(AppComponent.recognizeRepositoryProvider(component),
                                    AppComponent.ocrRepositoryProvider(component), 0);
                        case 9:
                            return (T) new ViewModelFactory(AppComponent.recognizeRepositoryProvider(component),
                                    AppComponent.ocrRepositoryProvider(component), 1);
                        case 10:
                            return (T) new ToolViewModelFactory(AppComponent.recognizeRepositoryProvider(component), 0);
                        case 11:
                            return (T) new ViewModelFactory(AppComponent.recognizeRepositoryProvider(component),
                                    AppComponent.ocrRepositoryProvider(component), 2);
                        case 12:
                            return (T) new DocumentUploadViewModelFactory();
                        case 13: {
                            Provider recognizeRepository = AppComponent.recognizeRepositoryProvider(component);
                            // The Gson provider is created here on first need and stored on the
                            // root component, so case 51 and other activities share it.
                            Provider gson = component.gsonProvider;
                            if (gson == null) {
                                gson = component.new SingletonSwitchingProvider<>(4);
                                component.gsonProvider = gson;
                            }

                            // Worked case: the key ending in EditViewModel maps to id 13, which
                            // gives ViewModelFactory(local repository, Gson, 3).
                            return (T) new ViewModelFactory(recognizeRepository, gson, 3);
                        }
                        case 14:
                            return (T) new EnlargedPhotoPreviewViewModelFactory(AppComponent.recognizeRepositoryProvider(component));
                        case 15:
                            return (T) new EnlargedViewModelFactory(AppComponent.recognizeRepositoryProvider(component),
                                    AppComponent.ocrRepositoryProvider(component));
                        case 16:
                            return (T) new ViewModelFactory(AppComponent.recognizeRepositoryProvider(component),
                                    AppComponent.ocrRepositoryProvider(component), 4);
                        case 17:
                            return (T) new ViewModelFactory(AppComponent.recognizeRepositoryProvider(component),
                                    AppComponent.ocrRepositoryProvider(component), 5);
                        case 18:
                            return (T) new ToolViewModelFactory(AppComponent.recognizeRepositoryProvider(component), 1);
                        case 19:
                            return (T) new ToolViewModelFactory(AppComponent.recognizeRepositoryProvider(component), 22);
                        case 20:
                            return (T) new ToolViewModelFactory(AppComponent.recognizeRepositoryProvider(component), 17);
                        case 21:
                            return (T) new ToolViewModelFactory(AppComponent.recognizeRepositoryProvider(component), 23);
                        case 22:
                            // Passes only the ID-photo repository provider. Its get() builds
                            // IdPhotoRepoImpl through SingletonSwitchingProvider id 5.
                            return (T) new IdPhotoPreviewViewModelFactory(AppComponent.idPhotoRepositoryProvider(component));
                        case 23:
                            // The first ToolViewModelFactory fed the OCR repository instead of the
                            // local one.
                            return (T) new ToolViewModelFactory(AppComponent.ocrRepositoryProvider(component), 2);
                        case 24:
                            return (T) new ViewModelFactory(AppComponent.recognizeRepositoryProvider(component),
                                    AppComponent.ocrRepositoryProvider(component), 23);
                        case 25:
                            return (T) new ToolViewModelFactory(AppComponent.ocrRepositoryProvider(component), 3);
                        case 26:
                            return (T) new ToolViewModelFactory(AppComponent.recognizeRepositoryProvider(component), 4);
                        case 27:
                            return (T) new OfficeCashierLoginViewModelFactory(ActivityCImpl.this.activityProvider,
                                    AppComponent.userRepositoryProvider(component),
                                    AppComponent.rcLiveUserProvider(component), 3);
                        case 28: {
                            Provider userRepository = AppComponent.userRepositoryProvider(component);
                            // cloudControlRepositoryProvider is created only here, on the first
                            // get() of id 28.
                            Provider cloudControlRepository = component.cloudControlRepositoryProvider;
                            if (cloudControlRepository == null) {
                                cloudControlRepository = component.new SingletonSwitchingProvider<>(6);
                                component.cloudControlRepositoryProvider = cloudControlRepository;
                            }

                            Provider liveUser = AppComponent.rcLiveUserProvider(component);
                            Provider recognizeRepository = AppComponent.recognizeRepositoryProvider(component);
                            // Argument order is user repository, cloud-control repository, live
                            // user, then local repository.
                            return (T) new MainViewModelFactory(userRepository, cloudControlRepository, liveUser,
                                    recognizeRepository);
                        }
                        case 29:
                            return (T) new MakeIdPhotoViewModelFactory(AppComponent.idPhotoRepositoryProvider(component),
                                    AppComponent.recognizeRepositoryProvider(component));
                        case 30:
                            // Here the first provider is the live user and the second is the user
                            // repository, with variant 21.
                            return (T) new ViewModelFactory(AppComponent.rcLiveUserProvider(component),
                                    AppComponent.userRepositoryProvider(component), 21);
                        case 31:
                            // Variant 24 receives only the user repository.
                            return (T) new ToolViewModelFactory(AppComponent.userRepositoryProvider(component), 24);
                        case 32:
                            return (T) new ViewModelFactory(AppComponent.recognizeRepositoryProvider(component),
                                    AppComponent.ocrRepositoryProvider(component), 6);
                        case 33:
                            return (T) new ViewModelFactory(AppComponent.recognizeRepositoryProvider(component),
                                    AppComponent.ocrRepositoryProvider(component), 7);
                        case 34:
                            return (T) new ViewModelFactory(AppComponent.recognizeRepositoryProvider(component),
                                    AppComponent.ocrRepositoryProvider(component), 8);
                        case 35:
                            return (T) new ViewModelFactory(AppComponent.recognizeRepositoryProvider(component),
                                    AppComponent.ocrRepositoryProvider(component), 9);
                        case 36: {
                            // The context provider is created only here. Its id 7 re-reads
                            // appModule.context on each get().
                            Provider context = component.contextProvider;
                            if (context == null) {
                                context = component.new SingletonSwitchingProvider<>(7);
                                component.contextProvider = context;
                            }

                            // Variant 0 takes the context and the local and OCR repositories,
                            // while variants 2 and 3 in cases 6 and 27 take the activity, user
                            // repository and live user.
                            return (T) new OfficeCashierLoginViewModelFactory(context,
                                    AppComponent.recognizeRepositoryProvider(component),
                                    AppComponent.ocrRepositoryProvider(component), 0);
                        }
                        case 37:
                            return (T) new ViewModelFactory(AppComponent.recognizeRepositoryProvider(component),
                                    AppComponent.ocrRepositoryProvider(component), 10);
                        case 38:
                            return (T) new ToolViewModelFactory(AppComponent.recognizeRepositoryProvider(component), 5);
                        case 39:
                            return (T) new ToolViewModelFactory(AppComponent.recognizeRepositoryProvider(component), 6);
                        case 40:
                            return (T) new ToolViewModelFactory(AppComponent.recognizeRepositoryProvider(component), 7);
                        case 41:
                            return (T) new ViewModelFactory(AppComponent.recognizeRepositoryProvider(component),
                                    AppComponent.ocrRepositoryProvider(component), 11);
                        case 42:
                            return (T) new ViewModelFactory(AppComponent.recognizeRepositoryProvider(component),
                                    AppComponent.ocrRepositoryProvider(component), 12);
                        case 43:
                            return (T) new ToolViewModelFactory(AppComponent.recognizeRepositoryProvider(component), 8);
                        case 44:
                            return (T) new PictureProcessingResultPreviewViewModelFactory(
                                    AppComponent.recognizeRepositoryProvider(component),
                                    AppComponent.ocrRepositoryProvider(component));
                        case 45:
                            return (T) new QuickTransformViewModelFactory(AppComponent.recognizeRepositoryProvider(component),
                                    AppComponent.ocrRepositoryProvider(component));
                        case 46:
                            return (T) new CheckTextViewModelFactory(AppComponent.recognizeRepositoryProvider(component),
                                    AppComponent.ocrRepositoryProvider(component));
                        case 47:
                            return (T) new CreateSignViewModelFactory(AppComponent.recognizeRepositoryProvider(component));
                        case 48:
                            return (T) new ToolViewModelFactory(AppComponent.recognizeRepositoryProvider(component), 9);
                        case 49:
                            return (T) new ToolViewModelFactory(AppComponent.recognizeRepositoryProvider(component), 10);
                        case 50:
                            return (T) new IDListViewModelFactory(AppComponent.recognizeRepositoryProvider(component));
                        case 51: {
                            // Uses this component's activity provider, so a factory from one
                            // activity never receives another activity.
                            Provider activity = ActivityCImpl.this.activityProvider;
                            Provider gson = component.gsonProvider;
                            if (gson == null) {
                                gson = component.new SingletonSwitchingProvider<>(4);
                                component.gsonProvider = gson;
                            }

                            Provider userRepository = AppComponent.userRepositoryProvider(component);
                            Provider liveUser = AppComponent.rcLiveUserProvider(component);
                            // Argument order is activity, Gson, user repository, then live user.
                            return (T) new LoginViewModelFactory(activity, gson, userRepository, liveUser);
                        }
                        case 52:
                            return (T) new ViewModelFactory(AppComponent.recognizeRepositoryProvider(component),
                                    AppComponent.ocrRepositoryProvider(component), 25);
                        case 53:
                            return (T) new ToolViewModelFactory(AppComponent.recognizeRepositoryProvider(component), 11);
                        case 54:
                            return (T) new SetSignViewModelFactory(AppComponent.recognizeRepositoryProvider(component));
                        case 55:
                            return (T) new V550PuzzleViewModelFactory(AppComponent.recognizeRepositoryProvider(component));
                        case 56:
                            return (T) new ToolViewModelFactory(AppComponent.recognizeRepositoryProvider(component), 25);
                        case 57:
                            return (T) new ViewModelFactory(AppComponent.recognizeRepositoryProvider(component),
                                    AppComponent.ocrRepositoryProvider(component), 13);
                        case 58:
                            return (T) new ViewModelFactory(AppComponent.recognizeRepositoryProvider(component),
                                    AppComponent.ocrRepositoryProvider(component), 14);
                        case 59:
                            return (T) new ToolViewModelFactory(AppComponent.recognizeRepositoryProvider(component), 18);
                        case 60:
                            return (T) new ViewModelFactory(AppComponent.recognizeRepositoryProvider(component),
                                    AppComponent.ocrRepositoryProvider(component), 15);
                        case 61:
                            return (T) new ToolViewModelFactory(AppComponent.ocrRepositoryProvider(component), 12);
                        case 62:
                            // Variant 22 is the only ViewModelFactory given the ID-photo
                            // repository, and it is placed first.
                            return (T) new ViewModelFactory(AppComponent.idPhotoRepositoryProvider(component),
                                    AppComponent.recognizeRepositoryProvider(component), 22);
                        case 63:
                            return (T) new ToolViewModelFactory(AppComponent.recognizeRepositoryProvider(component), 19);
                        case 64:
                            return (T) new TestViewModelFactory();
                        case 65: {
                            Provider recognizeRepository = AppComponent.recognizeRepositoryProvider(component);
                            Provider ocrRepository = AppComponent.ocrRepositoryProvider(component);
                            // Shared with case 68. Whichever runs first creates historyDaoProvider
                            // on the root.
                            Provider historyDao = component.historyDaoProvider;
                            if (historyDao == null) {
                                historyDao = component.new SingletonSwitchingProvider<>(8);
                                component.historyDaoProvider = historyDao;
                            }

                            // OfficeCashierLoginViewModelFactory variants in this switch: 0 office preview,
                            // 1 text translate, 2 cashier, 3 login. Each variant gets a different
                            // set of three providers.
                            return (T) new OfficeCashierLoginViewModelFactory(recognizeRepository, ocrRepository, historyDao, 1);
                        }
                        case 66:
                            return (T) new ViewModelFactory(AppComponent.recognizeRepositoryProvider(component),
                                    AppComponent.ocrRepositoryProvider(component), 16);
                        case 67:
                            return (T) new ToolViewModelFactory(AppComponent.recognizeRepositoryProvider(component), 13);
                        case 68: {
                            Provider historyDao = component.historyDaoProvider;
                            if (historyDao == null) {
                                historyDao = component.new SingletonSwitchingProvider<>(8);
                                component.historyDaoProvider = historyDao;
                            }

                            // Passes only the history DAO provider, with variant 14.
                            return (T) new ToolViewModelFactory(historyDao, 14);
                        }
                        case 69:
                            return (T) new ViewModelFactory(AppComponent.recognizeRepositoryProvider(component),
                                    AppComponent.ocrRepositoryProvider(component), 17);
                        case 70:
                            return (T) new ViewModelFactory(AppComponent.recognizeRepositoryProvider(component),
                                    AppComponent.ocrRepositoryProvider(component), 18);
                        case 71:
                            return (T) new WaterSettingViewModelFactory();
                        case 72:
                            return (T) new ViewModelFactory(AppComponent.recognizeRepositoryProvider(component),
                                    AppComponent.ocrRepositoryProvider(component), 19);
                        default:
                            // Reached for any id outside 0 to 72. viewModelFactories never passes
                            // one.
                            throw new AssertionError(id);
                    }
                }
            }

            /**
             * One instance per fragment. It keeps no cache of its own, and writes root-level
             * singletons such as the live user, the toast helper and IDPhotoConfig into fragment
             * fields.
             */
            public final class FragmentCImpl extends CompositeBaseA {
                public final Fragment fragment;

                public FragmentCImpl(Fragment fragment) {
                    // The fragment is not null-checked, unlike the activity in ActivityCImpl. A
                    // null fragment fails only when fragmentViewModelFactories reads its
                    // arguments.
                    this.fragment = fragment;
                }

                @Override
                public Map<String, Provider<ViewModelCreator<? extends ViewModel>>> viewModelFactories() {
                    // Returns the enclosing activity's map, so a fragment and its activity share
                    // the same SwitchingProvider objects.
                    return ActivityCImpl.this.viewModelFactories();
                }

                @Override
                public void injectRCOcResultContinueFragment(RCOcResultContinueFragment fragment) {
                    // The same RCLiveUser that every activity and fragment gets from the root.
                    fragment.mLiveUser = AppComponent.rcLiveUser(AppComponent.this);
                }

                @Override
                public void injectCropOneFragment(CropOneFragment fragment) {
                    // Both values are root singletons, so each CropOneFragment shares one live
                    // user and one toast helper with the rest of the app.
                    fragment.liveUser = AppComponent.rcLiveUser(AppComponent.this);
                    fragment.toast = AppComponent.quickToast(AppComponent.this);
                }

                @Override
                public void injectMainFragment(MainFragment fragment) {
                    fragment.liveUser = AppComponent.rcLiveUser(AppComponent.this);
                }

                @Override
                public void injectCropMoreFragment(CropMoreFragment fragment) {
                    fragment.liveUser = AppComponent.rcLiveUser(AppComponent.this);
                }

                @Override
                public void injectRcTicket3000Fragment(RcTicket3000Fragment fragment) {
                    AppComponent.rcLiveUser(AppComponent.this);
                }

                @Override
                public void injectShareFragment(ShareFragment fragment) {
                    AppComponent.rcLiveUser(AppComponent.this);
                }

                @Override
                public void injectRCSetSignFragment(RCSetSignFragment fragment) {
                    fragment.liveUser = AppComponent.rcLiveUser(AppComponent.this);
                    fragment.toast = AppComponent.quickToast(AppComponent.this);
                }

                @Override
                public void injectHomeToolsFragment(HomeToolsFragment fragment) {
                    fragment.liveUser = AppComponent.rcLiveUser(AppComponent.this);
                    AppComponent.quickToast(AppComponent.this);
                }

                @Override
                public void injectMakeIdPhotoFragment(MakeIdPhotoFragment fragment) {
                    fragment.idPhotoConfig = AppComponent.idPhotoConfig(AppComponent.this);
                }

                @Override
                public void injectTbsFragment(TbsFragment fragment) {
                    AppComponent.rcLiveUser(AppComponent.this);
                    fragment.quickToast = AppComponent.quickToast(AppComponent.this);
                }

                @Override
                public void injectImageCountPreviewFragment(ImageCountPreviewFragment fragment) {
                    fragment.toast = AppComponent.quickToast(AppComponent.this);
                }

                @Override
                public void injectOCRResultPreViewFragment(OCRResultPreViewFragment fragment) {
                }

                @Override
                public void injectPdfMergeFragment(PdfMergeFragment fragment) {
                    fragment.quickToast = AppComponent.quickToast(AppComponent.this);
                }

                @Override
                public void injectUploadDocumentFragment(UploadDocumentFragment fragment) {
                    AppComponent.quickToast(AppComponent.this);
                }

                @Override
                public void injectHomeFragmentNew(HomeFragmentNew fragment) {
                    fragment.liveUser = AppComponent.rcLiveUser(AppComponent.this);
                    AppComponent.quickToast(AppComponent.this);
                }

                @Override
                public void injectQuickTransformResultDecryptionFragment(QuickTransformResultDecryptionFragment fragment) {
                    fragment.quickToast = AppComponent.quickToast(AppComponent.this);
                }

                @Override
                public void injectPdfSplitFragment(PdfSplitFragment fragment) {
                    fragment.quickToast = AppComponent.quickToast(AppComponent.this);
                }

                @Override
                public void injectIdPhotoPreviewFragment(IdPhotoPreviewFragment fragment) {
                    fragment.liveUser = AppComponent.rcLiveUser(AppComponent.this);
                    fragment.idPhotoConfig = AppComponent.idPhotoConfig(AppComponent.this);
                    fragment.quickToast = AppComponent.quickToast(AppComponent.this);
                }

                @Override
                public void injectSearchSpecFragment(SearchSpecFragment fragment) {
                    AppComponent.idPhotoConfig(AppComponent.this);
                }

                @Override
                public void injectRCPdfImagePreViewFragment(RCPdfImagePreViewFragment fragment) {
                    fragment.liveUser = AppComponent.rcLiveUser(AppComponent.this);
                }

                @Override
                public void injectAutoMeasureFragment(AutoMeasureFragment fragment) {
                    AppComponent.rcLiveUser(AppComponent.this);
                }

                @Override
                public void injectTextTranslateFragment(TextTranslateFragment fragment) {
                    fragment.toast = AppComponent.quickToast(AppComponent.this);
                }

                @Override
                public void injectFragment(IdPhotoSpecFragment fragment) {
                    fragment.idPhotoConfig = AppComponent.idPhotoConfig(AppComponent.this);
                    fragment.quickToast = AppComponent.quickToast(AppComponent.this);
                }

                @Override
                public void injectImageCountModelsFragment(ImageCountModelsFragment fragment) {
                    fragment.quickToast = AppComponent.quickToast(AppComponent.this);
                }

                @Override
                public void injectNumberOcrFragment(NumberOcrFragment fragment) {
                    fragment.toast = AppComponent.quickToast(AppComponent.this);
                }

                @Override
                public void injectRCCopyAndMoveRecordFragment(RCCopyAndMoveRecordFragment fragment) {
                    fragment.mToast = AppComponent.quickToast(AppComponent.this);
                }

                @Override
                public void injectRCSettingFragment(RCSettingFragment fragment) {
                    fragment.liveUser = AppComponent.rcLiveUser(AppComponent.this);
                }

                @Override
                public void injectSpecInfoFragment(SpecInfoFragment fragment) {
                    fragment.idPhotoConfig = AppComponent.idPhotoConfig(AppComponent.this);
                }

                @Override
                public void injectMultipleImageOcrFragment(MultipleImageOcrFragment fragment) {
                    fragment.quickToast = AppComponent.quickToast(AppComponent.this);
                }

                @Override
                public void injectQuickTransformResultFragment(QuickTransformResultFragment fragment) {
                    fragment.toast = AppComponent.quickToast(AppComponent.this);
                }

                @Override
                public Set<ViewModelProvider.Factory> fragmentViewModelFactories() {
                    Fragment fragment = this.fragment;
                    // Same Application source as the activity factory and the database.
                    Application application = DatabaseModule.provideApplication(AppComponent.this.appModule);
                    // The activity's providers are used, not a fragment-specific set.
                    Map creatorMap = ActivityCImpl.this.viewModelFactories();
                    // getArguments() may be null, in which case the saved-state factory has no
                    // default arguments.
                    Bundle arguments = fragment.getArguments();
                    // The fragment is the saved-state owner, so view models created through this
                    // factory use the fragment's own saved-state registry.
                    SavedStateViewModelFactory factory = new SavedStateViewModelFactory(application, fragment,
                            arguments);
                    // Returns a one-element immutable set, like the activity version.
                    ViewModelProvider.Factory viewModelFactory = new MapViewModelFactory(fragment, arguments, factory, creatorMap);
                    return Collections.singleton(viewModelFactory);
                }

                @Override
                public void injectQuickTransformFragment(QuickTransformFragment fragment) {
                    fragment.quickToast = AppComponent.quickToast(AppComponent.this);
                }

                @Override
                public void injectPdf2HtmlPreviewFragment(Pdf2HtmlPreviewFragment fragment) {
                    AppComponent.quickToast(AppComponent.this);
                }

                @Override
                public void injectRCSearchPDFFragment(RCSearchPDFFragment fragment) {
                    fragment.quickToast = AppComponent.quickToast(AppComponent.this);
                }

                @Override
                public void injectHomeProfileFragment(HomeProfileFragment fragment) {
                    fragment.liverUser = AppComponent.rcLiveUser(AppComponent.this);
                }

                @Override
                public void injectHomeFilesFragment(HomeFilesFragment fragment) {
                    fragment.liverUser = AppComponent.rcLiveUser(AppComponent.this);
                }

                @Override
                public void inject(OcrTypeDispatchFragment fragment) {
                    fragment.toast = AppComponent.quickToast(AppComponent.this);
                }

                @Override
                public void injectSingleImageConvertFragment(SingleImageConvertFragment fragment) {
                    fragment.quickToast = AppComponent.quickToast(AppComponent.this);
                }

                @Override
                public void injectPdf2ImagePreviewFragment(Pdf2ImagePreviewFragment fragment) {
                    AppComponent.quickToast(AppComponent.this);
                }

                @Override
                public void injectRCTranslationResultFragment(RCTranslationResultFragment fragment) {
                    fragment.toast = AppComponent.quickToast(AppComponent.this);
                }

                @Override
                public void injectFragment(IdPhotoMaskHostFragment fragment) {
                    fragment.toast = AppComponent.quickToast(AppComponent.this);
                    fragment.idPhotoConfig = AppComponent.idPhotoConfig(AppComponent.this);
                }

                @Override
                public void injectImageConvertFragment(ImageConvertFragment fragment) {
                    fragment.quickToast = AppComponent.quickToast(AppComponent.this);
                }

                @Override
                public void injectCreateQRCodeFragment(CreateQRCodeFragment fragment) {
                }

                @Override
                public void injectRCCropTranFragment(RCCropTranFragment fragment) {
                    fragment.liveUser = AppComponent.rcLiveUser(AppComponent.this);
                    fragment.toast = AppComponent.quickToast(AppComponent.this);
                }

                @Override
                public void injectSpecTabFragment(SpecTabFragment fragment) {
                    AppComponent.idPhotoConfig(AppComponent.this);
                }

                @Override
                public void injectModelListFragment(ModelListFragment fragment) {
                    AppComponent.quickToast(AppComponent.this);
                }

                @Override
                public void injectRCIDListFragment(RCIDListFragment fragment) {
                    fragment.toast = AppComponent.quickToast(AppComponent.this);
                }

                @Override
                public void injectAreaMeasurePreviewFragment(AreaMeasurePreviewFragment fragment) {
                    fragment.toast = AppComponent.quickToast(AppComponent.this);
                }

                @Override
                public void injectMainFunctionFragment(MainFunctionFragment fragment) {
                    fragment.quickToast = AppComponent.quickToast(AppComponent.this);
                }

                @Override
                public void injectRCPagesFragment(RCPagesFragment fragment) {
                    AppComponent component = AppComponent.this;
                    // Lazily fills a root-level field from inside the fragment component, so the
                    // cached list outlives this fragment and its activity.
                    Object tmp = component.pageListInstance;
                    if (tmp instanceof Absent) {
                        synchronized (tmp) {
                            tmp = component.pageListInstance;
                            if (tmp instanceof Absent) {
                                // Built by TicketPagesModule from the PageParams module. Unlike
                                // the DAO accessors there is no null check, so a null result would
                                // be stored, would stop matching Absent, and would be returned
                                // from then on.
                                Object pages = TicketPagesModule.getTicketPages(component.appModuleProvider);
                                ScopedProvider.checkCircularDependency(component.pageListInstance, pages);
                                component.pageListInstance = pages;
                                tmp = pages;
                            }
                        }
                    }

                    // Every RCPagesFragment receives this same list object, so changes one
                    // fragment makes to it are seen by the next.
                    fragment.pagesList = (ArrayList) tmp;
                    // The same QuickToast as every other injected screen.
                    fragment.toast = AppComponent.quickToast(AppComponent.this);
                }

                @Override
                public void injectImageCountMaskFragment(ImageCountMaskFragment fragment) {
                    fragment.quickToast = AppComponent.quickToast(AppComponent.this);
                    fragment.toast = AppComponent.quickToast(AppComponent.this);
                }

                @Override
                public void injectOrderCashierFragment(OrderCashierFragment fragment) {
                }

                @Override
                public void injectRCSearchFragment(RCSearchFragment fragment) {
                }

                @Override
                public void injectHost(VipTwoYearFragment fragment) {
                }

                @Override
                public void injectRCCropTicketFragment(RCCropTicketFragment fragment) {
                }

                @Override
                public void injectTicketCropFragment(TicketCropFragment fragment) {
                }

                @Override
                public void injectCheckOcrTextParentFragment(CheckOcrTextParentFragment fragment) {
                }

                @Override
                public void injectRCOcrWordsFragment(RCOcrWordsFragment fragment) {
                }

                @Override
                public void injectEnlargedPhotoPreviewFragment(EnlargedPhotoPreviewFragment fragment) {
                }

                @Override
                public void injectSpecsFragment(SpecsFragment fragment) {
                }

                @Override
                public void injectEnlargedPhotoSetScaleFragment(EnlargedPhotoSetScaleFragment fragment) {
                }

                @Override
                public void injectErasePageResultFragment(ErasePageResultFragment fragment) {
                }

                @Override
                public void injectRCWeChatLoginFragment(RCWeChatLoginFragment fragment) {
                }

                @Override
                public void injectEraseFragment(EraseFragment fragment) {
                }

                @Override
                public void injectPictureProcessingResultPreviewFragment(PictureProcessingResultPreviewFragment fragment) {
                }

                @Override
                public void injectRCEditTicketFragment(RCEditTicketFragment fragment) {
                }

                @Override
                public void injectWaterResultFragment(WaterResultFragment fragment) {
                }

                @Override
                public void injectPdfOcrFragment(PdfOcrFragment fragment) {
                }

                @Override
                public void injectRCPhoneLoginFragment(RCPhoneLoginFragment fragment) {
                }

                @Override
                public void injectScanFragment(ScanFragment fragment) {
                }

                @Override
                public void injectOfdPreviewFragment(OfdPreviewFragment fragment) {
                }

                @Override
                public void injectRCFolderFragment(RCFolderFragment fragment) {
                }

                @Override
                public void injectHistoryLocationFragment(HistoryLocationFragment fragment) {
                }

                @Override
                public void injectCashierBlueForeverFragment(CashierBlueForeverFragment fragment) {
                }

                @Override
                public void injectHiltFragment(VipNewUserFragment fragment) {
                }

                @Override
                public void injectRCPDFPreviewFragment(RCPDFPreviewFragment fragment) {
                }

                @Override
                public void injectTranslateCollectFragment(TranslateCollectFragment fragment) {
                }

                @Override
                public void injectAutoMeasureAreaFragment(AutoMeasureAreaFragment fragment) {
                }

                @Override
                public void injectRCCropImageInnerFragment(RCCropImageInnerFragment fragment) {
                }

                @Override
                public void injectUpgradeVipDialog(UpgradeVipDialog dialog) {
                }

                @Override
                public void injectCropImageFragment(CropImageFragment fragment) {
                }

                @Override
                public void injectRCCreateSignFragment(RCCreateSignFragment fragment) {
                }

                @Override
                public void injectRCV550PuzzleFragment(RCV550PuzzleFragment fragment) {
                }
            }

            /**
             * fragment() must be called before build(). Otherwise the component holds a null
             * fragment.
             */
            public final class FragmentCBuilder implements FragmentComponentBuilder {
                public Fragment fragment;

                public FragmentCBuilder() {
                }

                @Override
                public FragmentCBuilder fragment(Fragment fragment) {
                    // Keeps the last fragment given. The builder can be reused, but each build()
                    // makes a new component.
                    this.fragment = fragment;
                    return this;
                }

                @Override
                public FragmentCImpl build() {
                    // Each build returns a new FragmentCImpl tied to this builder's activity
                    // component.
                    return new FragmentCImpl(fragment);
                }
            }
        }

        /**
         * Collects the activity for a new ActivityCImpl. activity() must come before build().
         */
        public final class ActivityCBuilder implements ActivityComponentBuilder {
            public Activity activity;

            public ActivityCBuilder() {
            }

            @Override
            public ActivityCBuilder activity(Activity activity) {
                // Keeps the last activity given and returns this builder for chaining.
                this.activity = activity;
                return this;
            }

            @Override
            public ActivityCImpl build() {
                // A null activity makes the ActivityCImpl constructor throw NullPointerException.
                return new ActivityCImpl(activity);
            }
        }
    }

    /**
     * Builds retained components for this AppComponent. Because it is an inner class, those
     * components share this component's cached objects.
     */
    public final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {

        public ActivityRetainedComponentBuilder() {
        }

        @Override
        public ActivityRetainedCImpl build() {
            // Returns a new object on each call. Separate builds share nothing except the
            // enclosing AppComponent.
            return new ActivityRetainedCImpl();
        }
    }

}
