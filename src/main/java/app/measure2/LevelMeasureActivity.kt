/*
 * Hosts the level screen as a data-binding fragment. Level changes go to a MultiCallbackListener
 * built on the binding, and the title config gives a back icon and the level title.
 */
package app.measure2

import app.scan.MultiCallbackListener
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Route
import app.fragment.BindingFragment
import app.ui.binding.LevelBinding
import ui.model.ItemBuilder as TitleBarAction
import ui.model.ViewItem as TitleBarConfig
import com.zaltevio.recognize.R

@Route(path = "/app/MEASURE_LEVEL")
class LevelMeasureActivity : BindingFragment<ViewDataBinding>() {

    override fun getLayoutId(): Int = R.layout.level_layout

    override fun onBindingReady(dataBinding: ViewDataBinding) {
        // The cast throws unless the layout binds to LevelBinding.
        with(mDataBinding as LevelBinding) {
            // Here this@with is the LevelBinding itself, not the fragment.
            levelView.setOnLevelChangeListener(MultiCallbackListener(this@with))
        }
    }

    companion object {
        const val DEFAULT_ARG = 0
    }

    override fun getTitleConfig(): TitleBarConfig {
        val backIcon = TitleBarAction(R.drawable.vector_drawable_left_back, null).code
        return TitleBarConfig(backIcon, null, 0, "水平仪", null, null, 0, null, 0, null, null)
    }

}
