package com.zaltevio.recognize.ui.fragment

import app.common3.EventTracker
import com.zaltevio.recognize.router.`RouterUtils$toAddScanImage$1`
import com.zaltevio.recognize.utils.PermissionHelper
import pages.AddScanImageFragment

/**
 * Runs as a plain function object, so the owner can invoke it without knowing the fragment's
 * permission and tracking steps.
 */
class AddScanImageInitAction(
    private val page: AddScanImageFragment,
) : () -> Unit {

        override fun invoke() {
            val activity = page.getBaseActivity()
            PermissionHelper.requestPermission(
                activity,
                `RouterUtils$toAddScanImage$1`(activity)
            )
            // The page display is tracked only in scan mode.
            if (AddScanImageFragment.scanFlag) {
                EventTracker.trackPageDisplay(
                    "试卷擦除编辑页",
                    action = "添加页面"
                )
            }
        }
    }
