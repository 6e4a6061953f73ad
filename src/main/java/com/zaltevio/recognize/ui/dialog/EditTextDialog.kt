/*
 * A popup for entering a length together with a unit. The confirm button stays disabled until the
 * field holds non-blank text. A lazily built SelectUnitPop changes the unit, the error text and
 * the hint. Confirming hides the keyboard, dismisses the popup, and passes the typed text and the
 * current unit to resultListener.
 */
package com.zaltevio.recognize.ui.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import adapter.bindClick
import app.dialog.BindingPopupWindow
import app.ui.binding.SearchBarBinding5
import app.ui.dialog.Placeholder
import app.util2.CoreUtil
import com.zaltevio.recognize.R
import com.zaltevio.recognize.ui.view.AreaUnit

class EditTextDialog(val context: Context) :
    BindingPopupWindow<SearchBarBinding5>(LayoutInflater.from(context).inflate(R.layout.dialog_input_area, null, false), false) {

    /**
     * Starts as M and changes only through the selection callback; its current value is what
     * confirm sends.
     */
    var unit: AreaUnit = AreaUnit.M

    var resultListener : Placeholder? = null

    var unitIndex: Int = 1

    /**
     * Built on the first tap of the unit button. When the picker closes, focus returns to the
     * input field, and the clear icon stays rotated 180 degrees while the picker is open.
     */
    val selectUnitPop: SelectUnitPop by lazy {
        SelectUnitPop(context, true) {
            unit = it
            mDataBinding.errorText.text = it.des
            mDataBinding.inputField.hint = "注意单位是${unit.unitStr}"
        }.apply {
            onVisibilityChanged = {
                if (!it) this@EditTextDialog.mDataBinding.inputField.requestFocus()
                this@EditTextDialog.mDataBinding.clearIcon.rotation = if (it) 180f else 0f
            }
        }
    }


    init {
        mDataBinding.hint.text = "请输入这条边现实里的实际长度"
        mDataBinding.inputField.hint = "注意单位是米"
        mDataBinding.tvCancel.bindClick {
            CoreUtil.hideSoftInput(mDataBinding.inputField)
            dismiss()
        }
        mDataBinding.tvSure.bindClick {
            CoreUtil.hideSoftInput(mDataBinding.inputField)
            dismiss()
            // The popup closes before the result is delivered. A null listener means nothing is
            // sent.
            resultListener?.let {
                it.onUnitInputConfirmed(mDataBinding.tvSure, mDataBinding.inputField.text,unit)
            }
        }
        // The button starts disabled to match the watcher's rule for an empty field before any
        // typing happens.
        mDataBinding.tvSure.isEnabled = false
        mDataBinding.tvSure.alpha = 0.6f
        mDataBinding.inputField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

               // The trim drops every character at or below a space, so "   " counts as empty and
               // keeps confirm disabled.
               if (s.toString().trim { it <= ' ' }.isEmpty()){

                   mDataBinding.tvSure.isEnabled = false
                   mDataBinding.tvSure.alpha = 0.6f
               }else{
                   mDataBinding.tvSure.isEnabled = true
                   mDataBinding.tvSure.alpha = 1f
               }
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })


        mDataBinding.btnSelectUnit.bindClick {
            selectUnitPop.showAsDropDown(mDataBinding.btnSelectUnit, 0, 0, Gravity.CENTER)
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
