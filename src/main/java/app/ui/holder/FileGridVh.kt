/*
 * Fills a grid card from an OCR record with its cover image, count, creation time, name, unread
 * badge and grade marker. The handlerType given at construction sets the card's mode. MANAGER
 * swaps the menu button for a check button whose selection mirrors checkList. SHOW and NONE wire
 * the menu button to FileGridVhMenuClick. COPY dims the card with the separator and disables its
 * clickable view.
 */
package app.ui.holder

import androidx.databinding.ViewDataBinding
import android.text.TextUtils
import android.view.ViewGroup
import com.fenvalix.adapter.vh.BaseDbViewHolder
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.local.LocalHelper
import com.zaltevio.recognize.ui.vm.HandlerType
import com.zaltevio.recognize.ui.vm.FileGridVhMenuClick
import app.common3.ImageLoader
import app.common3.OcrResources
import app.ext.setOnSingleClick
import app.ext.setVisibleOrGone
import app.ext.setVisibleOrInvisible
import app.ui.binding.InfoBinding2
import app.ui.hilt.OcrRecordActionListener

class FileGridVh(
    group: ViewGroup,
    var listener: OcrRecordActionListener?,
    val handlerType:HandlerType,
    val checkList:ArrayList<RCOcrRecordBean>
) : BaseDbViewHolder<Any, ViewDataBinding>(R.layout.content_view_4, group) {

    override fun onBindItem(data: Any, position: Int, index: Int) {
        // Every item given to this holder must be an RCOcrRecordBean, or this cast throws
        // ClassCastException.
        val ocrRecord = data as RCOcrRecordBean

        val cover = OcrResources.getOcrIconOrCover(ocrRecord)
        ImageLoader.load((binding as InfoBinding2).logoImage, cover, R.drawable.ic_select)

        when {
            // Document-type records count files and other records count images, so childSize 3
            // gives "3个文件" or "3张图".
            OcrResources.isDocumentOcrType(ocrRecord.ocrType) -> (binding as InfoBinding2).titleText.text = "${ocrRecord.childSize}个文件"
            else -> (binding as InfoBinding2).titleText.text = "${ocrRecord.childSize}张图"
        }

        (binding as InfoBinding2).countText.text = LocalHelper
            .formatDateTime(ocrRecord.createTime)

        (binding as InfoBinding2).captionText.text = ocrRecord.recordName

        val newBadge = (binding as InfoBinding2).arrowIcon
        newBadge.setVisibleOrGone(!ocrRecord.isRead)

        val menuButton = (binding as InfoBinding2).secondaryIcon
        // The menu and check buttons are exclusive, so exactly one of them is visible for any
        // handlerType.
        menuButton.setVisibleOrGone(handlerType != HandlerType.MANAGER)

        val checkButton = (binding as InfoBinding2).primaryIcon
        checkButton.setVisibleOrGone(handlerType == HandlerType.MANAGER)

        val moreView = (binding as InfoBinding2).valueText
        // The marker is invisible rather than gone, so it keeps its space in the card when
        // gradeName is null or empty.
        moreView.setVisibleOrInvisible(!TextUtils.isEmpty(ocrRecord.gradeName))

        when (handlerType){
            HandlerType.SHOW, HandlerType.NONE -> {
                // Only SHOW and NONE attach a menu click; other modes leave the menu button as it
                // is.
                menuButton.setOnSingleClick(FileGridVhMenuClick(this, ocrRecord, position))
            }
            else ->
            {

            }
        }


        if (handlerType == HandlerType.MANAGER)
            // Selection is decided by checkList.contains, which relies on the record's equals, and
            // a record missing from checkList shows as unchecked.
            checkButton.isSelected = this.checkList.contains(ocrRecord)

        when (handlerType){
            HandlerType.SHOW,HandlerType.MANAGER,HandlerType.NONE ->{
                val alphaView = (binding as InfoBinding2).separator
                alphaView.setVisibleOrGone(false)
                (binding as InfoBinding2).clickableView.isEnabled = true
            }
            // In COPY mode the separator is shown over the card and the clickable view is
            // disabled, so the card cannot be tapped.
            HandlerType.COPY -> {
                val alphaView = (binding as InfoBinding2).separator
                alphaView.setVisibleOrGone(true)
                (binding as InfoBinding2).clickableView.isEnabled = false
            }
            else -> {
            }
        }

        (binding as InfoBinding2).subtitleText.text = (ocrRecord.ocrType.des)
    }
}
