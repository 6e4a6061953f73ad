/*
 * Adapts CheckArAvailabilityBlock to a suspend () -> Unit that runs the whole availability check
 * inside ioExecute.
 */
package com.zaltevio.recognize.ui.fragment.area

import app.measure2.AreaMeasureViewModel
import com.zaltevio.recognize.ext.ioExecute

class CheckArIoBlock(
    private val viewModel: AreaMeasureViewModel,
    private val isHuaWei: Boolean
) : suspend () -> Unit {
    override suspend fun invoke() {
        ioExecute {
            CheckArAvailabilityBlock(viewModel, isHuaWei)()
        }
    }
}
