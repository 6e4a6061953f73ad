package app.ui.hilt

import androidx.lifecycle.MutableLiveData
import com.zaltevio.frame.base.BaseViewModel

class ConvertViewModel : BaseViewModel() {

    /**
     * Holds no value until first set, so early observers see nothing.
     */
    val text = MutableLiveData<String>()

}
