/*
 * Keeps a preview fragment and its result bean in step with the image counter. Each count change
 * updates the fragment's indexes, the bean's total text and the label, while redo and undo
 * availability goes into the fragment's LiveData.
 */
package app.scancount

import com.bravotra.scancounter.view.CountImageView
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.ui.fragment.scancount.ImageCountPreviewFragment
import app.ui.binding.CounterBinding

/**
 * 预览界面
 * 图片上标注数值变化及撤销/重做状态回调
 */
class CountChangeListener(private val fragment: ImageCountPreviewFragment, private val bean: RCOcrResultBean, private val binding: CounterBinding) : CountImageView.OnCountChangeListener {
    override fun onCountChange(count: Int) {
        // 首次回调时记录初始计数
        if (fragment.lastIndex == -1) {
            // For example, first callbacks of 5 then 7 leave lastIndex 5 and resultIndex 7.
            fragment.lastIndex = count
        }
        fragment.resultIndex = count
        // A count of 12 gives "合计：12", and the label shows the bean's text so both match.
        bean.textContent = "合计：" + count.toString()
        binding.contentText.text = bean.textContent
    }

    override fun onRedoOrUndoChange(canRedo: Boolean, canUndo: Boolean) {
        // LiveData.setValue must run on the main thread, so this callback has to arrive there.
        fragment.canUndoLiveData.value = canUndo
        fragment.canRedoLiveData.value = canRedo
    }
}
