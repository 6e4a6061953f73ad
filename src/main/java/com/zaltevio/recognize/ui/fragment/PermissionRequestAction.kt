/*
 * Hands an action to the permission helper along with the fragment's activity, wrapped so that the
 * helper decides when it runs.
 */
package com.zaltevio.recognize.ui.fragment

import com.zaltevio.recognize.utils.PermissionHelper

/**
 * Requests permissions before executing the action
 */
class PermissionRequestAction(
    private val fragment: OCRResultPreViewFragment
) : ((() -> Unit) -> Unit) {
    override fun invoke(p1: () -> Unit) {
        PermissionHelper.requestPermission(fragment.baseActivity, PermissionGrantedAction(p1))
    }
}
