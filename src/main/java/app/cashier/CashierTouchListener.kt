/*
 * Blocks all touches on a cashier RecyclerView, and each time it intercepts it schedules a
 * CashierScrollRunnable for the fragment one second later.
 */
package app.cashier

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.zaltevio.recognize.ui.fragment.cashier.CashierBlueForeverFragment

class CashierTouchListener(val fragment: CashierBlueForeverFragment) :
        RecyclerView.OnItemTouchListener {

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // The !! throws if the thread has no looper; touch callbacks arrive on the UI thread,
        // which has one.
        val handler = Handler(Looper.myLooper()!!)
        handler.postDelayed(CashierScrollRunnable(fragment, 1), 1000)

        //Intercept every touch, so the list's children never receive it.
        return true
    }
    /**
     * Once a touch is intercepted, the rest of that gesture comes here and is dropped.
     */
    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
