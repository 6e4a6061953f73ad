/*
 * Runs a camera screen that takes document photos, or picks them from the album, and passes them
 * on for cropping or back to the calling activity. A child CameraFragment is added in onResume and
 * removed in onPause, and cameraCallback is attached to it only while it is shown. Callback events
 * are posted to mainHandler before they touch views. Shots collect in cameraImages, which drive
 * the thumbnail and count and go to handleResult. The rotationDegree LiveData sets the angle of
 * the on-screen controls, and SettingsStore keeps size, light-mode and orientation choices between
 * sessions.
 */
package com.zaltevio.recognize.ui.fragment

import app.fragment.DeferredActionRunnable
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.graphics.PointF
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.OrientationEventListener
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.hd.rectificationlib.R
import com.zaltevio.album.AlbumHelper
import com.zaltevio.album.camerax.CameraFragment
import com.zaltevio.album.camerax.CameraLightMode
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.router.RouterUtils
import com.zaltevio.recognize.ui.dialog.CamaraLightPop
import com.zaltevio.recognize.ui.dialog.CameraFilterPop
import com.zaltevio.recognize.ui.dialog.CameraSettingDialog
import com.zaltevio.recognize.ui.dialog.CameraSizeListPop
import com.zaltevio.recognize.utils.FileUtils
import camera.size.CameraSize
import app.camera.CameraCallback
import app.fragment.BindingFragment
import app.settings.SettingsStore
import app.ui.binding.CameraPreviewBinding
import app.ui.hilt.AddImageCancelListener
import app.ui.hilt.AddImageCountListener
import app.ui.hilt.AddImageResetListener
import app.ui.hilt.AddImageRotationListener
import app.common3.ImageLoader
import app.common3.OcrResultFactory
import app.util.FontUtils
import app.ext.setVisibleOrGone
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min

/**
 * Registered with ARouter under this path, so other screens open it by path rather than by class.
 */
@Route(path = "/app/AddImage")
class RCAddImageFragment : BindingFragment<ViewDataBinding>() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Created anew in each onResume and disabled in onPause. It stays null until the first resume.
     */
    var orientationListener: OrientationEventListener? = null

    // Seconds to count down before the picture is taken; 0 takes it at once
    var countdown = 0

    /**
     * The most recent countdown animation. Each delayed shutter press replaces it with a new one.
     */
    var countdownAnimator: ObjectAnimator? = null

    /**
     * The current control angle in degrees. It stays null until first set, and cameraRotation then
     * reads it as 0.
     */
    var rotationDegree = MutableLiveData<Int>()

    /**
     * Shots in the order they were taken. onActivityResult clears it and refills it from the crop
     * screen's returned paths.
     */
    val cameraImages by lazy {
        ArrayList<RCOcrResultBean>()
    }

    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Read from the "ocrType" argument. It falls back to CameraScan when there are no arguments or
     * the key is missing.
     */
    val ocrType by lazy {
        arguments?.getSerializable("ocrType") as RCOcrType? ?: RCOcrType.CameraScan
    }

    /**
     * When true, results go back to the calling activity through setResult instead of opening the
     * crop screen.
     */
    val backToResult by lazy {
        arguments?.getBoolean("backToResult", false) ?: false
    }

    /**
     * Built once for each instance of this fragment with the stored back-camera size, size list
     * and sound flag. The same instance is removed in onPause and added again in onResume.
     */
    val cameraFragment by lazy {
        CameraFragment().apply {
            initParams2(
                SettingsStore.getCameraSize(),
                SettingsStore.getCameraSizes(),
                SettingsStore.getSound()
            )
        }
    }

    val cameraFilterPop by lazy {
        CameraFilterPop(baseActivity)
    }

    /**
     * Disables the thumbnail, the album panel and backButton (which starts capture in
     * onViewClick), so no second capture or navigation begins while the photo is saved.
     * addCameraImage or onError turns them back on.
     */
    fun takePicture(rotation: Int, corners : ArrayList<PointF>) {
        val binding = mDataBinding as CameraPreviewBinding
        binding.frameLayout.isEnabled = false
        binding.leftPanel.isEnabled = false
        binding.backButton.isEnabled = false
        cameraFragment.takePhoto(
                    FileUtils.createCameraPhotoFile(),
                    rotation,
                    false,
                    corners
                )
    }

    // Re-enables the controls that takePicture disabled
    fun enableCaptureButtons() {
        val binding = mDataBinding as CameraPreviewBinding
        binding.frameLayout.isEnabled = true
        binding.leftPanel.isEnabled = true
        binding.backButton.isEnabled = true
    }

    /** The scan state (DispatchRunnable's case 4): hidden for 1 and 5; 2 and 3 set their text. */
    fun showScanState(what: Int) {
        val message = (mDataBinding as CameraPreviewBinding).tipText
        message.setVisibleOrGone(!(what == 1 || what == 5))
        if (what == 2) {
            message.text = "搜索文档......"
        } else if (what == 3) {
            message.text = "请勿移动"
        }
    }

    /** A saved shot (DispatchTask's case 5): the buttons come back and the photo joins the list. */
    fun addCameraImage(photoPath: String, points: ArrayList<PointF>) {
        // After the first shot, the album entry is hidden and the thumbnail is shown. The subtitle
        // shows the running total, for example 3 after three shots.
        enableCaptureButtons()
        cameraImages.add(OcrResultFactory.createResultWithPoints(photoPath, points))
        val views = mDataBinding as CameraPreviewBinding
        views.leftPanel.setVisibleOrGone(false)
        views.frameLayout.setVisibleOrGone(true)
        ImageLoader.load(views.previewImage, photoPath, R.drawable.rc_corner_default)
        views.subtitleText.text = cameraImages.size.toString()
    }

    /**
     * Sets the state with no shots yet: album panel shown, thumbnail hidden, and the spacer shown
     * only for ticket OCR types.
     */
    override fun onBindingReady(binding: ViewDataBinding) {
        val dataBinding = binding as CameraPreviewBinding
        dataBinding.setClickListener(this)
        val views = mDataBinding as CameraPreviewBinding
        views.leftPanel.setVisibleOrGone(true)
        views.frameLayout.setVisibleOrGone(false)
        views.spacer.setVisibleOrGone(RCOcrType.isTicket(ocrType))

        // When setting B is 1, leftBar shows only at 0 or 180 degrees, where rotation/90 is even:
        // 90 gives 1 (hidden) and 180 gives 2 (shown). Every control then turns to cameraRotation,
        // which can differ from the emitted value when a setting fixes the orientation.
        observeLiveData(rotationDegree) { rotation ->
            val binding = mDataBinding as CameraPreviewBinding
            when (SettingsStore.getIntSettingB()) {
                1 -> binding.leftBar.setVisibleOrGone(rotation / 90 % 2 == 0)
                else -> binding.leftBar.setVisibleOrGone(false)
            }

            val cameraRotation = cameraRotation

            rotateView(cameraRotation, binding.cardC)
            rotateView(cameraRotation, binding.cardB)
            rotateView(cameraRotation, binding.flashIcon)
            rotateView(cameraRotation, binding.cardA)
            rotateView(cameraRotation, binding.topIcon)
            rotateView(cameraRotation, binding.leftPanel)
            rotateView(cameraRotation, binding.tipText)
            rotateView(cameraRotation, binding.rightPanel)
        }
    }

    /**
     * Animates from the view's current angle to the target over 200 ms, so a new target set in the
     * middle of a turn starts from where the view is.
     */
    fun rotateView(rotation: Int, view: View) {
        view.let {
            it.clearAnimation()
            ObjectAnimator.ofFloat(
                it,
                "rotation",
                it.rotation,
                rotation.toFloat()
            ).apply {
                duration = 200
                start()
            }
        }
    }

    val cameraCallback = object : CameraCallback {
        override fun onStateChanged(state: Int) {
            // Posted to the main looper because showScanState changes views.
            mainHandler.post { showScanState(state) }
        }

        // Sizes the root layout from the preview aspect ratio. frame is innerLayout's width scaled
        // by long side over short side. For example, width 1080 with a 4000×3000 size gives 1440,
        // and height becomes bottomLayout's height minus 1440 plus q30. The result is never less
        // than q361.
        override fun onSizeChanged(width: Int, height: Int) {
            val min = min(width, height)
            val max = max(width, height)

            val button = mDataBinding.let { (it as CameraPreviewBinding).bottomLayout.measuredHeight }
            val frame = (mDataBinding as CameraPreviewBinding).innerLayout.measuredWidth * max * 1f / min
            var height = button - frame + resources.getDimensionPixelOffset(R.dimen.q30)

            val minHeight = resources.getDimensionPixelOffset(R.dimen.q361)
            if (height < minHeight) {
                height = minHeight.toFloat()
            }

            (mDataBinding as CameraPreviewBinding).rootLayout.layoutParams =
                (mDataBinding as CameraPreviewBinding).rootLayout.layoutParams.also {
                    it.height = height.toInt()
                }
        }

        override fun onError(e: Exception) {
            // Turns the capture controls back on after a failure so the user can try again.
            mainHandler.post { enableCaptureButtons() }
        }

        override fun onSizesAvailable(
            sizes: List<CameraSize>,
            isSecondary: Boolean,
            currentSize: CameraSize
        ) {
            // Secondary-camera lists go to the secondary store entries and the front pop. Other
            // lists go to the primary entries and the back pop. Each list is copied into an
            // ArrayList before it is stored.
            if (isSecondary) {
                SettingsStore.setSecondaryPageList(ArrayList(sizes))
                SettingsStore.setSecondaryPage(currentSize)

                frontCameraSizeListPop.updateSizes(sizes, currentSize)
            } else {
                SettingsStore.setPrimaryPageList( ArrayList(sizes))
                SettingsStore.setPrimaryPage(currentSize)

                backCameraSizeListPop.updateSizes(sizes, currentSize)
            }
        }

        override fun onTorchStateChanged(isEnabled: Boolean) {
        }

        override fun onFocusPointChanged(x: Float, y: Float) {
        }

        override fun onCornersDetected(
            points: Array<Point>,
            width: Int,
            height: Int
        ) {
            // The corners are turned back by the camera rotation before the shot.
            mainHandler.post(DeferredActionRunnable(this@RCAddImageFragment, points, width, height))
        }

        override fun onZoomChanged(zoom: Float) {
        }

        override fun onPhotoSaved(rcOcrResultBeans: String, uri: Uri, rotation: Int, corners : ArrayList<PointF>) {
            // The first parameter is used as the saved photo's path. The uri and rotation are not
            // used here.
            mainHandler.post { addCameraImage(rcOcrResultBeans, corners) }
        }

    }

    val cameraRotation: Int
        get() = when (SettingsStore.getIntSettingB()) {
            1 -> 90
            2 -> 0
            else -> rotationDegree.value ?: 0
        }

    /**
     * Filled first from the stored back-camera sizes. onSizesAvailable refreshes it for lists that
     * are not secondary.
     */
    val backCameraSizeListPop by lazy {
        CameraSizeListPop(baseActivity, ::onCameraSizeSelected).apply {
            updateSizes(
                SettingsStore.getCameraSizes(),
                SettingsStore.getCameraSize()
            )
        }
    }

    /**
     * Filled first from the second stored size list. onSizesAvailable refreshes it for secondary
     * lists.
     */
    val frontCameraSizeListPop by lazy {
        CameraSizeListPop(baseActivity, ::onCameraSizeSelected2).apply {
            updateSizes(
                SettingsStore.getCameraSizeList(),
                SettingsStore.getCameraSize2()
            )
        }
    }

    val cameraSettingDialog by lazy {
        CameraSettingDialog(baseActivity).apply {
            onFirstChecked = {
                (this@RCAddImageFragment.mDataBinding as CameraPreviewBinding).gridLine.setVisibleOrGone(it)
            }

            // Turning the scan mask off also hides the tip text, so no stale scan message stays on
            // screen.
            onSecondChecked = {
                if (!it) {
                    (this@RCAddImageFragment.mDataBinding as CameraPreviewBinding).tipText.setVisibleOrGone(false)
                }
                cameraFragment.showScanMask(it)
            }

            // The chosen delay index is multiplied by 3 to give seconds. For example, index 2
            // gives a 6-second countdown.
            onDelaySelected = {
                countdown = it * 3
            }

            onDirectSelected = {
                when (it) {
                    1 -> rotationDegree.value = 90
                    2 -> rotationDegree.value = 0
                    else -> rotationDegree.value = rotationDegree.value
                }
            }
        }
    }

    val lightPop by lazy {
        CamaraLightPop(baseActivity, ::onCameraLightModeSelected)
    }

    fun updateLightIcon(lightMode: CameraLightMode) {
        val lightIcon = when (lightMode) {
            CameraLightMode.AUTO -> R.drawable.ic_flash_auto
            CameraLightMode.OPEN -> R.drawable.ic_flash_open
            CameraLightMode.CLOSE -> R.drawable.ic_flash_close
            CameraLightMode.ALWAYS -> R.drawable.ic_flash_always
        }

        (mDataBinding as CameraPreviewBinding).shutterIcon.setImageResource(lightIcon)
    }

    /**
     * Applies the mode to the camera, saves it for the next onResume, and updates the icon.
     */
    private fun onCameraLightModeSelected(lightMode: CameraLightMode) {
        cameraFragment.setLightMode(lightMode)
        SettingsStore.setCameraLightMode(lightMode)

        updateLightIcon(lightMode)
    }

    /**
     * Both size handlers call setTargetSize2. They differ only in which stored size entry they
     * update.
     */
    private fun onCameraSizeSelected(size: CameraSize) {
        cameraFragment.setTargetSize2(size)
        SettingsStore.setPrimaryPage(size)
    }

    private fun onCameraSizeSelected2(size: CameraSize) {
        cameraFragment.setTargetSize2(size)
        SettingsStore.setSecondaryPage(size)
    }

    override fun onViewClick(view: View) {
        val binding = mDataBinding as CameraPreviewBinding
        if (view === binding.backButton) {
            // With no delay, the shot is taken at once with an empty corner list.
            if (countdown == 0) {
                takePicture(cameraRotation, ArrayList())
                return
            }

            val delay = countdown
            binding.divider.isClickable = true
            binding.titleText.text = delay.toString()
            val scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 0.2f)
            val scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 0.2f)
            val alpha = PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.0f)
            countdownAnimator = ObjectAnimator.ofPropertyValuesHolder(
                binding.titleText,
                scaleX, scaleY, alpha
            ).apply {
                duration = 1000
                // The 1-second animation repeats delay−1 times, so it plays delay times in all. A
                // 6-second countdown gives 5 repeats and 6 plays.
                repeatCount = delay - 1
            }
            // A mutable counter that starts at 0 and is shared with the count listener across
            // repeats.
            val ref = Ref.IntRef()

            countdownAnimator?.addListener(AddImageCountListener(ref, this, delay))
            countdownAnimator?.addListener(AddImageResetListener(this))
            countdownAnimator?.addListener(AddImageCancelListener(this))

            countdownAnimator?.start()

        } else if (view === binding.leftPanel) {
            // If backToResult is set, the picker is closed first and the result is handled from
            // this fragment's activity. Otherwise the picker's activity is passed on, so
            // navigation starts from there.
            RouterUtils.requestPhotoSelection(
                baseActivity,
                50
            ) { context: Activity, list: ArrayList<String>, _: Boolean ->
                if (backToResult) {
                    AlbumHelper.finishWithExit(context)
                    handleResult(
                        this@RCAddImageFragment.baseActivity,
                        OcrResultFactory.createResults(list)
                    )
                } else {
                    handleResult(context, OcrResultFactory.createResults(list))
                }
            }
        } else if (view === binding.frameLayout) {
            // The thumbnail sends every shot taken so far to handleResult.
            handleResult(baseActivity, cameraImages)
        } else if (view === binding.topIcon) {
            baseActivity.onBackPressed()
        } else if (view === binding.cardC) {
            lightPop.showAsDropDown(binding.cardC)
        } else if (view === binding.cardA) {
            // front is the opposite of the camera in use now. The stored size and list for that
            // camera are passed to updateCameraSize. isFrontCamera is read again afterwards, so
            // cardC's visibility follows the camera state after that call.
            val front: Boolean = !cameraFragment.isFrontCamera()
            val currentSize =
                if (front) SettingsStore.getCameraSize2() else SettingsStore.getCameraSize()
            val availableSizes =
                if (front) SettingsStore.getCameraSizeList() else SettingsStore.getCameraSizes()
            cameraFragment.updateCameraSize(currentSize, availableSizes)
            if (cameraFragment.isFrontCamera()) {
                binding.cardC.visibility = View.INVISIBLE
            } else {
                binding.cardC.visibility = View.VISIBLE
            }
        } else if (view === binding.cardB) {
            // Shows the size list that matches the camera in use now.
            if (cameraFragment.isFrontCamera()) {
                frontCameraSizeListPop.showPopup(binding.cardB)
            } else {
                backCameraSizeListPop.showPopup(binding.cardB)
            }
        } else if (view === binding.flashIcon) {
            cameraSettingDialog.showAsDropDown(
                binding.rightBar,
                0,
                resources.getDimensionPixelOffset(R.dimen.q101),
                Gravity.CENTER_HORIZONTAL
            )
        } else if (view === binding.rightPanel) {
            cameraFilterPop.showAsDropDown(binding.rightPanel, -30, 30)
        }
    }

    /**
     * With backToResult, the list goes back under "result" and the activity finishes. Otherwise
     * each bean's imageFilter is set to the stored rotation, which changes the passed beans in
     * place, and the crop screen opens with request code 1, which onActivityResult looks for.
     */
    fun handleResult(
        activity: Activity,
        cameraImages: ArrayList<RCOcrResultBean>
    ) {
        if (backToResult) {
            val intent = Intent()
            intent.putParcelableArrayListExtra("result", cameraImages)
            baseActivity.setResult(Activity.RESULT_OK, intent)
            baseActivity.finish()
        } else {
            val ocrType = ocrType
            val rotation = SettingsStore.getRotation()
            cameraImages.forEach { it.imageFilter = rotation }
            FontUtils.navigateToFragment("/app/cropMore")
                .withParcelableArrayList(
                    "paramOne",
                    cameraImages
                )
                .withSerializable("paramTwo", ocrType)
                .withBoolean("isAdd", true)
                .withBoolean("isErasePageDemo", false)
                .navigation(activity, 1)
        }
    }

    /**
     * Only handles the crop screen's OK result that carries data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK
            && data != null
        ) {
            // A missing "checkList" extra gives an empty list. That empties cameraImages, shows
            // the album panel again and hides the thumbnail.
            val imagePaths =
                data.getStringArrayListExtra("checkList") ?: ArrayList()

            cameraImages.clear()
            cameraImages.addAll(OcrResultFactory.createResults(imagePaths))
            val dataBinding = mDataBinding as CameraPreviewBinding
            dataBinding.leftPanel.setVisibleOrGone(cameraImages.isEmpty())
            dataBinding.frameLayout.setVisibleOrGone(cameraImages.isNotEmpty())

            if (cameraImages.isNotEmpty()) {
                // The thumbnail shows the last image in the returned list.
                ImageLoader.load(
                    dataBinding.previewImage,
                    cameraImages[cameraImages.size - 1],
                    R.drawable.rc_corner_default
                )
                dataBinding.subtitleText.text = cameraImages.size.toString()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_add_image

    override fun hasStatusBar(): Boolean {
        return false
    }


    override fun onDestroy() {
        super.onDestroy()
        // Detaches the callback and drops pending posted work, so nothing queued changes views
        // after the fragment is destroyed.
        cameraFragment.cameraCallback = null
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        // commitAllowingStateLoss lets the removal commit even when the state is already saved
        // while pausing.
        childFragmentManager.beginTransaction().remove(cameraFragment).commitAllowingStateLoss()

        // Detached so the removed camera sends no events while the fragment is paused.
        cameraFragment.cameraCallback = null

        orientationListener?.disable()
    }

    override fun onResume() {
        super.onResume()
        // Puts the same camera instance back into its container and then attaches the callback
        // again.
        childFragmentManager.beginTransaction()
            .replace(com.zaltevio.recognize.R.id.id_7f090173, cameraFragment)
            .commitAllowingStateLoss()

        cameraFragment.cameraCallback = cameraCallback

        // Restores the saved light mode on both the camera and the icon.
        val lightMode = SettingsStore.getCameraLightMode()
        cameraFragment.setLightMode(lightMode)
        updateLightIcon(lightMode)

        orientationListener = AddImageRotationListener(this, baseActivity)
        // A new listener is made on each resume but is enabled only when the device can report
        // orientation.
        if (orientationListener!!.canDetectOrientation()) {
            orientationListener?.enable()
        }
    }
}
