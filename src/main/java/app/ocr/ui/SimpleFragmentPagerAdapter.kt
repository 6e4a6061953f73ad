package app.ocr.ui

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.o000OOo_2

// behavior 1: only the current fragment is resumed
@SuppressLint("WrongConstant")
class SimpleFragmentPagerAdapter(manager: FragmentManager, list: List<Fragment>) :
    o000OOo_2(
        manager, 1
    ) {
    var fragments: List<Fragment>

    override fun OooO0OO(): Int = fragments.size

    init {
        this.fragments = list
    }

    override fun OooOOO0(i: Int): Fragment {
        return fragments.get(i)
    }

    // -2: no page keeps its position, so all pages are rebuilt
    override fun OooO0Oo(obj: Any): Int {
        return -2
    }
}
