/*
 * Sets up the shared state of crop-screen fragments and routes each finished OCR record to its
 * result screen. handleArguments reads the image list and OCR type, then stamps every item with
 * the current language, a per-item type and its position. Later steps depend on that state: the
 * lazy popups read ocrType on first use, onResume reads dataList and liveUser, and the language
 * dialog rewrites the stored language and every item. navigateByOcrType first posts the record's
 * type on the event bus, then picks a destination from the multiple flag, the OCR type and isEdit.
 */
package com.zaltevio.recognize.ui.fragment

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.fragment.BindingFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zaltevio.recognize.model.bean.RCEvent
import com.zaltevio.recognize.model.bean.RCLangType
import com.zaltevio.recognize.model.bean.RCLiveUser
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.router.RouterUtils
import com.zaltevio.recognize.ui.dialog.OcrScanLoadingPop
import com.zaltevio.recognize.ui.dialog.SelectLangDialog
import com.zaltevio.recognize.ui.view.OcrProgressPop
import com.zaltevio.recognize.utils.FileUtils
import app.nav.OcrRecordPostcard
import app.doodle.ProgressDialog
import app.util.FontUtils as Navigator
import app.settings.SettingsStore

/**
 * Subclasses must implement onLangTypeChanged and may override setBannerVisible and
 * onOcrProgressCancel, which do nothing here.
 */
abstract class RCBaseCropFragment<T : ViewDataBinding> : BindingFragment<T>() {
    /**
     * Assigned in handleArguments, where a missing list becomes empty rather than null.
     */
    lateinit var dataList: ArrayList<RCOcrResultBean>
    lateinit var ocrType: RCOcrType
    lateinit var langType: RCLangType
    /**
     * Not assigned in this class; it must be set before onResume runs, because reading an unset
     * lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var liveUser: RCLiveUser

    /**
     * Called from the language dialog before the store and the items are updated, so inside it
     * dataList items and SettingsStore still hold the previous language.
     */
    abstract fun onLangTypeChanged(newLangType: RCLangType)

    open fun setBannerVisible(visible: Boolean) {}

    open fun onOcrProgressCancel() {}

    /**
     * Because the popup is lazy, its message is chosen from ocrType on first access, so a later
     * change to ocrType does not change the text.
     */
    val ocrProgressPopNew: OcrScanLoadingPop by lazy {
        OcrScanLoadingPop(
            baseActivity,
            if (ocrType == RCOcrType.ErasePage) "\u64e6\u9664\u4e2d\uff0c\u8bf7\u7a0d\u5019..." else "\u8bc6\u522b\u4e2d\uff0c\u8bf7\u7a0d\u5019..."
        ) {
            onOcrProgressCancel()
        }
    }

    /**
     * Cancelling this popup reaches the same onOcrProgressCancel hook as ocrProgressPopNew.
     */
    val ocrProgressPop: OcrProgressPop by lazy { OcrProgressPop(baseActivity) { onOcrProgressCancel() } }

    val exportProgressPop: ProgressDialog by lazy { ProgressDialog(baseActivity) }

    /**
     * Read once from the arguments; missing arguments or a missing key both give false.
     */
    private val erasePageDemoFlag: Boolean by lazy {
        arguments?.getBoolean("isErasePageDemo", false) ?: false
    }

    val isErasePageDemo: Boolean
        get() = erasePageDemoFlag

    private val addImageFlag: Boolean by lazy {
        arguments?.getBoolean("isAdd", false) ?: false
    }

    val isAddImage: Boolean
        get() = addImageFlag

    /** 是否只有一张图片且其原图为示例图片 */
    fun isSingleOriginalFile(): Boolean {
        // The size check runs first, so an empty list gives false without reading an item. Two
        // items, even if the first is the example image, also give false.
        return dataList.size == 1 && FileUtils.getExampleImagePath() == dataList.firstOrNull()?.originalFile
    }

    override fun handleArguments(args: Bundle) {
        // When the list is missing, the loop below runs zero times.
        dataList = args.getParcelableArrayList("paramOne") ?: arrayListOf()
        // A missing or null type falls back to CameraWords.
        ocrType = args.getSerializable("paramTwo") as RCOcrType? ?: RCOcrType.CameraWords
        // The language comes from SettingsStore, not from the arguments.
        langType = SettingsStore.getLangType()

        // For a ticket type with three images, index 0 becomes PapersIdForeground and indexes 1
        // and 2 become PapersIdBackground. A single ticket image keeps ocrType.
        val isTicket: Boolean = RCOcrType.isTicket(ocrType)
        dataList.forEachIndexed { index: Int, item: RCOcrResultBean ->
            var type: RCOcrType = ocrType
            //是证件识别
            if (isTicket && dataList.size > 1) type = if (index == 0) RCOcrType.PapersIdForeground else RCOcrType.PapersIdBackground
            item.langType = langType
            item.ocrType = type
            // sortIndex matches the item's position in dataList.
            item.sortIndex = index
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked again on every resume, so the banner follows changes in VIP state while the
        // screen is paused.
        if (liveUser.value.isVip || isSingleOriginalFile()) {
            setBannerVisible(false)
        } else {
            setBannerVisible(true)
        }
    }

    /**
     * The same dialog instance is reused. Its callback notifies the subclass first, then saves the
     * choice and applies it to every item in dataList.
     */
    val selectLangDialog: SelectLangDialog by lazy {
        SelectLangDialog().apply {
            onLangSelected = { langType ->
                this@RCBaseCropFragment.onLangTypeChanged(langType)
                SettingsStore.setLangType(langType)
                this@RCBaseCropFragment.dataList.forEach { ocrData ->
                    ocrData.langType = langType
                }
            }
        }
    }

    companion object {
        /**
         * Sent as the "index" extra to the ocrResult screen.
         */
        const val DEFAULT_INDEX = 0

        /**
         * Written as an extension on the fragment so it can use baseActivity and isErasePageDemo.
         */
        @JvmStatic
        fun RCBaseCropFragment<*>.navigateByOcrType(
            isEdit: Boolean = false,
            isMultiple: Boolean = false,
            bean: RCOcrRecordBean,
            updateBean: RCOcrResultBean? = null
        ) {
            // Posted before any branch, so the event is sent even in multiple mode and for types
            // that reach the empty else branch.
            LiveEventBus.get<RCEvent.AddRecordOcrType>("KEY_ADD_RECORD_OCR_TYPE").post(RCEvent.AddRecordOcrType(bean.ocrType))
            // Multiple mode ignores both the OCR type and isEdit.
            if (isMultiple) {
                Navigator.navigateTo("/app/MultipleImageOcr")
                    .withParcelableArrayList("resultList", bean.ocrResult as ArrayList<RCOcrResultBean>)
                    .navigation(baseActivity)
                return
            }
            when (bean.ocrType) {
                // These recognition types set backToHome to true; the other branches that open
                // ocrResult set it to false.
                RCOcrType.UniversalRecognition, RCOcrType.FlowersRecognition, RCOcrType.PlantRecognition, RCOcrType.AnimalsRecognition,
                RCOcrType.FruitsRecognition, RCOcrType.VegetablesRecognition ->
                    Navigator.navigateToFragment("/app/ocrResult")
                        .withParcelable("paramOne", bean.asLite())
                        .withInt("index", DEFAULT_INDEX)
                        .withStringArrayList("listIds", arrayListOf())
                        .withBoolean("preview", false)
                        .withBoolean("boxMode", false)
                        .withBoolean("backToHome", true)
                        .withBoolean("showDialogByPdf", false)
                        .navigation(baseActivity)

                RCOcrType.ImportImageOcr, RCOcrType.HandWriteOcr, RCOcrType.CameraWords -> {
                    // In edit mode the update is posted only when updateBean is non-null, and the
                    // activity is finished in both cases without opening another screen.
                    if (isEdit) {
                        updateBean?.apply {
                            LiveEventBus.get<RCEvent.UpdateImage>("KEY_IMAGE_EDIT_UPDATE").post(RCEvent.UpdateImage(this))
                        }
                        baseActivity.finish()
                    } else {
                        Navigator.navigateToFragment("/app/ocrResult")
                            .withParcelable("paramOne", bean.asLite())
                            .withInt("index", DEFAULT_INDEX)
                            .withStringArrayList("listIds", arrayListOf())
                            .withBoolean("preview", false)
                            .withBoolean("boxMode", false)
                            .withBoolean("backToHome", false)
                            .withBoolean("showDialogByPdf", false)
                            .navigation(baseActivity)
                    }

                }

                RCOcrType.SteelTubeCount, RCOcrType.RebarCount, RCOcrType.RoundBuckleCount, RCOcrType.FrogCount, RCOcrType.QuickReleaseFrameCount,
                RCOcrType.SquareTubeCount, RCOcrType.OvalTubeCount, RCOcrType.ConstructionSiteCommonCount,
                RCOcrType.CommonLifeCount -> {
                    // Count types open imageCountPreview with the record under "paramOne" and
                    // false under "paramTwo".
                    OcrRecordPostcard.buildRecordPostcard(bean, Navigator.navigateToFragment("/app/imageCountPreview"), "paramOne", "paramTwo", false)
                        .navigation(baseActivity)
                }

                // These statistics types open the same destination with the same extras as the
                // count types above.
                RCOcrType.GeneralStatistics, RCOcrType.ImageCount, RCOcrType.GeneralSquareStatistics,
                RCOcrType.GeneralCircleStatistics, RCOcrType.ClickCount -> {
                    OcrRecordPostcard.buildRecordPostcard(bean, Navigator.navigateToFragment("/app/imageCountPreview"), "paramOne", "paramTwo", false)
                        .navigation(baseActivity)
                }

                RCOcrType.ErasePage -> {
                    // Only ErasePage passes the fragment's demo flag, under the "isDemo" key.
                    OcrRecordPostcard.buildRecordPostcard(bean, Navigator.navigateToFragment("/app/ERASE_PAGE_RESULT"), "paramOne", "isDemo", isErasePageDemo)
                        .navigation(baseActivity)
                }

                RCOcrType.AreaMeasure -> {
                    // Same as the count route but to the area preview, with an extra isShowAnim
                    // set to true.
                    OcrRecordPostcard.buildRecordPostcard(bean, Navigator.navigateToFragment("/app/AREA_MEASURE_PREVIEW"), "paramOne", "paramTwo", false)
                        .withBoolean("isShowAnim", true)
                        .navigation(baseActivity)
                }

                // Scan types follow the same edit rule as the text types. Otherwise they open
                // MultipleImageOcr with the record under "record" and backToHome set to true.
                RCOcrType.BillScan, RCOcrType.ContractScan, RCOcrType.TestPaperScan, RCOcrType.NoteScan, RCOcrType.PhotoScan, RCOcrType.CameraScan -> {
                    if (isEdit) {
                        updateBean?.apply {
                            LiveEventBus.get<RCEvent.UpdateImage>("KEY_IMAGE_EDIT_UPDATE").post(RCEvent.UpdateImage(this))
                        }
                        baseActivity.finish()
                    } else {
                        OcrRecordPostcard.buildRecordPostcard(bean, Navigator.navigateTo("/app/MultipleImageOcr"), "record", "backToHome", true)
                            .navigation(baseActivity)
                    }
                }

                // NumberOcr is handed to RouterUtils instead of building a route here.
                RCOcrType.NumberOcr -> RouterUtils.openOcrResultSimple(baseActivity, bean)

                RCOcrType.OCR_CAI_PIN, RCOcrType.OCR_DIBIAO, RCOcrType.OCR_NET_IMAGE_TEXT, RCOcrType.OCR_SHANG_BIAO, RCOcrType.OCR_HCP,
                RCOcrType.OCR_CZCP, RCOcrType.OCR_DEFP, RCOcrType.OCR_ZZS, RCOcrType.OCR_CST_FP,
                RCOcrType.OCR_CX, RCOcrType.OCR_CP, RCOcrType.OCR_DCP, RCOcrType.OCR_VIN -> {
                    // Certificate and plate types open ocrResult with the same extras as the
                    // non-edit text branch.
                    Navigator.navigateToFragment("/app/ocrResult")
                        .withParcelable("paramOne", bean.asLite())
                        .withInt("index", DEFAULT_INDEX)
                        .withStringArrayList("listIds", arrayListOf())
                        .withBoolean("preview", false)
                        .withBoolean("boxMode", false)
                        .withBoolean("backToHome", false)
                        .withBoolean("showDialogByPdf", false)
                        .navigation(baseActivity)
                }

                RCOcrType.PicToPDF -> {
                    // This local list hides the dataList field and is passed empty as "idList".
                    val dataList: ArrayList<String> = arrayListOf()
                    OcrRecordPostcard.buildRecordPostcard(bean, Navigator.navigateToFragment("/app/pdfImagePreView"), "record", "backToHome", true)
                        .withStringArrayList("idList", dataList)
                        .withBoolean("isShowFunc", false)
                        .navigation(baseActivity)
                }
                //黑白拍照 清晰人脸
                RCOcrType.PaintBlackAndWhitePhoto, RCOcrType.FuzzyFaceRepair, RCOcrType.OldPhotoRepair -> {
                    Navigator.navigateToFragment("/app/pictureProcessingResultPreview")
                        .withParcelable("paramOne", bean.asLite())
                        .navigation(baseActivity)
                    // The activity is finished right after navigation starts, unlike most
                    // branches, which leave it open.
                    baseActivity.finish()
                }
                RCOcrType.Image2Word, RCOcrType.Image2Excel -> {
                    OcrRecordPostcard.buildRecordPostcard(bean, Navigator.navigateToFragment("/app/officePreview"), "paramOne", "paramTwo", false)
                        .navigation(baseActivity)
                }
                else -> {}
            }
        }
    }

}
