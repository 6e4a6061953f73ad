/*
 * Returns the host activity's ViewModelStore when invoked, so view models resolve at activity
 * scope; throws if the fragment is detached.
 */
package com.zaltevio.recognize.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProviderInternal(
    private val thisActivityViewModels: Fragment,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return thisActivityViewModels.requireActivity().viewModelStore
    }
}
