package adapter

import android.view.View
import ui2.ClickDispatcher

object ViewClicks {
    @JvmStatic
    fun View.bindClick(onClick: () -> Unit) {
        // Each call installs a new click listener, replacing any earlier one on this view.
        this.setOnClickListener(ClickDispatcher(ItemState(onClick)))
    }
}
