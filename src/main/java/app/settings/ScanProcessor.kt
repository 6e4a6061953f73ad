/*
 * Declares suspending OCR scan operations: processing an image with a ModelBean into results plus
 * a string, saving a bitmap to a file, building an insertion-ordered spec map from JSON, producing
 * a file list from a folder, and writing a downloaded response body to a file.
 */
package app.settings

import android.graphics.Bitmap
import com.bravotra.scancounter.bean.ModelBean
import com.bravotra.scancounter.bean.Result
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.SpecInfo
import okhttp3.ResponseBody
import java.io.File

/**
 * OCR 扫描处理器。
 */
interface ScanProcessor {

    /**
     * The Pair holds the result list first and a string second.
     */
    suspend fun processScan(
        imagePath: String,
        ocrResult: RCOcrResultBean,
        modelBean: ModelBean
    ): Pair<ArrayList<Result>, String>

    suspend fun saveBitmap(
        bitmap: Bitmap,
        folderPath: String = "",
        isRecycle: Boolean = false,
        quality: Int = 100
    ): File

    suspend fun buildSpecMap(
        specsJson: String,
        specValue: SpecInfo
    ): LinkedHashMap<String, String>


    /**
     * 列出指定文件夹下的所有图片文件。
     */
    suspend fun splitFile(imageFolder: File): ArrayList<File>

    suspend fun makePrintIdPhoto(fileName: String): String?
    /**
     * 下载文件，返回下载后的文件。
     */
    suspend fun downloadFile(
        client: ResponseBody,
        url: String,
        fileName: String,
    ): File
}
