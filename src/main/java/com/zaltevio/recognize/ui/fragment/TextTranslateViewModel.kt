/*
 * Holds the state of a text translation screen and runs its repository calls in viewModelScope
 * coroutines, each wrapped in callSafely. Source and target languages live in private
 * MutableLiveData that start at AUTO and EN and are read by translate and playText. Translation,
 * sharing and speech go through the OCR and record repositories, and their results or errors are
 * reported through LiveData or showError. Collect entries are stored through the translate
 * repository, and after a toggle collectList is reloaded from it.
 */
package com.zaltevio.recognize.ui.fragment

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zaltevio.frame.base.BaseViewModel
import com.zaltevio.recognize.model.bean.RCShareType
import com.zaltevio.recognize.model.bean.RCTranLangType
import com.zaltevio.recognize.model.bean.TranslateCollect
import com.zaltevio.recognize.model.ex.OcrException
import app.settings.TranslateRepository
import kotlinx.coroutines.launch
import repository.OcrRecordApi
import repository.OcrResultApi

class TextTranslateViewModel(
    val localRepository: OcrRecordApi,
    val ocrRepository: OcrResultApi,
    val mTranslateCollectDao: TranslateRepository
) :
    BaseViewModel() {

    /**
     * Falls back to AUTO when no value is set, which matches the holder's initial value.
     */
    fun getSourceLang(): RCTranLangType {
        return sourceLangLive.value ?: RCTranLangType.AUTO
    }

    /**
     * Falls back to EN, the same default the target holder starts with; playText reads the TTS
     * language from this value.
     */
    fun getTargetLang(): RCTranLangType {
        return targetLangLive.value ?: RCTranLangType.EN
    }

    fun setTargetLang(type: RCTranLangType) {
        targetLang.value = type
    }

    fun setSourceLang(type: RCTranLangType) {
        sourceLang.value = type
    }


    /**
     * Set by updateCurrentCollect to the entry whose isCollect flag has just been synced with
     * storage.
     */
    val currentCollect = MutableLiveData<TranslateCollect>()

    private val sourceLang = MutableLiveData<RCTranLangType>(RCTranLangType.AUTO)
    val sourceLangLive: LiveData<RCTranLangType> = sourceLang

    private val targetLang = MutableLiveData<RCTranLangType>(RCTranLangType.EN)
    val targetLangLive: LiveData<RCTranLangType> = targetLang

    val translatedText = MutableLiveData<String>()

    val collectList = MutableLiveData<List<TranslateCollect>>()

    val translatedTextLive: LiveData<String> = translatedText

    /**
     * Replaces collectList with the stored collect history; updateCollect reloads it the same way
     * after each toggle.
     */
    fun selectCollectList3() {
        viewModelScope.launch {
            callSafely {
                collectList.value = mTranslateCollectDao.getCollectHistory()
            }
        }
    }

    val speechResult = MutableLiveData<String>()

    /**
     * Translates [content] from the source to the target language; an empty result is reported as an error.
     */
    fun translate(content: String) {
        viewModelScope.launch {
            callSafely(true) {
                val translate =
                    ocrRepository.translate(sourceLang.value!!.value, targetLang.value!!.value, content)
                // A null or empty translation becomes an OcrException instead of being posted, so
                // observers never receive a blank result.
                if (TextUtils.isEmpty(translate)) {
                    throw OcrException(20013)
                }
                translate
            }.onSuccess { translatedText.postValue(it) }
                .exception?.let { showError(it.message) }
        }
    }


    fun share(name: String, content: String, fileType: String, block: ((path: String) -> Unit)? = null) {
        viewModelScope.launch {
            callSafely(true) {
                localRepository.shareToPath(name, RCShareType.SYSTEM, content, fileType)
            }.onSuccess { block?.invoke(it.path) }
                .exception?.let { showError(it.message) }
        }
    }

    /**
     * Speaks [text] in the target language; on failure the speech result is cleared.
     */
    fun playText(text: String) {
        viewModelScope.launch {
            callSafely(true) {
                val speech =
                    ocrRepository.speak(text, getTargetLang().ttsLanguage, this@launch)
                speechResult.value = speech
            }.exception?.let { speechResult.value = "" }
        }
    }

    /**
     * Saves [data] again if it is collected.
     */
    fun update(data: TranslateCollect) {
        viewModelScope.launch {
            callSafely {
                // Entries that are not collected are left unsaved, so this only refreshes stored
                // collects.
                if (data.isCollect) {
                    mTranslateCollectDao.saveCollect(data)
                }
            }
        }
    }


    /**
     * Toggles the collect state of [data], hands it to [block] and reloads the collect list.
     */
    fun updateCollect(data: TranslateCollect, block: (collect: TranslateCollect) -> Unit) {
        viewModelScope.launch {
            callSafely {
                // The same object is changed in place and passed to block. Adding goes through
                // saveCollect and removing through saveCollects, and each path shows its own
                // message.
                val collect = if (!data.isCollect) {
                    data.isCollect = true
                    mTranslateCollectDao.saveCollect(data)
                    showError("已添加收藏")
                    data
                } else {
                    data.isCollect = false
                    mTranslateCollectDao.saveCollects(data)
                    showError("已取消收藏")
                    data
                }
                block.invoke(collect)
                // The reload runs after block, so the callback sees the toggled entry before the
                // list is refreshed.
                collectList.value = mTranslateCollectDao.getCollectHistory()
            }
        }
    }

    /**
     * Marks [data] as collected when it is stored and publishes it as the current collect.
     */
    fun updateCurrentCollect(data: TranslateCollect) {
        viewModelScope.launch {
            callSafely {
                val collect = mTranslateCollectDao.findCollect(data.id)
                // The flag is taken from storage rather than from the incoming object: if
                // findCollect returns null for data.id, isCollect becomes false even if it was
                // true.
                data.isCollect = (collect != null)
                this@TextTranslateViewModel.currentCollect.value = data
            }
        }
    }
}
