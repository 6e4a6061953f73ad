package app.ocr;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.zaltevio.recognize.model.bean.RCLiveUser;
import com.zaltevio.recognize.ui.viewmodel.RCLoginPresenter;

import javax.inject.Provider;

import viewmodel.ViewModelCreator;

import repository.UserApi;

/**
 * RCLoginPresenter 工厂类
 * 负责在建立 RCLoginPresenter 时注入参数
 *
 */
public final class LoginViewModelFactory implements ViewModelCreator {

    /** 应用程序上下文的 Provider */
    public final Provider<Context> contextProvider;

    /** Gson 实例的 Provider */
    public final Provider<Gson> gsonProvider;

    /** 数据源的 Provider */
    public final Provider<UserApi> dataSourceProvider;

    /** 用户数据的 Provider */
    public final Provider<RCLiveUser> userProvider;

    /**
     * 构造函数
     * 
     * @param appContext 应用程序上下文的 Provider
     * @param gson        Gson 实例的 Provider
     * @param db          用户数据源的 Provider
     * @param user        用户数据的 Provider
     */
    public LoginViewModelFactory(
            Provider<Context> appContext,
            Provider<Gson> gson,
            Provider<UserApi> db,
            Provider<RCLiveUser> user) {
        // Only the providers are stored here. Nothing is resolved until createViewModel runs.
        this.contextProvider = appContext;
        this.gsonProvider = gson;
        this.dataSourceProvider = db;
        this.userProvider = user;
    }

    /**
     * 创建 ViewModel
     * 
     * @param savedStateHandle SavedStateHandle 实例
     * @return RCLoginPresenter 实例
     */
    @Override
    public ViewModel createViewModel(SavedStateHandle savedStateHandle) {
        // Each provider's get() runs on every call, not at construction, so each presenter
        // receives whatever the providers return at that moment.
        return new RCLoginPresenter(
            contextProvider.get(),
            gsonProvider.get(),
            dataSourceProvider.get(),
            userProvider.get());
    }
}
