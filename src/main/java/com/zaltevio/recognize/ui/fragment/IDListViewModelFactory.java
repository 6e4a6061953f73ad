/*
 * Builds RCIDListFragment's nested view model for the ViewModelCreator contract. It gives the view
 * model an OcrRecordApi from the injected provider and ignores the saved state handle.
 */
package com.zaltevio.recognize.ui.fragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import viewmodel.ViewModelCreator;

import repository.OcrRecordApi;

public final class IDListViewModelFactory implements ViewModelCreator {
    public final Provider<OcrRecordApi> ocrRecordApiProvider;

    public IDListViewModelFactory(Provider<OcrRecordApi> ocrRecordApiProvider) {
        this.ocrRecordApiProvider = ocrRecordApiProvider;
    }

    /**
     * Each call makes a new view model and fetches the API again from the provider.
     */
    @Override
    public ViewModel createViewModel(SavedStateHandle savedStateHandle) {
        return new RCIDListFragment.IDListViewModel(ocrRecordApiProvider.get());
    }
}
