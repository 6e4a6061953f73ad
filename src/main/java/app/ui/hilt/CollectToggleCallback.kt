/*
 * Filter callback that switches the collect fragment into edit mode and reports whether it did so.
 */
package app.ui.hilt

import callbacks.FilterCallback
import com.zaltevio.recognize.model.bean.TranslateCollect
import com.zaltevio.recognize.ui.fragment.TranslateCollectFragment

class CollectToggleCallback(val fragment: TranslateCollectFragment) : FilterCallback<TranslateCollect> {
    override fun test(data: TranslateCollect, position: Int, type: Int): Boolean {
        var result = true
        // Edit mode already on gives false; false or null switches it on and gives true.
        if (fragment.editMode.value == true) {
            result = false
        } else {
            fragment.editMode.value = true
        }
        return result
    }
}
