/*
 * Gives an office preview screen its actions: reading a text file into a callback, loading a
 * record by id, writing text to a file, and exporting text as a Word document. Each action starts
 * a coroutine in viewModelScope, so the work is tied to the view model's lifetime. Only the Word
 * export reports back through resultPathLiveData, posting the written file's path when it
 * finishes.
 */
package com.zaltevio.recognize.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ocr.OcrViewModel
import com.zaltevio.recognize.ext.ioExecute
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.utils.FileUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.poi.xwpf.usermodel.XWPFDocument
import repository.OcrRecordApi
import repository.OcrResultApi

@SuppressLint("StaticFieldLeak")
class OfficePreviewViewModel(
    context: Context, mLocalRepository: OcrRecordApi,
    mOcrRepository: OcrResultApi
) : OcrViewModel(mLocalRepository, mOcrRepository) {

    /**
     * Only this class writes here; observers see it through the read-only resultPathLiveData.
     */
    private val resultPath = MutableLiveData<String>()

    val resultPathLiveData: LiveData<String> = resultPath

    /**
     * 从文件中获取数据
     */
    fun getTextFromFile(filePath: String, block: (String) -> Unit) {
        viewModelScope.launch {
            callSafely(true) {
                // block runs after ioExecute returns, with whatever fileStr holds then.
                var fileStr = ""
                ioExecute {
                    fileStr = FileUtils.readStream(FileInputStream(File(filePath)))
                }
                block.invoke(fileStr)
            }
        }
    }

    /**
     * 根据记录id加载记录
     */
    fun loadData(bean: RCOcrRecordBean) {
        viewModelScope.launch {
            callSafely(false) { getRecord(bean.id) }
        }
    }

    fun saveStr2Txt(destPath: String, content: String) {
        viewModelScope.launch {
            callSafely(true) {
                ioExecute {
                    FileUtils.writeText(File(destPath), content, false)
                }
            }
        }
    }

    /**
     * 将文本内容保存为word文件
     */
    fun txtToWord(content: String, originFilePath: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The output name comes from stripDirectory(originFilePath), placed under
                // HDOCRFiles/Word in the base directory, which is created first if absent.
                val path = FileUtils.getBaseDir().run {
                    val dir = File(this, "//HDOCRFiles/Word")
                    if (!dir.exists()) {
                        dir.mkdirs()
                    }
                    "${dir.absolutePath}/${FileUtils.stripDirectory(originFilePath)}"
                }
                // These properties are set before XWPFDocument is built, so POI's XML stream
                // factories resolve to the Aalto classes named here; they are reset on every call.
                System.setProperty(
                    "org.apache.poi.javax.xml.stream.XMLInputFactory",
                    "com.fasterxml.aalto.stax.InputFactoryImpl"
                )
                System.setProperty(
                    "org.apache.poi.javax.xml.stream.XMLOutputFactory",
                    "com.fasterxml.aalto.stax.OutputFactoryImpl"
                )
                System.setProperty(
                    "org.apache.poi.javax.xml.stream.XMLEventFactory",
                    "com.fasterxml.aalto.stax.EventFactoryImpl"
                )
                try {
                    // All of content goes into one run of one paragraph.
                    val poiWord = XWPFDocument().apply {
                        createParagraph().apply {
                            createRun().setText(content)
                        }
                    }
                    FileOutputStream(path).use { poiWord.write(it) }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                // This runs after the try block whether or not an IOException was caught, and uses
                // postValue because the code is on Dispatchers.IO.
                resultPath.postValue(path)
            }
        }
    }

}
