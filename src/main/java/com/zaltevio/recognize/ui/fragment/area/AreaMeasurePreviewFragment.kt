/*
 * Shows the result of an area-measure record in two tabs and handles its actions: copy text, save
 * image, rename, share and back. The record arrives as the "paramOne" argument, is sent to the
 * activity-scoped view model for loading, and is replaced whenever either of two LiveData streams
 * emits; each time, fillResult redraws the text and images. The toggle button decides which tab is
 * visible and whether sharing sends the download file or the display image. Saving and sharing
 * need VIP; without it the user is sent to the VIP page.
 */
package com.zaltevio.recognize.ui.fragment.area

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.zaltevio.recognize.R
import com.zaltevio.recognize.global.Config
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.ui.view.CustomToggleButton
import com.zaltevio.recognize.utils.PermissionHelper
import com.zaltevio.recognize.utils.QuickToast
import app.ui.binding.ShapeToggleBinding
import app.ui.dialog.AreaMeasureAnimDialog
import app.ui.dialog.RenameRecordPopup
import app.measure2.AreaMeasurePreviewBase
import pdf.util.PdfUtils as ToastUtils
import app.settings.SettingsStore
import app.scan.RouteNavigator
import app.common3.EventTracker
import app.common3.OcrTextConstants as PayEntranceStore
import app.common3.ShareHelper
import app.common3.getOcrTypeLabel
import app.base.appContext
import route.navigateTo
import app.ext.setVisibleOrGone

@Route(path = "/app/AREA_MEASURE_PREVIEW")
class AreaMeasurePreviewFragment : AreaMeasurePreviewBase<ShapeToggleBinding>() {

    /**
     * Replaced by the rename callback and by both LiveData observers, so it always holds the most
     * recent record from either source.
     */
    private var ocrRecord: RCOcrRecordBean? = null

    private val viewModel by activityViewModels<AreaMeasurePreviewViewModel>()

    lateinit var toast: QuickToast

    /**
     * False when there are no arguments or the "isShowAnim" key is missing.
     */
    private val showAnim by lazy {
        arguments?.getBoolean("isShowAnim", false) ?: false
    }

    override fun handleArguments(argument: Bundle) {
        ocrRecord = argument.getParcelable("paramOne")
    }

    private val showAnimDialog by lazy {
        // Dismissing the dialog turns off the setting that matches the record type; for types
        // other than AreaMeasure and AreaMeasureAuto, no setting changes.
        AreaMeasureAnimDialog(baseActivity) {
            val type = ocrRecord?.ocrType
            if (type == RCOcrType.AreaMeasure) {
                SettingsStore.showAreaMeasureAnim = false
            } else if (type == RCOcrType.AreaMeasureAuto) {
                SettingsStore.showAutoAreaMeasureAnim = false
            }
        }
    }

    override fun onViewClick(v: View) {
        if (v == binding.btnCopy) {
            val text = binding.actionText.text.toString()
            // An empty result text copies nothing and shows no toast.
            if (!TextUtils.isEmpty(text)) {
                val clipboard: ClipboardManager =
                    appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("simple text", text)
                clipboard.setPrimaryClip(clip)
                ToastUtils.showToastText(appContext.getString(R.string.copy_success))
            }
        } else if (v == binding.btnBack) {
            isFullScreen()
        } else if (v == binding.btnSave) {
            if (Config.isVip) {
                // The image is saved only after storage permission is granted, and the success
                // toast appears once the view model's save callback runs.
                PermissionHelper.requestStoragePermissions(baseActivity, {
                    viewModel.save2Album(ocrRecord!!.firstResult!!.displayImage) {
                        toast.showMessageRes(R.string.save_to_album_success)
                    }
                })
            } else {
                jump2Pay()
            }
        } else if (v == binding.thirdIcon || v == binding.captionText) {
            ocrRecord?.run {
                // When the rename finishes, the caption is refreshed from the record's recordName
                // and the record is stored again.
                RenameRecordPopup(baseActivity, this, viewModel) {
                    binding.captionText.text = this.recordName
                    ocrRecord = this
                }.show()
            }
        } else if (v == binding.bottomLayout) {
            if (Config.isVip) {
                ocrRecord?.run {
                    firstResult?.run {
                        // The left tab shares the download file and the right tab shares the
                        // display image, matching the images fillResult loads into secondIcon and
                        // fourthIcon.
                        if (binding.toggleButton.currentTab == CustomToggleButton.Tab.LEFT) {
                            ShareHelper.shareFile(baseActivity, downloadFile)
                        } else {
                            ShareHelper.shareFile(baseActivity, displayImage)
                        }
                    }
                }
            } else {
                jump2Pay()
            }
        }
    }

    // Records the pay entrance and opens the VIP page
    private fun jump2Pay() {
        val activity = baseActivity
        PayEntranceStore.entrance = ""
        PayEntranceStore.subEntrance = ""
        if (!TextUtils.isEmpty(PayEntranceStore.entrance)) {
            EventTracker.trackCashier("页面收银台", PayEntranceStore.entrance, PayEntranceStore.extra)
        }
        // Opens the VIP page with showUpgrade off and showdialog on.
        RouteNavigator.navigate("/app/vipBlueForever", "showUpgrade", false, "showdialog", true, activity)
    }

    companion object{
        /**
         * A private extension declared in the companion object, so it can read the fragment's
         * private ocrRecord and binding. It does nothing until the record has a firstResult, and
         * it skips the bitmap load when downloadFile is null.
         */
        private fun AreaMeasurePreviewFragment.fillResult() {
            binding.run {
                ocrRecord?.firstResult?.let {
                    actionText.text = it.textContent
                    it.downloadFile?.let { entity ->
                        Glide.with(secondIcon).asBitmap().load(entity).centerCrop().into(secondIcon)
                    }
                    Glide.with(fourthIcon).load(it.displayImage).centerCrop().into(fourthIcon)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (showAnim) {
            // The tip runs 60 ms later on the root view's message queue, not inside onViewCreated.
            binding.root.postDelayed({ showAnimTip() }, 60L)
        }
    }

    /** Shows the save animation when its setting is on: one setting for AreaMeasure records, one for the others. */
    fun showAnimTip() {
        val enabled = if (ocrRecord?.ocrType == RCOcrType.AreaMeasure) SettingsStore.getBooleanPref() else SettingsStore.isEnabled()
        if (enabled) showAnimDialog.showCenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_area_measure_preview
    }

    override fun onBindingReady(dataBinding: ShapeToggleBinding) {
        // When no record was passed, the tracked page name uses the AreaMeasure label.
        val type = ocrRecord?.ocrType ?: RCOcrType.AreaMeasure
        EventTracker.trackView(
            name = "${type.getOcrTypeLabel()}结果页面"
        )

        dataBinding.run {
            setClickListener(this@AreaMeasurePreviewFragment)
            this@AreaMeasurePreviewFragment.observeViewModel(viewModel)

            // Both streams write to the same field, so whichever emits last decides what is shown.
            observeLiveData(viewModel.recordLiveData) {
                ocrRecord = it
                fillResult()
            }
            observeLiveData(viewModel.openedRecord) {
                ocrRecord = it
                fillResult()
            }

            // The caption is filled from the argument record right away; loadData is skipped when
            // no record was passed.
            ocrRecord?.run {
                captionText.text = this.recordName
                viewModel.loadData(this)
            }

            // Tapping the right tab first requests storage permission and hands the toggle's
            // callback to the permission request.
            toggleButton.handlerClickRight = {
                PermissionHelper.requestStoragePermissions(baseActivity, it)
            }
            // Copy shows only on the left tab and save only on the right, so the two are never
            // visible together.
            toggleButton.tabChange = {
                val left = it == CustomToggleButton.Tab.LEFT
                flLeft.setVisibleOrGone(left)
                flRight.setVisibleOrGone(!left)

                btnCopy.setVisibleOrGone(left)
                btnSave.setVisibleOrGone(!left)
            }
        }

    }

    /**
     * The back button also calls this: it finishes the current activity, opens the main route, and
     * returns true.
     */
    override fun isFullScreen(): Boolean {
        baseActivity.finish()
        navigateTo("/app/main").navigation(baseActivity)
        return true
    }
}
