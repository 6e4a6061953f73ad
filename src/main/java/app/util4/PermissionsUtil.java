/*
 * Requests runtime permissions through a headless PermissionFragment, attached to a
 * FragmentManager under the tag "PermissionsUtil". It reuses one already attached, so several
 * instances share it. A request succeeds at once when every permission is held; otherwise the
 * activity shows its permission tip with request code 9988 and a PermissionRequestListener that
 * forwards the outcome.
 */
package app.util4;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.hd.trans.framework.rom.PermissionFragment;
import com.hd.trans.ui.base.TransBaseActivity;

/**
 * 权限申请工具类,
 */
public class PermissionsUtil {
    public PermissionFragment permissionFragment;

    public PermissionsUtil(FragmentManager fragmentManager) {
        permissionFragment = getOrAddFragment(fragmentManager);
    }


    //1.获取Fragment
    public final PermissionFragment getOrAddFragment(FragmentManager fragmentManager) {

        PermissionFragment permissionFragment = (PermissionFragment) fragmentManager.findFragmentByTag("PermissionsUtil");
        boolean isNewInstance = permissionFragment == null;
        if (isNewInstance) {
            //如果没有说明还没有添加，创建出一个Fragment并添加进来
            permissionFragment = new PermissionFragment();
            // Committing while allowing state loss lets this run after state is saved. Executing
            // pending transactions attaches the fragment before it is returned, so a second lookup
            // by tag finds it.
            fragmentManager.beginTransaction().add(permissionFragment, "PermissionsUtil").commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        return permissionFragment;
    }


    public void requestPermissions(TransBaseActivity activity, String[] perms, PermissionCallback callback) {
        // 判断有没有权限
        // 有执行成功回调
        if (hasPermissions(activity, perms)) {
            callback.onGranted();
        } else {
            // 调用权限申请框
            activity.showPermissionTip(perms, 9988, new PermissionRequestListener(callback, activity));
        }
    }


    public boolean hasPermissions(FragmentActivity activity, String[] perms) {
        // 过滤无权限
        for (int i = 0; i < perms.length; i++) {
            if (activity.checkCallingOrSelfPermission(perms[i]) == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }


    //打开应用程序信息界面
    public static void openAppSettings(Context context) {
        if (context != null) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The new-task flag lets a non-Activity context start the screen, and the
            // resolveActivity check skips the call when nothing can handle it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(uri);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            }
        }
    }
}
