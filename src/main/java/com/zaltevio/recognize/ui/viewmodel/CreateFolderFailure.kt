/*
 * Ignores the AppException and reports false to the optional callback, if one was given.
 */
package com.zaltevio.recognize.ui.viewmodel

import com.zaltevio.frame.exception.AppException

internal class CreateFolderFailure(
    private val block: ((Boolean) -> Unit)?
) : (AppException) -> Unit {
    override fun invoke(error: AppException) {
        block?.invoke(false)
    }
}
