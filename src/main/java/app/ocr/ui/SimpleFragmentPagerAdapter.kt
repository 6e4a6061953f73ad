package app.ocr.ui

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

// behavior 1: only the current fragment is resumed
@SuppressLint("WrongConstant")
class SimpleFragmentPagerAdapter(manager: FragmentManager, list: List<Fragment>) :
    FragmentPagerAdapter(
        manager, 1
    ) {
    var fragments: List<Fragment>

    override fun getCount(): Int = fragments.size

    init {
        this.fragments = list
    }

    override fun getItem(i: Int): Fragment {
        return fragments.get(i)
    }

    // -2: no page keeps its position, so all pages are rebuilt
    override fun getItemPosition(obj: Any): Int {
        return -2
    }
}
