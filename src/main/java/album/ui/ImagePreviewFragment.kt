/*
 * Runs the image preview screen: a ViewPager showing every image from the shared album list, and a
 * horizontal strip of checked images driven by MediaCheckViewModel. handleArguments must run
 * first, because it fills the lateinit lists and sets the position and limits that initView reads.
 * The checked count is held in a LiveData shared with the view model, and its observer updates the
 * screen whenever the count is set. The checked list is returned to the calling activity as an OK
 * result when isFullScreen is called.
 */
package album.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaltevio.album.AlbumHelper
import com.zaltevio.album.R
import com.zaltevio.album.bean.MediaItem
import com.zaltevio.album.ui.ImageCountUpdater
import com.zaltevio.album.ui.ImageIndexScroller
import app.binding2.ImageListBindingBase
import app.fragment.BindingFragment
import adapter.ImagePreviewAdapter

/**
 * 图片预览
 */
class ImagePreviewFragment : BindingFragment<ViewDataBinding>(), OnImagesChangedListener {
    lateinit var imageList: ArrayList<MediaItem>
    lateinit var checkImageList: ArrayList<MediaItem>
    var maxNum = 1
    var position = 0
    var minNum = 1
    /**
     * This is declared before viewModel so that it is already set when the view model is built
     * with it, since Kotlin runs property initialisers in order.
     */
    val checkedCount: MutableLiveData<Int> = MutableLiveData<Int>()
    var viewModel = MediaCheckViewModel(checkedCount)

    override fun getLayoutId(): Int {
        return R.layout.album_fragment_image_preview
    }

    override fun initView(binding: ViewDataBinding) {
        val dataBinding = binding as ImageListBindingBase
        observeLiveData<Int>(checkedCount, ImageCountUpdater(dataBinding, this))

        // LinearLayoutManager 实现
        val context: Context = baseActivity
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // PagerAdapter 的实现
        val viewPager = dataBinding.viewpager
        val adapter = ImagePagerAdapter(imageList)
        viewPager.adapter = adapter
        // For position 2 of 5 images the title reads 3/5.
        dataBinding.tvTitle.text = (position + 1).toString() + "/" + imageList.size
        viewPager.currentItem = position
        viewPager.addOnPageChangeListener(PreviewPageListener(this, dataBinding, layoutManager))

        // 设置可以选中的最大数量
        viewModel.maxCount = maxNum

        // 所有图片时候，点击了哪张图片
        if (position >= 0) {
            if (position < imageList.size) {
                val curImageItem = if (imageList.isNotEmpty() && position < imageList.size) imageList[position] else null
                if (curImageItem != null) {
                    // The new current item is assigned before both removeItem calls, so the second
                    // call receives the tapped image rather than the old one.
                    val oldItem = viewModel.currentItem
                    viewModel.currentItem = curImageItem
                    viewModel.removeItem(oldItem)
                    viewModel.removeItem(viewModel.currentItem)
                }
            }
        }

        dataBinding.recyclerView.layoutManager = layoutManager
        dataBinding.recyclerView.adapter = ImagePreviewAdapter(viewModel)
        viewModel.setItems(checkImageList)

        viewModel.setOnDataChangedListener(ImageIndexScroller(this, dataBinding))

        dataBinding.btnSelect.setOnClickListener { onSelectClick(dataBinding, layoutManager) }
        val positionItem = if (imageList.isNotEmpty() && position < imageList.size) imageList[position] else null
        if (positionItem != null) {
            dataBinding.btnSelect.isSelected = viewModel.isChecked(positionItem)
        }
        // Setting the count directly once makes the observer show the initial number of checked
        // items.
        checkedCount.value = viewModel.itemCount

        dataBinding.btnBack.setOnClickListener(FragmentClickListener(this, 0))
        dataBinding.btnImport.setOnClickListener(FragmentClickListener(this, 1))
    }

    /**
     * The select button checks or unchecks the page shown; a newly checked item is scrolled into view
     * in the checked strip once it has been laid out.
     */
    fun onSelectClick(dataBinding: ImageListBindingBase, layoutManager: LinearLayoutManager) {
        val item = (if (position in imageList.indices) imageList[position] else null) ?: return
        val index = viewModel.toggleItem(item)
        dataBinding.btnSelect.isSelected = viewModel.isChecked(item)
        if (index >= 0) {
            dataBinding.recyclerView.post { layoutManager.scrollToPosition(index) }
        }
    }

    override fun onImagesChanged(items: ArrayList<MediaItem>) {
        val selectedItems = viewModel.selectedItems
        val newList = ArrayList<MediaItem>()
        // Keeps the checked items that are still in the new source list, in their checked order
        // and matched by equals; for example, checked [A, B] and a new source of [B, C] leave [B]
        // and a count of 1.
        for (item in selectedItems) {
            if (items.contains(item)) {
                newList.add(item)
            }
        }
        viewModel.setItems(newList)
        checkedCount.value = newList.size
    }

    override fun isFullScreen(): Boolean {
        val intent = Intent()
        // The checked items are sent back under the same checkImageList key that handleArguments
        // reads them from.
        intent.putParcelableArrayListExtra("checkImageList", viewModel.selectedItems)
        baseActivity.setResult(Activity.RESULT_OK, intent)
        baseActivity.finish()
        return true
    }

    override fun handleArguments(args: Bundle) {
        // The shared list is copied into a new list, so this screen keeps its own order and size
        // even if the shared list changes later; a null shared list gives an empty one.
        val imageList = ArrayList<MediaItem>()
        val mediaItems = AlbumHelper.mediaItems
        if (mediaItems != null) {
            imageList.addAll(mediaItems) // 单例
        }
        this.imageList = imageList
        val selectedItems: ArrayList<MediaItem>? = args.getParcelableArrayList<MediaItem>("checkImageList")
        if (selectedItems != null) {
            this.checkImageList = selectedItems
        } else {
            this.checkImageList = ArrayList<MediaItem>()
        }

        // Missing keys default to page 0 and to limits of 1.
        this.position = args.getInt("position", 0)
        this.maxNum = args.getInt("maxnum", 1)
        this.minNum = args.getInt("minnum", 1)
    }

    companion object {
        const val REQUEST_CODE: Int = 0
    }
}
