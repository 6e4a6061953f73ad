/*
 * Fills a folder-style row from an OCR record: an icon picked from sortIndex, the document count,
 * creation time, name and unread badge. The menu button shows only in SHOW mode, and the check
 * button is always hidden. handlerType first decides whether the row is enabled or dimmed by the
 * divider. When checkable is true, a later block overrides that result using checkList and
 * childSize, so the order of these two steps matters.
 */
package app.ui.holder

import app.ocr.ui.ClickListener
import androidx.databinding.ViewDataBinding
import android.view.ViewGroup
import com.fenvalix.adapter.vh.BaseDbViewHolder
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.local.LocalHelper
import com.zaltevio.recognize.ui.vm.HandlerType
import app.ext.setVisibleOrGone
import app.ui.binding.RoundAvatarBinding
import app.ui.hilt.OcrRecordActionListener

class FileListVh(
    group: ViewGroup,
    var listener: OcrRecordActionListener?,
    val handlerType:HandlerType,
    val checkable: Boolean,
    val checkList:ArrayList<RCOcrRecordBean>
) : BaseDbViewHolder<Any, ViewDataBinding>(R.layout.content_view_3, group) {

    companion object {
        const val defaultValue = 0

    }

    override fun onBindItem(data: Any, position: Int, index: Int) {
        val ocrRecord = data as RCOcrRecordBean

        (binding as RoundAvatarBinding).imageThree.setImageResource(
            when (ocrRecord.sortIndex) {
                // sortIndex 1, 2 and 3 pick the Excel, Word and PDF icons, and any other value, 0
                // included, falls back to ic_back.
                1 -> R.drawable.ic_excel
                2 -> R.drawable.ic_word
                3 -> R.drawable.ic_pdf
                else -> R.drawable.ic_back
            }
        )

        (binding as RoundAvatarBinding).textOne.text = "${ocrRecord.childSize}个文档"

        (binding as RoundAvatarBinding).textThree.text = LocalHelper
            .formatDateTime(ocrRecord.createTime)

        (binding as RoundAvatarBinding).textTwo.text = ocrRecord.recordName

        val newBadge = (binding as RoundAvatarBinding).imageFour
        newBadge.setVisibleOrGone(!ocrRecord.isRead)

        (binding as RoundAvatarBinding).imageTwo.setOnClickListener(ClickListener(this, ocrRecord, position))

        // The click listener above is attached to this same view, so it can only receive taps
        // while handlerType is SHOW.
        val menuButton = (binding as RoundAvatarBinding).imageTwo
        menuButton.setVisibleOrGone(handlerType == HandlerType.SHOW)

        val checkButton = (binding as RoundAvatarBinding).imageOne
        checkButton.setVisibleOrGone(false)

        // SHOW and COPY enable the row and hide the divider, MANAGER dims and disables it, and any
        // other mode changes neither.
        when (handlerType){
            HandlerType.SHOW, HandlerType.COPY -> {
                val alphaView = (binding as RoundAvatarBinding).divider
                alphaView.setVisibleOrGone(false)
                (binding as RoundAvatarBinding).container.isEnabled = true
            }
            HandlerType.MANAGER -> {
                val alphaView = (binding as RoundAvatarBinding).divider
                alphaView.setVisibleOrGone(true)
                (binding as RoundAvatarBinding).container.isEnabled = false
            }
            else ->
            {
            }
        }

        // Only folders that hold documents can be picked, and only while nothing is checked
        if (checkable) {
            // A folder with childSize 0 is always disabled here. Once any record is in checkList,
            // every row is disabled, whatever handlerType set above.
            if (checkList.isNotEmpty() || ocrRecord.childSize == 0){
                val alphaView = (binding as RoundAvatarBinding).divider
                alphaView.setVisibleOrGone(true)
                (binding as RoundAvatarBinding).container.isEnabled = false
            }else{
                val alphaView = (binding as RoundAvatarBinding).divider
                alphaView.setVisibleOrGone(false)
                (binding as RoundAvatarBinding).container.isEnabled = true
            }
        }

    }

}
