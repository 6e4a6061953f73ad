/*
 * Shows a popup of unit buttons; a click highlights that button, dismisses the popup and passes
 * the matching AreaUnit to block. Selection lives only in each button's isSelected flag, which
 * updateSelection sets, and selectUnit lets a caller preselect a unit before showing.
 * onVisibilityChanged gets true after the four-argument showAsDropDown and false from onDismissed.
 */
package com.zaltevio.recognize.ui.dialog

import adapter.ViewClicks
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog.BindingPopupWindow
import app.ext.setVisibleOrGone
import app.ui.binding.FourTextBinding4
import com.zaltevio.recognize.R
import com.zaltevio.recognize.ui.view.AreaUnit

class SelectUnitPop(
    context: Context,
    showAll: Boolean,
    block: (AreaUnit) -> Unit
) : BindingPopupWindow<FourTextBinding4>(
    LayoutInflater.from(context).inflate(
        R.layout.pop_select_unit,
        null
    ), true
) {

    /**
     * Set by the caller; if left null, the popup still shows and dismisses but reports nothing.
     */
    var onVisibilityChanged: ((Boolean) -> Unit)? = null
    private val mBtnList by lazy {
        arrayListOf(
            mDataBinding.btnMm,
            mDataBinding.btnCm,
            mDataBinding.btnM,
            mDataBinding.btnKm
        )
    }
    private val mAreaUnitList by lazy { AreaUnit.values() }

    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Hiding only makes the mm and km buttons invisible; they stay in mBtnList, so the indexes
        // still match the units.
        if (!showAll) {
            mDataBinding.btnMm.setVisibleOrGone(false)
            mDataBinding.btnKm.setVisibleOrGone(false)
        }
        // Buttons are ordered like AreaUnit.values(), so the index picks the unit
        mBtnList.forEachIndexed { index, textView ->
            ViewClicks.bindClick(textView) {
                updateSelection(textView)
                dismiss()
                block(mAreaUnitList[index])
            }
        }
        // Metres start selected until selectUnit or a click changes the selection.
        updateSelection(mDataBinding.btnM)
    }

    override fun onDismissed() {
        onVisibilityChanged?.invoke(false)
    }

    fun selectUnit(unit: AreaUnit) {
        when (unit) {
            AreaUnit.M -> updateSelection(mDataBinding.btnM)
            AreaUnit.KM -> updateSelection(mDataBinding.btnKm)
            AreaUnit.MM -> updateSelection(mDataBinding.btnMm)
            AreaUnit.CM -> updateSelection(mDataBinding.btnCm)
        }
    }

    /**
     * When view is in mBtnList, exactly one button ends up selected; any other view clears them
     * all.
     */
    private fun updateSelection(view: View) {
        mBtnList.forEach {
            it.isSelected = view == it
        }
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        super.showAsDropDown(anchor, xoff, yoff, gravity)
        onVisibilityChanged?.invoke(true)
    }
}
