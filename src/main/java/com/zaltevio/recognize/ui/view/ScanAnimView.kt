package com.zaltevio.recognize.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import app.ui.binding.ImagePairBinding
import com.zaltevio.recognize.R

/**
 * The words page's scan animation (view_scan): a down arrow (iconStart) that slides to the bottom,
 * then a close arrow (iconEnd) that rises back (app.doodle.ScanDownEndListener, ScanUpEndListener).
 */
class ScanAnimView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {

    val mDataBinding: ImagePairBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_scan, this, true)

    /** The view's height once laid out: how far the arrows travel. */
    var scanPosition = 0

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { scanPosition = height }

    init {
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        super.onDetachedFromWindow()
    }
}
