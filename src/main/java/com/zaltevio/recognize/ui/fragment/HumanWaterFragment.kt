/*
 * Watermark fragment for the avatar layout in fragment_human_water. It gives BaseWaterFragment the
 * time, date, location, rotation and touch views from its binding. updateViews first runs the base
 * update, then loads headImage into ivAvatar, falling back to a drawable. Tapping flAvatar opens
 * photo selection for one item. The chosen path is stored on mWaterInfo and in
 * SettingsStore.humanHeadImage, then shown in the avatar view.
 */
package com.zaltevio.recognize.ui.fragment

import android.widget.TextView
import app.common3.ImageLoader
import app.settings.SettingsStore
import app.ui.binding.RotationTouchBinding6
import adapter.bindClick
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.CameraWaterInfo
import com.zaltevio.recognize.router.RouterUtils
import com.zaltevio.recognize.ui.view.RotationLayout
import com.zaltevio.recognize.ui.view.TouchLayout2 as TouchLayout
import android.view.View

class HumanWaterFragment : BaseWaterFragment<RotationTouchBinding6>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_human_water
    }

    override fun getTimeView(): TextView {
        return mDataBinding.tvTime
    }

    override fun getDateView(): TextView {
        return mDataBinding.tvDate
    }

    override fun updateViews(waterInfo: CameraWaterInfo) {
        super.updateViews(waterInfo)
        ImageLoader.load(mDataBinding.ivAvatar,waterInfo.headImage,R.drawable.ic_launcher_background)
        // The click listener is set again on every updateViews call.
        mDataBinding.flAvatar.bindClick { RouterUtils.requestPhotoSelection(baseActivity,1){ context, mediaItems, _ ->
            context.finish()
            // Reading mediaItems[0] relies on the picker returning at least one item, since it was
            // asked for exactly 1.
            mWaterInfo.headImage = mediaItems[0]
            SettingsStore.humanHeadImage=mediaItems[0]
            ImageLoader.load(mDataBinding.ivAvatar,mWaterInfo.headImage,R.drawable.ic_launcher_background)
        }}
    }

    override fun getWaterViews(): Array<View> {
       // The avatar frame is handed to the base class together with the date, location and time
       // views.
       return arrayOf(mDataBinding.flAvatar,mDataBinding.tvDate,mDataBinding.tvLocation,mDataBinding.tvTime)
    }

    override fun getLocationView(): TextView {
        return mDataBinding.tvLocation
    }

    override fun getRotationLayout(): RotationLayout {
        return mDataBinding.rotateLayout
    }

    override fun getTouchLayout(): TouchLayout {
        return mDataBinding.touchLayout
    }

}
