/*
 * Takes a CoroutineScope and runs the AR availability check through CheckArIoBlock, with the whole
 * nested chain wrapped in viewModel.callSafely.
 */
package com.zaltevio.recognize.ui.fragment.area

import app.measure2.AreaMeasureViewModel
import kotlinx.coroutines.CoroutineScope

class CheckArScopeBlock(
    private val viewModel: AreaMeasureViewModel,
    private val isHuaWei: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.callSafely {
            CheckArIoBlock(viewModel, isHuaWei)()
        }
    }
}
