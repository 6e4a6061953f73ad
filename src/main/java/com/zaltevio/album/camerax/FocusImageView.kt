package com.zaltevio.album.camerax

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.appcompat.widget.AppCompatImageView

/**
 * The focus frame on the camera preview: shown at the tapped point with the focusing image and a
 * shrinking animation, then the success or failure image, hidden by the fragment a second later.
 * Images default to the album's focus drawables; -1 means unset.
 */
class FocusImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    var focusingImageRes: Int = com.zaltevio.album.R.drawable.album_focus_focusing
    var focusSuccessImageRes: Int = com.zaltevio.album.R.drawable.album_focus_success
    var focusFailImageRes: Int = com.zaltevio.album.R.drawable.album_focus_failed
    val focusHandler = Handler(Looper.getMainLooper())
    val focusAnimation: Animation = ScaleAnimation(
        1.3f, 1f, 1.3f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
    ).apply { duration = 300L }

    /** The image shown once focus succeeded. */
    val successResource: Int get() = focusSuccessImageRes

    /** The image shown once focus failed. */
    val failureResource: Int get() = focusFailImageRes

    init {
        visibility = GONE
    }
}
