/*
 * Listener on the sign view that commits the selected sign to its page when the image is tapped.
 * When a gesture ends, it leaves placement to the fragment.
 */
package app.ui.hilt

import android.view.View
import app.ui.binding.SignPageBinding
import com.zaltevio.recognize.ui.fragment.RCSetSignFragment
import com.zaltevio.recognize.ui.view.sign.SignView

class SignEditCallback(val fragment: RCSetSignFragment) : SignView.OperationListener {
    override fun onEditChanged(edit: Boolean) {
        // No action needed
    }

    override fun onImageTap() {
        // With no selected sign, the view is still taken out of edit mode and hidden.
        fragment.selectedSign?.let {
            fragment.pageAdapter.addSign(it.pageIndex, it.sign)
        }
        (fragment.mDataBinding as SignPageBinding).signView.isInEdit = false
        (fragment.mDataBinding as SignPageBinding).signView.visibility = View.INVISIBLE
    }

    override fun onGestureEnd() {
        fragment.placeSignOnPage()
    }
}
