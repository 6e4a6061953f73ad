package com.zaltevio.recognize.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.hilt.PdfOcrExceptionHandler
import com.zaltevio.frame.base.BaseViewModel
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.ex.OcrException
import com.zaltevio.recognize.model.local.LocalHelper
import com.zaltevio.recognize.model.repository.impl.PDFExt
import com.zaltevio.recognize.utils.FileUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import repository.OcrRecordApi
import repository.OcrResultApi
import java.io.File

/**
 * PDF text recognition (PDF识别, and the proofreading/re-typesetting types that share the page): the
 * PDF's pages are rendered to images, each page is recognized, and one record holding every page is
 * saved. progress2 runs 0..100 (-1 on failure, set by PdfOcrExceptionHandler).
 */
class PdfOcrViewModel(
    private val mLocalRepository: OcrRecordApi,
    private val mOcrRepository: OcrResultApi,
) : BaseViewModel() {

    companion object {
        /** The tools whose picked PDF is recognized page by page on the PDF recognition screen (/app/PDF_OCR, this model's). */
        @JvmField
        val pdfOcrTypes = arrayListOf(RCOcrType.PdfJc, RCOcrType.PdfOcr, RCOcrType.PdfPb)
    }

    /** The running job; the fragment's cancel dialog cancels it. */
    var job: Job? = null

    val progress2 = MutableLiveData<Int>()

    private val mutableRecordResult = MutableLiveData<RCOcrRecordBean>()

    val recordResult: LiveData<RCOcrRecordBean> = mutableRecordResult

    fun splitAndOcr(path: String, ocrType: RCOcrType, password: String?) {
        job = launchInScope(PdfOcrExceptionHandler(CoroutineExceptionHandler, this)) {
            progress2.postValue(0)
            val name = LocalHelper.makeTimestampName(ocrType.des)
            val record = RCOcrRecordBean(recordName = name, ocrType = ocrType)
            // 拆分 PDF 为图片: rendering takes the progress to 30.
            val images = ArrayList<String>()
            withContext(Dispatchers.IO) {
                PDFExt.instance.pdf2Image(
                    path,
                    password,
                    FileUtils.instance.getDownloadDir().absolutePath + File.separator + name,
                    images,
                    { progress2.postValue(it * 30 / 100) },
                    ocrType
                )
            }
            // 逐页识别: 30..90
            val pageResults = ArrayList<RCOcrResultBean>()
            images.forEachIndexed { index, image ->
                // each page image recognised as a photo of the type (quickocr), in page order
                pageResults.add(mOcrRepository.recognize(RCOcrResultBean(ocrType = ocrType, recordId = record.id, originalFile = image, sortIndex = index)))
                progress2.postValue(30 + (index + 1) * 60 / images.size)
            }
            if (pageResults.isEmpty()) {
                throw OcrException(20013)
            }
            record.cover = images.firstOrNull()
            record.multigraph = pageResults.size > 1
            mLocalRepository.saveRecord(record, results = *pageResults.toTypedArray())
            progress2.postValue(100)
            mutableRecordResult.postValue(record)
        }
    }
}
