/*
 * Builds an IdPhotoPreviewViewModel when the ViewModel creator is asked. Each creation takes a
 * fresh SpecApi from the injected provider, and the SavedStateHandle argument is not used.
 */
package com.zaltevio.recognize.ui.fragment.identification;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import viewmodel.ViewModelCreator;

import repository.SpecApi;

public final class IdPhotoPreviewViewModelFactory implements ViewModelCreator {
    public final Provider<SpecApi> provider;

    public IdPhotoPreviewViewModelFactory(Provider<SpecApi> provider) {
        this.provider = provider;
    }

    @Override
    public ViewModel createViewModel(SavedStateHandle handle) {
        return new IdPhotoPreviewFragment.IdPhotoPreviewViewModel(provider.get());
    }
}
