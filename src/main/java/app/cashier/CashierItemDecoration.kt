/*
 * Adds a fixed gap under every item of a RecyclerView.
 */
package app.cashier

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CashierItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State) {
        // The value is in raw pixels, not dp, so the gap looks smaller on denser screens.
        outRect.bottom = 10
    }
}
