package app.settings

import com.zaltevio.recognize.model.bean.RCOcrResultBean

/**
 * Save and update accept arrays of any RCOcrResultBean subtype through the out-projection.
 */
interface OcrResultRepository {
    /** 按路径获取OCR结果列表 */
    suspend fun queryByRecord(recordId: String): List<RCOcrResultBean>

    /** 按模型名称和ID获取OCR结果 */
    suspend fun searchResultsInParent(
        text: String,
        parentId: String
    ): List<RCOcrResultBean>

    /** 批量保存OCR结果 */
    suspend fun saveOcrResults(vararg results: RCOcrResultBean)

    /**
     * This searches every record. Use searchResultsInParent to narrow the results to one
     * parent folder.
     */
    suspend fun searchResults(text: String): List<RCOcrResultBean>

    /** 批量删除OCR结果 */
    suspend fun deleteOcrResults(vararg results: RCOcrResultBean)

    /** 按标签获取OCR结果 */
    suspend fun queryByRecordLite(recordId: String): List<RCOcrResultBean>

    /** 按路径列表获取OCR结果 */
    suspend fun queryByIds(ids: List<String>): List<RCOcrResultBean>
}
