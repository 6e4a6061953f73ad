package app.common3

import android.graphics.PointF
import app.settings.SettingsStore
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType

/**
 * 识别结果工厂
 * Recognition result factory
 */
object OcrResultFactory {
    /**
     * 创建默认结果
     * Create default result
     *
     * @param path 图片路径 / Image path
     * @return RCOcrResultBean 默认结果对象 / Default result object
     */
    fun createDefaultResult(path: String): RCOcrResultBean {
        // 创建标记为默认结果的结果对象，包含图片路径、旋转角度等基础信息
        // Create result object marked as default result, including image path, rotation angle and other basic information
        return RCOcrResultBean(
            recordId = "",
            originalFile = path,
            isCropAll = !SettingsStore.crop,
            rotate = SettingsStore.rotation,
            isDemo = true
        )
    }

    /**
     * 创建空结果
     * Create empty result
     *
     * @param path 图片路径 / Image path
     * @return RCOcrResultBean 空结果对象 / Empty result object
     */
    fun createEmptyResult(path: String): RCOcrResultBean {
        // 创建空结果对象，不包含识别到的文字内容
        // Create empty result object without recognized text content
        return RCOcrResultBean(
            recordId = "",
            originalFile = path,
            isCropAll = !SettingsStore.crop,
            rotate = SettingsStore.rotation
        )
    }

    /**
     * 创建多个文件结果列表
     * Create multiple file result list
     *
     * @param list 图片路径列表 / Image path list
     * @param type OCR类型，默认为 CameraWords / OCR type, defaults to CameraWords
     * @return ArrayList<RCOcrResultBean> 结果列表 / Result list
     */
    fun createResults(
        list: List<String>, type: RCOcrType = RCOcrType.CameraWords
    ): ArrayList<RCOcrResultBean> {
        // 批量创建识别结果对象列表
        // Batch create recognition result object list
        return ArrayList(list.map { path ->
            RCOcrResultBean(
                ocrType = type,
                recordId = "",
                originalFile = path,
                isCropAll = !SettingsStore.crop,
                rotate = SettingsStore.rotation
            )
        })
    }

    /**
     * 创建带顶点的结果
     * Create result with points
     *
     * @param path 图片路径 / Image path
     * @param points 顶点列表 / Points list
     * @return RCOcrResultBean 带顶点的结果对象 / Result object with points
     */
    fun createResultWithPoints(path: String, points: ArrayList<PointF>): RCOcrResultBean {
        // 创建带顶点信息的结果对象
        // Create result object with point information
        return RCOcrResultBean(
            recordId = "",
            originalFile = path,
            rotate = SettingsStore.rotation,
            isCropAll = !SettingsStore.crop && points.isEmpty(),
            points = points
        )
    }
}
