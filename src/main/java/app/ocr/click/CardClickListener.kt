package app.ocr.click

import adapter.ItemState
import android.view.View
import app.ui.holder.RecordListVh
import com.zaltevio.recognize.model.bean.RCOcrRecordBean

/**
 * A tap on the record's card (the row's root) opens it as a row's tap does in the other views: the list's click
 * listener gets the record and its positions, a tap each 600 ms (ItemState, as ViewClicks binds a row).
 */
class CardClickListener(private val holder: RecordListVh, private val record: RCOcrRecordBean, private val dataPosition: Int,
                        private val layoutPosition: Int) : View.OnClickListener {
    private val open = ItemState { holder.clickListener?.accept(record, dataPosition, layoutPosition) }

    override fun onClick(v: View) {
        open.onClick(v)
    }
}
