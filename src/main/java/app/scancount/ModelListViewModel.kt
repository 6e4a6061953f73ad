/*
 * A ViewModel whose getModels returns the model list held by the ModelManager object.
 */
package app.scancount

import com.bravotra.scancounter.ModelManager
import com.bravotra.scancounter.bean.ModelBean
import com.zaltevio.frame.base.BaseViewModel

class ModelListViewModel : BaseViewModel() {
    val modelManager: ModelManager = ModelManager

    fun getModels(): ArrayList<ModelBean>{
        return modelManager.modelList
    }
}
