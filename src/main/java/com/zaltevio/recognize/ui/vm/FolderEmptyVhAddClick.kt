/*
 * When invoked, runs the empty holder's add listener if one is set.
 */
package com.zaltevio.recognize.ui.vm

import app.ui.holder.FolderEmptyVh

class FolderEmptyVhAddClick(
    private val holder: FolderEmptyVh
) : () -> Unit {
    override fun invoke() {
        holder.listener?.invoke()
    }
}
