/*
 * Shows a small popup of four camera light choices and highlights the one saved in
 * Preferences.cameraLightMode when it is built. Clicking an option marks only that view selected,
 * passes the matching CameraLightMode to onSelected and closes the popup. The popup does not write
 * the preference itself; the callback receives the mode.
 */
package com.zaltevio.recognize.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog.BindingPopupWindow
import com.zaltevio.album.camerax.CameraLightMode
import com.zaltevio.recognize.R
import app.ui.binding.FourTextBinding
import app.ext.setOnSingleClick
import settings.Preferences

class CamaraLightPop (
        context: Context,
        onSelected: (mode: CameraLightMode) -> Unit
) : BindingPopupWindow<FourTextBinding>(LayoutInflater.from(context).inflate(R.layout.pop_camara_light, null), true) {

    /**
     * A view's position in this list is looked up by the mode's index in CameraLightMode.values(),
     * so this order must follow the enum's declaration order for the right view to be highlighted
     * on open.
     */
    private val mBtnList by lazy {
        arrayListOf(
                mDataBinding.secondText, mDataBinding.fourthText, mDataBinding.thirdText, mDataBinding.firstText
        )
    }
    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = false
        isOutsideTouchable = true

        // indexOf gives -1 when the saved mode is not among the values, and then no option starts
        // selected.
        val index = CameraLightMode.values().indexOf(Preferences.cameraLightMode)
        if (index != -1) {
            mBtnList[index].isSelected = true
        }

        mDataBinding.firstText.setOnSingleClick {
            updateSelected(mDataBinding.firstText)
            onSelected(CameraLightMode.ALWAYS)
            dismiss()
        }
        mDataBinding.secondText.setOnSingleClick {
            updateSelected(mDataBinding.secondText)
            onSelected(CameraLightMode.AUTO)
            dismiss()
        }

        mDataBinding.thirdText.setOnSingleClick {
            updateSelected(mDataBinding.thirdText)
            onSelected(CameraLightMode.CLOSE)
            dismiss()
        }

        mDataBinding.fourthText.setOnSingleClick {
            updateSelected(mDataBinding.fourthText)
            onSelected(CameraLightMode.OPEN)
            dismiss()
        }

    }
    private fun updateSelected(view: View) {
        mBtnList.forEach {
            it.isSelected = it == view
        }
    }
}
