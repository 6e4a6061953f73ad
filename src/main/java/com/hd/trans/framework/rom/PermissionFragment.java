/*
 * Receives a runtime permission result and reports it through one of three callbacks: all granted,
 * some denied but still askable, or every denied permission past the point of showing a rationale.
 * For that last case, a private SharedPreferences file records whether the same denied list has
 * been reported before, so the callback can tell a first refusal from a repeat. The instance is
 * retained across configuration changes, so the callback field survives until the result arrives.
 * Only results whose code matches the static requestCode are handled. The remaining overrides only
 * forward lifecycle and visibility events to the analytics tracker.
 */
package com.hd.trans.framework.rom;

import app.permission.PermissionCallback;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class PermissionFragment extends Fragment {
    /**
     * Static, so every instance shares and compares against the same code.
     */
    public static int requestCode = 1;
    public PermissionCallback callback;

    /**
     * The key is the list's toString, so the same permissions in a different order make a
     * different key. It returns true on the first call for a key and writes false synchronously
     * with commit, so every later call returns false. getActivity must be non-null, which means
     * the fragment must be attached.
     */
    public final boolean isFirstRequest(List<String> permissions) {
        boolean isFirst;
        SharedPreferences sp = getActivity().getSharedPreferences("Permission", Context.MODE_PRIVATE);
        isFirst = sp.getBoolean(permissions.toString(), true);
        if (isFirst) {//hasn't request
            sp.edit().putBoolean(permissions.toString(), false).commit();
        }
        return isFirst;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this object, and with it the callback, across activity recreation.
        setRetainInstance(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The parameter shadows the static field, so this.requestCode is used to read the static
        // value.
        if (requestCode == this.requestCode) {
            // An empty result array, which is what an interrupted request gives, produces no
            // callback.
            if (grantResults.length > 0) {
                List<String> deniedPermissions = new ArrayList<>();
                List<String> PermanentlyDeniedPermissions = new ArrayList<>();
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissions.add(permissions[i]);
                    }
                }
                // With a null callback, every branch below ends without making a call.
                if (deniedPermissions.isEmpty() && callback != null) {
                    callback.onPermissionGranted(this.requestCode);
                } else {
                    for (String item : deniedPermissions) {
                        // After a denial, a false result means the system will not show the dialog
                        // again.
                        if (!shouldShowRequestPermissionRationale(item)) {
                            PermanentlyDeniedPermissions.add(item);
                        }
                    }
                    // Example: if CAMERA and RECORD_AUDIO are denied and only CAMERA is permanent,
                    // the sizes 1 and 2 differ, so onPermissionDenied is called.
                    // onPermissionResult is called only when every denied permission is permanent.
                    if (PermanentlyDeniedPermissions.size() == deniedPermissions.size() && null != callback) {
                        // Calling isFirstRequest here uses up the first-time flag for this exact
                        // list.
                        callback.onPermissionResult(isFirstRequest(deniedPermissions), this.requestCode,
                                deniedPermissions);
                    } else {
                        if (null != callback) {
                            callback.onPermissionDenied(this.requestCode, deniedPermissions);
                        }
                    }

                }


            }
        }
    }

    /**
     * This override and the four after it call super first and then report the event to the
     * analytics tracker.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
