/*
 * Routes a tapped grid item in a fixed order of checks. Taps are ignored while a batch runs, and
 * in select mode they toggle the item's selection. The "add" placeholder opens image adding. Any
 * other item first saves the record, and the preview opens only from the save callback at the
 * tapped position.
 */
package com.zaltevio.recognize.ui.fragment

import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.router.RouterUtils

internal class ItemClickHandler(private val owner: MultipleImageOcrFragment) :
    (RCOcrResultBean, Int, Int) -> Unit {
    override fun invoke(data: RCOcrResultBean, dataPosition: Int, adapterPosition: Int) {
        if (owner.getViewModule().batchRunning.getValue() == true) {
            return
        }
        if (owner.selectMode.getValue() == true) {
            owner.getImageVm().toggleSelect(data)
            return
        }
        if ("add" == data.id) {
            val activity = owner.baseActivity
            RouterUtils.toAddImage(activity, owner.recordBean!!.ocrType)
            return
        }
        // A tap counts only if more than 600 ms have passed since the last accepted tap; e.g.
        // lastTime 1000 and now 1500 is skipped, while now 1601 goes through.
        val nowTime = System.currentTimeMillis()
        // 防快速连点
        if (nowTime - owner.lastTime > 600) {
            owner.lastTime = System.currentTimeMillis()
            owner.getViewModule().saveRecord(
                owner.recordBean!!,
                owner.getImageVm().recordsWithoutAdd,
                OpenPreviewAction(owner, dataPosition)
            )
        }
    }

}
