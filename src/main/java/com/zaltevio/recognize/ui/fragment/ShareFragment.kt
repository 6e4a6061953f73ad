/*
 * Shows the share choices for one OCR record and turns the user's pick into a shared or saved
 * file. The arguments set the mode, the record and the related ids, and they must be read before
 * initView, because record and recordIds are lateinit and reading them earlier throws. initView
 * sets the panels and labels by mode, watches the activity-scoped ShareViewModel and asks it to
 * reload the record. A click either calls a ShareHelper method directly or asks the view model to
 * build a file. The finished file goes to handleShare, which passes it on and then closes the
 * hosting activity.
 */
package com.zaltevio.recognize.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.fragment.app.activityViewModels
import app.ui.hilt.InjectableShareFragment
import app.ui.binding.ScanOverlayBinding
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCShareBean
import com.zaltevio.recognize.model.bean.RCShareType
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import app.common3.EventTracker
import app.common3.OcrTextConstants
import app.common3.ShareHelper
import app.common3.UiLabels
import app.ext.setVisibleOrGone
import app.nav.OcrRecordPostcard
import route.navigateToFragment
import app.settings.SettingsStore
import app.scan.RouteNavigator
import android.view.WindowManager
import com.zaltevio.recognize.ui.viewmodel.getRecordById
import com.zaltevio.recognize.ui.viewmodel.image2Pdf

class ShareFragment : InjectableShareFragment<ScanOverlayBinding>() {
    /**
     * Ranges over 0 to 3. Any other value matches no branch in initView or in the framePanel
     * click, so the layout stays as inflated and that click does nothing.
     */
    private var shareMode = defaultMode
    private lateinit var recordIds : ArrayList<String>
    private lateinit var record: RCOcrRecordBean
    private val shareViewModel : ShareViewModel by activityViewModels()
    /**
     * Read once, on first use. Missing arguments or a missing key give false, which hides both the
     * save panel and its divider.
     */
    private val mSaveImage by lazy {
        arguments?.getBoolean("saveImage", false)?:false
    }

    override fun getLayoutId(): Int {
        return R.layout.scan_overlay2
    }

    override fun initView(dataBinding: ScanOverlayBinding) {
        if (baseActivity is ShareActivity){
            kotlin.with(mDataBinding) {
                // Runs only inside ShareActivity, because fitWindowToPanel casts baseActivity to
                // that type. Posting lets bottomPanel be laid out first, so the height it reads is
                // a measured one.
                bottomPanel.post { fitWindowToPanel() }
            }
        }
        kotlin.with(mDataBinding) {
            rightDivider.setVisibleOrGone(mSaveImage)
            scanPanel.setVisibleOrGone(mSaveImage)
            backButton.setVisibleOrGone(false)

            setClickListener(this@ShareFragment)
        }
        observeViewModel(shareViewModel)
        // Each update replaces record, so later share actions use the latest loaded data instead
        // of the parcel from the arguments.
        observeLiveData(shareViewModel.recordLiveData) { record = it }
        observeLiveData(shareViewModel.shareResult) {
            Log.v("multiple", "it:${it.type}  it.path:${it.path}")
            handleShare(it)
        }
        // Uses the record and id list from handleArguments to ask the view model to reload, and
        // the result comes back through recordLiveData.
        shareViewModel.getRecordById(record.id, listIds = recordIds)
        // Mode 2, for example, hides topPanel and shows tipText and resultText, sets timeText to
        // share_txt8 and sets statusText to share_txt2. Mode 0 shows the full layout for all
        // three.
        when (shareMode) {
            0 -> {
                updateInfoView(true)
                updateTextButton(true)
                updatePdfText(true)
            }

            1 -> {
                updateInfoView(true)
                updateTextButton(false)
                updatePdfText(true)
            }

            2 -> {
                updateInfoView(false)
                updateTextButton(true)
                updatePdfText(false)
            }

            3 -> {
                updateInfoView(false)
                updateTextButton(false)
                updatePdfText(false)
            }
        }
    }
    /** Once the panel is laid out, the share window spans the screen's width at the panel's height. */
    fun fitWindowToPanel() {
        // Throws ClassCastException if the host is any other activity. The only caller guards
        // against this.
        val activity = baseActivity as ShareActivity
        val height = mDataBinding.bottomPanel.height
        activity.window.attributes = activity.window.attributes.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            this.height = height
        }
    }

    private fun updatePdfText(shouldDisplayFullLength: Boolean) {
        if (shouldDisplayFullLength) {
            mDataBinding.statusText.text = resources.getString(R.string.share_txt4)
        } else {
            mDataBinding.statusText.text = resources.getString(R.string.share_txt2)
        }
    }
    /**
     * The flag switches between two views. True shows topPanel and hides the tip and the result
     * text, and false does the reverse. The tip wording still depends on the VIP status.
     */
    private fun updateInfoView(shouldDisplayFullLength: Boolean) {
        if (SettingsStore.user.isVip) {
            mDataBinding.tipText.text = resources.getString(R.string.share_txt3)
        } else {
            mDataBinding.tipText.text = resources.getString(R.string.share_txt)
        }
        mDataBinding.tipText.setVisibleOrGone(!shouldDisplayFullLength)
        mDataBinding.resultText.setVisibleOrGone(!shouldDisplayFullLength)
        mDataBinding.topPanel.setVisibleOrGone(shouldDisplayFullLength)
    }
    private fun updateTextButton(shouldDisplayFullLength: Boolean) {
        if (shouldDisplayFullLength) {
            mDataBinding.timeText.text = resources.getString(R.string.share_txt8)
        } else {
            mDataBinding.timeText.text = resources.getString(R.string.share_txt9)
        }
    }
    /**
     * PDF and the three direct targets all build the PDF through picToPDF first. Each wraps the
     * output with its own type, so handleShare can pick the target app.
     */
    private fun setShareType(shareType: RCShareType) {
        when (shareType) {
            RCShareType.PDF -> {
                shareViewModel.picToPDF(record) {
                    handleShare(RCShareBean(shareType, this))
                }
            }
            // 直接调用分享
            RCShareType.WECHAT,RCShareType.QQ,RCShareType.SYSTEM -> {
                shareViewModel.picToPDF(record) {
                    handleShare(RCShareBean(shareType, this))
                }
            }

            RCShareType.PDFPREVIEW -> {
                // Navigation waits until image2Pdf reports the record is ready.
                shareViewModel.image2Pdf(record) {
                    OcrRecordPostcard.buildRecordPostcard(record, navigateToFragment("/app/pdfImagePreView"), "record", "backToHome", false).withStringArrayList("idList",recordIds).withBoolean("isShowFunc",false).navigation(baseActivity)
                }
            }

            RCShareType.LONGPIC -> {
                // LONGPIC and WORD get no callback here. Only the shareResult observer set in
                // initView can pass their results to handleShare.
                shareViewModel.shareToLongPic(shareType,record)
            }
            RCShareType.WORD ->{
                shareViewModel.toWord(record, shareType)
            }
            RCShareType.TXT -> {
                shareViewModel.launchInScope {
                    // Joins the text of each OCR result, one per line. Results "A" and "B" give
                    // "A\nB", saved under the record name with a .txt suffix and then shared
                    // through handleShare.
                    handleShare(shareViewModel.localRepository.shareToPath(record.recordName, shareType, record.ocrResult.joinToString("\n") { it.textContent }, ".txt"))
                }
            }
            RCShareType.PIC -> {
                // Shares the first result's original file directly. Unlike handleShare, this path
                // does not close the activity.
                ShareHelper.shareFile(
                    baseActivity,
                    record.firstResult?.originalFile

                )
            }
            else -> {}
        }
    }

    override fun handleArguments(args: Bundle) {
        shareMode = args.getInt("paramTwo")
        // Throws NullPointerException if paramOne is absent. A missing id list becomes an empty
        // list, not null.
        record = args.getParcelable("paramOne")!!
        recordIds = args.getStringArrayList("listIds") ?: arrayListOf()
    }

    /**
     * Most branches log a click event under the share page before acting. The TXT panel and the
     * save panel are not logged.
     */
    override fun onViewClick(view: View) {
        when (view) {
            mDataBinding.flashButton ->{
                EventTracker.instance.trackClick(
                    UiLabels.labelThree,
                    clickLabel = "微信",
                    nowTextLabel = "分享",
                )
                setShareType(RCShareType.WECHAT)
            }
            mDataBinding.albumButton ->{
                EventTracker.instance.trackClick(
                    UiLabels.labelThree,
                    clickLabel = "QQ",
                    nowTextLabel = "分享",
                )
                setShareType(RCShareType.QQ)
            }
            mDataBinding.closeButton ->{
                EventTracker.instance.trackClick(
                    UiLabels.labelThree,
                    clickLabel = "更多",
                    nowTextLabel = "分享",
                )
                setShareType(RCShareType.SYSTEM)
            }
            mDataBinding.hintPanel ->{
                setShareType(RCShareType.TXT)
            }
            mDataBinding.controlPanel ->{
                // Only VIP users can share as Word. Other users get an entrance label recorded, a
                // cashier page-view event and a route to the VIP page with the upgrade flag off
                // and the dialog flag on.
                if (SettingsStore.user.isVip){
                    EventTracker.instance.trackClick(
                        UiLabels.labelThree,
                        clickLabel = "以word分享",
                        nowTextLabel = "分享",
                    )
                    setShareType(RCShareType.WORD)
                }else{
                    // 非会员跳转开通会员页
                    val activity = baseActivity
                    val entrance = "文件扫描结果-以Word分享"
                    OcrTextConstants.entrance = entrance
                    OcrTextConstants.entranceDetail = ""
                    if (!TextUtils.isEmpty(OcrTextConstants.entrance)) {
                        EventTracker.instance.trackPageView("页面收银台", OcrTextConstants.entrance, OcrTextConstants.entranceSource)
                    }
                    RouteNavigator.navigate("/app/vipBlueForever", "showUpgrade", false, "showdialog", true, activity)
                }
            }
            mDataBinding.cameraButton,mDataBinding.countText ->{
                EventTracker.instance.trackClick(
                    UiLabels.labelThree,
                    clickLabel = "以PDF分享",
                    nowTextLabel = "分享",
                )
                setShareType(RCShareType.PDF)
            }
            mDataBinding.roundCard,mDataBinding.resultText->{
                EventTracker.instance.trackClick(
                    UiLabels.labelThree,
                    clickLabel = "预览",
                    nowTextLabel = "分享",
                )
                setShareType(RCShareType.PDFPREVIEW)
            }
            mDataBinding.framePanel -> {
                // The same button changes meaning by mode. Modes 0 and 2 share the first result's
                // display image at once and close, and they throw if firstResult is null. Modes 1
                // and 3 build a long picture instead.
                when (shareMode) {
                    0 ->{
                        EventTracker.instance.trackClick(
                            UiLabels.labelThree,
                            clickLabel = "以原图分享",
                            nowTextLabel = "分享",
                        )
                        ShareHelper.shareFile(baseActivity, record.firstResult!!.displayImage)
                        baseActivity.finish()
                    }
                    2 -> {
                        EventTracker.instance.trackClick(
                            UiLabels.labelThree,
                            clickLabel = "以原图分享",
                            nowTextLabel = "分享",
                        )
                        ShareHelper.shareFile(baseActivity, record.firstResult!!.displayImage)
                        baseActivity.finish()
                    }
                    1,3 -> {
                        EventTracker.instance.trackClick(
                            UiLabels.labelThree,
                            clickLabel = "以长图分享",
                            nowTextLabel = "分享",
                        )
                        setShareType(RCShareType.LONGPIC)
                    }
                }
            }
            mDataBinding.subtitleText ->{
                EventTracker.instance.trackClick(
                    UiLabels.labelThree,
                    clickLabel = "取消",
                    nowTextLabel = "分享",
                )
                baseActivity.finish()
            }
            mDataBinding.scanPanel ->{
                // The activity closes only when saveImage calls back, so the user stays on the
                // sheet until the save finishes.
                shareViewModel.saveImage(record){
                    baseActivity.finish()
                }
            }
        }
    }

    /**
     * Every result comes here, whether from the observer or from setShareType callbacks. Loading
     * is hidden before dispatching so the spinner does not outlive the share.
     */
    private fun handleShare(it: RCShareBean) {
        Log.v("multiple", "it:${it.type}  it.path:${it.path}")
        shareViewModel.hideLoading()
        when (it.type) {
            RCShareType.WECHAT -> {
                ShareHelper.shareToWeChat(baseActivity, it.path)
            }
            RCShareType.QQ -> {
                ShareHelper.shareToQQ(baseActivity, it.path)
            }
            RCShareType.PDFPREVIEW -> {
                // Passes the file path with a lighter copy of the record and the id list, so the
                // preview can find related records.
                navigateToFragment("/app/pdfPreview").withString("paramOne",it.path)
                    .withParcelable("paramTwo", record.asLite())
                    .withStringArrayList("listIds", recordIds)
                    .navigation(baseActivity)
            }
            // These five types produce a plain file, so they share the generic file chooser.
            RCShareType.SYSTEM,RCShareType.PDF,RCShareType.LONGPIC,RCShareType.WORD,RCShareType.TXT -> {
                ShareHelper.shareFile(
                    baseActivity,
                    it.path
                )
            }
            else -> {}
        }
        // Runs after every branch, including the no-op else, so any result ends the share screen.
        baseActivity.finish()
    }

    override fun hasStatusBar(): Boolean {
        return false
    }

    companion object {
        /**
         * Mode 0 shows the full layout in initView, and on a framePanel click it shares the
         * original image.
         */
        const val defaultMode = 0
    }
}
