/*
 * Serves a list of fragments to a ViewPager, one page per entry in list order. The list is kept by
 * reference, not copied.
 */
package app.ocr.ui

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

// behavior 1: only the current fragment is resumed
@SuppressLint("WrongConstant")
class FragmentListPagerAdapter(manager: FragmentManager, fragmentList: List<Fragment>) :
    FragmentPagerAdapter(
        manager,
        1
    ) {
    var fragments: List<Fragment>

    override fun getCount(): Int = fragments.size

    init {
        this.fragments = fragmentList
    }

    /**
     * A position outside 0 until fragments.size throws IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): Fragment {
        return fragments.get(position)
    }
}
