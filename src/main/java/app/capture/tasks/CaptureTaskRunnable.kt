/*
 * Packs one of four deferred tasks into a single Runnable. Each constructor fixes caseId and
 * stores its arguments in the shared untyped fields target, index, payload and extra. run()
 * switches on caseId and casts those fields back to the types that constructor accepted. The tasks
 * are: report a capture failure as an ImageCaptureException; forward a sentence-end event; finish
 * a photo capture on the camera screen with a tip popup, a fly-to-cover animation and handing the
 * photo to the helper; and start a drag on a recycler item or mark the drag as pending.
 */
package app.capture.tasks

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Point
import android.graphics.PointF
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.camera.core.ImageCaptureException
import androidx.core.widget.PopupWindowCompat
import androidx.recyclerview.widget.ItemTouchHelper
import com.bumptech.glide.Glide
import com.hd.rectificationlib.R
import com.hd.trans.network.component.`HdRecognitionComponent$2`
import com.zaltevio.recognize.model.bean.RCRecordConstant
import com.zaltevio.recognize.ui.fragment.MainFunctionFragment
import com.zaltevio.recognize.ui.fragment.MultipleImageOcrFragment
import app.ui.binding.CameraLayoutBinding
import app.ui.binding.CropPageBinding3
import app.ui.dialog.PhotoTipPopup
import app.settings.SettingsStore
import app.common3.AlphaHideListener
import app.common3.OcrResultFactory
import app.ui.hilt.AndroidUtils

class CaptureTaskRunnable : Runnable {
    /** Selects which task run() performs; set by the constructor that was used. */
    private val caseId: Int
    /**
     * Holds the object each task acts on. Each constructor pairs it with a matching caseId, so the
     * cast in run() agrees with the stored type.
     */
    private val target: Any
    /**
     * Meaning depends on the task: an error code, a forwarded int, the index given to addPhoto, or
     * a recycler adapter position.
     */
    private val index: Int
    /** First task-specific argument. */
    private val payload: Any
    /** Second task-specific argument. */
    private val extra: Any

    /**
     * Task 0: index becomes the ImageCaptureException error code, payload becomes its message and
     * extra becomes its cause.
     */
    constructor(target: androidx.camera.core.OooOo00_2.OooOOO_2, index: Int, payload: String, extra: Throwable) {
        this.caseId = 0
        this.target = target
        this.index = index
        this.payload = payload
        this.extra = extra
    }

    constructor(target: `HdRecognitionComponent$2`, payload: String, index: Int, extra: String) {
        this.caseId = 1
        this.target = target
        this.payload = payload
        this.index = index
        this.extra = extra
    }

    /**
     * Task 2: payload is the captured photo path and extra the points list, which run() reads as
     * ArrayList<Point> without checking element types.
     */
    constructor(target: MainFunctionFragment, payload: String, index: Int, extra: ArrayList<*>) {
        this.caseId = 2
        this.target = target
        this.payload = payload
        this.index = index
        this.extra = extra
    }

    /**
     * Task 3: index is the adapter position of the item to drag.
     */
    constructor(target: CropPageBinding3, index: Int, payload: MultipleImageOcrFragment, extra: ItemTouchHelper) {
        this.caseId = 3
        this.target = target
        this.index = index
        this.payload = payload
        this.extra = extra
    }

    override fun run() {
        // The else branch handles any caseId other than 0 to 2; only the fourth constructor sets
        // such a value, namely 3.
        when (caseId) {
            0 -> {
                (target as androidx.camera.core.OooOo00_2.OooOOO_2).OooO0o0.OooO0O0(ImageCaptureException(index, payload as String, extra as Throwable))
            }

            1 -> {
                `HdRecognitionComponent$2`.postSentenceEnd(target as `HdRecognitionComponent$2`, payload as String, index, extra as String)
            }

            2 -> {
                val fragment = target as MainFunctionFragment
                val photoPath = payload as String
                val index = index
                @Suppress("UNCHECKED_CAST")
                val points = extra as ArrayList<Point>
                MainFunctionFragment.enableCaptureControls(fragment)
                val binding = fragment.mDataBinding as CameraLayoutBinding
                val switchData = binding.btnSwitch
                // The tip popup is shown only once.
                if (!switchData.isRemoveDashedBorder && !SettingsStore.enabled) {
                    SettingsStore.enabled = true
                    // The popup is anchored to imageCover and shifted left by q130 and up by q220
                    // pixels.
                    val elevation = fragment.resources.getDimensionPixelSize(R.dimen.q130)
                    PopupWindowCompat.showAsDropDown(
                        fragment.nextPop.value as PhotoTipPopup,
                        binding.imageCover,
                        -elevation,
                        -fragment.resources.getDimensionPixelSize(R.dimen.q220),
                        Gravity.START
                    )
                }
                if (!binding.btnSwitch.isRemoveDashedBorder) {
                    Glide.with(binding.ivCapture)
                        .OooOO0o()
                        .Oooo0o(photoPath)
                        .Oooo0OO(binding.ivCapture)
                    // Moves and scales the captured photo from the camera container onto the cover image.
                    val ivCapture: View = binding.ivCapture
                    val cameraContainer: View = binding.cameraContainer
                    val imageCover: View = binding.imageCover
                    // Alpha is reset to 1 before each animation, so a photo hidden by an earlier
                    // run becomes visible again.
                    ivCapture.alpha = 1.0f
                    val coverLocation = IntArray(2)
                    imageCover.getLocationInWindow(coverLocation)
                    val coverCenter = PointF(
                        imageCover.measuredWidth / 2.0f + coverLocation[0],
                        imageCover.measuredHeight / 2.0f + coverLocation[1]
                    )
                    val containerLocation = IntArray(2)
                    cameraContainer.getLocationInWindow(containerLocation)
                    val containerCenter = PointF(
                        cameraContainer.measuredWidth / 2.0f + containerLocation[0],
                        cameraContainer.measuredHeight / 2.0f + containerLocation[1]
                    )
                    val translationX = coverCenter.x - containerCenter.x
                    val translationY = coverCenter.y - containerCenter.y
                    val pvhTranslationX = PropertyValuesHolder.ofFloat("translationX", 0.0f, translationX)
                    val pvhTranslationY = PropertyValuesHolder.ofFloat("translationY", 0.0f, translationY)
                    val scaleX = imageCover.measuredWidth * 1.0f / cameraContainer.measuredWidth
                    val scaleY = imageCover.measuredHeight * 1.0f / cameraContainer.measuredHeight
                    val animator = ObjectAnimator.ofPropertyValuesHolder(
                        ivCapture,
                        pvhTranslationX,
                        pvhTranslationY,
                        PropertyValuesHolder.ofFloat("scaleX", 1.0f, scaleX),
                        PropertyValuesHolder.ofFloat("scaleY", 1.0f, scaleY)
                    )
                    animator.addListener(AlphaHideListener(ivCapture))
                    animator.duration = 500L
                    animator.interpolator = AccelerateDecelerateInterpolator()
                    animator.start()
                }
                // With no helper, the photo is not added and autoCrop is left unchanged.
                val helper = fragment.currentHelper
                if (helper != null) {
                    val activity = fragment.baseActivity
                    val enabled = SettingsStore.crop
                    // autoCrop is refreshed from SettingsStore.crop on each capture, just before
                    // the photo is handed to addPhoto.
                    RCRecordConstant.autoCrop = enabled
                    helper.addPhoto(OcrResultFactory.createResultWithPoints(photoPath, points), activity, index)
                }
            }

            else -> {
                val binding = target as CropPageBinding3
                val index = index
                val fragment = payload as MultipleImageOcrFragment
                val touchHelper = extra as ItemTouchHelper
                // RecyclerView returns null here when no view holder is currently bound at that
                // position, for example while the item is off screen.
                val holder = binding.recyclerView.findViewHolderForAdapterPosition(index)
                if (holder == null) {
                    // Without a holder, the drag cannot start yet, so the view model records that
                    // one is pending.
                    fragment.imageVm.setPendingDrag(true)
                } else {
                    AndroidUtils.vibratePattern(false)
                    touchHelper.OooOOo0(holder)
                }
            }
        }
    }
}
