/*
 * An edit text that attaches an EditTextWatcher built on itself at construction.
 */
package com.zaltevio.recognize.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.doodle.EditTextWatcher

/**
 * 内容变化时回调 onEditChange 的输入框
 */
class ChangeEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /** Receives the whole text after each change. */
    var onEditChange: ((String) -> Unit)? = null

    init {
        // The watcher is added after the superclass constructor runs, so any text set from layout
        // attributes is already in place before it exists.
        addTextChangedListener(EditTextWatcher(this))
    }
}
