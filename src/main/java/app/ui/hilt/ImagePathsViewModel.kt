/*
 * Holds a LiveData list of image path strings that observers can share.
 */
package app.ui.hilt

import androidx.lifecycle.MutableLiveData
import com.zaltevio.frame.base.BaseViewModel

class ImagePathsViewModel : BaseViewModel() {
    @JvmField
    val imagePaths = MutableLiveData<ArrayList<String>>()
}
