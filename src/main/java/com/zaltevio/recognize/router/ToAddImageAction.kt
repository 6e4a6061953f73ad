/*
 * Opens the AddImage fragment route with the captured ocrType as a serializable extra and the
 * main_in/main_out transition, navigating from the activity given at construction.
 */
package com.zaltevio.recognize.router

import androidx.appcompat.app.AppCompatActivity
import app.util.FontUtils
import com.hd.rectificationlib.R
import com.zaltevio.recognize.model.bean.RCOcrType

class ToAddImageAction(
    private val ocrType: RCOcrType,
    private val context: AppCompatActivity
) : () -> Unit {
    override fun invoke() {
        FontUtils.navigateToFragment("/app/AddImage")
            .withSerializable("ocrType", ocrType)
            .withTransition(R.anim.main_in, R.anim.main_out)
            .navigation(context)
    }
}
