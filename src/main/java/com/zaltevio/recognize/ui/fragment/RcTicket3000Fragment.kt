/*
 * Shows one recognized certificate record as a two-page horizontal pager, with the image page at
 * index 0 (fed by zoomA4ImageVm) and the editable info page at index 1 (fed by pagesContentVm),
 * and wires the bottom bar to watermarking, saving, sharing and copying. The record arrives as the
 * "paramOne" parcelable in handleArguments and is first drawn in initView. It is replaced whenever
 * pagesViewModel's record LiveData fires or getRecordByIdAndFixPreVersion answers, and bindRecord
 * pushes each new record into the title, the mask state and both adapters. Watermark changes from
 * the two dialogs go into bean.a4Image.mask, redraw item 0 with the "updateMask" payload and are
 * stored through pagesViewModel.saveA4Image. Save, share and copy are gated by Config.isVip2(),
 * and leaving the page goes through exit so unsaved info edits are confirmed first.
 */
package com.zaltevio.recognize.ui.fragment

import adapter.ImagePreviewAdapter
import android.os.Bundle
import android.text.ClipboardManager
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import app.ui.hilt.Hilt_RcTicket3000Fragment
import app.ui.hilt.OcrResultItemBinder
import app.ui.hilt.OcrRecordAdapter
import app.ui.hilt.UiTaskRunnable
import app.ui.binding.CameraPanelBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltevio.recognize.R
import com.zaltevio.recognize.global.Config
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCShareType
import com.zaltevio.recognize.ui.dialog.ClearWaterMarkDialog
import com.zaltevio.recognize.ui.dialog.PdfWaterMarkSettingDialog
import com.zaltevio.recognize.ui.view.CustomToggleButton
import com.zaltevio.recognize.ui.viewmodel.RCPagesViewModel
import com.zaltevio.recognize.utils.PermissionHelper
import app.common3.EventTracker
import app.common3.OcrTextConstants
import common.ShareConfig
import app.common3.ShareHelper
import app.ui.dialog.ConfirmPopup
import app.ui.dialog.RenameRecordPopup
import app.ext.setVisibleOrGone
import pdf.util.PdfUtils
import app.util.FontUtils
import app.settings.SettingsStore
import app.doodle.SharePopup
import util.StringUtils

/**
 * Registers this screen under the ARouter path "/app/ticket", so other screens open it by that
 * path.
 */
@Route(path = "/app/ticket")
class RcTicket3000Fragment : Hilt_RcTicket3000Fragment<CameraPanelBinding>() {

    /**
     * Activity-scoped, so this fragment shares one RCPagesViewModel instance with other fragments
     * of the same activity.
     */
    private val pagesViewModel by activityViewModels<RCPagesViewModel>()

    /**
     * Also activity-scoped; its shareResultLiveData drives the share handling set up in initView.
     */
    private val ocrResultViewModel by activityViewModels<OCRResultViewModel>()

    /**
     * Read once on first access. A missing argument and a missing arguments bundle both give true,
     * which makes onBackPressed open the main route before finishing.
     */
    private val backToHome by lazy { arguments?.getBoolean("backToHome", true) ?: true }

    /**
     * Set by handleArguments, which must run before initView because initView reads
     * bean.recordName and bean.id directly. It is later replaced whole by bindRecord.
     */
    lateinit var bean: RCOcrRecordBean

    /**
     * Adapter for the image page. A click copies the record's ocrResult into a new list, stamps
     * every item's imageFilter with SettingsStore.rotation and opens "/app/crop" with request code
     * 1. The copy is shallow, so the same item objects in record.ocrResult also get the new
     * imageFilter.
     */
    private val zoomA4ImageVm by lazy {
        OcrRecordAdapter().apply {
            setOnItemClickListener { record, _, _ ->
                mActivity.run {
                    val resultList = ArrayList(record.ocrResult)
                    val imageFilter = SettingsStore.rotation
                    for (item in resultList) {
                        item.imageFilter = imageFilter
                    }
                    FontUtils.navigateTo("/app/crop")
                        .withParcelableArrayList("resultList", resultList)
                        .withBoolean("fromCamera", false)
                        .withParcelable("record", record.asLite())
                        .navigation(this, 1)
                }
            }
        }
    }

    /**
     * Binder for the info page; its callback rescans the current bean. Its tickets list holds the
     * edited field values that exit and btnSaveEdit compare and store.
     */
    private val pagesContentVm by lazy {
        OcrResultItemBinder { pagesViewModel.scanOcr(bean) }
    }

    /**
     * True while the watermark setting dialog is in use. The observer in initView sets
     * zoomA4ImageVm.showOriginal to the opposite value, so the image page stops showing the
     * original during editing.
     */
    private val watermarkEditing = MutableLiveData<Boolean>(false)

    /**
     * Shown only when the image already has a watermark. edit reopens the setting dialog with the
     * current mask, and clear drops the mask, redraws item 0 and stores the record.
     */
    private val mClearWaterMarkDialog by lazy {
        ClearWaterMarkDialog().apply {
            listener = object : ClearWaterMarkDialog.Callback {
                override fun edit() {
                    pdfWaterMaskDialog.bindMask(bean.a4Image.mask)
                    watermarkEditing.value = true
                }

                override fun clear() {
                    hasMask.value = false
                    bean.a4Image.apply {
                        mask = null
                    }
                    zoomA4ImageVm.notifyItemChangedWithPayload(ZERO_INDEX, "updateMask")
                    // The label is refreshed from the record handed back by the save callback, not
                    // from the local bean.
                    pagesViewModel.saveA4Image(bean.ocrResult, bean) {
                        zoomA4ImageVm.showOriginal = true
                        updateWatermarkState(it.a4Image.hasWatermark())
                    }
                }
            }
        }
    }

    /**
     * Picks between two label and icon pairs: had_water with ic_had_water when a watermark exists,
     * and have_water with ic_water otherwise. It runs after saves and binds, so the bar follows
     * the stored state.
     */
    fun updateWatermarkState(hasWatermark: Boolean) {
        if (hasWatermark) {
            mDataBinding.labelView.text = resources.getString(R.string.had_water)
            mDataBinding.albumButton.setImageResource(R.mipmap.ic_had_water)
        } else {
            mDataBinding.labelView.text = resources.getString(R.string.have_water)
            mDataBinding.albumButton.setImageResource(R.mipmap.ic_water)
        }
    }

    /**
     * Read only when the setting dialog is first created, because that dialog is lazy. bindRecord
     * also copies it onto each bound record's mask.
     */
    var scale = 1f
    private val hasMask = MutableLiveData<Boolean>()
    /**
     * Every callback writes the mask into bean and redraws item 0. For example, a callback with
     * (mask, true, true) keeps editing open. A callback with (mask, false, true) ends editing.
     */
    private val pdfWaterMaskDialog by lazy {
        PdfWaterMarkSettingDialog(mActivity, scale) { mask, isLiveUpdate, showToast ->
            if (watermarkEditing.value == true && showToast && !isLiveUpdate) {
                watermarkEditing.value = false
            }
            hasMask.value = mask != null
            bean.a4Image.apply {
                this.mask = mask
            }
            zoomA4ImageVm.notifyItemChangedWithPayload(ZERO_INDEX, "updateMask")
            // Only live updates store the record and refresh the label. Non-live calls change just
            // the in-memory bean and the displayed image.
            if (isLiveUpdate) {
                pagesViewModel.saveA4Image(bean.ocrResult, bean) {
                    zoomA4ImageVm.showOriginal = true
                }
                updateWatermarkState(bean.a4Image.hasWatermark())
            }
        }
    }

    override fun initView(dataBinding: CameraPanelBinding) {
        val window = activity?.window
        // Panning keeps the focused info field above the keyboard without resizing the layout.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // The free badge shows only while the one free save is unused.
        mDataBinding.ivFree.setVisibleOrGone(isFreeTrialAvailable())
        observeViewModel(pagesViewModel)
        // Shows the progress view while loading is true and dismisses it otherwise.
        observeLiveData(pagesViewModel.loadingLiveData) {
            if (!it) {
                dismissProgress2()
            } else {
                showProgress2()
            }
        }
        // Each record the view model emits replaces bean and rebinds the whole screen.
        observeLiveData(pagesViewModel.recordLiveData) {
            bean = it
            bindRecord(this, it)
        }
        dataBinding.run {
            setClickListener(this@RcTicket3000Fragment)
            countView.text = bean.recordName
            pager.adapter = ImagePreviewAdapter(zoomA4ImageVm, pagesContentVm)
            pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Swiping is off, so pages change only through the toggle tab callback below.
            pager.isUserInputEnabled = false
            // The LEFT tab means the image page, and the free badge and save-edit button are
            // toggled for it. On the info tab, a record with no info_2 fields makes the overlay
            // and content INVISIBLE, so they keep their space but show nothing.
            toggleButton.tabChange = {
                val isImage = it == CustomToggleButton.Tab.LEFT
                overlayLayout.visibility = View.VISIBLE
                btnSaveEdit.setVisibleOrGone(!isImage)
                ivFree.setVisibleOrGone(isFreeTrialAvailable() && isImage)
                if (isImage) {
                    EventTracker.trackEvent("证件结果页", eventName = "文件tab")
                    llContent.setVisibleOrGone(false)
                    llImage.setVisibleOrGone(true)
                    pager.setCurrentItem(ZERO_INDEX)
                } else {
                    EventTracker.trackEvent("证件结果页", eventName = "信息tab")

                    pager.setCurrentItem(1)
                    llContent.setVisibleOrGone(true)
                    llImage.setVisibleOrGone(false)
                    if (bean.a4Image.info_2.isEmpty()) {
                        overlayLayout.visibility = View.INVISIBLE
                        llContent.visibility = View.INVISIBLE
                    } else {
                        overlayLayout.visibility = View.VISIBLE
                        llContent.visibility = View.VISIBLE
                    }
                }
            }
            root.post(UiTaskRunnable(this@RcTicket3000Fragment))
            // Both adapters get the argument record before the posted tab selection runs.
            // bindRecord adds the record again on every later update.
            pagesContentVm.addItem(bean)
            zoomA4ImageVm.addItem(bean)
            // Opens on the info page (index 1). The image page is index 0.
            // Once the pages are in and laid out: its tab marked and its bars shown, as touching 信息 does.
            root.post { toggleButton.selectTab(CustomToggleButton.Tab.RIGHT) }
            observeViewModel(pagesViewModel)
            // Watermark editing flips the image page between the masked and the original view.
            observeLiveData(watermarkEditing) {
                zoomA4ImageVm.showOriginal = !it
            }

            observeViewModel(ocrResultViewModel)
            // resetShare runs before the share app is opened. WORD and SYSTEM both go through
            // shareFile, only QQ, WECHAT and SYSTEM are logged, and any other type is ignored.
            observeLiveData(ocrResultViewModel.shareResultLiveData) {
                ocrResultViewModel.resetShare()
                when (it.type) {
                    RCShareType.WORD -> {
                        ShareHelper.shareFile(mActivity, it.path)
                    }

                    RCShareType.QQ -> {
                        EventTracker.trackEvent("识别结果页", eventName = "QQ分享", activityName = "识别结果导出面板")
                        ShareHelper.shareToQQ(mActivity, it.path)
                    }

                    RCShareType.WECHAT -> {
                        EventTracker.trackEvent("识别结果页", eventName = "微信分享", activityName = "识别结果导出面板")
                        ShareHelper.shareToWeChat(mActivity, it.path)
                    }

                    RCShareType.SYSTEM -> {
                        EventTracker.trackEvent("识别结果页", eventName = "更多", activityName = "识别结果导出面板")
                        ShareHelper.shareFile(mActivity, it.path)
                    }

                    else -> {}
                }


            }
        }
        // After the screen is built, the record is reloaded by id, and the answer replaces bean
        // and rebinds the view.
        pagesViewModel.getRecordByIdAndFixPreVersion(bean.id) {
            bean = it
            bindRecord(this, it)
        }
    }

    override fun handleArguments(args: Bundle) {
        // The non-null assertion throws if "paramOne" is missing, so the screen cannot start
        // without a record.
        bean = args.getParcelable("paramOne")!!
    }

    override fun onViewClick(view: View) {
        when (view) {
            // Navigation to the main route runs only after exit has dealt with unsaved info edits.
            mDataBinding.cameraButton -> {
                exit {
                    app.util.FontUtils.navigateToFragment("/app/main").navigation(mActivity)
                }
            }

            mDataBinding.homeIcon -> {
                EventTracker.trackEvent("识别结果", eventName = "返回")
                mActivity.onBackPressed()
            }

            // Both the back icon and the title open the rename popup, and on confirm the title is
            // re-read from bean.
            mDataBinding.backIcon, mDataBinding.countView -> {
                EventTracker.trackEvent("识别结果", eventName = "重命名")
                RenameRecordPopup(
                    context = mActivity,
                    ocrRecordBean = bean,
                    recordViewModel = pagesViewModel,
                    onConfirm = { mDataBinding.countView.text = bean.recordName },
                ).dismissDelayed()
            }
            // 保存原图
            mDataBinding.mainLayout -> {
                EventTracker.trackEvent("证件结果页", eventName = "保存")
                // A non-VIP user with count2 == 0 may save once. For example, count2 0 allows the
                // save and becomes 1, and the next tap opens the VIP page unless Config.isVip2()
                // is true. The counter is bumped for VIP users too.
                if (isConfigEnabled() || isFreeTrialAvailable()) {
                    SettingsStore.count2 = SettingsStore.count2 + 1
                    mDataBinding.ivFree.setVisibleOrGone(false)
                    PermissionHelper.requestStoragePermissions(mActivity, {
                        ocrResultViewModel.saveOriginTicket(bean)
                    })
                } else {
                    // Without VIP, the entry text is stored in OcrTextConstants and logged with
                    // trackPayEntry. Then "/app/vipBlueForever" opens with showUpgrade false and
                    // showdialog true.
                    var activityPopup2 = mActivity
                    OcrTextConstants.primaryTxt = "证件管理-原图-保存"
                    OcrTextConstants.secondaryTxt = ""
                    if (!TextUtils.isEmpty(OcrTextConstants.primaryTxt)) {
                        EventTracker.trackPayEntry("页面收银台", OcrTextConstants.primaryTxt, OcrTextConstants.extraTxt)
                    }
                    app.util.FontUtils.navigateToFragment("/app/vipBlueForever").withBoolean("showUpgrade", false).withBoolean("showdialog", true).navigation(activityPopup2)
                }
            }

            mDataBinding.rightLayout -> {
                EventTracker.trackEvent("证件结果页", eventName = "水印")
                // With a watermark, the user chooses between editing and clearing it. Without one,
                // editing starts at once with the current mask, which may be null.
                if (bean.a4Image.hasWatermark()) {
                    mClearWaterMarkDialog.showDialog(mActivity)
                } else {
                    pdfWaterMaskDialog.bindMask(bean.a4Image.mask)
                    watermarkEditing.value = true
                }

            }

            mDataBinding.leftLayout -> {
                // leftLayout and centerLayout open the same share dialog for VIP users and differ
                // only in the entry text logged for the VIP page.
                if (isConfigEnabled()) showShareDialog() else {
                    var activityPopup2 = mActivity
                    OcrTextConstants.primaryTxt = "证件管理-原图-分享"
                    OcrTextConstants.secondaryTxt = ""
                    if (!TextUtils.isEmpty(OcrTextConstants.primaryTxt)) {
                        EventTracker.trackPayEntry("页面收银台", OcrTextConstants.primaryTxt, OcrTextConstants.extraTxt)
                    }
                    app.util.FontUtils.navigateToFragment("/app/vipBlueForever").withBoolean("showUpgrade", false).withBoolean("showdialog", true).navigation(activityPopup2)
                }

            }

            mDataBinding.centerLayout -> {
                if (isConfigEnabled()) showShareDialog() else {
                    var activityPopup2 = mActivity
                    OcrTextConstants.primaryTxt = "证件管理-识别结果-分享"
                    OcrTextConstants.secondaryTxt = ""
                    if (!TextUtils.isEmpty(OcrTextConstants.primaryTxt)) {
                        EventTracker.trackPayEntry("页面收银台", OcrTextConstants.primaryTxt, OcrTextConstants.extraTxt)
                    }
                    app.util.FontUtils.navigateToFragment("/app/vipBlueForever").withBoolean("showUpgrade", false).withBoolean("showdialog", true).navigation(activityPopup2)
                }
            }

            mDataBinding.navLayout -> {
                if (isConfigEnabled()) {
                    // Copies the flattened info text, not the edited tickets, so unsaved edits are
                    // not included.
                    val infoContent = bean.a4Image.infoContent
                    (mActivity.getSystemService("clipboard") as ClipboardManager).text = infoContent
                    PdfUtils.showToastResId(R.string.successfully_copied_to_clipboard)
                } else {
                    var activityPopup2 = mActivity
                    OcrTextConstants.primaryTxt = "证件管理-识别结果-复制"
                    OcrTextConstants.secondaryTxt = ""
                    if (!TextUtils.isEmpty(OcrTextConstants.primaryTxt)) {
                        EventTracker.trackPayEntry("页面收银台", OcrTextConstants.primaryTxt, OcrTextConstants.extraTxt)
                    }
                    app.util.FontUtils.navigateToFragment("/app/vipBlueForever").withBoolean("showUpgrade", false).withBoolean("showdialog", true).navigation(activityPopup2)
                }
            }

            mDataBinding.btnSaveEdit -> {
                // The edited values are written into bean before updateRecordRead stores it. The
                // toast and hiding the keyboard wait for the store callback.
                bean.a4Image.setInfo(pagesContentVm.tickets)
                pagesViewModel.updateRecordRead(bean) {
                    PdfUtils.showToast("保存成功")
                    StringUtils.hideKeyboardForActivity(mActivity)
                }
            }
        }
    }

    // 识别信息有改动时先询问是否保存
    private fun exit(action: () -> Unit) {
        // contentToString compares element by element in order. For example, ["A","B"] against
        // ["A","B"] runs the action at once, while a changed or reordered value shows the popup.
        if (bean.a4Image.info_2.toTypedArray().contentToString() == pagesContentVm.tickets.toTypedArray().contentToString()) {
            action.invoke()
        } else {
            ConfirmPopup(
                context = mActivity,
                titleRes = R.string.current_interface_changes,
                cancelTextRes = R.string.not_save,
            ).apply {
                // Cancel ("不保存") runs the action without saving the edits.
                onCancel = {
                    dismiss()
                    action.invoke()
                }
                // Confirm saves the edited fields first. The action runs only after the save
                // callback.
                onConfirm = {
                    dismiss()
                    bean.a4Image.setInfo(pagesContentVm.tickets)
                    pagesViewModel.updateRecordRead(bean) {
                        StringUtils.hideKeyboardForActivity(mActivity)
                        action.invoke()
                        PdfUtils.showToast("已自动保存到文档列表")
                    }
                }
            }.show()
        }
    }

    /**
     * One VIP check used by every gated action in onViewClick.
     */
    private fun isConfigEnabled() = Config.isVip2()

    /**
     * True only for non-VIP users whose count2 is still 0, the value bumped by the first free
     * save.
     */
    private fun isFreeTrialAvailable() = SettingsStore.count2 == 0 && !SettingsStore.user.isVip()


    /**
     * The content is read once, when the popup opens. Text types share it as a ".txt" file and
     * WORD as ".doc" through shareToPath, and the file comes back through the shareResultLiveData
     * observer in initView. PDF types get a path from pagesViewModel.shareFile, and PIC shares the
     * image path directly. The popup closes after any choice.
     */
    private fun showShareDialog() {
        val content = bean.a4Image.infoContent
        // Sets a global share title before the popup is built.
        ShareConfig.shareTitle = "拍图识字"
        SharePopup(mActivity, shareMode = 4, isFlash = true).apply {
            show()
            onShareTypeSelected = { shareType ->
                when (shareType) {
                    RCShareType.WECHAT, RCShareType.QQ, RCShareType.SYSTEM -> {
                        when (shareType) {
                            RCShareType.WECHAT -> EventTracker.trackEvent(
                                "识别结果",
                                eventName = "微信",
                                activityName = "分享"
                            )

                            RCShareType.QQ -> EventTracker.trackEvent("识别结果", eventName = "QQ", activityName = "分享")
                            RCShareType.SYSTEM -> EventTracker.trackEvent("识别结果", eventName = "更多", activityName = "分享")
                            else -> {}
                        }
                        ocrResultViewModel.shareToPath(bean.recordName, shareType, content, ".txt")
                    }

                    RCShareType.WORD -> {
                        EventTracker.trackEvent("识别结果", eventName = "以word分享", activityName = "分享")
                        ocrResultViewModel.shareToPath(bean.recordName, shareType, content, ".doc")
                    }

                    RCShareType.PDF, RCShareType.PDFPREVIEW -> {
                        pagesViewModel.shareFile(bean) {
                            EventTracker.trackEvent("证件结果页", eventName = "导出")
                            ShareHelper.shareFile(mActivity, it)
                        }
                    }

                    RCShareType.PIC -> {
                        EventTracker.trackEvent("识别结果", eventName = "以原图分享", activityName = "分享")
                        ShareHelper.shareFile(mActivity, bean.a4Image.imagePath)
                    }

                    else -> {}
                }
                dismiss()
            }
        }
    }

    /**
     * Always returns true, so the back press is consumed here. With backToHome the main route
     * opens before the activity finishes. Otherwise it only finishes, and both paths go through
     * exit first.
     */
    override fun onBackPressed(): Boolean {
        if (backToHome) {
            exit {
                app.util.FontUtils.navigateToFragment("/app/main").navigation(mActivity)
                mActivity.finish()
            }
        } else {
            exit {
                mActivity.finish()
            }
        }
        return true
    }

    override fun getLayoutId() = R.layout.fragment_rc_ticket3000

    companion object {
        /**
         * Position of the image page, also used as the adapter item index for mask redraws.
         */
        private const val ZERO_INDEX = 0

        /**
         * bean is assigned first because every later step reads it. The mask gets the fragment's
         * scale before the adapters receive the record, and a null mask leaves scale untouched and
         * sets hasMask to false.
         */
        fun bindRecord(
            rcTicketFragment: RcTicket3000Fragment,
            it: RCOcrRecordBean,
        ) {
            rcTicketFragment.apply {
                bean = it
                mDataBinding.countView.text = bean.recordName
                bean.a4Image.mask?.scale = scale
                hasMask.value = bean.a4Image.mask != null
                pagesContentVm.addItem(bean)
                zoomA4ImageVm.addItem(bean)
                updateWatermarkState(bean.a4Image.hasWatermark())
            }

        }

    }
}
