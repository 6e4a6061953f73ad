/*
 * A click callback that calls RouterUtils.startOcrWithPermission with the empty-record holder's
 * activity.
 */
package com.zaltevio.recognize.ui.vm

import app.ui.holder.SmallRecordEmptyVh
import com.zaltevio.recognize.router.RouterUtils

class SmallRecordEmptyVhOnBindClick(private val holder: SmallRecordEmptyVh) :
    () -> Unit {
    override fun invoke() {
        RouterUtils.startOcrWithPermission(holder.activity)
    }
}
