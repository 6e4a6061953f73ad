/*
 * Shows the camera settings screen: three switches mirror SettingsStore flags, and a label shows
 * the current filter's display name. Tapping the container opens a filter dialog that is built
 * only on the first tap. On pause, an IO coroutine picks a default camera size for each of two
 * stored size lists. When a list is still empty, a selector callback is placed in
 * GlobalFindDefaultSizeSetting.findDefaultSizeAction instead.
 */
package com.zaltevio.recognize.ui.fragment

import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.solnero.dockitlib.model.ImageFilterModel
import com.zaltevio.album.camerax.GlobalFindDefaultSizeSetting
import com.zaltevio.recognize.R
import com.zaltevio.recognize.ext.ioExecute
import com.zaltevio.recognize.ui.dialog.CameraFilterSettingDialog
import app.common3.EventTracker
import app.ext.setOnSingleClick
import app.fragment.BindingFragment
import app.settings.SettingsStore
import app.ui.binding.SwitchesBinding
import app.ui.hilt.HighResCheckListener
import app.ui.hilt.StartCaptureCheckListener
import com.solnero.sensors.bean.HdClickType
import camera.size.CameraSize
import kotlinx.coroutines.launch
import ui.model.ItemBuilder as TitleBarAction
import ui.model.ViewItem as TitleBarConfig

@Route(path = "/app/CAMERA_SETTING")
class CameraSettingFragment : BindingFragment<SwitchesBinding>() {

    companion object {
        private const val DEFAULT_INDEX = 0
    }
    /**
     * An empty list returns a new CameraSize(), so cameraSizes[0] is never read from an empty
     * list. With isCapturePicture true and sizes [A, B, C], the result is A; otherwise
     * GlobalFindDefaultSizeSetting.findDefaultSize chooses.
     */
    fun pickDefaultSize(
        cameraSizes: List<CameraSize>,
        isCapturePicture: Boolean
    ): CameraSize {
        if (cameraSizes.isEmpty()) {
            return CameraSize()
        }
        val defaultSize = if (isCapturePicture) {
            cameraSizes[DEFAULT_INDEX]
        } else {
            GlobalFindDefaultSizeSetting.findDefaultSize(cameraSizes)
        }
        return defaultSize
    }

    /**
     * The dialog's callback refreshes the label by reading the filter code back from
     * SettingsStore.rotation and mapping it through ImageFilterModel.fromCode.
     */
    private val cameraFilterDialog by lazy {
        CameraFilterSettingDialog(
            baseActivity
        ) {
            mDataBinding.label.setText(ImageFilterModel.fromCode(SettingsStore.rotation).displayName)
        }
    }

    override fun getLayoutId() = R.layout.fragment_camera_setting

    /**
     * Stores the automatic framing switch; only switching on is tracked.
     */
    fun onAutoCropChanged(isChecked: Boolean) {
        SettingsStore.crop = isChecked
        if (isChecked) {
            EventTracker.trackClick("我的-拍照设置", "", "", "图片自动框选", 0, "", HdClickType.Button)
        }
    }

    override fun onBindingReady(dataBinding: SwitchesBinding) {
        // Saved values are applied before the listeners are attached, so restoring state does not
        // call onAutoCropChanged or send a tracking event.
        mDataBinding.switch1.isChecked = SettingsStore.crop
        mDataBinding.switch3.isChecked = SettingsStore.isSyncEnabled
        mDataBinding.switch2.isChecked = SettingsStore.isNotifyEnabled
        mDataBinding.label.text = ImageFilterModel.fromCode(SettingsStore.rotation).displayName

        mDataBinding.switch1.setOnCheckedChangeListener { _, isChecked -> onAutoCropChanged(isChecked) }
        mDataBinding.switch3.setOnCheckedChangeListener(StartCaptureCheckListener.INSTANCE)
        mDataBinding.switch2.setOnCheckedChangeListener(HighResCheckListener.INSTANCE)

        mDataBinding.container.setOnSingleClick {
            cameraFilterDialog.show()

            EventTracker.trackEvent(eventType1 = "我的-拍照设置",
                elementClick3 = "滤镜处理模式")
        }
    }

    override fun getTitleConfig(): TitleBarConfig {
        return TitleBarConfig(
            TitleBarAction(R.drawable.ic_back, null).code,
            null, 0, "拍照设置", null, null, 0, null, 0, null, null
        )
    }

    override fun onPause() {
        super.onPause()

        // openHigh is read once, so both size lists are chosen with the same value of switch2's
        // flag.
        lifecycleScope.launch {
            ioExecute {
                val openHigh = SettingsStore.isNotifyEnabled
                val primaryPageSizeList = SettingsStore.cameraSizes
                // The callback captures openHigh, so it later applies the flag as it was at this
                // pause.
                if (primaryPageSizeList.isEmpty()) {
                    // Sizes are not known yet: pick the default once the camera reports them
                    GlobalFindDefaultSizeSetting.findDefaultSizeAction = {
                        pickDefaultSize(it, openHigh)
                    }
                } else {
                    SettingsStore.setPrimaryPage(pickDefaultSize(primaryPageSizeList, openHigh))
                }

                // The second list goes through the same selection and is stored with
                // setSecondaryPage.
                val secondaryPageSizeList = SettingsStore.cameraSizeList
                if (secondaryPageSizeList.isEmpty()) {
                    GlobalFindDefaultSizeSetting.findDefaultSizeAction = {
                        pickDefaultSize(it, openHigh)
                    }
                } else {
                    SettingsStore.setSecondaryPage(pickDefaultSize(secondaryPageSizeList, openHigh))
                }
            }
        }
    }

}
