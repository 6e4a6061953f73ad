/*
 * Reacts to a words-page selection. It tracks the selected words fragment and, unless the change
 * came from a user scroll, passes the position to onWordsPageSelected with pagerA.
 */
package com.zaltevio.recognize.ui.fragment

import androidx.fragment.app.Fragment
import app.ui.binding.MainPageBinding
import com.zaltevio.recognize.ui.view.ChildViewPager

class WordsPageCallback(
    private val fragmentList: ArrayList<Fragment>,
    private val `fragment`: OCRResultPreViewFragment) : Function1<Int, Unit> {
  override fun invoke(it: Int) {
    val p = it
    val s = fragmentList.size
    // The bounds check ignores out-of-range positions. For example, position 3 with 3 fragments
    // keeps the previous currentWordsFragment.
    if (s > p && fragmentList[p] is RCOcrWordsFragment) {
      `fragment`.currentWordsFragment = fragmentList[p] as RCOcrWordsFragment
    }
    // userScrolled is consumed once. A user-driven selection clears it and goes no further, while
    // any other selection sets skipNextPageCallback before forwarding.
    if (`fragment`.userScrolled) {
      `fragment`.userScrolled = false
    } else {
      `fragment`.skipNextPageCallback = true
      val pager: ChildViewPager = (`fragment`.mDataBinding as MainPageBinding).pagerA
      OCRResultPreViewFragment.onWordsPageSelected(`fragment`, p, pager, fragmentList.size)
    }
  }
}
