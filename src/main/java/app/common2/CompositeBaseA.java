package app.common2;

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

import o0O0OoO0.OooO0OO_2;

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
import app.ui.hilt.IdListVisitor;
import app.ui.hilt.ImageConvertFragmentInjector;
import app.ui.hilt.MainFunctionFragmentInjector;
import app.ui.hilt.MultipleImageOcrFragmentInjector;
import app.ui.hilt.NumberOcrFragmentInjector;
import app.ui.hilt.OcResultContinueVisitor;
import app.ui.hilt.OcrResultPreviewInjector;
import app.ui.hilt.OcrWordsVisitor;
import app.ui.hilt.OfdPreviewVisitor;
import app.ui.hilt.PagesVisitor;
import app.ui.hilt.PdfImagePreviewVisitor;
import app.ui.hilt.PdfOcrFragmentInjector;
import app.ui.hilt.PdfPreviewVisitor;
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

import cache.CacheConfig;
import cache.CacheHelper;

import o0O0OoOo.OooOo_2;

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
        IdListVisitor,
        OcResultContinueVisitor,
        OcrWordsVisitor,
        PdfPreviewVisitor,
        PagesVisitor,
        PdfImagePreviewVisitor,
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
        CacheHelper, CacheConfig,
        EnlargedPhotoPreviewInjector,
        PictureResultPreviewInjector,
        EnlargedPhotoSetScaleInjector,
        ImageCountMaskFragmentInjector,
        ImageCountModelsFragmentInjector,
        ImageCountPreviewFragmentInjector,
        ModelListFragmentInjector,
        OooO0OO_2.OooO0O0_2,
        OooOo_2 {
}
