package repository

import com.bravotra.scancounter.bean.ModelBean
import com.bravotra.scancounter.bean.Result
import com.zaltevio.recognize.model.bean.RCFileBean
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.RCRecordType
import com.zaltevio.recognize.model.bean.RCShareBean
import com.zaltevio.recognize.model.bean.RCShareType
import com.zaltevio.recognize.model.bean.RCSign
import com.zaltevio.recognize.model.bean.RcRecordTag
import com.zaltevio.recognize.model.bean.SpecInfo

interface OcrRecordApi {

    /**
     * FILE records by name tag (grade) or, failing that, remark tag (subject), with their pages.
     */
    suspend fun queryRecordList(orderType : Int, grade : String, subject : String) : List<RCOcrRecordBean>

    suspend fun queryRecords(field: String, value: String): List<RCOcrRecordBean?>?

    suspend fun queryRecord(
        recordType: RCRecordType? = null,
        parantId: String = "",
        notParant: Boolean = true,
        sortField: String = "createTime",
        sort: String = "DESC"
    ): List<RCOcrRecordBean>

    suspend fun findRecord(
        currentPage: RCOcrResultBean,
        includeDeleted: Boolean
    ): RCOcrRecordBean?

    suspend fun saveRecord(
        record: RCOcrRecordBean,
        updateExisting: Boolean = false,
        updateTimestamp: Boolean = true,
        additionalResults: Array<out RCOcrResultBean> = emptyArray()
    )

    suspend fun shareRecord(
        recordType: String,
        shareType: RCShareType,
        content: String,
        region: String
    ): RCShareBean?

    suspend fun createRecordFromPaths(
        filePaths : ArrayList<String>,
        pdfType : RCOcrType
    ) : RCOcrRecordBean?

    suspend fun createRecord(title: String, isExported: Boolean = false, tag: List<String> = ArrayList()): RCOcrRecordBean?

    suspend fun updateRecord(
        record: RCOcrRecordBean,
        needDeletePaths: Boolean = false
    ) : RCOcrRecordBean

    /**
     * Calling this with no arguments passes an empty array.
     */
    suspend fun deleteRecord(vararg record: RCOcrRecordBean)

    /**
     * The number of FILE records.
     */
    suspend fun queryAllRecordSize() : Int

    suspend fun initDatabase()

    /**
     * This has the same signature as FileRepository.fetchFiles.
     */
    suspend fun getFiles(path: String): ArrayList<RCFileBean>?

    suspend fun fetchResults(title: String, ocrResult: RCOcrResultBean, model: ModelBean): Pair<ArrayList<Result
            >, String?> ?

    suspend fun queryAllRecordTag(): List<RcRecordTag>

    suspend fun getResultsByRecordId(recordId: String): List<RCOcrResultBean>

    suspend fun saveResults(resultList: List<RCOcrResultBean?>)

    suspend fun getRecordText(
        ocrRecord: RCOcrRecordBean,
        json: String
    ): String ?

    suspend fun getSigns() : List<RCSign>?

    suspend fun deleteSign(sign: RCSign)

    suspend fun removeSign(sign: RCSign)

    /**
     * Both the vararg and its elements are nullable, so callers may pass null entries.
     */
    suspend fun deleteResults(vararg ocrResult: RCOcrResultBean?)

    suspend fun removeResults(vararg ocrResult: RCOcrResultBean?)

    suspend fun getRecords(type: RCOcrType): List<RCOcrRecordBean?>?

    suspend fun deleteRecords(ocrRecord: RCOcrRecordBean)

    /**
     * The sort direction is passed in ascDesc and the sort column in columnName.
     */
    suspend fun searchRecords(recordType: RCOcrType, ascDesc: String, columnName: String): List<RCOcrRecordBean?>?

    suspend fun getSpecInfos() : List<SpecInfo>?

    suspend fun querySpecs(spec: String): List<SpecInfo?>?

    suspend fun getSpecMap(
        jsonSpec: String,
        specInfo: SpecInfo
    ) : LinkedHashMap < String , String>?

    suspend fun saveSpecs(vararg specInfo: SpecInfo)
}
