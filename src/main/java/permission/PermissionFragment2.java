/*
 * A headless fragment that runs one permission request. Once the activity exists, it reads
 * request's items. If install-unknown-apps or overlay access is listed but not yet allowed, it
 * first opens that system settings page. Otherwise it asks for every listed permission at once
 * under request code 7777. pendingSettings holds back the runtime request until the last settings
 * page returns. The outcome becomes callback.onResult with a denied-forever flag, or onNoRequest
 * when all counts as granted, and the fragment then removes itself.
 */
package permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import request.PermissionRequest;

public class PermissionFragment2 extends Fragment {

    /**
     * Set in onAttach; the host must be an AppCompatActivity, or that cast throws.
     */
    public AppCompatActivity activity;
    public PermissionRequest request;
    public PermissionCallback callback;

    /**
     * Settings pages started but not yet returned; this can reach 2 when both special permissions
     * need settings.
     */
    private int pendingSettings;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (AppCompatActivity) context;
    }

    /**
     * commit() schedules the removal rather than removing the fragment at once.
     */
    public final void exit() {
        FragmentManager manager = activity.getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
        transaction.remove(this);
        transaction.commit();
    }

    /**
     * onNoRequest stands for both "nothing to ask" and "all granted"; callers can't tell these
     * apart.
     */
    public final void finishWithCallback() {
        if (callback != null) {
            callback.onNoRequest();
        }
        exit();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // request is read only from here on, so it must be set before the fragment reaches this
        // stage.
        if (request == null) {
            finishWithCallback();
            return;
        }

        // 收集需要申请的权限
        List<String> permissions = new ArrayList<>();
        for (PermissionItem item : request.items) {
            permissions.add(item.permission);
        }

        // 没有需要申请的权限，直接回调
        if (permissions.isEmpty()) {
            finishWithCallback();
            return;
        }

        boolean startInstenceSetting = false;
        if (permissions.contains(Manifest.permission.REQUEST_INSTALL_PACKAGES)) {
            Context context = getActivity();
            // Below Android O, install permission counts as granted, because
            // canRequestPackageInstalls only exists from API 26.
            boolean isGranted = !PermissionUtils2.isAndroidO() || context.getPackageManager().canRequestPackageInstalls();
            if (!isGranted) {
                startInstenceSetting = true;
                pendingSettings++;
                // Both settings pages may start back to back under the same code; pendingSettings
                // lets only the last result continue.
                startActivityForResult(new Intent(
                        Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        Uri.parse("package:" + getActivity().getPackageName())
                ), 7777);
            }
        }

        if (permissions.contains(Manifest.permission.SYSTEM_ALERT_WINDOW)) {
            if (!Settings.canDrawOverlays(getActivity())) {
                startInstenceSetting = true;
                pendingSettings++;
                startActivityForResult(new Intent(
                                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + getActivity().getPackageName())
                        ),
                        7777);
            }
        }

        // Once a settings page is open, the runtime request waits for onActivityResult instead.
        if (!startInstenceSetting) {
            requestPermissions(permissions.toArray(new String[permissions.size()]), 7777);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The counter is decremented before the test. With two pages open, the first return leaves
        // 1 and stops here; the second leaves 0 and goes on. resultCode is ignored, because the
        // real state is checked again once the runtime results arrive.
        if (requestCode != 7777 || request == null || --pendingSettings > 0) {
            return;
        }
        List<String> permissions = new ArrayList<>();
        for (PermissionItem item : request.items) {
            permissions.add(item.permission);
        }
        // The full list is asked again, including the two settings-backed permissions; their
        // results are overwritten below.
        requestPermissions(permissions.toArray(new String[permissions.size()]), 7777);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // With no callback there is no one to report to, so the fragment just removes itself.
        if (callback == null) {
            exit();
            return;
        }

        for (int index = 0; index < permissions.length; index++) {
            // The runtime dialog cannot grant these two, so their live state is written into
            // grantResults as 0 (granted) or -1 (denied).
            if (Manifest.permission.REQUEST_INSTALL_PACKAGES.equals(permissions[index])) {
                Context context = getActivity();
                boolean isGranted = !PermissionUtils2.isAndroidO() ||
                        context.getPackageManager().canRequestPackageInstalls();
                grantResults[index] = isGranted ? 0 : -1;
            }

            if (Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permissions[index])) {
                grantResults[index] = Settings.canDrawOverlays(getActivity()) ? 0 : -1;
            }

            // Below Android O these two phone permissions are counted as granted.
            if ((permissions[index].equals(Manifest.permission.ANSWER_PHONE_CALLS) ||
                    permissions[index].equals(Manifest.permission.READ_PHONE_NUMBERS)) &&
                    !PermissionUtils2.isAndroidO()) {
                grantResults[index] = 0;
            }
        }

        List<String> segmentList = new ArrayList<>();
        for (int index = 0; index < grantResults.length; index++) {
            if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                segmentList.add(permissions[index]);
            }
        }

        // Fewer granted entries than requested permissions means at least one was denied.
        if (segmentList.size() != permissions.length) {
            List<String> deniedList = new ArrayList<>();
            for (int index = 0; index < grantResults.length; index++) {
                if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                    deniedList.add(permissions[index]);
                }
            }

            boolean isDeniedForever = false;
            Activity activity = getActivity();
            for (String permission : deniedList) {
                // The settings-backed permissions never count as denied forever, and neither do
                // the two phone permissions below Android O.
                boolean needBreak = !permission.equals(Manifest.permission.REQUEST_INSTALL_PACKAGES);
                if (permission.equals(Manifest.permission.SYSTEM_ALERT_WINDOW)) {
                    needBreak = false;
                }
                // Android 8.0 以下忽略这两个权限
                if ((permission.equals(Manifest.permission.ANSWER_PHONE_CALLS) ||
                        permission.equals(Manifest.permission.READ_PHONE_NUMBERS)) &&
                        !PermissionUtils2.isAndroidO()) {
                    needBreak = false;
                }

                // A permission still denied, for which no rationale is to be shown right after a
                // denial, is one the system will no longer ask about.
                if (needBreak &&
                        activity.checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED &&
                        !activity.shouldShowRequestPermissionRationale(permission)) {
                    // One such permission is enough to set the flag.
                    isDeniedForever = true;
                    break;
                }
            }
            if (callback != null) {
                callback.onResult(isDeniedForever);
            }
            exit();
        } else {
            finishWithCallback();
        }
    }

    /**
     * The lifecycle overrides from here on only call super and then report to the analytics
     * helper.
     */
    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }
}
