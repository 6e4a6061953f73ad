/*
 * Renders every page of a PDF into image files in a cache folder, publishes their paths through
 * pages, and can later delete those images. getPdfPages runs inside callSafely with loading shown,
 * renders the pages at 180 dpi with PdfiumWraper, and collects the paths that the RenderCallback
 * reports. If no path arrives, it throws OcrException(20012) instead of posting. deleteTempFile
 * reads pages.value, so it can only remove files from a list that has already been delivered.
 */
package com.zaltevio.recognize.ui.fragment.pdf

import android.os.ParcelFileDescriptor
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solnero.pdfkits.pdfiumcore.PdfPasswordException
import com.solnero.pdfkits.pdfiumwraper.PdfiumWraper
import com.zaltevio.frame.base.BaseViewModel
import com.zaltevio.recognize.ext.ioExecute
import com.zaltevio.recognize.model.ex.OcrException
import com.zaltevio.recognize.utils.FileUtils
import app.util.FontUtils as AppContext
import app.settings.PageSaver
import app.settings.RenderCallback
import repository.OcrRecordApi
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class SplitViewModel(private val mLocalRepository: OcrRecordApi) : BaseViewModel() {
    /**
     * This is the private backing list behind pages, so only this class can publish page paths.
     */
    private val mutablePages = MutableLiveData<MutableList<String>>()
    val pages: LiveData<MutableList<String>> = mutablePages

    /**
     * 获取拆分页面
     */
    fun getPdfPages(path: String, pwd: String?) {
        viewModelScope.launch {
            callSafely(withLoading = true) {
                ioExecute {
                    val dstPath = FileUtils.getSubCacheDir("split_image").absolutePath
                    // Only onFinished fills this list; it stays empty if rendering never reports a
                    // finish.
                    val photoList = ArrayList<String>()

                    ioExecute {
                        val listener = object : RenderCallback {
                            override fun onFinished(list: ArrayList<String>) {
                                photoList.addAll(list)
                            }

                            override fun onError(errorMsg: String?) {
                                // Throwing here ends the inner ioExecute with an exception, and
                                // callSafely then handles it.
                                throw OcrException(20012)
                            }

                            override fun onProgress(current: Int) {
                            }
                        }
                        // 以 180 dpi 将 PDF 的全部页面渲染为图片
                        val file = File(path)
                        val pageIndex = Ref.IntRef()
                        val pathList = ArrayList<String>()
                        val wraper = PdfiumWraper(AppContext.appContext)
                        try {
                            wraper.setDpi(180)
                            wraper.renderAllPage2(
                                ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY),
                                pwd,
                                PageSaver(listener, pageIndex, dstPath, pathList, wraper)
                            )
                        } catch (e: PdfPasswordException) {
                            // Any render failure is sent to onError, which rethrows it as
                            // OcrException.
                            listener.onError("密码错误")
                        } catch (e: Exception) {
                            listener.onError("密码错误")
                            e.printStackTrace()
                        }
                    }

                    // An empty result is treated as a failure, so observers never receive an empty
                    // page list.
                    if(photoList.isEmpty()) {
                        throw OcrException(20012)
                    }

                    // postValue is used because LiveData allows it from any thread, unlike
                    // setValue.
                    mutablePages.postValue(photoList)
                }
            }
        }
    }

    /**
     * 删除拆分页面产生的所有临时图片
     */
    fun deleteTempFile() {
        viewModelScope.launch {
            ioExecute {
                // If nothing has been posted or delivered yet, value is null and no file is
                // deleted.
                pages.value?.forEach {
                    FileUtils.deleteFile(it)
                }
            }
        }
    }
}
