package task

import androidx.lifecycle.Observer
import com.zaltevio.frame.base.BetterBaseFragment

/**
 * Follows a view model's loading state: true shows the fragment's loading dialog, false hides it.
 */
class ErrorMessages(private val fragment: BetterBaseFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) fragment.showProgress2() else fragment.dismissProgress2()
    }
}
