package app.camera.task

import androidx.lifecycle.Observer
import com.zaltevio.recognize.ui.fragment.home.HomeFragmentNew
import com.zaltevio.recognize.ui.fragment.home.HomeToolsFragment

/**
 * On a user-info change, rebuilds the home banner, whose pages depend on the VIP state.
 */
class UrlObserver(private val fragment: Any) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (fragment) {
            is HomeFragmentNew -> fragment.initBanner()
            is HomeToolsFragment -> fragment.initBanner()
        }
    }
}
