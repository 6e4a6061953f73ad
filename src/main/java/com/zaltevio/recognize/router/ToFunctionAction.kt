/*
 * Turns a tapped home-menu entry into the matching screen, picker, event or permission flow.
 * ToFunctionAction is a no-argument callback that holds a HomeMenu and the host activity. Calling
 * it first checks whether the menu carries an OCR type: entries without one are dispatched by
 * their numeric id, and entries with one are dispatched by the type. Each branch either builds a
 * route with extras and navigates from the activity, opens a picker with a follow-up action
 * object, posts an event, or checks permissions before running a success callback. Types that no
 * branch names fall through to RouterUtils.startOcrWithPermission.
 */
package com.zaltevio.recognize.router

import android.content.pm.PackageManager
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.hd.trans.ui.activity.SimulHomeActivity
import com.hd.trans.ui.activity.VoiceHomeActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zaltevio.recognize.R
import com.zaltevio.recognize.global.Config
import com.zaltevio.recognize.model.bean.CETSpecInfo
import com.zaltevio.recognize.model.bean.HomeMenu
import com.zaltevio.recognize.model.bean.OneInchSpecInfo
import com.zaltevio.recognize.model.bean.RCEvent
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.ResumeSpecInfo
import com.zaltevio.recognize.model.bean.TwoInchSpecInfo
import com.zaltevio.recognize.ui.listener.TranslateLimitListener
import com.zaltevio.recognize.utils.PermissionDescriptionAction
import com.zaltevio.recognize.utils.PermissionHelper
import app.common3.EventTracker
import app.common3.OcrTextConstants
import app.common3.OcrTextConstants as PayEntrance
import app.ui.dialog.PermissionPopup
import app.settings.SettingsStore
import app.util.FontUtils

/**
 * Implements Function0<Unit> so it can be passed wherever a plain callback is expected. Both
 * fields are fixed at construction, so an instance always routes the same menu from the same
 * activity.
 */
class ToFunctionAction(
    private val homeMenu: HomeMenu,
    private val activity: AppCompatActivity
) :  Function0<Unit> {

    /**
     * Returns only Unit; every effect is a navigation, picker, event or permission prompt started
     * on activity. A null ocrType selects the id table and a non-null one selects the type table,
     * and at most one branch runs per call.
     */
    public override fun invoke() {
        // Reading the type into a local lets the compiler treat it as non-null in the else branch
        // below.
        val ocrType = homeMenu.ocrType
        if (ocrType == null) {
            // Menus without an OCR type are identified by their view id.
            val menuId = homeMenu.id
            // Ids are matched as plain integers, with raw literals mixed among R.id constants. An
            // id that matches no branch does nothing, because this when has no else.
            when (menuId) {
                // The idPhotoSpecs branches differ only in the paramOne integer they pass: 0 here,
                // then 1, 2 and 3 in the branches further down.
                2131296907 -> {
                    FontUtils.navigateToFragment("/app/idPhotoSpecs").withInt("paramOne", 0).navigation(
                        activity
                    )
                }

                // Opens photo selection with 30 as the second argument, checkMode 2 and album
                // selection on. The chosen photos go to ExportImageForScanAction, which is built
                // with the same activity.
                2131296908 -> {
                    RouterUtils.requestPhotoSelection(
                        activity,
                        30,
                        checkMode = 2,
                        isSelectPhotoAlbum = true,
                        func = ExportImageForScanAction(activity)
                    )
                }

                // All of these entries open the same kitOrRecommendApp route. The only thing that
                // differs between them is the HomeMenu passed under the homeMenu key.
                R.id.qrCordTools, 2131296918, R.id.countTools, R.id.repairTools, R.id.measureTools, R.id.pdfTool, R.id.scanTools, R.id.homeTransTools, R.id.imageTools, R.id.audioToText, R.id.identificationPhotoTool -> FontUtils.navigateToFragment(
                    "/app/kitOrRecommendApp"
                ).withParcelable("homeMenu", this.homeMenu).navigation(activity)

                2131296920 -> {
                    // This entry posts an event instead of navigating: a Home2Tools object goes
                    // out on the KEY_TO_TOOLS channel, and only observers of that key react to it.
                    LiveEventBus.get<RCEvent.Home2Tools>("KEY_TO_TOOLS").post(RCEvent.Home2Tools)
                }

                // This branch and the next three each start from an empty ArrayList. They differ
                // only in the picker method called and the follow-up action class that receives
                // the selection.
                2131296924 -> {
                    RouterUtils.pickHeicImages(
                        activity,
                        ArrayList(),
                        ToFunctionBatchConvertThreeAction(activity)
                    )
                }

                2131296934 -> {
                    RouterUtils.pickJpegImages(
                        activity,
                        ArrayList(),
                        ToFunctionBatchConvertTwoAction(activity)
                    )
                }

                2131296993 -> {
                    RouterUtils.pickPngImages(
                        activity,
                        ArrayList(),
                        ToFunctionBatchConvertOneAction(activity)
                    )
                }

                2131296998 -> {
                    RouterUtils.pickRawImagesAlt(
                        activity,
                        ArrayList(),
                        ToFunctionSingleConvertFourAction(activity)
                    )
                }

                // Three entries share one picker call with RouterUtils defaults. The callback gets
                // this.homeMenu along with the activity, and that is the only way these entries
                // are told apart once picking ends.
                2131297014, R.id.menuExportImage2Word, R.id.menuExportImage2Excel -> {
                    RouterUtils.pickRawImagesWithDefaults(
                        activity,
                        callback = ToFunctionHomeMenuConvertFiveAction(activity, this.homeMenu)
                    )
                }

                // Uses the same picker as the branch above, but with type = 1 and a different
                // callback class, which is again given homeMenu.
                R.id.menuExportImage2bjt, 2131297020 -> {
                    RouterUtils.pickRawImagesWithDefaults(
                        activity,
                        type = 1,
                        callback = ToFunctionHomeMenuSingleSixAction(activity, this.homeMenu)
                    )
                }

                2131296928 -> {
                    FontUtils.navigateToFragment("/app/idPhotoSpecs").withInt("paramOne", 1).navigation(
                        activity
                    )
                }

                2131296933 -> {
                    // The specInfo branches pass one of four spec values under paramOne:
                    // ResumeSpecInfo here, then TwoInchSpecInfo, OneInchSpecInfo and CETSpecInfo.
                    // Each is referenced without construction, so each is a single object value.
                    FontUtils.navigateToFragment("/app/specInfo")
                        .withParcelable("paramOne", ResumeSpecInfo)
                        .navigation(activity)
                }

                2131296937 -> {
                    FontUtils.navigateToFragment("/app/idPhotoSpecs").withInt("paramOne", 2).navigation(
                        activity
                    )
                }

                2131296938 -> {
                    FontUtils.navigateToFragment("/app/specInfo")
                        .withParcelable("paramOne", TwoInchSpecInfo)
                        .navigation(activity)
                }

                2131296997 -> {
                    FontUtils.navigateToFragment("/app/idPhotoSpecs").withInt("paramOne", 3).navigation(
                        activity
                    )
                }

                // Text translation and setIdPhotoSpec navigate with no extras.
                2131297027 -> FontUtils.navigateToFragment("/app/textTranslate").navigation(activity)

                2131297032 -> FontUtils.navigateToFragment("/app/setIdPhotoSpec").navigation(activity)

                2131297035 -> {
                    FontUtils.navigateToFragment("/app/specInfo")
                        .withParcelable("paramOne", OneInchSpecInfo)
                        .navigation(activity)
                }

                2131297038 -> {
                    FontUtils.navigateToFragment("/app/specInfo")
                        .withParcelable("paramOne", CETSpecInfo)
                        .navigation(activity)
                }
            }
        } else {
            // Any type not named in a branch reaches else, so a new RCOcrType added without its
            // own branch goes to the generic OCR start.
            when (ocrType) {

                RCOcrType.PicToPDF -> {
                    // Unlike the scan picker above, this passes 50 as the second argument and
                    // checkMode 3, and leaves isSelectPhotoAlbum unset.
                    RouterUtils.requestPhotoSelection(activity, 50, checkMode = 3, func = ExportImageForImage2PdfAction(activity))
                }

                RCOcrType.PdfMerge -> {
                    FontUtils.navigateToFragment("/app/mergePdf").navigation(activity)
                }

                // All of these document, CAD and OFD types share one path. ScanFileNavigate is
                // built with the type and two nulls, then handed to requestPermissionWithDialog
                // with showDescription on.
                RCOcrType.PdfDecryption, RCOcrType.PdfSplit, RCOcrType.PdfExtractImage, RCOcrType.PdfWatermark,
                RCOcrType.PdfSign, RCOcrType.PdfCompress, RCOcrType.PdfEncrypt, RCOcrType.PdfDirection,
                RCOcrType.PdfSize, RCOcrType.Pdf2Word, RCOcrType.Pdf2Excel, RCOcrType.Pdf2PPT,
                RCOcrType.Pdf2Image, RCOcrType.Pdf2Txt, RCOcrType.Pdf2Html, RCOcrType.Word2Pdf,
                RCOcrType.Ppt2Pdf, RCOcrType.Excel2Pdf, RCOcrType.PdfOcr, RCOcrType.PdfPb,
                RCOcrType.PdfJc, RCOcrType.CAD2PDF, RCOcrType.PDF2CAD, RCOcrType.CADChangeVersion,
                RCOcrType.CAD2Image, RCOcrType.OFD2Image, RCOcrType.OFD2PDF, RCOcrType.OFDReader -> {
                    PermissionHelper.requestPermissionWithDialog(
                        activity,
                        ScanFileNavigate(ocrType, null, null, activity),
                        showDescription = true
                    )
                }

                // Audio-to-text and video-to-text carry the type under paramTwo, not paramOne.
                RCOcrType.ImportAudio2Text, RCOcrType.VideoVoice2Text -> {
                    FontUtils.navigateToFragment("/app/uploadDoc2Translate")
                        .withSerializable("paramTwo", ocrType)
                        .navigation(activity)
                }

                // Uses the same code as the document group above, kept as a separate branch.
                RCOcrType.DocumentsTranslate, RCOcrType.PdfTranslate, RCOcrType.ExcelTranslate,
                RCOcrType.PPTTranslate, RCOcrType.TXTTranslate, RCOcrType.ImportAudio2Translate -> {
                    PermissionHelper.requestPermissionWithDialog(
                        activity,
                        ScanFileNavigate(ocrType, null, null, activity),
                        showDescription = true
                    )
                }

                // Two actions are chained here: SelectVideoAction wraps
                // ToFunctionVipCashierSevenAction. showDescription is not passed, so the helper's
                // default value applies.
                RCOcrType.VideoVoiceTranslate -> {
                    PermissionHelper.requestPermissionWithDialog(
                        activity,
                        SelectVideoAction(activity, ToFunctionVipCashierSevenAction(homeMenu, activity))
                    )
                }

                RCOcrType.QRCodeRecognize -> {
                    // VIP status is read from SettingsStore on every call, so a change in
                    // membership affects the next tap without rebuilding this object.
                    if (!SettingsStore.getUserInfo().isVip) {
                        // Non-VIP users are sent to the purchase page instead of the scanner.
                        Config.saveOcrType(ocrType)
                        // entrance and subEntrance are fields shared through OcrTextConstants,
                        // which is imported twice, once under the alias PayEntrance. Resetting
                        // subEntrance to empty keeps a value set by an earlier flow from carrying
                        // over.
                        val entrance = OcrTextConstants.getEntrance(ocrType)
                        PayEntrance.entrance = entrance
                        PayEntrance.subEntrance = ""
                        // Tracking is skipped when getEntrance gives null or an empty string,
                        // since TextUtils.isEmpty treats both as empty. Navigation to the VIP page
                        // happens either way.
                        if (!TextUtils.isEmpty(PayEntrance.entrance)) {
                            EventTracker.track("\u9875\u9762\u6536\u94f6\u53f0", PayEntrance.entrance, PayEntrance.pageName)
                        }
                        FontUtils.navigateToFragment("/app/vipBlueForever")
                            .withBoolean("showUpgrade", false)
                            .withBoolean("showdialog", true)
                            .navigation(activity)
                    } else {
                        // ScanQRCodeNavigate is used as a value without construction, so one
                        // object instance serves every tap.
                        val onSuccess: Function0<Unit> = ScanQRCodeNavigate
                        val permissions = arrayOf("android.permission.CAMERA")
                        // allGranted starts true, and the loop stops at the first permission that
                        // is not granted. With CAMERA as the only entry, the result is simply
                        // whether the camera is allowed: if the camera is denied, allGranted
                        // becomes false and the popup is shown.
                        var allGranted = true
                        for (permission in permissions) {
                            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                                allGranted = false
                                break
                            }
                        }
                        if (allGranted) {
                            onSuccess.invoke()
                        } else {
                            // When a permission is not granted, the scanner is not opened
                            // directly. PermissionPopup gets the permission array, and the
                            // PermissionDescriptionAction it receives holds onSuccess.
                            PermissionPopup(
                                activity,
                                permissions,
                                false,
                                PermissionDescriptionAction(activity, onSuccess, permissions, null),
                                null
                            ).show()
                        }
                        homeMenu.ocrType!!
                    }
                }

                RCOcrType.CreateQRCode -> {
                    FontUtils.navigateToFragment("/app/createQRCode").navigation(activity)
                }

                RCOcrType.PaintBlackAndWhitePhoto, RCOcrType.PhotoZoomPro, RCOcrType.FuzzyFaceRepair, RCOcrType.OldPhotoRepair -> {
                    // The four photo-processing types share one home route and pass the exact type
                    // as paramOne, which is how they are told apart there.
                    FontUtils.navigateToFragment("/app/pictureProcessingHome")
                        .withSerializable(
                            "paramOne",
                            ocrType
                        )
                        .navigation(activity)
                }

                RCOcrType.VoiceTranslate -> {
                    // Voice translation and simultaneous interpretation open activities directly
                    // instead of using a route, and both pass the shared
                    // TranslateLimitListener.instance.
                    VoiceHomeActivity.open(activity, TranslateLimitListener.instance)
                }

                RCOcrType.SimultaneousInterpretation -> {
                    SimulHomeActivity.open(activity, TranslateLimitListener.instance)
                }

                // The three counting types map to imageCountModels by paramOne:
                // ConstructionSiteCommonCount gives 0, CommonLifeCount gives 1 and
                // GeneralStatistics gives 2.
                RCOcrType.ConstructionSiteCommonCount -> {
                    FontUtils.navigateToFragment("/app/imageCountModels")
                        .withInt("paramOne", 0)
                        .navigation(activity)
                }

                RCOcrType.CommonLifeCount -> {
                    FontUtils.navigateToFragment("/app/imageCountModels")
                        .withInt("paramOne", 1)
                        .navigation(activity)
                }

                RCOcrType.GeneralStatistics -> {
                    FontUtils.navigateToFragment("/app/imageCountModels")
                        .withInt("paramOne", 2)
                        .navigation(activity)
                }

                // Auto area and height measuring share one route and pass the type under the
                // ocrType key, not paramOne.
                RCOcrType.AreaMeasureAuto, RCOcrType.HeightMeasure -> {
                    FontUtils.navigateToFragment("/app/AUTO_MEASURE_HEIGHT_1")
                        .withSerializable("ocrType", ocrType)
                        .navigation(activity)
                }

                RCOcrType.RuleMeasure -> {
                    FontUtils.navigateToFragment("/app/RULE_MEASURE")
                        .navigation(activity)
                }

                RCOcrType.MeasureAngel -> {
                    FontUtils.navigateToFragment("/app/MEASURE_ANGEL")
                        .navigation(activity)
                }

                RCOcrType.MeasureDb -> {
                    // Follows the same check-then-popup pattern as the QR scanner, but for
                    // RECORD_AUDIO and without a VIP check. A new MeasureDbNavigate is built on
                    // each tap.
                    val onSuccess: Function0<Unit> = MeasureDbNavigate(activity)
                    val permissions = arrayOf("android.permission.RECORD_AUDIO")
                    var allGranted = true
                    for (permission in permissions) {
                        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                            allGranted = false
                            break
                        }
                    }
                    if (allGranted) {
                        onSuccess.invoke()
                    } else {
                        PermissionPopup(
                            activity,
                            permissions,
                            false,
                            PermissionDescriptionAction(activity, onSuccess, permissions, null),
                            null
                        ).show()
                    }
                }

                RCOcrType.MeasureSpy -> {
                    FontUtils.navigateToFragment("/app/MEASURE_LEVEL")
                        .navigation(activity)
                }

                RCOcrType.MeasureZnz -> {
                    FontUtils.navigateToFragment("/app/MEASURE_COMPASS")
                        .navigation(activity)
                }

                // The three AR measuring types share CHECK_AR and also carry the type under
                // ocrType.
                RCOcrType.MeasureArWidth, RCOcrType.MeasureArHeight, RCOcrType.MeasureArArea -> {
                    FontUtils.navigateToFragment("/app/CHECK_AR")
                        .withSerializable("ocrType", ocrType)
                        .navigation(activity)
                }

                else -> {
                    // Fallback for every type not matched above: the activity and the type are
                    // passed on to RouterUtils.startOcrWithPermission.
                    RouterUtils.startOcrWithPermission(
                        activity,
                        ocrType
                    )
                }
            }
        }
    }
}
