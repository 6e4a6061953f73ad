/*
 * Centred guide popup whose label text depends on addPage.
 */
package app.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.dialog.BindingPopupWindow
import app.ui.binding.TitleBinding4
import com.hd.rectificationlib.R

class GuidePopup(context: Context, addPage: Boolean) :
    BindingPopupWindow<TitleBinding4>(LayoutInflater.from(context).inflate(R.layout.pop_crop_page_guide, null), true) {

    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // true shows the add-new-page hint, and false shows the next-item hint.
        binding.label.text = if (addPage) "左滑可添加新页面" else "左滑可查看下一条信息"
    }

    /**
     * This ignores any anchor and always shows at the centre of rootView with the centre
     * animation.
     */
    override fun show() {
        animationStyle = R.style.CenterAnimStyle
        showAtLocation(rootView, Gravity.CENTER, 0, 0)
    }
}
