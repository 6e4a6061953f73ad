/*
 * Backs a translation screen: it reads text files, builds share files, and translates text while
 * saving the result into an OCR record. The chosen source and target languages live in LiveData
 * that translate() reads with !!, so both must be set before translate() is called. Each operation
 * runs through callSafely; a success value is published to LiveData, and a failure's message goes
 * to showError.
 */
package com.zaltevio.recognize.ui.fragment

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zaltevio.recognize.ext.ioExecute
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.RCShareBean
import com.zaltevio.recognize.model.bean.RCShareType
import com.zaltevio.recognize.model.bean.RCTranLangType
import com.zaltevio.recognize.ui.viewmodel.RecordViewModel
import com.zaltevio.recognize.utils.FileUtils
import kotlinx.coroutines.launch
import repository.OcrRecordApi
import repository.OcrResultApi
import java.io.File
import java.io.FileInputStream

class TranslationViewModel(
    private val mLocalRepository: OcrRecordApi,
    private val mOcrRepository: OcrResultApi
) : RecordViewModel(mLocalRepository) {



    /**
     * Set only when translate() succeeds, so observers see the translated text and nothing else.
     */
    private val translateResult = MutableLiveData<String>()
    val translateResultLive: LiveData<String> = translateResult
    private val shareBean = MutableLiveData<RCShareBean>()
    val shareBeanLive: LiveData<RCShareBean> = shareBean

    /**
     * Written by the UI through this public mutable handle; translate() dereferences its value
     * with !!, so it must hold a language first.
     */
    val sourceLangMutable = MutableLiveData<RCTranLangType>()
    val sourceLang: LiveData<RCTranLangType> = sourceLangMutable

    val targetLangMutable = MutableLiveData<RCTranLangType>()
    val targetLang: LiveData<RCTranLangType> = targetLangMutable



    fun getTextFromFile(filePath: String, block: (String) -> Unit) {
        // An empty path or a non-txt file returns silently, and block is never called.
        if (TextUtils.isEmpty(filePath) || !FileUtils.instance.isTxtFile(filePath)) return
        launchSafely {
            callSafely(needLoading = true) {
                var content = ""
                // content is filled inside ioExecute and read after it returns, so block gets ""
                // if nothing is read.
                ioExecute {
                    content = FileUtils.instance.readStream(FileInputStream(File(filePath)))
                }
                block(content)
            }
        }
    }



    fun shareToPath(name: String, type: RCShareType, content: String, fileType: String) {
        viewModelScope.launch {
            callSafely(needLoading = true) {
                // The created share bean becomes shareBean on success; a failure's message is
                // passed to showError.
                mLocalRepository.createShareFile(name, type, content, fileType)
            }.onSuccess { shareBean.value = it }.exception?.let { showError(it.message) }
        }
    }

    fun translate(content: String, ocrRecordBean: RCOcrRecordBean) {
        viewModelScope.launch {
            callSafely(needLoading = true) {
                val trans = mOcrRepository.translate(
                    sourceLang.value!!.value,
                    targetLang.value!!.value,
                    content
                )
                // Only records with exactly one result are updated and saved. With two results,
                // for example, the translation is still published but nothing is written back to
                // the record.
                if (ocrRecordBean.ocrResult.size == 1) {
                    val _resultBean = ocrRecordBean.getFirstResult()
                    if (_resultBean != null) {
                        // For these four audio and video types, the source text and the
                        // translation go to txt files instead of fields on the result bean.
                        if (ocrRecordBean.ocrType == RCOcrType.VideoVoice2Text
                            ||
                            ocrRecordBean.ocrType == RCOcrType.VideoVoiceTranslate
                            ||
                            ocrRecordBean.ocrType == RCOcrType.ImportAudio2Translate
                            ||
                            ocrRecordBean.ocrType == RCOcrType.ImportAudio2Text
                        ) {
                            //视频语音需要单独保存txt文件

                            ioExecute {

                                saveStr2Txt(
                                    content,
                                    _resultBean.downloadFile!!
                                )
                                // A blank path gets a default in the download directory; a record
                                // named "meeting" gives <download dir>/meeting_翻译结果.txt.
                                if (TextUtils.isEmpty(_resultBean.translateContent)) {
                                    _resultBean.translateContent =
                                        FileUtils.instance.getDownloadDir().absolutePath + "/" + ocrRecordBean.recordName + "_翻译结果.txt"
                                }
                                saveStr2Txt(trans, _resultBean.translateContent)
                            }


                        } else {
                            // isLine decides which of the two text fields receives the source
                            // text.
                            if (_resultBean.isLine) {
                                _resultBean.txtContentLine = content
                            } else {
                                _resultBean.txtContentSmart = content
                            }

                            _resultBean.translateContent = trans
                        }
                        // The language pair is stored in both branches, so the saved record shows
                        // which languages produced translateContent.
                        _resultBean.tranLangType = sourceLang.value!!
                        _resultBean.translateLangType = targetLang.value!!
                    }
                    //需要将结果保存至本地
                    mLocalRepository.saveRecord(ocrRecordBean, true, true, ocrRecordBean.getFirstResult()!!)
                }
                // This value is callSafely's result and reaches onSuccess as it.
                trans

            }.onSuccess {
                translateResult.value = it
            }.exception?.let { showError(it.message) }
        }
    }

    private fun saveStr2Txt(content: String, destPath: String) {
        // Empty text writes nothing, so an existing file keeps its old contents.
        if (TextUtils.isEmpty(content)) {
            return
        } else {
            launchSafely {
                callSafely(needLoading = true) {
                    ioExecute {
                        val destFile = File(destPath)
                        FileUtils.instance.writeText(destFile, content, false)
                    }
                }
            }
        }
    }

}
