/*
 * Declares the data-access operations for OCR records held as RCOcrRecordBean: paged lookups by
 * path or tag, lookups filtered by RCOcrType and RCRecordType, keyword searches, string lists,
 * counts, and saving and batch deletion. Every member is a suspend function, so callers must run
 * them from a coroutine or another suspend function.
 */
package app.settings

import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.RCRecordType

interface OcrRecordRepository {
    /** 按文件路径获取OCR记录（分页） */
    suspend fun queryByName(
        path: String,
        recordType: RCRecordType,
        page: Int
    ): List<RCOcrRecordBean>

    /**
     * This shares its parameters with queryByTypeCreateAsc, queryByTypeUpdateAsc, queryByTypeLetterDesc and
     * queryByTypeLetterAsc. Only the method name tells these queries apart.
     */
    suspend fun queryByTypeDefault(
        type: RCOcrType,
        recordType: RCRecordType
    ): List<RCOcrRecordBean>

    /** 按标题获取OCR记录 */
    suspend fun searchRecords(
        key: String,
        recordType: RCRecordType
    ): List<RCOcrRecordBean>

    /** 按记录类型获取OCR记录 */
    suspend fun queryByTypeAndKeyword(
        recordType: RCRecordType,
        parentId: String = ""
    ): List<RCOcrRecordBean>

    /**
     * queryByTypeUpdateDesc takes this same RCOcrType and RCRecordType pair as well, so six
     * queries share one signature and differ only by name.
     */
    suspend fun queryByTypeCreateAsc(
        type: RCOcrType,
        recordType: RCRecordType
    ): List<RCOcrRecordBean>

    /** 按标签获取OCR记录 */
    suspend fun queryChildren(tag: String): List<RCOcrRecordBean>

    /**
     * Takes no filter and returns plain strings rather than record beans.
     */
    suspend fun queryNames(): List<String>

    /** 按用户名获取OCR记录 */
    suspend fun queryFilesCreateAsc(userName: String): List<RCOcrRecordBean>

    /** 搜索OCR记录 */
    suspend fun queryFilesUpdateDesc(keyword: String): List<RCOcrRecordBean>

    /** 分页获取OCR记录（按关键词和类型） */
    suspend fun queryByTag(
        keyword: String,
        recordType: RCRecordType,
        page: Int
    ): List<RCOcrRecordBean>

    /** 按类型和记录类型获取OCR记录 */
    suspend fun queryByTypeUpdateDesc(
        type: RCOcrType,
        recordType: RCRecordType
    ): List<RCOcrRecordBean>

    /** 保存OCR记录 */
    suspend fun saveRecord(record: RCOcrRecordBean)

    /**
     * The nullable result means callers must handle a string that matches no record.
     */
    suspend fun getRecordById(name: String): RCOcrRecordBean?

    suspend fun queryFilesUpdateAsc(name: String): List<RCOcrRecordBean>

    /** 批量删除OCR记录 */
    suspend fun deleteRecords(vararg records: RCOcrRecordBean)

    /** 按OCR类型获取OCR记录 */
    suspend fun queryByType(type: RCOcrType): List<RCOcrRecordBean>

    /** 获取指定记录类型的OCR类型列表 */
    suspend fun queryTypes(recordType: RCRecordType): List<RCOcrType>

    /** 获取指定记录类型的总数 */
    suspend fun countByType(recordType: RCRecordType): Int

    /**
     * This returns only a count. Use queryChildren to get the records themselves.
     */
    suspend fun countChildren(path: String): Int

    /**
     * Unlike queryByTypeAndKeyword, parentId has no default here, so every caller must pass it.
     */
    suspend fun searchRecordsInParent(
        keyword: String,
        parentId: String,
        recordType: RCRecordType
    ): List<RCOcrRecordBean>

    /**
     * queryFilesCreateAsc, queryFilesUpdateDesc, queryFilesUpdateAsc, this method and
     * queryFilesLetterAsc each take one String, though the parameter names vary (userName,
     * keyword, name, filePath).
     */
    suspend fun queryFilesLetterDesc(name: String): List<RCOcrRecordBean>

    /**
     * Like queryNames, returns strings and takes no argument.
     */
    suspend fun queryTags(): List<String>

    suspend fun queryByTypeUpdateAsc(
        type: RCOcrType,
        recordType: RCRecordType
    ): List<RCOcrRecordBean>

    suspend fun queryByTypeLetterDesc(
        type: RCOcrType,
        recordType: RCRecordType
    ): List<RCOcrRecordBean>

    suspend fun queryByTypeLetterAsc(
        type: RCOcrType,
        recordType: RCRecordType
    ): List<RCOcrRecordBean>

    suspend fun queryFilesLetterAsc(filePath: String): List<RCOcrRecordBean>

    /**
     * Returns strings rather than records; the three string filters come first and the
     * RCRecordType filter comes last.
     */
    suspend fun queryDuplicates(
        folderKey: String,
        typeName: String,
        filter: String,
        recordTypeFilter: RCRecordType
    ): List<String>
}
