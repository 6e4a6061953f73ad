/*
 * Hosts the crop-and-translate editing screen: it embeds a crop child fragment for the first entry
 * of `dataList`, shows the source and target language labels, and starts recognition when a result
 * is confirmed. `handleArguments` must run before `initView`, because `initView` writes into
 * `ocrResultBean`, which is assigned there. Recognition runs on the activity-scoped
 * `CropTranViewModel`. Its `loading5` stream drives the progress popup, and its `record` stream
 * triggers navigation to the translation result page. Non-VIP users are sent to a pay page
 * instead, and no recognition starts for them.
 */
package com.zaltevio.recognize.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltevio.recognize.R
import com.zaltevio.recognize.global.Config
import com.zaltevio.recognize.model.bean.RCLangType
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.RCTranLangType
import com.zaltevio.recognize.ui.dialog.OcrScanLoadingPop
import com.zaltevio.recognize.ui.dialog.TransSelectLangDialog
import com.zaltevio.recognize.utils.QuickToast
import app.ui.hilt.InjectableCropTranFragment
import app.ui.hilt.OcrResultCallback
import app.ext.setOnSingleClick
import com.solnero.sensors.bean.HdClickType
import app.common3.EventTracker
import app.common3.HashUtils
import app.common3.PaySource
import app.ui.binding.HeaderBinding4
import app.ui.dialog.ConfirmPopup
import app.ext.setVisibleOrGone
import app.nav.OcrRecordPostcard
import app.scan.RouteNavigator
import app.settings.SettingsStore
import app.util.FontUtils
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.io.File

@Route(path = "/app/cropTran")
class RCCropTranFragment : InjectableCropTranFragment<HeaderBinding4>(), OcrResultCallback {
    /**
     * Created on first use. Its cancel callback goes through `onOcrProgressCancel`, which cancels
     * the running task and clears the loading flag.
     */
    private val mOcrScanLoadingPop: OcrScanLoadingPop by lazy {
        OcrScanLoadingPop(baseActivity, "识别中，请稍候...") {
            onOcrProgressCancel()
        }
    }

    /**
     * Scoped to the host activity, so every fragment of that activity sees the same `record`,
     * loading state and `ocrTask`.
     */
    private val viewModel: CropTranViewModel by activityViewModels()
    /**
     * Assigned in `handleArguments` from the first element of `dataList`. Reading it before then
     * throws. An empty list makes `handleArguments` itself throw.
     */
    lateinit var ocrResultBean: RCOcrResultBean

    private var cropOneFragment: RCInnerCropOneFragment? = null

    lateinit var toast: QuickToast

    companion object {
        const val DEFAULT_INT = 0
    }


    /**
     * `loading` true hides the top bar and shows the info layout. False does the reverse, so
     * exactly one of the two is visible.
     */
    override fun onLoadingChanged(loading: Boolean) {
        //切换顶部栏与滤镜标题栏
        mDataBinding.topLayout.setVisibleOrGone(!loading)
        mDataBinding.infoLayout.setVisibleOrGone(loading)
    }

    override fun initView(dataBinding: HeaderBinding4) {
        EventTracker.trackPageView(pageName = "${HashUtils.getOcrTypeLabel(ocrType)}编辑页面")
        observeViewModel(viewModel)
        observeMySelf()


        // Only the first entry is shown. If it is absent or its original file does not exist,
        // `cropOneFragment` stays null, and the left and right buttons below do nothing because of
        // their safe calls.
        val fileList = dataList.firstOrNull()
        if (fileList != null) {
            val borderFile = File(fileList.originalFile)
            if (borderFile.exists()) {
                cropOneFragment = RCInnerCropOneFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("result", fileList)
                        putBoolean("needOcr", true)
                    }
                }
                childFragmentManager.beginTransaction()
                    .replace(mDataBinding.contentFrame.id, cropOneFragment!!)
                    .commit()
            }
        }
        mDataBinding.setClickListener(this)
        // The source language comes from saved settings, but the target always starts as English
        // here, whatever was chosen last time.
        langType = SettingsStore.langType
        mDataBinding.subtitleText.setText(langType.nameRes)
        ocrResultBean.langType = langType
        mDataBinding.titleText.setText(RCTranLangType.EN.nameRes)
        ocrResultBean.translateLangType = RCTranLangType.EN

        mDataBinding.rightImage.setOnClickListener { onViewClick(it) }
        mDataBinding.leftButton.setOnSingleClick {
            cropOneFragment?.revertFilterPreview()
        }

        // `pendingFilter` is cleared before the dialog is dismissed, so dismissing does not apply
        // a pending choice.
        mDataBinding.rightButton.setOnSingleClick {
            cropOneFragment?.let {
                it.pendingFilter = null
                it.filterDialog.dismiss()
            }
        }
    }

    override fun onLangTypeChanged(type: RCLangType) {
        mDataBinding.subtitleText.setText(type.nameRes)
    }

    private fun observeMySelf() {
        // Each emitted record opens the translation result page with an empty `idList`.
        observeLiveData(viewModel.record) {
            val activity = baseActivity
            OcrRecordPostcard.buildRecordPostcard(
                it,
                FontUtils.navigateToFragment("/app/translationResult"),
                "paramOne",
                "fromOcrResult",
                false
            )
                .withBoolean("fromMainProcess", true)
                .withStringArrayList("idList", ArrayList<String>())
                .navigation(activity)
        }


        observeLiveData(viewModel.loading5) { loading ->
            mOcrScanLoadingPop.setLoading(loading)
        }

    }

    /**
     * Only the source language is persisted to settings. The target language lives only in
     * `ocrResultBean` for this screen.
     */
    private fun updateLangs(start: RCLangType, end: RCTranLangType) {
        //源语言
        mDataBinding.subtitleText.setText(start.nameRes)
        //翻译语言
        mDataBinding.titleText.setText(end.nameRes)
        SettingsStore.langType = start
        //更新ocr bean
        ocrResultBean.langType = start
        ocrResultBean.translateLangType = end
    }

    override fun onResultChanged(ocrResultBean: RCOcrResultBean) {
        EventTracker.trackPage(
            "${HashUtils.getOcrTypeLabel(RCOcrType.CameraTranslate)}编辑页面",
            action = "识别"
        )
        if (!SettingsStore.user.isVip()) {
            //非会员跳转会员页
            Config.setPayOcrType(ocrType)
            val activity = baseActivity
            val entrance = HashUtils.getOcrTypeLabel(ocrType)
            PaySource.entrance = entrance
            PaySource.subEntrance = ""
            // `entrance` was just set from the OCR type label, so the pay-page event is tracked
            // only when that label is non-empty.
            if (!TextUtils.isEmpty(PaySource.entrance)) {
                EventTracker.trackPayPage("页面收银台", PaySource.entrance, PaySource.extra)
            }
            RouteNavigator.navigate("/app/vipBlueForever", "showUpgrade", false, "showdialog", true, activity)
        } else {
            // Recognition runs on the fragment's own bean, which `updateLangs` keeps in step with
            // the chosen languages.
            val bean = this.ocrResultBean
            // The flag is raised before launching, so the popup and the click guard in
            // `onViewClick` take effect at once.
            viewModel.mutableLoading.value = true
            // The job is stored so that `onOcrProgressCancel` can cancel it. Because it runs in
            // `viewModelScope`, it is not tied to this fragment's view.
            viewModel.ocrTask = viewModel.viewModelScope.launch {
                viewModel.ocr(bean)
            }
        }

    }

    override fun onOcrProgressCancel() {
        // When no task has been started, the safe call makes this a no-op, and only the loading
        // flag is reset.
        viewModel.ocrTask?.cancel("")
        viewModel.mutableLoading.value = false
    }


    /**
     * 退出确认弹框
     */
    fun goBack() {
        val popup = ConfirmPopup(
            baseActivity,
            R.string.exit_title,
            contentRes = R.string.confirm_exit_msg
        )
        popup.show()
        // Confirming returns `RESULT_OK` with an empty `checkImageList` and closes the activity.
        popup.onConfirm = {
            EventTracker.trackClick("识别内容确认", name = "返回", hdClickType = HdClickType.Button)
            baseActivity.setResult(
                Activity.RESULT_OK,
                Intent().putParcelableArrayListExtra("checkImageList", ArrayList<Parcelable>())
            )
            baseActivity.finish()
        }
    }

    /**
     * Calling this shows the exit confirmation as a side effect before returning true.
     */
    override fun isFullScreen(): Boolean {
        goBack()
        return true
    }

    override fun onViewClick(view: View) {
        // The back icon is checked before the loading guard, so leaving is possible even while
        // recognition runs.
        if (view == mDataBinding.leftImage) {
            goBack()
        } else {
            // A null loading value counts as not loading.
            if (viewModel.loading5.value == true) {
                toast.showMessageRes(R.string.loading)
                return
            }
            // Both language dialogs start from the current target language and differ only in the
            // boolean flag. Either way, the pair they return goes through `updateLangs`.
            if (view == mDataBinding.subtitleText) {
                //点击源语言
                TransSelectLangDialog(ocrResultBean.translateLangType, false) { startLang, endLang ->
                    updateLangs(startLang, endLang)
                }.showDialog(baseActivity)
            } else if (view == mDataBinding.titleText) {
                //点击翻译语言
                TransSelectLangDialog(ocrResultBean.translateLangType, true) { startLang, endLang ->
                    updateLangs(startLang, endLang)
                }.showDialog(baseActivity)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_crop_tran
    }

    /**
     * 获取intent中的参数，初始化data
     *
     * @param args intent 中传递的arguments
     */
    override fun handleArguments(args: Bundle) {
        super.handleArguments(args)
        args.getBoolean("fromCamera", false)
        // The `!!` makes an empty `dataList` fail here rather than later.
        ocrResultBean = dataList.firstOrNull()!!
    }
}
