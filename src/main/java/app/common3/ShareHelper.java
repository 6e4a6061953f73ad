/*
 * Shares local files. Each share checks the path and builds an ACTION_SEND intent carrying a
 * FileProvider content URI, or a file URI on older releases. The intent is started either through
 * a chooser or aimed at a fixed package and activity. shareFile first checks two storage
 * permissions, then runs its share step at once or hands it to PermissionHelper. The targeted
 * helpers first confirm that the target package is installed.
 */
package app.common3;

import file.FileChecks;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.zaltevio.recognize.R;
import com.zaltevio.recognize.utils.FileUtils;
import com.zaltevio.recognize.utils.PermissionHelper;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import pdf.util.PdfUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;


public class ShareHelper {
    /**
     * An empty path and a non-existent file show the same toast and return false, so callers need
     * only test the result.
     */
    public static boolean checkImagePath(Activity activity, String str) {
        if (TextUtils.isEmpty(str)) {
            PdfUtils.showToastText(activity.getResources().getString(R.string.select_file_first));
            return false;
        } else if (!FileChecks.fileExists(str)) {
            PdfUtils.showToastText(activity.getResources().getString(R.string.select_file_first));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Strips any dots from the extension before the lookup; MimeTypeMap returns null when it knows
     * no mapping.
     */
    public static String getMimeType(File file) {
        String fileExtension = FileUtils.INSTANCE.getFileExtension(file.getAbsolutePath());
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.replace(".", ""));
    }

    public static Intent buildShareIntent(Activity activity, File file) {
        // Installs a VmPolicy built with no detections, replacing the process-wide policy.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        Intent intent = new Intent("android.intent.action.SEND");
        // Above API 23 a content URI from the app's FileProvider authority is sent, and
        // getUriForFile throws if the file lies outside the paths that provider exposes.
        intent.putExtra("android.intent.extra.STREAM", Build.VERSION.SDK_INT > Build.VERSION_CODES.M ? FileProvider.getUriForFile(activity, "com.zaltevio.recognize.fileprovider", file) : Uri.fromFile(file));
        intent.setType("*/*");
        // Read and write grants let the receiver open the shared URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Linear scan of every installed package; a null list counts as not installed, and str must
     * not be null.
     */
    public static boolean isAppInstalled(Context context, String str) {
        List<PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(0);
        if (installedPackages != null) {
            for (int i = 0; i < installedPackages.size(); i++) {
                if (str.equals(installedPackages.get(i).packageName)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    public static void shareFile(final AppCompatActivity appCompatActivity, final String str) {
        Function0<Unit> function0 = new Function0() {
            @Override
            public Object invoke() {
                try {
                    // checkImagePath shows its own toast on failure, so nothing more is done here.
                    if (ShareHelper.checkImagePath(appCompatActivity, str)) {
                        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        File file = new File(str);
                        intent.putExtra("android.intent.extra.STREAM", Build.VERSION.SDK_INT > Build.VERSION_CODES.M ? FileProvider.getUriForFile(appCompatActivity, "com.zaltevio.recognize.fileprovider", file) : Uri.fromFile(file));
                        String mimeType = ShareHelper.getMimeType(new File(str));
                        String fileExtension = FileUtils.INSTANCE.getFileExtension(str);
                        // An unknown extension falls back to "application/" followed by whatever
                        // getFileExtension returned.
                        if (TextUtils.isEmpty(mimeType)) {
                            mimeType = "application/" + fileExtension;
                        }
                        Log.d("zhangsan", "invoke() called" + mimeType);
                        intent.setType(mimeType);
                        // If no activity can handle the chooser, the ActivityNotFoundException is
                        // printed and swallowed.
                        appCompatActivity.startActivity(Intent.createChooser(intent, "分享到"));
                        return null;
                    }
                    return null;
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    return null;
                }
            }
        };
        // Callback for refused permissions; it does nothing, so a refusal ends the share.
        Function0<Unit> function02 = new Function0() {
            @Override
            public Object invoke() {
                return null;
            }
        };
        Intrinsics.checkNotNullParameter(appCompatActivity, "activity");
        Intrinsics.checkNotNullParameter(function0, "call");
        // The same two storage permissions are checked here and passed to PermissionHelper.
        String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        int sdkInt = Build.VERSION.SDK_INT;
        // Share right away only when every permission is already granted
        boolean allGranted = true;
        for (int i = 0; i < permissions.length; i++) {
            // The first permission not granted stops the scan.
            if (ContextCompat.checkSelfPermission(appCompatActivity, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            function0.invoke();
        } else {
            // The explanation popup and the request itself are PermissionHelper's.
            PermissionHelper.INSTANCE.checkAndRequestPermissions(appCompatActivity, permissions, function0, function02);
        }
    }

    public static void shareToQQ(Activity activity, String str) {
        // A missing app shows a toast; checkImagePath shows its own toast, so the empty branch
        // needs no action.
        if (!isAppInstalled(activity, "com.tencent.mobileqq")) {
            PdfUtils.showToastText("您还没有安装QQ");
        } else if (!checkImagePath(activity, str)) {
        } else {
            Intent buildShareIntent = buildShareIntent(activity, new File(str));
            // The explicit component targets that one activity, and the chooser is still built
            // around the intent.
            buildShareIntent.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));
            activity.startActivity(Intent.createChooser(buildShareIntent, "shareImageToQQFriend"));
        }
    }

    public static void shareToWeChat(Activity activity, String str) {
        if (!isAppInstalled(activity, "com.tencent.mm")) {
            PdfUtils.showToastText("您还没有安装微信");
        } else if (!checkImagePath(activity, str)) {
        } else {
            Intent buildShareIntent = buildShareIntent(activity, new File(str));
            // Unlike the other targeted helper, this intent is started directly, without a
            // chooser.
            buildShareIntent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));
            activity.startActivity(buildShareIntent);
        }
    }
}
