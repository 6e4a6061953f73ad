/*
 * Shows four shooting tips in a vertical list and routes clicks on titleView to a ClickDispatcher
 * built on the dialog. The text list goes to a NumberedItemBinder wrapped by an
 * ImagePreviewAdapter, and setItems is called on the binder after the adapter is attached.
 */
package app.ui.dialog

import ui2.ClickDispatcher
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.ImagePreviewAdapter
import app.dialog.BaseDialog
import app.ui.binding.TitleListBinding
import com.zaltevio.recognize.R

/**
 * 拍摄提示对话框
 *
 */
class ShootTipsDialog(activity: AppCompatActivity) :
    BaseDialog<TitleListBinding>(activity, LayoutInflater.from(activity).inflate(R.layout.activity_shoot_tips, null), false) {

    init {
        mDataBinding.titleView.setOnClickListener(ClickDispatcher(this@ShootTipsDialog))
        val textList = arrayOf(
            "保持环境光线充足",
            "手机与文件保持平行状态，聚焦后拍摄",
            "可使用手机自带相机拍摄，从相册导入",
            "可使用掌上识别王相机高清分辨率拍摄"
        ).let {
            it.toCollection(ArrayList())
        }
        with(mDataBinding.listView) {
            // Built on the list's own context; the default orientation is vertical.
            layoutManager = LinearLayoutManager(context)
            val itemBinder = NumberedItemBinder(1)
            adapter = ImagePreviewAdapter(itemBinder)
            itemBinder.setItems(textList)
        }
    }
}
