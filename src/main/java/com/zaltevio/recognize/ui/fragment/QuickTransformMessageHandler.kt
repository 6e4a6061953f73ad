/*
 * Shows a non-empty message as a quick toast, then closes the activity.
 */
package com.zaltevio.recognize.ui.fragment

import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class QuickTransformMessageHandler(private val fragment: QuickTransformFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        if (!TextUtils.isEmpty(it)) {
            fragment.quickToast.showMessage(it)
        }
        // The finish is always scheduled, even when the message is empty, and runs 800 ms later;
        // the delay is in lifecycleScope, so it is dropped if the fragment's lifecycle is
        // destroyed first.
        fragment.lifecycleScope.launch {
            delay(800)
            fragment.baseActivity.finish()
        }
    }
}
