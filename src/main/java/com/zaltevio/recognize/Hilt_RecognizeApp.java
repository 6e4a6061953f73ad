package com.zaltevio.recognize;

import androidx.multidex.MultiDexApplication;

import app.common2.AppCallback;

import o0O0OoOo.Oooo000_2;

import oo0OOoo.OooO0OO_2;
import oo0OOoo.OooO0o_2;

public abstract class Hilt_RecognizeApp extends MultiDexApplication implements Oooo000_2<Object> {
    public final OooO0OO_2 componentManager = new OooO0OO_2(new OooO0o_2() {
    });

    @Override
    public final Object OoooOoo() {
        // Returns whatever the component manager holds; onCreate casts this result to AppCallback.
        return componentManager.OoooOoo();
    }

    @Override
    public void onCreate() {
        // Injection has to happen before the application runs its own startup
        ((AppCallback) OoooOoo()).onAppAttached((RecognizeApp) this);
        // The platform's onCreate runs only after onAppAttached has received this instance.
        super.onCreate();
    }
}
