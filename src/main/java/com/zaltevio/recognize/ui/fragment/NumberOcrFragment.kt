/*
 * Shows the outcome of a number OCR for one record as a numbered text list beside its image, and
 * lets the user copy, save, share or rename it. The record comes in through the arguments bundle,
 * is passed to the shared view model, and each value the view model publishes on its record
 * LiveData refills the text and image views. A two-tab toggle picks which panel and which action
 * buttons are visible. Saving and sharing are allowed only when Config.isVip2 is set; otherwise
 * the click routes to the vip page.
 */
package com.zaltevio.recognize.ui.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import app.ui.hilt.NumberOcrFragmentBase
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.zaltevio.recognize.R
import com.zaltevio.recognize.global.Config
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.ui.view.CustomToggleButton
import com.zaltevio.recognize.utils.PermissionHelper
import com.zaltevio.recognize.utils.QuickToast
import app.common3.EventTracker
import app.common3.HashUtils
import app.common3.OcrTextConstants as PayEntrance
import app.common3.ShareHelper
import app.util.FontUtils
import app.ui.binding.ScanResultBinding
import app.ui.dialog.RenameRecordPopup
import pdf.util.PdfUtils
import app.ext.setVisibleOrGone
@Route(path = "/app/OCR_NUMBER_RESULT")
class NumberOcrFragment : NumberOcrFragmentBase<ScanResultBinding>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Scoped to the host activity, so other fragments of that activity get this same instance.
     */
    private val viewModel: NumberOcrViewModel by activityViewModels()
    private var record: RCOcrRecordBean? = null
    /**
     * Must be assigned before a save finishes, because the save-success callback shows its message
     * through it.
     */
    lateinit var toast: QuickToast
    override fun getLayoutId(): Int = R.layout.fragment_scan_result
    override fun initView(dataBinding: ScanResultBinding) {
        dataBinding.ivCountImage.setVisibleOrGone(false)
        // Falls back to ImageCount when no record has arrived, so the tracked page name always has
        // a type label.
        val ocrType = record?.ocrType ?: RCOcrType.ImageCount
        EventTracker.trackEvent(name = "${HashUtils.getOcrTypeLabel(ocrType)}结果页面")
        dataBinding.setClickListener(this)
        //视图模型观察
        observeViewModel(viewModel)
        observeLiveData(viewModel.recordLiveData) {
            record = it
            it.firstResult?.also { action ->
                val lines = action.textContent.split("\r\n")
                var i = 1
                val stringBuilder = StringBuilder()
                lines.forEach { line ->
                    if (!TextUtils.isEmpty(line)) {
                        stringBuilder.append("${i++}、$line\n")
                    }
                }
                binding.subtitleText.text = stringBuilder
                binding.toggleButton.setLeftText(getString(R.string.view_results))
                Glide.with(binding.iconFourth)
                    .load(action.displayImage)
                    .into(binding.iconFourth)
            }
        }
        // Shows the record name at once and hands the record to the view model for loading.
        record?.also {
            dataBinding.detailText.text = it.recordName
            viewModel.loadData(it)
        }
        // Share stays hidden until the right tab is chosen.
        dataBinding.btnShare.setVisibleOrGone(false)
        // The right-tab action passed in by the toggle runs only after the permission request
        // succeeds.
        dataBinding.toggleButton.handlerClickRight = { result ->
            PermissionHelper.requestPermission(baseActivity, { result() })
        }

        // The left tab shows flLeft with Copy, and the right tab shows flRight with Save and
        // Share, so the two button sets are never visible together.
        dataBinding.toggleButton.tabChange = { tab ->
            val isFirst = tab == CustomToggleButton.Tab.LEFT
            dataBinding.flLeft.setVisibleOrGone(isFirst)
            dataBinding.flRight.setVisibleOrGone(!isFirst)
            dataBinding.btnCopy.setVisibleOrGone(isFirst)
            dataBinding.btnSave.setVisibleOrGone(!isFirst)
            dataBinding.btnShare.setVisibleOrGone(!isFirst)
        }
    }

    /**
     * Finishes the activity, then opens the main route.
     */
    override fun onBackPressed(): Boolean {
        baseActivity.finish()
        FontUtils.navigateTo("/app/main").navigation(baseActivity)
        return true
    }

    override fun handleArguments(args: Bundle) {
        // The record is read from the "paramOne" key.
        record = args.getParcelable("paramOne")
    }

    override fun onViewClick(view: View) {
        when (view) {
            binding.btnCopy -> {
                // Copies the numbered text as it is displayed, not the raw OCR result.
                val text = binding.subtitleText.text.toString()
                if (!TextUtils.isEmpty(text)) {
                    val app = FontUtils.appContext
                    val clipboardManager = app.getSystemService("clipboard") as ClipboardManager
                    val clipData = ClipData.newPlainText("simple text", text)
                    clipboardManager.setPrimaryClip(clipData)
                    PdfUtils.showToastText(app.getString(R.string.tip_copy_tips))
                }
            }

            binding.iconFirst -> {
                onBackPressed()
            }

            binding.btnSave -> {
                if (Config.isVip2) {
                    PermissionHelper.requestPermission(baseActivity, {
                        // Saves the original file to the album rather than the display image.
                        viewModel.save2Album(record!!.firstResult!!.originalFile) {
                            toast.showMessageRes(R.string.tip_jigsaw_photo_save_success)
                        }
                    })
                } else {
                    val activity = baseActivity
                    val entrance = ""
                    val showDialog = true
                    // Resets the pay entrance and source before routing.
                    PayEntrance.entrance = entrance
                    PayEntrance.source = ""
                    if (!TextUtils.isEmpty(PayEntrance.entrance)) {
                        EventTracker.trackPayPage("页面收银台", PayEntrance.entrance, PayEntrance.extra)
                    }
                    // Opens the vip page with showUpgrade false and showdialog true.
                    FontUtils.navigateToFragment("/app/vipBlueForever").withBoolean("showUpgrade", false).withBoolean("showdialog", showDialog).navigation(activity)
                }
            }

            binding.iconSecond -> {
                record?.also { ocr ->
                    RenameRecordPopup(baseActivity, ocr, viewModel) {
                        binding.detailText.text = ocr.recordName
                        record = ocr
                    }.dismissDelayed()
                }
            }

            binding.btnShare -> {
                if (Config.isVip2) {
                    record?.firstResult?.also {
                        /**
                         * Shares the display image, unlike Save, which uses the original file.
                         */
                        ShareHelper.shareFile(baseActivity, it.displayImage)
                    }
                } else {
                    val activity = baseActivity
                    val entrance = ""
                    val showDialog = true
                    // Same non-vip routing as the Save branch.
                    PayEntrance.entrance = entrance
                    PayEntrance.source = ""
                    if (!TextUtils.isEmpty(PayEntrance.entrance)) {
                        EventTracker.trackPayPage("页面收银台", PayEntrance.entrance, PayEntrance.extra)
                    }
                    FontUtils.navigateToFragment("/app/vipBlueForever").withBoolean("showUpgrade", false).withBoolean("showdialog", showDialog).navigation(activity)
                }
            }
        }
    }
}
