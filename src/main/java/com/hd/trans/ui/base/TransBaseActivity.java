/*
 * Abstract activity base that creates per-activity helpers in onCreate, inflates the layout from
 * getLayoutId, calls initViews and initData, and tears everything down in onDestroy. A loading
 * dialog is shown through SearchComponent and kept up for at least one second unless dismissal is
 * immediate, with a Handler providing the delay. EventBus registration follows useEventBus in both
 * onCreate and onDestroy. showPermissionTip shows a bottom dialog listing missing permissions and,
 * on retry, requests them through the PermissionFragment held by PermissionsUtil.
 */
package com.hd.trans.ui.base;


import sdk.trans.core.common.helper.ActivityContext;
import sdk.trans.core.common.helper.ActivityHelper;
import sdk.trans.core.common.helper.SearchComponent;
import app.dialog.LoadingDialog;
import sdk.trans.core.common.callback.DismissCallback;
import app.permission.PermissionCallback;
import app.util4.PermissionsUtil;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hd.trans.R;
import com.hd.trans.framework.rom.PermissionFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.Objects;

public abstract class TransBaseActivity extends RxAppCompatActivity {
    public PermissionsUtil fragmentHelper;
    public ActivityContext presenter;
    public SearchComponent dialogHelper;

    public Handler handler;
    /**
     * elapsedRealtime of the latest showLoading, used to work out the minimum display time.
     */
    public long startTime = 0L;

    public void hideLoading() {
        // Always immediate, so the one-second minimum is never waited for.
        dismissLoading(true, null);
    }

    public void dismissLoading(boolean immediately, DismissCallback callback) {

        // Example: a dialog shown at 5000 ms and dismissed at 5300 ms gives a delay of 700, so
        // dismissal is posted 700 ms later. After 1000 ms or more the delay is 0 and the dialog
        // closes at once. Without a handler it also closes at once.
        int delay = Math.max(
                0, 1000 - (int) (SystemClock.elapsedRealtime() - startTime)
        );

        if (delay > 0 && handler != null && !immediately) {
            // Any pending runnable is removed along with the handler's other messages in
            // onDestroy.
            handler.postDelayed(() -> dismissDialogFor(this, callback), delay);
        } else {
            dismissDialog(callback);
        }
    }

    public LoadingDialog showLoading() {
        startTime = SystemClock.elapsedRealtime();
        SearchComponent helper = dialogHelper;
        // If the helper has no context, TransInit's context is used for the message string.
        Context context = helper.context;
        return helper.showLoading((context == null ? TransInit.getTransApplicationContext() : context)
                .getString(R.string.common_loading_message), null, null);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (TransInit.getTransApplicationContext() == null) {
            TransInit.setTransApplicationContext(getApplicationContext());
        }
        super.onCreate(savedInstanceState);


        fragmentHelper = new PermissionsUtil(getSupportFragmentManager());
        // An existing handler is kept, so one assigned earlier is not replaced.
        if (handler == null) handler = new Handler();

        presenter = new ActivityContext(this);
        dialogHelper = new SearchComponent(this);
        new ActivityHelper();

        // Registration happens before the layout and init hooks run, so events posted during them
        // can already reach this activity.
        if (useEventBus()) registerEventBus();

        int layoutId = getLayoutId();
        // A layout id of 0 skips setContentView, initViews, initData and the currentIntent
        // assignment, and the subclass must build its content itself.
        if (layoutId != 0) {
            currentIntent = getIntent();
            setContentView(layoutId);
            initViews();
            initData(savedInstanceState);
        }

    }

    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    public abstract void initViews();

    public boolean useEventBus() {
        return false;
    }

    public abstract void registerEventBus();

    public abstract void unregisterEventBus();

    public abstract void releaseResources();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler is emptied and cleared first, so hideLoading below closes the dialog
        // directly with nothing left pending.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        hideLoading();
        // This must return the same value as in onCreate; otherwise unregisterEventBus runs
        // without a matching registration.
        if (useEventBus()) unregisterEventBus();

        releaseResources();
    }

    /**
     * @see android.app.Activity#getIntent()
     * @see android.app.Activity#setIntent(android.content.Intent)
     */
    public Intent currentIntent;

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the newest intent, and currentIntent
        // mirrors that.
        setIntent(intent);
        currentIntent = getIntent();
    }

    /**
     * 用于Loading Dialog的延时关闭
     *
     * @param self     要关闭Loading的页面
     * @param callback 隐藏后的回调
     */
    public static void dismissDialogFor(TransBaseActivity self, DismissCallback callback) {
        self.dismissDialog(callback);
    }


    private void dismissDialog(DismissCallback callback) {
        dialogHelper.dismiss();

        if (callback != null) {
            callback.onDismissed();
        }
    }

    /**
     * 将要添加的权限增加两个参数requestCode requestCode用于回调
     */
    public void showPermissionTip(String[] permissions, int requestCode, PermissionCallback callback) {
        final Dialog dialog = new Dialog(this, R.style.BottomDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.permission_tip_layout, null);
        LinearLayout camera = view.findViewById(R.id.xiangji);
        LinearLayout mic = view.findViewById(R.id.maikefeng);
        LinearLayout storage = view.findViewById(R.id.cunchu);
        Objects.requireNonNull(fragmentHelper);
        ArrayList<String> unSatis = new ArrayList<>();
        // Only permissions not yet granted are shown: RECORD_AUDIO shows the mic row, CAMERA the
        // camera row, and any other permission the storage row.
        for (int i = 0; i < permissions.length; i++) {
            if (checkCallingOrSelfPermission(permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                unSatis.add(permissions[i]);
            }
        }
        for (int i = 0; i < unSatis.size(); i++) {
            if (unSatis.get(i).equals(Manifest.permission.RECORD_AUDIO)) {
                mic.setVisibility(View.VISIBLE);
            } else if (unSatis.get(i).equals(Manifest.permission.CAMERA)) {
                camera.setVisibility(View.VISIBLE);
            } else {
                storage.setVisibility(View.VISIBLE);
            }
        }
        TextView retry = view.findViewById(R.id.retry);
        ImageView close = view.findViewById(R.id.close);
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dialog.dismiss();
                PermissionsUtil helper = fragmentHelper;
                Objects.requireNonNull(helper);
                PermissionFragment fragment = helper.permissionFragment;
                fragment.callback = callback;
                // requestCode is static on PermissionFragment, so the latest request overwrites
                // the code of any earlier pending one.
                PermissionFragment.requestCode = requestCode;
                ArrayList<String> denied = new ArrayList<>();
                // Permissions are checked again at click time. If none remain denied, the callback
                // gets onPermissionGranted without a system prompt.
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(fragment.getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                        denied.add(permission);
                    }
                }
                if (denied.isEmpty()) {
                    PermissionCallback permissionCallback = fragment.callback;
                    if (permissionCallback != null) {
                        permissionCallback.onPermissionGranted(PermissionFragment.requestCode);
                    }
                } else {
                    fragment.requestPermissions(denied.toArray(new String[denied.size()]), PermissionFragment.requestCode);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dialog.setContentView(view);
        dialog.show();

        // Window attributes are set after show. The width is 90% of the screen, for example 972 px
        // on a 1080 px wide display.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        //获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.width = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.9);
        //将属性设置给窗口
        dialog.getWindow().setAttributes(lp);
    }
}
