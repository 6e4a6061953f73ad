package app.ocr.ui

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.oo0o0Oo_2

// behavior 1: only the current fragment is resumed
@SuppressLint("WrongConstant")
class FragmentListPagerAdapter(manager: FragmentManager, fragmentList: List<Fragment>) :
    oo0o0Oo_2(
        manager,
        1
    ) {
    var fragments: List<Fragment>

    override fun OooO0OO(): Int = fragments.size

    init {
        this.fragments = fragmentList
    }

    override fun OooOOO0(position: Int): Fragment {
        return fragments.get(position)
    }
}
