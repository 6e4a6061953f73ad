/*
 * Fills a record card from an RCOcrRecordBean: the cover image, child count, creation time, name,
 * unread badge, grade and subject tags, and type description. The holder's fixed handlerType
 * decides which controls appear and whether the card is active. MANAGER swaps the menu button for
 * a check button whose state mirrors checkList. COPY dims the card and disables its action view,
 * and SHOW or NONE attach the menu click.
 */
package app.ui.holder

import androidx.databinding.ViewDataBinding
import android.text.TextUtils
import android.view.ViewGroup
import app.common3.ImageLoader
import app.common3.OcrResources
import app.ext.setOnSingleClick
import app.ext.setVisibleOrGone
import app.ext.setVisibleOrInvisible
import app.ui.binding.CardItemBinding2
import app.ui.hilt.OcrRecordActionListener
import com.fenvalix.adapter.vh.BaseDbViewHolder
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.local.LocalHelper
import com.zaltevio.recognize.ui.vm.FileVhMenuClick
import com.zaltevio.recognize.ui.vm.HandlerType

class FileRecordVh(
    group: ViewGroup,
    var listener: OcrRecordActionListener?,
    private val handlerType: HandlerType,
    private val checkList: ArrayList<RCOcrRecordBean>,
) :
    BaseDbViewHolder<Any?, ViewDataBinding>(
        R.layout.card_item_layout2,
        group
    ) {
    override fun onBindItem(data: Any?, position: Int, viewType: Int) {
        val bean = data as RCOcrRecordBean
        val ocrIconOrCover = OcrResources.getOcrIconOrCover(bean)
        val binding = mDataBinding as CardItemBinding2
        val mCoverImageView = binding.ivImage
        ImageLoader.load(
            mCoverImageView, ocrIconOrCover,
            R.mipmap.image_loader_placeholder
        )
        // Document types count files and others count images; for example, childSize 3 reads 3个文件
        // or 3张图.
        if (OcrResources.isDocumentOcrType(bean.ocrType)) {
            binding.textOne.text = "${bean.childSize}个文件"
        } else {
            binding.textOne.text = "${bean.childSize}张图"
        }
        binding.textSix.text = LocalHelper.formatDateTime(bean.createTime)
        binding.textFour.text = bean.recordName
        binding.tvNew.setVisibleOrGone(!bean.isRead)
        binding.btnMenu.setVisibleOrGone(handlerType != HandlerType.MANAGER)
        binding.btnCheck.setVisibleOrGone(handlerType == HandlerType.MANAGER)

        // Invisible rather than gone keeps the tag's space when its name is null or empty.
        binding.tvGrade.setVisibleOrInvisible(!TextUtils.isEmpty(bean.gradeName))
        binding.tvSubject.setVisibleOrInvisible(!TextUtils.isEmpty(bean.subjectName))
        binding.tvGrade.text = bean.gradeName
        binding.tvSubject.text = bean.subjectName

        if (handlerType == HandlerType.SHOW || handlerType == HandlerType.NONE) {
            binding.btnMenu.setOnSingleClick(FileVhMenuClick(this@FileRecordVh, bean, viewType))
        }

        if (handlerType == HandlerType.MANAGER) {
            // contains compares with equals, so the check state depends on how RCOcrRecordBean
            // compares. It is rewritten on each bind in this mode, so a recycled card does not
            // keep another record's check.
            binding.btnCheck.isSelected = checkList.contains(bean)
        }

        when (handlerType) {
            HandlerType.SHOW,
            HandlerType.MANAGER,
            HandlerType.NONE,
            -> {
                binding.viewAlpha.setVisibleOrGone(false)
                binding.actionView.isEnabled = true
            }

            HandlerType.COPY -> {
                binding.viewAlpha.setVisibleOrGone(true)
                binding.actionView.isEnabled = false
            }
        }
        binding.textTwo.setText(bean.ocrType.des)
    }
}
