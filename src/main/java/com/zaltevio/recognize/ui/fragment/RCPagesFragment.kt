/*
 * Runs a camera page that captures documents of several kinds and hands the photos to a crop
 * screen. handleArguments turns the launch argument into pageIndex. initView binds the grid of
 * page items and styles the viewfinder for that page. Taps on the grid change pageIndex, the
 * highlight and the viewfinder together. toNextPage crops and rotates photos from the media output
 * folder to the frame's share of topLayout, then routes them to a single-photo or multi-photo crop
 * screen. pagesList must be set before initView, and toast before toNextPage.
 */
package com.zaltevio.recognize.ui.fragment

import adapter.ImagePreviewAdapter
import adapter.ViewClicks
import android.app.Activity
import android.graphics.Color
import android.graphics.PointF
import android.os.Bundle
import android.util.Log
import android.util.Size
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.RCPages
import com.zaltevio.recognize.model.bean.RCTicketType
import com.zaltevio.recognize.model.local.BitmapUtils
import com.zaltevio.recognize.router.RouterUtils
import com.zaltevio.recognize.utils.FileUtils
import com.zaltevio.recognize.utils.QuickToast
import app.ui.binding.RecognizeBinding
import ui.helper.DisplayUtils
import app.ext.setVisibleOrGone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import route.navigateToFragment
import app.ui.hilt.PageItemBinder
import app.ui.hilt.PagesFragmentBase
import app.settings.SettingsStore
import app.common3.EventTracker

class RCPagesFragment : PagesFragmentBase<RecognizeBinding>() {


    override fun getLayoutId(): Int = R.layout.rc_fragment_pages

    override fun hasStatusBar() = false
    override fun getStatusBarColor() = Color.TRANSPARENT

    /**
     * Called when frameView is tapped; the default does nothing, so the host assigns it to restart
     * capture.
     */
    var onResetIdPhoto: () -> Unit = { }
    //当前选中的证件类型下标
    var pageIndex = 0
    /**
     * Must be assigned and non-empty before initView, since its size becomes the grid span count
     * and the binder's item count.
     */
    lateinit var pagesList: ArrayList<RCPages>
    lateinit var pagevm: PageItemBinder
    //快速 Toast 消息提示
    lateinit var toast: QuickToast

    //页面下标对应的旋转角度
    val mRotateMap: HashMap<Int, Int> by lazy { HashMap() }

    /**
     * The index order here must match both pagesList order and the reverse mapping in toNextPage;
     * any other type, or a null argument, lands on index 0.
     */
    override fun handleArguments(args: Bundle) {
        //未传入类型时默认为身份证正面
        val type = args.getSerializable("ocrType") as RCOcrType? ?: RCOcrType.PapersIdForeground
        //判定类型不同，初始化页面
        pageIndex = when(type) {
            RCOcrType.PapersIdForeground -> 0
            RCOcrType.PagersBankCard -> 1
            RCOcrType.PagersBusiness -> 2
            RCOcrType.PagersPassport -> 3
            RCOcrType.PagersDriver -> 4
            RCOcrType.PagersDriving -> 5
            else -> 0
        }
    }



    /**
     * Shows all page items in one row, because the span count equals the item count.
     */
    override fun initView(dataBinding: RecognizeBinding) {
        //底部更新视图绑定
        dataBinding.resultList.layoutManager = GridLayoutManager(baseActivity, pagesList.size)
        //通过 pages 的数量对 View 绑定对应的 Pages 数据。
        pagevm = PageItemBinder(pagesList.size).apply {
            dataBinding.resultList.adapter = ImagePreviewAdapter(this)
            setItems(pagesList)
        }

        //根据当前证件类型更新提示与取景框
        updateTicketStyle(pageIndex)

        //更新底部选中的图案显示状态
        (pagevm.getItem(pageIndex))?.let { item ->
            val lastIndex = pagevm.selectedIndex
            // The old selection is read before it is overwritten so that both the old and new rows
            // redraw; when they are equal, the same row is simply notified twice.
            pagevm.selectedIndex = pageIndex
            pagevm.notifyItemChanged(pageIndex)
            pagevm.notifyItemChanged(lastIndex)
            //关闭键显示图案的更新
            dataBinding.closeButton.setImageResource(item.demoIcon)
        }
        //更新底部展示内容
        pagevm.setOnDataChangedListener { data, position, type -> //每次点击时会调用此方法。
            pageIndex = position
            // Repeats the initial selection steps for the tapped item, then logs a tracking event
            // labelled with its title.
            updateTicketStyle(pageIndex)
            val lastIndex = pagevm.selectedIndex
            pagevm.selectedIndex = pageIndex
            pagevm.notifyItemChanged(pageIndex)
            pagevm.notifyItemChanged(lastIndex)
            dataBinding.closeButton.setImageResource(data.demoIcon)
            EventTracker.trackCtwEvent("相机", "证件管理", label = data.title, value = data.title)
        }

        // Tapping the frame runs the reset callback and then hides the frame, restoring the
        // automatic hint and waiting icon.
        ViewClicks.bindClick(dataBinding.frameView){
            //reset 点击框框重新识别。
            onResetIdPhoto()
            updateRemakeState(false)
        }
    }

    //更新重新拍摄的方框
    fun updateRemakeState(visible: Boolean) {
        // Cast is valid only once the view binding exists, so callers must run after the view is
        // created.
        val binding = mDataBinding as RecognizeBinding

        // Visible shows the remake hint with the plain button icon; hidden shows the automatic
        // hint with the waiting icon.
        if (visible) {
            binding.hintView.setText(R.string.rc_ocr_remake_hint)
            binding.flashButton.setImageResource(R.drawable.rc_ic_camera_button)
        } else {
            binding.hintView.setText(R.string.rc_ocr_remake_auto_hint)
            binding.flashButton.setImageResource(R.drawable.rc_ic_camera_button_wait)
        }
        binding.frameView.setVisibleOrGone(visible)
    }


    fun updateTicketStyle(position: Int) {
        val binding = mDataBinding as RecognizeBinding

        // Throws if position has no item in pagevm.
        val page = pagevm.getItem(position)!!
        val type = page.type
        // Ticket types not listed leave the hint, frame and mask unchanged.
        when (type) {
            RCTicketType.TICKET_ID_POSITIVE -> {
                binding.hintView.setText(R.string.rc_ocr_remake_auto_hint)
                setupCamera(true)
                binding.flashButton.setImageResource(R.drawable.rc_ic_camera_button_wait)
            }
            RCTicketType.TICKET_BANK_CARD -> {
                binding.hintView.setText(R.string.rc_ocr_bank_hint)
                setupCamera(false)
                binding.flashButton.setImageResource(R.drawable.rc_ic_camera_button_camera)
            }
            RCTicketType.TICKET_BUSINESS_LICENCE -> {
                binding.hintView.setText(R.string.rc_ocr_businesslicence_hint)
                setupCamera(false)
                binding.flashButton.setImageResource(R.drawable.rc_ic_camera_button_camera)
            }
            // Passport sizes the frame itself instead of calling setupCamera: on a 1080 px screen
            // the width is 756 and the height is 756 × 1.36 = 1028.16, truncated to 1028.
            RCTicketType.TICKET_PASSPORT -> {
                binding.hintView.setText(R.string.rc_ocr_passport_hint)
                val width = DisplayUtils.screenWidth * 0.7f
                val height = width * 1.36f
                val params = binding.flashButton.layoutParams.apply {
                    this.width = width.toInt()
                    this.height = height.toInt()
                }
                binding.flashButton.layoutParams = params
                binding.flashButton.setImageResource(R.drawable.rc_ic_camera_button_book)
                binding.maskView.setSize(Size(width.toInt(), height.toInt()))
            }
            RCTicketType.TICKET_DRIVING_LICENCE -> {
                binding.hintView.setText(R.string.rc_ocr_driving_licence_hint)
                setupCamera(false)
                binding.flashButton.setImageResource(R.drawable.rc_ic_camera_button_camera)
            }
            RCTicketType.TICKET_VEHICLE_LICENSE -> {
                binding.hintView.setText(R.string.rc_ocr_driving_car_hint)
                setupCamera(false)
                binding.flashButton.setImageResource(R.drawable.rc_ic_camera_button_camera)
            }
            else -> {}
        }
    }

    /**
     * The frame takes 90% of the screen width: on a 1080 px screen it is 972 wide, 611 high for
     * the ID card (972 × 0.629 = 611.388) or 626 otherwise (972 × 0.645 = 626.94). The mask gets
     * the same size.
     */
    fun setupCamera(isIdCard: Boolean) {
        val binding = mDataBinding as RecognizeBinding

        val width = DisplayUtils.screenWidth * 0.9f
        val height = if (isIdCard) {
            width * 0.629f
        } else {
            width * 0.645f
        }
        val params = binding.flashButton.layoutParams.apply {
            this.width = width.toInt()
            this.height = height.toInt()
        }
        binding.flashButton.layoutParams = params
        binding.maskView.setSize(Size(width.toInt(), height.toInt()))
    }

    /** [toNextPage] 进入到对应的裁剪页面 */
    fun toNextPage(
        photoList: ArrayList<RCOcrResultBean>,
        context: Activity,
        fromCamera: Boolean,
        completeBlock: (() -> Unit)?,
    ) {
        // The first page requires two photos and every other page requires one; both checks return
        // before any work is launched.
        if (isFirstPage() && photoList.size < 2) {
            toast.showMessage("至少2张图片")
            return
        }
        if (photoList.size < 1) {
            toast.showMessage(getString(R.string.atleast_one_photo))
            return
        }
        // Runs in the fragment's lifecycle scope, so the work is cancelled when that lifecycle
        // ends.
        lifecycleScope.launch {
            //将两个个类型相等的一对一。
            val pageType = when (pageIndex) {
                0 -> RCOcrType.PapersIdForeground
                1 -> RCOcrType.PagersBankCard
                2 -> RCOcrType.PagersBusiness
                3 -> RCOcrType.PagersPassport
                4 -> RCOcrType.PagersDriver
                5 -> RCOcrType.PagersDriving
                else -> RCOcrType.PapersIdForeground
            }
            //裁剪并旋转媒体输出目录下的照片
            withContext(Dispatchers.IO) {
                // Only files under the media output path are cropped and rotated; other paths are
                // kept. Items are changed in place, so the caller's list sees the new paths.
                photoList.forEachIndexed { index, item ->
                    var photo = item.originalFile
                    if (photo.startsWith(FileUtils.getMediaOutput().absolutePath)) {
                        photo = getCropAndRotatePhoto(index, photo)
                    }
                    item.originalFile = photo
                }
            }

            // One photo opens the single crop screen. Several photos first get the saved image
            // filter and then open the multi crop screen with request code 1.
            if (photoList.size == 1) {
                RouterUtils.openCropOne(context, photoList, pageType, fromCamera)
            } else {
                val imageFilter = SettingsStore.getImageFilter()
                photoList.forEach { it.imageFilter = imageFilter }
                navigateToFragment("/app/cropMore")
                    .withParcelableArrayList("paramOne", photoList)
                    .withSerializable("paramTwo", pageType)
                    .withBoolean("isAdd", fromCamera)
                    .withBoolean("isErasePageDemo", false)
                    .navigation(context, 1)
            }
            // Runs after a 500 ms pause once navigation has been started.
            if (completeBlock != null) {
                delay(500)
                completeBlock.invoke()
            }
        }
    }

    fun isFirstPage() = pageIndex == 0

    /**
     * Crops the photo to the frame's share of topLayout, rotates it back by its recorded angle and
     * saves it, returning the new path.
     */
    private suspend fun getCropAndRotatePhoto(index: Int, photo: String): String {
        //旋转角度
        val isRotate = mRotateMap[index] ?: 0
        //旋转为 90 度的奇数倍时宽高互换
        val needSwap = isRotate / 90 % 2 == 1
        val ocrPhoto = BitmapUtils.getBitmapFromPath(photo)

        val binding = mDataBinding as RecognizeBinding
        // The measured sizes of topLayout and flashButton give the crop window as a fraction of
        // the preview.
        var parentWidth = binding.topLayout.measuredWidth
        var parentHeight = binding.topLayout.measuredHeight
        //识别的宽（如果旋转，参考高）
        var cropWidth = binding.flashButton.run { if (needSwap) measuredHeight else measuredWidth }
        //识别的高（如果旋转，参考宽）
        var cropHeight = binding.flashButton.run { if (needSwap) measuredWidth else measuredHeight }

        // Example: with a parent of 1080×1920 and a frame of 972×611, wf = 0.9 and wh ≈ 0.318, so
        // left = 0.05 and top ≈ 0.341; the window is centred in normalized coordinates.
        var wf = cropWidth * 1f / parentWidth
        var wh = cropHeight * 1f / parentHeight
        val left = (1 - wf) / 2
        val top = (1 - wh) / 2
        // Corners go clockwise from top-left: top-left, top-right, bottom-right, bottom-left.
        val list = ArrayList<PointF>().apply {
            add(PointF(left, top))
            add(PointF(1 - left, top))
            add(PointF(1 - left, 1 - top))
            add(PointF(left, 1 - top))
        }

        Log.d("zhangsan", "log() called with: parentWidth = $parentWidth, parentHeight = $parentHeight, cropWidth = $cropWidth, cropHeight = $cropHeight, wf = $wf, wh = $wh")

        val cropPoints = BitmapUtils.getCropPoints(ocrPhoto, false, list)
        val bm = BitmapUtils.cropBitmap(ocrPhoto, cropPoints)
        // Rotates by the complement of the recorded angle, so 90 becomes 270 and 0 becomes a full
        // 360 turn.
        val rotatedBitmap = BitmapUtils.rotateBitmap(bm, 360 - isRotate)

        // If saving returns null, the original path is kept.
        return FileUtils.saveBitmap(rotatedBitmap) ?: photo
    }

    companion object {
        /**
         * Equals the index handleArguments falls back to.
         */
        const val DEFAULT_INDEX = 0

    }
}
