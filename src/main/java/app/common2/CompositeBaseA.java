/*
 * Abstract base of a Hilt fragment-scoped component. It implements a long list of per-screen
 * injector, visitor and callback interfaces. Each interface method it overrides, whether named
 * inject, accept, injectFragment, bindDialog or on...Ready, becomes a call to one abstract inject
 * method per fragment or dialog type. A concrete subclass must supply every abstract inject method
 * and both ViewModel factory accessors, and this class keeps no state of its own. The Hilt
 * ViewModel entry point is answered by passing viewModelFactories() to
 * HiltViewModelBridge.factoryFactory, and three overrides for fragments with nothing to fill have
 * empty bodies.
 */
package app.common2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import viewmodel.ViewModelCreator;

import app.cashier.BlueForeverFragmentInjector;
import app.cashier.HiltFragmentHostInjector;
import app.cashier.HiltFragmentInjector;
import app.cashier.OrderCashierFragmentInjector;

import app.ui.dialog.VipDialogCallback;

import app.measure2.AreaPreviewCallback;
import app.measure2.AutoAreaCallback;
import app.measure2.AutoMeasureFragmentInjector;

import app.home.HomeFilesCallback;
import app.home.HomeFragmentNewCallback;
import app.home.HomeProfileCallback;
import app.home.HomeToolsCallback;
import app.home.MainFragmentCallback;

import app.hilt.fragment.FragmentInjectorOne;
import app.hilt.fragment.FragmentInjectorTwo;
import app.hilt.fragment.IdPhotoPreviewFragmentInjector;
import app.hilt.fragment.MakeIdPhotoFragmentInjector;
import app.hilt.fragment.SearchSpecFragmentInjector;
import app.hilt.fragment.SpecInfoFragmentInjector;
import app.hilt.fragment.SpecTabFragmentInjector;
import app.hilt.fragment.SpecsFragmentInjector;

import app.ocr.check.OcrTextParentFragmentInjector;

import picture.fragment.hilt.EnlargedPhotoPreviewInjector;
import picture.fragment.hilt.EnlargedPhotoSetScaleInjector;
import picture.fragment.hilt.PictureResultPreviewInjector;

import app.scancount.ImageCountMaskFragmentInjector;
import app.scancount.ImageCountModelsFragmentInjector;
import app.scancount.ImageCountPreviewFragmentInjector;
import app.scancount.ModelListFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.ui.hilt.ActivityInjector;
import app.ui.hilt.CopyAndMoveRecordVisitor;
import app.ui.hilt.CreateSignVisitor;
import app.ui.hilt.CropImageFragmentInjector;
import app.ui.hilt.CropImageInnerVisitor;
import app.ui.hilt.CropMoreFragmentInjector;
import app.ui.hilt.CropOneFragmentInjector;
import app.ui.hilt.CropTicketVisitor;
import app.ui.hilt.CropTranVisitor;
import app.ui.hilt.EditTicketVisitor;
import app.ui.hilt.EraseFragmentInjector;
import app.ui.hilt.ErasePageResultFragmentInjector;
import app.ui.hilt.FolderVisitor;
import app.ui.hilt.HistoryLocationFragmentInjector;
import app.ui.hilt.IdListComponent;
import app.ui.hilt.ImageConvertFragmentInjector;
import app.ui.hilt.MainFunctionFragmentInjector;
import app.ui.hilt.MultipleImageOcrFragmentInjector;
import app.ui.hilt.NumberOcrFragmentInjector;
import app.ui.hilt.OcResultContinueComponent;
import app.ui.hilt.OcrResultPreviewInjector;
import app.ui.hilt.OcrWordsVisitor;
import app.ui.hilt.OfdPreviewVisitor;
import app.ui.hilt.PagesComponent;
import app.ui.hilt.PdfImagePreviewComponent;
import app.ui.hilt.PdfOcrFragmentInjector;
import app.ui.hilt.PdfPreviewComponent;
import app.ui.hilt.Pdf2HtmlPreviewFragmentInjector;
import app.ui.hilt.Pdf2ImagePreviewFragmentInjector;
import app.ui.hilt.PhoneLoginFragmentVisitor;
import app.ui.hilt.QuickTransformFragmentInjector;
import app.ui.hilt.QuickTransformResultDecryptionFragmentInjector;
import app.ui.hilt.QuickTransformResultFragmentInjector;
import app.ui.hilt.RCSearchFragmentVisitor;
import app.ui.hilt.RCSearchPDFFragmentVisitor;
import app.ui.hilt.RCSetSignVisitor;
import app.ui.hilt.RCSettingVisitor;
import app.ui.hilt.RCTranslationResultVisitor;
import app.ui.hilt.RCV550PuzzleVisitor;
import app.ui.hilt.ScanFragmentInjector;
import app.ui.hilt.ShareFragmentInjector;
import app.ui.hilt.SingleImageConvertInjector;
import app.ui.hilt.TbsFragmentVisitor;
import app.ui.hilt.TextTranslateVisitor;
import app.ui.hilt.Ticket3000Injector;
import app.ui.hilt.TicketCropVisitor;
import app.ui.hilt.TranslateCollectVisitor;
import app.ui.hilt.UploadDocumentVisitor;
import app.ui.hilt.WaterResultInjector;
import app.ui.hilt.WeChatLoginInjector;

import fragment.CreateQRCodeFragmentInjector;

import app.ui.hilt.Hilt_RcTicket3000Fragment_GeneratedInjector;
import app.ui.hilt.Hilt_TbsFragment_GeneratedInjector;
import app.ui.hilt.Hilt_TextTranslateFragment_GeneratedInjector;
import app.ui.hilt.Hilt_TicketCropFragment_GeneratedInjector;
import app.ui.hilt.Hilt_TranslateCollectFragment_GeneratedInjector;
import app.ui.hilt.Hilt_UploadDocumentFragment_GeneratedInjector;
import app.ui.hilt.Hilt_WaterResultFragment_GeneratedInjector;
import app.ui.hilt.SingleImageConvertVisitor;
import app.ui.hilt.SearchComponent;
import app.ui.hilt.SearchPdfComponent;
import app.ui.hilt.SetSignComponent;
import app.ui.hilt.SettingComponent;
import app.ui.hilt.TranslationResultComponent;

import dagger.hilt.internal.GeneratedComponent;
import com.zaltevio.recognize.ui.activity.qrcode.CreateQRCodeFragment;
import com.zaltevio.recognize.ui.dialog.UpgradeVipDialog;
import com.zaltevio.recognize.ui.fragment.CropImageFragment;
import com.zaltevio.recognize.ui.fragment.CropMoreFragment;
import com.zaltevio.recognize.ui.fragment.EraseFragment;
import com.zaltevio.recognize.ui.fragment.ErasePageResultFragment;
import com.zaltevio.recognize.ui.fragment.ImageConvertFragment;
import com.zaltevio.recognize.ui.fragment.MainFunctionFragment;
import com.zaltevio.recognize.ui.fragment.MultipleImageOcrFragment;
import com.zaltevio.recognize.ui.fragment.NumberOcrFragment;
import com.zaltevio.recognize.ui.fragment.OCRResultPreViewFragment;
import com.zaltevio.recognize.ui.fragment.Pdf2HtmlPreviewFragment;
import com.zaltevio.recognize.ui.fragment.Pdf2ImagePreviewFragment;
import com.zaltevio.recognize.ui.fragment.PdfOcrFragment;
import com.zaltevio.recognize.ui.fragment.QuickTransformFragment;
import com.zaltevio.recognize.ui.fragment.QuickTransformResultFragment;
import com.zaltevio.recognize.ui.fragment.RCPhoneLoginFragment;
import com.zaltevio.recognize.ui.fragment.RCSearchFragment;
import com.zaltevio.recognize.ui.fragment.RCSearchPDFFragment;
import com.zaltevio.recognize.ui.fragment.RCSetSignFragment;
import com.zaltevio.recognize.ui.fragment.RCSettingFragment;
import com.zaltevio.recognize.ui.fragment.RCTranslationResultFragment;
import com.zaltevio.recognize.ui.fragment.RCV550PuzzleFragment;
import com.zaltevio.recognize.ui.fragment.RCWeChatLoginFragment;
import com.zaltevio.recognize.ui.fragment.RcTicket3000Fragment;
import com.zaltevio.recognize.ui.fragment.ShareFragment;
import com.zaltevio.recognize.ui.fragment.SingleImageConvertFragment;
import com.zaltevio.recognize.ui.fragment.TbsFragment;
import com.zaltevio.recognize.ui.fragment.TextTranslateFragment;
import com.zaltevio.recognize.ui.fragment.TicketCropFragment;
import com.zaltevio.recognize.ui.fragment.TranslateCollectFragment;
import com.zaltevio.recognize.ui.fragment.UploadDocumentFragment;
import com.zaltevio.recognize.ui.fragment.WaterResultFragment;
import com.zaltevio.recognize.ui.fragment.area.AreaMeasurePreviewFragment;
import com.zaltevio.recognize.ui.fragment.area.AutoMeasureAreaFragment;
import com.zaltevio.recognize.ui.fragment.area.AutoMeasureFragment;
import com.zaltevio.recognize.ui.fragment.cashier.CashierBlueForeverFragment;
import com.zaltevio.recognize.ui.fragment.home.HomeFilesFragment;
import com.zaltevio.recognize.ui.fragment.home.HomeFragmentNew;
import com.zaltevio.recognize.ui.fragment.home.HomeProfileFragment;
import com.zaltevio.recognize.ui.fragment.home.HomeToolsFragment;
import com.zaltevio.recognize.ui.fragment.home.MainFragment;
import com.zaltevio.recognize.ui.fragment.ocr.CheckOcrTextParentFragment;
import com.zaltevio.recognize.ui.fragment.picture.EnlargedPhotoPreviewFragment;
import com.zaltevio.recognize.ui.fragment.picture.EnlargedPhotoSetScaleFragment;
import com.zaltevio.recognize.ui.fragment.picture.PictureProcessingResultPreviewFragment;

import app.cashier.VipNewUserFragment;
import app.cashier.VipTwoYearFragment;
import app.ui.hilt.OcrTypeDispatchFragment;
import com.zaltevio.recognize.ui.fragment.pdf.PdfMergeFragment;
import com.zaltevio.recognize.ui.fragment.pdf.PdfSplitFragment;
import split.PdfSplitFragmentInjector;
import ui.PdfMergeFragmentInjector;

/**
 * Base class implementing the fragment-level injector interfaces.
 */
public abstract class CompositeBaseA implements
        CreateQRCodeFragmentInjector,
        VipDialogCallback,
        CropImageFragmentInjector,
        CropMoreFragmentInjector,
        CropOneFragmentInjector,
        EraseFragmentInjector,
        ErasePageResultFragmentInjector,
        ActivityInjector,
        HistoryLocationFragmentInjector,
        ImageConvertFragmentInjector,
        MainFunctionFragmentInjector,
        MultipleImageOcrFragmentInjector,
        NumberOcrFragmentInjector,
        OcrResultPreviewInjector,
        OfdPreviewVisitor,
        Pdf2HtmlPreviewFragmentInjector,
        PdfMergeFragmentInjector,
        PdfSplitFragmentInjector,
        Pdf2ImagePreviewFragmentInjector,
        PdfOcrFragmentInjector,
        QuickTransformFragmentInjector,
        QuickTransformResultDecryptionFragmentInjector,
        QuickTransformResultFragmentInjector,
        CopyAndMoveRecordVisitor,
        CreateSignVisitor,
        CropImageInnerVisitor,
        CropTicketVisitor,
        CropTranVisitor,
        EditTicketVisitor,
        FolderVisitor,
        IdListComponent,
        OcResultContinueComponent,
        OcrWordsVisitor,
        PdfPreviewComponent,
        PagesComponent,
        PdfImagePreviewComponent,
        PhoneLoginFragmentVisitor,
        RCSearchFragmentVisitor,
        RCSearchPDFFragmentVisitor,
        RCSetSignVisitor,
        RCSettingVisitor,
        RCTranslationResultVisitor,
        RCV550PuzzleVisitor,
        WeChatLoginInjector,
        Ticket3000Injector,
        ScanFragmentInjector,
        ShareFragmentInjector,
        SingleImageConvertInjector,
        TbsFragmentVisitor,
        TextTranslateVisitor,
        TicketCropVisitor,
        TranslateCollectVisitor,
        UploadDocumentVisitor,
        WaterResultInjector,
        AreaPreviewCallback, AutoAreaCallback, AutoMeasureFragmentInjector,
        BlueForeverFragmentInjector,
        HiltFragmentInjector,
        HiltFragmentHostInjector,
        OrderCashierFragmentInjector,
        HomeFilesCallback,
        HomeFragmentNewCallback,
        HomeProfileCallback,
        HomeToolsCallback,
        MainFragmentCallback,
        FragmentInjectorTwo,
        FragmentInjectorOne,
        IdPhotoPreviewFragmentInjector,
        MakeIdPhotoFragmentInjector,
        SearchSpecFragmentInjector,
        SpecInfoFragmentInjector,
        SpecTabFragmentInjector,
        SpecsFragmentInjector,
        OcrTextParentFragmentInjector,
        Hilt_RcTicket3000Fragment_GeneratedInjector,
        Hilt_TbsFragment_GeneratedInjector,
        Hilt_TextTranslateFragment_GeneratedInjector,
        Hilt_TicketCropFragment_GeneratedInjector,
        Hilt_TranslateCollectFragment_GeneratedInjector,
        Hilt_UploadDocumentFragment_GeneratedInjector,
        Hilt_WaterResultFragment_GeneratedInjector,
        SingleImageConvertVisitor,
        SearchComponent,
        SearchPdfComponent,
        SetSignComponent,
        SettingComponent,
        TranslationResultComponent,
        EnlargedPhotoPreviewInjector,
        PictureResultPreviewInjector,
        EnlargedPhotoSetScaleInjector,
        ImageCountMaskFragmentInjector,
        ImageCountModelsFragmentInjector,
        ImageCountPreviewFragmentInjector,
        ModelListFragmentInjector,
        FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent {
    /** The ViewModel creators of the activity component this fragment component belongs to. */
    public abstract Map<String, Provider<ViewModelCreator<? extends ViewModel>>> viewModelFactories();

    /** The older entry-point shape the component still implements (one MapViewModelFactory over viewModelFactories()). */
    public abstract Set<ViewModelProvider.Factory> fragmentViewModelFactories();

    // Built from the map accessor, not from fragmentViewModelFactories(). Nothing is cached in
    // this class, so viewModelFactories() and the bridge are called again on every request.
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // CompositeBaseC makes the same call for the activity component, so both scopes share one
        // path through HiltViewModelBridge; a change to the bridge affects both.
        return HiltViewModelBridge.factoryFactory(viewModelFactories());
    }

    // Adapter between two names: callers see injectBlueForeverFragment, but the fragment class is
    // CashierBlueForeverFragment and the work is done by injectCashierBlueForeverFragment in the
    // concrete subclass.
    @Override
    public void injectBlueForeverFragment(CashierBlueForeverFragment fragment) {
        injectCashierBlueForeverFragment(fragment);
    }

    // Target of injectBlueForeverFragment above; renaming either side breaks the link between the
    // interface method and the component.
    public abstract void injectCashierBlueForeverFragment(CashierBlueForeverFragment fragment);

    // The only dialog routed in this class. The UpgradeVipDialog is passed unchanged with no null
    // check, so what happens on null is up to the subclass's injectUpgradeVipDialog.
    @Override
    public void bindDialog(UpgradeVipDialog dialog) {
        injectUpgradeVipDialog(dialog);
    }

    public abstract void injectUpgradeVipDialog(UpgradeVipDialog dialog);

    // Despite the callback-style name this does no UI work; it only forwards the preview fragment
    // to its abstract inject method.
    @Override
    public void onAreaPreviewReady(AreaMeasurePreviewFragment fragment) {
        injectAreaMeasurePreviewFragment(fragment);
    }

    public abstract void injectAreaMeasurePreviewFragment(AreaMeasurePreviewFragment fragment);

    // AutoMeasureAreaFragment and AutoMeasureFragment take separate methods and separate abstract
    // injectors, so each type must be routed on its own.
    @Override
    public void onAutoAreaReady(AutoMeasureAreaFragment fragment) {
        injectAutoMeasureAreaFragment(fragment);
    }

    public abstract void injectAutoMeasureAreaFragment(AutoMeasureAreaFragment fragment);

    // The on...Ready name and the inject name differ, so a text search for one will not find the
    // other.
    @Override
    public void onAutoMeasureReady(AutoMeasureFragment fragment) {
        injectAutoMeasureFragment(fragment);
    }

    public abstract void injectAutoMeasureFragment(AutoMeasureFragment fragment);

    // This and the next four home callbacks share one shape: on<Type>Ready(fragment) forwards to
    // inject<Type>, with nothing in between.
    @Override
    public void onHomeFilesReady(HomeFilesFragment fragment) {
        injectHomeFilesFragment(fragment);
    }

    public abstract void injectHomeFilesFragment(HomeFilesFragment fragment);

    // The injector is named injectHomeFragmentNew, with no extra Fragment suffix, matching the
    // class name HomeFragmentNew.
    @Override
    public void onHomeFragmentNewReady(HomeFragmentNew fragment) {
        injectHomeFragmentNew(fragment);
    }

    public abstract void injectHomeFragmentNew(HomeFragmentNew fragment);

    // Forwards unchanged; whatever the subclass's injectHomeProfileFragment does is the whole
    // effect of this call.
    @Override
    public void onHomeProfileReady(HomeProfileFragment fragment) {
        injectHomeProfileFragment(fragment);
    }

    public abstract void injectHomeProfileFragment(HomeProfileFragment fragment);

    // A new home tab would need its own callback override here plus a matching abstract inject
    // method for the subclass to fill.
    @Override
    public void onHomeToolsReady(HomeToolsFragment fragment) {
        injectHomeToolsFragment(fragment);
    }

    public abstract void injectHomeToolsFragment(HomeToolsFragment fragment);

    // Last of the on...Ready group; unlike the others, the class name has no Home prefix.
    @Override
    public void onMainFragmentReady(MainFragment fragment) {
        injectMainFragment(fragment);
    }

    public abstract void injectMainFragment(MainFragment fragment);

    // First of four injectFragment overloads. Java picks among them by the argument's declared
    // type at compile time, so a caller holding only a plain Fragment reference cannot reach any
    // of them.
    @Override
    public void injectFragment(CheckOcrTextParentFragment fragment) {
        injectCheckOcrTextParentFragment(fragment);
    }

    public abstract void injectCheckOcrTextParentFragment(CheckOcrTextParentFragment fragment);

    // Separate from the set-scale overload below, so each picture fragment must be passed as its
    // own type to reach the right injector.
    @Override
    public void injectFragment(EnlargedPhotoPreviewFragment fragment) {
        injectEnlargedPhotoPreviewFragment(fragment);
    }

    public abstract void injectEnlargedPhotoPreviewFragment(EnlargedPhotoPreviewFragment fragment);

    // Forwards EnlargedPhotoSetScaleFragment to its own abstract injector.
    @Override
    public void injectFragment(EnlargedPhotoSetScaleFragment fragment) {
        injectEnlargedPhotoSetScaleFragment(fragment);
    }

    public abstract void injectEnlargedPhotoSetScaleFragment(EnlargedPhotoSetScaleFragment fragment);

    // Shares the injectFragment name, but its abstract target spells out the full class name,
    // PictureProcessingResultPreviewFragment.
    @Override
    public void injectFragment(PictureProcessingResultPreviewFragment fragment) {
        injectPictureProcessingResultPreviewFragment(fragment);
    }

    public abstract void injectPictureProcessingResultPreviewFragment(PictureProcessingResultPreviewFragment fragment);

    // Start of the inject(...) overload group; as with injectFragment, the overload is fixed at
    // compile time from the argument's declared type.
    @Override
    public void inject(CropImageFragment fragment) {
        injectCropImageFragment(fragment);
    }

    public abstract void injectCropImageFragment(CropImageFragment fragment);

    // CropMoreFragment gets its own overload and abstract injector, separate from
    // CropImageFragment's.
    @Override
    public void inject(CropMoreFragment fragment) {
        injectCropMoreFragment(fragment);
    }

    public abstract void injectCropMoreFragment(CropMoreFragment fragment);

    // EraseFragment and ErasePageResultFragment route to separate abstract methods.
    @Override
    public void inject(EraseFragment fragment) {
        injectEraseFragment(fragment);
    }

    public abstract void injectEraseFragment(EraseFragment fragment);

    // No shared state links this call to the EraseFragment call above; each fragment is handled on
    // its own.
    @Override
    public void inject(ErasePageResultFragment fragment) {
        injectErasePageResultFragment(fragment);
    }

    public abstract void injectErasePageResultFragment(ErasePageResultFragment fragment);

    // SingleImageConvertFragment further down has its own overload; this one takes only
    // ImageConvertFragment.
    @Override
    public void inject(ImageConvertFragment fragment) {
        injectImageConvertFragment(fragment);
    }

    public abstract void injectImageConvertFragment(ImageConvertFragment fragment);

    // Only the fragment is handled here; MainFunctionActivity goes through CompositeBaseC's
    // activity-level component.
    @Override
    public void inject(MainFunctionFragment fragment) {
        injectMainFunctionFragment(fragment);
    }

    public abstract void injectMainFunctionFragment(MainFunctionFragment fragment);

    // Like every overload here, it returns nothing and reports no failure of its own; any error
    // comes from the subclass's injector.
    @Override
    public void inject(MultipleImageOcrFragment fragment) {
        injectMultipleImageOcrFragment(fragment);
    }

    public abstract void injectMultipleImageOcrFragment(MultipleImageOcrFragment fragment);

    // Forwards NumberOcrFragment unchanged.
    @Override
    public void inject(NumberOcrFragment fragment) {
        injectNumberOcrFragment(fragment);
    }

    public abstract void injectNumberOcrFragment(NumberOcrFragment fragment);

    // The abstract name keeps the class's own capitalisation, injectOCRResultPreViewFragment,
    // which an implementation must match exactly.
    @Override
    public void inject(OCRResultPreViewFragment fragment) {
        injectOCRResultPreViewFragment(fragment);
    }

    public abstract void injectOCRResultPreViewFragment(OCRResultPreViewFragment fragment);

    // Forwards PdfOcrFragment unchanged.
    @Override
    public void inject(PdfOcrFragment fragment) {
        injectPdfOcrFragment(fragment);
    }

    public abstract void injectPdfOcrFragment(PdfOcrFragment fragment);

    // The HTML and image PDF preview fragments are separate overloads with separate abstract
    // injectors.
    @Override
    public void inject(Pdf2HtmlPreviewFragment fragment) {
        injectPdf2HtmlPreviewFragment(fragment);
    }

    public abstract void injectPdf2HtmlPreviewFragment(Pdf2HtmlPreviewFragment fragment);

    // Image-preview counterpart of the overload above.
    @Override
    public void inject(Pdf2ImagePreviewFragment fragment) {
        injectPdf2ImagePreviewFragment(fragment);
    }

    public abstract void injectPdf2ImagePreviewFragment(Pdf2ImagePreviewFragment fragment);

    // First accept(...) overload. The visitor-style interfaces use the name accept, yet the call
    // still only forwards to an abstract inject method.
    @Override
    public void accept(RCPhoneLoginFragment fragment) {
        injectRCPhoneLoginFragment(fragment);
    }

    public abstract void injectRCPhoneLoginFragment(RCPhoneLoginFragment fragment);

    // QuickTransformFragment and its result fragment below use separate overloads.
    @Override
    public void inject(QuickTransformFragment fragment) {
        injectQuickTransformFragment(fragment);
    }

    public abstract void injectQuickTransformFragment(QuickTransformFragment fragment);

    // Forwards QuickTransformResultFragment to its abstract injector.
    @Override
    public void inject(QuickTransformResultFragment fragment) {
        injectQuickTransformResultFragment(fragment);
    }

    public abstract void injectQuickTransformResultFragment(QuickTransformResultFragment fragment);

    // General search and PDF search are distinct accept overloads with distinct targets.
    @Override
    public void accept(RCSearchFragment fragment) {
        injectRCSearchFragment(fragment);
    }

    public abstract void injectRCSearchFragment(RCSearchFragment fragment);

    // PDF search counterpart of the accept above.
    @Override
    public void accept(RCSearchPDFFragment fragment) {
        injectRCSearchPDFFragment(fragment);
    }

    public abstract void injectRCSearchPDFFragment(RCSearchPDFFragment fragment);

    // RCSetSignFragment arrives through accept and is forwarded unchanged.
    @Override
    public void accept(RCSetSignFragment fragment) {
        injectRCSetSignFragment(fragment);
    }

    public abstract void injectRCSetSignFragment(RCSetSignFragment fragment);

    // RCSettingFragment arrives through accept and is forwarded unchanged.
    @Override
    public void accept(RCSettingFragment fragment) {
        injectRCSettingFragment(fragment);
    }

    public abstract void injectRCSettingFragment(RCSettingFragment fragment);

    // RCTranslationResultFragment arrives through accept.
    @Override
    public void accept(RCTranslationResultFragment fragment) {
        injectRCTranslationResultFragment(fragment);
    }

    public abstract void injectRCTranslationResultFragment(RCTranslationResultFragment fragment);

    // RCV550PuzzleFragment arrives through accept.
    @Override
    public void accept(RCV550PuzzleFragment fragment) {
        injectRCV550PuzzleFragment(fragment);
    }

    public abstract void injectRCV550PuzzleFragment(RCV550PuzzleFragment fragment);

    // Only the fragment is handled here; ShareActivity is routed in CompositeBaseC.
    @Override
    public void inject(ShareFragment fragment) {
        injectShareFragment(fragment);
    }

    public abstract void injectShareFragment(ShareFragment fragment);

    // Forwards SingleImageConvertFragment unchanged.
    @Override
    public void inject(SingleImageConvertFragment fragment) {
        injectSingleImageConvertFragment(fragment);
    }

    public abstract void injectSingleImageConvertFragment(SingleImageConvertFragment fragment);

    // TbsFragment arrives through accept.
    @Override
    public void accept(TbsFragment fragment) {
        injectTbsFragment(fragment);
    }

    public abstract void injectTbsFragment(TbsFragment fragment);

    // TextTranslateFragment arrives through accept.
    @Override
    public void accept(TextTranslateFragment fragment) {
        injectTextTranslateFragment(fragment);
    }

    public abstract void injectTextTranslateFragment(TextTranslateFragment fragment);

    // The class is RcTicket3000Fragment, with a lower-case c, and it uses inject, unlike the
    // RC-prefixed classes that use accept.
    @Override
    public void inject(RcTicket3000Fragment fragment) {
        injectRcTicket3000Fragment(fragment);
    }

    public abstract void injectRcTicket3000Fragment(RcTicket3000Fragment fragment);

    // The activity of a similar name, RCTicketCropActivity, is routed in CompositeBaseC.
    @Override
    public void accept(TicketCropFragment fragment) {
        injectTicketCropFragment(fragment);
    }

    public abstract void injectTicketCropFragment(TicketCropFragment fragment);

    // TranslateCollectFragment arrives through accept.
    @Override
    public void accept(TranslateCollectFragment fragment) {
        injectTranslateCollectFragment(fragment);
    }

    public abstract void injectTranslateCollectFragment(TranslateCollectFragment fragment);

    // UploadDocumentFragment arrives through accept.
    @Override
    public void accept(UploadDocumentFragment fragment) {
        injectUploadDocumentFragment(fragment);
    }

    public abstract void injectUploadDocumentFragment(UploadDocumentFragment fragment);

    // WaterResultFragment uses inject.
    @Override
    public void inject(WaterResultFragment fragment) {
        injectWaterResultFragment(fragment);
    }

    public abstract void injectWaterResultFragment(WaterResultFragment fragment);

    // The WeChat login fragment uses inject while the phone login fragment uses accept; each
    // forwards to its own abstract method.
    @Override
    public void inject(RCWeChatLoginFragment fragment) {
        injectRCWeChatLoginFragment(fragment);
    }

    public abstract void injectRCWeChatLoginFragment(RCWeChatLoginFragment fragment);

    // Last injectFragment overload, for CreateQRCodeFragment.
    @Override
    public void injectFragment(CreateQRCodeFragment fragment) {
        injectCreateQRCodeFragment(fragment);
    }

    public abstract void injectCreateQRCodeFragment(CreateQRCodeFragment fragment);

    /** VipTwoYearFragment and VipNewUserFragment have no injected members; AppComponent fills OcrTypeDispatchFragment's toast. */
    @Override
    public void injectHost(VipTwoYearFragment fragment) {
    }

    // The empty body sets nothing on the fragment, so an injected field added to
    // VipNewUserFragment would need code here or in a subclass override.
    @Override
    public void injectHiltFragment(VipNewUserFragment fragment) {
    }

    // Also a no-op: no field of OcrTypeDispatchFragment is set by this method.
    @Override
    public void inject(OcrTypeDispatchFragment fragment) {
    }

    /** Fragments whose bases call no injector interface; the component still fills them. */
    public abstract void injectPdfMergeFragment(PdfMergeFragment fragment);

    // No override in this class calls this method or injectPdfMergeFragment, but a concrete
    // subclass must still implement both before it can be instantiated.
    public abstract void injectPdfSplitFragment(PdfSplitFragment fragment);
}
