package app.ocr.click

import android.view.View
import app.ui.holder.RecordListVh

/**
 * A tap on the image strip of a record row counts as a tap on the row itself.
 */
class CardClickListener(private val holder: RecordListVh) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.itemView.performClick()
    }
}
