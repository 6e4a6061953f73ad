package app.settings

import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.RCRecordType

/**
 * Every method suspends, so it must be called from a coroutine.
 */
interface OcrRecordRepository {
    /** 按文件路径获取OCR记录（分页） */
    suspend fun getRecordsWithPage(
        path: String,
        recordType: RCRecordType,
        page: Int
    ): List<RCOcrRecordBean>

    /**
     * This shares its parameters with getRecordsAll, getRecordsCompact, getRecordsSorted and
     * getRecordsFiltered. Only the method name tells these queries apart.
     */
    suspend fun getRecordsGrouped(
        type: RCOcrType,
        recordType: RCRecordType
    ): List<RCOcrRecordBean>

    /** 按标题获取OCR记录 */
    suspend fun getRecordsByTitle(
        key: String,
        recordType: RCRecordType
    ): List<RCOcrRecordBean>

    /** 按记录类型获取OCR记录 */
    suspend fun getRecordsByRecordType(
        recordType: RCRecordType,
        label: String = ""
    ): List<RCOcrRecordBean>

    suspend fun getRecordsAll(
        type: RCOcrType,
        recordType: RCRecordType
    ): List<RCOcrRecordBean>

    /** 按标签获取OCR记录 */
    suspend fun getRecordsByTag(tag: String): List<RCOcrRecordBean>

    suspend fun getAllNames(): List<String>

    /** 按用户名获取OCR记录 */
    suspend fun getRecordsByUser(userName: String): List<RCOcrRecordBean>

    /** 搜索OCR记录 */
    suspend fun searchRecords(keyword: String): List<RCOcrRecordBean>

    /** 分页获取OCR记录（按关键词和类型） */
    suspend fun getRecordsPage(
        keyword: String,
        recordType: RCRecordType,
        page: Int
    ): List<RCOcrRecordBean>

    /** 按类型和记录类型获取OCR记录 */
    suspend fun getRecordsByTypeAndRecord(
        type: RCOcrType,
        recordType: RCRecordType
    ): List<RCOcrRecordBean>

    /** 保存OCR记录 */
    suspend fun saveRecord(record: RCOcrRecordBean)

    /**
     * Unlike the list getters, this returns null when nothing matches, so callers must handle
     * null.
     */
    suspend fun getRecordById(name: String): RCOcrRecordBean?

    suspend fun getRecordsByFolder(name: String): List<RCOcrRecordBean>

    /** 批量保存OCR记录 */
    suspend fun saveRecords(records: Array<RCOcrRecordBean>)

    /** 按OCR类型获取OCR记录 */
    suspend fun getRecordsByType(type: RCOcrType): List<RCOcrRecordBean>

    /** 获取指定记录类型的OCR类型列表 */
    suspend fun getOcrTypes(recordType: RCRecordType): List<RCOcrType>

    /** 获取指定记录类型的总数 */
    suspend fun countRecords(recordType: RCRecordType): Int

    /**
     * This returns only a count. Use getRecordsByFolder to get the records themselves.
     */
    suspend fun countRecordsInFolder(path: String): Int

    suspend fun getRecordsByFolderAndType(
        folderPath: String,
        namePrefix: String,
        recordType: RCRecordType
    ): List<RCOcrRecordBean>

    suspend fun getRecordsByName(name: String): List<RCOcrRecordBean>

    suspend fun getAllFolderNames(): List<String>

    suspend fun getRecordsCompact(
        type: RCOcrType,
        recordType: RCRecordType
    ): List<RCOcrRecordBean>

    suspend fun getRecordsSorted(
        type: RCOcrType,
        recordType: RCRecordType
    ): List<RCOcrRecordBean>

    suspend fun getRecordsFiltered(
        type: RCOcrType,
        recordType: RCRecordType
    ): List<RCOcrRecordBean>

    suspend fun getRecordsByFile(filePath: String): List<RCOcrRecordBean>

    /**
     * This returns names, not records. recordTypeFilter takes the same RCRecordType as the other
     * queries.
     */
    suspend fun getNamesInFolder(
        folderKey: String,
        typeName: String,
        filter: String,
        recordTypeFilter: RCRecordType
    ): List<String>
}
