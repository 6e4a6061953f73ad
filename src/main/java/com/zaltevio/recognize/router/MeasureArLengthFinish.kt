/*
 * Closes the wrapped activity when invoked as a no-argument function object.
 */
package com.zaltevio.recognize.router

import androidx.appcompat.app.AppCompatActivity

internal class MeasureArLengthFinish(
    private val context: AppCompatActivity
) : () -> Unit{
    override fun invoke() {
        context.finish()
    }
}
