package repository

import com.zaltevio.recognize.model.bean.PdfOptions
import com.zaltevio.recognize.model.bean.PixabayImage
import com.zaltevio.recognize.model.bean.RCCorrectionResponse
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.RCToPDFFileType
import com.zaltevio.recognize.model.bean.RCTranLangType
import kotlinx.coroutines.CoroutineScope

interface OcrResultApi {

    /**
     * The scope is passed through as a CoroutineScope value.
     */
    suspend fun speak(title: String, recordJson: String, scope: CoroutineScope): String?

    suspend fun convertImage(recordJson: String, tranCodeValue: String): String?

    suspend fun correctResult(ocrResult: RCOcrResultBean): RCCorrectionResponse?

    suspend fun updateResult(ocrResult: RCOcrResultBean): RCOcrResultBean?

    suspend fun enlargePhoto(finished: Int, ocrResult: RCOcrResultBean)

    suspend fun paintBlackAndWhite(ocrResult: RCOcrResultBean)

    suspend fun repairOldPhoto(ocrResult: RCOcrResultBean)

    suspend fun zoomPhoto(ocrResult: RCOcrResultBean)

    suspend fun repairFuzzyFace(ocrResult: RCOcrResultBean)

    /**
     * The result is a nullable Boolean, so callers must treat true, false and null as three
     * separate outcomes.
     */
    suspend fun saveResultList(
        ocrList: ArrayList<RCOcrResultBean>,
        resultPath: String
    ): Boolean

    suspend fun convertOfdToPdf(id: String): RCOcrResultBean?

    suspend fun translate(imageData: String, typeStr: String, prompt: String): String

    suspend fun recognize(
        selectType: RCOcrType,
        imagePath: String,
        accessToken: String? = "",
        language: String = "",
        extra: ((Int) -> Unit)? = null
    ): List<RCOcrResultBean>

    suspend fun quickTransForm(
        imagePath: String,
        password: String?,
        selectType: RCOcrType,
        language: String,
        params: RCTranLangType?,
        interruptType: RCTranLangType?,
        businessLicense: List<Int>?,
        idCard: List<PdfOptions>?,
        from: String?,
        to: String?,
        stamp: ((Int) -> Unit)?
    ): List<RCOcrResultBean?>?

    suspend fun queryImages(url: String): List<PixabayImage?>?

    suspend fun convertPdf(
        sourcePath: String,
        type: RCToPDFFileType,
        paths: ArrayList<String>
    ): RCOcrRecordBean?

    suspend fun recognize(
        ocrResult: RCOcrResultBean,
        forceNew: Boolean = true,
        aiCheckResult: String = ""
    ): RCOcrResultBean

    /**
     * A file conversion (quick transform) of the file at path, as one new record holding its
     * results (the conversion screen's form of the call).
     */
    suspend fun quickTransForm(
        ocrType: RCOcrType,
        path: String,
        password: String?,
        preDocumentTranslateLanguage: RCTranLangType?,
        postDocumentTranslateLanguage: RCTranLangType?,
        pageNumbers: List<Int>?,
        pdfOptions: List<PdfOptions>?,
        fileVersion: String?,
        outputFileExtension: String?
    ): RCOcrRecordBean

    /**
     * Recognizes one page of a batch conversion; with needDownload its result file is fetched
     * (named after uniqueName).
     */
    suspend fun downloadOcrResult(ocrResult: RCOcrResultBean, needDownload: Boolean, uniqueName: String): RCOcrResultBean

    /**
     * The results a converted file (downloadFile, a result archive) holds, for records saved by an
     * older version.
     */
    suspend fun fetchOcrResults(ocrType: RCOcrType, downloadFile: String, password: String, name: String): List<RCOcrResultBean>
}
