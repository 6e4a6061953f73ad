/*
 * Builds the EnlargedViewModel nested in EnlargedPhotoSetScaleFragment. It takes an OcrRecordApi
 * and an OcrResultApi from their providers at each creation and ignores the SavedStateHandle.
 */
package com.zaltevio.recognize.ui.fragment.picture;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import repository.OcrResultApi;

import javax.inject.Provider;

import viewmodel.ViewModelCreator;

import repository.OcrRecordApi;

public final class EnlargedViewModelFactory implements ViewModelCreator {
    public final Provider<OcrRecordApi> imageProcessorProvider;

    public final Provider<OcrResultApi> scaleRepositoryProvider;

    public EnlargedViewModelFactory(Provider<OcrRecordApi> imageProcessorProvider,
            Provider<OcrResultApi> scaleRepositoryProvider) {
        this.imageProcessorProvider = imageProcessorProvider;
        this.scaleRepositoryProvider = scaleRepositoryProvider;
    }

    @Override
    public ViewModel createViewModel(SavedStateHandle handle) {
        // The record API goes first and the result API second, matching the constructor's
        // parameter order.
        return new EnlargedPhotoSetScaleFragment.EnlargedViewModel(imageProcessorProvider.get(), scaleRepositoryProvider.get());
    }
}
