/*
 * Builds a PictureProcessingResultPreviewViewModel when the ViewModel creator is asked. At each
 * creation it fetches an OcrRecordApi and an OcrResultApi from the injected providers, and the
 * SavedStateHandle it receives is unused.
 */
package com.zaltevio.recognize.ui.fragment.picture;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import repository.OcrResultApi;

import javax.inject.Provider;

import viewmodel.ViewModelCreator;

import repository.OcrRecordApi;

public final class PictureProcessingResultPreviewViewModelFactory implements ViewModelCreator {
    public final Provider<OcrRecordApi> imageProcessorProvider;

    public final Provider<OcrResultApi> scaleRepositoryProvider;

    public PictureProcessingResultPreviewViewModelFactory(Provider<OcrRecordApi> imageProcessorProvider,
            Provider<OcrResultApi> scaleRepositoryProvider) {
        this.imageProcessorProvider = imageProcessorProvider;
        this.scaleRepositoryProvider = scaleRepositoryProvider;
    }

    @Override
    public ViewModel createViewModel(SavedStateHandle handle) {
        // Both providers are queried here, so each new view model gets whatever instances the
        // providers hand out at that moment.
        return new PictureProcessingResultPreviewFragment.PictureProcessingResultPreviewViewModel(imageProcessorProvider.get(),
                scaleRepositoryProvider.get());
    }
}
