package history

import androidx.lifecycle.MutableLiveData
import app.settings.SettingsStore
import com.zaltevio.frame.base.BaseViewModel

/**
 * 水印地点历史
 * The saved watermark places; loadData reads them from SettingsStore into imagePaths (the page
 * writes them back itself when it closes).
 */
class HistoryViewModel : BaseViewModel() {
    val imagePaths = MutableLiveData<ArrayList<String>>()

    fun loadData() {
        imagePaths.value = ArrayList(SettingsStore.locationHistory)
    }
}
