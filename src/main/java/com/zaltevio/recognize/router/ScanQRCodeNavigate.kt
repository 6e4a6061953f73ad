/*
 * A stateless singleton that opens the /app/scanQRCode route without passing a calling context.
 */
package com.zaltevio.recognize.router

import app.util.FontUtils

internal object ScanQRCodeNavigate : () -> Unit {
    override fun invoke() {
        FontUtils.navigateTo("/app/scanQRCode").navigation()
    }
}
