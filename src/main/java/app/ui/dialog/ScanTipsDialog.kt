/*
 * Shows six measuring tips in a vertical list and routes clicks on titleView to a ClickDispatcher
 * built on the dialog. The tips are handed to a NumberedItemBinder that an ImagePreviewAdapter
 * wraps, so the list is filled through the binder rather than the adapter.
 */
package app.ui.dialog

import ui2.ClickDispatcher
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.ImagePreviewAdapter
import app.dialog.BaseDialog
import app.ui.binding.ListBinding4
import com.zaltevio.recognize.R

/**
 * 扫描提示对话框
 *
 */
class ScanTipsDialog(activity: AppCompatActivity) :
    BaseDialog<ListBinding4>(activity, LayoutInflater.from(activity).inflate(R.layout.activity_scan_tips, null), false) {

    init {
        mDataBinding.titleView.setOnClickListener(ClickDispatcher(this@ScanTipsDialog))
        val textList = arrayOf(
            "请保持良好的照明，勿过暗或过亮",
            "确保被测物体有纹理，以便于系统更好的识别",
            "缓慢移动手机，寻找物体所在平面",
            "出现白球时，可点击主按钮添加测量点",
            "出现灰球时，请按对应的提示进行操作",
            "透明反光或动态环境下，测量受限"
        ).let {
            it.toCollection(ArrayList())
        }
        with(mDataBinding.recyclerView) {
            // The default LinearLayoutManager lays rows out vertically, one tip per row.
            layoutManager = LinearLayoutManager(context)
            val itemBinder = NumberedItemBinder(1)
            adapter = ImagePreviewAdapter(itemBinder)
            itemBinder.setItems(textList)
        }
    }
}
