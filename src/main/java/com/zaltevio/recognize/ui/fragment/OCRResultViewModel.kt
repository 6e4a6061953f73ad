/*
 * Holds the state behind a screen that shows one recognition record and lets the user correct its
 * text, share it, or save its images. Each action starts a coroutine in the ViewModel scope and
 * wraps its repository or utility call in callSafely. Correction, share, message and loading
 * results go out through read-only LiveData views of private or public mutable fields.
 * Callback-style actions (shareOrigin, upDateSQL) instead return their result through the block
 * the caller passes.
 */
package com.zaltevio.recognize.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zaltevio.frame.base.ToastType
import com.zaltevio.frame.exception.AppException
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCCorrectionResponse
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCShareBean
import com.zaltevio.recognize.model.bean.RCShareType
import com.zaltevio.recognize.ext.ioExecute
import com.zaltevio.recognize.utils.FileUtils
import com.zaltevio.recognize.utils.ImageUtil
import com.zaltevio.recognize.utils.ZipUtils
import repository.OcrRecordApi
import repository.OcrResultApi
import app.ocr.OcrViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.settings.SettingsStore
import pdf.util.PdfUtils
import app.util.FontUtils as AppContext

class OCRResultViewModel(mLocalRepository: OcrRecordApi, mOcrRepository: OcrResultApi) :
    OcrViewModel(mLocalRepository, mOcrRepository) {
    /** Raised while a correction is being shown (CorrectionCallback). */
    val loading6 = MutableLiveData<Boolean>()
    /**
     * The same object as loading6, exposed under the read-only LiveData type.
     */
    val loadingLiveData = loading6 as LiveData<Boolean>

    private val _message = MutableLiveData<String>()
    val messageLiveData = _message as LiveData<String>

    private val _shareResult = MutableLiveData<RCShareBean>()
    val shareResultLiveData = _shareResult as LiveData<RCShareBean>

    private val _correctionResult = MutableLiveData<RCCorrectionResponse>()
    val correctionResultLiveData = _correctionResult as LiveData<RCCorrectionResponse>

    /** A share result is being handled: the loading its request showed is taken down. */
    fun resetShare() {
        hideLoading()
    }

    /**
     * Waits 200 ms, then posts an empty string to messageLiveData.
     */
    fun initPic() {
        viewModelScope.launch {
            delay(200)
            _message.value = ""
        }
    }

    fun errorCorrection(ocrResultBean: RCOcrResultBean) {
        // An already-corrected result skips the repository: observers get a response with an empty
        // string and an empty list.
        if (ocrResultBean.isCorrected()) {
            _correctionResult.value = RCCorrectionResponse("", arrayListOf())
            return
        }

        // Failures reaching this handler are printed and then shown through showError, wrapped in
        // an AppException.
        launchInScope(CoroutineExceptionHandler { coroutineContext, throwable ->
            println("Caught $throwable")
            showError(AppException(throwable).message)
        }) {
            callSafely(true) {
                ocrRepository.correctResult(ocrResultBean)
            }.map {
                // On a successful correction, modifiedTag is cleared only when the
                // remember-password setting is off.
                if (!SettingsStore.isRememberPassword()) {
                    SettingsStore.modifiedTag = false
                }
                _correctionResult.value = it
            }
        }
    }

    fun shareToPath(name: String, type: RCShareType, content: String?, fileType: String) {
        viewModelScope.launch {
            callSafely(true) {
                // When content is null, nothing is posted to shareResultLiveData and no share bean
                // reaches observers.
                content?.let {
                    _shareResult.value = localRepository.shareToPath(name, type, content, fileType)
                }
            }
        }
    }

    fun saveOrigin2Album(record: RCOcrRecordBean?) {
        viewModelScope.launch {
            callSafely(true, ToastType.NONE) {
                // A null record saves nothing and shows no toast; otherwise the displayImage of
                // every OCR result goes to the gallery.
                record?.let { rb ->
                    ioExecute { ImageUtil.save2Gallery(rb.ocrResult.map { it.displayImage }.toTypedArray()) }
                    PdfUtils.showToast("原图已保存到相册")
                }
            }
        }
    }

    fun saveOriginTicket(record: RCOcrRecordBean?) {
        viewModelScope.launch {
            callSafely(true, ToastType.NONE) {
                // Only the record's a4Image path is saved here, unlike saveOrigin2Album, which
                // saves each result's display image.
                record?.let { rb ->
                    ioExecute { ImageUtil.save2Gallery(arrayOf(rb.a4Image.imagePath)) }
                    PdfUtils.showToastText(AppContext.appContext.getString(R.string.origin_saved_gallery))
                }
            }
        }
    }

    fun shareOrigin(record: RCOcrRecordBean?, block: (String)->Unit) {
        viewModelScope.launch {
            callSafely(true, ToastType.NONE) {
                record?.let { rb ->
                    val list = rb.ocrResult.map { it.displayImage }.toMutableList()
                    /**
                     * A single image is handed over as is, while two or more go to the zip branch.
                     * An empty list also reaches that branch.
                     */
                    if(list.size == 1){
                        block(list[0])
                    }else{
                        // Several images are packed into one zip file before sharing
                        val path = FileUtils.getCacheDirectory().absolutePath + "/" + rb.recordName + "_原图.zip"
                        var success = false
                        ioExecute {
                            success = ZipUtils.zipFiles(list, path)
                        }
                        // If zipFiles did not report success, block is never called and nothing is
                        // shared.
                        if (success) {
                            block(path)
                        }
                    }
                }
            }
        }
    }

    fun shareToPic(
        bean: RCOcrRecordBean, type: RCShareType
    ) {
        viewModelScope.launch {
            callSafely(true) {
                val path = FileUtils.createTempFileName(".jpg")
                val success = localRepository.saveToPic(bean, path)
                // The share bean carries saveToPic's result, so observers can tell a failed render
                // from a good one.
                _shareResult.value = RCShareBean(type, success)
            }
        }
    }

    fun upDateSQL(bean: RCOcrRecordBean, block: () -> Unit) {
        viewModelScope.launch {
            callSafely {
                // The record's OCR results are spread as varargs. The block runs only after
                // updateRecord, inside the same callSafely call.
                localRepository.updateRecord(bean, false, false, *bean.ocrResult.toTypedArray())
                block()
            }
        }
    }
}
