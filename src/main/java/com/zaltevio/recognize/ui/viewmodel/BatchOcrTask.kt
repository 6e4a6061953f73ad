package com.zaltevio.recognize.ui.viewmodel

import app.ocr.OcrViewModel
import com.zaltevio.recognize.model.bean.RCLangType
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.local.LocalHelper
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The batch recognition that OcrViewModel.batchOcr launches: each picture goes through the server's
 * recognition in turn (progress 10..90), then the results are saved with their record (the one the
 * caller gave, else a new one named after the type) and the record is posted to recordData, which
 * opens the result screen. When showRecord is false (a single picture to Word) the one result is
 * posted to resultData instead. The recognition itself (object or text, the type's server task, the
 * language) follows each picture's own fields; isObjectRecognition, ocrType, langType and isVip are the
 * batch's as the caller read them. Each recognition runs on the IO dispatcher.
 */
class BatchOcrTask(
    private val viewModel: OcrViewModel,
    private val list: ArrayList<RCOcrResultBean>,
    private val isObjectRecognition: Boolean,
    private val ocrType: RCOcrType,
    private val recordRef: Ref.ObjectRef<RCOcrRecordBean?>,
    private val toWord: Boolean,
    private val langType: RCLangType,
    private val isVip: Boolean,
    private val showRecord: Boolean,
    completion: Continuation<Unit>?
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val isNew = recordRef.element == null
        val record = recordRef.element
            ?: RCOcrRecordBean(recordName = LocalHelper.makeTimestampName(ocrType.des), ocrType = ocrType, langtype = langType)
        recordRef.element = record
        val results = ArrayList<RCOcrResultBean>()
        list.forEachIndexed { index, bean ->
            viewModel.updateProgress(index, list.size)
            bean.recordId = record.id
            // Off the main thread: the picture is decoded (Glide's blocking load) and uploaded.
            val done = withContext(Dispatchers.IO) { viewModel.ocrRepository.recognize(bean, toWord) }
            done.recordId = record.id
            results.add(done)
        }
        if (isNew || record.cover.isNullOrEmpty()) {
            record.cover = results.first().originalFile
        }
        record.multigraph = (if (isNew) 0 else record.ocrResult.size) + results.size > 1
        viewModel.localRepository.saveRecord(record, !isNew, true, *results.toTypedArray())
        viewModel.progress.postValue(100)
        viewModel.loading3.postValue(false)
        if (showRecord) {
            viewModel.recordData.postValue(record)
        } else {
            viewModel.resultData.postValue(results.first())
        }
    }
}
