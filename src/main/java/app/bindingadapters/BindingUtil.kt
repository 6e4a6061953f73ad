package app.bindingadapters

import android.view.View
import app.ext.setOnSingleClick

object BindingUtil {
    /** Runs [action] when the view is clicked. */
    @JvmStatic
    fun bindAction(view: View, action: () -> Any?) {
        // Registered through the setOnSingleClick extension, not setOnClickListener directly.
        view.setOnSingleClick { action() }
    }

    /** Runs [action] when the view is clicked; a null action leaves the view without a click listener. */
    @JvmStatic
    fun bind(view: View, action: (() -> Any?)?) {
        if (action == null) view.setOnClickListener(null) else bindAction(view, action)
    }

}
