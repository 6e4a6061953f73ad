package com.zaltevio.recognize.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Build

import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltevio.recognize.R
import com.zaltevio.recognize.ext.ioExecute
import com.zaltevio.recognize.model.bean.CustomFilter
import com.zaltevio.recognize.model.local.BitmapUtils
import com.zaltevio.recognize.utils.FileUtils

import app.fragment.BindingFragment
import app.ext.setOnUserProgressChanged
import app.ui.binding.GpuFilterBinding
import app.ui.dialog.CheckChangeListener
import app.ui.dialog.RadioGroupListener

import filter.GpuFilter

import ui.model.ItemBuilder
import ui.model.ViewItem

import jp.co.cyberagent.android.gpuimage.GPUImage

import kotlinx.coroutines.launch

import java.io.File

@Route(path = "/app/PATH_CUSTOM_FILTER")
class CustomFilterFragment : BindingFragment<GpuFilterBinding>() {

    lateinit var mFilter: GpuFilter

    /**
     * Uses the typed getParcelable on API 33+ and the older call below it. Falls back to a default
     * CustomFilter when the argument is missing.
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

    private val pathLazy = lazy {
        // Empty string when no "path" argument was passed.
        arguments?.getString("path").orEmpty()
    }

    private val config by configLazy

    // Writes the filtered image to a file and replaces the previously saved one
    private suspend fun saveFilterImage() {
        val bitmap = mDataBinding.gpuImageView.gpuImage.bitmapWithFilterApplied
        val imagePath = ioExecute {
            FileUtils.saveBitmap(bitmap)
        }
        config.filterImage?.let {
            FileUtils.deleteFile(it)
        }
        config.filterImage = imagePath
    }

    override fun rightClick() {
        lifecycleScope.launch {
            // Saving must finish before setResult so the returned config carries the new
            // filterImage path.
            saveFilterImage()
            hostActivity().setResult(
                Activity.RESULT_OK,
                Intent().apply {
                    putExtra("config", config)
                }
            )
            hostActivity().finish()
        }
    }

    override fun onHide() {
        hostActivity().finish()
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
            // Multiplies by 1f to avoid integer division, e.g. 3000x4000 gives 0.75.
            mDataBinding.gpuImageView.setRatio(info.width * 1f / info.height)
            mDataBinding.gpuImageView.setScaleType(GPUImage.ScaleType.CENTER_INSIDE)
            mDataBinding.gpuImageView.setImage(File(pathLazy.value))
            mDataBinding.gpuImageView.setFilter(mFilter)
        }
        // Registered before isChecked is set, so the listener also receives the saved state when
        // it differs from the unchecked default.
        mDataBinding.enableCheckBox.setOnCheckedChangeListener(CheckChangeListener(this))
        mDataBinding.enableCheckBox.isChecked = config.haveWhiteBlack
        // Initial position comes from the light value, whichever filter is checked.
        mDataBinding.intensitySeekBar.progress = config.light
        mDataBinding.filterGroup.setOnCheckedChangeListener(RadioGroupListener(this))
        // Each filter maps progress to its own intensity range. config keeps the raw progress, not
        // the mapped intensity.
        mDataBinding.intensitySeekBar.setOnUserProgressChanged { progress ->
            when (mDataBinding.filterGroup.checkedRadioButtonId) {
                R.id.whiteBlack -> {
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
            mDataBinding.gpuImageView.OooO00o()
        }
    }

    /**
     * A disabled seekbar is shown at 30% opacity.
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

    override val titleConfig: ViewItem
        get() = ViewItem(
            ItemBuilder(2131231178, null).resId,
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
