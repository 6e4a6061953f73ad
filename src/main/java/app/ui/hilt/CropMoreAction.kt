/*
 * Runnable that, by index, either shows the filter tips anchored on the fragment's filter button
 * or shows a one-time crop guide, chosen by whether the fragment holds one page or several.
 */
package app.ui.hilt

import com.zaltevio.recognize.ui.fragment.CropMoreFragment
import app.ui.binding.LayoutClickBinding
import app.settings.SettingsStore

class CropMoreAction(val fragment: CropMoreFragment, val index: Int) : Runnable {

    override fun run() {
        when(index) {
            0 ->{
                fragment.filterTipsDialog.showFilterTips((fragment.mDataBinding as LayoutClickBinding).btnFilter, fragment.ocrType, true)
            }
            else -> {
                // Each guide's flag is cleared before its popup shows, so that guide appears at
                // most once while the stored flag stays false.
                if (fragment.dataList.size == 1){
                    val flag = SettingsStore.showSingleCropGuide
                    if (flag) {
                        SettingsStore.showSingleCropGuide = false
                        fragment.adapterPop.show()
                    }
                }else {
                    val flag = SettingsStore.showMultiCropGuide
                    if (flag) {
                        SettingsStore.showMultiCropGuide = false
                        fragment.cropOnePageGuidePop.show()
                    }
                }
            }
        }
    }
}
