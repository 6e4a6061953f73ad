/*
 * Closes the folder-creation popup only when the callback reports success.
 */
package com.zaltevio.recognize.ui.dialog

import app.ui.dialog.CreateFolderPopup

internal class RCCreateNewFolderCallback(val dialog: CreateFolderPopup) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            dialog.dismiss()
        }
    }
}
