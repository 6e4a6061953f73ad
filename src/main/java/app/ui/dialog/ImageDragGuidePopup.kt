/*
 * Shows the image-drag guide layout as a popup sized to its content. show sets a centered
 * animation style and displays the popup at the center of rootView.
 */
package app.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.SpaceBindingBase
import app.dialog.BindingPopupWindow
import com.hd.rectificationlib.R

/**
 * 图片拖动引导
 * */
class ImageDragGuidePopup(context: Context): BindingPopupWindow<SpaceBindingBase>(
    LayoutInflater.from(context).inflate(R.layout.pop_image_drag_guide, null), true){
    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun show(){
        // Set before showAtLocation because a PopupWindow applies its animation style when it is
        // shown.
        animationStyle = R.style.CenterAnimStyle
        showAtLocation(rootView, Gravity.CENTER, 0, 0)
    }
}
