package app.bindingadapters

import android.view.View
import app.ext.setOnSingleClick

object BindingUtil {
    /** Runs [action] when the view is clicked. */
    @JvmStatic
    fun bindAction(view: View, action: () -> Unit) {
        // Registered through the setOnSingleClick extension, not setOnClickListener directly.
        view.setOnSingleClick(action)
    }

}
