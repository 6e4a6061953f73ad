/*
 * Base fragment that builds a shared page frame: an optional title bar from getTitleConfig, a
 * status bar spacer, and a ViewStub that the subclass fills in initStubView. The inflated frame is
 * cached, so a fragment returning from the back stack reuses it instead of inflating again. It
 * also binds a BaseViewModel's loading, error and code LiveData to observers and gates clicks
 * through onBeforeViewClick and onViewClick. It forwards activity results to visible children and
 * reports lifecycle and click events to the Sensors Data tracker.
 */
package com.zaltevio.frame.base

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import task.ErrorMessages
import app.dialog.LoadingDialog
import app.device.Utils
import app.fragment.CallbackObserver
import app.fragment.IntObserver
import app.fragment.ModeObserver
import app.fragment.StringIntModeObserver
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.zaltevio.frame.R
import com.zaltevio.frame.views.title.CstTopBar
import ui.helper.DisplayUtils
import ui.model.Callbacks
import ui.model.ViewItem

abstract class BetterBaseFragment : Fragment(), View.OnClickListener, Callbacks {

    companion object {
        @JvmField
        val TAG: String = BetterBaseFragment::class.java.simpleName
    }

    /**
     * The dialog is built on first use, which must come after onAttach because it reads mActivity.
     * onDestroy always calls dismissProgress2, so the dialog is created there at the latest.
     */
    private val loadingDialog by lazy { LoadingDialog(getBaseActivity()) }

    protected lateinit var mActivity: BetterBaseActivity

    protected lateinit var statusView: View

    protected lateinit var titleContainer: FrameLayout

    /**
     * Root returned by onCreateView; once set, later calls return it instead of inflating again.
     */
    private var cachedView: View? = null

    override fun onHide() {
        getBaseActivity().supportFinishAfterTransition()
    }

    open fun dismissProgress2() {
        Log.d(TAG, "dismissProgress() called")
        loadingDialog.dismiss()
    }

    fun getColorRes(colorRes: Int): Int {
        return resources.getColor(colorRes)
    }

    open fun showProgress2() {
        Log.d(TAG, "showProgress() called")
        loadingDialog.showCenter()
    }


    /**
     * Bound to viewLifecycleOwner, so call it only once the view exists; the observer stops when
     * the view is destroyed.
     */
    fun <T> observeLiveData(livedata: LiveData<T>, call: (T) -> Unit) {
        with(livedata) {
            observe(viewLifecycleOwner, CallbackObserver(call, 0))
        }
    }

    /**
     * Bound to the fragment's own lifecycle, so these observers last until onDestroy, across view
     * recreation.
     */
    fun <VM : BaseViewModel> observeViewModel(viewmodel: VM) {

        viewmodel.loadingState.observe(
            this,
            ErrorMessages(this)
        )

        viewmodel.loadingEvent.observe(
            this,
            ModeObserver.boolInstance
        )

        viewmodel.errorMessages.observe(
            this,
            StringIntModeObserver.stringInstance
        )

        viewmodel.errorCode.observe(
            this,
            IntObserver.instance
        )
    }

    protected abstract fun initStubView(stub: ViewStub?, savedInstanceState: Bundle?)

    open fun isFullScreen(): Boolean {
        return false
    }

    /**
     * Asked by the activity on a back press: true when the fragment handled it and nothing else
     * happens. Pages that answer through isFullScreen keep doing so.
     */
    open fun onBackPressed(): Boolean {
        // A page whose isFullScreen returns true consumes every back press unless it overrides
        // this.
        return isFullScreen() || needFinishApp()
    }

    /** Whether the page leaves its own way (back to the home screen, ...) instead of a plain back: true when it did. */
    open fun needFinishApp(): Boolean = false


    /**
     * super is not called. The result reaches only child fragments that are both visible and
     * resumed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val fragments: List<Fragment> = this.childFragmentManager.fragments
        if (fragments.size == 0) {
            return
        }
        for (f in fragments) {
            if (f.isVisible && f.isResumed) {
                f.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not a BetterBaseActivity.
        mActivity = context as BetterBaseActivity
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // onBeforeViewClick runs on every click, onViewClick only when Utils.allowClick() permits
        // it, and the click is tracked either way.
        onBeforeViewClick(v)
        if (Utils.allowClick()) {
            onViewClick(v)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            handleArguments(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (cachedView != null) {
            (cachedView?.parent as ViewGroup?)?.also {
                it.removeView(cachedView)
            }
            return cachedView
        }
        inflater.inflate(R.layout.better_fragment_base, container, false).apply {
            titleContainer = findViewById(R.id.titleContainer)
            // The title bar exists only when getTitleConfig returns a config. The fragment becomes
            // its callbacks target, so the Callbacks overrides below answer its events.
            getTitleConfig()?.also {
                it.callbacks = this@BetterBaseFragment
                val topBar = CstTopBar(this@BetterBaseFragment.context)
                titleContainer.addView(
                    topBar,
                    FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        this@BetterBaseFragment.resources.getDimensionPixelOffset(R.dimen.q135)
                    )
                )
                topBar.setTitlConfig(it)
            }
            statusView = findViewById(R.id.view_status)
            // The spacer height matches the system status bar, and the root takes
            // getStatusBarColor so that strip shows it. Without a status bar the root is left
            // transparent (color 0).
            if (hasStatusBar()) {
                statusView.visibility = View.VISIBLE
                statusView.layoutParams.also {
                    it.height = DisplayUtils.statusBarHeight
                    statusView.layoutParams = it
                }
                setBackgroundColor(getStatusBarColor())
            } else {
                statusView.visibility = View.GONE
                setBackgroundColor(0)
            }
            initStubView(findViewById(R.id.view_stup), savedInstanceState)
            // Caching happens only after initStubView returns, so an exception there leaves
            // nothing cached.
            cachedView = this
        }
        return cachedView
    }

    override fun onDestroy() {
        // The loading dialog is dismissed first so it is not left showing over the activity.
        dismissProgress2()
        super.onDestroy()
    }

    fun getBaseActivity(): BetterBaseActivity {
        return mActivity
    }

    /** The host activity set in onAttach, as a property for Kotlin callers. */
    val baseActivity: BetterBaseActivity
        @JvmName("baseActivity") get() = mActivity

    /** The host activity; throws before onAttach has run. */
    fun requireBaseActivity(): BetterBaseActivity = mActivity

    /**
     * Null, the default, means no title bar is added.
     */
    protected open fun getTitleConfig() : ViewItem? {
        return null
    }

    open fun getStatusBarColor(): Int {
        return Color.WHITE
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    override fun onRefresh() {
    }

    override fun onRetry() {
    }

    override fun onShow() {

    }

    override fun onDismiss() {
    }

    open fun handleArguments(args: Bundle) {

    }

    open fun hasStatusBar(): Boolean {
        // Subclasses without a status bar (EraseChildFragment) override this.
        return true
    }

    open fun onViewClick(view: View) {

    }

    open fun onBeforeViewClick(view: View) {

    }
}
