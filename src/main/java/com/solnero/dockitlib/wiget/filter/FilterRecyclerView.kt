/*
 * A horizontal strip that shows the same picture under each available filter. The work flows in
 * one direction. Setting srcImageUrl decodes a small copy of the file on IO and assigns it to
 * srcBitmap. That assignment renders one preview per filter in parallel and hands the finished
 * list to the adapter. All jobs run in the view's own lifecycleScope, which is cancelled when the
 * view detaches. The constructor installs a FilterAdapter first because the click, selection and
 * data setters all write to it.
 */
package com.solnero.dockitlib.wiget.filter

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.AttributeSet
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solnero.dockitlib.model.ImageFilterModel
import com.zaltevio.recognize.model.bean.UIDataProvider
import app.ui.adapter.FilterAdapter
import filter.model.FilterModel
import gpufilter.FilterColor
import jp.co.cyberagent.android.gpuimage.GPUImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import me.pqpo.smartcropperlib.SmartCropper

/**
 * 专门用来展示滤镜的 RecyclerView.
 */
class FilterRecyclerView : RecyclerView, DefaultLifecycleObserver, LifecycleOwner {

    companion object {
        /**
         * A filter whose code equals this value gets the source bitmap back unchanged instead of a
         * filtered copy.
         */
        const val INITIAL_VALUE = 0
    }

    /**
     * The value is read as a file path. Each assignment starts its own decode, and earlier decodes
     * are not cancelled, so whichever finishes last sets srcBitmap.
     */
    var srcImageUrl = ""
        set(value) {
            field = value
            //异步生成缩略图
            lifecycleScope.launch(Dispatchers.IO) {

                val decodeReqWidth = dpToPx(76f)
                val decodeReqHeight = dpToPx(76f)

                //下面三步完成了对图像的缩放
                val options = BitmapFactory.Options().apply {
                    // The first pass reads only the dimensions. If the file can't be decoded,
                    // outWidth and outHeight are -1, the loop is skipped and the second decode
                    // returns null.
                    inJustDecodeBounds = true
                    BitmapFactory.decodeFile(value, this)
                    // Calculate inSampleSize
                    var sampleSize = 1
                    // The sample size doubles until both sides fit. For example, at density 2 the
                    // target is 152 px, so a 4000x3000 image needs 32 and decodes to about 125x93.
                    while ((outHeight / sampleSize > decodeReqHeight) ||
                        (outWidth / sampleSize > decodeReqWidth)
                    ) {
                        sampleSize *= 2
                    }
                    inSampleSize = sampleSize
                    inJustDecodeBounds = false
                }
                val bitmap: Bitmap = BitmapFactory.decodeFile(value, options) ?: return@launch
                // This assignment runs on an IO thread. The srcBitmap setter then launches the
                // preview work in lifecycleScope, whose dispatcher is the main thread.
                srcBitmap = bitmap

            }
        }

    /**
     * Each assignment builds one preview per filter concurrently on IO. It waits for all of them,
     * then passes the list to the adapter in getFilterList order.
     */
    var srcBitmap: Bitmap? = null
        set(value) {
            field = value
            field?.let { bp ->
                lifecycleScope.launch {
                    //对所有种类的滤镜处理 遍历所有的滤镜
                    _filterData = UIDataProvider.getFilterList().map {
                        //等待滤镜处理过后重新更新此组件的数据
                        async(Dispatchers.IO) {
                            // FilterCustom reads gpuFilter as it stands when the job runs. Every
                            // other code except the initial value goes through SmartCropper into a
                            // new bitmap of the same size and config, and code 6 is passed as 4.
                            val resultEditImage: Bitmap? = when {
                                it == ImageFilterModel.FilterCustom -> {
                                    GPUImage(context).also { filter ->
                                        filter.setFilter(gpuFilter)
                                        filter.setImage(bp)
                                    }.bitmapWithFilterApplied
                                }
                                (INITIAL_VALUE == it.code) -> {
                                    bp
                                }
                                else -> {
                                    val bitmapOut = Bitmap.createBitmap(
                                        bp.width,
                                        bp.height,
                                        bp.config
                                    )
                                    try {
                                        SmartCropper.processImageFilter(
                                            SmartCropper.createImageFilter(bp),
                                            if (it.code == 6) 4 else it.code,
                                            bitmapOut,
                                            it.params
                                        )
                                        bitmapOut
                                    } catch (e: Throwable) {
                                        e.printStackTrace()
                                        null
                                    }
                                }
                            }

                            FilterModel(resultEditImage, it)
                        }

                    }.awaitAll()

                    // The adapter's list is replaced, and the same number of rows, starting at 0,
                    // are marked as changed.
                    setFilterData(_filterData)
                }
            }
        }

    private lateinit var _filterData: List<FilterModel>

    var onItemClick: ((position: Int, model: FilterModel) -> Unit)? = null
        set(value) {
            field = value
            _adapter.onItemClickListener = value
        }

    var gpuFilter: FilterColor = FilterColor()


    var defaultFilterIndex: Int = 0
        set(value) {
            field = value
            // The adapter's selection is changed and only the row at the new index is redrawn.
            _adapter.selectedPosition = value
            _adapter.notifyItemChanged(value)
        }

    private fun dpToPx(dp: Number): Int {
        // The system display density is used rather than this view's context, and adding 0.5
        // rounds to the nearest pixel. For example, 76 dp at density 2.75 becomes 209 px.
        return ((dp.toFloat() * Resources.getSystem().displayMetrics.density).plus(0.5f)).toInt()
    }

    private var lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A destroyed registry cannot move up again, and its lifecycleScope is already cancelled.
        // Building a new registry on reattach gives the view a fresh scope for new work.
        if (lifecycleRegistry.currentState == Lifecycle.State.DESTROYED) lifecycleRegistry = LifecycleRegistry(this)
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Setting DESTROYED cancels lifecycleScope. A render interrupted this way never reaches
        // setFilterData.
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }


    private lateinit var _adapter: FilterAdapter

    /**
     * The typed reference lets the setters reach FilterAdapter fields. An adapter given through
     * the base RecyclerView setter would not update _adapter.
     */
    fun setAdapter(adapter: FilterAdapter) {
        _adapter = adapter
        super.setAdapter(adapter)
    }

    fun setFilterData(filterData: List<FilterModel>) {
        _adapter.filterModels = filterData
        _adapter.notifyItemRangeChanged(0, filterData.size)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        setAdapter(FilterAdapter())
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
    }
}
