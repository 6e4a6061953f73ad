/*
 * Builds WaterMarkSettingDialog's nested view model for the ViewModelCreator contract. It needs no
 * dependencies, and each call returns a new instance and ignores the saved state.
 */
package com.zaltevio.recognize.ui.dialog;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import viewmodel.ViewModelCreator;

public final class WaterSettingViewModelFactory implements ViewModelCreator {
    public WaterSettingViewModelFactory() {
    }

    @Override // viewmodel.ViewModelCreator
    public ViewModel createViewModel(SavedStateHandle savedStateHandle) {
        return new WaterMarkSettingDialog.WaterSettingViewModel();
    }
}
