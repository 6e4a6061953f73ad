package app.ui.hilt

import app.settings.SettingsStore
import com.zaltevio.recognize.ui.fragment.MultipleImageOcrFragment
import com.zaltevio.recognize.ui.fragment.RecordLoadedHandler

class OcrFragmentRunnable(
    @JvmField val fragment: MultipleImageOcrFragment,
    @JvmField val mode: Int
) : Runnable {
    override fun run() {
        // Mode 0 handles first entry; every other value shows the first-use guide over the loaded pages.
        when (mode) {
            0 -> {
                // 首次进入—弹窗
                val isFirstInImageOcr = SettingsStore.isFirstInImageOcr
                if (isFirstInImageOcr) {
                    // The flag is cleared before showing, so the dialog appears at most once.
                    SettingsStore.isFirstInImageOcr = false
                    fragment.keyDialog.value.show()
                }
            }

            else -> {
                RecordLoadedHandler.showFirstGuide(fragment)
            }
        }
    }

}
