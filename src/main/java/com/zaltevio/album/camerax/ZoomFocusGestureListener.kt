/*
 * Turns GestureTouchListener callbacks into camera actions for a CameraFragment. Swipes go to the
 * torch callback, and pinch scaling sets a clamped zoom ratio. A single tap starts an autofocus
 * run at that point while placing and animating the fragment's focus view. It uses the fragment's
 * bound camera, which setupZoomAndFocus checks before creating this listener.
 */
package com.zaltevio.album.camerax

import androidx.lifecycle.LiveData
import androidx.core.content.ContextCompat
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ZoomState
import app.camera.CameraTask
import app.camera.GestureTouchListener
import java.util.concurrent.TimeUnit
import android.graphics.Point
import android.view.View
import android.view.ViewGroup

class ZoomFocusGestureListener(
    private val zoomData: LiveData<ZoomState>,
    val fragment: CameraFragment
) :
    GestureTouchListener.GestureCallback {

    override fun onSwipe(isUp: Boolean) {
        fragment.cameraCallback?.onTorchStateChanged(isUp)
    }

    /**
     * Multiplies the current ratio by the gesture factor and clamps it to 1 to 10: zoom 4 with
     * scale 3 gives 10, and zoom 1.2 with scale 0.5 gives 1.
     */
    override fun onScale2(scale: Float) {
        zoomData.value?.let {
            var wantZoom = it.zoomRatio * scale
            if (wantZoom < 1) {
                wantZoom = 1f
            }
            //限频
            if (wantZoom > 10) {
                wantZoom = 10f
            }
            fragment.cameraCallback?.onZoomChanged(wantZoom)
            fragment.camera!!.cameraControl.setZoomRatio(wantZoom)
        }
    }

    override fun onSingleTap(x: Float, y: Float) {
        fragment.viewFinder.let { view ->
            val meteringPointFactory = view.meteringPointFactory
            val point = meteringPointFactory.createPoint(x, y)
            // 创建对焦动作，3 秒后自动取消
            val builder = FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF)
            builder.setAutoCancelDuration(3L, TimeUnit.SECONDS)
            val action = builder.build()
            // 点击对焦：把对焦框移到点击位置并播放动画
            val focusView = fragment.focusView
            val touchPoint = Point(x.toInt(), y.toInt())
            // -1 marks an unset image resource; a tap with any of them unset throws.
            if (focusView.focusingImageRes == -1 || focusView.focusSuccessImageRes == -1 ||
                focusView.focusFailImageRes == -1
            ) {
                throw RuntimeException("focus image is null")
            }
            val layoutParams = focusView.layoutParams as ViewGroup.MarginLayoutParams
            // The margins center the focus view on the tap: a 120x120 view tapped at 500, 800 gets
            // a left margin of 440 and a top margin of 740.
            layoutParams.topMargin = touchPoint.y - focusView.measuredHeight / 2
            layoutParams.leftMargin = touchPoint.x - focusView.measuredWidth / 2
            focusView.layoutParams = layoutParams
            focusView.visibility = View.VISIBLE
            focusView.setImageResource(focusView.focusingImageRes)
            focusView.startAnimation(focusView.focusAnimation)
            val future = fragment.camera!!.cameraControl.startFocusAndMetering(action)
            // The listener is attached only while the fragment has a context, since requireContext
            // would throw otherwise.
            if (fragment.context != null) {
                future.addListener(
                    CameraTask(future, fragment),
                    ContextCompat.getMainExecutor(fragment.requireContext())
                )
            }
        }
    }

    /**
     * Long press and double tap are ignored.
     */
    override fun onLongPress2(curX: Float, distanceX: Float) {

    }

    override fun onDoubleTap2(x: Float, y: Float) {

    }

}
