/*
 * Applies one lock flag to both pagers of the fragment's MainPageBinding. As a result, pagerA and
 * pagerB are always locked or unlocked together.
 */
package com.zaltevio.recognize.ui.fragment

import app.ui.binding.MainPageBinding

class PagerLockCallback(private val `fragment`: OCRResultPreViewFragment) : Function1<Boolean,
    Unit> {
  override fun invoke(it: Boolean) {
    val binding = `fragment`.mDataBinding
    (binding as MainPageBinding).pagerB.setLocked(it)
    val binding1 = `fragment`.mDataBinding
    (binding1 as MainPageBinding).pagerA.setLocked(it)
  }
}
