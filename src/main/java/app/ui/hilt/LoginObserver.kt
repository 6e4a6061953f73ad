package app.ui.hilt

import androidx.lifecycle.Observer
import com.zaltevio.recognize.model.bean.RCUser
import com.zaltevio.recognize.ui.fragment.RCLoginActivity

/**
 * Observers of the login screen, told apart by kind: 0 watches the user and closes the screen once
 * a real login arrived; 1 watches the login state and closes it when the state is 2 (auth failed or
 * the login page was finished).
 */
class LoginObserver(private val activity: RCLoginActivity, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> if (value is RCUser && value.isRealLogin()) activity.finish()
            1 -> if (value == 2) activity.finish()
        }
    }
}
