/*
 * Handles clicks on the image preview: a monitor of 0 goes back through the host activity, and any
 * other value imports the selection. Importing is throttled by Utils.allowClick and reports an
 * event. When nothing is selected, it first selects the page being shown, then publishes the
 * selected items from the fragment's lifecycle scope.
 */
package album.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zaltevio.album.AlbumHelper
import com.zaltevio.album.ui.publishPaths
import app.device.Utils
import kotlinx.coroutines.launch

/**
 * 0：返回
 * 其它：导入选中的条目
 */
class FragmentClickListener(private val fragment: ImagePreviewFragment,private val monitor:Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(monitor){
            0-> fragment.baseActivity.onBackPressed()
            else->{
                if(Utils.allowClick()){
                    AlbumHelper.scEvent.invoke("导入")
                    var cacheForLaunch =  fragment.viewModel.selectedItems
                    if (cacheForLaunch.isEmpty() && fragment.imageList.isNotEmpty()) {
                        //没有选中条目时，选中当前预览的条目
                        val nowPosition = fragment.position
                        // The bounds check turns a position past the end of the list into no item
                        // rather than an exception.
                        val currentItem =if(fragment.imageList.isEmpty() || nowPosition >= fragment.imageList.size) {
                            null
                        }else {
                            fragment.imageList[nowPosition]
                        }

                        currentItem?.let {
                            fragment.viewModel.toggleItem(it)
                        }
                    }
                    // Read again after the toggle so the list includes the item that was just
                    // selected.
                    cacheForLaunch = fragment.viewModel.selectedItems

                    // Publishes only when at least one item is selected; the launch is tied to the
                    // fragment's lifecycle scope, so it is cancelled with the fragment.
                    if (cacheForLaunch.isNotEmpty()) {
                        fragment.lifecycleScope.launch {
                            fragment.publishPaths(cacheForLaunch)
                        }
                    }
                }
            }
        }
    }
}
