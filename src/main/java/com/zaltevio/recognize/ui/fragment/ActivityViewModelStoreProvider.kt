/*
 * Lets a fragment share view models with its activity by supplying the activity's store as a
 * lambda.
 */
package com.zaltevio.recognize.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the hosting activity's [ViewModelStore].
 */
class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
