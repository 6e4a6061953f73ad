/*
 * Empty open subclass of BetterBaseActivity; it adds no behaviour of its own.
 */
package com.zaltevio.recognize.ui.activity

import android.annotation.SuppressLint
import com.zaltevio.frame.base.BetterBaseActivity

@SuppressLint("DiscouragedApi")
open class ContainerActivityBaseActivity : BetterBaseActivity() {

}
