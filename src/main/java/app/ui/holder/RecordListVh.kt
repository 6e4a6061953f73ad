/*
 * Fills a record card with the same details and handlerType modes as the grid card, plus a caption
 * for gradeName and a horizontal strip of up to five preview images. The strip's CoverStackVh is
 * built once per inner RecyclerView and kept in its tag. Each bind rebuilds the image list, sets
 * totalCount and only then hands the list over, so the "+N" label reflects the record's full image
 * count.
 */
package app.ui.holder

import androidx.databinding.ViewDataBinding
import android.text.TextUtils
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.ImagePreviewAdapter
import app.common3.OcrResources
import app.ext.setOnSingleClick
import app.ext.setVisibleOrGone
import app.ext.setVisibleOrInvisible
import app.ocr.click.CardClickListener
import app.ui.binding.RecyclerPanelBinding3
import app.ui.hilt.OcrRecordActionListener
import com.fenvalix.adapter.vh.BaseDbViewHolder
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.local.LocalHelper
import com.zaltevio.recognize.ui.vm.HandlerType
import com.zaltevio.recognize.ui.vm.ContentFileVhMenuClick

class RecordListVh(
    group: ViewGroup,
    var listener: OcrRecordActionListener?,
    val handlerType:HandlerType,
    val checkList:ArrayList<RCOcrRecordBean>
) : BaseDbViewHolder<Any, ViewDataBinding>(R.layout.content_view_9, group) {

    companion object {
        const val defaultValue = 0

    }

    override fun onBindItem(data: Any, position: Int, index: Int) {
        // Items that are not an RCOcrRecordBean throw ClassCastException here.
        val ocrRecord = data as RCOcrRecordBean

        when {
            OcrResources.isDocumentOcrType(ocrRecord.ocrType) -> (binding as RecyclerPanelBinding3).titleText.text = "${ocrRecord.childSize}个文件"
            else -> (binding as RecyclerPanelBinding3).titleText.text = "${ocrRecord.childSize}张图"
        }

        (binding as RecyclerPanelBinding3).badgeText.text = LocalHelper
            .formatDateTime(ocrRecord.createTime)

        (binding as RecyclerPanelBinding3).footerText.text = ocrRecord.recordName

        val newBadge = (binding as RecyclerPanelBinding3).thirdIcon
        newBadge.setVisibleOrGone(!ocrRecord.isRead)

        val menuButton = (binding as RecyclerPanelBinding3).secondIcon
        menuButton.setVisibleOrGone(handlerType != HandlerType.MANAGER)

        val checkButton = (binding as RecyclerPanelBinding3).firstIcon
        checkButton.setVisibleOrGone(handlerType == HandlerType.MANAGER)

        val gradeView = (binding as RecyclerPanelBinding3).captionText
        // The caption and description are shown or hidden together, and both keep their space when
        // gradeName is null or empty.
        gradeView.setVisibleOrInvisible(!TextUtils.isEmpty(ocrRecord.gradeName))

        val moreView = (binding as RecyclerPanelBinding3).descriptionText
        moreView.setVisibleOrInvisible(!TextUtils.isEmpty(ocrRecord.gradeName))

        (binding as RecyclerPanelBinding3).captionText.text = ocrRecord.gradeName

        when (handlerType){
            HandlerType.SHOW, HandlerType.NONE -> {
                menuButton.setOnSingleClick(ContentFileVhMenuClick(this, ocrRecord, position))
            }
            else ->
            {

            }
        }



        if (handlerType == HandlerType.MANAGER)
            // Selection follows checkList.contains, so it depends on the record's equals.
            checkButton.isSelected = this.checkList.contains(ocrRecord)

        when (handlerType){
            HandlerType.SHOW,HandlerType.MANAGER,HandlerType.NONE ->{
                val alphaView = (binding as RecyclerPanelBinding3).divider
                alphaView.setVisibleOrGone(false)
                (binding as RecyclerPanelBinding3).overlay.isEnabled = true
            }
            // In COPY mode the divider is shown and the overlay is disabled, so the card ignores
            // taps.
            HandlerType.COPY -> {
                val alphaView = (binding as RecyclerPanelBinding3).divider
                alphaView.setVisibleOrGone(true)
                (binding as RecyclerPanelBinding3).overlay.isEnabled = false
            }
            else -> {
            }
        }

        (binding as RecyclerPanelBinding3).subtitleText.text = ocrRecord.ocrType.des

        // Once the strip is built, the inner list's tag holds its CoverStackVh, so a reused card
        // keeps its layout manager and adapter instead of creating new ones on every bind.
        val tag = (binding as RecyclerPanelBinding3).recyclerList.tag
        var adapter: CoverStackVh
        // On the first bind of this view, a horizontal layout manager is built, a new CoverStackVh
        // is wrapped in ImagePreviewAdapter, and it is stored in the tag for later binds.
        if (tag == null) {
            adapter = CoverStackVh()
            (binding as RecyclerPanelBinding3).recyclerList.layoutManager = LinearLayoutManager(
                (binding as RecyclerPanelBinding3).recyclerList.context, LinearLayoutManager.HORIZONTAL,
                false
            )
            (binding as RecyclerPanelBinding3).recyclerList.adapter = ImagePreviewAdapter(
                adapter
            )
            (binding as RecyclerPanelBinding3).recyclerList.tag = adapter
        } else {
            // In this method the tag is only set to a CoverStackVh, so the cast holds for views
            // built here.
            adapter = tag as CoverStackVh
        }
        (binding as RecyclerPanelBinding3).recyclerList.itemAnimator = null

        (binding as RecyclerPanelBinding3).clickArea.setOnClickListener(CardClickListener(this, ocrRecord, position, index))

        // Images of the record, or its cover when there are none; the preview shows at most five
        var imageList: List<Any?> = emptyList()
        // Document-type records skip their results, so their list stays empty and falls back to
        // the cover below.
        if (!OcrResources.isDocumentOcrType(ocrRecord.ocrType)) {
            val itemList = ocrRecord.ocrResult
            imageList = itemList.map { it.displayImage }
        }

        if (imageList.isEmpty()) {
            imageList = arrayListOf(OcrResources.getOcrIconOrCover(ocrRecord))
        }

        // The count is taken before trimming. A record with 8 images keeps totalCount 8 while the
        // list is cut to 5, so the fifth cell reads "+3".
        val totalCount = imageList.size
        if (imageList.size > 5) {
            // subList returns a view of the first five entries, not a copy.
            imageList = imageList.subList(0, 5)
        }
        // totalCount must be set before setItems, because CoverStackVh reads it while binding each
        // cell to build the "+N" label.
        adapter.totalCount = totalCount

        adapter.setItems(imageList)
    }
}
