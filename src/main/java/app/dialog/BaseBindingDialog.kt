/*
 * Builds a DialogFragment whose view is inflated with data binding from the given layout id, then
 * styles and sizes its window each time it starts. onCreateView fills binding, so binding and
 * dataBinding can only be read after that point. onStart reads the open hooks for gravity, width
 * ratio, dim amount, height and cancel behaviour, and writes the results into the window
 * attributes. Subclasses change the look by overriding those hooks rather than by touching the
 * window.
 */
package app.dialog

import android.app.Activity
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

abstract class BaseBindingDialog<T : ViewDataBinding>(private val layoutId : Int) : DialogFragment() {
    /**
     * Lateinit: reading it before onCreateView has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: T
    /** Same binding under the name subclasses use. */
    val dataBinding: T get() = binding
    /**
     * Assigned only in onActivityCreated, so it stays null until then.
     */
    @JvmField
    var activity: Activity? = null

    fun showDialog(activity: FragmentActivity) {
        // The tag is the class's toString, so each subclass gets its own tag, e.g. "class
        // app.dialog.LoadingDialog".
        this.show(activity.supportFragmentManager, this.javaClass.toString())
    }

    open fun getDialogWidth(): Int {
        val dm = DisplayMetrics()
        // If there is no activity, dm keeps a width of 0 and the dialog width becomes 0; on a 1080
        // px screen with the 0.8 ratio the result is 864.
        getActivity()?.windowManager?.defaultDisplay?.getMetrics(dm)
        return (dm.widthPixels * (this.getWidthRatio())).toInt()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        this.activity = getActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 keeps the default dialog theme and only removes the title bar.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // 初始化dialog的布局
        binding =
            DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, container, false)
        // Inflating with attachToRoot false leaves it to the DialogFragment to place the root in
        // its dialog; this assignment is what makes binding usable.
        return binding.root
    }

    open fun shouldCancel(): Boolean {
        // ClearWaterMarkDialog answers false: it ignores the back key and outside taps.
        return true
    }

    /** Whether a tap outside closes the dialog; EditWordDialog answers false. */
    open fun cancelOnTouchOutside(): Boolean {
        return true
    }

    override fun onStart() {
        super.onStart()
        // The dialog is null when the fragment is not shown as a dialog, and then none of this
        // window setup runs.
        dialog?.run {
            setCanceledOnTouchOutside(this@BaseBindingDialog.cancelOnTouchOutside())
            setCancelable(this@BaseBindingDialog.shouldCancel())
            setOnKeyListener(BackKeyListener(this@BaseBindingDialog))
            val window = this.window
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            // A transparent background lets the layout draw its own background and corners.
            window?.setBackgroundDrawable(ColorDrawable(0))
            window?.attributes?.gravity = this@BaseBindingDialog.getGravity()
            val lpParams = window?.attributes
            lpParams?.dimAmount = this@BaseBindingDialog.getDimAmount()
            // 设置dialog的宽高
            lpParams?.width = this@BaseBindingDialog.getDialogWidth()
            lpParams?.height = this@BaseBindingDialog.getDialogHeight()
            // Writing the attributes back makes the window apply the new gravity, dim, width and
            // height.
            window?.attributes = lpParams
        }
    }

    open fun getGravity(): Int {
        return Gravity.CENTER
    }

    /**
     * 宽度百分比，1.0 为屏幕宽度
     */
    open fun getWidthRatio(): Float {
        return 0.8f
    }

    /**
     * 黑幕背景透明度，1.0为黑色
     */
    open fun getDimAmount(): Float {
        return 0.7f
    }

    open fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * Closes the dialog; allowStateLoss closes it even after the host saved its state.
     */
    fun dismissDialog(allowStateLoss: Boolean = false) {
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }

    open fun isBackPressEnabled(): Boolean {
        return true
    }
}
