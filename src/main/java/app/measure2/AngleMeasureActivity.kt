/*
 * Hosts a protractor screen as a data-binding fragment. When the binding is ready it is cast to
 * ProtractorBinding, angle changes go to a MultiCallbackListener built on this fragment, and the
 * reset button finishes the host activity. updateCountText writes a value into valueView, and
 * getTitleConfig supplies the back icon and title.
 */
package app.measure2

import app.scan.MultiCallbackListener
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Route
import app.ext.setOnSingleClick
import app.fragment.BindingFragment
import app.ui.binding.ProtractorBinding
import ui.model.ItemBuilder as TitleBarAction
import ui.model.ViewItem as TitleBarConfig
import com.zaltevio.recognize.R

@Route(path = "/app/MEASURE_ANGEL")
class AngleMeasureActivity :
    BindingFragment<ViewDataBinding>() {

    override fun getLayoutId(): Int = R.layout.protractor_layout

    override fun onBindingReady(dataBinding: ViewDataBinding) {
        fun take(binding: ProtractorBinding) {
            with(binding) {
                protractorView.setOnAngleChangeListener(MultiCallbackListener(this@AngleMeasureActivity))
                // This finishes the whole host activity, not only this fragment.
                btnReset.setOnSingleClick { baseActivity.finish() }
            }
        }

        // The cast throws unless the layout binds to ProtractorBinding.
        take(mDataBinding as ProtractorBinding)
    }

    /** Shows the protractor's angle as plain decimal text. */
    fun updateCountText(value: Int) {
        (binding as ProtractorBinding).valueView.text = value.toString()
    }

    companion object {
        const val DEFAULT_ARG = 0
    }

    override fun getTitleConfig(): TitleBarConfig {
        val backIcon = TitleBarAction(R.drawable.vector_drawable_left_back, null).code
        // Only the back icon and the title text are set here; the other slots are null or 0.
        return TitleBarConfig(backIcon, null, 0, "角度测量", null, null, 0, null, 0, null, null)
    }

}
