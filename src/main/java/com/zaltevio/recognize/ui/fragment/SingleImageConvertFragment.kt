package com.zaltevio.recognize.ui.fragment

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import app.ext.setVisibleOrGone
import app.ui.binding.InputFormBinding
import app.ui.hilt.ConvertHeightWatcher
import app.ui.hilt.ConvertWidthWatcher
import app.ui.hilt.InjectableFragment
import app.util.FontUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.ImageConvertTypeInfo
import com.zaltevio.recognize.ui.dialog.ImageTypeDialog
import com.zaltevio.recognize.utils.QuickToast

/**
 * One picked image: compressed to a size in KB (type 2), resized to a width and height (type 4, with the 25/50/75%
 * presets), or a camera RAW file converted through the server (type 9). "paramOne" is the type's ImageConvertTypeInfo,
 * "paramTwo" the image's path; a finished conversion opens the result page, as the batch screen does.
 */
@Route(path = "/app/singleImageConvert")
class SingleImageConvertFragment : InjectableFragment<InputFormBinding>() {

    lateinit var quickToast: QuickToast

    val viewModel: SingleImageConvertViewModel by activityViewModels()

    private val imageConvertTypeInfo by lazy { arguments?.getParcelable<ImageConvertTypeInfo>("paramOne") }

    private val path by lazy { arguments?.getString("paramTwo") ?: "" }

    /** The output format of a RAW conversion. */
    var format = "JPG"

    /** False while the size inputs are filled from code, so their watchers stay quiet. */
    @JvmField
    var isWidthUpdating = true

    /** Set by the size watcher that wrote the other input, so that input's watcher does not answer back. */
    @JvmField
    var isAttached = false

    /** False while a preset is checked from code (checkScaleOption), so the preset does not rewrite the sizes. */
    @JvmField
    var isCheckUpdating = true

    override fun getLayoutId(): Int = R.layout.fragment_single_image_convert

    override fun initView(binding: InputFormBinding) {
        val info = imageConvertTypeInfo
        if (info == null || TextUtils.isEmpty(path)) {
            baseActivity.finish()
            return
        }
        binding.setClickListener(this)
        binding.setLabel(getString(info.titleRes))
        binding.confirmText.setText(info.startTextRes)
        // Compression asks for a size, resizing for a width and height; a RAW file only picks its output format.
        binding.topRow.setVisibleOrGone(info.imageConvertType == 2)
        binding.bottomRow.setVisibleOrGone(info.imageConvertType == 4)
        binding.typeGroup.setVisibleOrGone(info.imageConvertType == 4)
        binding.titleText.setVisibleOrGone(info.imageConvertType == 9)
        binding.titleText.text = format
        Glide.with(binding.rightIcon).load(path).into(binding.rightIcon)

        binding.firstInput.addTextChangedListener(ConvertHeightWatcher(this, binding))
        binding.thirdInput.addTextChangedListener(ConvertWidthWatcher(this, binding))
        binding.typeGroup.setOnCheckedChangeListener { _, checkedId -> onScaleChecked(checkedId) }

        observeViewModel(viewModel)
        observeLiveData(viewModel.progress) {
            if (it == 100) {
                FontUtils.navigateToFragment("/app/imageConvertResult")
                    .withParcelable("paramOne", info).navigation(baseActivity)
                baseActivity.finish()
            }
        }
        viewModel.getImageSize(path) { width, height ->
            isWidthUpdating = false
            binding.thirdInput.setText(width.toString())
            binding.firstInput.setText(height.toString())
            isWidthUpdating = true
        }
    }

    /**
     * The preset group's check (RadioGroupListener's case 6): outside an update pass nothing is written;
     * a preset fills the sizes with that share of the image's (truncated: 1001 x 750 at 0.75 gives 750 x 562).
     */
    fun onScaleChecked(checkedId: Int) {
        if (!isCheckUpdating) return
        val scale = when (checkedId) {
            R.id.id_7f090569 -> 0.25f
            R.id.id_7f09056b -> 0.5f
            R.id.id_7f09056c -> 0.75f
            else -> -1f
        }
        if (scale > 0f) {
            val width = (viewModel.imageWidth * scale).toInt().toString()
            val height = (viewModel.imageHeight * scale).toInt().toString()
            // The input watchers stay quiet while the sizes are filled in.
            isWidthUpdating = false
            binding.thirdInput.setText(width)
            binding.firstInput.setText(height)
            binding.thirdInput.setSelection(width.length)
            binding.firstInput.setSelection(height.length)
            isWidthUpdating = true
        }
    }

    override fun onViewClick(view: View) {
        val info = imageConvertTypeInfo ?: return
        when (view) {
            binding.titleText -> ImageTypeDialog(format, "RAW", null) {
                format = it
                binding.titleText.text = it
            }.showDialog(baseActivity)

            binding.footerLayout -> when (info.imageConvertType) {
                2 -> {
                    val size = binding.secondInput.text.toString().toLongOrNull()
                    if (size == null || size <= 0) {
                        quickToast.showMessageRes(info.inputTipRes)
                    } else {
                        // The size is entered in KB; the resizer counts bytes.
                        viewModel.convert(path, targetSize = size * 1024, imageConvertType = 2)
                    }
                }

                4 -> {
                    val width = binding.thirdInput.text.toString().toIntOrNull()
                    val height = binding.firstInput.text.toString().toIntOrNull()
                    if (width == null || height == null || width <= 0 || height <= 0) {
                        quickToast.showMessageRes(R.string.recognize_set_size)
                    } else {
                        viewModel.convert(path, targetWidth = width, targetHeight = height, imageConvertType = 4)
                    }
                }

                else -> viewModel.convert(path, imageType = format, imageConvertType = info.imageConvertType)
            }

            else -> if (view == binding.innerBinding.arrow) baseActivity.finish()
        }
    }

    companion object {
        /** The preset scale, in percent, that a fresh image starts at (its own size). */
        const val DEFAULT_SCALE = 100

        /**
         * Checks the preset that [width] matches (25%, 50% or 75% of the image's width), or clears the presets, without
         * the preset rewriting the sizes.
         */
        @JvmStatic
        fun checkScaleOption(fragment: SingleImageConvertFragment, width: Int) {
            val imageWidth = fragment.viewModel.imageWidth
            val id = when {
                imageWidth <= 0 -> -1
                width == (imageWidth * 0.25f).toInt() -> R.id.id_7f090569
                width == (imageWidth * 0.5f).toInt() -> R.id.id_7f09056b
                width == (imageWidth * 0.75f).toInt() -> R.id.id_7f09056c
                else -> -1
            }
            fragment.isCheckUpdating = false
            if (id == -1) fragment.binding.typeGroup.clearCheck() else fragment.binding.typeGroup.check(id)
            fragment.isCheckUpdating = true
        }
    }
}
