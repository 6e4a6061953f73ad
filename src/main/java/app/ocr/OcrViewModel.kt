/*
 * Drives OCR work for a screen. It starts a batch recognition task, loads records with their
 * results, saves edited results, and exposes progress, loading, record and result data as
 * LiveData. batchOcr launches one BatchOcrTask under a BatchErrorHandler and keeps its Job so that
 * cancelBatch can stop it. The handler and cancelBatch both write the shared progress value. Each
 * public mutable holder has a read-only LiveData view for observers.
 */
package app.ocr

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.settings.SettingsStore
import app.log.Logger
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.ui.viewmodel.BatchOcrTask
import com.zaltevio.recognize.ui.viewmodel.RecordViewModel
import com.zaltevio.recognize.ui.viewmodel.getRecordAsync
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import repository.OcrRecordApi
import repository.OcrResultApi

open class OcrViewModel(
    localRepository: OcrRecordApi,
    var ocrRepository: OcrResultApi
) : RecordViewModel(localRepository) {
    val stageProgress = MutableLiveData<Int>()
    val stageProgressLive: LiveData<Int> = stageProgress

    val progress = MutableLiveData<Int>()
    val progressLive: LiveData<Int> = progress

    val recordData = MutableLiveData<RCOcrRecordBean>()
    val recordDataLive: LiveData<RCOcrRecordBean> = recordData

    val resultData = MutableLiveData<RCOcrResultBean>()
    val resultDataLive: LiveData<RCOcrResultBean> = resultData


    val loading3 = MutableLiveData<Boolean>()
    val loadingLive: LiveData<Boolean> = loading3

    fun updateProgress(index: Int, listSize: Int) {
        // Maps the index onto a percentage up to 90, with a floor of 10. Index 3 of 12 gives 3 *
        // 90 / 12 = 22, and index 0 gives 0, which is raised to 10.
        val progressValue = (index * 90f / listSize).toInt().coerceAtLeast(10)
        progress.postValue(progressValue)
    }

    /**
     * Job of the latest batch; a new batchOcr call replaces this reference without cancelling the
     * earlier job.
     */
    private var batchJob: Job? = null
   fun batchOcr(ocrResultList: List<RCOcrResultBean>, record :RCOcrRecordBean? = null, is2Word : Boolean = false, isFromHistory: Boolean = false) {
        if (ocrResultList.isNotEmpty()) Logger.log(ocrResultList[0].ocrType.des)
        loading3.postValue(true)
        progress.postValue(10)
        // Copies the input so the task works on a list of its own.
        val list = ArrayList<RCOcrResultBean>().apply { addAll(ocrResultList) }

        // An empty list shows an error and returns, after loading true and progress 10 have
        // already been posted.
        if (list.isEmpty()) {
            showError("image is empty")
            return
        }
        // 任务中共享的记录引用
        val recordRef = Ref.ObjectRef<RCOcrRecordBean?>()
        recordRef.element = record
       // History batches run in GlobalScope and so outlive this view model; others end with
       // viewModelScope. The type, the object flag and component2 come from the first item, and
       // the flag before null is false only for a single Image2Word item.
       batchJob = launchInScope(
            BatchErrorHandler(CoroutineExceptionHandler.Key, this),
            if (isFromHistory) GlobalScope else viewModelScope,
            BatchOcrTask(
                this,
                list,
                list[0].isObjectRecognition,
                list[0].ocrType, recordRef,
                is2Word, list[0].component2(),
                SettingsStore.user.isVip,
                (!((list[0].ocrType == RCOcrType.Image2Word) && list.size == 1)),
                null
            )
        )
    }


    /** Loads the record [id] with its results (only those named in [idList] when it is given) into recordData. */
    fun getRecord(id: String, isLite: Boolean = false, idList: List<String>? = null) {
        launchInScope {
            recordData.value = getRecordAsync(id, isLite, idList)
        }
    }

    /** Saves the changes of [ocrResult], then runs [block]. */
    fun updateResult(ocrResult: RCOcrResultBean, block: () -> Unit) {
        launchInScope {
            localRepository.updateResults(ocrResult)
            block()
        }
    }

    fun cancelBatch() {
        // A null job or an already cancelled one is skipped. Otherwise progress is set to 100 and
        // loading is cleared right away, without waiting for the job to stop.
        if (batchJob?.isCancelled == false) {
            batchJob?.cancel(CancellationException())

            progress.postValue(100)
            loading3.postValue(false)
        }
    }


}
