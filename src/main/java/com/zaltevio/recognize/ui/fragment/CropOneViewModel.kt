/*
 * Runs the work that follows cropping one image (text or object recognition, image counting, area
 * measuring, photo enhancement and PDF export) in coroutines started by launchInScope, and saves
 * the outcome as a stored record. Each public entry point launches a private task or an inline
 * block. Each block wraps its repository calls in callSafely and clears the loading flag both on
 * success and in its onError branch. Saved records are published on recordResult, while a
 * PhotoZoomPro result is published on ocrResult and not saved. ocrJob holds the job of the latest
 * saveResult, ocr or oldPhotoRepair launch.
 */
package com.zaltevio.recognize.ui.fragment

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common3.EventTracker
import com.bravotra.scancounter.bean.ModelBean
import com.zaltevio.frame.base.BaseViewModel
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.CountStyle
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.local.LocalHelper
import com.zaltevio.recognize.model.local.LocalPicToPDF
import com.zaltevio.recognize.utils.FileUtils
import java.io.File
import kotlinx.coroutines.Job
import repository.OcrRecordApi
import repository.OcrResultApi

class CropOneViewModel(
    private val mLocalRepository: OcrRecordApi,
    mOcrRepository: OcrResultApi
) : BaseViewModel() {

    private val ocrRepository = mOcrRepository

    private val mutableRecordResult = MutableLiveData<RCOcrRecordBean>()
    val recordResult: LiveData<RCOcrRecordBean> = mutableRecordResult

    private val mutableOcrResult = MutableLiveData<RCOcrResultBean>()
    val ocrResult: LiveData<RCOcrResultBean> = mutableOcrResult

    /**
     * Set true before work starts and set back to false on each finishing path of the
     * loading-aware tasks: success, early return and onError. saveResult and saveResultTask never
     * change it.
     */
    val mutableLoading = MutableLiveData<Boolean>()
    val loading4: LiveData<Boolean> = mutableLoading

    /**
     * Overwritten by saveResult, ocr and oldPhotoRepair only, so it refers to the most recent of
     * those launches; the other entry points leave it unchanged.
     */
    var ocrJob: Job? = null

    fun saveResult(ocrResultBean: RCOcrResultBean, isCreateRecord: Boolean) {
        ocrJob = launchInScope { saveResultTask(ocrResultBean, isCreateRecord) }
    }


    /**
     * The callback runs inside the coroutine after the record's PDF path has been saved, and
     * before loading is cleared.
     */
    fun saveBitmap2Pdf(ocrResultBean: RCOcrResultBean, block: (RCOcrRecordBean) -> Unit) {
        mutableLoading.value = true
        launchInScope { saveBitmap2PdfTask(ocrResultBean, block) }
    }

    fun countImage(ocrResultBean: RCOcrResultBean, modelBean: ModelBean?, recordBean: RCOcrRecordBean?) {
        mutableLoading.value = true
        launchInScope {
            callSafely {
                val recordName = LocalHelper.makeTimestampName(ocrResultBean.ocrType.des)
                // An existing record keeps its other fields and gets a fresh timestamp name and
                // createTime; otherwise a new record is built with one child and the result's
                // display image as cover.
                val localBean =
                    if (recordBean != null) recordBean.copy(
                        recordName = recordName,
                        createTime = System.currentTimeMillis()
                    ) else RCOcrRecordBean(
                        recordName,
                        ocrResultBean.ocrType,
                        cover = ocrResultBean.displayImage,
                        childSize = 1
                    )
                // With no model, the result is saved without any count data.
                if (modelBean != null) {
                    // The returned pair gives the count list as first and nullable text as second;
                    // a null text is stored as an empty string.
                    val resultMap = mLocalRepository.countImages(recordName, ocrResultBean, modelBean)
                    ocrResultBean.showType = modelBean.showType
                    ocrResultBean.countStyle = CountStyle(showType = modelBean.showType, defaultShowType = modelBean.showType)
                    ocrResultBean.scanCountList = resultMap.first
                    ocrResultBean.textContent = resultMap.second.orEmpty()
                }
                localBean.ocrResult = arrayListOf(ocrResultBean)
                // The single result is spread into the vararg so it is saved as the record's only
                // child.
                mLocalRepository.saveRecord(localBean, needReplace = true, needDownloadImage = true, *arrayListOf(ocrResultBean).toTypedArray())
                mutableRecordResult.value = localBean
                mutableLoading.value = false
            }.onError {
                mutableLoading.value = false
            }
        }
    }

    fun measureArea(ocrResultBean: RCOcrResultBean) {
        mutableLoading.value = true
        launchInScope {
            measureAreaTask(ocrResultBean)
        }
    }

    private suspend fun measureAreaTask(ocrResultBean: RCOcrResultBean) {
        callSafely {
            val recordName = LocalHelper.makeTimestampName(ocrResultBean.ocrType.des)
            val ocrRecord = RCOcrRecordBean(
                recordName,
                ocrResultBean.ocrType,
                cover = ocrResultBean.displayImage,
                childSize = 1
            )
            // The text stored for an area measurement is the currently selected content.
            ocrResultBean.textContent = ocrResultBean.selectContent
            // Moves the image in the compress directory, named by AreaMeasure's ocr value, to a
            // name matching the record, and points downloadFile at the new path.
            val file1 = File(FileUtils.getCompressDir(), RCOcrType.AreaMeasure.ocr)
            val file2 = File(FileUtils.getCompressDir(), "$recordName.jpg")
            file1.renameTo(file2)
            ocrResultBean.downloadFile = file2.absolutePath
            ocrRecord.ocrResult = arrayListOf(ocrResultBean)
            mLocalRepository.saveRecord(
                ocrRecord,
                needReplace = true,
                needDownloadImage = true,
                *arrayListOf(ocrResultBean).toTypedArray()
            )
            mutableRecordResult.value = ocrRecord
            mutableLoading.value = false
        }.onError {
            mutableLoading.value = false
        }
    }

    fun ocr(ocrResultBean: RCOcrResultBean, recordBean: RCOcrRecordBean?) {
        mutableLoading.value = true
        ocrJob = launchInScope {
            ocrTask(ocrResultBean, recordBean)
        }
    }

    fun oldPhotoRepair(ocrResultBean: RCOcrResultBean) {
        ocrJob = launchInScope { oldPhotoRepairTask(ocrResultBean) }
    }

    private suspend fun oldPhotoRepairTask(ocrResultBean: RCOcrResultBean) {
        callSafely {
            // Unlike the other loading tasks, this one raises the flag inside the coroutine and
            // not in the public entry point.
            mutableLoading.value = true
            // Types other than these four call no repository method, but they still reach the
            // saving branch below.
            when (ocrResultBean.ocrType) {
                RCOcrType.PhotoZoomPro -> {
                    ocrRepository.zoomPhoto(ocrResultBean)
                }
                RCOcrType.OldPhotoRepair -> {
                    ocrRepository.repairOldPhoto(ocrResultBean)
                }
                RCOcrType.PaintBlackAndWhitePhoto -> {
                    ocrRepository.paintBlackAndWhite(ocrResultBean)
                }
                RCOcrType.FuzzyFaceRepair -> {
                    ocrRepository.repairFuzzyFace(ocrResultBean)
                }
                else -> {

                }
            }
            // A zoomed photo is only handed back through ocrResult. Every other type becomes a new
            // one-child record.
            if (ocrResultBean.ocrType == RCOcrType.PhotoZoomPro) {
                mutableOcrResult.value = ocrResultBean
            } else {
                val recordName = LocalHelper.makeTimestampName(ocrResultBean.ocrType.des)
                val ocrRecord = RCOcrRecordBean(
                    recordName,
                    ocrResultBean.ocrType,
                    cover = ocrResultBean.displayImage,
                    childSize = 1
                )
                val arrayOf = arrayListOf(ocrResultBean).toTypedArray()
                mLocalRepository.saveRecord(ocrRecord, true, true, *arrayOf)
                mutableRecordResult.value = ocrRecord
            }
            mutableLoading.value = false
        }.onError {
            mutableLoading.value = false
        }
    }

    private suspend fun ocrTask(ocrResultBean: RCOcrResultBean, recordBean: RCOcrRecordBean?) {
        callSafely {
            // Inside with, unqualified names refer to the bean returned by recognize, not to the
            // input. A null return makes !! throw inside callSafely, so the onError branch runs.
            with(ocrRepository.recognize(ocrResultBean)!!) {
                val ocrType = ocrType
                val langType = langType
                // Object recognition fails when its result list is empty. Text recognition fails
                // on empty text unless the picture is a long one. Either failure ends tracking as
                // failed, sets an error message, clears loading and leaves only the callSafely
                // block.
                if (isObjectRecognition){
                    if (objectRecognitionResult .isEmpty()){
                        EventTracker.instance.endTask(ocrResultBean.ocrType.des, false)
                        setErrorCode(R.string.ocr_failed_text)
                        mutableLoading.value = false
                        return@callSafely
                    }
                }else{
                    if (TextUtils.isEmpty(txtContentLine) && !ocrResultBean.isLongPicture) {
                        EventTracker.instance.endTask(ocrResultBean.ocrType.des, false)
                        setErrorCode(R.string.photo_edit_ocr_error_tips)
                        mutableLoading.value = false
                        return@callSafely
                    }
                }
                EventTracker.instance.trackOcrSuccess(ocrResultBean.ocrType.des)
                // The name and type come from the returned bean, while success tracking above uses
                // the input bean's type.
                val recordName = LocalHelper.makeTimestampName(ocrType.des)
                val localBean =
                    if (recordBean != null) recordBean.copy(recordName = recordName, langtype = langType, createTime = System.currentTimeMillis()) else RCOcrRecordBean(recordName, ocrType, langtype = langType)
                // The recognized bean itself (this) is stored as the record's child.
                mLocalRepository.saveRecord(localBean, needReplace = true, needDownloadImage = true, this)
                mutableRecordResult.value = localBean
                mutableLoading.value = false
            }
        }.onError {
            mutableLoading.value = false
        }
    }

    private suspend fun saveResultTask(ocrResultBean: RCOcrResultBean, isCreateRecord: Boolean) {
        callSafely {
            // The found or created record is published through map.
            mLocalRepository.findOrCreateRecord(ocrResultBean, isCreateRecord)
        }.map {
            mutableRecordResult.value = it
        }
    }

    private suspend fun saveBitmap2PdfTask(ocrResultBean: RCOcrResultBean, block: (RCOcrRecordBean) -> Unit) {
        callSafely {
            // Creation is always requested here, so a record exists before the PDF is built.
            val record = mLocalRepository.findOrCreateRecord(ocrResultBean, true)
            val pdfConfig = record.pdfConfig
            // Builds one PDF from all of the record's results. The returned path is stored in its
            // pdfConfig and saved with updateRecord.
            val pdfPath = LocalPicToPDF.images2Pdf(record.ocrResult, pdfConfig, record.recordName)
            pdfConfig.pdfPath = pdfPath
            record.pdfConfig = pdfConfig
            mLocalRepository.updateRecord(record)
            block(record)
            mutableLoading.value = false
        }.onError {
            mutableLoading.value = false
        }
    }
}
