/*
 * Keeps OCR records and their result pages in local storage by passing calls from the OcrRecordApi
 * interface to the record, result, sign, spec and file repositories and to the scan processor.
 * Records form a tree. FILE records own result pages through recordId, and FOLDER and IDFOLDER
 * records own other records through parentId, so saving, deleting and listing walk one level of
 * that tree. Many interface methods are aliases that forward to a few core methods such as
 * saveRecord, updateRecord, queryRecord and shareRecord. The migration entry point reads the
 * legacy collection and crop tables, rebuilds their rows as records and results through saveRecord
 * and updateRecord, and then empties both tables.
 */
package com.zaltevio.recognize.model.repository.impl

import android.text.TextUtils
import android.util.Base64
import android.util.Log
import com.bravotra.scancounter.bean.ModelBean
import com.bravotra.scancounter.bean.Result
import com.google.gson.Gson
import com.zaltevio.recognize.db.RCBookmarks
import com.zaltevio.recognize.db.RCFileItem
import com.zaltevio.recognize.ext.ioExecute
import com.zaltevio.recognize.model.bean.RCFileBean
import com.zaltevio.recognize.model.bean.RCFileType
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.RCRecordConstant
import com.zaltevio.recognize.model.bean.RCRecordType
import com.zaltevio.recognize.model.bean.RCShareBean
import com.zaltevio.recognize.model.bean.RCShareType
import com.zaltevio.recognize.model.bean.RCSign
import com.zaltevio.recognize.model.bean.RcRecordTag
import com.zaltevio.recognize.model.bean.SpecInfo
import com.zaltevio.recognize.model.ex.OcrException
import com.zaltevio.recognize.model.local.LocalHelper
import com.zaltevio.recognize.utils.FileUtils
import app.common3.ShareHelper
import app.settings.EmptyMarker
import app.settings.FileRepository
import app.settings.OcrRecordRepository
import app.settings.OcrResultRepository
import app.settings.ScanProcessor
import app.settings.SignRepository
import app.settings.SpecRepository
import app.data.BookmarkDbHelper
import app.data.RecordBuilder
import app.data.BookmarkItem
import pinyin.PinyinUtil
import app.util.FontUtils as ContextProvider
import repository.OcrRecordApi
import com.zaltevio.recognize.model.repository.impl.searchRecords as searchRecordsIn

import java.io.File

/**
 * Repository over injected stores: recordDao holds records, ocrResultDao holds result pages keyed
 * by record id, and ocrService scans images and builds spec maps, while signDao, specInfoDao and
 * fileBeanDao back their own pass-through methods.
 */
class LocalRepositoryImpl(
    var recordDao: OcrRecordRepository,
    var ocrResultDao: OcrResultRepository,
    var localStore: EmptyMarker,
    var specInfoDao: SpecRepository,
    var signDao: SignRepository,
    val fileBeanDao: FileRepository,
    val ocrService: ScanProcessor
) : OcrRecordApi {

    /**
     * The given records are removed first. Then, for every non-FILE record, the records whose
     * parent is its id are looked up and removed, which clears one level below each folder. FILE
     * records skip this step, and this method makes no call to ocrResultDao.
     */
    override suspend fun deleteRecord(vararg deletingRecord: RCOcrRecordBean) {
        recordDao.deleteRecords(*deletingRecord)

        //将子项清空
        for (record in deletingRecord) {
            if (record.recordType != RCRecordType.FILE) {
                val subResult = recordDao.queryChildren(record.id)
                recordDao.deleteRecords(*subResult.toTypedArray())
            }
        }

    }

    /**
     * Hands the crop path, result and model to ocrService.processScan and returns its pair as is;
     * countImages makes the same call with a non-null return type.
     */
    override suspend fun fetchResults(
        cropSrcPath: String,
        cropRectF: RCOcrResultBean,
        result: ModelBean
    ): Pair<ArrayList<Result>, String?>? {
        return ocrService.processScan(cropSrcPath, cropRectF, result)
    }

    override suspend fun getRecords(ocrType: RCOcrType): List<RCOcrRecordBean> {
        return recordDao.queryByType(ocrType)

    }

    override suspend fun getSigns(): List<RCSign> {
        return signDao.getSigns()
    }


    override suspend fun removeSign(sign: RCSign) {
        signDao.deleteSign(sign)
    }

    override suspend fun getResultsByRecordId(name: String): List<RCOcrResultBean> {
        return ocrResultDao.queryByRecord(name)
    }

    /**
     * Null entries are dropped before the delete, so an all-null call passes an empty array.
     */
    override suspend fun deleteResults(vararg ocrResult: RCOcrResultBean?) {
        ocrResultDao.deleteOcrResults(*ocrResult.filterNotNull().toTypedArray())
    }

    /**
     * Saves a record together with its pages; computeCount and topping are the two switches that
     * several aliases below map their own flags onto.
     */
    override suspend fun saveRecord(
        record: RCOcrRecordBean,
        computeCount: Boolean,
        topping: Boolean,
        vararg ocrResult: RCOcrResultBean
    ) {
        // With computeCount set and no pages, the record is deleted and the method returns before
        // anything is saved.
        if (computeCount && ocrResult.isEmpty()) {
            recordDao.deleteRecords(record)
            return
        }

        //证件类型的文件特殊处理
        if (record.isIdPageType()) {
            // One shared IDFOLDER record is used. The first one found is reused; if none exists,
            // one is created with the current time, saved and returned, so the first ID-page save
            // also creates the folder.
            val folder = recordDao.queryByTypeAndKeyword(RCRecordType.IDFOLDER)?.firstOrNull() ?: run {
                val folderRecord = RCOcrRecordBean(
                    recordType = RCRecordType.IDFOLDER,
                    createTime = System.currentTimeMillis()
                )
                folderRecord.firstLetter = PinyinUtil.getFirstSpell(folderRecord.recordName)
                recordDao.saveRecord(folderRecord)
                folderRecord
            }

            // Setting parentId here, before the save at the end, is what places the ID-page record
            // in that folder.
            record.parentId = folder.id

        }

        if (ocrResult.isNotEmpty()) {
            // Topping rewrites the page count and cover from these pages. For example, three pages
            // whose first displayImage has a MIME type containing image give childSize 3 and that
            // file as cover; if the first page is not an image, the old cover stays.
            if (topping) {
                record.childSize = ocrResult.size
                //重新设置record cover
                val displayImage = ocrResult[0].displayImage
                val mimeType = ShareHelper.getMimeType(File(displayImage))
                if (mimeType != null && mimeType.contains("image")) {
                    record.cover = displayImage
                }
            }

            // Pages are bound to the record id and, when topping, numbered 0, 1, 2 in array order,
            // so sortIndex follows the order the caller passed.
            ocrResult.forEachIndexed { i, subResult ->
                if (topping) subResult.sortIndex = i
                subResult.recordId = record.id
            }

            ocrResultDao.saveOcrResults(*ocrResult)
            // The in-memory record carries the saved pages, so the caller can use it without
            // reloading.
            record.ocrResult = ocrResult.toList()
        }

        // Every save refreshes updateTime and recomputes firstLetter from the name; the sort
        // options named updateTime and firstLetter select queries over these fields.
        record.updateTime = System.currentTimeMillis()
        record.firstLetter = PinyinUtil.getFirstSpell(record.recordName)

        recordDao.saveRecord(record)

    }

    /**
     * Loads a record and attaches pages. A non-empty ids list selects exactly those pages and
     * ignores inLite; otherwise inLite chooses queryByRecordLite over queryByRecord.
     */
    override suspend fun createRecord(
        recordId: String,
        inLite: Boolean,
        ids: List<String>
    ): RCOcrRecordBean =
        ioExecute {
            // The !! makes an unknown recordId throw NullPointerException inside ioExecute.
            val record = recordDao.getRecordById(recordId)!!
            val subResult: List<RCOcrResultBean>

            if (ids.isNotEmpty()) {
                subResult = ocrResultDao.queryByIds(ids)
            } else {
                subResult = if (inLite) {
                    ocrResultDao.queryByRecordLite(recordId)
                } else {
                    ocrResultDao.queryByRecord(recordId)
                }
            }

            record.ocrResult = subResult
            record
        }

    /**
     * Runs saveImageRecord inside ioExecute; findOrCreateRecord and saveOcrResult both arrive
     * here.
     */
    override suspend fun findRecord(
        ocrResult: RCOcrResultBean,
        isTopping: Boolean
    ): RCOcrRecordBean = ioExecute { saveImageInternal(ocrResult, isTopping) }
    override suspend fun getSpecInfos(): List<SpecInfo> {
        return specInfoDao.getSpecs()
    }

    /**
     * Only five sortName and sortType pairs have dedicated queries. Anything else, such as
     * createTime with DESC or a lowercase asc, falls to queryByTypeDefault. Every query is given
     * RCRecordType.FILE along with the OCR type.
     */
    override suspend fun searchRecords(
        ocrType: RCOcrType,
        sortName: String,
        sortType: String
    ): List<RCOcrRecordBean> {
        val records = when {
            sortName.equals("createTime") && sortType.equals("ASC") -> {
                recordDao.queryByTypeCreateAsc(ocrType, RCRecordType.FILE)
            }
            sortName.equals("updateTime") && sortType.equals("DESC") -> {
                recordDao.queryByTypeUpdateDesc(ocrType, RCRecordType.FILE)
            }
            sortName.equals("updateTime") && sortType.equals("ASC") -> {
                recordDao.queryByTypeUpdateAsc(ocrType, RCRecordType.FILE)
            }
            sortName.equals("firstLetter") && sortType.equals("DESC") -> {
                recordDao.queryByTypeLetterDesc(ocrType, RCRecordType.FILE)
            }
            sortName.equals("firstLetter") && sortType.equals("ASC") -> {
                recordDao.queryByTypeLetterAsc(ocrType, RCRecordType.FILE)
            }
            else -> {
                recordDao.queryByTypeDefault(ocrType, RCRecordType.FILE)
            }
        }

        // Pages are attached with one query per FILE record, so a list of n files costs n extra
        // lookups.
        records.forEach {
            if (it.recordType == RCRecordType.FILE) {
                it.ocrResult = ocrResultDao.queryByRecord(it.id)
            }
        }

        return records
    }

    /**
     * Same as deleteResults: nulls are dropped before the delete.
     */
    override suspend fun removeResults(vararg ocrResult: RCOcrResultBean?) {
        ocrResultDao.deleteOcrResults(*ocrResult.filterNotNull().toTypedArray())
    }

    override suspend fun shareRecord(
        name: String,
        type: RCShareType,
        content: String,
        exportFileType: String
    ): RCShareBean {
        val shareBean = when {
            // .doc and .pdf are written on the IO dispatcher, and the bean carries whatever
            // txtToWord or txtToPDF returns. Any other extension, including an empty one, produces a .txt
            // file, and its path is returned.
            exportFileType.equals(".doc") -> {
                //doc
                val path = FileUtils.buildDownloadFilePath(exportFileType, name)
                Log.v("ocrResult", "shareType:$type  name:$content")

                // The conversion is awaited, and its return value, not path, becomes the bean's
                // second field.
                val msg = ioExecute { txtToWord(content, path) }
                RCShareBean(type, msg)
            }
            exportFileType.equals(".pdf") -> {
                val path = FileUtils.buildDownloadFilePath(exportFileType, name)
                //pdf
                val msg = ioExecute {
                    txtToPDF(content, path)
                }
                RCShareBean(type, msg)
            }
            else -> {
                //txt
                val path = FileUtils.buildDownloadFilePath(".txt", name)
                FileUtils.writeText(File(path), content, false)
                RCShareBean(type, path)
            }
        }

        return shareBean
    }

    /**
     * Removes only the given record; unlike deleteRecord, its children are not looked up.
     */
    override suspend fun deleteRecords(ocrRecord: RCOcrRecordBean) {
        recordDao.deleteRecords(ocrRecord)
    }

    override suspend fun getSpecMap(recordId: String, specInfo: SpecInfo): LinkedHashMap<String, String> {
        return ocrService.buildSpecMap(recordId, specInfo)
    }

    /**
     * An empty searchText returns a new empty list without touching storage. Otherwise the search
     * runs through searchRecordsIn inside ioExecute, with recordType as the first argument.
     */
    override suspend fun queryRecords(searchText: String, recordType: String): List<RCOcrRecordBean> {
        return if (TextUtils.isEmpty(searchText)) {
            ArrayList()
        } else {
            ioExecute { searchRecordInternal(searchText, recordType) }
        }
    }

    override suspend fun deleteSign(sign: RCSign) {
        signDao.deleteSign(sign)
    }

    override suspend fun querySpecs(name: String): List<SpecInfo> {
        return specInfoDao.findSpecs(name)
    }

    /**
     * Counts FILE records only, so folders are not included.
     */
    override suspend fun queryAllRecordSize(): Int {
        return recordDao.countByType(RCRecordType.FILE)
    }

    /**
     * With recordType null, recordId is treated as a parent id and the children come from
     * queryRecordsByDefaultSort. With a type, recordDao.queryByTypeAndKeyword filters by that type
     * and recordId.
     */
    override suspend fun queryRecord(
        recordType: RCRecordType?, recordId: String,
        inLite: Boolean, sortName: String, sortType: String
    ): List<RCOcrRecordBean> {
        val records = when {
            recordType == null -> {
                queryRecordsByDefaultSort(recordId, sortName, sortType)
            }
            else -> {
                recordDao.queryByTypeAndKeyword(recordType, recordId)
            }
        }

        // Each returned record is filled in by its type: FILE records may get pages, folder types
        // get a child count, and other types are left unchanged.
        records.forEach {
            when (it.recordType) {
                RCRecordType.FILE -> {
                    if (inLite) {
                        it.ocrResult = ocrResultDao.queryByRecord(it.id)
                    }
                }
                // Folder sizes are recounted from their children on every listing, not read from
                // the stored childSize.
                RCRecordType.FOLDER, RCRecordType.IDFOLDER -> {
                    it.childSize = recordDao.countChildren(it.id)
                }
                else -> {
                }
            }
        }

        return records
    }

    /**
     * Returns the children of the given parent in the requested order. The empty sort strings
     * passed by queryRecords match no branch and reach queryChildren, so that path returns
     * children in whatever order queryChildren gives.
     */
    private suspend fun queryRecordsByDefaultSort(
        keyword: String,
        sortName: String, sortType: String
    ) =
        when {
            sortName.equals("createTime") && sortType.equals("ASC") -> {
                recordDao.queryFilesCreateAsc(keyword)
            }
            sortName.equals("updateTime") && sortType.equals("DESC") -> {
                recordDao.queryFilesUpdateDesc(keyword)
            }
            sortName.equals("updateTime") && sortType.equals("ASC") -> {
                recordDao.queryFilesUpdateAsc(keyword)
            }
            sortName.equals("firstLetter") && sortType.equals("DESC") -> {
                recordDao.queryFilesLetterDesc(keyword)
            }
            sortName.equals("firstLetter") && sortType.equals("ASC") -> {
                recordDao.queryFilesLetterAsc(keyword)
            }
            else -> {
                recordDao.queryChildren(keyword)
            }
        }

    /**
     * Builds one flat list in three blocks: an ocrType tag for each type found among FILE records,
     * then a grade tag for each non-empty name, then a subject tag for each non-empty tag value.
     * For example, types [A, B], names ["", "x"] and tags ["y"] give four tags: A, B, grade x and
     * subject y.
     */
    override suspend fun queryAllRecordTag(): List<RcRecordTag> {
        val result = mutableListOf<RcRecordTag>()
        val types = recordDao.queryTypes(RCRecordType.FILE)
        types.forEach {
            result.add(RcRecordTag(ocrType = it))
        }
        recordDao.queryNames().filter { !TextUtils.isEmpty(it) }.forEach {
            result.add(RcRecordTag(grade = it))
        }

        recordDao.queryTags().filter { !TextUtils.isEmpty(it) }.forEach {
            result.add(RcRecordTag(subject = it))
        }
        return result
    }

    /**
     * A non-empty nameTag wins. remarkTag is searched only when nameTag is empty, and with both
     * empty the result is an empty list. Both searches are limited to FILE records and
     * limitResultCount rows, and each FILE record then gets its pages.
     */
    override suspend fun queryRecordList(
        limitResultCount: Int,
        nameTag: String,
        remarkTag: String
    ): List<RCOcrRecordBean> {
        val records = arrayListOf<RCOcrRecordBean>()

        //名称不为空直接搜索名称
        if (TextUtils.isEmpty(nameTag)) {
            if (!TextUtils.isEmpty(remarkTag)) {
                records.addAll(recordDao.queryByTag(remarkTag, RCRecordType.FILE, limitResultCount))
            }
        } else {
            records.addAll(recordDao.queryByName(nameTag, RCRecordType.FILE, limitResultCount))
        }

        records.forEach {
            if (it.recordType == RCRecordType.FILE) {
                it.ocrResult = ocrResultDao.queryByRecord(it.id)
            }
        }
        return records

    }


    /**
     * Runs the legacy-table migration in saveRecordInternal inside ioExecute.
     */
    override suspend fun initDatabase() = ioExecute { saveRecordInternal() }

    /**
     * Null pages are dropped before saving.
     */
    override suspend fun saveResults(ocrResult: List<RCOcrResultBean?>) {
        ocrResultDao.saveOcrResults(*ocrResult.filterNotNull().toTypedArray())
    }

    /**
     * Creates a record named from a timestamp and the OCR type's des, with one page per path.
     * fileNames needs at least one entry, because fileNames[0] becomes the cover; an empty list
     * throws IndexOutOfBoundsException before anything is saved.
     */
    override suspend fun createRecordFromPaths(
        fileNames: ArrayList<String>,
        ocrType: RCOcrType
    ): RCOcrRecordBean {

        val recordName = LocalHelper.makeTimestampName(ocrType.des)
        val record = RCOcrRecordBean(
            recordName = recordName,
            ocrType = ocrType,
            childSize = fileNames.size,
            cover = fileNames[0],
            createTime = System.currentTimeMillis()
        ).apply {
            firstLetter = PinyinUtil.getFirstSpell(recordName)
        }

        recordDao.saveRecord(record)


        // Image2Word pages get DOC, Image2Excel pages get XLS, and every other OCR type gets TXT.
        val fileType = when (ocrType) {
            RCOcrType.Image2Word -> RCFileType.DOC
            RCOcrType.Image2Excel -> RCFileType.XLS
            else -> RCFileType.TXT
        }

        val subResults = arrayListOf<RCOcrResultBean>()
        // Each path becomes both originalFile and cropFile of a new page, saved one call at a
        // time. record.id links each page to the record saved just above.
        fileNames.forEachIndexed { i, path ->
            val subResult = RCOcrResultBean(
                ocrType = ocrType,
                fileType = fileType,
                recordId = record.id,
                originalFile = path,
                cropFile = path
            )
            ocrResultDao.saveOcrResults(subResult)
            subResults.add(subResult)
        }

        record.ocrResult = subResults
        return record
    }

    /**
     * Saves a record after checking that no other record under the same parent has its name and
     * type. ID-page records are first moved into the shared IDFOLDER, as in saveRecord.
     */
    override suspend fun updateRecord(record: RCOcrRecordBean, isPdfRecord: Boolean): RCOcrRecordBean {
        //证件类型的文件特殊处理
        if (record.isIdPageType()) {
            val folder = recordDao.queryByTypeAndKeyword(RCRecordType.IDFOLDER)?.firstOrNull() ?: run {
                val folderRecord = RCOcrRecordBean(
                    recordType = RCRecordType.IDFOLDER,
                    createTime = System.currentTimeMillis()
                )
                folderRecord.firstLetter = PinyinUtil.getFirstSpell(folderRecord.recordName)
                recordDao.saveRecord(folderRecord)
                folderRecord
            }

            record.parentId = folder.id
        }

        //判断当前名称是否已经存在
        val parentId: String
        // The duplicate check looks in the IDFOLDER for ID pages and in
        // RCRecordConstant.CURRENT_PARENT_ID for everything else.
        if (record.isIdPageType()) {
            parentId = record.parentId
        } else {
            parentId = RCRecordConstant.CURRENT_PARENT_ID
        }

        val records = recordDao.queryDuplicates(
            record.recordName, record.id,
            parentId,
            record.recordType
        )

        // A non-empty result stops the update with an OcrException before any file is renamed or
        // row is saved. FILE records and other types carry different codes.
        if (records.isNotEmpty()) {
            val message = if (record.recordType == RCRecordType.FILE) {
                20005
            } else {
                20006
            }
            throw OcrException(message)
        }

        // The PDF on disk is renamed to recordName plus .pdf, so a record named Report gets
        // Report.pdf. If renameFile returns empty text, pdfPath keeps the old path, but the new
        // name is still saved.
        if (isPdfRecord) {
            val path = record.pdfConfig.pdfPath
            val pdfRename = record.recordName + ".pdf"

            val renamePath = FileUtils.renameFile(path, pdfRename)
            if (!TextUtils.isEmpty(renamePath)) {
                record.pdfConfig.pdfPath = renamePath
            }
        }
        // As in saveRecord, updateTime and firstLetter are refreshed before the single save.
        record.updateTime = System.currentTimeMillis()
        record.firstLetter = PinyinUtil.getFirstSpell(record.recordName)
        recordDao.saveRecord(record)
        return record
    }

    override suspend fun saveSpecs(vararg specs: SpecInfo) {
        specInfoDao.saveSpecs(*specs)
    }

    override suspend fun getFiles(currentDir: String): ArrayList<RCFileBean>? {
        return fileBeanDao.fetchFiles(currentDir)
    }

    /**
     * destFileName is not used. The returned string is whatever puzzlePic produces for the record,
     * computed inside ioExecute; saveToPic and saveLongPic both arrive here.
     */
    override suspend fun getRecordText(
        waitCropResult: RCOcrRecordBean,
        destFileName: String
    ): String =
        ioExecute {
            puzzlePicInternal(waitCropResult)
        }

    /**
     * A null listIds becomes an empty list, which makes createRecord load pages by record id.
     */
    override suspend fun getRecord(id: String, isLite: Boolean, listIds: List<String>?): RCOcrRecordBean =
        createRecord(id, isLite, listIds ?: emptyList())

    /**
     * includeDeleted is not passed on, and the children come back without pages.
     */
    override suspend fun getChildRecords(parentId: String, includeDeleted: Boolean): List<RCOcrRecordBean> =
        queryRecords(parentId, false)

    // The children of parentId; FILE records get their results only with isNeedOcrResult.
    override suspend fun queryRecords(parentId: String, isNeedOcrResult: Boolean): List<RCOcrRecordBean> =
        queryRecord(null, parentId, isNeedOcrResult, "", "")

    /**
     * With two String arguments, this resolves to the text-search queryRecords, so key is the
     * search text and parentId goes in as its recordType.
     */
    override suspend fun searchRecords(key: String, parentId: String): List<RCOcrRecordBean> =
        queryRecords(key, parentId)

    override suspend fun queryByCorType(ocrType: RCOcrType, sortField: String, sort: String): List<RCOcrRecordBean> =
        searchRecords(ocrType, sortField, sort)

    override suspend fun findOrCreateRecord(ocrResult: RCOcrResultBean, isCreateRecord: Boolean): RCOcrRecordBean =
        findRecord(ocrResult, isCreateRecord)

    override suspend fun saveOcrResult(ocrResult: RCOcrResultBean, isCreateRecord: Boolean): RCOcrRecordBean =
        findRecord(ocrResult, isCreateRecord)

    // A new record goes through the same name check and save as a renamed one.
    override suspend fun createRecord(record: RCOcrRecordBean): RCOcrRecordBean =
        updateRecord(record, false)

    /**
     * isMatchLable becomes computeCount and isMatchTemplate becomes topping in saveRecord.
     */
    override suspend fun insertRecord(
        record: RCOcrRecordBean,
        vararg results: RCOcrResultBean,
        isMatchLable: Boolean,
        isMatchTemplate: Boolean
    ) = saveRecord(record, isMatchLable, isMatchTemplate, *results)

    /**
     * needDeletePaths is forwarded as isPdfRecord, so true renames the record's PDF file.
     */
    override suspend fun updateRead(record: RCOcrRecordBean, needDeletePaths: Boolean): RCOcrRecordBean =
        updateRecord(record, needDeletePaths)

    /**
     * Forwards to deleteRecord, which also clears the direct children of non-FILE records.
     */
    override suspend fun deleteRecords(vararg records: RCOcrRecordBean) = deleteRecord(*records)

    override suspend fun insertResults(vararg results: RCOcrResultBean) {
        ocrResultDao.saveOcrResults(*results)
    }

    override suspend fun updateResults(vararg results: RCOcrResultBean) {
        ocrResultDao.saveOcrResults(*results)
    }

    /**
     * A null list is treated as empty.
     */
    override suspend fun saveOcrResults(results: List<RCOcrResultBean?>?) = saveResults(results.orEmpty())

    // Topping sets the record's page count and cover from the results it is saved with.
    override suspend fun saveResults(
        targetRecord: RCOcrRecordBean,
        createIfNotExist: Boolean,
        uploadIfCaptured: Boolean,
        vararg results: RCOcrResultBean
    ) = saveRecord(targetRecord, createIfNotExist, uploadIfCaptured, *results)

    /**
     * needReplace becomes computeCount and needDownloadImage becomes topping in saveRecord.
     */
    override suspend fun updateRecord(
        record: RCOcrRecordBean,
        needReplace: Boolean,
        needDownloadImage: Boolean,
        vararg results: RCOcrResultBean
    ) = saveRecord(record, needReplace, needDownloadImage, *results)

    override suspend fun updateRecordSelf(record: RCOcrRecordBean): RCOcrRecordBean = updateRecord(record, false)

    override suspend fun countImages(
        title: String,
        ocrResult: RCOcrResultBean,
        model: ModelBean
    ): Pair<ArrayList<Result>, String?> = ocrService.processScan(title, ocrResult, model)

    override suspend fun save(ocrResult: RCOcrResultBean) {
        ocrResultDao.saveOcrResults(ocrResult)
    }

    override suspend fun getResults(recordId: String): List<RCOcrResultBean> = getResultsByRecordId(recordId)

    override suspend fun getOcrResults(recordId: String): List<RCOcrResultBean> = getResultsByRecordId(recordId)

    override suspend fun saveOcrRecord(filePaths: ArrayList<String>, ocrType: RCOcrType): RCOcrRecordBean =
        createRecordFromPaths(filePaths, ocrType)

    override suspend fun shareToPath(name: String, shareType: RCShareType, content: String, fileType: String): RCShareBean =
        shareRecord(name, shareType, content, fileType)

    override suspend fun createShareFile(name: String, shareType: RCShareType, content: String, fileType: String): RCShareBean =
        shareRecord(name, shareType, content, fileType)

    override suspend fun saveToPic(record: RCOcrRecordBean, outFilePath: String): String =
        getRecordText(record, outFilePath)

    override suspend fun saveFirstResult(ocrResult: RCOcrResultBean) {
        ocrResultDao.saveOcrResults(ocrResult)
    }

    override suspend fun saveRecords(resultList: List<RCOcrResultBean>) = saveResults(resultList)

    override suspend fun insertSign(sign: RCSign) {
        signDao.saveSign(sign)
    }

    // The record's PDF file is renamed after the record, as for a renamed PDF record.
    override suspend fun updateRecordPdf(record: RCOcrRecordBean): RCOcrRecordBean = updateRecord(record, true)

    override suspend fun saveLongPic(record: RCOcrRecordBean, outFilePath: String): String =
        getRecordText(record, outFilePath)

    private suspend fun saveImageInternal(ocrResult: RCOcrResultBean, isToping: Boolean) =
        saveImageRecord(ocrResult, isToping)

    private suspend fun searchRecordInternal(searchText: String, recordType: String) =
        searchRecordsIn(recordType, searchText)

    private suspend fun puzzlePicInternal(waitCropResult: RCOcrRecordBean): String {
        val path = puzzlePic(waitCropResult)
        return path
    }

    /**
     * Migrates the legacy SQLite tables. Rows of collection become RCFileItem values and rows of
     * crop become BookmarkItem values. DB_FOLDER rows turn into FOLDER records with their files
     * built under them, files without a parent are built at the top level, and everything is saved
     * through updateRecord or saveRecord. Both tables are emptied last, so an exception earlier
     * leaves the legacy rows in place.
     */
    private suspend fun saveRecordInternal() {

        val appContext = ContextProvider.getContext()
        // BookmarkDbHelper.instance is created on first use and reused afterwards.
        if (BookmarkDbHelper.instance == null) {
            BookmarkDbHelper.instance = BookmarkDbHelper(appContext)
        }
        val databaseRaw = BookmarkDbHelper.instance!!.writableDatabase
        val cursorFile = databaseRaw.rawQuery("SELECT * FROM collection", null)
        val oldBooks = ArrayList<RCFileItem>()

        while (cursorFile.moveToNext()) {
            // Text columns that read as null become empty strings, so later steps check for empty
            // text instead of null.
            val recordName = cursorFile.getString(cursorFile.getColumnIndex("record_name"))
                ?: ""
            val recordRealName =
                cursorFile.getString(cursorFile.getColumnIndex("record_real_name"))
                    ?: ""
            val expression =
                cursorFile.getString(cursorFile.getColumnIndex("expressions"))
                    ?: ""
            val isNew =
                cursorFile.getString(cursorFile.getColumnIndex("is_new")) ?: ""

            val txtPath =
                cursorFile.getString(cursorFile.getColumnIndex("txt_path")) ?: ""
            val xlsPath =
                cursorFile.getString(cursorFile.getColumnIndex("xls_path")) ?: ""
            val pdfPath =
                cursorFile.getString(cursorFile.getColumnIndex("PDF_path")) ?: ""
            val ocrType =
                cursorFile.getString(cursorFile.getColumnIndex("ocr_type")) ?: ""
            val fileName =
                cursorFile.getString(cursorFile.getColumnIndex("read_name")) ?: ""
            val filePath =
                cursorFile.getString(cursorFile.getColumnIndex("file_path")) ?: ""
            val updateTime = cursorFile.getLong(cursorFile.getColumnIndex("read_time"))
            val size = cursorFile.getLong(cursorFile.getColumnIndex("read_size"))
            val id = cursorFile.getInt(cursorFile.getColumnIndex("id"))
            val isUpload =
                cursorFile.getString(cursorFile.getColumnIndex("is_upload")) ?: ""
            val fileTag =
                cursorFile.getString(cursorFile.getColumnIndex("file_tag")) ?: ""
            val parentId =
                cursorFile.getString(cursorFile.getColumnIndex("parent_id")) ?: ""

            val recordTxtPath =
                cursorFile.getString(cursorFile.getColumnIndex("record_txt"))
                    ?: ""
            val fileBean = RCFileItem()
            // record_name is decoded from Base64 with Base64.DEFAULT into recordname; an empty
            // column gives an empty name.
            if (!TextUtils.isEmpty(recordName)) {
                val base64decode = Base64.decode(recordName.toByteArray(), Base64.DEFAULT)
                fileBean.recordname = String(base64decode)
            } else {
                fileBean.recordname = ""
            }

            // When record_real_name is empty, the decoded record_name is used and written back to
            // the collection row matched by file path. Single quotes are doubled so the name stays
            // a valid SQL string literal; for example, it's becomes it''s.
            if (TextUtils.isEmpty(recordRealName)) {
                if (!TextUtils.isEmpty(recordName)) {
                    val base64decode = Base64.decode(recordName.toByteArray(), Base64.DEFAULT)
                    val decodeName = String(base64decode)
                    //更新这个文件
                    val updateFormat =
                        RCBookmarks.updateNameFormat(filePath, decodeName.replace("'", "''"), "collection")
                    if (BookmarkDbHelper.instance == null) {
                        BookmarkDbHelper.instance = BookmarkDbHelper(ContextProvider.getContext())
                    }
                    val db = BookmarkDbHelper.instance!!.writableDatabase
                    db.execSQL(updateFormat)

                    fileBean.recordRealname = decodeName
                } else {
                    fileBean.recordRealname = ""
                }
            } else {
                fileBean.recordRealname = (recordRealName)
            }
            fileBean.recordExpression = (RecordBuilder.orEmpty(expression))
            fileBean.isNew = (RecordBuilder.orEmpty(isNew))

            fileBean.txtPath = (RecordBuilder.orEmpty(txtPath))
            fileBean.xlsPath = (RecordBuilder.orEmpty(xlsPath))
            fileBean.pdfPath = (RecordBuilder.orEmpty(pdfPath))
            fileBean.ocrType = (RecordBuilder.orEmpty(ocrType))
            // read_name is tried as Base64. If the decode throws or yields empty text, the raw
            // column value is kept.
            try {
                val base64decode = Base64.decode(fileName.toByteArray(), Base64.DEFAULT)
                val decodeFileName = String(base64decode)
                if (TextUtils.isEmpty(decodeFileName)) {
                    fileBean.fileName = (fileName)
                } else {
                    fileBean.fileName = (decodeFileName)
                }
            } catch (e: Exception) {
                fileBean.fileName = (fileName)
            }

            fileBean.time = (updateTime)
            fileBean.size = (size)
            fileBean.id = (id)
            fileBean.isUpload = (RecordBuilder.orEmpty(isUpload))
            fileBean.fileTag = (RecordBuilder.orEmpty(fileTag))
            fileBean.filePath = (filePath)
            fileBean.parentId = (parentId)
            fileBean.recordTxtPath = (RecordBuilder.orEmpty(recordTxtPath))
            Log.v("itemRain", "cursorToBean  :" + Gson().toJson(fileBean))
            oldBooks.add(fileBean)
        }
        cursorFile.close()
        val cursorPic = databaseRaw.rawQuery("SELECT * FROM crop", null)
        val oldResults = ArrayList<BookmarkItem>()
        while (cursorPic.moveToNext()) {
            val cropName = cursorPic.getString(cursorPic.getColumnIndex("crop_name"))
            val initialPath = cursorPic.getString(cursorPic.getColumnIndex("init_path"))
            val alterPath = cursorPic.getString(cursorPic.getColumnIndex("alter_path"))
            val leftTop = cursorPic.getString(cursorPic.getColumnIndex("left_toppoint"))
            val leftBottom = cursorPic.getString(cursorPic.getColumnIndex("left_bottompoint"))
            val rightTop = cursorPic.getString(cursorPic.getColumnIndex("right_toppoint"))
            val rightBottom =
                cursorPic.getString(cursorPic.getColumnIndex("right_bottompoint"))
            cursorPic.getLong(cursorPic.getColumnIndex("read_time"))
            val id = cursorPic.getInt(cursorPic.getColumnIndex("id"))
            // The crop row's id and father_id are stored in count and size. The whole list is
            // handed to RecordBuilder.buildRecord along with each file.
            val parentId = cursorPic.getInt(cursorPic.getColumnIndex("father_id"))

            val item = BookmarkItem()
            item.name = (RecordBuilder.orEmpty(cropName))
            item.path = (RecordBuilder.orEmpty(initialPath))
            item.tag = (RecordBuilder.orEmpty(alterPath))
            RecordBuilder.orEmpty(leftTop)
            RecordBuilder.orEmpty(leftBottom)
            RecordBuilder.orEmpty(rightTop)
            RecordBuilder.orEmpty(rightBottom)

            item.count = (id)
            item.size = (parentId)
            oldResults.add(item)
        }
        cursorPic.close()
        // Folders are the rows whose ocr_type is DB_FOLDER.
        val folders = mutableListOf<RCFileItem>()
        oldBooks.forEach {
            if (it.ocrType.equals("DB_FOLDER")) {
                folders.add(it)
            }
        }

        val recordModles = mutableListOf<RCOcrRecordBean>()
        // Each folder becomes a FOLDER record added to the list before its files, so the save loop
        // below saves the folder ahead of the records that point to it. Files whose parent_id
        // equals the folder's row id, such as "7" for row 7, get the new record's id as parentId.
        folders.forEach { folder ->
            val record = RCOcrRecordBean(recordName = folder.recordRealname, updateTime = folder.time, recordType = RCRecordType.FOLDER)
            recordModles.add(record)
            val currentFolderSubs = mutableListOf<RCFileItem>()
            oldBooks.forEach {
                if (it.parentId.equals(folder.id.toString())) {
                    currentFolderSubs.add(it)
                }
            }

            currentFolderSubs.forEach {
                val subRecord = RecordBuilder.buildRecord(it, oldResults)
                subRecord.parentId = record.id
                recordModles.add(subRecord)
            }
        }

        // Top-level files are non-folder rows whose parent_id is "null", empty or "-1".
        val allFiles = mutableListOf<RCFileItem>()
        oldBooks.forEach {
            if (!it.ocrType.equals("DB_FOLDER") && (it.parentId.equals("null") || TextUtils.isEmpty(it.parentId) || it.parentId.equals((-1).toString()))) {
                allFiles.add(it)
            }
        }
        allFiles.forEach {
            val record = RecordBuilder.buildRecord(it, oldResults)
            recordModles.add(record)
        }

        // Folder records go through updateRecord and its duplicate-name check. Other records have
        // their pages cleaned and are saved with computeCount and topping set, which renumbers the
        // pages and resets childSize and cover.
        recordModles.forEach {
            if (it.recordType == RCRecordType.FOLDER) {
                updateRecord(it)
            } else {
                val items = mutableListOf<RCOcrResultBean>()
                items.addAll(it.ocrResult)
                val removedResult = mutableListOf<RCOcrResultBean>()
                items.forEach {
                    // A page with no original file falls back to its crop file, and a page with
                    // neither is dropped.
                    if (TextUtils.isEmpty(it.originalFile)) {
                        it.originalFile = it.cropFile
                    }
                    if (TextUtils.isEmpty(it.originalFile)) {
                        removedResult.add(it)
                    }
                }
                removedResult.forEach {
                    items.remove(it)
                }
                it.ocrResult = items
                // A record left with no pages is not saved.
                if (it.ocrResult.isNotEmpty()) {
                    saveRecord(it, true, true, *it.ocrResult.toTypedArray())
                }
            }
        }
        // The legacy tables are emptied only after every rebuilt record has gone through its save
        // call.
        databaseRaw.execSQL("DELETE FROM collection")
        databaseRaw.execSQL("DELETE FROM crop")
    }
}
