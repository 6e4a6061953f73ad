/*
 * On each page selection, moves the fragment's pager to that page and refreshes its page counter
 * label.
 */
package app.ui.hilt

import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.MainPagerBinding
import com.zaltevio.recognize.ui.fragment.ErasePageResultFragment

class ErasePageResultPageListener(private val fragment: ErasePageResultFragment) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // The pager is moved only when it is not already on that page.
        if ((fragment.binding as MainPagerBinding).pager.currentItem != position) {
            (fragment.binding as MainPagerBinding).pager.currentItem = position
        }
        (fragment.binding as MainPagerBinding).labelText1.text = "${position + 1}/${fragment.recordBean?.ocrResult?.size ?: position + 1}"
    }

}
