/*
 * Shows a centered toast built from one inflated layout, cancelling any toast still on screen
 * before showing the next; the text comes from a string resource or a non-empty string.
 */
package com.zaltevio.recognize.utils

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.zaltevio.recognize.R

@SuppressLint("WrongConstant")
class QuickToast(private val context: Context) {
    private val contentView: View = LayoutInflater.from(context).inflate(R.layout.view_toast,null)
    private val messageView: TextView = contentView.findViewById(R.id.tv_text)
    private var toast: Toast? = null

    fun show(messageResId: Int) = showToast { messageView.setText(messageResId) }

    fun show(message: String) {
        // An empty string returns before the cancel, so a toast already showing stays.
        if (TextUtils.isEmpty(message)) return
        showToast { messageView.text = message }
    }

    /** The names the screens call show by. */
    fun showMessage(message: String) = show(message)

    fun showMessageRes(messageResId: Int) = show(messageResId)

    private fun showToast(doOnShow: () -> Unit) {
        toast?.cancel()
        toast = Toast(context).apply {
            view = contentView
            doOnShow()
            setGravity(Gravity.CENTER, 0, 0)
            // A literal here rather than a Toast length constant is what the WrongConstant
            // suppression on the class covers.
            duration = 1000
            show()
        }
    }
}
