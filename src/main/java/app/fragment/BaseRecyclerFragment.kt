/*
 * Inflates a list layout into the stub that BetterBaseFragment provides and finds the RecyclerView
 * with id recyclerView. It gives that view a vertical LinearLayoutManager and then hands it to
 * initRecyclerView.
 */
package app.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltevio.frame.R
import com.zaltevio.frame.base.BetterBaseFragment

/**
 * 列表视图fragment
 */
abstract class BaseRecyclerFragment : BetterBaseFragment() {

    /**
     * An overriding layout must contain a view with id recyclerView, or the lookup in initStubView
     * fails.
     */
    open fun getLayoutId(): Int {
        return R.layout.better_fragment_module
    }

    /**
     * Assigned in initStubView; reading it earlier throws.
     */
    lateinit var recyclerView: RecyclerView

    override fun initStubView(stub: ViewStub?, savedInstanceState: Bundle?) {
        // The !! throws if the stub is null.
        stub!!.layoutResource = getLayoutId()
        val root = stub.inflate()
        recyclerView = root.findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(getBaseActivity())
        initRecyclerView(recyclerView, root, savedInstanceState)
    }

    abstract fun initRecyclerView(recyclerView: RecyclerView, rootView: View,
                                  savedInstanceState: Bundle?)
}
