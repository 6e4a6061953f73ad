/*
 * Builds an EnlargedPhotoPreviewViewModel on request. An OcrRecordApi is fetched from the provider
 * at each creation, and the SavedStateHandle is ignored.
 */
package com.zaltevio.recognize.ui.fragment.picture;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import viewmodel.ViewModelCreator;

import repository.OcrRecordApi;

public final class EnlargedPhotoPreviewViewModelFactory implements ViewModelCreator {
    public final Provider<OcrRecordApi> imageProcessorProvider;

    public EnlargedPhotoPreviewViewModelFactory(Provider<OcrRecordApi> imageProcessorProvider) {
        this.imageProcessorProvider = imageProcessorProvider;
    }

    @Override
    public ViewModel createViewModel(SavedStateHandle handle) {
        return new EnlargedPhotoPreviewFragment.EnlargedPhotoPreviewViewModel(imageProcessorProvider.get());
    }
}
