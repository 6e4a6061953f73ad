package com.zaltevio.recognize.ui.dialog

import android.os.Bundle
import android.view.View
import app.dialog.BaseBindingDialog
import app.ext.setOnSingleClick
import app.ui.binding.TitledTextsBinding
import com.zaltevio.recognize.R
import route.navigateToFragment

/**
 * "Contact customer service" dialog of the mine page; its texts come from dialog_contact, and the
 * action text opens the online customer service page (/app/qiyu) and closes it.
 */
class ContactDialog : BaseBindingDialog<TitledTextsBinding>(R.layout.dialog_contact) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionText.setOnSingleClick {
            navigateToFragment("/app/qiyu").navigation(requireActivity())
            dismissDialog()
        }
    }
}
