package com.zaltevio.recognize.ui.viewmodel

import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.utils.ImageUtil

suspend fun RecordViewModel.saveCorpFile2Album(ocrRecordBean: RCOcrRecordBean) {
    // Takes one display image per OCR result, in result order, passed as one array.
    val urls = ocrRecordBean.ocrResult.map {
        it.displayImage
    }.toTypedArray()
    ImageUtil.save2Gallery(urls)
    saveSuccess.postValue(true)
}
