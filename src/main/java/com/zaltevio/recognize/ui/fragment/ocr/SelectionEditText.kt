/*
 * An edit text that reports every selection change, with its start and end offsets, to an optional
 * callback after the default handling.
 */
package com.zaltevio.recognize.ui.fragment.ocr

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class SelectionEditText(context: Context, attr: AttributeSet) : AppCompatEditText(context, attr) {

  var onSelectionChange: ((Int, Int) -> Unit)? = null

  override fun onSelectionChanged(start: Int, end: Int) {
    super.onSelectionChanged(start, end)
    onSelectionChange?.invoke(start, end)
  }

}
