/*
 * Shows a popup where the user edits a height and picks its unit. The confirm button stays
 * disabled until the text field holds something other than whitespace. A dropdown, created on
 * first use, replaces currentUnit and refreshes the hint and description to match. Confirming
 * hides the keyboard, closes the popup and hands the raw text and currentUnit to listener.
 */
package com.zaltevio.recognize.ui.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import app.dialog.BindingPopupWindow
import com.zaltevio.recognize.R
import com.zaltevio.recognize.ui.view.AreaUnit
import app.ui.binding.SearchBarBinding5
import adapter.bindClick
import app.ui.dialog.Placeholder
import app.util2.CoreUtil

class UpdateHeightDialog(
    private val context: Context,
    currentValue: Float,
    private val initUnit: AreaUnit
) : BindingPopupWindow<SearchBarBinding5>(
    LayoutInflater.from(context).inflate(R.layout.dialog_input_area, null),
    false
) {
    var listener: Placeholder? = null
    private var mode = 1
    private var currentUnit = initUnit
    /**
     * Built lazily on the first tap of btnSelectUnit. Its callback stores the chosen unit and
     * rewrites both texts, so they always describe currentUnit.
     */
    private val selectUnitPop by lazy {
        SelectUnitPop(context, false) { unit ->
            currentUnit = unit
            mDataBinding.errorText.text = unit.des
            mDataBinding.inputField.hint = "注意单位是${currentUnit.unitStr}"
        }.apply {
            // The dropdown is only created on the first tap, while currentUnit still equals
            // initUnit, so preselecting initUnit matches what the dialog shows.
            selectUnit(initUnit)
            // When the dropdown closes, focus goes back to the input. clearIcon turns 180 degrees
            // while the list is open and back to 0 when it closes.
            onVisibilityChanged = { visible ->
                if (!visible) {
                    this@UpdateHeightDialog.mDataBinding.inputField.requestFocus()
                }
                this@UpdateHeightDialog.mDataBinding.clearIcon.rotation = if (visible) 180f else 0f
            }
        }
    }
    init {
        mDataBinding.apply {
            hint.text = "请修改您的身高"
            inputField.hint = "注意单位是${currentUnit.unitStr}"
            errorText.text = currentUnit.des
            // Cancel closes the popup without calling listener.
            tvCancel.bindClick { CoreUtil.hideSoftInput(inputField); dismiss() }
            tvSure.bindClick {
                CoreUtil.hideSoftInput(inputField)
                dismiss()
                // The listener gets the untrimmed field text and the chosen unit.
                listener?.apply { onUnitInputConfirmed(tvSure, mDataBinding.inputField.text, currentUnit) }
            }
            // Starts disabled and dimmed, and stays that way until afterTextChanged finds
            // non-blank text.
            tvSure.isEnabled = false
            tvSure.alpha = 0.6f
            inputField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    // Trim surrounding whitespace before checking whether the input is empty
                    var startIndex = 0
                    val value = s.toString()
                    var endIndex = value.length - 1
                    var startFound = false
                    // startIndex moves past leading characters with codes at or below a space,
                    // then endIndex moves back past trailing ones. For "  1.7 ", startIndex ends
                    // at 2 and endIndex at 4, giving "1.7". For "   ", startIndex passes endIndex,
                    // so the range is empty.
                    while (startIndex <= endIndex) {
                        val char = value[if (startFound) endIndex else startIndex]
                        if (!startFound) {
                            if (char.code <= ' '.code) startIndex++ else startFound = true
                        } else {
                            if (char.code > ' '.code) break
                            endIndex--
                        }
                    }
                    val isEmpty = value.subSequence(startIndex, endIndex + 1).toString().isEmpty()
                    if (isEmpty) {
                        tvSure.isEnabled = false
                        tvSure.alpha = 0.6f
                    } else {
                        tvSure.isEnabled = true
                        tvSure.alpha = 1f
                    }
                }
            })
            // Anchors the unit list to btnSelectUnit.
            btnSelectUnit.bindClick { selectUnitPop.showAsDropDown(mDataBinding.btnSelectUnit, 0, 0, Gravity.CENTER) }
        }
    }

    companion object {
        const val DEFAULT_MODE: Int = 0
    }
}
