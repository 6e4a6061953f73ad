/*
 * Shows the add-scan-image layout and closes the host activity when its card is tapped.
 */
package app.ui.hilt

import androidx.databinding.ViewDataBinding
import app.ext.setOnSingleClick
import app.fragment.BindingFragment
import app.ui.binding.SimpleCardBinding

class AddScanImagePage : BindingFragment<ViewDataBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_add_scan_image

    override fun onBindingReady(binding: ViewDataBinding) {
        (mDataBinding as SimpleCardBinding).linearLayout.setOnSingleClick {
            requireActivity().finish()
        }
    }

    companion object {
        var scanFlag: Boolean = false
    }
}
