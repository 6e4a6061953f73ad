package app.ui.hilt

import android.widget.RadioGroup
import app.ui.binding.FilterSettingsBinding
import com.zaltevio.recognize.R
import com.zaltevio.recognize.ui.fragment.ImageConvertFragment

/**
 * The image-convert screen's two preset groups. Built with (fragment, binding) it is the size group: 25%, 50% and 75%
 * move the size bar (whose own listener sets the scale). Built with (binding, fragment) it is the compression group:
 * each mode moves the quality bar (whose listener sets the quality). Checks made from code (ignoreChecked false) are
 * left alone.
 */
class RadioCheckListener private constructor(
    private val fragment: ImageConvertFragment,
    private val binding: FilterSettingsBinding,
    private val sizeGroup: Boolean,
) : RadioGroup.OnCheckedChangeListener {

    constructor(fragment: ImageConvertFragment, binding: FilterSettingsBinding) : this(fragment, binding, true)

    constructor(binding: FilterSettingsBinding, fragment: ImageConvertFragment) : this(fragment, binding, false)

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if (!fragment.ignoreChecked) return
        val percent = if (sizeGroup) {
            when (checkedId) {
                R.id.id_7f090569 -> 25
                R.id.id_7f09056b -> 50
                R.id.id_7f09056c -> 75
                else -> return
            }
        } else {
            when (checkedId) {
                R.id.id_7f090573 -> 25
                R.id.id_7f090572 -> 50
                R.id.id_7f09057d -> 75
                else -> return
            }
        }
        // Both bars count from 0, so progress p stands for p + 1 percent.
        if (sizeGroup) binding.seekBar2.progress = percent - 1 else binding.seekBarProgress.progress = percent - 1
        binding.brightnessText.text = "$percent%"
    }
}
