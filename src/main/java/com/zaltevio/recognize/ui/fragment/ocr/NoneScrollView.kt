/*
 * A plain ScrollView subclass that only forwards its constructors and changes no scrolling
 * behavior.
 */
package com.zaltevio.recognize.ui.fragment.ocr

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class NoneScrollView : ScrollView {

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

}
