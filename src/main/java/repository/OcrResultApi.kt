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
    suspend fun exportText(title: String, recordJson: String, scope: CoroutineScope): String?

    suspend fun translateText(recordJson: String, tranCodeValue: String): String?

    suspend fun correctResult(ocrResult: RCOcrResultBean): RCCorrectionResponse?

    suspend fun updateResult(ocrResult: RCOcrResultBean): RCOcrResultBean?

    suspend fun setResultStatus(finished: Int, ocrResult: RCOcrResultBean)

    suspend fun markResult(ocrResult: RCOcrResultBean)

    suspend fun deleteResult(ocrResult: RCOcrResultBean)

    suspend fun removeResult(ocrResult: RCOcrResultBean)

    suspend fun hideResult(ocrResult: RCOcrResultBean)

    /**
     * The result is a nullable Boolean, so callers must treat true, false and null as three
     * separate outcomes.
     */
    suspend fun checkResults(
        ocrList: ArrayList<RCOcrResultBean>,
        resultPath: String
    ): Boolean ?

    suspend fun getResult(id: String): RCOcrResultBean?

    suspend fun requestText(imageData: String, typeStr: String, prompt: String): String?

    suspend fun recognizeOcr(
        selectType: RCOcrType,
        imagePath: String,
        accessToken: String? = "",
        language: String = "",
        extra: ((Int) -> Unit)? = null
    ): List<RCOcrResultBean?>?

    suspend fun recognizeAdvanced(
        imagePath: String,
        password: String?,
        selectType: RCOcrType,
        language: String,
        params: RCTranLangType?,
        interruptType: RCTranLangType?,
        businessLicense: List<Int?>?,
        idCard: List<PdfOptions?>?,
        from: String?,
        to: String?,
        stamp: ((Int) -> Unit)?
    ): List<RCOcrResultBean?>?

    suspend fun searchImages(url: String): List<PixabayImage?>?

    suspend fun createPdf(
        sourcePath: String,
        type: RCToPDFFileType,
        paths: ArrayList<String>
    ): RCOcrRecordBean?

    suspend fun saveResult(
        ocrResult: RCOcrResultBean,
        forceNew: Boolean = true,
        aiCheckResult: String = ""
    ): RCOcrResultBean?
}
