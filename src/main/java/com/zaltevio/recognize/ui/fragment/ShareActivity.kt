/*
 * Shows a ShareFragment built from the launching intent as a window that finishes when touched
 * outside and sits at the bottom of the screen. It is reached through the "/app/share" route.
 */
package com.zaltevio.recognize.ui.fragment

import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/share")
class ShareActivity:Hilt_ShareActivity() {
    override fun createFragmentFromIntent(): Fragment {
        val intent = intent
        return ShareFragment().apply {
           // The fragment's arguments are the intent's extras bundle itself, so it reads whatever
           // extras the caller put.
           arguments = intent.extras
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFinishOnTouchOutside(true)
    }

    override fun onStart() {
        super.onStart()
        window.setGravity(Gravity.BOTTOM)
    }
}
