/*
 * Stateless singleton factory that builds a new MultipleImageVm on each call.
 */
package com.zaltevio.recognize.ui.fragment

internal object ImageVmFactory : () -> MultipleImageVm {
    override fun invoke(): MultipleImageVm {
        return MultipleImageVm()
    }
}
