/*
 * Builds QuickTransformFragment's nested view model and passes it an OcrRecordApi and an
 * OcrResultApi in that constructor order. The saved state handle goes unused.
 */
package com.zaltevio.recognize.ui.fragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import viewmodel.ViewModelCreator;

import repository.OcrRecordApi;

import repository.OcrResultApi;

public final class QuickTransformViewModelFactory implements ViewModelCreator {
    /**
     * Providers are stored rather than resolved instances, so the APIs are obtained only when a
     * view model is created.
     */
    public final Provider<OcrRecordApi> ocrRecordApiProvider;
    public final Provider<OcrResultApi> ocrResultApiProvider;

    public QuickTransformViewModelFactory(Provider<OcrRecordApi> ocrRecordApiProvider, Provider<OcrResultApi> ocrResultApiProvider) {
        this.ocrRecordApiProvider = ocrRecordApiProvider;
        this.ocrResultApiProvider = ocrResultApiProvider;
    }

    @Override
    public ViewModel createViewModel(SavedStateHandle savedStateHandle) {
        return new QuickTransformFragment.QuickTransformViewModel(ocrRecordApiProvider.get(), ocrResultApiProvider.get());
    }
}
