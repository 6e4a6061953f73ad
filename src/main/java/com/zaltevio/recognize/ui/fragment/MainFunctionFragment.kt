package com.zaltevio.recognize.ui.fragment

import android.graphics.Point
import android.graphics.PointF
import android.net.Uri
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.camera.CameraCallback
import app.common3.OcrResultFactory
import app.ext.setOnSingleClick
import app.ext.setVisibleOrGone
import app.ui.binding.CameraLayoutBinding
import app.ui.hilt.MainFunctionFragmentBase
import app.ui.hilt.MainFunctionFragmentTask
import camera.size.CameraSize
import com.zaltevio.album.camerax.CameraFragment
import com.zaltevio.album.camerax.CameraLightMode
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.router.RouterUtils
import com.zaltevio.recognize.utils.FileUtils
import com.zaltevio.recognize.utils.QuickToast
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.io.File

/**
 * The camera page of /app/ocr. The route's "ocrType" picks the page helper (PageHelper) that
 * decides what a shot does: most open cropping and then the type's recognition and result screen.
 * The preview is the CameraX CameraFragment in the preview container; the shutter saves a photo
 * to a temp file, and the album button picks photos instead.
 */
class MainFunctionFragment : MainFunctionFragmentBase<CameraLayoutBinding>(), CameraCallback {

    companion object {
        const val DEFAULT_INT = 0

        /** Delay before the zoom scale hides again. */
        const val SCALE_HIDE_DELAY = 1500L

        /** After a shot is handled: the shutter and album take input again. */
        @JvmStatic
        fun enableCaptureControls(fragment: MainFunctionFragment) {
            fragment.isTaking = false
            fragment.currentHelper?.setButtonsEnabled(true)
        }
    }

    /** Injected (AppComponent.injectMainFunctionFragment). */
    lateinit var quickToast: QuickToast

    val toast: QuickToast get() = quickToast

    /** The page helper of the current mode; null before initView. */
    @JvmField
    var pageHelper: PageHelper? = null

    val currentHelper: PageHelper? get() = pageHelper

    /** Device rotation in degrees (0, 90, 180, 270), from the orientation listener or the settings. */
    val rotationLiveData = MutableLiveData(0)

    /** Camera orientation setting (CamaraSettingDialogLambda2). */
    var cameraOrientation = 0

    /** Height the watermark style dialog takes (WaterStyleHeightUpdater). */
    val waterStyleDialogHeight = MutableStateFlow(0)

    val cameraFragment: CameraFragment by lazy { CameraFragment() }

    val ocrType: RCOcrType by lazy {
        (arguments?.getSerializable("ocrType") as? RCOcrType) ?: RCOcrType.CameraWords
    }

    val batchOcr: Boolean by lazy { arguments?.getBoolean("batchOcr") ?: false }

    /** A shot is being taken: further shutter taps are ignored until enableCaptureControls. */
    var isTaking = false

    private val hideScaleTask by lazy { MainFunctionFragmentTask(this, 0) }

    override fun getLayoutId(): Int = R.layout.fragment_main_function

    override fun initView(dataBinding: CameraLayoutBinding) {
        pageHelper = createPageHelper(ocrType).also { it.handlerUI() }
        cameraFragment.cameraCallback = this
        childFragmentManager.beginTransaction()
            .replace(dataBinding.previewContainer.id, cameraFragment)
            .commitNow()
        rotationLiveData.observe(viewLifecycleOwner, MainFunctionFragmentInitView2(this))
        dataBinding.btnCamera.setOnSingleClick { takePhoto(getCameraAngle(), ArrayList()) }
        dataBinding.btnAlbum.setOnSingleClick { openAlbum() }
        dataBinding.btnBack.setOnSingleClick { requireActivity().finish() }
        dataBinding.btnCameraBack.setOnSingleClick { currentHelper?.clearPhotos() }
        dataBinding.btnNext.setOnSingleClick { currentHelper?.onAddMore(requireActivity()) }
    }

    /** The helper for a recognition type (see PageHelper's per-mode classes). */
    fun createPageHelper(type: RCOcrType): PageHelper {
        val binding = mDataBinding
        val name = type.des
        return when (type) {
            RCOcrType.CameraWords -> PageHelper.OcrImageKnownWords(binding, name)
            RCOcrType.Image2Word -> PageHelper.OcrImage2Word(binding, name)
            RCOcrType.Image2Excel -> PageHelper.OcrExcel(binding, name)
            RCOcrType.HandWriteOcr -> PageHelper.HandWriteOcr(binding, name)
            RCOcrType.NumberOcr -> PageHelper.NumberOcr(binding, name)
            RCOcrType.UniversalRecognition -> PageHelper.UniversalOcr(binding, name)
            RCOcrType.CameraTranslate -> PageHelper.TranslateOcr(binding, name)
            RCOcrType.AreaMeasure -> PageHelper.AreaMeasure(binding, name)
            RCOcrType.PapersIdForeground, RCOcrType.PapersIdBackground, RCOcrType.PagersBankCard,
            RCOcrType.PagersBusiness, RCOcrType.PagersPassport, RCOcrType.PagersDriver,
            RCOcrType.PagersDriving -> PageHelper.OcrIdScan(binding, childFragmentManager, name, type)
            RCOcrType.ImageCount, RCOcrType.ScanCount ->
                PageHelper.OcrImageCounter(type, binding, childFragmentManager, name)
            else -> PageHelper.TypedOcr(binding, name, type)
        }
    }

    /** The angle the controls and the shot follow: the device rotation. */
    fun getCameraAngle(): Int = rotationLiveData.value ?: 0

    /** Turns a control upright for the camera angle. */
    fun rotateView(angle: Int, view: View) {
        view.animate().rotation(-angle.toFloat()).setDuration(200).start()
    }

    /** Shows the zoom scale and its label, hiding them again after SCALE_HIDE_DELAY. */
    fun showScaleViewTemporarily() {
        mDataBinding.cameraScaleView.setVisibleOrGone(true)
        mDataBinding.tvScale.setVisibleOrGone(true)
        mDataBinding.root.removeCallbacks(hideScaleTask)
        mDataBinding.root.postDelayed(hideScaleTask, SCALE_HIDE_DELAY)
    }

    fun updateLightMode(mode: CameraLightMode) {
        mDataBinding.flashButton.isSelected = mode != CameraLightMode.values()[0]
    }

    fun isAutoTakePhotoOpen(): Boolean = cameraFragment.isAutoTakePhoto

    /** A shot with the document corners found in the preview (auto capture). */
    fun takePhoto(angle: Int, points: Array<Point>) {
        takePhoto(angle, points.mapTo(ArrayList()) { PointF(it.x.toFloat(), it.y.toFloat()) })
    }

    /** Saves the camera's picture to a temp file; onPhotoSaved hands it to the helper. */
    fun takePhoto(angle: Int, quads: ArrayList<PointF>) {
        val helper = currentHelper ?: return
        if (isTaking || !helper.canAddPhoto()) return
        isTaking = true
        helper.setButtonsEnabled(false)
        val file = File(FileUtils.createTempFilePath(".jpg"))
        cameraFragment.takePhoto(file, angle, false, quads)
    }

    private fun openAlbum() {
        val helper = currentHelper ?: return
        RouterUtils.requestPhotoSelection(baseActivity, helper.getRemainingCount().coerceAtLeast(1)) { activity, paths, _ ->
            if (paths.isNotEmpty()) {
                helper.openOcrPage(OcrResultFactory.createResults(paths), activity)
            }
        }
    }

    /** A picture from the camera: the helper crops/recognizes it (or keeps it in multi-shot mode). */
    private fun onShot(bean: RCOcrResultBean) {
        currentHelper?.handlerCamera(bean, requireActivity(), DEFAULT_INT)
        enableCaptureControls(this)
    }

    override fun onPhotoSaved(imagePath: String, imageUri: Uri, mode: Int, corners: ArrayList<PointF>) {
        val bean = OcrResultFactory.createResultWithPoints(imagePath, corners)
        lifecycleScope.launch { onShot(bean) }
    }

    override fun onError(e: Exception) {
        lifecycleScope.launch {
            enableCaptureControls(this@MainFunctionFragment)
            toast.show(e.message ?: "")
        }
    }

    override fun onSizesAvailable(possibleSizes: List<CameraSize>, isAuto: Boolean, selectSize: CameraSize) {
    }

    override fun onZoomChanged(zoom: Float) {
        MainFunctionFragmentInitView3(this).invoke(zoom)
    }

    override fun onFocusPointChanged(x: Float, y: Float) {
    }

    override fun onStateChanged(state: Int) {
    }

    override fun onSizeChanged(width: Int, height: Int) {
    }

    override fun onCornersDetected(corners: Array<Point>, imageWidth: Int, imageHeight: Int) {
    }

    override fun onTorchStateChanged(on: Boolean) {
        mDataBinding.flashButton.isSelected = on
    }
}
