/*
 * Base activity that registers an intent result launcher while it is created and stores it in the
 * holder that other code launches through.
 */
package com.zaltevio.frame.base

import app.scan.MultiCallbackListener
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import app.activityresult.IntentResultContract

open class BaseActivity : AppCompatActivity() {

    val launcher = ActivityResultLauncher()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.d("ActivityResultLauncher", "onActivityCreate() called1")

        val pickContract = IntentResultContract()
        // Registration has to happen here, because the activity result API rejects registration
        // once the activity is started.
        val launcher = registerForActivityResult(
            pickContract,
            MultiCallbackListener(this.launcher)
        )
        this.launcher.launcher = launcher
    }

}
