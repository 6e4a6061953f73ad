/*
 * Turns seek bar progress into a quality percentage, shows it, stores it on the fragment and
 * applies it to every image in imageVm, then notifies imageVm over its whole range. Stopping a
 * drag is reported to Sensors analytics as a click.
 */
package app.ui.hilt

import android.widget.SeekBar
import app.ui.binding.FilterSettingsBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.zaltevio.recognize.ui.fragment.ImageConvertFragment

class QualitySeekListener(
    private val binding: FilterSettingsBinding,
    private val fragment: ImageConvertFragment,
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Progress 0 becomes 1%, so quality never reaches 0; progress 99 gives 100%.
        val quality = progress + 1
        binding.valueTextView.text = "$quality%"
        fragment.quality = quality
        // 更新列表里的图片质量
        fragment.imageVm.images.forEach {
            it.quality = quality
        }
        fragment.imageVm.notifyItemRangeInserted(0, fragment.imageVm.itemCount)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    @SensorsDataInstrumented
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
    }
}
