/*
 * Lets the user adjust four adjustable GPU filter settings (white-black, sharpen, light, contrast)
 * on one image, then returns the adjusted settings and a saved filtered copy to the calling
 * activity. The image path and the CustomFilter config arrive as fragment arguments. initView
 * builds the filter from the config, loads the image and wires the controls. The radio group picks
 * which setting the single seek bar edits, and each drag writes both the live filter and the same
 * config object that is later put in the result.
 */
package com.zaltevio.recognize.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.widget.CompoundButton
import android.widget.RadioGroup

import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltevio.recognize.R
import com.zaltevio.recognize.ext.ioExecute
import com.zaltevio.recognize.model.bean.CustomFilter
import com.zaltevio.recognize.model.local.BitmapUtils
import com.zaltevio.recognize.utils.FileUtils

import app.fragment.BindingFragment
import app.ext.setOnUserProgressChanged
import app.ext.setVisibleOrGone
import app.ui.binding.GpuFilterBinding

import filter.GpuFilter

import ui.model.ItemBuilder
import ui.model.ViewItem

import jp.co.cyberagent.android.gpuimage.GPUImage

import kotlinx.coroutines.launch

import java.io.File

@Route(path = "/app/PATH_CUSTOM_FILTER")
class CustomFilterFragment : BindingFragment<GpuFilterBinding>() {

    /**
     * Assigned in initView's coroutine and replaced whenever the white-black switch changes, so
     * the seek bar listener always tunes the filter currently shown.
     */
    lateinit var mFilter: GpuFilter

    /**
     * Read once and cached, so every listener mutates the same instance that onDismiss returns; a
     * missing argument or key yields a default CustomFilter.
     */
    private val configLazy = lazy {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                arguments?.getParcelable("config", CustomFilter::class.java)
            }
            else -> {
                arguments?.getParcelable<CustomFilter>("config")
            }
        } ?: CustomFilter()
    }

    /**
     * A missing path becomes an empty string rather than null.
     */
    private val pathLazy = lazy {
        arguments?.getString("path").orEmpty()
    }

    private val config by configLazy

    // Writes the filtered image to a file and replaces the previously saved one
    private suspend fun saveFilterImage() {
        val bitmap = mDataBinding.gpuImageView.gpuImage.bitmapWithFilterApplied
        // The new file is written before the old one is deleted, so the previous image is only
        // removed once a replacement path exists.
        val imagePath = ioExecute {
            FileUtils.saveBitmap(bitmap)
        }
        config.filterImage?.let {
            FileUtils.deleteFile(it)
        }
        config.filterImage = imagePath
    }

    // The title bar's right (save) button.
    override fun onDismiss() {
        // Runs in a coroutine so the save finishes before the result is set and the activity
        // closes.
        lifecycleScope.launch {
            saveFilterImage()
            // The result uses the same "config" key the fragment reads its arguments from.
            baseActivity.setResult(
                Activity.RESULT_OK,
                Intent().apply {
                    putExtra("config", config)
                }
            )
            baseActivity.finish()
        }
    }

    /**
     * Finishes with no result set, so the caller receives none of the edits.
     */
    override fun onHide() {
        baseActivity.finish()
    }

    companion object {
        const val requestCode = 0
    }

    override fun initView(dataBinding: GpuFilterBinding) {
        lifecycleScope.launch {
            mFilter = GpuFilter().apply {
                haveWhiteBlack = config.haveWhiteBlack
                light = config.light
                sharp = config.sharp
                whiteBlack = config.whiteBlack
                contrast = config.contrast
            }
            val image = pathLazy.value
            val info = BitmapUtils.getImageSizeWithOrientation(image)
            // Sizes the view to the image's aspect ratio, e.g. 4000x3000 gives 1.333.
            mDataBinding.gpuImageView.setRatio(info.width * 1f / info.height)
            mDataBinding.gpuImageView.setScaleType(GPUImage.ScaleType.CENTER_INSIDE)
            mDataBinding.gpuImageView.setImage(File(pathLazy.value))
            mDataBinding.gpuImageView.setFilter(mFilter)
        }
        // The listener is attached before the stored state is applied, so a stored true that
        // changes the box's state runs onWhiteBlackChanged and rebuilds the filter.
        mDataBinding.enableCheckBox.setOnCheckedChangeListener { button, isChecked -> onWhiteBlackChanged(button, isChecked) }
        mDataBinding.enableCheckBox.isChecked = config.haveWhiteBlack
        mDataBinding.intensitySeekBar.progress = config.light
        mDataBinding.filterGroup.setOnCheckedChangeListener { group, checkedId -> onFilterChecked(group, checkedId) }
        // Only user drags trigger this; programmatic progress changes in onFilterChecked do not
        // write back into config.
        mDataBinding.intensitySeekBar.setOnUserProgressChanged { progress ->
            when (mDataBinding.filterGroup.checkedRadioButtonId) {
                R.id.whiteBlack -> {
                    // Each setting is stored as raw progress in config but mapped by toRange to
                    // its own bounds for the live filter: 0 to 1 here, -4 to 4 for sharp, -1 to 1
                    // for light, 0 to 2 for contrast.
                    mFilter.whiteBlackFilter.intensity = mFilter.toRange(progress, 0f, 1f)
                    config.whiteBlack = progress
                }
                R.id.sharp -> {
                    mFilter.sharpFilter.intensity = mFilter.toRange(progress, -4f, 4f)
                    config.sharp = progress
                }
                R.id.light -> {
                    mFilter.lightFilter.intensity = mFilter.toRange(progress, -1f, 1f)
                    config.light = progress
                }
                R.id.contrast -> {
                    mFilter.contrastFilter.intensity = mFilter.toRange(progress, 0f, 2f)
                    config.contrast = progress
                }
            }
            // Intensities are changed in place on the existing sub-filters, so an explicit redraw
            // is needed.
            mDataBinding.gpuImageView.requestRender()
        }
    }

    /**
     * The filter group's check (CheckChangeListener's hub, RadioGroupListener's case 2): the seek bar is
     * reloaded with the stored value of the newly selected setting (an unknown id leaves it where it was);
     * the white-black switch shows only for white-black, whose bar is disabled while the switch is off.
     */
    fun onFilterChecked(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.whiteBlack -> mDataBinding.intensitySeekBar.progress = config.whiteBlack
            R.id.light -> mDataBinding.intensitySeekBar.progress = config.light
            R.id.contrast -> mDataBinding.intensitySeekBar.progress = config.contrast
            R.id.sharp -> mDataBinding.intensitySeekBar.progress = config.sharp
        }
        mDataBinding.enableCheckBox.setVisibleOrGone(checkedId == R.id.whiteBlack)
        // With sharp checked and the switch off, false || true enables the bar; with white-black
        // checked and the switch off, both are false and the bar is disabled.
        setSeekBarEnabled(mDataBinding.enableCheckBox.isChecked || checkedId != R.id.whiteBlack)
    }

    /**
     * The white-black switch (CheckChangeListener's case 1): a new filter from the four current config
     * values, with white-black on or off, goes to the image view.
     */
    fun onWhiteBlackChanged(button: CompoundButton, isChecked: Boolean) {
        mFilter = GpuFilter().apply {
            haveWhiteBlack = isChecked
            light = config.light
            sharp = config.sharp
            whiteBlack = config.whiteBlack
            contrast = config.contrast
        }
        mDataBinding.gpuImageView.setFilter(mFilter)
        config.haveWhiteBlack = isChecked
        // Same rule as in onFilterChecked, checked against the group's current selection.
        setSeekBarEnabled(isChecked || mDataBinding.filterGroup.checkedRadioButtonId != R.id.whiteBlack)
    }

    /**
     * A disabled bar is also dimmed to 30% opacity; enabling restores full opacity.
     */
    fun setSeekBarEnabled(iS: Boolean) {
        if (iS) {
            mDataBinding.intensitySeekBar.alpha = 1f
            mDataBinding.intensitySeekBar.isEnabled = true
        } else {
            mDataBinding.intensitySeekBar.alpha = 0.3f
            mDataBinding.intensitySeekBar.isEnabled = false
        }

    }

    /**
     * Title bar built from ViewItem's positional arguments, with fram_base_delete as one of its
     * drawables.
     */
    override fun getTitleConfig(): ViewItem =
        ViewItem(
            ItemBuilder(2131231178, null).code,
            null,
            0,
            null,
            null,
            null,
            R.drawable.fram_base_delete,
            null,
            0,
            null,
            null
        )

    override fun getLayoutId(): Int {
        return R.layout.fragment_gpu_filter
    }
}
