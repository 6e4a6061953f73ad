package testing

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.databinding.ViewDataBinding
import app.util.FontUtils
import com.tencent.mmkv.MMKV
import com.zaltevio.frame.utils.BetterToast
import org.robolectric.RuntimeEnvironment
import pdf.util.PdfUtils

/**
 * The layouts a test's screens inflate, bound as the app's DataBinderMapperImpl binds them (that mapper names
 * every part's bindings and comes in with the start issue): root tag -> binding class.
 */
object ScreenLayouts : DataBinderMapper() {
    private val byTag = HashMap<String, (DataBindingComponent?, View) -> ViewDataBinding>()

    fun use(vararg layouts: Pair<String, (DataBindingComponent?, View) -> ViewDataBinding>) {
        byTag.putAll(layouts)
        val field = DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }
        (field.get(null) as MergedDataBinderMapper).addMapper(this)
    }

    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int) =
        byTag[view.tag]?.invoke(component, view)

    override fun getLayoutId(tag: String?) = if (tag in byTag) 1 else 0
}

/** What RecognizeApp.onCreate sets up before any screen (its router init needs the start issue). */
fun appStart() {
    val app = RuntimeEnvironment.getApplication()
    MMKV.initialize(app)
    FontUtils.appContext = app
    PdfUtils.toast = BetterToast(app)
}
