/*
 * Declares the suspend operations on OCR records, their page results, signatures, spec info, share
 * files and image exports, so every call must run inside a coroutine. Several names are overloaded
 * and told apart only by parameter types: queryRecords, searchRecords, createRecord, updateRecord,
 * saveResults and deleteRecords. Nullability differs between look-alike members. A non-null return
 * type, as on createRecord(record) or shareToPath, spares the caller a check, while a type such as
 * List<RCOcrRecordBean?>? means both the list and each entry must be tested.
 */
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

    /**
     * This differs from queryRecords(parentId, isNeedOcrResult) only in its second parameter type,
     * so a String second argument picks this overload and a Boolean picks the other; unlike that
     * one, both the list and its entries here may be null.
     */
    suspend fun queryRecords(field: String, value: String): List<RCOcrRecordBean?>?

    suspend fun queryRecord(
        recordType: RCRecordType? = null,
        parantId: String = "",
        notParant: Boolean = true,
        sortField: String = "createTime",
        sort: String = "DESC"
    ): List<RCOcrRecordBean>

    /**
     * includeDeleted has no default here, unlike getChildRecords where it defaults to false, so
     * every caller must choose it.
     */
    suspend fun findRecord(
        currentPage: RCOcrResultBean,
        includeDeleted: Boolean
    ): RCOcrRecordBean?

    suspend fun saveRecord(
        record: RCOcrRecordBean,
        needReplace: Boolean = false,
        needDownloadImage: Boolean = true,
        vararg results: RCOcrResultBean
    )

    /**
     * This takes much the same inputs as shareToPath and createShareFile but may answer null,
     * where those two return a non-null RCShareBean.
     */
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

    suspend fun deleteRecord(vararg record: RCOcrRecordBean)

    /**
     * The number of FILE records.
     */
    suspend fun queryAllRecordSize() : Int

    suspend fun initDatabase()

    suspend fun getFiles(path: String): ArrayList<RCFileBean>?

    suspend fun fetchResults(title: String, ocrResult: RCOcrResultBean, model: ModelBean): Pair<ArrayList<Result
            >, String?> ?

    suspend fun queryAllRecordTag(): List<RcRecordTag>

    suspend fun getResultsByRecordId(recordId: String): List<RCOcrResultBean>

    /**
     * The list itself is non-null though its entries may be null; saveOcrResults also accepts a
     * null list, and saveRecords accepts neither.
     */
    suspend fun saveResults(resultList: List<RCOcrResultBean?>)

    suspend fun getRecordText(
        ocrRecord: RCOcrRecordBean,
        json: String
    ): String ?

    suspend fun getSigns() : List<RCSign>?

    suspend fun deleteSign(sign: RCSign)

    suspend fun removeSign(sign: RCSign)

    suspend fun deleteResults(vararg ocrResult: RCOcrResultBean?)

    suspend fun removeResults(vararg ocrResult: RCOcrResultBean?)

    suspend fun getRecords(type: RCOcrType): List<RCOcrRecordBean?>?

    suspend fun deleteRecords(ocrRecord: RCOcrRecordBean)

    /**
     * ascDesc and columnName are free Strings in the same roles as queryByCorType's sort and
     * sortField; queryRecord defaults these to "createTime" and "DESC".
     */
    suspend fun searchRecords(recordType: RCOcrType, ascDesc: String, columnName: String): List<RCOcrRecordBean?>?

    suspend fun getSpecInfos() : List<SpecInfo>?

    suspend fun querySpecs(spec: String): List<SpecInfo?>?

    suspend fun getSpecMap(
        jsonSpec: String,
        specInfo: SpecInfo
    ) : LinkedHashMap < String , String>?

    suspend fun saveSpecs(vararg specInfo: SpecInfo)

    /**
     * One record with its results; isLite loads the lite results, a non-empty listIds only those results.
     */
    suspend fun getRecord(id: String, isLite: Boolean = false, listIds: List<String>? = null): RCOcrRecordBean

    suspend fun getChildRecords(parentId: String, includeDeleted: Boolean = false): List<RCOcrRecordBean>

    suspend fun queryRecords(parentId: String, isNeedOcrResult: Boolean): List<RCOcrRecordBean>

    suspend fun searchRecords(key: String, parentId: String): List<RCOcrRecordBean>

    suspend fun queryByCorType(ocrType: RCOcrType, sortField: String, sort: String): List<RCOcrRecordBean>

    suspend fun findOrCreateRecord(ocrResult: RCOcrResultBean, isCreateRecord: Boolean): RCOcrRecordBean

    suspend fun saveOcrResult(ocrResult: RCOcrResultBean, isCreateRecord: Boolean): RCOcrRecordBean

    suspend fun createRecord(record: RCOcrRecordBean): RCOcrRecordBean

    /**
     * Because isMatchLable and isMatchTemplate follow the vararg, a caller can set them only by
     * name, e.g. insertRecord(r, p1, p2, isMatchTemplate = false); every positional argument after
     * the record goes into results.
     */
    suspend fun insertRecord(
        record: RCOcrRecordBean,
        vararg results: RCOcrResultBean,
        isMatchLable: Boolean = false,
        isMatchTemplate: Boolean = true
    )

    suspend fun updateRead(record: RCOcrRecordBean, needDeletePaths: Boolean = false): RCOcrRecordBean

    /**
     * A one-argument call deleteRecords(r) resolves to the non-vararg deleteRecords(ocrRecord),
     * which Kotlin prefers; reaching this overload with a single record needs a spread such as
     * deleteRecords(*arrayOf(r)).
     */
    suspend fun deleteRecords(vararg records: RCOcrRecordBean)

    suspend fun insertResults(vararg results: RCOcrResultBean)

    suspend fun updateResults(vararg results: RCOcrResultBean)

    suspend fun saveOcrResults(results: List<RCOcrResultBean?>?)

    /**
     * The results are linked to targetRecord and saved with it.
     */
    suspend fun saveResults(
        targetRecord: RCOcrRecordBean,
        createIfNotExist: Boolean = false,
        uploadIfCaptured: Boolean = true,
        vararg results: RCOcrResultBean
    )

    /**
     * Saves the record with its results, as saveRecord does.
     */
    suspend fun updateRecord(
        record: RCOcrRecordBean,
        needReplace: Boolean,
        needDownloadImage: Boolean,
        vararg results: RCOcrResultBean
    )

    suspend fun updateRecordSelf(record: RCOcrRecordBean): RCOcrRecordBean

    /**
     * This takes the same parameters as fetchResults, but here the Pair itself is non-null; its
     * String half may still be null.
     */
    suspend fun countImages(title: String, ocrResult: RCOcrResultBean, model: ModelBean): Pair<ArrayList<Result>, String?>

    suspend fun save(ocrResult: RCOcrResultBean)

    suspend fun getResults(recordId: String): List<RCOcrResultBean>

    suspend fun getOcrResults(recordId: String): List<RCOcrResultBean>

    /**
     * It has the same parameter types as createRecordFromPaths, but its answer is a non-null
     * RCOcrRecordBean instead of a nullable one.
     */
    suspend fun saveOcrRecord(filePaths: ArrayList<String>, ocrType: RCOcrType): RCOcrRecordBean

    suspend fun shareToPath(name: String, shareType: RCShareType, content: String, fileType: String): RCShareBean

    suspend fun createShareFile(name: String, shareType: RCShareType, content: String, fileType: String): RCShareBean

    suspend fun saveToPic(record: RCOcrRecordBean, outFilePath: String): String

    suspend fun saveFirstResult(ocrResult: RCOcrResultBean)

    suspend fun saveRecords(resultList: List<RCOcrResultBean>)

    suspend fun insertSign(sign: RCSign)

    suspend fun updateRecordPdf(record: RCOcrRecordBean): RCOcrRecordBean

    /**
     * Stacks the record's page images into one long picture; returns its path.
     */
    suspend fun saveLongPic(record: RCOcrRecordBean, outFilePath: String): String
}
