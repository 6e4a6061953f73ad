/*
 * Shows a popup that does not intercept touches, sized to wrap its text. The text is a hint built
 * from the error count. The popup closes itself two seconds later through a coroutine tied to the
 * activity.
 */
package com.zaltevio.recognize.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.ui.binding.TextBaseBinding
import com.zaltevio.recognize.R
import app.dialog.BindingPopupWindow
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CorrectingPop(activity: AppCompatActivity, errorCount: Int) :
    BindingPopupWindow<TextBaseBinding>(
        view = LayoutInflater.from(activity).inflate(R.layout.pop_correcting, null),
        interceptTouch = false
    ) {

    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.textView.text = activity.getString(R.string.correcting_hint, errorCount)
        // close the hint on its own after two seconds
        activity.lifecycleScope.launch {
            // If the activity is destroyed before the two seconds pass, lifecycleScope cancels
            // this coroutine and dismiss is never reached.
            delay(2000)
            dismiss()
        }
    }
}
