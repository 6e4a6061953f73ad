/*
 * Keeps the fragment's pager on the selected page and updates the counter label, so position 0 of
 * three results shows 1/3.
 */
package app.ui.hilt

import androidx.viewpager2.widget.ViewPager2
import com.zaltevio.recognize.ui.fragment.ErasePageResultFragment
import app.ui.binding.MainPagerBinding

class ErasePageSelectedListener(val fragment: ErasePageResultFragment) :
    ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        (fragment.mDataBinding as MainPagerBinding).run {
            if (pager2.currentItem != position) {
                pager2.currentItem = position
            }

            // With no recordBean or results, the total falls back to position + 1.
            labelText1.text = "${position + 1}/${fragment.recordBean?.ocrResult?.size ?: position + 1}"
        }
    }
}
