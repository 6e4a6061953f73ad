/*
 * Callback that reopens the current record through the view model, passing true; recordBean must
 * be non-null.
 */
package com.zaltevio.recognize.ui.fragment

class AddResultBeansAction(private val owner: MultipleImageOcrFragment) : () -> Unit {
    override fun invoke() {
        owner.getViewModule().openedRecord(
            owner.recordBean!!.id,
            true
        )
    }

}
