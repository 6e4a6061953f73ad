// In PageHelper's package: PageHelper is sealed, so its water page must stand beside it.
package com.zaltevio.recognize.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.view.Surface
import androidx.fragment.app.FragmentManager
import app.settings.SettingsStore
import app.ext.setVisibleOrGone
import app.ui.binding.CameraLayoutBinding
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.CameraWaterInfo
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.local.LocalHelper
import com.zaltevio.recognize.ui.dialog.WaterStyle
import app.ui.hilt.WatermarkFragment
import app.ui.hilt.ClassicWaterFragment
import pdf.util.PdfUtils
import route.navigateToFragment
/**
 * Camera page helper for watermark photos. It keeps at most one watermark fragment in the
 * water_mask_content container and stamps that fragment's info onto the first photo before opening
 * the result page.
 */
class WaterPageHelper(
    binding: CameraLayoutBinding,
    funcName: String,
    val fragmentManager: FragmentManager
) : PageHelper(binding, funcName) {

    /**
     * The fragment last chosen by showWaterStyle; null before handlerUI and after WaterStyle.None.
     * Rotation, hiding and openOcrPage all read it.
     */
    var currentFragment: BaseWaterFragment<*>? = null

    override fun rotateMask(orientation: Int) {
        currentFragment?.setRotation(orientation)
    }

    /**
     * Runs the base setup first, then shows the location and watermark buttons, hides the filter
     * controls and loads the saved style at ROTATION_0.
     */
    override fun handlerUI() {
        super.handlerUI()
        dataBinding.picker.setIsDispatch(true)
        dataBinding.pagesContainer.setVisibleOrGone(true)
        dataBinding.btnLocation.setVisibleOrGone(true)
        dataBinding.btnWater.setVisibleOrGone(true)
        dataBinding.btnFilter.setVisibleOrGone(false)
        dataBinding.spaceFilter.setVisibleOrGone(false)
        showWaterStyle(SettingsStore.styleSetting, Surface.ROTATION_0)
    }

    fun showWaterStyle(style: WaterStyle, rotation: Int) {
        // Each style gets a new fragment whose arguments carry CameraWaterInfo(style) under
        // "waterInfo"; None yields null and gets no arguments.
        val newFragment: BaseWaterFragment<*>? = when (style) {
            WaterStyle.ClassicWater -> ClassicWaterFragment()
            WaterStyle.WeatherWater -> WeatherWaterFragment()
            WaterStyle.MeetingWater -> WatermarkFragment()
            WaterStyle.BrandWater -> BrandWaterFragment()
            WaterStyle.HumanWater -> HumanWaterFragment()
            WaterStyle.LocationWater -> LocationWaterFragment()
            WaterStyle.None -> null
        }?.apply {
            val args = Bundle()
            args.putParcelable("waterInfo", CameraWaterInfo(style))
            arguments = args
        }
        if (newFragment == null) {
            // 将旧的水印样式从布局中移除
            currentFragment?.let {
                fragmentManager.beginTransaction().remove(it).commit()
            }
        } else {
            // replace swaps out whatever the container holds. commit only schedules the
            // transaction, so setRotation reaches the new fragment before it is attached.
            fragmentManager.beginTransaction()
                .replace(R.id.water_mask_content, newFragment)
                .commit()
            newFragment.setRotation(rotation)
        }
        // Stored even when null, so after None both rotation and hiding do nothing.
        currentFragment = newFragment
    }

    override fun hideDemo() {
        // The reference is kept, so openOcrPage can still collect info from a hidden fragment.
        currentFragment?.let {
            fragmentManager.beginTransaction().remove(it).commit()
        }
    }

    override fun openOcrPage(photo: ArrayList<RCOcrResultBean>, context: Activity, funcId: Boolean) {
        if (photo.isEmpty()) {
            PdfUtils.showToast(
                "请拍摄或选择图片"
            )
        } else {
            val result = photo[0]
            // Only the first photo gets watermark info, with a default CameraWaterInfo when no
            // fragment is set. Both time flags are locked on it.
            val waterInfo = currentFragment?.collectWaterInfo() ?: CameraWaterInfo()
            waterInfo.lockTime = true
            waterInfo.brand.takeTime.lockTime = true
            result.cameraWaterInfo = waterInfo
            val typeWater = RCOcrType.WaterCamera
            // The record is named by timestamp from the WaterCamera description, uses the first
            // photo's display image as its cover and carries every photo.
            val recordBean = RCOcrRecordBean(
                LocalHelper.makeTimestampName(typeWater.des),
                typeWater,
                cover = result.displayImage,
                ocrResult = photo
            )
            navigateToFragment("/app/IMAGE_WATER_RESULT")
                .withParcelable("paramOne", recordBean)
                .withTransition(com.hd.rectificationlib.R.anim.alpha_in, com.hd.rectificationlib.R.anim.alpha_out)
                .navigation(context)
        }
    }
}
