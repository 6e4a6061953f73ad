package com.zaltevio.recognize.ui.fragment

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.zaltevio.frame.base.BaseViewModel
import com.zaltevio.frame.exception.AppException
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.ex.OcrException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class QuickTransformFragment {

    class QuickTransformViewModel : BaseViewModel() {
        private fun ocr(
            tempList: ArrayList<RCOcrResultBean>,
            ocrType: RCOcrType,
            uniqueName: String,
            result: RCOcrRecordBean,
            needDownload: Boolean
        ) {
            viewModelScope.launch {
                callSafely(false) {
                    mutableProgress.postValue(10)
                    val totalSize = tempList.size
                    var currentSize = 0
                    val maxOcrSize = 5
                    val list2 = mutableListOf<MutableList<RCOcrResultBean>>()
                    var list: MutableList<RCOcrResultBean>? = null
                    //每5个一组分批识别
                    tempList.forEachIndexed { index, ocrResultBean ->
                        if (index % maxOcrSize == 0) {
                            list = mutableListOf()
                            list2.add(list!!)
                        }
                        list?.add(ocrResultBean)
                    }
                    var launchedCount = 0
                    /**
                     * 开始OCR文档识别
                     * */
                    list2.forEach { listSource ->
                        val tasks = mutableListOf<Deferred<RCOcrResultBean>>()
                        listSource.forEach {
                            val item = async {
                                // Items that already have an OCR result are passed through without
                                // a repository call.
                                if (it.isHaveOcr()) {
                                    it
                                } else {
                                    ocrRepository.downloadOcrResult(it, needDownload, uniqueName)
                                }
                            }
                            launchedCount += 1
                            tasks.add(item)
                        }
                        // Every task in a group is awaited before the next group is launched, so
                        // at most 5 requests run at once.
                        tasks.forEach {
                            it.await()
                            // Progress runs from 10 to 90 over the awaited items and never drops
                            // below the starting 10. With 20 items, the first gives 90/20 = 4.5,
                            // truncated to 4 and raised to 10; the 20th gives 90. Only saving the
                            // record lifts it to 100.
                            mutableProgress.postValue(((++currentSize * 90f) / totalSize).toInt().coerceAtLeast(10))
                        }
                    }
                    /**
                     * 将OCR的结果信息保存到本地
                     * */
                    if (ocrType == RCOcrType.Image2Word) {
                        //仅图片转换为Word需要将OCR结果单独保存
                        if (!ocrRepository.saveResultList(tempList, uniqueName)) {
                            throw AppException(10008)
                        }
                    }
                    //文档类转换：首个结果缺少下载文件时报错
                    if ((ocrType == RCOcrType.Image2Word
                                || ocrType == RCOcrType.Image2Excel
                                || ocrType == RCOcrType.Pdf2PPT
                                || ocrType == RCOcrType.Pdf2Word
                                || ocrType == RCOcrType.Pdf2Excel
                                || ocrType == RCOcrType.Pdf2Txt
                                || ocrType == RCOcrType.Pdf2Html
                                || ocrType == RCOcrType.Word2Pdf
                                || ocrType == RCOcrType.Ppt2Pdf
                                || ocrType == RCOcrType.Excel2Pdf
                                ) && tempList.isNotEmpty() && TextUtils.isEmpty(tempList[0].downloadFile)
                    ) {
                        throw OcrException(20012)
                    }

                    localRepository.saveRecord(
                        result, true, true, *tempList.toTypedArray()
                    )
                    mutableProgress.postValue(100)
                }.map {
                    mutableRecord.postValue(result)
                    mutableProgress.postValue(100)
                }
            }
        }
    }
}
