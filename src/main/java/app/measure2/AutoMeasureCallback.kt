/*
 * Receives measurement callbacks for the auto-measure fragment. A photo result stores its path and
 * clears isFinishResume. A later height change formats the height, then either saves a height
 * record or opens the area route. Sample counts go to the fragment's stepLiveData.
 */
package app.measure2

import android.util.Log
import app.measure.fragment.MeasureFragment
import route.navigateToFragment
import app.ui.binding.SwitchSettingsBinding
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.ui.fragment.area.AutoMeasureFragment

class AutoMeasureCallback(val fragment: AutoMeasureFragment) : MeasureFragment.MeasureCallback {

    var path: String? = null

    override fun onModeChanged(mode: Int) {

    }

    override fun onPhotoResult(path: String?) {
        this.path = path
        fragment.isFinishResume = false
    }

    override fun onHeightChanged(height: Float) {
        // Heights that arrive before any photo path is stored are dropped, and isFinishResume is
        // not set.
        val path = path ?: return
        // This gives two decimals, so 1.234f becomes "1.23". It formats in the default locale, so
        // the separator may be a comma.
        var tempHeight = "%.2f".format(height)
        if (fragment.ocrType == RCOcrType.HeightMeasure) {
            tempHeight = "物体高度：$tempHeight${fragment.unit.unit}"
            fragment.viewModel.saveHeightRecord(path, tempHeight)
        } else {
            val activity = fragment.baseActivity
            val areaUnit = fragment.unit
            // The cast throws unless the fragment's binding is a SwitchSettingsBinding.
            val isLeft = (fragment.mDataBinding as SwitchSettingsBinding).switchButton.checked
            navigateToFragment("/app/AUTO_MEASURE_AREA")
                .withFloat("height", height)
                .withSerializable("unit", areaUnit)
                .withString("path", path)
                .withBoolean("isLeft", isLeft)
                .navigation(activity)
        }
        // This is reached on both branches, after the record is saved or the navigation starts.
        fragment.isFinishResume = true
    }

    override fun onSampleCountChanged(count: Int) {
        Log.d("AutoMeasureFragment", "onMeasureStepChange() called with: step = $count")
        fragment.stepLiveData.value = count
    }

}
