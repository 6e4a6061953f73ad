/*
 * Collects small helpers: an MD5 hex digest, a dp-to-pixel conversion and a lookup of the display
 * label for an RCOcrType.
 */
package app.common3

import android.content.Context
import app.util.FontUtils as AppContext
import com.zaltevio.recognize.model.bean.RCOcrType
import java.math.BigInteger
import java.security.MessageDigest

object HashUtils {
    fun md5(str: String?): String {
        try {
            var str = str
            if (str == null) {
                str = ""
            }
            val md5 = MessageDigest.getInstance("MD5")
            // A null input was replaced by the empty string above, and toByteArray encodes the
            // text as UTF-8.
            md5.update(str.toByteArray())
            // BigInteger drops leading zero nibbles, so padMd5 prepends zeros until the lowercase
            // hex string is 32 chars long.
            val token = BigInteger(1, md5.digest()).toString(16)
            return padMd5(token)
        } catch (e: Exception) {
            throw RuntimeException("MD5加密错误:" + e.message, e)
        }

    }

    fun padMd5(md5: String): String {
        return if (md5.length != 32) padMd5("0$md5") else md5
    }

    fun dp2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (dpValue * scale + 0.5f).toInt()
    }

    /** getOcrTypeLabel under the name other callers use. */
    fun getLabel(rcOcrType: RCOcrType): String = getOcrTypeLabel(rcOcrType)

    fun getOcrTypeLabel(rcOcrType: RCOcrType): String {

        var ocrTypeLabel: String
        // The eight document types share one string resource, CameraScan has its own, and any
        // other type falls back to its des text.
        when (rcOcrType) {

            RCOcrType.PapersIdForeground,
            RCOcrType.PapersIdBackground,
            RCOcrType.PagersBankCard,
            RCOcrType.PagersBusiness,
            RCOcrType.PagersDriver,
            RCOcrType.PagersDriving,
            RCOcrType.PagersPassport,
            RCOcrType.PagersTicketAdd -> {
                ocrTypeLabel = AppContext.appContext.getString(R.string.zjgl)
            }

            RCOcrType.CameraScan -> ocrTypeLabel = AppContext.appContext.getString(R.string.wjsm)
            else -> ocrTypeLabel = rcOcrType.des
        }

        return ocrTypeLabel
    }

}
