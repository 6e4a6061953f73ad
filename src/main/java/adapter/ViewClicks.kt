package adapter

import ui2.ClickDispatcher
import android.view.View

object ViewClicks {
    @JvmStatic
    fun bindClick(view: View, onClick: () -> Unit) {
        // Each call installs a new click listener, replacing any earlier one on this view.
        view.setOnClickListener(ClickDispatcher(ItemState(onClick)))
    }
}

/**
 * Extension form of ViewClicks.bindClick for Kotlin callers.
 */
fun View.bindClick(onClick: () -> Unit) = ViewClicks.bindClick(this, onClick)
