/*
 * Runs a full-screen camera for retaking one document or card photo, with a framing rectangle
 * sized by the OCR type passed in the arguments. Device or forced orientation rotates the controls
 * and decides how the saved photo is cropped. The CameraFragment child is attached in onResume and
 * removed in onPause, so its callback and the orientation listener are re-armed on every resume.
 * Camera events reach the UI through mCaptureCallback, mostly posted to mainHandler. A saved shot
 * and a gallery pick both end in postRemakeImageAndBack, which posts a RemakeImage event and
 * leaves the screen. Sizes, light mode and orientation mode are read from and written to
 * SettingsStore.
 */
package com.zaltevio.recognize.ui.fragment

import app.fragment.DeferredActionRunnable
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Point
import android.graphics.PointF
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Size
import android.view.Gravity
import android.view.OrientationEventListener
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zaltevio.album.AlbumHelper
import com.zaltevio.album.camerax.CameraFragment
import com.zaltevio.album.camerax.CameraLightMode
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCEvent
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.local.BitmapUtils
import com.zaltevio.recognize.router.RouterUtils
import com.zaltevio.recognize.ui.dialog.CamaraLightPop
import com.zaltevio.recognize.ui.dialog.CameraFilterPop
import com.zaltevio.recognize.ui.dialog.CameraSettingDialog
import com.zaltevio.recognize.ui.dialog.CameraSizeListPop
import com.zaltevio.recognize.utils.FileUtils
import app.camera.CameraCallback
import androidx.lifecycle.lifecycleScope
import app.fragment.BindingFragment
import app.ui.binding.CameraPreviewBinding
import kotlinx.coroutines.launch
import app.ui.hilt.RotationListener
import app.ui.hilt.ButtonDisableAnimatorListener
import app.ui.hilt.ButtonEnableAnimatorListener
import app.ui.hilt.CountdownAnimatorListener
import app.settings.SettingsStore
import app.common3.OcrResultFactory
import app.ext.setVisibleOrGone
import ui.helper.DisplayUtils
import camera.size.CameraSize
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min

@Route(path = "/app/UpdateImage")
class RCReMakeCameraFragment : BindingFragment<CameraPreviewBinding>() {

    /**
     * Holds the rotation in degrees and is observed in initView; the JvmName keeps its getter from
     * clashing with the getRotation() method, which has the same JVM signature.
     */
    @get:JvmName("getRotationLiveData")
    val rotation = MutableLiveData<Int>()
    private var orientationListener: OrientationEventListener? = null
    /**
     * Zero means the shutter fires at once; otherwise it is the countdown length, set to three
     * times the value chosen in the settings dialog.
     */
    private var countdownSeconds: Int = 0
    private var countdownAnimator: ObjectAnimator? = null
    /**
     * Camera callbacks that touch views are posted here; onDestroy drops every pending post so
     * none runs after the fragment is gone.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun hasStatusBar(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_add_image
    }


    private val mCameraFilterPop by lazy { CameraFilterPop(baseActivity) }

    /**
     * Created on first use, so it starts from the stored size list and size at that moment; a
     * choice resizes the camera and is saved as the primary page.
     */
    private val mBackGroundCameraSizeListPop by lazy {
        CameraSizeListPop(baseActivity, chooseSize = {
            getCameraFragment().setTargetSize2(it)
            SettingsStore.setPrimaryPage(it)
        }).apply {
            this.updateSizes(SettingsStore.getCameraSizes(), SettingsStore.getCameraSize())
        }
    }

    /**
     * Same as the primary pop, but it reads and saves the secondary size settings.
     */
    private val mFrontCameraSizeListPop by lazy {
        CameraSizeListPop(baseActivity, chooseSize = {
            getCameraFragment().setTargetSize2(it)
            SettingsStore.setSecondaryPage(it)
        }).apply {
            this.updateSizes(
                SettingsStore.getCameraSizeList(), SettingsStore.getCameraSize2()
            )
        }
    }

    /**
     * Built once and reused across pause and resume, starting from the stored size, size list and
     * sound setting.
     */
    private val mCameraFragment: CameraFragment by lazy {
        CameraFragment().apply {
            this.initParams2(
                SettingsStore.getCameraSize(),
                SettingsStore.getCameraSizes(),
                SettingsStore.getSound()
            )
        }
    }

    fun getCameraFragment(): CameraFragment = mCameraFragment

    /**
     * The frame is 90% of the screen width, and its height is that width times the ratio; on a
     * 1080 px wide screen, 4:3 gives 972 × 611 and the other ratio gives 972 × 626.
     */
    fun setPreviewSize(fourThree: Boolean) {

        val ratio = if (fourThree) {
            0.629f
        } else {
            0.645f
        }
        val width = DisplayUtils.screenWidth * 0.9f
        mDataBinding.galleryIcon.layoutParams.also {
            it.width = width.toInt()
            it.height = (width * ratio).toInt()
            mDataBinding.galleryIcon.layoutParams = it
            // The mask gets the same size, so the dimmed area matches the frame that
            // getCropAndRotatePhoto later measures.
            mDataBinding.maskRect.setSize(Size(it.width, it.height))
        }
    }

    override fun initView(dataBinding: CameraPreviewBinding) {
        dataBinding.setClickListener(this)
        mDataBinding.leftPanel.setVisibleOrGone(true)
        mDataBinding.frameLayout.setVisibleOrGone(false)
        // The left bar is shown only in orientation mode 1 and only when the raw value is a
        // multiple of 180, so 0 and 180 show it and 90 and 270 hide it; the views themselves turn
        // by getRotation(), which modes 1 and 2 override.
        observeLiveData(rotation) {
            run {
                if (SettingsStore.getIntSettingB() == 1) {
                    mDataBinding.leftBar.setVisibleOrGone(it / 90 % 2 == 0)
                } else {
                    mDataBinding.leftBar.setVisibleOrGone(false)

                }
            }
            val currentRotation = getRotation()
            rotateView(currentRotation, mDataBinding.cardC)
            rotateView(currentRotation, mDataBinding.cardB)
            rotateView(currentRotation, mDataBinding.flashIcon)
            rotateView(currentRotation, mDataBinding.cardA)
            rotateView(currentRotation, mDataBinding.topIcon)
            rotateView(currentRotation, mDataBinding.leftPanel)
            rotateView(currentRotation, mDataBinding.tipText)
            rotateView(currentRotation, mDataBinding.rightPanel)
        }
        // From API 33 the typed getSerializable overload is used; older versions use the untyped
        // call plus a cast.
        val ocrType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("ocrType", RCOcrType::class.java)
        } else {
            arguments?.getSerializable("ocrType") as RCOcrType
        }
        // ID sides use the 4:3 ratio, while the bank card, business, driver and driving types use
        // the other ratio with the landscape placeholder. Passport only changes the text. Any
        // other type hides spacer, which makes handleCaptureSuccess keep the photo uncropped.
        when (ocrType) {

            RCOcrType.PapersIdForeground -> {
                mDataBinding.statusText.setText(R.string.photo_type_pager_id_front)
                setPreviewSize(true)
                mDataBinding.galleryIcon.setImageResource(R.mipmap.album_id_faceup)
            }

            RCOcrType.PapersIdBackground -> {
                mDataBinding.statusText.setText(R.string.photo_type_pager_id_back)
                mDataBinding.galleryIcon.setImageResource(R.mipmap.album_id_back)
                setPreviewSize(true)
            }

            RCOcrType.PagersBankCard -> {
                mDataBinding.statusText.setText(R.string.photo_type_pager_bank_card)
                setPreviewSize(false)
                mDataBinding.galleryIcon.setImageResource(R.mipmap.album_hengpai_default_content)
            }

            RCOcrType.PagersBusiness -> {
                mDataBinding.statusText.setText(R.string.photo_type_pager_business)
                setPreviewSize(false)
                mDataBinding.galleryIcon.setImageResource(R.mipmap.album_hengpai_default_content)
            }

            RCOcrType.PagersPassport -> {
                mDataBinding.statusText.setText(R.string.photo_type_pager_passport)
            }

            RCOcrType.PagersDriver -> {
                mDataBinding.statusText.setText(R.string.photo_type_pager_driver_license)
                setPreviewSize(false)
                mDataBinding.galleryIcon.setImageResource(R.mipmap.album_hengpai_default_content)
            }

            RCOcrType.PagersDriving -> {
                mDataBinding.statusText.setText(R.string.photo_type_pager_driving_license)
                setPreviewSize(false)
                mDataBinding.galleryIcon.setImageResource(R.mipmap.album_hengpai_default_content)
            }
            else -> {
                mDataBinding.spacer.setVisibleOrGone(false)
            }

        }

    }

    override fun onDestroy() {
        super.onDestroy()
        getCameraFragment().cameraCallback = null
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Removing the child releases the camera while hidden; commitAllowingStateLoss lets the
     * removal run even after state is saved, and clearing the callback stops late camera events
     * from reaching this fragment.
     */
    override fun onPause() {
        super.onPause()
        val transaction = childFragmentManager.beginTransaction()
        transaction.remove(getCameraFragment())
        transaction.commitAllowingStateLoss()
        getCameraFragment().cameraCallback = null
        orientationListener?.disable()
    }

    /**
     * Mode 1 forces landscape (90), mode 2 forces portrait (0), and any other mode follows the
     * observed rotation, falling back to 0 before any value arrives.
     */
    fun getRotation(): Int {
        return when (SettingsStore.getIntSettingB()) {
            1 -> {
                90
            }

            2 -> {
                0
            }

            else -> {
                rotation.value ?: ZERO
            }
        }
    }

    fun updateLightIcon(mode: CameraLightMode) {
        val rid = when (mode) {
            CameraLightMode.OPEN -> R.mipmap.icon_camera_flash_open
            CameraLightMode.CLOSE -> R.mipmap.icon_camera_flash_close
            CameraLightMode.ALWAYS -> R.mipmap.icon_camera_flash_always_on
            CameraLightMode.AUTO -> R.mipmap.icon_camera_flash_auto
        }
        mDataBinding.shutterIcon.setImageResource(rid)
    }

    companion object {
        const val ZERO: Int = 0
        /**
         * Cancels any running view animation, then tweens from the view's present angle to the
         * target in 200 ms, so a change from 270 to 0 turns back through 270 degrees rather than
         * forward 90.
         */
        private fun rotateView(currentRotation: Int, view: View) {
            view.clearAnimation()
            ObjectAnimator.ofFloat(view, "rotation", view.rotation, currentRotation.toFloat())
                .setDuration(200).apply {
                    start()
                }
        }
    }

    // Crops the photo to the frame shown on screen and turns it back upright.
    internal suspend fun getCropAndRotatePhoto(photoPath: String): String {
        // With a 1000 × 2000 preview and a 900 × 566 frame in portrait, left = (1 − 0.9) / 2 =
        // 0.05 and top = (1 − 0.283) / 2 ≈ 0.358. In landscape the frame's width and height swap.
        // The four fractional corners run clockwise from top-left, and rotating by 360 − degrees
        // (270 for 90) turns the crop upright.
        val degrees = getRotation()
        val isLandscape = degrees / 90 % 2 == 1
        val bitmap = BitmapUtils.decodeBitmap(photoPath)
        val previewWidth = mDataBinding.bottomLayout.measuredWidth
        val previewHeight = mDataBinding.bottomLayout.measuredHeight
        val frameWidth = if (isLandscape) {
            mDataBinding.galleryIcon.measuredHeight
        } else {
            mDataBinding.galleryIcon.measuredWidth
        }
        val frameHeight = if (isLandscape) {
            mDataBinding.galleryIcon.measuredWidth
        } else {
            mDataBinding.galleryIcon.measuredHeight
        }
        val left = (1f - frameWidth * 1.0f / previewWidth) / 2f
        val top = (1f - frameHeight * 1.0f / previewHeight) / 2f
        val corners = arrayListOf(
            PointF(left, top),
            PointF(1f - left, top),
            PointF(1f - left, 1f - top),
            PointF(left, 1f - top)
        )
        val points = BitmapUtils.mapCornersToPoints(bitmap, false, corners)
        val cropped = BitmapUtils.cropBitmap(bitmap, points)
        val rotated = BitmapUtils.rotateBitmap(cropped, 360 - degrees)
        // If saving gives no path, the uncropped original is returned.
        return FileUtils.saveBitmap(rotated) ?: photoPath
    }

    /** The scan state (DispatchRunnable's case 5): hidden for 1 and 5; 2 and 3 set their text. */
    fun showScanState(what: Int) {
        // Any state other than 1 or 5 shows the tip, and states other than 2 and 3 keep whatever
        // text it last had.
        mDataBinding.tipText.setVisibleOrGone(!(what == 1 || what == 5))
        if (what == 2) {
            mDataBinding.tipText.text = "搜索文档......"
        } else if (what == 3) {
            mDataBinding.tipText.text = "请勿移动"
        }
    }

    /** A saved shot (DispatchTask's case 6): the buttons come back, then the photo is cut to the frame off the main thread. */
    fun onPhotoCaptured(photoPath: String, points: ArrayList<PointF>) {
        enableButtons()
        // The coroutine is tied to the fragment lifecycle, so it is cancelled if the fragment is
        // destroyed first.
        lifecycleScope.launch { handleCaptureSuccess(photoPath, points) }
    }

    /**
     * Undoes the disabling done in takePhoto; it is called after a saved shot and after a camera
     * error.
     */
    fun enableButtons() {
        mDataBinding.frameLayout.isEnabled = true
        mDataBinding.leftPanel.isEnabled = true
        mDataBinding.backButton.isEnabled = true
    }


    /**
     * Disables the shutter, gallery and frame controls so a second capture cannot start until
     * onPhotoSaved or onError re-enables them; each shot gets a new file.
     */
    fun takePhoto(rotation: Int, corners: ArrayList<PointF>) {
        mDataBinding.frameLayout.isEnabled = false
        mDataBinding.leftPanel.isEnabled = false
        mDataBinding.backButton.isEnabled = false
        getCameraFragment().takePhoto(
            photoFile = FileUtils.createCameraPhotoFile(),
            rotation = rotation,
            isBack = false,
            previewQuads = corners
        )
    }

    /**
     * The child is put back with replace because onPause removed it. The callback, stored light
     * mode and a new orientation listener are set up again; the listener is enabled only if the
     * sensor can report orientation.
     */
    override fun onResume() {
        super.onResume()
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.id_7f090173, getCameraFragment())
        transaction.commitAllowingStateLoss()

        getCameraFragment().cameraCallback = mCaptureCallback
        val mode = SettingsStore.getCameraLightMode()
        getCameraFragment().setLightMode(mode)
        updateLightIcon(mode)
        orientationListener = RotationListener(this, baseActivity)
        if (orientationListener!!.canDetectOrientation()) {
            orientationListener!!.enable()
        }
    }


    override fun onViewClick(view: View) {
        val binding = mDataBinding
        when (view) {
            // The control bound as backButton is the shutter. With a countdown, the number shrinks
            // to 0.2 and fades over 1 s per cycle, and repeatCount = seconds − 1 gives one cycle
            // per second, so 6 gives six cycles. The IntRef starts at 0 and is the counter handed
            // to the countdown listener.
            binding.backButton -> {
                if (countdownSeconds == ZERO) {
                    takePhoto(getRotation(), arrayListOf())
                } else {
                    binding.divider.isClickable = true
                    binding.titleText.text = countdownSeconds.toString()
                    val scaleXHolder = PropertyValuesHolder.ofFloat(
                        View.SCALE_X, 1.0f, 0.2f
                    )
                    val scaleYHolder = PropertyValuesHolder.ofFloat(
                        View.SCALE_Y, 1.0f, 0.2f
                    )
                    val alphaHolder = PropertyValuesHolder.ofFloat(
                        View.ALPHA, 1.0f, 0.0f
                    )
                    countdownAnimator = ObjectAnimator.ofPropertyValuesHolder(
                        binding.titleText, scaleXHolder, scaleYHolder, alphaHolder
                    ).apply {
                        duration = 1000
                        repeatCount = countdownSeconds - 1
                    }
                    val ref = Ref.IntRef()
                    countdownAnimator?.addListener(CountdownAnimatorListener(ref, this, countdownSeconds))
                    countdownAnimator?.addListener(ButtonEnableAnimatorListener(this))
                    countdownAnimator?.addListener(ButtonDisableAnimatorListener(this))
                    countdownAnimator?.start()
                }

            }

            // Allows one image; the pick is wrapped as a result without corner points and leaves
            // through the same exit as a capture.
            binding.leftPanel -> {
                //从相册选择
                RouterUtils.requestPhotoSelection(baseActivity, 1,
                    func = { context, selectedImages, _ ->
                        AlbumHelper.finishWithExit(context)
                        if (selectedImages.isNotEmpty()) {
                            postRemakeImageAndBack(OcrResultFactory.createEmptyResult(selectedImages[0]))
                        }
                    })
            }

            binding.topIcon -> {
                baseActivity.onBackPressed()
            }

            binding.cardC -> {
                mLightPop.showAsDropDown(binding.cardC)
            }

            binding.cardA -> {
                // A camera that is not the front one takes the secondary size and list.
                // isFrontCamera is asked again after the update, so the light control is hidden or
                // shown for the camera state at that point.
                val useBackFocusing = getCameraFragment().isFrontCamera().not()
                val targetSize = if (useBackFocusing) {
                    SettingsStore.getCameraSize2()
                } else {
                    SettingsStore.getCameraSize()
                }
                val list = if (useBackFocusing) {
                    SettingsStore.getCameraSizeList()
                } else {
                    SettingsStore.getCameraSizes()
                }
                getCameraFragment().updateCameraSize(targetSize, list)
                if (getCameraFragment().isFrontCamera()) {
                    binding.cardC.visibility = View.INVISIBLE
                } else {
                    binding.cardC.visibility = View.VISIBLE
                }
            }

            // The pop matches the current camera side, so a chosen size is saved to that side's
            // settings.
            binding.cardB -> {
                if (getCameraFragment().isFrontCamera()) {
                    mFrontCameraSizeListPop.showPopup(binding.cardB)
                } else {
                    mBackGroundCameraSizeListPop.showPopup(binding.cardB)
                }
            }

            binding.flashIcon -> {
                mCamaraSettingDialog.showAsDropDown(
                    binding.rightBar,
                    0,
                    resources.getDimensionPixelOffset(com.hd.rectificationlib.R.dimen.q101),
                    Gravity.CENTER_HORIZONTAL
                )
            }

            binding.rightPanel -> {
                mCameraFilterPop.showAsDropDown(binding.rightPanel, -30, 30)
            }
        }
    }

    private val mCamaraSettingDialog by lazy {
        CameraSettingDialog(this.baseActivity).apply {
            // Direction 1 forces 90, 2 forces 0, and other choices leave the value as it is.
            this.onDirectSelected = {
                when (it) {
                    1 -> rotation.value = 90
                    2 -> rotation.value = 0
                    // Re-emits the current value so observers refresh.
                    else -> rotation.value = rotation.value
                }
            }
            // A delay choice of 2 gives a 6-second countdown.
            this.onDelaySelected = {
                countdownSeconds = 3 * it
            }
            this.onFirstChecked = {
                this@RCReMakeCameraFragment.mDataBinding.gridLine.setVisibleOrGone(it)
            }

            // Turning the scan mask off also hides the scan tip, since showScanState stops being
            // relevant.
            this.onSecondChecked = {
                if (it.not()) this@RCReMakeCameraFragment.mDataBinding.tipText.setVisibleOrGone(false)
                getCameraFragment().showScanMask(it)
            }
        }
    }

    /**
     * Both a captured photo and a gallery pick pass through here: the result is published on
     * "KEY_REMAKE_PHOTO" before the screen is closed.
     */
    internal fun postRemakeImageAndBack(result: RCOcrResultBean) {
        LiveEventBus.get("KEY_REMAKE_PHOTO", RCEvent.RemakeImage::class.java).post(RCEvent.RemakeImage(result))
        baseActivity.onBackPressed()
    }

    private val mLightPop by lazy {
        // A light choice is applied to the camera, persisted for the next resume, and reflected in
        // the icon.
        CamaraLightPop(baseActivity) { mode ->
            getCameraFragment().setLightMode(mode)
            SettingsStore.setCameraLightMode(mode)
            updateLightIcon(mode)
        }
    }
    /**
     * Callbacks that change views are posted to mainHandler; onSizeChanged and onSizesAvailable
     * change layout directly.
     */
    private val mCaptureCallback: CameraCallback = object : CameraCallback {
        override fun onZoomChanged(percent: Float) {
        }

        override fun onFocusPointChanged(focusX: Float, focusY: Float) {
        }

        override fun onStateChanged(state: Int) {
            mainHandler.post { showScanState(state) }
        }

        // Takes the short side as width and the long side as height, then scales the preview to
        // innerLayout's width. With a 1080 × 1920 size, a 1080 px inner width and a 2200 px bottom
        // layout, topAndBottom = 2200 − 1920 + q30. The root height is raised to at least q361.
        override fun onSizeChanged(rotatedWidth: Int, rotatedHeight: Int) {
            val width = min(rotatedWidth, rotatedHeight)
            val height = max(rotatedWidth, rotatedHeight)
            val topAndBottom =
                mDataBinding.bottomLayout.measuredHeight - height * mDataBinding.innerLayout.measuredWidth / (width * 1.0f) + resources.getDimensionPixelOffset(
                    com.hd.rectificationlib.R.dimen.q30
                )
            val min = resources.getDimensionPixelOffset(com.hd.rectificationlib.R.dimen.q361)
            val params = mDataBinding.rootLayout.layoutParams
            val value = if (topAndBottom < min) min else topAndBottom.toInt()
            params.height = value
            mDataBinding.rootLayout.layoutParams = params
        }

        override fun onError(exception: Exception) {
            mainHandler.post { enableButtons() }
        }

        override fun onPhotoSaved(photoPath: String, uri: Uri, rotation: Int, points: ArrayList<PointF>) {
            mainHandler.post { onPhotoCaptured(photoPath, points) }
        }

        // Sizes for the back-focusing side go to the secondary settings and their pop, and the
        // others go to the primary ones; the layout is then re-derived from the chosen size.
        override fun onSizesAvailable(sizes: List<CameraSize>, useBackFocusing: Boolean, size: CameraSize) {
            if (useBackFocusing) {
                SettingsStore.setSecondaryPageList(ArrayList(sizes))
                SettingsStore.setSecondaryPage(size)
                mFrontCameraSizeListPop.updateSizes(sizes, size)
            } else {
                SettingsStore.setPrimaryPageList(ArrayList(sizes))
                SettingsStore.setPrimaryPage(size)
                mBackGroundCameraSizeListPop.updateSizes(sizes, size)
            }
            onSizeChanged(size.width, size.height)
        }

        override fun onTorchStateChanged(enabled: Boolean) {
        }

        // Detected corners and the frame's pixel size are handed to DeferredActionRunnable on the
        // main thread.
        override fun onCornersDetected(points: Array<Point>, xPixels: Int, yPixels: Int) {
            mainHandler.post(DeferredActionRunnable(this@RCReMakeCameraFragment, points, xPixels, yPixels))
        }
    }
}
