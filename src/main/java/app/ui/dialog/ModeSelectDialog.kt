/*
 * Popup with a horizontal list of seven puzzle modes that highlights the current one. A tap moves
 * the highlight through payload-only rebinds and reports the tapped mode to onModeSelected.
 */
package app.ui.dialog

import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.ImagePreviewAdapter
import app.base.BaseBindingActivity
import callbacks.ValueCallback
import app.dialog.BindingPopupWindow
import app.ext.visibleOrGone
import app.ui.binding.ImageTextBinding3
import app.ui.binding.RecyclerBinding3
import com.zaltevio.recognize.R
import com.zaltevio.recognize.ui.view.PuzzleLayout

class ModeSelectDialog(var activity:AppCompatActivity, mode:PuzzleLayout.Mode) : BindingPopupWindow<RecyclerBinding3>(
    LayoutInflater.from(activity).inflate(R.layout.mode_select_dialog, null), false) {
    /**
     * Assigned after construction; while it is null, taps still move the highlight, but nobody is
     * told.
     */
    var onModeSelected:((PuzzleLayout.Mode)->Unit)? = null
    /**
     * The list order is both the display order and the index space that selectedIndex refers to.
     */
    val modes = listOf(PuzzleLayout.Mode.Mode2x1,PuzzleLayout.Mode.Mode1x2,
        PuzzleLayout.Mode.Mode2x2,PuzzleLayout.Mode.Mode2x3,PuzzleLayout.Mode.Mode3x2,
        PuzzleLayout.Mode.Mode3x3,PuzzleLayout.Mode.Mode8x1)

    init {
        width = WindowManager.LayoutParams.MATCH_PARENT
        // With isFocusable and isOutsideTouchable both false, the popup takes no focus and does
        // not close on outside touches.
        isFocusable = false
        isOutsideTouchable = false
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL,false)
        val modeAdapter = ModeAdapter()
        mDataBinding.recyclerView.adapter = ImagePreviewAdapter(modeAdapter)
        // This is set before setItems so that the first bind already draws the highlight; a mode
        // missing from modes gives -1, and then no row is marked.
        modeAdapter.selectedIndex = modes.indexOf(mode)
        modeAdapter.setItems(modes)
        modeAdapter.setOnItemClickListener { data, index, _ ->
            var oldIndex = modeAdapter.selectedIndex
            modeAdapter.selectedIndex = index
            modeAdapter.notifyItemChangedWithPayload(oldIndex, "select")
            modeAdapter.notifyItemChangedWithPayload(index, "select")
            // This fires even when the tapped mode was already selected.
            onModeSelected?.invoke(data)
        }
    }

    class ModeAdapter : BaseBindingActivity<PuzzleLayout.Mode, ImageTextBinding3>(
        R.layout.image_text3
    ) {
        var selectedIndex = -1
        override fun bindItem(binding: ImageTextBinding3, data: PuzzleLayout.Mode, position: Int, viewType: Int) {
            binding.rightImage.setImageResource(data.icon)
            binding.titleView.setText(data.title)
            binding.imgCorners.visibleOrGone(selectedIndex == position)
        }

        override fun bindItemWithPayloads(
            binding: ImageTextBinding3,
            data: PuzzleLayout.Mode,
            position: Int,
            viewType: Int,
            payloads: List<*>
        ) {
            // The "select" payload path only toggles the corner marker and does not reload the
            // icon or title.
            binding.imgCorners.visibleOrGone(selectedIndex == position)
        }
    }
}
