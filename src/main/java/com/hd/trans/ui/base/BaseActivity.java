/*
 * Base activity on top of TransBaseActivity that adds app-wide behaviour: a touch outside a
 * focused EditText hides the keyboard, the status bar is made transparent with light-mode icons, a
 * background service is started and network changes are watched. On API 24 and above a
 * NetworkAvailableCallback is registered with ConnectivityManager, otherwise
 * NetworkChangedReceiver is used, and onDestroy undoes whichever one onCreate chose. When
 * connectivity returns, onNetChanged posts event code 700 on EventBus; onMessage hands incoming
 * events to handleEvent unless they came from the same activity class.
 */
package com.hd.trans.ui.base;

import app.common.AppUtils;

import a.a.a.e.network.NetworkAvailableCallback;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.hd.trans.framework.tools.SolneRoEvent;
import com.hd.trans.network.INetChangeListener;
import com.hd.trans.network.NetworkChangedReceiver;
import com.hd.trans.ui.service.BackgroundTaskService;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends TransBaseActivity implements INetChangeListener {

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked. The focused field's window position gives its box, and a
        // touch outside it counts as leaving the field. Example: a field at (100, 200) sized
        // 300×50 covers x 100–400 and y 200–250, so a touch at (50, 220) hides the keyboard.
        // Touches on the exact edge also count as outside because the tests are strict.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            boolean flag = false;
            if (v != null && (v instanceof EditText)) {
                int[] l = {0, 0};
                v.getLocationInWindow(l);
                int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
                flag = !(ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom);
            }
            if (flag) {
                // flag can only be true when v was a focused EditText, so v is non-null here; the
                // window token is checked because a view that is not attached returns null.
                IBinder token = v.getWindowToken();
                if (token != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                v.clearFocus();
            }
        }
        // The event is always passed on, so the touched view still receives it after the keyboard
        // is hidden.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }


    @Override
    public void registerEventBus() {
        // Guarded because EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        res.updateConfiguration(configuration, res.getDisplayMetrics());
        return res;
    }

    @Override
    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The shared context is set before super.onCreate, because TransBaseActivity.onCreate and
        // adaptScreenDensity below read it.
        if (TransInit.getTransApplicationContext() == null) {
            TransInit.setTransApplicationContext(getApplicationContext());
        }

        super.onCreate(savedInstanceState);
        int currentApiVersion = Build.VERSION.SDK_INT;
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        // The intent is reused, but startService runs on every create, so the service gets one
        // start request per activity created.
        if (serviceIntent == null) {
            serviceIntent = new Intent(this, BackgroundTaskService.class);
        }
        startService(serviceIntent);

        if (currentApiVersion >= Build.VERSION_CODES.N) {
            ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkRequest request = new NetworkRequest.Builder().build();
            // A non-null networkCallback marks the API 24+ path, and onDestroy relies on it to
            // decide which registration to undo.
            networkCallback = new NetworkAvailableCallback(this);
            connManager.requestNetwork(request, networkCallback);
        } else {
            NetworkChangedReceiver.registerObserver(this);
        }

        // The cast needs TransInit's context to be an Application, which it is when set from
        // getApplicationContext.
        AppUtils.adaptScreenDensity(BaseActivity.this, (Application) TransInit.getTransApplicationContext());
    }

    @Override
    public void releaseResources() {

    }

    public Intent serviceIntent;

    private NetworkAvailableCallback networkCallback;

    @Override
    public void onDestroy() {
        if (networkCallback != null) {
            ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            connManager.unregisterNetworkCallback(networkCallback);
            // Cleared so the same callback is never unregistered twice.
            networkCallback = null;
        } else {
            NetworkChangedReceiver.unregisterObserver(this);
        }
        super.onDestroy();
    }

    @Override
    public void onNetChanged(boolean connected) {
        if (connected) {
            // The sender's class travels with the event, so onMessage drops it in every instance
            // of that same class.
            SolneRoEvent<Class> event = new SolneRoEvent<>(700, getClass());
            EventBus.getDefault().post(event);
        }
    }

    public String[] activityClassNames = new String[]{"Activity", "FragmentActivity"};

    @Override
    public void onResume() {
        super.onResume();
        // Density is applied again on each resume, not only in onCreate.
        AppUtils.adaptScreenDensity(BaseActivity.this, (Application) TransInit.getTransApplicationContext());
    }


    public Object fragmentHost;
    public Method noteStateMethod;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            // Once the host and method are cached, later saves reuse them and skip the reflection.
            if (noteStateMethod != null && fragmentHost != null) {
                noteStateMethod.invoke(fragmentHost);
                return;
            }
            // Walks up from the concrete class to the first superclass named Activity or
            // FragmentActivity and reads its private mFragments field. noteStateNotSaved is then
            // looked up along that value's class chain, cached and invoked, which clears the
            // fragment manager's saved-state flag. If no such superclass exists, getSuperclass
            // reaches null, and the resulting exception is caught and printed.
            Class superClass = getClass();
            do {
                superClass = superClass.getSuperclass();
            } while (!activityClassNames[0].equals(superClass.getSimpleName()) && !activityClassNames[1].equals(superClass.getSimpleName()));

            Field fragmentMngField;
            try {
                fragmentMngField = superClass.getDeclaredField("mFragments");
                fragmentMngField.setAccessible(true);
            } finally {
                superClass.getSuperclass();
            }
            fragmentHost = fragmentMngField.get(this);
            Class[] noteStateNotSavedParams = new Class[0];
            Class fmClass = fragmentHost.getClass();
            Method noteStateNotSavedMethod = null;
            while (fmClass != Object.class) {
                try {
                    noteStateNotSavedMethod = fmClass.getDeclaredMethod("noteStateNotSaved", noteStateNotSavedParams);
                    break;
                } catch (Exception exception) {
                    fmClass = fmClass.getSuperclass();
                }
            }
            // Cached even when null; a null method makes the next save repeat the whole search.
            this.noteStateMethod = noteStateNotSavedMethod;
            if (noteStateNotSavedMethod != null) {
                noteStateNotSavedMethod.invoke(fragmentHost);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 捕获App内通信消息
     *
     * @param msg 传递的Event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(SolneRoEvent<?> msg) {
        // Runs on the main thread, and only for activities registered with EventBus, which
        // TransBaseActivity does when useEventBus returns true.
        if (msg == null) return;
        if (msg.getFromCls() != null && msg.getFromCls().equals(this.getClass()))
            return;
        handleEvent(msg);
    }

    /**
     * The default ignores every event; subclasses override it to react.
     */
    public void handleEvent(SolneRoEvent<?> event) {

    }

}
