/*
 * Adapts an Intent launch to the Activity Result API: the untyped input is cast to Intent
 * (anything else throws ClassCastException), and each result is wrapped in an ActivityResult.
 */
package app.activityresult

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract

class IntentResultContract : ActivityResultContract<Any, Any>() {
    override fun createIntent(context: Context, input: Any): Intent {
        return input as Intent
    }


    override fun parseResult(resultCode: Int, intent: Intent?): Any {
        return ActivityResult(resultCode, intent)
    }
}
