/*
 * Lets the user choose the PDF page direction from three radio options: Auto, Horizontal and
 * Vertical. onViewCreated checks the option that matches pdfConfig's current direction and then
 * listens for changes. Each change is written straight into the shared pdfConfig object and
 * records a click event. The title click only dismisses the dialog, so a direction already changed
 * stays in pdfConfig. The subtitle click dismisses the dialog and passes pdfConfig to onConfirm.
 */
package com.zaltevio.recognize.ui.dialog

import android.os.Bundle
import android.view.View
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCPdfConfig
import com.zaltevio.recognize.model.bean.RCPdfDirection
import app.ui.binding.RadioChoiceBinding
import app.dialog.BaseBindingDialog
import app.ext.setOnSingleClick
import android.widget.RadioGroup
import app.common3.EventTracker
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.solnero.sensors.bean.HdClickType

class PdfAdjustDirectionDialog(val pdfConfig: RCPdfConfig, val onConfirm: (RCPdfConfig) -> Unit) : BaseBindingDialog<RadioChoiceBinding>(R.layout.dialog_pdf_adjust_direction) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)


        // Each RCPdfDirection value has its own radio option, so the option the user sees checked
        // matches the stored config.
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

        // The listener is attached after the initial check, so the preselection does not fire
        // onDirectionChecked or its tracking.
        dataBinding.group.setOnCheckedChangeListener { group, checkedId -> onDirectionChecked(group, checkedId) }

        dataBinding.title.setOnSingleClick {

            dismissDialog(true)
        }
        dataBinding.subtitle.setOnSingleClick {

            dismissDialog(true)

            // onConfirm receives the same pdfConfig instance that the radio listener has already
            // changed.
            onConfirm.invoke(pdfConfig)
        }
    }

    fun onDirectionChecked(group: RadioGroup, checkedId: Int) {
        // Only these two ids are matched; every other checkedId sets Auto.
        when (checkedId) {
            2131297657 -> {
                pdfConfig.direction = RCPdfDirection.Horizontal
                EventTracker.trackClick("PDF预览", "", "", "横向", 0, "PDF设置", HdClickType.Button)
            }
            2131297667 -> {
                pdfConfig.direction = RCPdfDirection.Vertical
                EventTracker.trackClick("PDF预览", "", "", "纵向", 0, "PDF设置", HdClickType.Button)
            }
            else -> {
                pdfConfig.direction = RCPdfDirection.Auto
                EventTracker.trackClick("PDF预览", "", "", "自动调整方向", 0, "PDF设置", HdClickType.Button)
            }
        }
        // Forwards the group and checked id to the Sensors radio-group tracker after the event
        // above is recorded.
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
    }
}
