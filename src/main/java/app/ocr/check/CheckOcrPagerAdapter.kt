/*
 * Supplies a fixed number of pages, each a new CheckOcrTextFragment that learns its position from
 * a "pageIndex" argument.
 */
package app.ocr.check

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.zaltevio.recognize.ui.fragment.ocr.CheckOcrTextFragment

/**
 * Behavior 1 is FragmentStatePagerAdapter's resume-only-current-fragment mode, so only the visible
 * page reaches the resumed state.
 */
class CheckOcrPagerAdapter (fm: FragmentManager, val pageCount: Int) : FragmentStatePagerAdapter(fm, 1) {
    override fun getCount(): Int {
        return pageCount
    }

    /**
     * The index goes in the arguments Bundle, so a recreated fragment still knows its page.
     */
    override fun getItem(pos: Int): Fragment {
        val fragment = CheckOcrTextFragment()
        val bundle = Bundle()
        bundle.putInt("pageIndex", pos)
        fragment.arguments = bundle
        return fragment
    }
}
