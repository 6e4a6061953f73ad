/*
 * Creates CreateQRCodeFragment's nested view model through the ViewModelCreator contract. It needs
 * no dependencies and ignores the saved state handle.
 */
package com.zaltevio.recognize.ui.activity.qrcode;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import viewmodel.ViewModelCreator;

public final class CreateQRCodeViewModelFactory implements ViewModelCreator {
    public CreateQRCodeViewModelFactory() {
    }

    @Override // viewmodel.ViewModelCreator
    public ViewModel createViewModel(SavedStateHandle savedStateHandle) {
        return new CreateQRCodeFragment.CreateQRCodeViewModel();
    }
}
