/*
 * Host contract through which an attached RCCropImageInnerFragment shares mutable LiveData state,
 * changes the crop mode and reaches the host's root view.
 */
package app.ui.hilt

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.zaltevio.recognize.ui.fragment.RCCropImageInnerFragment

interface CropImageCallbacks {
    fun getLoading(): MutableLiveData<Boolean>

    fun getEditMode(): MutableLiveData<Boolean>

    fun getSelectAll(): MutableLiveData<Boolean>

    fun setCropMode(mode: Int)

    fun getRootView(): View

    fun attachInnerFragment(fragment: RCCropImageInnerFragment)

}
