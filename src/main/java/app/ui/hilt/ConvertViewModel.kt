package app.ui.hilt

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import com.zaltevio.frame.base.BaseViewModel
import com.zaltevio.recognize.utils.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConvertViewModel : BaseViewModel() {

    /**
     * Holds no value until first set, so early observers see nothing.
     */
    val text = MutableLiveData<String>()

    /** The bitmap [crop] gives (made off the main thread) saved as a file; its path becomes [text]. */
    fun saveCropImage(crop: () -> Bitmap) {
        launchInScope {
            callSafely(true) { withContext(Dispatchers.IO) { FileUtils.saveBitmap(crop()) } }.map { text.value = it }
        }
    }

}
