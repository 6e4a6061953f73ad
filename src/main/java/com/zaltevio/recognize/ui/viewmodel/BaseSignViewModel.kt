/*
 * Loads, adds and removes stored signature images and saves OCR records through the repository,
 * each call on its own coroutine in viewModelScope. getSigns is the only method that sets the
 * signs LiveData, so changes made by deleteSign or insertSign show up there only after getSigns
 * runs again. insertSign turns a GraffitiView into a PNG file and stores its path together with
 * the bitmap size. The optional block callbacks run after the repository call, on the same
 * coroutine.
 */
package com.zaltevio.recognize.ui.viewmodel

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zaltevio.frame.base.BaseViewModel
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCSign
import com.zaltevio.recognize.ui.view.graffiti.GraffitiView
import com.zaltevio.recognize.utils.FileUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import repository.OcrRecordApi
import java.io.File
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

open class BaseSignViewModel(private val mLocalRepository: OcrRecordApi) : BaseViewModel() {

    /**
     * 使用如下方式，使[mutableSigns]与[signs]分家，
     * 保证其他地方不可对[mutableSigns]进行设置，
     * 可避免意外发生
     */
    private val mutableSigns: MutableLiveData<List<RCSign>> = MutableLiveData()
    var signs: LiveData<List<RCSign>> = mutableSigns

    fun getSigns() {
        // 处理异常
        viewModelScope.launch(ErrorHandler()) {
            callSafely {
                mLocalRepository.getSigns()
            }.map { _list ->
                // 只保留文件仍然存在且非空的签名
                val list = mutableListOf<RCSign>()
                // A null list from the repository is treated as empty, so observers then receive
                // an empty list instead of no update.
                for (sign in _list ?: emptyList()) {
                    val isNonEmptyFile = FileUtils.isNonEmptyFile(File(sign.path))
                    if (isNonEmptyFile)
                        list.add(sign)
                }
                mutableSigns.value = list
                list
            }
        }
    }

    fun deleteSign(sign: RCSign) {
        viewModelScope.launch {
            callSafely {
                mLocalRepository.deleteSign(sign)
            }
        }
    }

    fun insertSign(view: GraffitiView, block: (() -> Unit)?) {
        viewModelScope.launch {
            callSafely {
                // The view must already be measured, because createBitmap throws for a zero width
                // or height.
                val b = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                val c = Canvas(b)
                view.layout(view.left, view.top, view.right, view.bottom)
                view.draw(c)
                val width = b.width
                val height = b.height
                // 保存
                val s = FileUtils.saveBitmap(b, format = Bitmap.CompressFormat.PNG)
                // Only a saved, non-empty file gets a database row, so a failed save leaves no
                // sign pointing at a missing file.
                if (s != null && FileUtils.isNonEmptyFile(File(s))) {
                    mLocalRepository.insertSign(RCSign(path = s, width = width, height = height))
                }
            }
            // Runs once callSafely returns, whether or not a sign was inserted.
            block?.invoke()
        }
    }

    fun saveRecord(ocrResultList: List<RCOcrResultBean>, record: RCOcrRecordBean, block: (() -> Unit)?) {
        viewModelScope.launch {
            callSafely {
                ocrResultList.forEach {
                    // Each result's signs are sorted ascending by elf before saving, so elf values
                    // 3, 1, 2 are stored in the order 1, 2, 3.
                    it.signs = it.signs.sortedBy { it.elf }.toMutableList()
                }
                mLocalRepository.saveRecord(record, true, true, *ocrResultList.toTypedArray())
            }
            block?.invoke()
        }
    }

    /**
     * Only getSigns uses this handler, and it just prints the exception, so a failure there leaves
     * signs unchanged.
     */
    private class ErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            println("Caught $exception")
        }
    }

}
