/*
 * Routes to the /app/MEASURE_DB fragment path; unlike the AR navigators, it leaves the calling
 * activity open.
 */
package com.zaltevio.recognize.router

import androidx.appcompat.app.AppCompatActivity
import app.util.FontUtils

internal class MeasureDbNavigate(
    private val context: AppCompatActivity
) : () -> Unit {
    override fun invoke() {
        FontUtils.navigateToFragment("/app/MEASURE_DB").navigation(context)
    }
}
