/*
 * Turns a dialog status into a value assigned to rotationLiveData, whose observers react to each
 * assignment.
 */
package com.zaltevio.recognize.ui.fragment

class CamaraSettingDialogRotationLambda(private val fragment: MainFunctionFragment) : (Int) -> Unit {
    override fun invoke(status: Int) {
        // Status 1 sets 90 and status 2 sets 0.
        when (status) {
            1 -> {
                fragment.rotationLiveData.value = 90
            }
            2 -> {
                fragment.rotationLiveData.value = 0
            }
            else -> {
                // re-emit the current value
                val liveData = fragment.rotationLiveData
                // LiveData notifies observers on every assignment, even of an unchanged value, so
                // they run again.
                liveData.value = liveData.value
            }
        }
    }
}
