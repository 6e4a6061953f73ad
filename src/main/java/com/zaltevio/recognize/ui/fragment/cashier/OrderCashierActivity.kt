/*
 * Hosts the order cashier in a window anchored to the bottom of the screen. The fragment is built
 * from the launching intent's extras, and touching outside the window finishes the activity.
 */
package com.zaltevio.recognize.ui.fragment.cashier

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/app/ORDER_CASHIER")
@AndroidEntryPoint
class OrderCashierActivity : Hilt_OrderCashierActivity() {
    override fun createFragmentFromIntent(): Fragment {
        val intent = intent
        val fragment = OrderCashierFragment()
        // Extras are passed on unchanged as the fragment's arguments; if there are no extras, the
        // fragment gets null arguments.
        fragment.arguments = intent.extras
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFinishOnTouchOutside(true)
        Log.e("yccs", "OrderCashierActivity ")
    }

    override fun onStart() {
        super.onStart()
        // Applied again on every start, so the window's content sits at the bottom edge.
        window.setGravity(Gravity.BOTTOM)
    }


}
