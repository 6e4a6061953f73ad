/*
 * Shows a scan image in this layout and moves it down the view's height in an endless loop. A
 * global layout listener, registered only while attached, keeps scanHeight equal to the current
 * height. startAnim is called from a coroutine and waits briefly so that both heights can be read,
 * then drives translationY with an ObjectAnimator.
 */
package com.zaltevio.recognize.ui.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import app.ext.setVisibleOrGone
import app.ui.binding.ImageBaseBinding
import com.hd.rectificationlib.R
import kotlinx.coroutines.delay

class OcrScanAnimView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = DEFAULT_FLAG) :
    RelativeLayout(context, attrs, defStyleAttr) {

    private var mDataBinding: ImageBaseBinding = DataBindingUtil.inflate<ImageBaseBinding>(
        LayoutInflater.from(context),
        R.layout.view_ocr_scan,
        this,
        true
    )

    var scanHeight = 0
    var scanAnimator: ObjectAnimator? = null

    /**
     * Runs after every layout pass, so scanHeight tracks the latest height; it stays 0 until the
     * first pass.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { scanHeight = height }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        super.onDetachedFromWindow()
    }

    /**
     * 短暂延迟后显示扫描图片，并在视图高度范围内循环上下平移
     */
    suspend fun startAnim() {
        delay(50)
        mDataBinding.ivImage.setVisibleOrGone(true)
        // Keeps the image's bottom inside the view: a 600px view with a 40px image gives a travel
        // from 0 to 560.
        val endY = scanHeight - mDataBinding.ivImage.measuredHeight
        scanAnimator = ObjectAnimator.ofFloat(mDataBinding.ivImage, "translationY", 0f, endY.toFloat())
        scanAnimator?.run {
            // With the default RESTART mode, each cycle jumps back to the top rather than
            // reversing.
            repeatCount = ValueAnimator.INFINITE//重复次数
            duration = 1500
            start()
        }
    }


    companion object {
        const val DEFAULT_FLAG = 0
    }
}
