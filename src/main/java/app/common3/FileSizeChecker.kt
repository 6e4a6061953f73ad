package app.common3

import com.zaltevio.recognize.model.ex.OcrException
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.utils.FileUtils
import java.io.File

/**
 * The size check of a file picked for a tool, before it is opened: the limits the app's tasks hold
 * (OcrRepositoryImpl: a document up to 50 MB, code 20009; an audio file up to 200 MB, code 20015).
 */
object FileSizeChecker {

    /** [errMsg] is the message to show when the file is too large, else null. */
    class OverSizeOptions(@JvmField val errMsg: String?)

    /** The limit is the file kind's; [ocrType], the tool the file is for, takes the same limits. */
    @JvmStatic
    fun checkOverSize(path: String, ocrType: RCOcrType): OverSizeOptions {
        val (limit, code) = if (FileUtils.isAudioFile(path)) 209715200L to 20015 else 52428800L to 20009
        return OverSizeOptions(if (File(path).length() > limit) OcrException(code).message else null)
    }
}
