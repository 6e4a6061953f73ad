/*
 * Supplies the view model store for the fragment's host activity as a no-argument function, looked
 * up through FragmentViewModelStores and paired with the factory provider.
 */
package com.zaltevio.recognize.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

import fragment.FragmentViewModelStores

class ActivityViewModelStoreProviderNullChecked(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return FragmentViewModelStores.getViewModelStore(
            fragment,
            "requireActivity()",
            "requireActivity().viewModelStore",
        )
    }
}
