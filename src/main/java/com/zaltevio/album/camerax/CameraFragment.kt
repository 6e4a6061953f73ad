/*
 * Runs a CameraX preview, still capture and frame analysis for one lens, and reports camera events
 * through cameraCallback. Setup starts when onViewCreated posts initCameraProvider.
 * bindCameraUseCases then binds preview, capture and analysis use cases to this fragment's
 * lifecycle. Before that, if no usable target size is known or a new list is wanted, it probes the
 * sensor's output sizes and picks a default. LuminosityAnalyzer runs on mAnalysisExecutor, samples
 * frames for a quad via SmartCropper, and reports corners only once several samples agree in
 * shape. Lens, target size and light mode live in fields, so changes made through
 * updateCameraSize, setTargetSize2 or setLightMode carry over to the next bind.
 */
package com.zaltevio.album.camerax

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.Size
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.SeekBar
import androidx.camera.core.ImageCaptureException
import androidx.camera.camera2.internal.Camera2CameraInfoImpl
import androidx.camera.core.Camera
import androidx.camera.core.CameraFilter
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.ZoomState
import androidx.camera.core.impl.LensFacingCameraFilter
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import app.camera.CameraCallback
import app.camera.CameraTask
import app.camera.CropPointsRunnable
import app.camera.DetectionConfig
import app.camera.FindCropConfig
import app.camera.GestureTouchListener
import app.camera.PointUtils
import app.camera.SizeComparator
import camera.size.CameraSize
import app.device.Utils
import com.zaltevio.album.R
import com.zaltevio.album.view.PresentationGraphicsView
import me.pqpo.smartcropperlib.SmartCropper
import me.pqpo.smartcropperlib.view.ScanMaskDrawable
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.max
import kotlin.math.min

class CameraFragment : Fragment() {

    lateinit var container: ConstraintLayout
    lateinit var viewFinder: PreviewView

    lateinit var focusView: FocusImageView

    lateinit var mContext: Context

    /**
     * preview, camera and imageCapture are replaced on each bind; camera stays null until the
     * first successful bind, so setLightMode and the pause and resume torch calls do nothing
     * before then.
     */
    var preview: Preview? = null
    var camera: Camera? = null
    var imageCapture: ImageCapture? = null
    /**
     * Created on the first showScanMask(true) and reused afterwards, keeping the bounds set at
     * that first call.
     */
    var scanMaskDrawable: ScanMaskDrawable? = null

    /**
     * Must be set before bindCameraUseCases, which throws IllegalStateException while it is null.
     */
    var cameraProvider: ProcessCameraProvider? = null

    /**
     * Runs the saved and error callbacks of takePhoto, so those callbacks arrive off the main
     * thread.
     */
    lateinit var cameraExecutor: ExecutorService

    var cameraCallback: CameraCallback? = null

    /**
     * Single thread, so analyze calls run one at a time in frame order.
     */
    lateinit var mAnalysisExecutor: ExecutorService

    var imageAnalysis: ImageAnalysis? = null

    /**
     * One config object shared by every analyzer that later binds create.
     */
    private val findCropConfig by lazy {
        FindCropConfig()
    }
    /**
     * Smallest-area sizes of each ratio from the last resolution list, used as the analysis
     * resolution; null until a list containing that ratio arrives.
     */
    var minSize16x9: Size? = null
    var minSize4x3: Size? = null

    /**
     * previewWidth is the view width captured at bind time and is used to scale detected corners
     * to preview pixels.
     */
    inner class LuminosityAnalyzer(
        val previewWidth: Int,
        val cropConfig: FindCropConfig
    ) :
        ImageAnalysis.Analyzer {

        /**
         * Holds the frame counter, the reused bitmaps and the recent edge samples; a new analyzer
         * is made on every bind, so this state starts over after each rebind.
         */
        private val findCrop by lazy {
            MyFindCrop(cropConfig)
        }

        override fun analyze(image: ImageProxy) {
            // Frames are dropped, but still closed, while auto detection is off; with the
            // keep-only-latest strategy an unclosed ImageProxy would stop further frames.
            if (!isAutoTakePhoto) {
                image.close()
                return
            }
            val crop = findCrop
            val result: DetectionConfig
            // 每隔 frameInterval 帧才做一次检测
            if (++crop.scanState % crop.mConfigData.preCountFrameNum == 0) {
                crop.scanState = 0
                if (crop.bitmap == null) {
                    // Created once from the first scanned frame's size and reused; plane 0's
                    // buffer is copied straight in, so the analysis output must fill an ARGB_8888
                    // bitmap of image width by height.
                    crop.bitmap = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888)
                }
                val rotationDegrees = image.imageInfo.rotationDegrees
                Log.d(
                    "FindCrop",
                    "analyze() called with: image = ${image.width}====${image.height}=====$rotationDegrees====${image.format}"
                )
                crop.bitmap!!
                    .copyPixelsFromBuffer(image.planes[0].buffer)
                val matrix = Matrix()
                // Rotating by rotationDegrees makes the bitmap upright, so corner points and
                // widths below are in upright coordinates; at 90 degrees a 640x480 frame becomes
                // 480x640.
                matrix.postRotate(rotationDegrees.toFloat())
                val rotated = Bitmap.createBitmap(
                    crop.bitmap!!, 0, 0, crop.bitmap!!.width,
                    crop.bitmap!!.height, matrix, true
                )
                // Kept so the confirmed branch can report the upright size together with the
                // corners.
                crop.bitmapBuffer = rotated
                val scanPoints = SmartCropper.scan(rotated, null)
                val width = rotated.width
                val height = rotated.height
                // 扫描结果就是整张图的四个角，视为没有找到目标
                val isWholeImage = scanPoints.size == 4 &&
                        scanPoints[0] == Point(0, 0) &&
                        scanPoints[1] == Point(width, 0) &&
                        scanPoints[2] == Point(width, height) &&
                        scanPoints[3] == Point(0, height)
                if (isWholeImage) {
                    result = crop.getScanResult()
                    result.minResults = 2
                    result.points = null
                } else {
                    // Corner order follows the whole-image check above (0 top-left, 1 top-right, 2
                    // bottom-right, 3 bottom-left), so these are the left edge, the top edge and
                    // the 0 to 2 diagonal.
                    val left = PointUtils.distance(scanPoints[0], scanPoints[3])
                    val top = PointUtils.distance(scanPoints[0], scanPoints[1])
                    val diagonal = PointUtils.distance(scanPoints[0], scanPoints[2])
                    // With filtering on, a diagonal shorter than either edge cannot come from a
                    // rectangle-like shape, so the frame is treated as not found (status 2).
                    if (crop.mConfigData.isFilter && (diagonal < left || diagonal < top)) {
                        result = crop.getScanResult()
                        result.minResults = 2
                        result.points = null
                    } else {
                        val bitmapWidth = rotated.width
                        val bitmapHeight = rotated.height
                        // Edges under 30% of the bitmap are rejected: in a 480x640 upright bitmap
                        // the left edge needs at least 192 px and the top edge at least 144 px.
                        if (crop.mConfigData.isFilter && (left < bitmapHeight * 0.3f || top < bitmapWidth * 0.3f)) {
                            result = crop.getScanResult()
                            result.minResults = 2
                            result.points = null
                        } else {
                            // Each stored sample is compared by edge ratios; if the three ratios
                            // agree within maxFixScale the shapes are similar at any distance,
                            // e.g. a sample of 300, 200, 360 against 150, 100, 180 gives 2, 2, 2.
                            val tolerance = crop.mConfigData.maxFixScale
                            val matched = crop.cropDataList.filter {
                                val scale1 = it.d1 / left
                                val scale2 = it.d2 / top
                                val scale3 = it.d3 / diagonal
                                Log.d("FindCrop", "testCrop() called scale1 = $scale1  scale2 = $scale2  scale3 = $scale3")
                                Math.abs(scale1 - scale2) < tolerance &&
                                        Math.abs(scale1 - scale3) < tolerance &&
                                        Math.abs(scale2 - scale3) < tolerance
                            }
                            // The list holds at most correctNum samples, so confirming needs every
                            // stored sample to match; clearing it afterwards makes the next
                            // confirmation need fresh samples. A correctNum of 0 or less confirms
                            // any frame that passed the filters.
                            if (matched.size >= crop.mConfigData.correctNum) {
                                crop.scanState = 0
                                crop.cropDataList.clear()
                                result = crop.getScanResult()
                                result.minResults = 1
                                result.points = scanPoints
                                result.maxResults = bitmapWidth
                            } else {
                                // Unconfirmed quads are added and the oldest dropped, keeping a
                                // sliding window of the latest correctNum shapes; status 3 still
                                // carries the points so the overlay can follow them.
                                crop.cropDataList.add(MyFindCrop.CropData(left, top, diagonal))
                                if (crop.cropDataList.size > crop.mConfigData.correctNum) {
                                    crop.cropDataList.removeAt(0)
                                }
                                result = crop.getScanResult()
                                result.minResults = 3
                                result.points = scanPoints
                                result.maxResults = bitmapWidth
                            }
                        }
                    }
                }
            } else {
                // Frames between scans report status 4, which the code below never forwards to
                // cameraCallback.
                result = crop.getScanResult()
                result.minResults = 4
            }
            // Captured for the status 1 corner report; status 2 gives null.
            val points = if (result.minResults == 2)
                null else result.points
            // Scales upright analysis coordinates to preview pixels: a preview width of 1080 over
            // a bitmap width of 480 gives 2.25.
            val ratio = previewWidth * 1.0f / result.maxResults
            result.points?.let {
                // analyze runs on mAnalysisExecutor; the isAdded check keeps requireActivity from
                // throwing once the fragment is detached, and drawing is posted to the UI thread.
                if (isAdded) {
                    requireActivity().runOnUiThread(CropPointsRunnable(this@CameraFragment, it, ratio))
                }
            }

            val status = result.minResults
            if (status != 4) {
                // isAutoTakePhoto is read again because showScanMask can switch it off while this
                // frame is processed; in that case status 5 is sent instead.
                if (isAutoTakePhoto) {
                    cameraCallback?.onStateChanged(status)
                } else {
                    cameraCallback?.onStateChanged(5)
                }
            }

            // Only a confirmed quad (status 1) is passed on, together with the upright bitmap size
            // that its coordinates refer to.
            if (result.minResults == 1 && points != null) {
                val sizeSource = findCrop
                val size = Size(sizeSource.bitmapBuffer.width, sizeSource.bitmapBuffer.height)
                cameraCallback?.onCornersDetected(points, size.width, size.height)
            }
            image.close()
        }
    }

    /**
     * Rebuilds all use cases for lensFacing and binds them, replacing any earlier binding. The
     * size probe runs first when targetSize has a non-positive side or needGetResolutionList is
     * true; otherwise the stored targetSize is used directly.
     */
    @SuppressLint("WrongConstant")
    fun bindCameraUseCases() {

        val cameraProvider = cameraProvider
            ?: throw IllegalStateException("Camera initialization failed.")

        val filters = LinkedHashSet<CameraFilter>()
        // The selector matches only cameras with the current lensFacing.
        filters.add(LensFacingCameraFilter(lensFacing))
        val cameraSelector = CameraSelector(filters)

        if (targetSize.width <= 0 || targetSize.height <= 0 || needGetResolutionList) {
            val validPreviewSizeList = ArrayList<Size>()
            var sizeQueryFailed = false
            try {
                // A lone preview is bound only to obtain a CameraInfo with a camera id; it is
                // unbound again before the real binding below.
                cameraProvider.unbindAll()

                val builder = Preview.Builder()
                builder.setTargetRotation(Surface.ROTATION_0)
                builder.setTargetAspectRatio(0)
                camera = cameraProvider.bindToLifecycle(this, cameraSelector, builder.build())

                val sensorInfo = camera!!.cameraInfo
                //测试Camera2实现
                Utils.checkArgument(
                    sensorInfo is Camera2CameraInfoImpl,
                    "CameraInfo doesn't contain Camera2 implementation."
                )
                val sensorId = (sensorInfo as Camera2CameraInfoImpl).cameraId
                val manager = mContext.getSystemService(Context.CAMERA_SERVICE) as CameraManager
                val characteristics = manager.getCameraCharacteristics(sensorId)
                // Sizes come from the Camera2 stream configuration map for SurfaceTexture output,
                // i.e. what the sensor can stream to a preview surface.
                val configs = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                val sizes = configs?.getOutputSizes(SurfaceTexture::class.java)
                sizes?.forEach {
                    // For example 1920x1080 passes as 16:9 (1080*16 equals 1920*9) and 640x480
                    // passes as 4:3, while 720x480 (3:2) and 640x360 (short side under 480) are
                    // dropped.
                    val min = min(it.width, it.height)
                    val max = max(it.width, it.height)
                    val ratio = max * 1.0f / min
                    //只保留 16:9 或 4:3 且短边不小于480的尺寸
                    if ((min * 16 == max * 9 || min * 4 == max * 3) && min >= 480) {
                        validPreviewSizeList.add(it)
                    }
                    Log.i("LOG", "Preview available output size: $it=====$ratio")
                }
            } catch (e: Exception) {
                // 查询失败时不保存结果，下次绑定时重新查询
                Log.e(TAG, "Preview size query failed", e)
                sizeQueryFailed = true
            }
            // On failure targetSize and needGetResolutionList stay as they were and binding
            // continues with the old size; with the initial -1x-1 the 4:3 fallback below is used.
            if (!sizeQueryFailed) {
                if (validPreviewSizeList.size > 1) {
                    validPreviewSizeList.sortWith(SizeComparator<Size>())
                }
                val cameraSizeList = validPreviewSizeList.map { CameraSize(it.width, it.height) }
                // The sorted list and the chosen default are reported before targetSize takes the
                // default, and the per-ratio minimum sizes are recomputed from the same list.
                val defaultSize = GlobalFindDefaultSizeSetting.findDefaultSizeAction(cameraSizeList)
                cameraCallback?.onSizesAvailable(cameraSizeList, isFrontCamera(), defaultSize)
                targetSize = defaultSize.toSize()
                resetMinSizes(cameraSizeList)
                needGetResolutionList = false
            }
        }
        // Short side first: 1920x1080 becomes 1080x1920, and 1080*16 equals 1920*9, so it counts
        // as 16:9; a -1x-1 size fails the test and takes the 4:3 choice.
        val size = toPortraitSize(targetSize)
        val isRatio16x9 = size.width * 16 == size.height * 9
        preview = Preview.Builder().apply {
            setTargetRotation(Surface.ROTATION_0)
            // The ratio constant comes from the same 16:9 test used for capture and analysis, so
            // all three use cases share one ratio.
            setTargetAspectRatio(if (isRatio16x9) 1 else 0)
        }.build()

        imageCapture = ImageCapture.Builder().apply {
            setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            setTargetRotation(Surface.ROTATION_0)
            // A known size is requested exactly and reported; otherwise only the ratio is
            // requested and 9x16 or 3x4 is reported.
            if (size.width > 0 && size.height > 0) {
                setTargetResolution(size)
                cameraCallback?.onSizeChanged(size.width, size.height)
            } else {
                setTargetAspectRatio(if (isRatio16x9) 1 else 0)
                if (isRatio16x9) cameraCallback?.onSizeChanged(9, 16) else cameraCallback?.onSizeChanged(
                    3,
                    4
                )
            }
        }.build()

        imageAnalysis = ImageAnalysis.Builder().apply {
            setTargetRotation(Surface.ROTATION_0)
            setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)//避免队列等待处理
            // analyze copies plane 0 of each frame directly into an ARGB_8888 bitmap, so the
            // format set here has to supply a single plane in that layout.
            setOutputImageFormat(2)
            // The analysis stream uses the smallest known size of the chosen ratio to keep
            // per-frame work low; with no such size only the ratio is set.
            val analyzeSize = if (isRatio16x9) minSize16x9 else minSize4x3
            if (analyzeSize == null) {
                setTargetAspectRatio(if (isRatio16x9) 1 else 0)
            } else {
                setTargetResolution(toPortraitSize(analyzeSize))
            }
        }.build()
        // Read once here; the analyzer keeps this value until the next bind.
        val previewWidth = viewFinder.measuredWidth
        imageAnalysis?.setAnalyzer(
            mAnalysisExecutor,
            LuminosityAnalyzer(previewWidth, findCropConfig)
        )
        // Clears every earlier binding, including the probe preview, before the full set is bound.
        cameraProvider.unbindAll()

        try {
            camera = if (imageAnalysis == null) {
                cameraProvider.bindToLifecycle(
                    this, cameraSelector, preview, imageCapture
                )
            } else {
                cameraProvider.bindToLifecycle(
                    this, cameraSelector, preview, imageCapture, imageAnalysis
                )
            }
            // Zoom and touch handling must be wired after binding, since they read the newly bound
            // camera.
            setupZoomAndFocus()

            // Use the camera object to link our preview use case with the view
            preview?.setSurfaceProvider(viewFinder.surfaceProvider)

        } catch (exc: Exception) {
            // Binding failures are only logged; setLightMode below still runs.
            Log.e(TAG, "Use case binding failed", exc)
        }
        // Reapplies the stored light mode, because the flash mode belongs to the imageCapture just
        // built and the torch to the new camera.
        setLightMode(lightMode)
    }


    /**
     * Orders a size as short side by long side regardless of input orientation; 1920x1080 and
     * 1080x1920 both give 1080x1920.
     */
    fun toPortraitSize(size: Size): Size {
        val min = min(size.width, size.height)
        val max = max(size.width, size.height)
        return Size(min, max)
    }

    /**
     * Kept even while camera is null so the next bind and onResume can apply it.
     */
    private var lightMode = CameraLightMode.CLOSE

    /**
     * AUTO, OPEN and CLOSE turn the torch off and set the capture flash mode; ALWAYS only turns
     * the torch on and leaves the flash mode as it was. Without a bound camera only the field
     * changes.
     */
    fun setLightMode(lightMode: CameraLightMode) {
        this.lightMode = lightMode
        camera?.let {
            when (lightMode) {
                CameraLightMode.AUTO -> {
                    //camera? Torch 如果开启状态需要关闭
                    it.cameraControl.enableTorch(false)
                    imageCapture?.setFlashMode(ImageCapture.FLASH_MODE_AUTO)
                }

                CameraLightMode.OPEN -> {
                    it.cameraControl.enableTorch(false)
                    imageCapture?.setFlashMode(ImageCapture.FLASH_MODE_ON)
                }

                CameraLightMode.CLOSE -> {
                    it.cameraControl.enableTorch(false)
                    imageCapture?.setFlashMode(ImageCapture.FLASH_MODE_OFF)
                }

                CameraLightMode.ALWAYS -> {
                    it.cameraControl.enableTorch(true)
                }
            }
        }
    }


    /*
     * 切换前后摄像头需要更新分辨率数据
     * 这两个参数主要是 当前使用的分辨率 和 当前分辨率列表
     * 留给后面的方法使用，
     *
     * */
    fun updateCameraSize(size: CameraSize, resolutionList: List<CameraSize>) {
        // Switches back to front only when a front camera exists, and front to back only when a
        // back camera exists; otherwise lensFacing stays. In every case the minimum sizes are
        // recomputed and setTargetSize2 is called, and an empty list makes the next bind probe
        // sizes again.
        if ((lensFacing == CameraCharacteristics.LENS_FACING_BACK)) {
            val provider = cameraProvider
            // require throws IllegalArgumentException when hasCamera is false, and the catch turns
            // that into false; a null provider also gives false.
            val hasFront = provider != null && try {
                require(provider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA))
                true
            } catch (e: IllegalArgumentException) {
                false
            }
            if (hasFront) {
                lensFacing = CameraCharacteristics.LENS_FACING_FRONT
                resetMinSizes(resolutionList)
                setTargetSize2(size, resolutionList.isEmpty())
                // Returning here skips the second block, which would otherwise switch straight
                // back to the back camera.
                return
            }
        }
        if ((lensFacing == CameraCharacteristics.LENS_FACING_FRONT)) {
            val provider = cameraProvider
            val hasBack = provider != null && try {
                require(provider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA))
                true
            } catch (e: IllegalArgumentException) {
                false
            }
            if (hasBack) {
                lensFacing = CameraCharacteristics.LENS_FACING_BACK
            }
        }
        resetMinSizes(resolutionList)
        setTargetSize2(size, resolutionList.isEmpty())
    }

    /*
    * isAutoTakePhoto 是否开启自动检测
    *
    * size 当前使用的分辨率
    * resolutionList 当前分辨率列表
    *
    * */
    fun initParams2(size: CameraSize, resolutionList: List<CameraSize>, isAutoTakePhoto: Boolean) {
        // Only stores state and does not rebind; the values take effect on the next
        // bindCameraUseCases, and an empty resolutionList makes that bind probe the sensor sizes.
        this.isAutoTakePhoto = isAutoTakePhoto
        this.targetSize = size.toSize()
        this.needGetResolutionList = resolutionList.isEmpty()
        resetMinSizes(resolutionList)
        Log.d(
            TAG,
            "initParams() called with: size = $size, resolutionList = $resolutionList, isAutoTakePhoto = $isAutoTakePhoto"
        )
    }

    fun initCameraProvider() {
        // CameraTask is run on the main thread once the provider future completes; this method is
        // called from onViewCreated and from setTargetSize2.
        val future = ProcessCameraProvider.getInstance(mContext)
        val onReady = CameraTask(this, future)
        future.addListener(onReady, ContextCompat.getMainExecutor(mContext))
    }

    fun isFrontCamera(): Boolean {
        return lensFacing == CameraCharacteristics.LENS_FACING_FRONT
    }

    /**
     * Picks the smallest-area 4:3 and 16:9 entries; from 1920x1080, 1280x720, 1440x1080 and
     * 640x480 it keeps 1280x720 and 640x480. A ratio missing from the list leaves the previous
     * value in place rather than null.
     */
    fun resetMinSizes(resolutionList: List<CameraSize>) {
        val ratio43 = resolutionList.filter {
            val min = min(it.width, it.height)
            val max = max(it.width, it.height)
            min * 4 == max * 3
        }
        val ratio169 = resolutionList.filter {
            val min = min(it.width, it.height)
            val max = max(it.width, it.height)
            min * 16 == max * 9
        }
        val resolutionRatio43 = ratio43.sortedWith(Ratio43SizeComparator())
        val resolutionRatio169 = ratio169.sortedWith(Ratio169SizeComparator())
        if (resolutionRatio43.isNotEmpty()) {
            minSize4x3 = resolutionRatio43[0].toSize()
        }
        if (resolutionRatio169.isNotEmpty()) {
            minSize16x9 = resolutionRatio169[0].toSize()
        }
        Log.d(TAG, "resetMinData() called with: list = $minSize16x9=======$minSize4x3")
    }

    /*
    * isAuto 是否开启自动检测
    *
    * */
    fun showScanMask(isAuto: Boolean) {
        // isAutoTakePhoto is also the switch that makes analyze scan frames; clearing the overlay
        // first keeps the mask from being added twice.
        isAutoTakePhoto = isAuto
        viewFinder.overlay.clear()
        if (isAuto) {
            viewFinder.overlay.add(scanMaskDrawable ?: ScanMaskDrawable(requireContext()).also {
                // Bounds are set only when the drawable is first made, from the view size at that
                // moment.
                it.bounds = Rect(0, 0, viewFinder.width, viewFinder.height)
                scanMaskDrawable = it
            })
        } else {
            viewFinder.overlay.clear()
        }
    }

    /**
     * Read on the analysis thread and written by showScanMask and initParams2; false makes analyze
     * close frames without scanning.
     */
    var isAutoTakePhoto = false

    var lensFacing = CameraCharacteristics.LENS_FACING_BACK

    /**
     * -1x-1 means no size has been chosen, which makes bindCameraUseCases probe the sensor sizes.
     */
    var targetSize = Size(-1, -1)

    /**
     * True asks the next bind to probe sizes and report them through onSizesAvailable; it is
     * cleared only after a probe that did not fail.
     */
    var needGetResolutionList = true

    /**
     * When the fragment is not added, only the fields change and initCameraProvider is not called.
     */
    fun setTargetSize2(size: CameraSize, needGetResolutionList: Boolean = false) {
        targetSize = size.toSize()
        this.needGetResolutionList = needGetResolutionList
        if (isAdded) {
            Log.d(
                TAG,
                "setTargetSize() called with: size = $size, needGetResolutionList = $needGetResolutionList"
            )
            initCameraProvider()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_camera, container, false)
        val rootView = view as ConstraintLayout
        // 校验布局中必需的子 View 都存在
        var requiredId = R.id.cb_filter
        // Each step sets requiredId before its lookup, so when a view is missing return@run leaves
        // the block with that id and the throw names it; when all are found, return exits
        // onCreateView with the root, since run is inline.
        run {
            if (view.findViewById<CheckBox>(requiredId) == null) return@run
            requiredId = R.id.et_frame
            if (view.findViewById<EditText>(requiredId) == null) return@run
            requiredId = R.id.et_sample_num
            if (view.findViewById<EditText>(requiredId) == null) return@run
            requiredId = R.id.et_target_num
            if (view.findViewById<EditText>(requiredId) == null) return@run
            requiredId = R.id.pgv_graphics
            if (view.findViewById<PresentationGraphicsView>(requiredId) == null) return@run
            requiredId = R.id.seek_bar
            if (view.findViewById<SeekBar>(requiredId) == null) return@run
            requiredId = R.id.view_finder
            if (view.findViewById<PreviewView>(requiredId) == null) return@run
            requiredId = R.id.view_focus
            if (view.findViewById<FocusImageView>(requiredId) == null) return@run
            return rootView
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(requiredId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Shut down our background executors
        cameraExecutor.shutdown()
        mAnalysisExecutor.shutdown()
    }

    override fun onPause() {
        super.onPause()
        // In ALWAYS mode the torch is turned off while paused and back on in onResume; the mode
        // itself is kept.
        if (lightMode == CameraLightMode.ALWAYS) {
            camera?.cameraControl?.enableTorch(false)
        }
    }

    override fun onResume() {
        super.onResume()
        if (lightMode == CameraLightMode.ALWAYS) {
            camera?.cameraControl?.enableTorch(true)
        }
    }

    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set up the view finder use case to display camera preview
        container = view as ConstraintLayout

        viewFinder = container.findViewById(R.id.view_finder)
        focusView = container.findViewById(R.id.view_focus)

        // Create background executors
        cameraExecutor = Executors.newSingleThreadExecutor()
        mAnalysisExecutor = Executors.newSingleThreadExecutor()

        // DispatchRunnable's case 10: (re)start the camera with the current lens facing.
        viewFinder.post { initCameraProvider() }
    }

    /**
     * Reports the maximum zoom capped at 10, matching the clamp in ZoomFocusGestureListener,
     * together with the current ratio; if zoomState has no value yet nothing is reported. The
     * gesture callback shares this zoomData.
     */
    fun setupZoomAndFocus() {
        if (camera == null || camera?.cameraInfo == null
            || camera?.cameraControl == null
        ) return
        val zoomData: LiveData<ZoomState> = camera!!.cameraInfo.zoomState
        zoomData.value?.let {
            cameraCallback?.onFocusPointChanged(min(it.maxZoomRatio, 10f), it.zoomRatio)
        }
        val gestureListener = GestureTouchListener(mContext)
        gestureListener.callback = ZoomFocusGestureListener(zoomData, this)
        viewFinder.setOnTouchListener(gestureListener)
    }

    fun takePhoto(
        photoFile: File,
        rotation: Int,
        isBack: Boolean,
        previewQuads: ArrayList<PointF>
    ) {
        // Get a stable reference of the modifiable image capture use case
        imageCapture?.let { imageCapture ->

            // Create output options object which contains file + metadata
            val metadata = ImageCapture.Metadata()
            //前置需要翻转 背面不需要
            metadata.isReversedHorizontal = lensFacing == CameraCharacteristics.LENS_FACING_FRONT
            val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).setMetadata(metadata).build()

            // For captures that are not back ones, the rotation (90, 180 or 270, anything else as
            // 0) becomes the capture target rotation and stays set for later captures; it is
            // passed to onPhotoSaved in every case.
            if (!isBack) {
                val targetRes = when (rotation) {
                    90 -> Surface.ROTATION_90
                    180 -> Surface.ROTATION_180
                    270 -> Surface.ROTATION_270
                    else -> Surface.ROTATION_0
                }

                //更新拍照的目标转角，必要时同步交换目标分辨率的宽高和裁剪比例
                imageCapture.targetRotation = targetRes
            }

            // Setup image capture listener which is triggered after photo has
            // been taken
            imageCapture.takePicture(
                outputOptions, cameraExecutor,
                object : ImageCapture.OnImageSavedCallback {
                    // Both callbacks run on cameraExecutor, not on the main thread.
                    override fun onError(exc: ImageCaptureException) {
                        Log.e(TAG, "Photo capture failed: ${exc.message}", exc)
                        cameraCallback?.onError(exc)
                    }

                    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                        // Falls back to a file Uri for photoFile when CameraX returns no saved
                        // Uri.
                        val savedUri = output.savedUri ?: Uri.fromFile(photoFile)
                        Log.d(TAG, "Photo capture succeeded: $savedUri")
                        cameraCallback?.onPhotoSaved(
                            photoFile.absolutePath,
                            savedUri,
                            rotation, previewQuads
                        )
                    }
                })
        }
    }

    companion object {
        private const val TAG = "CameraXBasic"
    }

}
