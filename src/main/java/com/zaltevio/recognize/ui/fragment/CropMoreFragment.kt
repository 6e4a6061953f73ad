/*
 * Shows several picked images in a swipeable pager and lets the user crop, rotate, filter, retake,
 * delete or add pages before submitting them all to a recognition, PDF or save path chosen by
 * ocrType. It is the crop callback for the page fragments. Each inner page registers through
 * attachInnerFragment and reports its state through the shared LiveData fields, which initView
 * observes to swap bars, scale the content and lock swiping. Results from the two activity-scoped
 * view models come back as LiveData and drive progress popups and navigation. initView must run
 * first, because it builds the adapter that the click handlers and updatePageIndicator read.
 */
package com.zaltevio.recognize.ui.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import app.ext.setOnSingleClick
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zaltevio.recognize.R
import com.zaltevio.recognize.global.FreeFuncHelp
import com.zaltevio.recognize.model.bean.CustomFilter
import com.zaltevio.recognize.model.bean.RCEvent
import com.zaltevio.recognize.model.bean.RCLangType
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.UIDataProvider
import com.zaltevio.recognize.model.local.LocalHelper
import com.zaltevio.recognize.router.RouterUtils
import com.zaltevio.recognize.ui.dialog.FilterTipsDialog
import com.zaltevio.recognize.ui.viewmodel.RCPagesViewModel
import com.zaltevio.recognize.ui.fragment.RCBaseCropFragment.Companion.navigateByOcrType
import app.ui.hilt.BaseDataBindingFragment as BaseCropPagerFragment
import app.ui.hilt.CropImageCallbacks as CropFilterCallback
import app.ui.hilt.CropMoreAction as CropMoreDelayedAction
import app.ui.hilt.CropMoreLayoutRunnable as CropMorePostAction
import crop.CropState
import cropview.RotateRunnable
import app.ui.binding.LayoutClickBinding as FragmentCropMoreBinding
import app.ui.binding.CropProgressBinding
import app.ui.dialog.ConfirmPopup
import app.ui.dialog.ShootTipsDialog as CropHelpDialog
import app.ui.dialog.GuidePopup as CropPageGuidePop
import app.ext.observeEvent as observeBy
import app.ext.setOnPageSelected as onPageSelected
import app.ext.setVisibleOrGone as showIf
import org.jetbrains.annotations.Nullable
import app.ocr.ui.OcrResultPagerAdapter as CropPagerAdapter
import app.nav.OcrRecordPostcard as RecordPostcard
import prefs.FreeCountPrefs
import route.RouteBuilder as RouteHelper
import app.common3.EventTracker
import app.common3.HashUtils as OcrTypeNames
import track.TrackParams

/**
 * 客户端裁切多张照片
 */
@Route(path = "/app/cropMore")
class CropMoreFragment : BaseCropPagerFragment<FragmentCropMoreBinding>(), CropFilterCallback {


    /**
     * Filled from either view model's record LiveData. Whether it is non-null is passed to
     * batchOcr, so a stored record makes the next OCR batch work against that record.
     */
    @JvmField
    @Nullable
    var ocrRecordBean: RCOcrRecordBean? = null

    /**
     * Set by attachInnerFragment. Crop, rotate and filter clicks act only on the fragment held
     * here, and they do nothing while it is null.
     */
    @JvmField
    @Nullable
    var cropImageFragment: RCCropImageInnerFragment? = null

    /**
     * Scoped to the host activity, so other fragments of the same activity share this instance.
     */
    private val pagesViewModel: RCPagesViewModel by activityViewModels()
    private val cropMoreViewModel: CropMoreViewModel by activityViewModels()

    /**
     * Built in p1Init. Reading it before initView throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: CropPagerAdapter

    /** 是否为物体识别 */
    private var canRecognize: Boolean = false

    /** 非相机、非追加图片的文字类识别 */
    var isObjectRecognition: Boolean = false

    /** 锁定图片翻页 */
    @JvmField
    val pagerLocked = MutableLiveData<Boolean>()

    /** 切换提示文字和图标 */
    @JvmField
    val demoAnimate = MutableLiveData<Boolean>()

    /** 是否处于滤镜编辑状态 */
    @JvmField
    val filterShowing = MutableLiveData<Boolean>()

    /**
     * Holds the custom filter returned with request 1003 until the user confirms or cancels. Both
     * the confirm and cancel buttons reset it to null.
     */
    @JvmField
    var customFilter: CustomFilter? = null


    /**
     * The inner page reports the filter list's open state through this (filterShowing swaps in the
     * filter bar), and a corner point held on its picture through getSelectAll (pagerLocked locks
     * swiping), as TicketCropFragment hands them out.
     */
    override fun getLoading(): MutableLiveData<Boolean> = filterShowing

    /**
     * Drives the tip row. True shows one fixed text and icon pair, false shows the other.
     */
    override fun getEditMode(): MutableLiveData<Boolean> = demoAnimate

    override fun getSelectAll(): MutableLiveData<Boolean> = pagerLocked

    /**
     * Writes the same filter id to every page in dataList. btnSure reaches it through the inner
     * page's callback when apply-to-all is checked.
     */
    override fun setCropMode(filter: Int) {
        dataList.forEach {
            it.imageFilter = filter
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.frag_crop_more
    }


    /**
     * The last page to call this becomes the target of every per-page action.
     */
    override fun attachInnerFragment(cropImageFragment: RCCropImageInnerFragment) {
        this.cropImageFragment = cropImageFragment
    }

    /**
     * Built on first use and kept, so cropScale is read only once; later changes to it do not
     * reach this animator. It scales back from cropScale to full size.
     */
    private val animBig: AnimatorSet by lazy {
        val animator1: ObjectAnimator =
            ObjectAnimator.ofFloat(mDataBinding.clCropContent, "scaleY", cropScale, 1f)
        val animator2: ObjectAnimator =
            ObjectAnimator.ofFloat(mDataBinding.clCropContent, "scaleX", cropScale, 1f)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animator2, animator1)
        animatorSet.duration = 150
        animatorSet
    }

    /**
     * The reverse of animBig: shrinks the content to cropScale, with the same
     * capture-on-first-use rule.
     */
    private val animSmall: AnimatorSet by lazy {
        val animator1: ObjectAnimator =
            ObjectAnimator.ofFloat(mDataBinding.clCropContent, "scaleY", 1f, cropScale)
        val animator2: ObjectAnimator =
            ObjectAnimator.ofFloat(mDataBinding.clCropContent, "scaleX", 1f, cropScale)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animator2, animator1)
        animatorSet.duration = 150
        animatorSet
    }


    /**
     * Must be set before the first filter toggle, since animBig and animSmall read it only then.
     * At the default 1f both run from 1 to 1 and show no change; with 0.8 the content shrinks to
     * 80% while filters are open.
     */
    @JvmField
    var cropScale = 1f

    val filterTipsDialog by lazy {
        FilterTipsDialog(baseActivity)
    }

    /**
     * Lists the six scan types that allow appending more images to the batch.
     */
    private val mAddImageAbleOcrTypeList by lazy {
        arrayListOf(
            RCOcrType.CameraScan,
            RCOcrType.ContractScan,
            RCOcrType.BillScan,
            RCOcrType.TestPaperScan,
            RCOcrType.NoteScan,
            RCOcrType.PhotoScan
        )
    }

    /** 是否可以追加图片 */
    private val mAddImageAble by lazy {
        // `&&` binds tighter than `||`, so this is true for any listed type, or for ErasePage
        // outside the demo. ErasePage in the demo gives false. Because the value is lazy, ocrType
        // is read on first access, which is when the adapter is built.
        mAddImageAbleOcrTypeList.contains(ocrType) || ocrType == RCOcrType.ErasePage && !isErasePageDemo
    }

    val cropOnePageGuidePop by lazy {
        CropPageGuidePop(baseActivity, false)
    }

    val adapterPop by lazy {
        CropPageGuidePop(baseActivity, true)
    }


    /**
     * Registers every observer before p1Init builds the adapter. Observers that touch the adapter
     * only fire on later events.
     */
    override fun initView(dataBinding: FragmentCropMoreBinding) {
        fbEvent()
        // Writes a flag held on CropState rather than on this fragment, so each initView
        // overwrites it.
        CropState.isErasePage = ocrType == RCOcrType.ErasePage

        observeViewModel(cropMoreViewModel)
        // The inner page sets pagerLocked while a crop corner is held, so a drag on the picture
        // does not also swipe pages.
        observeLiveData(pagerLocked) {
            dataBinding.vpCropMore.setLocked(it)
        }
        observeLiveData(demoAnimate) {
            if (it) {
                mDataBinding.tvModeTip.setText(2131820777)
                mDataBinding.ivModeTip.setImageResource(2131623949)
            } else {
                mDataBinding.tvModeTip.setText(2131820740)
                mDataBinding.ivModeTip.setImageResource(2131623947)
            }
        }
        observeViewModel(pagesViewModel)
        // Both view models report export progress to the same popup.
        observeLiveData(pagesViewModel.progressLiveData) {
            exportProgressPop.updateProgress(it)
        }
        // 票据识别完成后进入票据页
        observeLiveData(pagesViewModel.recordLiveData) {
            // Keeps the ticket record and opens the ticket page with backToHome set. The route
            // carries the record's asLite form and an empty image list.
            ocrRecordBean = it
            val record = it.asLite()
            val imageList = ArrayList<RCOcrResultBean>()
            RouteHelper.build("/app/ticket")
                .withParcelable("paramOne", record?.asLite())
                .withParcelableArrayList("imageList", imageList)
                .withBoolean("backToHome", true)
                .navigation(baseActivity)
        }
        observeLiveData(cropMoreViewModel.uploadProgress) {
            exportProgressPop.updateProgress(it)
        }
        observeLiveData(cropMoreViewModel.progressLive) {
            // CameraWords, HandWriteOcr, CameraTranslate, ImportImageOcr and ErasePage use the
            // newer popup through setProgress. Every other type, CameraScan for example, goes to
            // ocrProgressPop.
            if (ocrType != RCOcrType.CameraWords && ocrType != RCOcrType.HandWriteOcr
                && ocrType != RCOcrType.CameraTranslate && ocrType != RCOcrType.ImportImageOcr
                && ocrType != RCOcrType.ErasePage
            ) {
                ocrProgressPop.updateProgress(it)
            } else {
                ocrProgressPopNew.setProgress(it)
            }
        }
        // Counts a completed core use only for a new batch, not when images were appended.
        // isAddImage is passed as both isEdit and isMultiple.
        observeLiveData(cropMoreViewModel.recordDataLive) {
            ocrRecordBean = it
            if (!isAddImage) {
                EventTracker.trackEvent("核心功能使用完成次数")
            }
            navigateByOcrType(isEdit = isAddImage, isMultiple = isAddImage, bean = it)
        }
        observeLiveData(filterShowing) {
            // Opening filters hides the top bar, shows the filter title, shrinks the content and
            // locks swiping; closing reverses each step. An animator already running is not
            // restarted. These setLocked calls and the pagerLocked observer both write the pager
            // lock, and the later write wins.
            if (it) {
                mDataBinding.llTop.showIf(false)
                mDataBinding.llFilterTitle.showIf(true)
                val anim = animSmall
                if (!anim.isRunning) {
                    anim.start()
                }
                mDataBinding.vpCropMore.setLocked(true)
            } else {
                mDataBinding.llFilterTitle.showIf(false)
                mDataBinding.llTop.showIf(true)
                val anim = animBig
                if (!anim.isRunning) {
                    anim.start()
                }
                mDataBinding.vpCropMore.setLocked(false)
            }
        }
        // 重拍后替换当前页的图片
        LiveEventBus.get("KEY_REMAKE_PHOTO", RCEvent.RemakeImage::class.java).observeBy(this) { event ->
            val currentItem = mDataBinding.vpCropMore.currentItem
            // The retaken image is stamped with this screen's ocrType and replaces the page
            // currently on screen, at the same index.
            val image = event.image
            image.ocrType = ocrType
            adapter.dataList[currentItem] = image
            adapter.notifyDataSetChanged()
        }

        // Passes ErasePage as the type for which filter and retake are hidden and the demo guide
        // may show.
        p1Init(dataBinding, RCOcrType.ErasePage)
    }

    private fun p1Init(binding: FragmentCropMoreBinding, eraserType: RCOcrType) {

        mDataBinding.v = this
        // Later trackClick calls read this value back as their moduleName.
        TrackParams.pickMode = "多张"

        val isTicket = RCOcrType.isTicket(ocrType)
        // Ticket types cannot delete pages.
        mDataBinding.btnDelete.showIf(!isTicket)
        adapter =
            CropPagerAdapter(childFragmentManager, dataList, mAddImageAble)
        mDataBinding.vpCropMore.adapter = adapter
        // Uses the page count at setup time, so the page fragments present at that point stay
        // alive when off screen.
        mDataBinding.vpCropMore.offscreenPageLimit = dataList.size
        // With DEFAULT_INDEX 0 and three images, the indicator reads "1/3".
        updatePageIndicator(DEFAULT_INDEX)
        mDataBinding.vpCropMore.onPageSelected {
            updatePageIndicator(it)
        }

        // Sets the language label for the starting langType and clears each page's taskTag.
        onLangTypeChanged(langType)

        val isCamera = ocrType == RCOcrType.CameraScan

        canRecognize = ocrType.ocr == "objectRecognition"                                             //客户端物体识别页
        isObjectRecognition = !isCamera && !isAddImage
                && (ocrType.ocr == "ocr" || ocrType.ocr == "handwriting" || ocrType.ocr.startsWith("jpg2"))      //非相机的ocr页
                && !canRecognize

        mDataBinding.llLang.showIf(isObjectRecognition && !ocrType.ocr.startsWith("jpg2"))
        mDataBinding.tvSubmit.setText(UIDataProvider.getCropPageButtonText(ocrType))

        // Filter and retake are hidden in the erase demo, and also for ErasePage itself.
        if (isErasePageDemo || ocrType == eraserType) {
            binding.btnFilter.showIf(false)
            binding.btnRemake.showIf(false)
        }

        mDataBinding.ivEraseDemoFuide.showIf(isErasePageDemo && ocrType == eraserType)

        // Both runnables are queued with View.post, so they run on the UI thread after initView
        // returns.
        mDataBinding.llAddImage.post(CropMorePostAction(mDataBinding, this))
        mDataBinding.vpCropMore.post(CropMorePostAction(this, mDataBinding))

        // Sends one "上传图片" event per image in the batch.
        dataList.forEach {
            EventTracker.trackEvent("上传图片")
        }

        // Posts a delayed action with code 0 after 100 ms, except in the demo. onViewCreated posts
        // the same action type with code 1.
        if (!isErasePageDemo) {
            mDataBinding.clRoot.postDelayed(CropMoreDelayedAction(this, 0), 100)
        }

        // 仅在对应类型还有免费次数时显示
        mDataBinding.ivFreeOneTime.showIf(
            ocrType == RCOcrType.OCR_CZCP && FreeCountPrefs.czcpFreeCount() > 0
                    || ocrType == RCOcrType.OCR_VIN && FreeCountPrefs.vinFreeCount() > 0
        )

        //取消滤镜
        mDataBinding.btnCancel.setOnSingleClick {
            // Reverts the preview to the state cached when the filter dialog opened.
            cropImageFragment?.let {
                it.filterDialog.dismiss()

                // Restores the bitmap saved by the btnFilter handler, so the preview shows the
                // unfiltered picture again.
                it.bitmap?.run {
                    (it.mDataBinding as CropProgressBinding).cropImage.setImageBitmap(this)
                }

                // Puts back the filter id that was on the page before the dialog opened.
                it.filter?.let { filter ->
                    it.ocrResultBean.imageFilter = filter
                }
                // Drops the cached bitmap so a later cancel cannot restore a stale image.
                it.bitmap = null

            }
            customFilter = null
        }

        //确认滤镜
        mDataBinding.btnSure.setOnSingleClick {
            // Keeps whatever filter the page now has and drops the cached bitmap, so a later
            // cancel has nothing to revert.
            cropImageFragment?.let {
                val applyToAll = mDataBinding.cbApplyAll.isChecked
                val filter = customFilter
                it.filterDialog.dismiss()
                it.bitmap = null

                // Other pages receive the current page's filter id and custom filter through the
                // "KEY_APPLY_ALL_FILTER" event. setCropMode also writes the id into every item of
                // dataList.
                if (applyToAll) {//应用到所有页面
                    LiveEventBus.get<Any>("KEY_APPLY_ALL_FILTER")
                        .post(RCEvent.ApplyAllFilter(it.ocrResultBean.imageFilter, filter))

                    EventTracker.trackClick(
                        "识别内容确认",
                        elementName = "应用到所有页面",
                        moduleName = "滤镜"
                    )
                    it.callback?.setCropMode(it.ocrResultBean.imageFilter)
                }
            }
            customFilter = null
        }


    }

    /**
     * Runs at setup and on each language change. Besides relabelling, it resets every page's
     * taskTag to an empty string.
     */
    override fun onLangTypeChanged(langType: RCLangType) {
        mDataBinding.tvLang.setText(langType.nameRes)
        adapter.dataList.forEach {
            it.taskTag = ""
        }
    }

    /**
     * Cancels both the batch work and the ticket scan, since either view model may be running at
     * this point.
     */
    override fun onOcrProgressCancel() {
        cropMoreViewModel.cancelBatch()
        pagesViewModel.cancelScan()
    }

    /**
     * The erase demo logs a fixed page name. Every other case builds the name from the label for
     * ocrType.
     */
    private fun fbEvent() {
        if (isErasePageDemo && ocrType == RCOcrType.ErasePage) {
            EventTracker.trackPageView(
                itemPath = "演示试卷编辑页面"
            )
        } else {
            EventTracker.trackPageView(
                itemPath = "${OcrTypeNames.getLabel(ocrType)}编辑页面"
            )
        }
    }


    /**
     * Answering this call also runs finishWithResult, so any caller that queries it ends the
     * activity.
     */
    override fun isFullScreen(): Boolean {
        finishWithResult()
        return true
    }

    /**
     * Returns each remaining page's originalFile under "checkList" with RESULT_OK. If every page
     * was deleted, the list is empty. In the erase demo the activity finishes without setting a
     * result.
     */
    fun finishWithResult() {
        if (!isErasePageDemo) {
            val data = Intent()
            val imagePathList = ArrayList<String>()
            adapter.dataList.forEach { dataItem ->
                imagePathList.add(dataItem.originalFile)
            }
            data.putStringArrayListExtra("checkList", imagePathList)
            baseActivity.setResult(Activity.RESULT_OK, data)
        }
        baseActivity.finish()
    }

    /**
     * Outside the demo, posts the action with code 1 to run once the root view's queue is
     * processed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isErasePageDemo) {
            return
        } else {
            mDataBinding.clRoot.post(CropMoreDelayedAction(this, 1))
            return
        }
    }

    /**
     * Left rotation is posted as a -90 degree RotateRunnable, while right rotation calls
     * rotateClockwise directly. Both affect only the attached page.
     */
    override fun onBeforeViewClick(v: View) {
        when (v) {
            mDataBinding.btnRotateLeft -> {
                cropImageFragment?.let {
                    val imageView = (it.mDataBinding as CropProgressBinding).cropImage
                    imageView.post(RotateRunnable(imageView, -90))
                }
            }
            mDataBinding.btnRotateRight -> {
                //右旋转
                cropImageFragment?.let {
                    (it.mDataBinding as CropProgressBinding).cropImage.rotateClockwise()
                }
            }
        }
    }

    /**
     * The inner page hands this bottom menu to its filter dialog as the preview view, through
     * callback.getRootView.
     */
    override fun getRootView(): View {
        return mDataBinding.llBottomMenu
    }

    override fun onViewClick(v: View) {

        // Each button is matched by identity. Most branches first log a trackClick tagged with
        // TrackParams.pickMode.
        if (v == mDataBinding.btnCrop) {
            //裁剪
            EventTracker.trackClick(
                "识别内容确认",
                elementName = "裁剪",
                moduleName = TrackParams.pickMode
            )
            cropImageFragment?.let {
                (it.mDataBinding as CropProgressBinding).cropImage.toggleCropMode()
            }

        } else if (v == mDataBinding.btnBack) {
            //返回
            EventTracker.trackClick(
                "识别内容确认",
                elementName = "返回",
                moduleName = TrackParams.pickMode
            )
            finishWithResult()
        } else if (v == mDataBinding.btnSubmit) {
            //提交识别
            EventTracker.trackSubmit(ocrType, mDataBinding.tvSubmit.text.toString().trim())
            // The block runs only if checkVipAccess lets it, and one free use is consumed before
            // dispatch. Branches are tested in order: ticket, then recognition, then PicToPDF,
            // then plain save.
            FreeFuncHelp.checkVipAccess(baseActivity, ocrType) {
                FreeFuncHelp.consumeFreeTimes(ocrType)
                when {
                    RCOcrType.isTicket(ocrType) -> {
                        //票据
                        val taskId = LocalHelper.makeTimestampName(ocrType.des)
                        pagesViewModel.scanOcr(
                            RCOcrRecordBean(
                                taskId,
                                ocrType,
                                langType,
                                ocrResult = adapter.dataList
                            )
                        )
                    }
                    // Image2Word opens the quick-transform page with every page's data. Other
                    // recognition types start a batch OCR.
                    canRecognize || isObjectRecognition -> {
                        if (isErasePageDemo) {
                            when (ocrType) {
                                RCOcrType.ErasePage -> {
                                    EventTracker.trackPageView(
                                        itemPath = "演示试卷-识别中"
                                    )
                                }
                                else -> {
                                }
                            }
                        }
                        if (ocrType == RCOcrType.Image2Word) {
                            RouteHelper
                                .build("/app/quickTransforme")
                                .withParcelableArrayList("ocrResultList", adapter.dataList)
                                .navigation(baseActivity)
                        } else {
                            // The third argument is true when an existing record is present,
                            // meaning this batch appends to it.
                            cropMoreViewModel.batchOcr(adapter.dataList, ocrRecordBean, ocrRecordBean != null)
                        }
                    }
                    // After the PDF is built, the callback opens the PDF preview for the new
                    // record with an empty id list and function buttons hidden.
                    ocrType == RCOcrType.PicToPDF -> cropMoreViewModel.batchSaveImage2Pdf(adapter.dataList) { record ->
                        val idList = ArrayList<String>()
                        RecordPostcard.buildRecordPostcard(
                            record,
                            RouteHelper.build("/app/pdfImagePreView"),
                            "record",
                            "backToHome",
                            true
                        )
                            .withStringArrayList("idList", idList)
                            .withBoolean("isShowFunc", false)
                            .navigation(baseActivity)
                    }
                    else -> cropMoreViewModel.batchSaveImage(adapter.dataList, !isAddImage)
                }
            }
        } else if (v == mDataBinding.btnFilter) {
            //滤镜
            EventTracker.trackClick(
                "识别内容确认",
                elementName = "滤镜",
                moduleName = TrackParams.pickMode
            )

            // Caches the current bitmap and filter so btnCancel can restore them if the user backs
            // out.
            cropImageFragment?.let {
                // 拿到当前照片
                it.bitmap = (it.mDataBinding as CropProgressBinding).cropImage.getBitmap()
                // 缓存滤镜
                it.filter = it.ocrResultBean.imageFilter

                val filterDialog = it.filterDialog
                val imageFilter = it.ocrResultBean.imageFilter
                val filterPreviewView = it.callback?.getRootView()
                filterDialog.show(imageFilter, filterPreviewView, it.ocrResultBean.customFilter)
            }

        } else if (v == mDataBinding.btnRemake) {
            //重拍
            EventTracker.trackClick(
                "识别内容确认",
                elementName = "重拍",
                moduleName = TrackParams.pickMode
            )

            // Opens the retake flow with the current page's ocrType. The new image comes back
            // through "KEY_REMAKE_PHOTO".
            RouterUtils.toUpdateImage(baseActivity, dataList[mDataBinding.vpCropMore.currentItem].ocrType)

        } else if (v == mDataBinding.btnDelete) { //删除
            EventTracker.trackClick(
                "识别内容确认",
                elementName = "删除",
                moduleName = TrackParams.pickMode
            )
            // Shows a different warning when the page being deleted is the last one.
            if (adapter.dataCount == 1) {
                showDeleteDialog(R.string.delete_image_tips_last)
            } else {
                showDeleteDialog(R.string.delete_account_tips)
            }
        } else if (v == mDataBinding.llLang) { //语种选择
            EventTracker.trackClick(
                "识别内容确认",
                elementName = "语种选择",
                moduleName = TrackParams.pickMode
            )
            selectLangDialog.showDialog(baseActivity)
        } else if (v == mDataBinding.btnHelp) {
            CropHelpDialog(baseActivity).showCenter()
        }
    }

    /**
     * On confirm, removes the page at the current index and refreshes the indicator. Once no pages
     * remain, it finishes with an empty result list.
     */
    fun showDeleteDialog(tipsRes: Int) {
        val dialog = ConfirmPopup(
            baseActivity, tipsRes, confirmTextRes = R.string.dialog_title_delete, cancelTextRes = R.string.cancel,
            confirmColor = resources.getColor(R.color.splash_mask_red)
        )
        dialog.showCenter()
        dialog.onConfirm = {
            val position = mDataBinding.vpCropMore.currentItem
            adapter.dataList.removeAt(position)
            adapter.notifyDataSetChanged()
            updatePageIndicator(mDataBinding.vpCropMore.currentItem)
            if (adapter.dataCount == 0) {
                finishWithResult()
            }
        }
    }

    /**
     * The text is 1-based, so index 1 of 2 reads "2/2". Without add-image support the indicator
     * always shows.
     */
    private fun updatePageIndicator(pagerIndex: Int) {
        mDataBinding.tvPageIndex.text = "${pagerIndex + 1}/${adapter.dataCount}"
        if (!mAddImageAble) {
            mDataBinding.tvPageIndex.visibility = View.VISIBLE
            return
        }
        // With add-image support, one page hides the indicator and two or more show it. An index
        // at or past dataCount also hides it, dims the add-image row to 0.3 and makes its cover
        // clickable.
        var showPageIndex = adapter.dataCount > 1 && pagerIndex < adapter.dataCount
        mDataBinding.tvPageIndex.visibility = if (showPageIndex) View.VISIBLE else View.INVISIBLE
        if (pagerIndex >= adapter.dataCount) {
            mDataBinding.llAddImage.alpha = 0.3f
            mDataBinding.viewAddImageCover.isClickable = true
        } else {
            mDataBinding.llAddImage.alpha = 1f
            mDataBinding.viewAddImageCover.isClickable = false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // New images from request 300 are stamped with this ocrType and appended. A missing
            // "result" extra adds nothing.
            requestCode == 300 && resultCode == Activity.RESULT_OK && data != null -> {
                val newImageList =
                    data.getParcelableArrayListExtra<RCOcrResultBean>("result") ?: ArrayList()
                newImageList.forEach {
                    it.ocrType = ocrType
                }
                adapter.dataList.addAll(newImageList)
                adapter.notifyDataSetChanged()
                updatePageIndicator(mDataBinding.vpCropMore.currentItem)

            }
            requestCode == 1003 && resultCode == Activity.RESULT_OK && data != null -> {
                // A custom filter from request 1003 is stored on this fragment, on the current
                // page and on its dialog. Filter index 1 is selected, and the filter is applied to
                // the preview.
                data.getParcelableExtra<CustomFilter>("config")?.run {

                    customFilter = this

                    cropImageFragment?.let {
                        it.ocrResultBean.customFilter = this
                        val filterDialog = it.filterDialog
                        filterDialog.customFilter = this
                        filterDialog.filterAdapter.selectedIndex = 1

                        (it.mDataBinding as CropProgressBinding).cropImage.applyCustomFilter(this)
                    }

                }
            }
        }
    }

    companion object {
        /**
         * The first page, shown when the indicator is set up.
         */
        private const val DEFAULT_INDEX = 0
    }
}
