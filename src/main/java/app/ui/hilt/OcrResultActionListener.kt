/*
 * Filter callback for a tapped OCR result. It rejects the tap in certain states, and otherwise
 * stops the image loading indicator and posts a capture task for that position.
 */
package app.ui.hilt

import androidx.recyclerview.widget.ItemTouchHelper
import app.ui.binding.CropPageBinding3
import app.capture.tasks.CaptureTaskRunnable
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.ui.fragment.MultipleImageOcrFragment
import callbacks.FilterCallback

class OcrResultActionListener(
    @JvmField val fragment: MultipleImageOcrFragment,
    @JvmField val binding: CropPageBinding3?,
    @JvmField val adapter: ItemTouchHelper?
) : FilterCallback<Any?> {
    override fun test(data: Any?, viewType: Int, position: Int): Boolean {
        val bean = data as RCOcrResultBean
        // Returns false while migration is flagged, while busy, or for the item whose id is "add".
        // A null LiveData value counts as not set. data must be an RCOcrResultBean, or the cast
        // throws.
        if (fragment.getViewModule().isMigrationDeviceFrom.getValue() == true ||
            fragment.isBusy.getValue() == true ||
            bean.id == "add") {
            return false
        }
        // The task is posted to rootLayout, so it runs later on that view's message queue rather
        // than inside this callback.
        fragment.getImageVm().loading(false)
        (fragment.mDataBinding as CropPageBinding3).rootLayout
            .post(CaptureTaskRunnable(binding, position, fragment, adapter))
        return true
    }
}
