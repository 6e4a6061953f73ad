/*
 * Shows the ruler layout under a title bar with a back icon. onBindingReady is empty, so this
 * fragment wires no listeners or bound views of its own.
 */
package app.measure2

import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Route
import app.fragment.BindingFragment
import ui.model.ItemBuilder as TitleBarAction
import ui.model.ViewItem as TitleBarConfig
import com.zaltevio.recognize.R

@Route(path = "/app/RULE_MEASURE")
class RuleMeasureActivity : BindingFragment<ViewDataBinding>() {

    override fun getLayoutId(): Int = R.layout.rule_measure_layout

    override fun onBindingReady(dataBinding: ViewDataBinding) {

    }

    override fun getTitleConfig(): TitleBarConfig {
        val backIcon = TitleBarAction(R.drawable.vector_drawable_left_back, null).code
        // Only the back icon and the title text are set; the other slots are null or 0.
        return TitleBarConfig(backIcon, null, 0, "尺子测量", null, null, 0, null, 0, null, null)
    }

}
