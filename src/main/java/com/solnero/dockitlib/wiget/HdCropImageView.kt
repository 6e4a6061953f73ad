/*
 * An image view for smart cropping that is also its own LifecycleOwner, so observers and coroutine
 * scopes can be tied to it. Window attachment alone drives that lifecycle. The two callbacks and
 * the bitmap are held for callers and are not read in this class.
 */
package com.solnero.dockitlib.wiget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import me.pqpo.smartcropperlib.view.CropImageView

open class HdCropImageView : CropImageView, LifecycleOwner {

    private val lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    var onStartProcess: (() -> Unit)? = null

    var onEndProcess: (() -> Unit)? = null

    var sourceBitmap: Bitmap? = null

    constructor(context: Context, attributeSet: AttributeSet?) : this(
        context,
        attributeSet,
        0
    )

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    override fun onDetachedFromWindow() {
        // The state is lowered before super runs, so observers get ON_PAUSE and ON_STOP while the
        // view is still attached. It never reaches DESTROYED, so the same registry can move back
        // to RESUMED on a later attach.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        super.onDetachedFromWindow()
    }

}
