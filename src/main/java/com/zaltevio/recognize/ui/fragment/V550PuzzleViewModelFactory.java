/*
 * Builds RCV550PuzzleFragment's nested view model for the ViewModelCreator contract. It supplies
 * the OcrRecordApi from the injected provider and ignores the saved state handle.
 */
package com.zaltevio.recognize.ui.fragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import viewmodel.ViewModelCreator;

import repository.OcrRecordApi;

public final class V550PuzzleViewModelFactory implements ViewModelCreator {
    /**
     * The API is resolved on each createViewModel call, not when the factory is built.
     */
    public final Provider<OcrRecordApi> ocrRecordApiProvider;

    public V550PuzzleViewModelFactory(Provider<OcrRecordApi> ocrRecordApiProvider) {
        this.ocrRecordApiProvider = ocrRecordApiProvider;
    }

    @Override
    public ViewModel createViewModel(SavedStateHandle savedStateHandle) {
        return new RCV550PuzzleFragment.V550PuzzleViewModel(ocrRecordApiProvider.get());
    }
}
