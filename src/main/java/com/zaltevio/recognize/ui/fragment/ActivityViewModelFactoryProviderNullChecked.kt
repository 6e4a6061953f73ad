/*
 * Supplies the factory for the fragment's host activity as a no-argument function, so a caller can
 * resolve it only when a view model is first requested.
 */
package com.zaltevio.recognize.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import fragment.FragmentViewModelProviders

class ActivityViewModelFactoryProviderNullChecked(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The fragment is passed with two string labels naming the activity expression being
        // resolved.
        return FragmentViewModelProviders.getViewModelProviderFactory(
            fragment,
            "requireActivity()",
            "requireActivity().defaultViewModelProviderFactory",
        )
    }
}
