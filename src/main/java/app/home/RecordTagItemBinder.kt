/*
 * Binds record tags as selectable text chips. Each chip gets the configured bottom margin and
 * shows its tag text, and it is marked selected when it equals the current tag. Clicks go through
 * ViewClickDispatcher with this binder and the tag.
 */
package app.home

import android.view.ViewGroup
import app.ui.binding.SingleTextBinding5
import app.ui.click2.ViewClickDispatcher
import binder.AutoBinder
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.RcRecordTag

class RecordTagItemBinder(
    private val bottomMargin: Int,
    val onTagClick: (RcRecordTag) -> Unit
) : AutoBinder<SingleTextBinding5>(R.layout.single_text_5) {

    /**
     * Starts as the OCR_ALL tag, so that chip is selected before any call to setSelectedTag.
     */
    private var selectedTag = RcRecordTag(RCOcrType.OCR_ALL)

    override fun onBind(
        holder: SingleTextBinding5,
        data: Any,
        position: Int,
        realPosition: Int) {
        val tag = data as RcRecordTag
        val layoutParams = holder.textView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin = bottomMargin
        holder.textView.layoutParams = layoutParams

        holder.textView.text = tag.getTag()
        holder.textView.isSelected = tag == selectedTag
        holder.textView.setOnClickListener(ViewClickDispatcher(this, tag))
    }

    /**
     * A caller passing false must refresh the list itself, or the chips keep their old selected
     * state until they are rebound.
     */
    fun setSelectedTag(ocrType: RcRecordTag, isNotify: Boolean) {
        selectedTag = ocrType
        if (isNotify) {
            notifyDataSetChanged()
        }
    }
}
