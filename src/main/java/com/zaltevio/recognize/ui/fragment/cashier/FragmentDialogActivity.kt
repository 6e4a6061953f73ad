package com.zaltevio.recognize.ui.fragment.cashier

import android.view.ViewGroup
import com.zaltevio.recognize.ui.activity.ContainerActivityBaseActivity

/**
 * An activity shown as a dialog: it hosts the fragment from createFragmentFromIntent (see
 * BetterBaseActivity) in a window as wide as the screen and as tall as its content.
 */
abstract class FragmentDialogActivity : ContainerActivityBaseActivity() {

    override fun onStart() {
        super.onStart()
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
