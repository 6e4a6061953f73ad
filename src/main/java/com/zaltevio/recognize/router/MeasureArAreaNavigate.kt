/*
 * Routes to the /app/MEASURE_AR_AREA fragment path, then finishes the calling activity so it is
 * removed from the back stack.
 */
package com.zaltevio.recognize.router

import androidx.appcompat.app.AppCompatActivity
import app.util.FontUtils

internal class MeasureArAreaNavigate(
    private val context: AppCompatActivity
) : () -> Unit {
    override fun invoke() {
        FontUtils.navigateToFragment("/app/MEASURE_AR_AREA")
            .navigation(context)
        context.finish()
    }
}
