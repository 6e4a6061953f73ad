package com.zaltevio.frame.base

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import app.activityresult.IntentResultContract
import androidx.activity.result.ActivityResult

open class BaseActivity : AppCompatActivity() {

    val launcher = ActivityResultLauncher()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.d("ActivityResultLauncher", "onActivityCreate() called1")

        val pickContract = IntentResultContract()
        // Kept in onCreate because registering for a result after the activity reaches STARTED
        // throws. The local name shadows the field.
        val launcher = registerForActivityResult(pickContract) { result: Any ->
            Log.d("ActivityResultLauncher", "onActivityCreate() called2")
            this.launcher.onResult?.invoke(result as ActivityResult)
        }
        this.launcher.launcher = launcher
    }

}
