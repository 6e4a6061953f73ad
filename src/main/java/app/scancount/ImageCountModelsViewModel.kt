package app.scancount

import com.bravotra.scancounter.ModelManager
import com.bravotra.scancounter.bean.ModelBean
import com.zaltevio.frame.base.BaseViewModel

/**
 * 计数模型页
 * Holds the shared ModelManager; models are the ones it has loaded so far (empty until its list is
 * requested).
 */
class ImageCountModelsViewModel : BaseViewModel() {
    val modelManager = ModelManager

    val models: ArrayList<ModelBean>
        get() = modelManager.modelList
}
