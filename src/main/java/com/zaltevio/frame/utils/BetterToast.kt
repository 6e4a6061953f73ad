/*
 * Shows a centred toast built on one inflated layout and reuses its text view for every message.
 * Each request cancels the previous toast and drops pending posts before it queues the next show
 * on the main looper.
 */
package com.zaltevio.frame.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.util.FontUtils
import com.zaltevio.frame.R

@SuppressLint("WrongConstant")
class BetterToast(context: Context) {
    var context: Context = context

    val handler: Handler = Handler(Looper.getMainLooper())
    var contentView: View = LayoutInflater.from(context).inflate(R.layout.better_quick_toast, null)
    var textView: TextView = contentView.findViewById(R.id.tv_text)
    var currentToast: Toast? = null

    fun displayToast(function: () -> Unit) {
        currentToast?.cancel()
        // With null, every callback and message queued on this handler is removed, so a show that
        // has not run yet is dropped.
        handler.removeCallbacksAndMessages(null)
        var toast = Toast(context)
        currentToast = toast
        toast.view = contentView
        // The callback runs after the view is attached, so it fills the shared text view.
        function()
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.duration = 1000
        handler.post { toast.show() }
    }

    fun showMessage(message: String) {
        try {
            displayToast {
                textView.text = message
            }
        } catch (e: Exception) {
            // If building the custom toast throws, a plain platform toast is shown from the
            // application context.
            Toast.makeText(FontUtils.appContext, message, Toast.LENGTH_SHORT).show()
        }
    }
}
