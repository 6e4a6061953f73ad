/*
 * Searches the repository for images matching a query string and publishes their web-format URLs
 * through LiveData.
 */
package com.zaltevio.recognize.ui.fragment

import androidx.lifecycle.MutableLiveData
import com.zaltevio.frame.base.BaseViewModel
import repository.OcrResultApi

class ImageViewModel(val mOcrRepository: OcrResultApi) : BaseViewModel() {

    val imageUrls: MutableLiveData<List<String>> = MutableLiveData()

    fun queryImageList(q: String) {
        launchSafely {
            callSafely {
                // A null result becomes an empty list, and entries without a web-format URL are
                // dropped before the URLs are posted.
                mOcrRepository.queryImages(q).orEmpty()
                    .filter { it?.webformatURL != null }
                    .let { list ->
                        imageUrls.value = list.map { it?.webformatURL ?: "" }
                    }
            }
        }
    }

}
