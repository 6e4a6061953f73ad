package com.zaltevio.recognize.ui.fragment

import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.utils.ImageUtil
import app.ocr.OcrViewModel
import com.zaltevio.frame.base.ToastType
import repository.OcrRecordApi
import repository.OcrResultApi

class NumberOcrViewModel(mLocalRepository: OcrRecordApi, mOcrRepository: OcrResultApi) :
    OcrViewModel(mLocalRepository, mOcrRepository) {


    /**
     * Shows no error toast here (ToastType.NONE), unlike save2Album, which keeps callSafely's default.
     */
    fun loadData(bean: RCOcrRecordBean) = launchInScope {
        /**
         * 初始化加载数据
         */
        callSafely(type = ToastType.NONE) {
            /**
             * 加载数据，这里的ID是记录的ID
             */
            openedRecord(bean.id)
        }

    }

    /**
     * 保存至相册
     * @param path String
     * @param block Function0<Unit>
     */
    fun save2Album(path: String, block: () -> Unit) = launchInScope {
        callSafely {
            ImageUtil.save2Gallery(arrayOf(path))
            // Runs only after save2Gallery returns normally; if it throws, the callback is
            // skipped.
            block()
        }
    }
}
