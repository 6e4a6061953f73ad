package app.ocr;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.zaltevio.recognize.model.bean.RCLiveUser;
import com.zaltevio.recognize.ui.viewmodel.RCLoginPresenter;

import o0O0ooo0.o00oO0o_2;

import viewmodel.o00O000o_2;

import repository.UserApi;

/**
 * RCLoginPresenter 工厂类
 * 负责在建立 RCLoginPresenter 时注入参数
 *
 */
public final class LoginViewModelFactory implements o00O000o_2 {

    /** 应用程序上下文的 Provider */
    public final o00oO0o_2<Context> contextProvider;

    /** Gson 实例的 Provider */
    public final o00oO0o_2<Gson> gsonProvider;

    /** 数据源的 Provider */
    public final o00oO0o_2<UserApi> dataSourceProvider;

    /** 用户数据的 Provider */
    public final o00oO0o_2<RCLiveUser> userProvider;

    /**
     * 构造函数
     * 
     * @param appContext 应用程序上下文的 Provider
     * @param gson        Gson 实例的 Provider
     * @param db          用户数据源的 Provider
     * @param user        用户数据的 Provider
     */
    public LoginViewModelFactory(
            o00oO0o_2<Context> appContext,
            o00oO0o_2<Gson> gson,
            o00oO0o_2<UserApi> db,
            o00oO0o_2<RCLiveUser> user) {
        // Only the providers are stored here. Nothing is resolved until OooO00o runs.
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
    public ViewModel OooO00o(SavedStateHandle savedStateHandle) {
        // Each provider's get() runs on every call, not at construction, so each presenter
        // receives whatever the providers return at that moment.
        return new RCLoginPresenter(
            contextProvider.get(),
            gsonProvider.get(),
            dataSourceProvider.get(),
            userProvider.get());
    }
}
