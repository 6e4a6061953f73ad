/*
 * Turns a stored RCFileItem into an RCOcrRecordBean with a list of RCOcrResultBean entries.
 * buildRecord first picks a record type from markers in the item's ocrType string and a language
 * from its langType. It then runs one branch per type, which reads the item's path fields through
 * splitPaths and keeps only crop files that exist on disk. Each result gets its crop, original,
 * text or download fields. The cropList bookmarks supply original image paths for ID-type and scan
 * records.
 */
package app.data

import android.text.TextUtils
import android.util.Log
import app.util.FontUtils as AppContext
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zaltevio.recognize.db.RCFileItem
import com.zaltevio.recognize.model.bean.RCLangType
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.RCTranLangType
import com.zaltevio.recognize.model.bean.UIDataProvider
import com.zaltevio.recognize.utils.FileUtils
import file.FileChecks
import java.io.File
import java.util.UUID

object RecordBuilder {
    /** Builds an OCR record with its result entries from a stored file item. */
    @JvmStatic
    fun buildRecord(fileitem: RCFileItem, cropList: ArrayList<BookmarkItem>): RCOcrRecordBean {
        Log.v("itemTrace", "FileItem  :" + Gson().toJson(fileitem))
        Log.v("itemTrace", "cropList  :" + Gson().toJson(cropList))
        val ocrRecordBean = RCOcrRecordBean(
            fileitem.recordRealname
        )
        ocrRecordBean.createTime = fileitem.time
        val provider = fileitem.ocrType
        // Markers are tested in this order because some contain others: "DB_PDFTICKET" contains
        // "DB_PDF", so checking tickets first makes it PapersIdForeground rather than PicToPDF. A
        // string with none of the markers becomes CameraWords.
        ocrRecordBean.ocrType =
            if (provider.contains("DB_TRANSLATION")) {
                RCOcrType.CameraTranslate
            } else if (provider.contains("DB_TICKET") ||
                provider.contains("DB_PDFTICKET") ||
                provider.contains("DB_LISTTICKET")
            ) {
                RCOcrType.PapersIdForeground
            } else if (provider.contains("DB_TOWORD") || provider.contains("DB_WORD")) {
                RCOcrType.Image2Word
            } else if (provider.contains("DB_EXCEL")) {
                RCOcrType.Image2Excel
            } else if (provider.contains("DB_PPT")) {
                RCOcrType.Pdf2PPT
            } else if (provider.contains("DB_SCAN")) {
                RCOcrType.CameraScan
            } else if (provider.contains("DB_PDF")) {
                RCOcrType.PicToPDF
            } else {
                RCOcrType.CameraWords
            }
        ocrRecordBean.isRead = true
        val langtype = fileitem.langType
        // Checks every RCLangType and keeps the last one whose value equals langType. A null
        // langType or no match falls back to CHN_ENG.
        var rcLangType = if (langtype == null) RCLangType.CHN_ENG else {
            val values: Array<RCLangType> = RCLangType.values()
            var value: RCLangType? = null
            for (mode in values) {
                if (mode.value == langtype) {
                    value = mode
                }
            }
            if (value == null) RCLangType.CHN_ENG else value
        }
        ocrRecordBean.langtype = rcLangType
        // Computed from the first-level type, before the ID branch below may replace ocrType, so
        // only CameraScan records are multigraph.
        ocrRecordBean.multigraph = ocrRecordBean.ocrType == RCOcrType.CameraScan
        val PdfPath = fileitem.getFilePath()
        // Each path field may hold a JSON array or a single path. A plain value such as "a.jpg"
        // becomes a one-element list.
        val recordFile = splitPaths(PdfPath)
        splitPaths(fileitem.getTxtPath())
        val result = ArrayList<RCOcrResultBean>()
        // Branches on the first-level type once; the refined ID types set inside the first branch
        // are not matched again by this when.
        when (ocrRecordBean.ocrType) {
            RCOcrType.PapersIdForeground -> {
                if (recordFile.size > 0) {
                    val rcOcrType: RCOcrType
                    // Refines the ID record type from finer markers in ocrType. Both ID-card sides
                    // and unknown markers stay PapersIdForeground, and every result bean built
                    // afterwards uses the refined type.
                    if (fileitem.ocrType.contains("jpg2idcardfront")) {
                        rcOcrType = RCOcrType.PapersIdForeground
                    } else if (fileitem.ocrType.contains("jpg2idcardback")) {
                        rcOcrType = RCOcrType.PapersIdForeground
                    } else if (fileitem.ocrType.contains("jpg2bankcard")) {
                        rcOcrType = RCOcrType.PagersBankCard
                    } else if (fileitem.ocrType.contains("jpg2drivinglicense")) {
                        rcOcrType = RCOcrType.PagersDriver
                    } else if (fileitem.ocrType.contains("jpg2vehiclelicense")) {
                        rcOcrType = RCOcrType.PagersDriving
                    } else if (fileitem.ocrType
                            .contains("jpg2businesslicence")
                    ) {
                        rcOcrType = RCOcrType.PagersBusiness
                    } else if (fileitem.ocrType.contains("jpg2passport")) {
                        rcOcrType = RCOcrType.PagersPassport
                    } else {
                        rcOcrType = RCOcrType.PapersIdForeground
                    }
                    ocrRecordBean.ocrType = rcOcrType
                    // Missing crop files are skipped, so the result may hold fewer entries than
                    // recordFile, or none.
                    for (file in recordFile) {
                        if (FileChecks.fileExists(file)) {
                            val ocrResultBean =
                                RCOcrResultBean(ocrRecordBean.ocrType, recordId = ocrRecordBean.id)
                            ocrResultBean.cropFile = file
                            // The last bookmark whose tag equals this crop file and whose path is
                            // neither empty nor the literal "null" supplies the original image.
                            // Without such a bookmark, the crop file doubles as the original.
                            for (bookmarkItem in cropList) {
                                if (file == bookmarkItem.tag && !TextUtils.isEmpty(bookmarkItem.path)
                                    && bookmarkItem.path != "null"
                                ) {
                                    ocrResultBean.originalFile = bookmarkItem.path
                                }
                            }
                            if (TextUtils.isEmpty(ocrResultBean.originalFile)) {
                                ocrResultBean.originalFile = file
                            }
                            result.add(ocrResultBean)
                        }
                    }
                }
            }
            RCOcrType.CameraWords -> {
                val ocrResultBean = RCOcrResultBean(ocrRecordBean.ocrType, recordId = ocrRecordBean.id)
                // This branch always yields exactly one result, with the first crop path or an
                // empty string.
                ocrResultBean.cropFile = if (recordFile.size > 0) recordFile.get(0) else ""
                ocrResultBean.downloadUrl
                val smartFileTXT = splitPaths(fileitem.fileName)
                // Holds the first entry of fileName itself, not file content. txtContentLine below
                // is read from disk only when the first pdfPath entry exists.
                ocrResultBean.txtContentSmart =
                    if (smartFileTXT.size > 0) smartFileTXT.get(
                        0
                    ) else ""
                val lineResults = splitPaths(fileitem.pdfPath)
                ocrResultBean.txtContentLine =
                    if (lineResults.size > 0 && File(lineResults.get(0)).exists()
                    ) FileUtils.readFileText(lineResults.get(0)) else ""
                // A task tag is assigned only when smart text is present.
                if (!TextUtils.isEmpty(ocrResultBean.txtContentSmart)) {
                    ocrResultBean.taskTag = UUID.randomUUID().toString()
                }
                result.add(ocrResultBean)
            }
            // Produces a result only when the txt file exists and there is a crop path; otherwise
            // the record has no results.
            RCOcrType.CameraTranslate -> if (!TextUtils.isEmpty(fileitem.txtPath)
                && File(fileitem.txtPath).exists() && recordFile.size > 0
            ) {
                val ocrResultBean = RCOcrResultBean(ocrRecordBean.ocrType, recordId = ocrRecordBean.id)
                ocrResultBean.cropFile = if (recordFile.size > 0) recordFile.get(0) else ""
                ocrResultBean.txtContentSmart =
                    FileUtils.readFileText(
                        fileitem.txtPath
                    )
                ocrResultBean.translateContent = fileitem.fileName
                // Walks the translation languages in order: each miss sets EN and a hit stops the
                // loop. For example, with entries A, B and C and recordExpression equal to B's
                // localized name, A sets EN, then B is kept. If no name matches, the field ends as
                // EN; an empty list leaves it unset.
                for (type2 in UIDataProvider.getTranLangTypeList(true)) {
                    var tranLangType = type2
                    val matched = fileitem.recordExpression == AppContext.appContext
                        .getResources().getString(type2.nameRes)
                    if (!matched) {
                        tranLangType = RCTranLangType.EN
                    }
                    ocrResultBean.translateLangType = tranLangType
                    if (matched) {
                        break
                    }
                }
                result.add(ocrResultBean)
            }
            RCOcrType.Pdf2PPT, RCOcrType.Image2Excel, RCOcrType.Image2Word -> {
                // Uses xlsPath when pdfPath is empty or the literal "null". The chosen output must
                // exist on disk before any result is built.
                val pdfPath =
                    if (TextUtils.isEmpty(fileitem.pdfPath) || fileitem.pdfPath == "null") fileitem.xlsPath else fileitem.pdfPath
                if (!TextUtils.isEmpty(pdfPath) && FileChecks.fileExists(pdfPath) && recordFile.size > 0) {
                    for (file in recordFile) {
                        if (FileChecks.fileExists(file)) {
                            val ocrResultBean =
                                RCOcrResultBean(ocrRecordBean.ocrType, recordId = ocrRecordBean.id)
                            ocrResultBean.cropFile = file
                            ocrResultBean.downloadFile = pdfPath
                            // Every existing crop file gets its own result pointing at the same
                            // downloadFile.
                            result.add(ocrResultBean)
                        }
                    }
                }
            }
            RCOcrType.CameraScan -> {
                // The file name holds the page indexes as "[i,j,...]"
                val fileIndexs = ArrayList<Int?>()
                // A fileName such as "[0,2,5]" yields page indexes 0, 2 and 5. Entries must be
                // plain integers because toInt rejects spaces or other text, and any other
                // fileName leaves the list empty.
                if (fileitem.fileName.startsWith("[") && fileitem.fileName.endsWith("]")) {
                    val indexSTR = fileitem.fileName.substring(1, fileitem.fileName
                        .length - 1)
                    val indexStrs =
                        indexSTR.split(",").toTypedArray()
                    for (index in indexStrs) {
                        fileIndexs.add(index.toInt())
                    }
                }
                // Each text path list is empty when its field is empty or the literal "null", and
                // text loading below needs both lists to be non-empty.
                val recordFileTXTNew =
                    if (!TextUtils.isEmpty(fileitem.recordTxtPath) && fileitem.recordTxtPath != "null") splitPaths(
                        fileitem.recordTxtPath
                    ) else ArrayList<String>()
                val pdfTXT =
                    if (!TextUtils.isEmpty(fileitem.pdfPath) && fileitem.pdfPath != "null") splitPaths(
                        fileitem.pdfPath
                    ) else ArrayList<String>()
                if (recordFile.size > 0) {
                    // fileIndex counts every recordFile entry, including skipped missing files.
                    // Position i in recordFile therefore lines up with position i in fileIndexs,
                    // recordFileTXTNew and pdfTXT.
                    var fileIndex = 0
                    for (file in recordFile) {
                        if (FileChecks.fileExists(file)) {
                            val ocrResultBean =
                                RCOcrResultBean(ocrRecordBean.ocrType, recordId = ocrRecordBean.id)
                            ocrResultBean.cropFile = file
                            for (bookmarkItem in cropList) {
                                // A bookmark applies when its size equals the item id and its
                                // count equals this position's page index. It then sets its path
                                // if its tag is this crop file, else the crop file itself. The
                                // last applying bookmark wins, and with none originalFile is left
                                // unset.
                                if (fileitem.id == bookmarkItem.size) {
                                    if (fileIndexs.get(fileIndex) == bookmarkItem.count) {
                                        if (file == bookmarkItem.tag && !TextUtils.isEmpty(bookmarkItem.path)
                                            && bookmarkItem.path != "null"
                                        ) {
                                            ocrResultBean.originalFile = bookmarkItem.path
                                        } else {
                                            ocrResultBean.originalFile = file
                                        }
                                    }
                                }
                            }
                            // Text is read from the recordTxtPath entry when that file exists,
                            // else from the pdfPath entry at the same position. The line text is a
                            // copy of the smart text.
                            if (pdfTXT.size > 0 && recordFileTXTNew.size > 0) {
                                ocrResultBean.txtContentSmart =
                                    FileUtils.readFileText(
                                        if (File(recordFileTXTNew[fileIndex]).exists()) recordFileTXTNew[fileIndex] else pdfTXT[fileIndex]
                                    )
                                ocrResultBean.txtContentLine = ocrResultBean.txtContentSmart
                            }
                            // Both texts must be non-empty to get a task tag; since they are equal
                            // after loading, this follows the smart text.
                            if (!TextUtils.isEmpty(ocrResultBean.txtContentSmart) && !TextUtils.isEmpty(
                                    ocrResultBean.txtContentLine
                                )
                            ) {
                                ocrResultBean.taskTag = UUID.randomUUID().toString()
                            }
                            result.add(ocrResultBean)
                        }
                        fileIndex++
                    }
                }
            }
            RCOcrType.PicToPDF -> {
                val pdfPathSTR = fileitem.pdfPath
                // Works like the office branch but without an xlsPath fallback: pdfPath must name
                // an existing file.
                if (!TextUtils.isEmpty(pdfPathSTR) && FileChecks.fileExists(pdfPathSTR) && recordFile.size > 0) {
                    for (file in recordFile) {
                        if (FileChecks.fileExists(file)) {
                            val ocrResultBean =
                                RCOcrResultBean(ocrRecordBean.ocrType, recordId = ocrRecordBean.id)
                            ocrResultBean.cropFile = file
                            ocrResultBean.downloadFile = pdfPathSTR
                            result.add(ocrResultBean)
                        }
                    }
                }
            }
            else -> {
            }
        }
        // Set even when no branch added anything, so callers get a list whose size may be zero.
        ocrRecordBean.ocrResult = result
        return ocrRecordBean
    }

    /** Parses a JSON string array of paths, or wraps a single path in a list. */
    @JvmStatic
    fun splitPaths(pdfPathSTR: String): ArrayList<String> {
        var pdfPaths: ArrayList<String>
        // Only a string that starts with [" and ends with "] is parsed as JSON. Anything else,
        // including an empty string or "[]", is returned as a one-element list holding the string
        // unchanged.
        if (pdfPathSTR.startsWith("[\"") && pdfPathSTR.endsWith("\"]")) {
            pdfPaths = Gson().fromJson(pdfPathSTR, object : TypeToken<ArrayList<String?>?>() {}.type)
        } else {
            pdfPaths = ArrayList()
            pdfPaths.add(pdfPathSTR)
        }
        return pdfPaths
    }

    /**
     * TextUtils.isEmpty is true here only for an empty string, because the parameter is non-null,
     * so the result equals the input.
     */
    @JvmStatic
    fun orEmpty(recordFileTXT: String): String {
        return if (TextUtils.isEmpty(recordFileTXT)) "" else recordFileTXT
    }
}
