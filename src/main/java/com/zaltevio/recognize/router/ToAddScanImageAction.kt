/*
 * Opens the same AddImage route as ToAddImageAction, but with backToResult set to true, no ocrType
 * extra, and 300 passed to navigation.
 */
package com.zaltevio.recognize.router

import androidx.appcompat.app.AppCompatActivity
import app.util.FontUtils
import com.hd.rectificationlib.R

class ToAddScanImageAction(
    private val context: AppCompatActivity
) : () -> Unit {
    override fun invoke() {
        FontUtils.navigateToFragment("/app/AddImage")
            .withBoolean("backToResult", true)
            .withTransition(R.anim.main_in, R.anim.main_out)
            .navigation(context, 300)
    }
}
