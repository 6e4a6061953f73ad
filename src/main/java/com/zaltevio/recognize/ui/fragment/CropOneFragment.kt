/*
 * Runs the one-image confirm step: it takes a result bean from its arguments, shows it in an
 * embedded child fragment, and on onResultChanged either sends the user to the membership purchase
 * page or starts a job chosen by ocrType. Jobs go to one of two activity-scoped view models:
 * ticket scans to pagesViewModel, and area measuring, photo repair, image counting, OCR and saving
 * to cropOneViewModel. Their loading LiveData drive either a popup or the child fragment's
 * scanning state, and their result LiveData open the next page. handleArguments must run before
 * initView, because initView reads ocrResult, isFromResultList and dataList, which handleArguments
 * fills. ocrRecord stays null until recordResult first emits.
 */
package com.zaltevio.recognize.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.common3.EventTracker
import app.common3.HashUtils
import app.common3.OcrTextConstants as PayEntrance
import app.common3.UiLabels
import app.ui.dialog.ConfirmPopup
import app.ui.dialog.JsonData
import app.ui.dialog.TutorialDialog
import app.ui.dialog.ShootTipsDialog
import app.ui.hilt.FragmentClickListener
import app.ext.setVisibleOrGone
import app.ui.hilt.CropOneHiltFragment
import app.ui.hilt.OcrResultCallback
import app.util.FontUtils
import app.nav.OcrRecordPostcard
import app.settings.SettingsStore
import app.ui.binding.ToolbarBinding4
import adapter.bindClick
import com.airbnb.lottie.LottieDrawable
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltevio.recognize.R
import com.zaltevio.recognize.global.Config
import com.zaltevio.recognize.global.FreeFuncHelp
import com.zaltevio.recognize.model.bean.ImageCountConfig
import com.zaltevio.recognize.model.bean.RCLangType
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.local.LocalHelper
import com.zaltevio.recognize.ui.dialog.OcrScanLoadingPop
import com.zaltevio.recognize.ui.fragment.area.AreaMeasureFragment
import com.zaltevio.recognize.ui.viewmodel.RCPagesViewModel
import com.zaltevio.recognize.utils.QuickToast
import kotlinx.coroutines.cancel
import java.io.File

/**
 * Crop-and-confirm screen for a single image, reached through the "/app/cropOne" route, that also
 * receives OCR results through OcrResultCallback.
 */
@Route(path = "/app/cropOne")
class CropOneFragment : CropOneHiltFragment<ToolbarBinding4>() , OcrResultCallback {
    /**
     * Must be assigned before onViewClick runs while a job is loading, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var toast: QuickToast

    /**
     * Scoped to the activity, so this state and its running job are shared with other fragments of
     * the same activity.
     */
    private val cropOneViewModel: CropOneViewModel by activityViewModels()
    private val pagesViewModel: RCPagesViewModel by activityViewModels()
    /**
     * Built on first use; its cancel callback calls onOcrProgressCancel, so closing the popup
     * stops both view models' work.
     */
    private val ocrScanLoadingPop by lazy { OcrScanLoadingPop(baseActivity, "识别中，请稍候...") { onOcrProgressCancel() } }

    /**
     * A Lazy object, not a delegated property, so callers must read .value to get the dialog.
     */
    val shootTipsDialog = lazy { ShootTipsDialog(baseActivity) }

    val measureHelpDialog: TutorialDialog by lazy {
        TutorialDialog(
            baseActivity,
            JsonData(
                "json_area_help", "开始测量", arrayListOf(
                    "手指在图片上拖到绘制出闭合的多边形",
                    "点击多边形的任意一边，输入实际边长",
                    "手动修改边长,点击测量计算面积"
                ), 1, "测量帮助"
            )
        )
    }

    /**
     * When true, a non-VIP user skips the purchase page and the job runs directly.
     */
    private var isExam = false

    private lateinit var ocrResult: RCOcrResultBean
    /**
     * True only when the bean came from the "result" argument into an empty dataList; it disables
     * needOcr, flips the saveResult flag and suppresses the usage tracking.
     */
    private var isFromResultList = false
    private var needOcr = false
    /**
     * Set from recordResult and passed to countImage and ocr, so a rerun can reuse the record.
     */
    private var ocrRecord: RCOcrRecordBean? = null
    /**
     * Either an AreaMeasureFragment or an RCInnerCropOneFragment; each caller uses a safe cast, so
     * calls aimed at the other type do nothing.
     */
    private var innerFragment: Fragment? = null

    override fun getStatusBarColor(): Int = getColorRes(R.color.transparent)

    override fun isFullScreen(): Boolean {
        goBack()
        return true
    }

    override fun onHide() = goBack()

    /**
     * Filter mode swaps the top bar for the filter title row.
     */
    override fun onLoadingChanged(isFilterMode: Boolean) {
        mDataBinding.llTop.setVisibleOrGone(!isFilterMode)
        mDataBinding.llFilterTitle.setVisibleOrGone(isFilterMode)
    }

    override fun handleArguments(args: Bundle) {
        super.handleArguments(args)
        val resultBean = args.getParcelable<RCOcrResultBean>("result")
        args.getBoolean("fromCamera", false)
        isExam = args.getBoolean("isExam", false)

        // The argument bean is added only when dataList is empty, so a prefilled list wins and
        // isFromResultList stays false.
        if (dataList.isEmpty() and (resultBean != null)) {
            dataList.add(resultBean!!)
            ocrType = resultBean.ocrType
            isFromResultList = true
        }
        ocrResult = dataList.firstOrNull()!!
        Log.d("TAG", "initArgs() called with: args = ${ocrResult}")
    }

    /**
     * Back is handled before the loading check, so it works during a job; every other click is
     * refused while loading4 is true.
     */
    override fun onViewClick(view: View) {
        if (view == mDataBinding.leftIcon) {
            // While a job runs, confirming the popup cancels the job before goBack shows its own
            // confirmation.
            if (cropOneViewModel.loading4.value == true) {
                ConfirmPopup(baseActivity, R.string.hint220).apply {
                    showCenter()
                    onConfirm = {
                        onOcrProgressCancel()
                        EventTracker.instance.trackClick("识别内容确认", name = "返回", module = UiLabels.labelOne)
                        goBack()
                    }
                }
            } else {
                EventTracker.instance.trackClick("识别内容确认", name = "返回", module = UiLabels.labelOne)
                goBack()
            }
            return
        }
        if (cropOneViewModel.loading4.value == true) {
            toast.showMessageRes(R.string.loadingHint)
            return
        }
        when (view) {
            mDataBinding.llLang -> {
                EventTracker.instance.trackClick("识别内容确认", name = "语种选择", module = UiLabels.labelOne)
                selectLangDialog.showDialog(baseActivity)
            }
        }
    }

    /**
     * Example: a non-VIP user, not in exam mode, with ocrType OCR_VIN and vinFreeCount 1 passes
     * the gate by spending the discount, then reaches consumeFreeTimes. The same user with
     * vinFreeCount 0 is sent to the purchase page and nothing runs.
     */
    override fun onResultChanged(ocrResultBean: RCOcrResultBean) {
        if (ocrResultBean.ocrType == RCOcrType.OldPhotoRepair ||
            ocrResultBean.ocrType == RCOcrType.PaintBlackAndWhitePhoto ||
            ocrResultBean.ocrType == RCOcrType.PhotoZoomPro ||
            ocrResultBean.ocrType == RCOcrType.FuzzyFaceRepair ||
            ocrResultBean.isObjectRecognition ||
            RCOcrType.isImageCount(ocrType) || needOcr) {
            // VIP users and types with temporary authorisation skip the payment branch entirely.
            if (!SettingsStore.user.isVip() && !FreeFuncHelp.isTempAuth2(ocrResultBean.ocrType)) {//是否走付费逻辑
                // A single original file recognised as CameraWords also skips the payment branch.
                if (!(isSingleOriginalFile() && ocrType == RCOcrType.CameraWords)) {
                    Config.isOcrTypeEnabled(ocrType)
                    if (!isExam) {//是否免费试用

                        // One-time discounts: OCR_CZCP uses czcpFreeCount and OCR_VIN uses
                        // vinFreeCount. Using one resets its counter to 0 and refreshes the badge,
                        // then falls through to run the job instead of opening the purchase page.
                        var show = false
                        when {
                            ocrType == RCOcrType.OCR_CZCP && SettingsStore.czcpFreeCount > 0 -> {
                                show = true
                                SettingsStore.czcpFreeCount = 0
                                updateFreeOneTimeIcon()
                            }
                            ocrType == RCOcrType.OCR_VIN && SettingsStore.vinFreeCount > 0 -> {
                                show = true
                                SettingsStore.vinFreeCount = 0
                                updateFreeOneTimeIcon()
                            }
                        }
                        if (show.not()) {
                            val label = when (ocrType) {
                                RCOcrType.ConstructionSiteCommonCount,
                                RCOcrType.ConstructionSiteCommonCount,
                                RCOcrType.ConstructionSiteCommonCount -> ImageCountConfig.modelBean?.name ?: ""
                                else -> HashUtils.getOcrTypeLabel(ocrType)
                            }
                            //打开会员购买页
                            PayEntrance.entrance = label
                            PayEntrance.subEntrance = ""
                            // The cashier event is tracked only when a label was found. Navigation
                            // happens either way.
                            if (!TextUtils.isEmpty(PayEntrance.entrance)) {
                                EventTracker.instance.trackEvent("页面收银台", PayEntrance.entrance, PayEntrance.position)
                            }
                            // Returns without consuming free uses or starting any job.
                            FontUtils.navigateToFragment("/app/vipBlueForever").withBoolean("showUpgrade", false).withBoolean("showdialog", true).navigation(baseActivity)
                            return
                        }

                    }
                }
            }


            // A free use is consumed before the dispatch, so it is spent even if the job later
            // fails or is cancelled.
            FreeFuncHelp.consumeFreeTimes(ocrType)
            // Ticket types wrap this one bean in a new record for pagesViewModel. The result comes
            // back through recordLiveData, which opens the ticket page.
            if (RCOcrType.isTicket(ocrType)) {
                val ocrRecordBean = RCOcrRecordBean(
                    LocalHelper.makeTimestampName(ocrType.des),
                    ocrType,
                    langType,
                    ocrResult = arrayListOf(ocrResultBean)
                )
                pagesViewModel.scanOcr(ocrRecordBean)
                return
            }
            if (ocrResultBean.ocrType == RCOcrType.AreaMeasure) {
                cropOneViewModel.measureArea(ocrResultBean)
                return
            } else if (ocrResultBean.ocrType == RCOcrType.OldPhotoRepair ||
                ocrResultBean.ocrType == RCOcrType.PaintBlackAndWhitePhoto ||
                ocrResultBean.ocrType == RCOcrType.PhotoZoomPro ||
                ocrResultBean.ocrType == RCOcrType.FuzzyFaceRepair
            ) {
                cropOneViewModel.oldPhotoRepair(ocrResultBean)
                return
            } else if (RCOcrType.isImageCount(ocrResultBean.ocrType)) {
                // ClickCount runs with no model; every other counting type uses the shared
                // ImageCountConfig model.
                if (ocrResultBean.ocrType == RCOcrType.ClickCount)
                    cropOneViewModel.countImage(ocrResultBean, null, ocrRecord)
                else
                    cropOneViewModel.countImage(ocrResultBean, ImageCountConfig.modelBean, ocrRecord)
            } else if (ocrResultBean.isObjectRecognition || needOcr) {
                when (ocrType) {
                    // These two types open the conversion page instead of running OCR here.
                    RCOcrType.Image2Excel, RCOcrType.Image2Word -> {
                        FontUtils.navigateToFragment("/app/quickTransforme")
                            .withParcelableArrayList("ocrResultList", arrayListOf(ocrResult))
                            .navigation(baseActivity)
                        return
                    }
                    else -> {}
                }

                cropOneViewModel.let {
                    // Passes the ocrResult field set in handleArguments, not the ocrResultBean
                    // argument.
                    it.ocr(ocrResult, ocrRecord)
                }
            }
        } else {
            // Types that need no processing run only after checkVipAccess calls back, and they
            // consume a free use there.
            FreeFuncHelp.checkVipAccess(baseActivity, ocrType) {
                FreeFuncHelp.consumeFreeTimes(ocrType)

                // PicToPDF opens the PDF preview with the saved record. Other types are saved,
                // with the flag true only when the bean did not come from a result list.
                when (ocrType) {
                    RCOcrType.PicToPDF -> {
                        cropOneViewModel.saveBitmap2Pdf(ocrResultBean) {
                            OcrRecordPostcard.buildRecordPostcard(
                                it, FontUtils.navigateToFragment("/app/pdfImagePreView"), "record", "backToHome", true
                            )
                                .withStringArrayList("idList", arrayListOf())
                                .withBoolean("isShowFunc", false)
                                .navigation(baseActivity)
                        }
                    }

                    else -> {
                        //不需要识别直接保存
                        cropOneViewModel.saveResult(ocrResultBean, !isFromResultList)
                    }
                }
            }
        }
    }

    /**
     * Cancels the coroutine job, clears the loading flag and stops the ticket scan, so whichever
     * view model was busy is reset.
     */
    override fun onOcrProgressCancel() {
        cropOneViewModel.ocrJob?.cancel("")
        cropOneViewModel.mutableLoading.value = false
        pagesViewModel.cancelScan()
    }

    /**
     * Observers are registered before the child fragment is attached, so loading changes during
     * its first frame are not missed.
     */
    override fun initView(dataBinding: ToolbarBinding4) {
        EventTracker.instance.trackPageView(null, null, "${HashUtils.getOcrTypeLabel(ocrType)}编辑页面")
        observeViewModel(cropOneViewModel)
        observeViewModel(pagesViewModel)

        // The camera-words, handwriting, camera-translate and import-OCR types show the popup;
        // other types show scanning inside the child fragment.
        observeLiveData(cropOneViewModel.loading4) {
            if (ocrType == RCOcrType.CameraWords ||
                ocrType == RCOcrType.HandWriteOcr ||
                ocrType == RCOcrType.CameraTranslate ||
                ocrType == RCOcrType.ImportImageOcr
            ) {
                ocrScanLoadingPop.setLoading(it)
            } else {
                (innerFragment as? RCInnerCropOneFragment)?.setScanning(it)
            }
        }

        observeLiveData(pagesViewModel.loadingLiveData) {
            if (ocrType == RCOcrType.CameraWords ||
                ocrType == RCOcrType.HandWriteOcr ||
                ocrType == RCOcrType.CameraTranslate ||
                ocrType == RCOcrType.ImportImageOcr) {
                ocrScanLoadingPop.setLoading(it)
            } else {
                (innerFragment as? RCInnerCropOneFragment)?.setScanning(it)
            }
        }

        observeLiveData(pagesViewModel.recordLiveData) {
            FontUtils.navigateToFragment("/app/ticket")
                .withParcelable("paramOne", it.asLite().asLite())
                .withParcelableArrayList("imageList", arrayListOf())
                .withBoolean("backToHome", true)
                .navigation(baseActivity)
        }

        // Stores the record for later runs, then navigates by type. The completion count is
        // tracked only for new images.
        observeLiveData(cropOneViewModel.recordResult) {
            ocrRecord = it
            navigateByOcrType(isFromResultList, false, it, ocrResult)
            if (!isFromResultList) {
                EventTracker.instance.trackTask2("核心功能使用完成次数")
            }
        }
        // The photo-repair result opens the scale page and finishes this activity.
        observeLiveData(cropOneViewModel.ocrResult) {
            FontUtils.navigateToFragment("/app/enlargedPhotoSetScale")
                .withParcelable("paramOne", it)
                .navigation(baseActivity)
            baseActivity.finish()
        }

        // Fixed here from the bean read in handleArguments. A bean that arrived from a result list
        // never needs OCR again.
        needOcr = ocrResult.isOcr() && isFromResultList.not()

        // Only the first bean is shown, and only if its original file exists on disk; otherwise no
        // child fragment is attached and innerFragment stays null.
        dataList.firstOrNull()?.let { resultOne ->
            resultOne.takeIf { File(it.originalFile).exists() }?.run {

                val fragment = if (ocrType == RCOcrType.AreaMeasure) {
                    AreaMeasureFragment().apply {
                        ocrResult = resultOne
                    }
                } else {
                    val need = needOcr
                    RCInnerCropOneFragment().apply {
                        val bundle = Bundle()
                        bundle.putParcelable("result", resultOne)
                        bundle.putBoolean("needOcr", need)
                        arguments = bundle
                    }
                }
                innerFragment = fragment

                childFragmentManager.beginTransaction().replace(mDataBinding.frameContainer.id, innerFragment!!).commit()
            }
        }
        with(mDataBinding) {
            setClickListener(this@CropOneFragment)
            subtitleText.setText(langType.nameRes)
            // The language selector appears only when OCR will run and the type's ocr string does
            // not end in "jpg2".
            llLang.setVisibleOrGone(needOcr && ocrType.ocr.endsWith("jpg2").not())
            if (!isFromResultList) {
                EventTracker.instance.trackTask2("上传图片")
            }
            btnMeasureHelp.setVisibleOrGone(ocrType == RCOcrType.AreaMeasure)
            btnHelp.setVisibleOrGone(ocrType != RCOcrType.AreaMeasure)
            btnMeasureHelp.setOnClickListener(FragmentClickListener(this@CropOneFragment, 1))
            btnHelp.setOnClickListener(FragmentClickListener(this@CropOneFragment, 0))

            // Sets the free-use badge at start; it is refreshed again whenever a discount is
            // spent.
            updateFreeOneTimeIcon()
            // Cancel restores the preview from before filtering. Confirm drops the saved original
            // bitmap, keeping the filtered image, and closes the filter dialog.
            btnCancel.bindClick {
                (innerFragment as? RCInnerCropOneFragment)?.revertFilterPreview()
            }
            btnSure.bindClick {
                (innerFragment as? RCInnerCropOneFragment)?.let {
                    it.originalBitmap = null
                    it.filterDialog.dismiss()//取消过滤
                }
            }
        }
    }

    override fun onLangTypeChanged(type: RCLangType) {
        mDataBinding.subtitleText.setText(type.nameRes)
    }

    /**
     * Reacts only to hiding, with a single original file and a crop child; it then loops the save
     * animation.
     */
    override fun setBannerVisible(visible: Boolean) {
        if (visible.not() && isSingleOriginalFile()) {
            (innerFragment as? RCInnerCropOneFragment)?.run {
                mDataBinding.lavCropOne.setVisibleOrGone(true)
                mDataBinding.lavCropOne.setAnimation("save.json")
                mDataBinding.lavCropOne.repeatCount = LottieDrawable.INFINITE
                mDataBinding.lavCropOne.playAnimation()
            }
        }
    }

    /**
     * Only the popup's cancel action is set here: it clears ifbackscan, returns RESULT_OK with an
     * empty "checkImageList" and finishes the activity.
     */
    fun goBack() {
        ConfirmPopup(baseActivity, R.string.refine_recog_save, R.string.base_confirm, 2131820751).run {
            showCenter()
            onCancel = {
                SettingsStore.ifbackscan = false
                val intent = Intent().apply {
                    putParcelableArrayListExtra("checkImageList", arrayListOf<Parcelable>())
                }
                baseActivity.setResult(Activity.RESULT_OK, intent)
                baseActivity.finish()
            }
        }
    }

    /**
     * Reads ocrType and the stored counters each time it is called, so it must be called again
     * after a counter changes.
     */
    fun updateFreeOneTimeIcon() {
        // && binds tighter than ||, so this reads as two pairs: CZCP with czcpFreeCount, or VIN
        // with vinFreeCount.
        mDataBinding.ivFreeOneTime.setVisibleOrGone(ocrType == RCOcrType.OCR_CZCP && SettingsStore.czcpFreeCount > 0
                ||ocrType == RCOcrType.OCR_VIN && SettingsStore.vinFreeCount > 0)
    }

    override fun getLayoutId(): Int = R.layout.ocr_scan_layout
}
