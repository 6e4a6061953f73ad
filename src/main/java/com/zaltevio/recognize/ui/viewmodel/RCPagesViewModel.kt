package com.zaltevio.recognize.ui.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zaltevio.frame.exception.AppException
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import repository.OcrRecordApi
import repository.OcrResultApi

class RCPagesViewModel(mLocalRepository: OcrRecordApi, var mOcrRepository: OcrResultApi) :
    A4ViewModel(mLocalRepository) {

    val recordLiveData = MutableLiveData<RCOcrRecordBean>()

    val progressLiveData= MutableLiveData<Int>()

    val loadingLiveData= MutableLiveData<Boolean>()

    var scanJob: Job? =null

    fun cancelScan(){
        scanJob?.cancel("")
        loadingLiveData.value=false
    }


    fun scanOcr(bean: RCOcrRecordBean){
        loadingLiveData.value=true
        progressLiveData.value=1
        var handler = ErrorHandler(this)
        scanJob=launchInScope(handler) {
            val createResult = callSafely {
                // Falls back to the given bean when createA4 returns null.
                val tempBean = createA4(bean.ocrResult, bean)?:bean
                val time = System.currentTimeMillis()
                val resultList = tempBean.ocrResult
                val mode = tempBean.ocrType
                var front: RCOcrResultBean? = null
                var leftBack: RCOcrResultBean? = null
                if (mode == RCOcrType.PapersIdForeground || mode == RCOcrType.PapersIdBackground) {
                    // With three or more results, index 0 is skipped and indices 1 and 2 are used;
                    // with exactly two, indices 0 and 1 are used.
                    if (resultList.size > 2) {
                        front = resultList[1]
                        leftBack = resultList[2]
                    } else  if (resultList.size == 2) {
                        front = resultList[0]
                        leftBack = resultList[1]
                    }
                } else {
                    // With one result, index 0 is used; with more, index 1 is used; an empty list
                    // leaves both null and the map empty.
                    if (resultList.size > 1) {
                        front = resultList[1]
                    } else if (resultList.size == 1) {
                        front = resultList[0]
                    }
                }
                progressLiveData.postValue(30)
                front?.let { mOcrRepository.recognize(it, false) }
                progressLiveData.postValue(70)
                leftBack?.let { mOcrRepository.recognize(it, false) }
                progressLiveData.postValue(90)
                val photoA4Content = front?.txtContentLine
                val photoA4MaskContent = leftBack?.txtContentLine
                val maps = LinkedHashMap<String, String>()
                photoA4Content?.split("\r\n")?.forEach {
                    if (it.contains(":")) {
                        // Lines without a colon are skipped; for "a:b:c" the key is "a" and the
                        // value "b", and the rest is dropped.
                        val split = it.split(":")
                        if (split.size >= 2) {
                            maps[split[0]] = split[1]
                        }
                    }
                }
                // Parsed after the front text, so a repeated key takes the back value but keeps
                // its first position in the map.
                photoA4MaskContent?.split("\r\n")?.forEach {
                    if (it.contains(":")) {
                        val split = it.split(":")
                        if (split.size >= 2) {
                            maps[split[0]] = split[1]
                        }
                    }
                }
                tempBean.a4Image.info = maps
                tempBean.a4Image.ocr = true
                localRepository.updateRecord(tempBean, true, true, *resultList.toTypedArray())
                val tempCost = System.currentTimeMillis() - time
                // Keeps the scan on screen for at least 2000 ms so the progress animation can
                // finish; if the work took 600 ms, it waits 1400 ms more.
                val cost = 2000 - tempCost
                if (cost > 0) {
                    //如果耗时小于2000，sleep进度动画
                    delay(cost)
                }
                loadingLiveData.value=false
                recordLiveData.value=tempBean
                progressLiveData.postValue(100)
            }
            // A failure caught by callSafely hides loading and posts -1 as the error progress.
            if (createResult.exception != null) {
                loadingLiveData.value=false
                progressLiveData.postValue(-1)
            }
        }
    }

    /**
     * 获取record，没有A4图片时先生成
     */
    fun getRecordByIdAndFixPreVersion(id:String, block:(RCOcrRecordBean)->Unit){
        viewModelScope.launch {
            callSafely(true){
                val record = localRepository.getRecord(id)
                // A record that already has an A4 image path is returned without calling createA4.
                if(!TextUtils.isEmpty(record.a4Image.imagePath)){
                    block.invoke(record)
                    return@callSafely
                }
                val tempRecord= createA4(record.ocrResult, record)?:record
                block.invoke(tempRecord)
            }
        }
    }

    //协程异常处理器
    class ErrorHandler(private val model: RCPagesViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        /**
         * Exceptions that reach the scope end the scan the same way: error shown, loading hidden,
         * progress -1.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            println("Caught $exception")
            model.showError(AppException(exception).message)
            model.loadingLiveData.value=false
            model.progressLiveData.postValue(-1)
        }
    }

}
