/*
 * Passes each page selection to EraseFragment.updatePageControls together with the owning
 * fragment.
 */
package app.ui.hilt

import androidx.viewpager2.widget.ViewPager2
import com.zaltevio.recognize.ui.fragment.EraseFragment

class EraseFragmentPageListener(private val fragment: EraseFragment) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        EraseFragment.updatePageControls(fragment, position)
    }
}
