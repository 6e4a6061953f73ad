package com.zaltevio.recognize.ui.dialog

import android.os.Bundle
import android.view.View
import com.zaltevio.recognize.model.bean.RCPdfConfig
import com.zaltevio.recognize.model.bean.RCPdfDirection
import app.ui.binding.RadioChoiceBinding
import app.dialog.BaseBindingDialog
import app.ext.setOnSingleClick
import app.ui.dialog.RadioGroupListener

class PdfAdjustDirectionDialog(val pdfConfig: RCPdfConfig, val onConfirm: (RCPdfConfig) -> Unit) : BaseBindingDialog<RadioChoiceBinding>(2131493007) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)


        // The option matching the current direction is preselected.
        when (pdfConfig.direction) {
            RCPdfDirection.Auto -> {
                dataBinding.firstOption.isChecked = true
            }
            RCPdfDirection.Horizontal -> {
                dataBinding.secondOption.isChecked = true
            }
            RCPdfDirection.Vertical -> {
                dataBinding.thirdOption.isChecked = true
            }
        }

        dataBinding.group.setOnCheckedChangeListener(RadioGroupListener(this))

        dataBinding.title.setOnSingleClick {

            // This button only closes the dialog and never calls onConfirm.
            dismissDialog(true)
        }
        dataBinding.subtitle.setOnSingleClick {

            dismissDialog(true)

            // This runs after the dismiss and hands back the same pdfConfig instance it was given.
            onConfirm.invoke(pdfConfig)
        }
    }
}
