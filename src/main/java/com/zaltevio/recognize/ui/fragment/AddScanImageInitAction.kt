/*
 * Works as a no-argument callback for an AddScanImagePage: it asks PermissionHelper for a
 * permission on the page's activity, handing it a ToAddScanImageAction built on that activity,
 * then logs a page-display event only while the static scanFlag is set.
 */
package com.zaltevio.recognize.ui.fragment

import app.common3.EventTracker
import com.zaltevio.recognize.router.ToAddScanImageAction
import com.zaltevio.recognize.utils.PermissionHelper
import app.ui.hilt.AddScanImagePage

class AddScanImageInitAction(
    private val page: AddScanImagePage,
) : () -> Unit {

        override fun invoke() {
            val activity = page.baseActivity
            PermissionHelper.requestPermission(
                activity,
                ToAddScanImageAction(activity)
            )
            if (AddScanImagePage.scanFlag) {
                EventTracker.trackPageDisplay(
                    "试卷擦除编辑页",
                    action = "添加页面"
                )
            }
        }
    }
