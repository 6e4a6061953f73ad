/*
 * Invoking this no-argument function empties the given OcrIdScan's photo list.
 */
package com.zaltevio.recognize.ui.fragment

class ClearIdScanPhotosAction(
    private val scan: PageHelper.OcrIdScan
) : Function0<Unit> {
    override fun invoke() = scan.photos.clear()
}
