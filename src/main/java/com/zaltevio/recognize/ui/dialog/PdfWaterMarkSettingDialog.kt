/*
 * Edits a PDF watermark mask in a bottom dialog and pushes every change to the caller through
 * callback. bindMask must run first: it keeps a copy of the incoming mask for cancel and sets
 * currentMask, which the seek bars, text editor and colour buttons then change in place. Each edit
 * calls callback with both flags false. confirm sends true, true and stores the mask's alpha, size
 * and colour as defaults, while cancel sends the copy with false, true.
 */
package com.zaltevio.recognize.ui.dialog

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import app.dialog.BaseDialog
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCMask
import com.zaltevio.recognize.model.bean.RCWaterMarkColor
import app.ui.binding.SeekBarBinding
import app.ui.dialog.NameInputDialog
import app.ui.dialog.VolumeViewModel
import app.ext.setOnUserProgressChanged
import app.settings.SettingsStore

class PdfWaterMarkSettingDialog(
    context: AppCompatActivity,
    val rotation: Float,
    val callback: (RCMask?, Boolean, Boolean) -> Unit
) : BaseDialog<SeekBarBinding>(context, LayoutInflater.from(context).inflate(R.layout.pdf_dialog_water_mark_setting, null), false),
    VolumeViewModel {
    /**
     * Copy of the mask as it was bound, handed back on cancel; it stays null when bindMask
     * received null.
     */
    private var copiedMask: RCMask? = null

    private val activity = context
    private val selectedColorIndex = MutableLiveData<Int>()

    init {
        mDataBinding.setViewModel(this)
        mDataBinding.sizeSeekBar.max = 30
        // Indices follow presetColors order, and each icon shows its selected drawable only when
        // the index matches.
        selectedColorIndex.observe(context) {
            mDataBinding.iconLeft.setImageResource(if (it == 0) R.drawable.ic_attr_corrected_text else R.drawable.ic_attr_corrected_bold)
            mDataBinding.iconStop.setImageResource(if (it == 1) R.drawable.ic_attr_align_center else R.drawable.ic_attr_profile_light)
            mDataBinding.iconRight.setImageResource(if (it == 2) R.drawable.ic_attr_corrected_next else R.drawable.ic_attr_corrected_bold_next)
            mDataBinding.iconDown.setImageResource(if (it == 3) R.drawable.ic_attr_corrected_max else R.drawable.ic_attr_corrected_min)
            mDataBinding.iconPlay.setImageResource(if (it == 4) R.drawable.volume_play else R.drawable.vector_volume_pause)
        }
        mDataBinding.sizeSeekBar.setOnUserProgressChanged { progress ->
            currentMask?.textSize = progress.toFloat() + 6F
            callback(currentMask, false, false)
        }
        mDataBinding.alphaSeekBar.setOnUserProgressChanged { progress ->
            currentMask?.alpha = 1- progress.toFloat() / mDataBinding.alphaSeekBar.max
            callback(currentMask, false, false)
        }
    }

    override fun editContent() {
        // Prefills the input with the trimmed current label.
        NameInputDialog.newInstance(mDataBinding.valueText.text.toString().trim())
            .apply {
                listener = object : NameInputDialog.NameCallback {
                    override fun onNameEntered(name: String) {
                        mDataBinding.valueText.text = name
                        currentMask?.text = name
                        callback(currentMask, false, false)
                    }

                }
            }.show(activity.supportFragmentManager, "edit_content")
    }

    override fun selectRed() {
        // The index is a position in presetColors, where 4 is RED.
        applyTextColor(4)
    }

    override fun selectBlue() {
        applyTextColor(2)
    }

    override fun selectBlack() {
        applyTextColor(0)
    }

    override fun selectOrange() {
        applyTextColor(3)
    }

    override fun selectWhite() {
        applyTextColor(1)
    }

    override fun cancel() {
        callback(copiedMask, false, true)
        dismiss()
    }

    /**
     * Mask being edited. It is null until bindMask runs, so edits before then change nothing but
     * still call callback.
     */
    private var currentMask: RCMask? = null


    fun bindMask(mask: RCMask?) {
        copiedMask = mask?.copy()
        // A new mask uses rotation as its scale and is reported at once so the caller can show it.
        currentMask = mask ?: RCMask(scale = rotation)
        showBottom()
        if (mask == null) callback(currentMask, false, false)
        val mask = currentMask!!
        mDataBinding.valueText.text = mask.text
        mDataBinding.sizeSeekBar.progress = (mask.textSize - 6F).toInt()
        // The seek bar sets transparency (alpha = 1 - progress / max), so it is read back the same way.
        mDataBinding.alphaSeekBar.progress = ((1 - mask.alpha) * mDataBinding.alphaSeekBar.max).toInt()
        // Any colour not listed falls to index 4, which highlights the last icon.
        selectedColorIndex.value = when (mask.textColor) {
            RCWaterMarkColor.BLACK -> 0
            RCWaterMarkColor.WHITE -> 1
            RCWaterMarkColor.BLUE -> 2
            RCWaterMarkColor.ORANGE -> 3
            else -> 4
        }
    }

    private fun applyTextColor(colorIndex: Int) {
        selectedColorIndex.value = colorIndex
        currentMask?.textColor = presetColors[colorIndex]
        callback(currentMask, false, false)
    }

    override fun confirm() {
        // The preferences are written after callback and dismiss, so they hold the values just
        // confirmed.
        callback(currentMask, true, true)
        dismiss()
        //Set Default Pref
        currentMask?.apply {
            SettingsStore.scalePref = alpha
            SettingsStore.floatPref = textSize
            SettingsStore.retryCountPref = textColor
        }
    }

    companion object {
        /**
         * Order must match the indices used by bindMask, the icon observer and the select methods.
         */
        val presetColors = listOf(
            RCWaterMarkColor.BLACK,   // 黑色
            RCWaterMarkColor.WHITE,   // 白色
            RCWaterMarkColor.BLUE,   // 蓝色
            RCWaterMarkColor.ORANGE, RCWaterMarkColor.RED   // 红色
        )
    }
}
