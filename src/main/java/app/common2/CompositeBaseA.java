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
import app.measure2.AutoMeasureCallback2;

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
        AreaPreviewCallback, AutoAreaCallback, AutoMeasureCallback2,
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

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return HiltViewModelBridge.factoryFactory(viewModelFactories());
    }
}
