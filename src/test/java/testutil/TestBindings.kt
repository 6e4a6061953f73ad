package testutil

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.databinding.ViewDataBinding

/**
 * The app's binding mapper (`DataBinderMapperImpl`) comes into the build with the start issue; until then a test names
 * the layouts it opens (tag as the mapper gives it -> the binding class the mapper builds) and they bind the same way.
 */
object TestBindings {
    private val binders = HashMap<String, (DataBindingComponent?, View) -> ViewDataBinding>()

    private val mapper = object : DataBinderMapper() {
        override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
            binders[view.tag as? String]?.invoke(bindingComponent, view)

        override fun getLayoutId(tag: String?): Int = if (tag != null && tag in binders) tag.hashCode() else 0
    }

    init {
        val field = DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }
        (field.get(null) as MergedDataBinderMapper).addMapper(mapper)
    }

    /** The component as a binding's Java constructor takes it (the app passes null where it has none). */
    @Suppress("UNCHECKED_CAST")
    fun <T> component(c: DataBindingComponent?): T = c as T

    fun bind(tag: String, create: (DataBindingComponent?, View) -> ViewDataBinding) {
        binders[tag] = create
    }
}
