package dispatch

import android.content.Intent
import com.mobile.auth.gatewayauth.ActivityResultListener

/**
 * The activity-result listener RCLoginPresenter hands to the one-key login page. The page returns
 * nothing the presenter acts on (the token arrives through OneKeyLoginListener), so results are
 * accepted and dropped.
 */
object ActivityResultDispatch : ActivityResultListener {
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }
}
