package filter.model

import android.graphics.Bitmap
import com.solnero.dockitlib.model.ImageFilterModel

/**
 * 滤镜模型类
 */
data class FilterModel(
    val bitmap: Bitmap?,
    val imageFilterModel: ImageFilterModel
)
