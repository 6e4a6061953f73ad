/*
 * Switches the page between select mode and normal mode. The title becomes a selection count
 * starting at "0" or the record's name. Back, manager and add swap with cancel, check and remove,
 * root alpha goes to 0.3 or back to 1, and the title arrow is removed or restored. Finally the
 * image view model receives the mode and resets its items.
 */
package com.zaltevio.recognize.ui.fragment

import com.zaltevio.recognize.R
import app.ui.binding.CropPageBinding3
import app.ext.setRightDrawable
import app.ext.setVisibleOrGone
internal class SelectModeHandler(
    private val binding: CropPageBinding3,
    private val owner: MultipleImageOcrFragment
) : (Boolean) -> Unit {
    override fun invoke(b: Boolean) {
        if (b) {
            binding.tvMiddle
                .setText(
                    String.format(
                        owner.getString(R.string.select_office),
                        "0"
                    )
                )
            binding.btnBack.setVisibleOrGone(false)
            binding.btnCancel.setVisibleOrGone(true)
            binding.btnCheck.setVisibleOrGone(true)
            binding.btnManager.setVisibleOrGone(false)
            binding.clBtnRemove.setVisibleOrGone(true)
            binding.clBtnAdd.setVisibleOrGone(false)
            binding.rootLayout.setAlpha(0.3f)
            binding.tvMiddle.setRightDrawable(-1)
        } else {
            // Leaving select mode needs recordBean non-null to restore the title.
            binding.tvMiddle.text = owner.recordBean!!.recordName
            binding.btnBack.setVisibleOrGone(true)
            binding.btnCancel.setVisibleOrGone(false)
            binding.btnCheck.setVisibleOrGone(false)
            binding.btnManager.setVisibleOrGone(true)
            binding.clBtnRemove.setVisibleOrGone(false)
            binding.clBtnAdd.setVisibleOrGone(true)
            binding.rootLayout.setAlpha(1f)
            binding.tvMiddle.setRightDrawable(R.mipmap.xm_ic_arrow)
        }
        // The flag is stored before resetItems, which is given the opposite of the mode.
        owner.getImageVm().isSelectMode = b
        owner.getImageVm().resetItems(!b)
    }
}
