/*
 * Waits ten milliseconds and then finishes the given activity, so it must run inside a coroutine.
 */
package com.zaltevio.recognize.ui.fragment

import android.app.Activity
import kotlinx.coroutines.delay

internal suspend fun finishActivityAfterDelay(activity: Activity) {
    delay(10L)
    activity.finish()
}
