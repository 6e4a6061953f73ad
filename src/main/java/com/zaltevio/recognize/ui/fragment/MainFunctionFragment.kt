package com.zaltevio.recognize.ui.fragment

import app.fragment.DeferredActionRunnable
import android.graphics.Point
import android.graphics.PointF
import android.net.Uri
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.camera.CameraCallback
import app.common3.OcrResultFactory
import app.ext.setVisibleOrGone
import app.ocr.ui.FunctionPickerAdapter
import app.scan.RouteNavigator
import app.settings.SettingsStore
import app.ui.binding.CameraLayoutBinding
import app.ui.hilt.MainFunctionFragmentBase
import app.ui.hilt.MainFunctionFragmentTask
import camera.size.CameraSize
import com.zaltevio.album.camerax.CameraFragment
import com.zaltevio.album.camerax.CameraLightMode
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCFuncBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.router.RouterUtils
import com.zaltevio.recognize.ui.dialog.CameraSettingDialog
import com.zaltevio.recognize.ui.dialog.WaterStyleDialog
import com.zaltevio.recognize.utils.FileUtils
import com.zaltevio.recognize.utils.QuickToast
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import task.BrandItemAdapter
import java.io.File

/**
 * The camera page of /app/ocr. The route's "index" is the mode picked in the mode picker
 * (FunctionPickerAdapter's list), and its "ocrType" the type of the ID-scan, counting and ID-photo
 * modes; the mode's page helper (PageHelper) decides what a shot does: most open cropping and then
 * the type's recognition and result screen.
 * The preview is the CameraX CameraFragment in the preview container; the shutter saves a photo
 * to a temp file, and the album button picks photos instead.
 */
class MainFunctionFragment : MainFunctionFragmentBase<CameraLayoutBinding>(), CameraCallback {

    companion object {
        const val DEFAULT_INT = 0

        /** The picker position of photo text recognition (拍图识字), the route's default. */
        const val DEFAULT_INDEX = 25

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

    /** Camera orientation setting (CamaraSettingDialogOrientationLambda). */
    var cameraOrientation = 0

    /** Height the watermark style dialog takes (WaterStyleHeightUpdater). */
    val waterStyleDialogHeight = MutableStateFlow(0)

    val cameraFragment: CameraFragment by lazy { CameraFragment() }

    val ocrType: RCOcrType by lazy {
        (arguments?.getSerializable("ocrType") as? RCOcrType) ?: RCOcrType.CameraWords
    }

    /**
     * The mode picker's list; the route's "index" is a position in it. Photo translation, which the list doesn't hold
     * (RouterUtils' mode table leaves its type at 25), has its own mode alone, chosen by the route's "ocrType".
     */
    val pickAdapter: FunctionPickerAdapter by lazy {
        FunctionPickerAdapter(requireActivity()).apply {
            if (ocrType == RCOcrType.CameraTranslate) funcBeans = arrayOf(RCFuncBean.OCR_CAMERA_TRANSLATE)
        }
    }

    private val startIndex: Int by lazy {
        (arguments?.getInt("index", DEFAULT_INDEX) ?: DEFAULT_INDEX).takeIf { it in pickAdapter.funcBeans.indices }
            ?: DEFAULT_INDEX.coerceAtMost(pickAdapter.funcBeans.lastIndex)
    }

    /** The camera settings popup of the "more" button; the picker shows its auto-take/auto-crop rows per mode. */
    val settingsPopup: CameraSettingDialog by lazy { CameraSettingDialog(requireActivity()) }

    /** The watermark camera's style sheet (水印): the style chosen shows on the preview (WaterStyleDialogLambda). */
    private val waterStyleDialog by lazy { WaterStyleDialog(baseActivity, null, WaterStyleDialogLambda(this)) }

    val batchOcr: Boolean by lazy { arguments?.getBoolean("batchOcr") ?: false }

    /** A shot is being taken: further shutter taps are ignored until enableCaptureControls. */
    var isTaking = false

    private val hideScaleTask by lazy { MainFunctionFragmentTask(this, 0) }

    override fun getLayoutId(): Int = R.layout.fragment_main_function

    override fun initView(dataBinding: CameraLayoutBinding) {
        val bean = pickAdapter.funcBeans[startIndex]!!
        dataBinding.picker.setDefaultSelectedIndex(startIndex)
        dataBinding.picker.setAdapter(pickAdapter)
        dataBinding.picker.setSelectListener(BrandItemAdapter(this, pickAdapter))
        dataBinding.titleText.setText(bean.funcName)
        pageHelper = createPageHelper(bean)?.also { it.handlerUI() }
        cameraFragment.cameraCallback = this
        childFragmentManager.beginTransaction()
            .replace(dataBinding.previewContainer.id, cameraFragment)
            .commitNow()
        rotationLiveData.observe(viewLifecycleOwner, MainFunctionRotationObserver(this))
        // the layout's buttons call the binding's click listener (onViewClick)
        dataBinding.setClickListener(this)
    }

    override fun onViewClick(view: View) {
        val binding = mDataBinding
        when (view) {
            binding.btnCamera -> takePhoto(getCameraAngle(), ArrayList())
            binding.btnAlbum -> openAlbum()
            binding.btnBack -> requireActivity().finish()
            binding.btnCameraBack -> currentHelper?.clearPhotos()
            binding.btnNext -> currentHelper?.onAddMore(requireActivity())
            binding.btnMore -> settingsPopup.showAsDropDown(binding.llTop)
            binding.btnWater -> waterStyleDialog.showBottom()
            binding.btnLocation -> RouteNavigator.navigate(baseActivity, "context", "/app/LOCATION_HISTORY", baseActivity)
        }
    }

    /**
     * The helper of a picker mode. The route's "ocrType" is the type of the mode it opened (an ID
     * scan's document, a counted material, an ID photo's spec); a mode picked later takes its first type.
     */
    fun createPageHelper(bean: RCFuncBean): PageHelper? {
        val binding = mDataBinding
        val name = bean.des
        val fm = childFragmentManager
        fun typeOr(default: RCOcrType) = if (bean == pickAdapter.funcBeans[startIndex]) ocrType else default
        return when (bean) {
            RCFuncBean.OCR_IMAGE_KNOWN_WORDS, RCFuncBean.OCR_IMAGE_KNOWN_WORDS_VERTICAL ->
                PageHelper.OcrImageKnownWords(binding, name)
            RCFuncBean.OCR_IMAGE_KNOWN_WORDS_HAND -> PageHelper.HandWriteOcr(binding, name)
            RCFuncBean.OCR_IMAGE2WORD -> PageHelper.OcrImage2Word(binding, name)
            RCFuncBean.OCR_EXCEL -> PageHelper.OcrExcel(binding, name)
            RCFuncBean.OCR_NUMBER -> PageHelper.NumberOcr(binding, name)
            RCFuncBean.UNIVERSAL_RECOGNITION -> PageHelper.UniversalOcr(binding, name)
            RCFuncBean.FLOWERS_RECOGNITION -> PageHelper.FlowersOcr(binding, name)
            RCFuncBean.PLANTS_RECOGNITION -> PageHelper.PlantOcr(binding, name)
            RCFuncBean.ANIMALS_RECOGNITION -> PageHelper.AnimalsOcr(binding, name)
            RCFuncBean.FRUITS_RECOGNITION -> PageHelper.FruitsOcr(binding, name)
            RCFuncBean.VEGETABLES_RECOGNITION -> PageHelper.VegetablesOcr(binding, name)
            RCFuncBean.OCR_CAI_PIN, RCFuncBean.OCR_DIBIAO, RCFuncBean.OCR_NET_IMAGE_TEXT, RCFuncBean.OCR_SHANG_BIAO,
            RCFuncBean.OCR_HCP, RCFuncBean.OCR_CZCP, RCFuncBean.OCR_DEFP, RCFuncBean.OCR_ZZS, RCFuncBean.OCR_CUSTOM_FP,
            RCFuncBean.OCR_CX, RCFuncBean.OCR_CP, RCFuncBean.OCR_DCP, RCFuncBean.OCR_VIN -> PageHelper.OtherOcr(binding, bean)
            RCFuncBean.OCR_CAMERA_TRANSLATE -> PageHelper.TranslateOcr(binding, name)
            RCFuncBean.AREA_MEASURE -> PageHelper.AreaMeasure(binding, name)
            RCFuncBean.OCR_IMAGE_PDF -> PageHelper.PicToPdfOcr(binding, name)
            RCFuncBean.OCR_ID_SCAN -> PageHelper.OcrIdScan(binding, fm, name, typeOr(RCOcrType.PapersIdForeground))
            RCFuncBean.IMAGE_COUNTER -> PageHelper.OcrImageCounter(typeOr(RCOcrType.ImageCount), binding, fm, name)
            RCFuncBean.ID_PHOTO -> PageHelper.IdPhotoOcr(binding, name, fm, typeOr(RCOcrType.IdPhotoCommon))
            RCFuncBean.OCR_CAMERA_SCAN -> PageHelper.TypedOcr(binding, name, RCOcrType.CameraScan)
            RCFuncBean.CONTRACT_SCAN -> PageHelper.TypedOcr(binding, name, RCOcrType.ContractScan)
            RCFuncBean.BILL_SCAN -> PageHelper.TypedOcr(binding, name, RCOcrType.BillScan)
            RCFuncBean.NOTE_SCAN -> PageHelper.TypedOcr(binding, name, RCOcrType.NoteScan)
            RCFuncBean.TEST_PAPER_SCAN -> PageHelper.TypedOcr(binding, name, RCOcrType.TestPaperScan)
            RCFuncBean.PHOTO_SCAN -> PageHelper.TypedOcr(binding, name, RCOcrType.PhotoScan)
            RCFuncBean.WATER_CAMERA -> WaterPageHelper(binding, name, fm)
            RCFuncBean.ErasePage -> ErasePageCameraHelper(binding, name, fm)
        }
    }

    /** Document scans may shoot by themselves once the page is found (the auto-take setting). */
    fun isAutoTakeEnabled(): Boolean = pageHelper is PageHelper.TypedOcr

    /** Modes whose shots are not cropped: ID scan, counting, ID photo, and modes without a helper. */
    fun isAutoCropDisabled(): Boolean = pageHelper.let {
        it == null || it is PageHelper.OcrIdScan || it is PageHelper.OcrImageCounter || it is PageHelper.IdPhotoOcr
    }

    /** The preview's document detection follows the mode and the auto-take setting. */
    fun applyCameraConfig() {
        if (cameraFragment.view != null) cameraFragment.showScanMask(isAutoTakeEnabled() && SettingsStore.autoTakePhoto)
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
        MainFunctionZoomHandler(this).invoke(zoom)
    }

    override fun onFocusPointChanged(x: Float, y: Float) {
    }

    override fun onStateChanged(state: Int) {
    }

    override fun onSizeChanged(width: Int, height: Int) {
    }

    /**
     * Auto-take found a page (DeferredActionRunnable's case 1): on the main thread it is shot, its
     * corners turned back by the camera angle.
     */
    override fun onCornersDetected(corners: Array<Point>, imageWidth: Int, imageHeight: Int) {
        mDataBinding.root.post(DeferredActionRunnable(this, corners, imageWidth, imageHeight))
    }

    override fun onTorchStateChanged(on: Boolean) {
        mDataBinding.flashButton.isSelected = on
    }
}
