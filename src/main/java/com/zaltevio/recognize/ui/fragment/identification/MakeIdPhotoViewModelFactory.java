/*
 * Builds a MakeIdPhotoViewModel when the ViewModel creator is asked. It fetches a SpecApi and an
 * OcrRecordApi from their providers at each creation and ignores the SavedStateHandle.
 */
package com.zaltevio.recognize.ui.fragment.identification;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import repository.OcrRecordApi;

import javax.inject.Provider;

import viewmodel.ViewModelCreator;

import repository.SpecApi;

public final class MakeIdPhotoViewModelFactory implements ViewModelCreator {
    public final Provider<SpecApi> repositoryProvider;

    public final Provider<OcrRecordApi> imageProcessorProvider;

    public MakeIdPhotoViewModelFactory(Provider<SpecApi> repositoryProvider, Provider<OcrRecordApi> imageProcessorProvider) {
        this.repositoryProvider = repositoryProvider;
        this.imageProcessorProvider = imageProcessorProvider;
    }

    @Override
    public ViewModel createViewModel(SavedStateHandle handle) {
        // Provider results are passed in constructor order, spec API first and record API second.
        return new MakeIdPhotoFragment.MakeIdPhotoViewModel(repositoryProvider.get(), imageProcessorProvider.get());
    }
}
