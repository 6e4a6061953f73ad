/*
 * Refreshes the fragment's correction button on every user change. The user value itself, which
 * may be null, is ignored.
 */
package com.zaltevio.recognize.ui.fragment

import com.zaltevio.recognize.model.bean.RCUser

class UserCallback(private val `fragment`: OCRResultPreViewFragment) : Function1<RCUser?, Unit> {
  override fun invoke(user: RCUser?) {
    `fragment`.updateCorrectionButton()
  }
}
