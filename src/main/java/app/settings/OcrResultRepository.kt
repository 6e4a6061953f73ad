package app.settings

import com.zaltevio.recognize.model.bean.RCOcrResultBean

/**
 * Save and update accept arrays of any RCOcrResultBean subtype through the out-projection.
 */
interface OcrResultRepository {
    /** 按路径获取OCR结果列表 */
    suspend fun getResultsByPath(path: String): List<RCOcrResultBean>

    /** 按模型名称和ID获取OCR结果 */
    suspend fun getResultsByKeys(
        modelName: String,
        modelId: String
    ): List<RCOcrResultBean>

    /** 批量保存OCR结果 */
    suspend fun saveResults(results: Array<out RCOcrResultBean>)

    /**
     * This filters by model name only. Use getResultsByKeys to narrow the results by model ID as
     * well.
     */
    suspend fun getResults(modelName: String): List<RCOcrResultBean>

    /** 批量更新OCR结果 */
    suspend fun updateResults(results: Array<out RCOcrResultBean>)

    /** 按标签获取OCR结果 */
    suspend fun getResultsByTag(tag: String): List<RCOcrResultBean>

    /** 按路径列表获取OCR结果 */
    suspend fun getResultsByPaths(paths: List<String>): List<RCOcrResultBean>
}
