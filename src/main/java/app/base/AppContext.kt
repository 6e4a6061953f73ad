package app.base

import android.content.Context
import app.util.FontUtils

/** The application context (set by RecognizeApp at start, held in [FontUtils.appContext]). */
val appContext: Context get() = FontUtils.appContext
