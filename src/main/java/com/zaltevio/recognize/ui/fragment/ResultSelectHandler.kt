package com.zaltevio.recognize.ui.fragment

import com.zaltevio.recognize.model.bean.RCOcrResultBean

internal class ResultSelectHandler(private val owner: MultipleImageOcrFragment) :
    (RCOcrResultBean) -> Unit {
    override fun invoke(it: RCOcrResultBean) {
        // indexOf matches by equals; a bean absent from data gives -1.
        owner.getImageVm().notifyItemChangedWithPayload(
            owner.getImageVm().data.indexOf(it),
            "finish_scan"
        )
    }
}
