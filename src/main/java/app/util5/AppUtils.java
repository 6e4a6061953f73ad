/*
 * Static helpers that open an app's store page through a market URI intent and check whether the
 * camera permission is granted.
 */
package app.util5;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.ContextCompat;

public final class AppUtils {

    public static void openMarket(Context context, String packageName) {
        try {
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK allows starting from a non-activity context; failures, such as no app
            // handling the URI, are only printed.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean hasCameraPermission(Context context) {
        for (String permission : new String[]{Manifest.permission.CAMERA}) {
            // Returns false on the first denied permission; the array holds only CAMERA.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
