/*
 * Supplies the host activity's default ViewModelProvider.Factory when invoked; requireActivity
 * throws if the fragment is not attached at that moment.
 */
package com.zaltevio.recognize.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProviderInternal(
    private val thisActivityViewModels: Fragment,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
    }
}
