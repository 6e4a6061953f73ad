/*
 * Each call creates a new Handler bound to the main thread's Looper.
 */
package com.zaltevio.recognize.ui.fragment

import android.os.Handler
import android.os.Looper

val MainHandlerProvider: () -> Handler = {
    Handler(Looper.getMainLooper())
}
