/*
 * Pairs a registered activity result launcher with a replaceable callback for its results.
 */
package com.zaltevio.frame.base

import android.content.Intent
import androidx.activity.result.ActivityResult

class ActivityResultLauncher {

    var onResult: ((ActivityResult) -> Unit)? = {}

    lateinit var launcher: androidx.activity.result.ActivityResultLauncher<Any>
}
