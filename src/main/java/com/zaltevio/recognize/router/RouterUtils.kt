/*
 * Central navigation helper: each opener builds a route postcard with navigateTo or
 * navigateToFragment, puts its extras under fixed key strings and calls navigation. Home menu taps
 * and camera launches pass through gates in a fixed order. First a VIP or temporary-authorisation
 * check that can divert to the VIP page, then the virtual-bind check (menus) or the runtime
 * permission check (cameras), and only then the action or OcrNavigate callback. Saved records
 * reach their result screens through openRecord, which dispatches on the enum ordinal of the
 * record's ocr type. Every photo picker funnels into requestPhotoSelection, which wraps
 * SelectPhotoAction behind PermissionHelper. Along the way the object writes shared global state:
 * the OcrTextConstants texts used by cashier tracking, and RCRecordConstant.IS_VERTICAL_WORDS.
 */
package com.zaltevio.recognize.router

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Parcelable
import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.hd.rectificationlib.R
import com.zaltevio.album.MimeType
import com.zaltevio.recognize.global.FreeFuncHelp
import com.zaltevio.recognize.model.bean.HomeMenu
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.RCRecordConstant
import com.zaltevio.recognize.model.bean.RCRecordType
import com.zaltevio.recognize.model.bean.RCTranLangType
import com.zaltevio.recognize.utils.PermissionHelper

import app.common3.EventTracker
import app.common3.HashUtils
import app.common3.OcrTextConstants
import app.nav.OcrRecordPostcard
import route.navigateTo
import route.navigateToFragment
import app.settings.SettingsStore

/***
 * 跳转页面的快捷操作
 */
object RouterUtils {

    /**
     * 打开直接显示结果页面
     * @param resultIds ArrayList<String>  分享/展示ResultData里第几组数据 默认展示所有
     * @param index Int  具体展示的某组resultData里的数据
     */
    fun openOcrResult(
        context: Context,
        ocrResultData: RCOcrRecordBean,
        index: Int = 0,
        resultIds: ArrayList<String> = arrayListOf(),
        preview: Boolean = false,
        boxMode: Boolean = false,
        backToHome: Boolean = true,
        showDialogByPdf: Boolean = false
    ) {

        // Sends ocrResultData.asLite() under paramOne, not the full bean. Every other flag is
        // always put, so when callers omit them the destination sees the defaults: index 0, an
        // empty listIds, preview false and backToHome true.
        navigateToFragment("/app/ocrResult")
            .withParcelable("paramOne", ocrResultData.asLite())
            .withInt("index", index)
            .withStringArrayList("listIds", resultIds)
            .withBoolean("preview", preview)
            .withBoolean("boxMode", boxMode)
            .withBoolean("backToHome", backToHome)
            .withBoolean("showDialogByPdf", showDialogByPdf)
            .navigation(context)
    }

    /**
     * 跳转 裁剪多张的页面
     * @param list ArrayList<RCOcrResultBean> 需要裁剪的图片数据
     * @param type RCOcrType 识别的功能类型
     * @param isAdd Boolean  是跳转裁剪多张 还是在之前裁剪的基础上继续裁剪
     */
    fun openCropMore(
        context: Context,
        list: ArrayList<RCOcrResultBean>,
        type: RCOcrType,
        isAdd: Boolean = false,
        isErasePageDemo: Boolean = false,
    ) {

        // Reads SettingsStore.getRotation() once and writes that value into every bean's
        // imageFilter. The beans are the caller's own objects, so the caller's list is changed
        // too. An empty list just navigates with nothing stamped.
        val imageFilter = SettingsStore.getRotation()
        list.forEach {
            it.imageFilter = imageFilter
        }

        // The context is cast to Activity for the request-code form of navigation (request code
        // 1). Passing a non-Activity context, such as the application context, throws
        // ClassCastException here.
        navigateToFragment("/app/cropMore")
            .withParcelableArrayList(
                "paramOne",
                list
            )
            .withSerializable("paramTwo", type)
            .withBoolean("isAdd", isAdd)
            .withBoolean("isErasePageDemo", isErasePageDemo)
            .navigation(context as Activity, 1)

    }

    /**
     * 跳转 裁剪单张的页面
     */
    fun openCropOne(
        context: Context,
        path: ArrayList<RCOcrResultBean>,
        type: RCOcrType,
        fromCamera: Boolean = false,
        isExam: Boolean = false,
    ) {
        // Same stamping as openCropMore: each bean in path gets its imageFilter from
        // SettingsStore.getRotation() before the crop screen opens.
        val imageFilter = SettingsStore.getRotation()
        path.forEach {
            it.imageFilter = imageFilter
        }

        // Unlike openCropMore, this uses the plain context form of navigation with no request
        // code, so no Activity cast is needed.
        navigateToFragment("/app/cropOne")
            .withParcelableArrayList("paramOne", path)
            .withBoolean("fromCamera", fromCamera)
            .withBoolean("isExam", isExam)
            .withSerializable("paramTwo", type)
            .navigation(context)
    }

    /**
     * 只有一张图时裁剪单张，否则裁剪多张
     */
    fun openCrop(
        context: Context,
        list: ArrayList<RCOcrResultBean>,
        type: RCOcrType,
        isExam: Boolean,
    ) {
        // Exactly one image goes to the single crop page together with isExam. Any other size,
        // including an empty list, goes to openCropMore, which gets no isExam and uses its
        // defaults isAdd = false and isErasePageDemo = false. Example: a list of 3 beans opens
        // /app/cropMore.
        if (list.size == 1) {
            openCropOne(context, list, type, isExam = isExam)
        } else {
            openCropMore(context, list, type)
        }
    }

    /** Picked images to crop: one to the single crop page, several to the multi crop page (as [openCrop]). */
    fun openCropAuto(context: Context, list: ArrayList<RCOcrResultBean>, type: RCOcrType, isExam: Boolean) =
        openCrop(context, list, type, isExam)

    /**
     * 主页
     */
    fun openMain(context: Context) {
        // Uses navigateTo, the non-fragment route builder, with no extras.
        navigateTo("/app/main").navigation(context)
    }

    fun openLogin(
        context: Context,
        isBindMobile: Boolean = false
    ) {
        // isBindMobile defaults to false, which is what runAfterVirtualBind sends when a virtual
        // account must bind first.
        navigateTo("/app/login")
            .withBoolean("isBindMobile", isBindMobile)
            .navigation(context)
    }

    /**
     * vip蓝色 页面
     */
    fun openVipPage(
        context: Context,
        entrance: String = "",
        code: Int = 0,
        showUpgrade: Boolean = false,
        showdialog: Boolean = true,
    ) {
        // Overwrites the shared OcrTextConstants.primaryText with entrance on every call and
        // clears secondaryText. A call with the default empty entrance therefore also wipes the
        // previous entrance.
        OcrTextConstants.primaryText = entrance
        OcrTextConstants.secondaryText = ""
        // The cashier event fires only for a non-empty entrance. It reports tertiaryText, which
        // onHomeMenuClick sets to the page name before it may call here.
        if (!TextUtils.isEmpty(OcrTextConstants.primaryText)) {
            // 页面收银台
            EventTracker.trackCashier("页面收银台", OcrTextConstants.primaryText, OcrTextConstants.tertiaryText)
        }
        // showUpgrade and showdialog are always put, defaulting to false and true.
        navigateToFragment("/app/vipBlueForever")
            .withBoolean("showUpgrade", showUpgrade)
            .withBoolean("showdialog", showdialog)
            .navigation(context)
    }

    /**
     * Home tile tap: records the page name and tracks the click. Non-VIP users without temporary
     * authorisation are diverted to the VIP page for the listed measuring and counting types.
     * Every other tap runs ToFunctionAction behind the virtual-bind check.
     */
    fun onHomeMenuClick(
        activity: AppCompatActivity,
        homeMenu: HomeMenu,
        pageName: String,
    ) {
        // Set before anything else so that openVipPage, if reached, tracks the cashier event with
        // this page name.
        OcrTextConstants.tertiaryText = pageName
        EventTracker.trackClick(pageName, name = activity.getString(homeMenu.nameRes))

        // The list check is reached only when the user is not VIP and FreeFuncHelp.isTempAuth2 is
        // false for this type; either flag alone lets the tap through.
        val isVip = SettingsStore.getUser().isVip
        if (!isVip && !FreeFuncHelp.isTempAuth2(homeMenu.ocrType)) {
            if (
                arrayOf(
                    RCOcrType.AreaMeasureAuto,// 自动测亩
                    RCOcrType.HeightMeasure,// 身高测量
                    RCOcrType.RuleMeasure, // 距离测量
                    RCOcrType.MeasureArArea,
                    RCOcrType.MeasureArHeight,
                    RCOcrType.MeasureArWidth,

                    RCOcrType.SteelTubeCount, //钢管统计
                    RCOcrType.SquareTubeCount, //矩形管统计
                    RCOcrType.OvalTubeCount, //椭圆管统计
                    RCOcrType.RebarCount, //钢筋统计
                    RCOcrType.RoundBuckleCount, //圆盘扣统计
                    RCOcrType.FrogCount, //青蛙夹统计
                    RCOcrType.QuickReleaseFrameCount, //快拆架统计
                    RCOcrType.MeasureZnz,
                    RCOcrType.MeasureSpy,
                    RCOcrType.MeasureDb,
                    RCOcrType.MeasureAngel,

                    RCOcrType.ClickCount,//点选统计
                    RCOcrType.GeneralCircleStatistics,//通用圆圈统计
                    RCOcrType.GeneralSquareStatistics,//通用方框统计
                ).contains(homeMenu.ocrType)
            ) {
                // homeMenu.ocrType!! cannot throw here: a null ocrType fails the contains check
                // above, so only a listed non-null type gets this far. The return skips both the
                // bind check and the function itself.
                openVipPage(activity, HashUtils.getOcrTypeLabel(homeMenu.ocrType!!))
                return
            }
        }
        // toFunction builds the ToFunctionAction first, but it only runs when no virtual bind is
        // needed. Otherwise the login page opens and the action is dropped, not queued.
        runAfterVirtualBind(activity, toFunction(homeMenu, activity))

    }

    /**
     * 测亩预览
     */
    fun openAreaMeasurePreview(
        context: Context,
        ocrRecordBean: RCOcrRecordBean,
        isPreview: Boolean = false,
        isShowAnim: Boolean = false
    ) {
        // The record, the fragment postcard, the key names paramOne and paramTwo, and isPreview go
        // to OcrRecordPostcard.buildRecordPostcard. isShowAnim is added to the postcard it returns
        // before navigating.
        OcrRecordPostcard.buildRecordPostcard(
            ocrRecordBean,
            navigateToFragment("/app/AREA_MEASURE_PREVIEW"),
            "paramOne",
            "paramTwo",
            isPreview
        )
            .withBoolean("isShowAnim", isShowAnim)
            .navigation(context)
    }

    /**
     * 图片统计预览
     */
    fun openImageCountPreview(
        context: Context,
        bean: RCOcrRecordBean,
        isPreview: Boolean,
    ) {
        // Same builder with key names paramOne and paramTwo. isPreview has no default here, so
        // callers must choose it; openRecord passes true.
        OcrRecordPostcard.buildRecordPostcard(
            bean,
            navigateToFragment("/app/imageCountPreview"),
            "paramOne",
            "paramTwo",
            isPreview
        )
            .navigation(context)
    }

    /**
     * 消除笔结果页
     */
    fun openErasePageResult(
        context: Context,
        bean: RCOcrRecordBean,
        isDemo: Boolean,
    ) {
        // The second key is isDemo rather than paramTwo, so the flag goes under that name.
        // openRecord calls this with the asLite() form of the record and isDemo false.
        OcrRecordPostcard.buildRecordPostcard(
            bean,
            navigateToFragment("/app/ERASE_PAGE_RESULT"),
            "paramOne",
            "isDemo",
            isDemo
        )
            .navigation(context)
    }

    /**
     * pdf图片预览
     */
    fun openPdfImagePreview(
        context: Context,
        bean: RCOcrRecordBean,
        backToHome: Boolean = true,
        idList: ArrayList<String> = arrayListOf(),
        isShowFunc: Boolean = false,
    ) {
        // Keys here are record and backToHome. idList and isShowFunc are always added, defaulting
        // to an empty list and false.
        OcrRecordPostcard.buildRecordPostcard(
            bean,
            navigateToFragment("/app/pdfImagePreView"),
            "record",
            "backToHome",
            backToHome
        )
            .withStringArrayList("idList", idList)
            .withBoolean("isShowFunc", isShowFunc)
            .navigation(context)
    }

    /**
     * 票据页面
     */
    fun openTicket(
        context: Context,
        bean: RCOcrRecordBean? = null,
        list: ArrayList<out Parcelable> = arrayListOf(),
        backToHome: Boolean = false,
    ) {
        // bean is optional: with the default null, bean?.asLite() yields null and a null
        // parcelable is put under paramOne. imageList defaults to an empty list.
        navigateToFragment("/app/ticket")
            .withParcelable("paramOne", bean?.asLite())
            .withParcelableArrayList("imageList", list)
            .withBoolean("backToHome", backToHome)
            .navigation(context)
    }

    /**
     * 翻译结果页
     */
    fun openTranslationResult(
        context: Context,
        bean: RCOcrRecordBean,
        fromOcrResult: Boolean = false,
        fromMainProcess: Boolean = false,
        idList: ArrayList<String> = arrayListOf(),
    ) {
        // fromOcrResult is passed as the builder's flag under its own name. fromMainProcess and
        // idList are then added to the returned postcard.
        OcrRecordPostcard.buildRecordPostcard(
            bean,
            navigateToFragment("/app/translationResult"),
            "paramOne",
            "fromOcrResult",
            fromOcrResult
        )
            .withBoolean("fromMainProcess", fromMainProcess)
            .withStringArrayList("idList", idList)
            .navigation(context)
    }

    /**
     * Builds the quick-transform postcard with ocrType and filePath always set, then adds each
     * optional extra only when it is non-null.
     */
    fun openQuickTransform(
        context: Context,
        ocrType: RCOcrType,
        filePath: String = "",
        password: String? = "",
        preDocumentTranslateLanguage: RCTranLangType? = null,
        postDocumentTranslateLanguage: RCTranLangType? = null,
        pageNumbers: ArrayList<Int>? = null,
        pdfOptions: ArrayList<out Parcelable>? = null,
        fileversion: String? = null,
        outputfileextension: String? = null,
        ) {
        val postcard = navigateToFragment("/app/quickTransforme")
            .withSerializable("paramTwo", ocrType)
            .withString("filePath", filePath)
        // password defaults to an empty string, not null, so it is put unless a caller passes null
        // explicitly. The other optional extras default to null and are left out by default.
        password?.let {
            postcard.withString("password", it)
        }
        preDocumentTranslateLanguage?.let {
            postcard.withSerializable("preDocumentTranslateLanguage", it)
        }
        postDocumentTranslateLanguage?.let {
            postcard.withSerializable("postDocumentTranslateLanguage", it)
        }
        pageNumbers?.let {
            postcard.withIntegerArrayList("pageNumbers", it)
        }
        pdfOptions?.let {
            postcard.withParcelableArrayList("pdfOptions", it)
        }
        fileversion?.let {
            postcard.withString("fileversion", it)
        }
        outputfileextension?.let {
            postcard.withString("outputfileextension", it)
        }
        // Navigation runs only after all optional extras are attached, because each let block adds
        // to the same postcard object.
        postcard.navigation(context)
    }

    /**
     * 水印相机预览
     */
    fun openImageWaterResult(context: Context, ocrRecordBean: RCOcrRecordBean) {
        // Puts the full ocrRecordBean rather than its asLite() form, and sets the
        // alpha_in/alpha_out fade as the transition.
        navigateToFragment(
            "/app/IMAGE_WATER_RESULT"
        ).withParcelable(
            "paramOne",
            ocrRecordBean
        ).withTransition(
            R.anim.alpha_in,
            R.anim.alpha_out
        ).navigation(context)
    }

    /**
     * 识别结果预览
     */
    fun openOcrResultSimple(
        context: Context,
        ocrResultData: RCOcrRecordBean
    ) {
        // Only number recognition (RCOcrType.NumberOcr) comes here: its result page reloads the record.
        navigateToFragment("/app/OCR_NUMBER_RESULT").withParcelable("paramOne", ocrResultData.asLite()).navigation(context)
    }

    /**
     * 多图识别预览
     */
    fun openMultipleImageOcr(
        context: Context,
        ocrRecordBean: RCOcrRecordBean,
        backToHome: Boolean = true
    ) {
        // Uses navigateTo instead of navigateToFragment, with keys record and backToHome;
        // openRecord always passes backToHome false.
        OcrRecordPostcard.buildRecordPostcard(
            ocrRecordBean,
            navigateTo("/app/MultipleImageOcr"),
            "record",
            "backToHome",
            backToHome
        )
            .navigation(context)
    }

    /**
     * 快速转换结果预览
     */
    /**
     * Opens the document picker (/app/scanFile) for [ocrType] with request code 200; the picked file comes back to
     * the caller's onActivityResult (ScanFileNavigate).
     */
    fun toScanFile(
        activity: AppCompatActivity,
        ocrType: RCOcrType,
        preDocumentTranslateLanguage: RCTranLangType? = null,
        postDocumentTranslateLanguage: RCTranLangType? = null,
    ) = ScanFileNavigate(ocrType, preDocumentTranslateLanguage, postDocumentTranslateLanguage, activity)()

    fun openQuickTransformResult(context: Context, ocrRecordBean: RCOcrRecordBean) {
        // openRecord sends ordinals 0 and 1 and the quick-transform ranges here; the record goes
        // as its asLite() form.
        navigateToFragment(
            "/app/quickTransformResultDecryption"
        ).withParcelable(
            "paramOne",
            ocrRecordBean.asLite()
        ).navigation(context)
    }

    /**
     * 图片处理结果预览
     */
    fun openPictureProcessingPreview(context: Context, ocrRecordBean: RCOcrRecordBean) {
        // Same shape as openQuickTransformResult: the route plus the asLite() record under
        // paramOne.
        navigateToFragment(
            "/app/pictureProcessingResultPreview"
        ).withParcelable(
            "paramOne",
            ocrRecordBean.asLite()
        ).navigation(context)
    }

    /**
     * 放大图片结果预览
     */
    fun openEnlargedPhotoPreview(context: Context, ocrRecordBean: RCOcrRecordBean) {
        // openRecord sends ordinal 55 here, with the asLite() record under paramOne.
        navigateToFragment(
            "/app/enlargedPhotoResultPreview"
        ).withParcelable(
            "paramOne",
            ocrRecordBean.asLite()
        ).navigation(context)

    }

    /**
     * PDF 转 OFFICE预览
     */
    fun openOfficePreview(
        context: Context,
        bean: RCOcrRecordBean,
        isPreview: Boolean = false,
    ) {
        // openRecord calls this with isPreview false, the same as the default.
        OcrRecordPostcard.buildRecordPostcard(
            bean,
            navigateToFragment("/app/officePreview"),
            "paramOne",
            "paramTwo",
            isPreview
        )
            .navigation(context)
    }

    /**
     * 打开文件记录对应的结果页
     */
    fun openRecord(context: Context, recordBean: RCOcrRecordBean) {
        // Only FILE records are dispatched; any other recordType returns without navigating.
        if (recordBean.recordType != RCRecordType.FILE) {
            return
        }
        // The dispatch below reads ocrType.ordinal, the constant's declaration position in the
        // enum. Adding, removing or reordering RCOcrType constants therefore changes which screen
        // each record opens.
        val ocrType = recordBean.ocrType
        // 按识别类型在枚举中的序号分发
        when (ocrType.ordinal) {
            // Kotlin takes the first matching branch, and no ordinal appears in two branches.
            // Ordinals listed nowhere, such as 16 or 52, match no branch and nothing opens.
            // Example: ordinal 75 falls in 70..79 and opens the image count preview with isPreview
            // true.
            17, 18, 19, 20, 21, 22, 2, 50 ->
                openOcrResult(context, recordBean, preview = true)
            85 -> openOcrResultSimple(context, recordBean)
            in 91..103 -> openOcrResult(context, recordBean, preview = true)
            in 70..79, 49, 119, 120, 121 -> openImageCountPreview(context, recordBean, true)
            80 -> openAreaMeasurePreview(context, recordBean, true)
            122 -> openImageWaterResult(context, recordBean)
            0, 1 -> openQuickTransformResult(context, recordBean)
            3 -> openMultipleImageOcr(context, recordBean, false)
            // This is the only branch that passes recordBean.asLite() into the opener rather than
            // the bean itself.
            123 -> openErasePageResult(context, recordBean.asLite(), false)
            15 -> openPdfImagePreview(context, recordBean, false)
            4 -> openTicket(context, recordBean)
            in 58..62 -> openMultipleImageOcr(context, recordBean, false)
            55 -> openEnlargedPhotoPreview(context, recordBean)
            56, 54, 53 -> openPictureProcessingPreview(context, recordBean)
            // Ordinals 81 and 82 go to the same area measure preview as 80, with isPreview true.
            81, 82 -> openAreaMeasurePreview(context, recordBean, true)
            in 63..66, 12, 13, 14, in 23..28, 35, in 104..113 ->
                openQuickTransformResult(context, recordBean)
            in 29..34 -> openPdfImagePreview(context, recordBean, false)
            51 -> openOcrResult(context, recordBean, preview = true)
            // The translation result gets only the record; fromOcrResult, fromMainProcess and
            // idList keep their defaults.
            38, 11, 39 -> openTranslationResult(context, recordBean)
            in 5..10 -> openTicket(context, recordBean)
            37, 36 -> openOfficePreview(context, recordBean, false)
            86, 87, 84 -> openOcrResult(context, recordBean, preview = true)
        }
    }

    /** Opens a record's result screen by its ocr type (folder and search lists): the dispatch of [openRecord]. */
    fun openRecordByType(context: Context, recordBean: RCOcrRecordBean) = openRecord(context, recordBean)

    /**
     * 按识别类型打开识别
     */
    fun openAreaMeasure(
        activity: AppCompatActivity,
        ocrType: RCOcrType,
        func: (() -> Unit)?,
    ) {
        // Delegates with useUpdateOcr and isVerticalWords left false, so it also resets
        // RCRecordConstant.IS_VERTICAL_WORDS to false.
        startOcrWithPermission(activity, ocrType, func = func)
    }

    /**
     * Camera entry: gates five area-measure and counting types behind VIP or temporary
     * authorisation, then records the vertical-words flag. It maps ocrType to the code bd, then
     * runs an OcrNavigate. That happens at once when camera and storage permissions are already
     * granted, or else through PermissionHelper's request.
     */
    fun startOcrWithPermission(
        activity: AppCompatActivity,
        ocrType: RCOcrType = RCOcrType.CameraWords,
        useUpdateOcr: Boolean = false,
        isVerticalWords: Boolean = false,
        func: (() -> Unit)? = null,
    ) {
        /**统一资源权限判断*/
        if (mutableListOf<RCOcrType>(
                RCOcrType.AreaMeasure,
                RCOcrType.AreaMeasureAuto,
                RCOcrType.ConstructionSiteCommonCount,
                RCOcrType.CommonLifeCount,
                RCOcrType.GeneralStatistics,
            ).contains(ocrType)
        ) {
            // Non-VIP users with no temporary authorisation for one of these five types get the
            // VIP page, labelled by HashUtils.getOcrTypeLabel. The method then returns before any
            // shared state or permission is touched.
            val isVip = SettingsStore.getUser().isVip

            if (!isVip && !FreeFuncHelp.isTempAuth2(ocrType)) {
                openVipPage(activity, HashUtils.getOcrTypeLabel(ocrType))
                return
            }

        }

        // Written to shared static state on every call before navigation, so a later call with the
        // default false clears a true set earlier.
        RCRecordConstant.IS_VERTICAL_WORDS = isVerticalWords
        // Maps ocrType to the integer passed on to OcrNavigate, and several types share a value.
        // The listed tube, rebar and other counting types, ImageCount, ClickCount and the general
        // circle and square statistics all give 20. All ID photo types give 31, and any unnamed
        // type falls to else and gives 25. Example: HandWriteOcr gives 26, NumberOcr gives 6.
        val bd = when (ocrType) {
            RCOcrType.UniversalRecognition -> 0
            RCOcrType.FlowersRecognition -> 1
            RCOcrType.PlantRecognition -> 2
            RCOcrType.AnimalsRecognition -> 3
            RCOcrType.FruitsRecognition -> 4
            RCOcrType.VegetablesRecognition -> 5
            RCOcrType.NumberOcr -> 6
            RCOcrType.OCR_CAI_PIN -> 7
            RCOcrType.OCR_DIBIAO -> 8
            RCOcrType.OCR_NET_IMAGE_TEXT -> 9
            RCOcrType.OCR_SHANG_BIAO -> 10
            RCOcrType.OCR_HCP -> 11
            RCOcrType.OCR_CZCP -> 12
            RCOcrType.OCR_DEFP -> 13
            RCOcrType.OCR_ZZS -> 14
            RCOcrType.OCR_CST_FP -> 15
            RCOcrType.OCR_CX -> 16
            RCOcrType.OCR_CP -> 17
            RCOcrType.OCR_DCP -> 18
            RCOcrType.OCR_VIN -> 19
            RCOcrType.SteelTubeCount,
            RCOcrType.SquareTubeCount,
            RCOcrType.OvalTubeCount,
            RCOcrType.RebarCount,
            RCOcrType.RoundBuckleCount,
            RCOcrType.FrogCount,
            RCOcrType.QuickReleaseFrameCount,
            RCOcrType.ConstructionSiteCommonCount,
            RCOcrType.CommonLifeCount,
            RCOcrType.GeneralStatistics,
            RCOcrType.ImageCount,
            -> 20

            // The trailing comma leaves AreaMeasure as the only type mapped to 21; AreaMeasureAuto
            // is not named in this when and so gets 25.
            RCOcrType.AreaMeasure, -> 21
            RCOcrType.WaterCamera -> 22
            RCOcrType.Image2Excel -> 23//表格OCR
            RCOcrType.Image2Word -> 24//文档OCR
            RCOcrType.HandWriteOcr -> 26
            // These three are matched separately from the grouped branch but still give 20, the
            // same code as the counting group.
            RCOcrType.GeneralCircleStatistics -> 20//通用圆圈统计
            RCOcrType.GeneralSquareStatistics -> 20//通用方框统计
            RCOcrType.ClickCount -> 20
            RCOcrType.CameraScan -> 27
            RCOcrType.ErasePage -> 28
            RCOcrType.PicToPDF -> 29
            RCOcrType.PapersIdForeground -> 30
            RCOcrType.IdPhotoCET,
            RCOcrType.IdPhotoPassPort,
            RCOcrType.IdPhotoCommon,
            RCOcrType.IdPhotoResume,
            RCOcrType.IdPhotoOneInch,
            RCOcrType.IdPhotoOther,
            RCOcrType.IdPhotoTest,
            RCOcrType.IdPhotoTwoInch,
            RCOcrType.IdPhotoCustom,
            -> 31
            RCOcrType.ContractScan -> 32
            RCOcrType.BillScan -> 33
            RCOcrType.NoteScan -> 34
            RCOcrType.TestPaperScan -> 35
            RCOcrType.PhotoScan -> 36
            else -> 25
        }
        // The OcrNavigate is built once here and is the only continuation, whether permissions are
        // requested or already held. useUpdateOcr goes in as its isAuto argument.
        val callback = toOcr(bd, useUpdateOcr, ocrType, activity, func)

        // The when has only an else branch, so every ocrType asks for the same three permissions:
        // CAMERA, READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE.
        val permissions = when (ocrType) {
            else -> arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }

        // all needs every permission granted. If even one is missing, the whole array and the
        // callback go to PermissionHelper.checkAndRequestPermissions instead of the callback
        // running directly.
        if (!permissions.all {
                PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
                    activity,
                    it
                )
            }
        ) {
            PermissionHelper.checkAndRequestPermissions(activity, permissions, callback)
        } else {
            callback.invoke()
        }
    }

    /**
     * Wraps the menu entry and activity as a ToFunctionAction typed as () -> Unit, so
     * runAfterVirtualBind can invoke it without knowing the menu.
     */
    private fun toFunction(homeMenu: HomeMenu, activity: AppCompatActivity): () -> Unit =
        ToFunctionAction(homeMenu, activity)

    /** A home menu entry opened from elsewhere (banners, launcher shortcuts): as a tile tap on [pageName]. */
    fun openMenu(activity: AppCompatActivity, homeMenu: HomeMenu, pageName: String) =
        onHomeMenuClick(activity, homeMenu, pageName)

    /** Opens the camera of [ocrType] (ID photos from their spec pages), with the permission check. */
    fun openOcrByType(activity: AppCompatActivity, ocrType: RCOcrType, func: (() -> Unit)?) =
        startOcrWithPermission(activity, ocrType, func = func)

    /** Retakes one page: the camera of [ocrType] for the page being cropped. */
    fun toUpdateImage(activity: AppCompatActivity, ocrType: RCOcrType) = UpdateImageNavigate(ocrType, activity)()

    /** Adds pages to a scan: the camera of [ocrType] for more pages. */
    fun toAddImage(activity: AppCompatActivity, ocrType: RCOcrType) = ToAddImageAction(ocrType, activity)()

    /** A postcard for a screen hosted in the container (fragment routes). */
    fun build(path: String) = navigateToFragment(path)

    /**
     * Returns the OcrNavigate without running it; startOcrWithPermission decides when it is
     * invoked.
     */
    private fun toOcr(
        bd: Int,
        isAuto: Boolean,
        ocrType: RCOcrType,
        activity: AppCompatActivity,
        func: (() -> Unit)? = null,
    ) = OcrNavigate(bd, isAuto, ocrType, activity, func)

    /**
     * Builds a ShotImageSelectAction for the shot image path and invokes it at once, with no
     * permission, VIP or bind check here.
     */
    fun toFunctionForShotImage(activity: AppCompatActivity, shotImage: String) = ShotImageSelectAction(activity, shotImage).invoke()

    /**
     * Gate for actions that need a bound account. When the user needs a virtual bind, login opens
     * with isBindMobile false and callback never runs from this call.
     */
    fun runAfterVirtualBind(
        context: Context,
        callback: () -> Unit,
    ) {
        if (SettingsStore.getUser().needBindVirtual()) {
            openLogin(context)
        } else {
            callback.invoke()
        }
    }

    /**
     * Photo Album Browsing, Picking desktop
     *
     * @param selectLimit 最多支持多少张
     */
    private fun toSelectPhoto(
        selectLimit: Int,
        activity: AppCompatActivity,
        checkedList: ArrayList<String> = arrayListOf(),
        checkMode: Int = 1,
        backToHome: Boolean = false,
        types: ArrayList<MimeType>? = null,
        selectOver3500: ArrayList<MimeType>? = null,
        filterMode: Int = 0,
        isSelectPhotoAlbum: Boolean = false,
        onSelect: ((Activity, ArrayList<String>, isPhoto: Boolean) -> Unit)? = null,
    ): ((activity: Activity) -> Unit) = {
        SelectPhotoAction(1, activity, checkedList, selectLimit, backToHome, types, selectOver3500, filterMode, isSelectPhotoAlbum) { _, updateType, _ ->
            onSelect?.invoke(it, updateType,true)
        }.invoke()
    }

    /**
     * Picks one video from the album (the app's video picker, as the video translation tile opens it) and hands its
     * path to [func] (the video-to-text and video translation uploads).
     */
    fun toSelectVideo(activity: AppCompatActivity, func: (String) -> Unit) =
        PermissionHelper.requestPermissionWithDialog(activity, SelectVideoAction(activity, func))

    /**
     * Up to 9 images filtered to JPEG through mimeTypes, with filterType 1; already checked paths
     * in checkList are passed through.
     */
    fun pickJpegImages(
        activity: AppCompatActivity,
        checkList: ArrayList<String>,
        func: (Activity, ArrayList<String>, Boolean) -> Unit
    ) {
        requestPhotoSelection(
            activity, 9, checkList, cam = true, mimeTypes = arrayListOf(
                MimeType.JPEG
            ), filterType = 1, func = func
        )
    }

    /**
     * Same as pickJpegImages with PNG as the only MIME type.
     */
    fun pickPngImages(
        activity: AppCompatActivity,
        checkList: ArrayList<String>,
        func: (Activity, ArrayList<String>, Boolean) -> Unit
    ) {
        requestPhotoSelection(
            activity, 9, checkList, cam = true, mimeTypes = arrayListOf(
                MimeType.PNG
            ), filterType = 1, func = func
        )
    }

    /**
     * Same as pickJpegImages with HEIC as the only MIME type.
     */
    fun pickHeicImages(
        activity: AppCompatActivity,
        checkList: ArrayList<String>,
        func: (Activity, ArrayList<String>, Boolean) -> Unit
    ) {
        requestPhotoSelection(
            activity, 9, checkList, cam = true, mimeTypes = arrayListOf(
                MimeType.HEIC,
            ), filterType = 1, func = func
        )
    }

    /**
     * Unlike the other pickers, mimeTypes stays null and the RAW list goes in the selectOver3500
     * argument, which SelectPhotoAction receives in its own slot. maxSize defaults to 9;
     * pickRawImagesWithDefaults sets it to 1 when type is 1 and to 9 for any other type.
     */
    fun pickRawImages(
        activity: AppCompatActivity,
        checkList: ArrayList<String> = ArrayList(),
        maxSize: Int = 9,
        func: (Activity, ArrayList<String>, Boolean) -> Unit,
    ) {
        requestPhotoSelection(
            activity,
            maxSize,
            checkList,
            cam = true,
            selectOver3500 = arrayListOf(
                MimeType.ARW,
                MimeType.RW2,
                MimeType.CR2,
                MimeType.CRW,
                MimeType.DCR,
                MimeType.DNG,
                MimeType.DNG2,
                MimeType.DNG3,
                MimeType.ERF,
                MimeType.K25,
                MimeType.KDC,
                MimeType.MRW,
                MimeType.NEF,
                MimeType.ORF,
                MimeType.PEF,
                MimeType.RAF,
                MimeType.RAW,
                MimeType.RAW2,
                MimeType.SR2,
                MimeType.SRF,
                MimeType.X3F,
            ), filterType = 1, func = func
        )
    }

    /**
     * The image tools' picker: every image type but the camera RAW formats, up to 9 (type 0, batch tools) or one
     * (type 1, single-image tools).
     */
    fun pickRawImagesWithDefaults(
        activity: AppCompatActivity,
        type: Int = 0,
        callback: (Activity, ArrayList<String>, Boolean) -> Unit,
    ) = pickRawImages(activity, maxSize = if (type == 1) 1 else 9, func = callback)

    /**
     * Picks a single image, with the RAW formats passed as mimeTypes rather than selectOver3500,
     * the reverse of pickRawImages.
     */
    fun pickRawImagesAlt(
        activity: AppCompatActivity,
        checkList: ArrayList<String>,
        func: (Activity, ArrayList<String>, Boolean) -> Unit,
    ) {
        requestPhotoSelection(
            activity,
            1,
            checkList,
            cam = true,
            mimeTypes = arrayListOf(
                MimeType.ARW,
                MimeType.RW2,
                MimeType.CR2,
                MimeType.CRW,
                MimeType.DCR,
                MimeType.DNG,
                MimeType.DNG2,
                MimeType.DNG3,
                MimeType.ERF,
                MimeType.K25,
                MimeType.KDC,
                MimeType.MRW,
                MimeType.NEF,
                MimeType.ORF,
                MimeType.PEF,
                MimeType.RAF,
                MimeType.RAW,
                MimeType.RAW2,
                MimeType.SR2,
                MimeType.SRF,
                MimeType.X3F,
            ), filterType = 1, func = func
        )
    }

    /**
     * Shared path for every picker above. It builds the picker lambda with toSelectPhoto and hands
     * it, with the activity, to PermissionHelper.requestPermissions. checkMode defaults to 1 and
     * isSelectPhotoAlbum to false.
     */
    fun requestPhotoSelection(
        activity: AppCompatActivity,
        maxSelectable: Int,
        checkList: ArrayList<String> = arrayListOf(),
        checkMode: Int = 1,
        cam: Boolean = false,
        mimeTypes: ArrayList<MimeType>? = null,
        selectOver3500: ArrayList<MimeType>? = null,
        filterType: Int = 0,
        isSelectPhotoAlbum: Boolean = false,
        func: (Activity, ArrayList<String>, isPhoto: Boolean) -> Unit,
    ) {
        // The selection reaches func with true as its third argument on every call, because the
        // wrapper built by toSelectPhoto passes that value itself.
        PermissionHelper.requestPermissions(
            activity,
            toSelectPhoto(
                maxSelectable,
                activity,
                checkList,
                checkMode,
                cam,
                mimeTypes,
                selectOver3500,
                filterType,
                isSelectPhotoAlbum,
                func
            )
        )
    }
}
