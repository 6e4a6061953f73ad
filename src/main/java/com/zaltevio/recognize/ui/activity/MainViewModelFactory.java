/*
 * Builds MainActivity.MainViewModel from four injected providers. Each createViewModel call asks
 * every provider for an instance at that moment and passes the instances to the constructor by
 * position.
 */
package com.zaltevio.recognize.ui.activity;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.zaltevio.recognize.model.bean.RCLiveUser;

import repository.CloudControlApi;
import repository.OcrRecordApi;
import repository.UserApi;

import javax.inject.Provider;

import viewmodel.ViewModelCreator;

public final class MainViewModelFactory implements ViewModelCreator {
    public final Provider<UserApi> dataSourceProvider;

    public final Provider<CloudControlApi> cacheProvider;

    public final Provider<RCLiveUser> userProvider;

    public final Provider<OcrRecordApi> settingsProvider;

    public MainViewModelFactory(Provider<UserApi> dataSourceProvider, Provider<CloudControlApi> cacheProvider,
                                Provider<RCLiveUser> userProvider, Provider<OcrRecordApi> settingsProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.cacheProvider = cacheProvider;
        this.userProvider = userProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public ViewModel createViewModel(SavedStateHandle savedStateHandle) {
        // Argument order is UserApi, CloudControlApi, RCLiveUser, OcrRecordApi, which matches the
        // constructor's parameter types whatever the field names say.
        return new MainActivity.MainViewModel(
                dataSourceProvider.get(),
                cacheProvider.get(),
                userProvider.get(),
                settingsProvider.get()
        );
    }
}
