/*
 * Declares the host calls an OCR check page uses: fetch a page's result, attach a fragment, set an
 * editing flag.
 */
package app.ocr.check

import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.ui.fragment.ocr.CheckOcrTextFragment

interface CheckOcrCallback {
    fun getOcrResult(pageIndex: Int): RCOcrResultBean
    fun attachFragment(fragment: CheckOcrTextFragment)
    fun setEditing(isEditing: Boolean)
}
