/*
 * Slide-up dialog that edits a watermark's text, color, opacity and size. onStart loads the saved
 * values from SettingsStore into the views and reports each user change right away through
 * ResultCallback so the host can preview it. The color choice is held as an index in an
 * activity-scoped view model, and an observer swaps the five swatch icons to match. confirm writes
 * every value back to SettingsStore and dismisses the dialog.
 */
package com.zaltevio.recognize.ui.dialog

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.dialog.BaseSlideDialog
import com.zaltevio.frame.base.BaseViewModel
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCWaterMarkColor
import app.ui.binding.WatermarkBinding
import app.ext.setOnUserProgressChanged
import app.ui.dialog.NameInputDialog
import app.settings.SettingsStore

class WaterMarkSettingDialog : BaseSlideDialog<WatermarkBinding>(R.layout.dialog_water_mark_setting) {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Scoped to the activity through activityViewModels, so the selected index is kept after this
     * dialog is destroyed.
     */
    class WaterSettingViewModel : BaseViewModel() {
        private val mutableSelection = MutableLiveData<Int>()
        val selection: LiveData<Int> = mutableSelection

        fun select(index: Int) {
            mutableSelection.value = index
        }
    }

    val viewModel by activityViewModels<WaterSettingViewModel>()

    var text: String = ""

    var callback: ResultCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "text" argument becomes an empty string, and onStart then shows the default
        // watermark text instead.
        text = arguments?.getString("text", "") ?: ""
    }

    interface ActionListener {
        fun onEditContent()
        fun selectRed()
        fun selectBlue()
        fun selectBlack()
        fun selectOrange()
        fun selectWhite()
        fun onCancel()
        fun confirm()
    }

    /**
     * A color's position in this list is its index in the view model. The select calls, the
     * observer and the reverse mapping in onStart all rely on this order; for example, index 2 is
     * BLUE.
     */
    val colors = listOf(
        RCWaterMarkColor.BLACK,
        RCWaterMarkColor.WHITE,
        RCWaterMarkColor.BLUE,
        RCWaterMarkColor.ORANGE,
        RCWaterMarkColor.RED
    )

    private var actionListener: ActionListener = object : ActionListener {
        override fun onEditContent() {
            // The trimmed text is passed in to fill the input dialog. An entered name updates the
            // field and is reported right away, before confirm.
            val nameDialog = NameInputDialog.newInstance(dataBinding.valueText.text.toString().trim())
            nameDialog.listener = object : NameInputDialog.NameCallback {
                override fun onNameEntered(name: String) {
                    callback?.onContentChanged(name)
                    dataBinding.valueText.setText(name)
                }
            }
            nameDialog.show(childFragmentManager, "edit_content")
        }

        override fun selectRed() {
            viewModel.select(4)
            callback?.onColorChanged(colors[4])
        }

        override fun selectBlue() {
            viewModel.select(2)
            callback?.onColorChanged(colors[2])
        }

        override fun selectBlack() {
            viewModel.select(0)
            callback?.onColorChanged(colors[0])
        }

        override fun selectOrange() {
            viewModel.select(3)
            callback?.onColorChanged(colors[3])
        }

        override fun selectWhite() {
            viewModel.select(1)
            callback?.onColorChanged(colors[1])
        }

        override fun onCancel() {
            callback?.onCancel()
            dismissDialog(true)
        }

        override fun confirm() {
            val content = dataBinding.valueText.text.toString().trim()
            SettingsStore.namePref = content

            // Saved as a fraction of the bar: progress 50 with max 100 gives 0.5.
            val scale: Float = (dataBinding.alphaSeekBar.progress).toFloat() / dataBinding.alphaSeekBar.max
            SettingsStore.scale = scale

            // the size seek bar starts at a text size of 6
            val size: Float = 6f + dataBinding.sizeSeekBar.progress
            // The bar max is 30, so saved sizes range from 6 to 36.
            SettingsStore.floatPref = size

            // onStart selects a color before the user can press confirm, so the value is set by
            // this point.
            val color = viewModel.selection.value!!
            val selectColor = colors[color]
            // The chosen color value is stored under retryCount, and onStart reads it back from
            // there.
            SettingsStore.retryCount = selectColor

            callback?.onConfirm(dataBinding.valueText.text.toString().trim())
            dismissDialog(true)
        }
    }

    override fun onStart() {
        super.onStart()
        dataBinding.handler = actionListener
        // Clears observers left by an earlier onStart so that repeated starts do not stack
        // duplicate observers.
        viewModel.selection.removeObservers(this)
        viewModel.selection.observe(this, Observer {
            dataBinding.previewImage.setImageResource(if (it == 0) R.mipmap.ic_color_black_selected else R.mipmap.ic_color_black)
            dataBinding.iconFive.setImageResource(if (it == 1) R.mipmap.ic_color_white_selected else R.mipmap.ic_color_white)
            dataBinding.iconOne.setImageResource(if (it == 2) R.mipmap.ic_color_blue_selected else R.mipmap.ic_color_blue)
            dataBinding.iconThree.setImageResource(if (it == 3) R.mipmap.ic_color_orange_selected else R.mipmap.ic_color_orange)
            dataBinding.iconFour.setImageResource(if (it == 4) R.mipmap.ic_color_red_selected else R.mipmap.ic_color_red)
        })

        // Maps the stored color back to its list index. Any value that is not one of the first
        // four falls to 4, which is RED.
        var selectColor = SettingsStore.retryCount
        val color =
            if (selectColor == RCWaterMarkColor.BLACK) 0
            else if (selectColor == RCWaterMarkColor.WHITE) 1
            else if (selectColor == RCWaterMarkColor.BLUE) 2
            else if (selectColor == RCWaterMarkColor.ORANGE) 3
            else 4
        viewModel.select(color)
        dataBinding.valueText.setText(if (TextUtils.isEmpty(text)) getString(R.string.water_mark_content) else text)

        dataBinding.alphaSeekBar.setOnUserProgressChanged { progress ->
            callback?.onAlphaChanged(progress.toFloat() / dataBinding.alphaSeekBar.max)
        }

        // Turns the saved fraction back into bar progress: 0.5 with max 100 gives 50, and toInt
        // drops any fraction.
        val defaultScale: Float = SettingsStore.scale * dataBinding.alphaSeekBar.max
        dataBinding.alphaSeekBar.progress = defaultScale.toInt()

        dataBinding.sizeSeekBar.max = 30
        dataBinding.sizeSeekBar.setOnUserProgressChanged { progress ->
            callback?.onSizeChanged(progress + 6f)
        }
        // Reverses the +6 offset: a saved size of 18 restores progress 12.
        val savePreferSize = SettingsStore.floatPref - 6f
        dataBinding.sizeSeekBar.progress = savePreferSize.toInt()
    }

    override fun getDimAmount(): Float = 0f

    override fun initView() {
    }

    override fun shouldCancel(): Boolean = false

    /**
     * The change methods fire live while the dialog is open, and onConfirm or onCancel ends the
     * session. onColorChanged receives RCWaterMarkColor values.
     */
    interface ResultCallback {
        fun onConfirm(content: String)
        fun onColorChanged(color: Int)
        fun onCancel()
        fun onContentChanged(content: String)
        fun onSizeChanged(value: Float)
        fun onAlphaChanged(value: Float)
    }
}
