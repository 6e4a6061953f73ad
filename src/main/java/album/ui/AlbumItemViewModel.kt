/*
 * Binds one album-group row: Glide loads the group's cover, the subtitle shows its display name,
 * the title formats its count, and a leading mark is shown only on the row whose position equals
 * selectedIndex.
 */
package album.ui

import android.view.View
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingActivity
import app.binding2.CommonViewBinding
import com.bumptech.glide.Glide
import com.zaltevio.album.MediaOptions
import com.zaltevio.album.R
import com.zaltevio.album.bean.Album

/**
 * <p>Description: [显示图片,视频分组] <br>
 */
class AlbumItemViewModel(val options: MediaOptions) :
    BaseBindingActivity<Any, ViewDataBinding>(R.layout.album_vm) {

    //默认是选择分组 0
    var selectedIndex = 0

    override fun bindItem(db: ViewDataBinding, item: Any, position: Int, idx: Int) {

        val dataBinding = db as CommonViewBinding
        val itemData = item as Album

        dataBinding.imageView.apply {
            //加载分组封面
            Glide.with(this).load(itemData.coverUri).into(this)
        }

        dataBinding.subtitleText.text = itemData.displayName

        options.run {
            // A gridSpan of 1 picks the video-count string and any other span picks the
            // image-count string; context must be non-null here or the !! throws.
            val strRes = if (gridSpan == 1) {
                R.string.album_video_num
            } else {
                R.string.album_image_num
            }
            dataBinding.titleText.text = String.format(context!!.getString(strRes), itemData.count);
        }

        dataBinding.leadingImage.apply {
            // INVISIBLE rather than GONE keeps the mark's space, so selected and unselected rows
            // stay aligned.
            visibility = if (selectedIndex == position) View.VISIBLE else View.INVISIBLE
        }
    }
}
