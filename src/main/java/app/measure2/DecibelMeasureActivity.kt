/*
 * Hosts the decibel meter screen. Its binding is cast to DecibelMeterBinding so that meter changes
 * go to CropImageFragmentComponent.DECIBEL_LISTENER. The title config supplies a back icon and the
 * title.
 */
package app.measure2

import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Route
import app.camera.task.CropImageFragmentComponent
import app.fragment.BindingFragment
import app.ui.binding.DecibelMeterBinding
import ui.model.ItemBuilder as TitleBarAction
import ui.model.ViewItem as TitleBarConfig
import com.zaltevio.recognize.R

@Route(path = "/app/MEASURE_DB")
class DecibelMeasureActivity : BindingFragment<ViewDataBinding>() {

    override fun getLayoutId(): Int = R.layout.decibel_meter_layout

    override fun onBindingReady(dataBinding: ViewDataBinding) {
        fun take(binding: DecibelMeterBinding) {
            // The listener is read from CropImageFragmentComponent, not created by this fragment.
            binding.decibelMeter.setOnDecibelChangeListener(CropImageFragmentComponent.DECIBEL_LISTENER)
        }

        // The cast throws unless the layout binds to DecibelMeterBinding.
        take(mDataBinding as DecibelMeterBinding)
    }

    companion object {
        const val DEFAULT_ARG = 0
    }

    override fun getTitleConfig(): TitleBarConfig {
        val backIcon = TitleBarAction(R.drawable.vector_drawable_left_back, null).code
        return TitleBarConfig(backIcon, null, 0, "分贝测量", null, null, 0, null, 0, null, null)
    }

}
