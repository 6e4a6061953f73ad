/*
 * Posts and cancels one ongoing notification with id 1 on the "channel_microphone" channel. It
 * also prompts the user to enable notifications through a bottom dialog that links to the system
 * settings. The channel is created in the constructor, which runs when SingletonHolder is first
 * touched, so APP.getContext() must already be available then. showNotification,
 * cancelNotification and checkNotificationPermission return early when AppUtils' device check is
 * true, and they wrap their work so failures are only printed.
 */
package app.util4;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hd.trans.R;
import com.hd.trans.network.PreferenceMgr;
import com.hd.trans.ui.base.APP;
import com.hd.trans.ui.base.TransInit;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import app.common.AppUtils;

public class NotificationHelper {

    public NotificationHelper() {

        createChannel("channel_microphone", APP.getContext().getString(R.string.notification_channel), NotificationManager.IMPORTANCE_MAX);
    }

    public static class SingletonHolder {
        /**
         * Not final, so the shared instance can be replaced; each access reads whatever is stored
         * here at the time.
         */
        public static NotificationHelper INSTANCE = new NotificationHelper();
    }

    public void cancelNotification() {
        if (AppUtils.isHuaweiDevice()) {
            return;
        }
        try {
            NotificationManager manager = (NotificationManager) (APP.getContext().getSystemService(Context.NOTIFICATION_SERVICE));
            // Uses the same id 1 that showNotification posts with, so it removes that notification
            // and no other.
            manager.cancel(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showNotification() {
        if (AppUtils.isHuaweiDevice()) {
            return;
        }
        try {
            NotificationManager manager = (NotificationManager) (APP.getContext().getSystemService(Context.NOTIFICATION_SERVICE));
            NotificationCompat.Builder builder = new NotificationCompat.Builder(APP.getContext(), "channel_microphone");

            builder.setOngoing(true);
            builder.setSmallIcon(R.drawable.icon_microphone);
            Bitmap icon = BitmapFactory.decodeResource(APP.getContext().getResources(), TransInit.getAppIconResourceId());
            builder.setLargeIcon(icon);
            String content = APP.getContext().getString(R.string.notification_using);
            // Text longer than 5120 characters is cut to its first 5120, e.g. a 6000-character
            // string keeps characters 0 to 5119; shorter or null text passes unchanged.
            builder.setContentText((content != null && content.length() > 5120)
                    ? content.subSequence(0, 5120) : content);
            builder.setWhen(System.currentTimeMillis());
            // The priority only applies below Android O, where channels do not exist.
            builder.setPriority(NotificationCompat.PRIORITY_MAX);
            APP.getContext();
            // 应用名称作为通知标题
            CharSequence appName;
            try {
                // The title is the app label read through the TransInit application context. A
                // missing package gives a null title, while a label id of 0 makes getString throw;
                // the outer catch swallows that, so nothing is posted.
                int labelRes = TransInit.getTransApplicationContext().getPackageManager()
                        .getPackageInfo(TransInit.getTransApplicationContext().getPackageName(), 0).applicationInfo.labelRes;
                appName = TransInit.getTransApplicationContext().getResources().getString(labelRes);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                appName = null;
            }
            builder.setContentTitle((appName != null && appName.length() > 5120) ? appName.subSequence(0, 5120) : appName);
            Notification n = builder.build();
            manager.notify(1, n);
            // The analytics helper receives the same manager, id and notification that were just
            // posted.
            PushAutoTrackHelper.onNotify(manager,1,n);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 创建Notification Channel
    public final void createChannel(String id, String name, int importance) {
        // NotificationChannel exists only from API 26; on older releases this creates nothing and
        // raises no error.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(id, name, importance);
            NotificationManager notificationManager = (NotificationManager) APP.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * 通知权限
     */
    public void checkNotificationPermission(Context context) {
        if (AppUtils.isHuaweiDevice()) {
            return;
        }
        try {
            boolean isDialogEnable = PreferenceMgr.getInstance().isNotificationDialogEnable();
            // The tip appears only when the stored preference allows it and notifications are off,
            // and the time is saved right after the tip is shown.
            if (isDialogEnable) {
                boolean enabled = NotificationManagerCompat.from(APP.getContext()).areNotificationsEnabled();
                if (!enabled) {
                    showPermissionTip(context);
                    PreferenceMgr.getInstance().saveNotificationDialogTime();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openNotificationSettings(Dialog dialog, Context context, View v) {
        dialog.dismiss();
        Intent intent = new Intent();
        // Both branches use the same action; only the extras differ: a package-name extra from API
        // 26, and package plus uid extras before it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//8.0及以上
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());

        } else {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);

        }
        context.startActivity(intent);
    }

    public static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    public void showPermissionTip(Context context) {
        final Dialog dialog = new Dialog(context, R.style.BottomDialogStyle);
        View v = LayoutInflater.from(context).inflate(R.layout.permission_tip_layout, null);

        LinearLayout common = v.findViewById(R.id.common);
        TextView titleTv = v.findViewById(R.id.common_title_tv);
        TextView contentTv = v.findViewById(R.id.common_content_tv);
        common.setVisibility(View.VISIBLE);
        titleTv.setText(context.getString(R.string.notification_permission));
        contentTv.setText(context.getString(R.string.notification_desc));

        TextView retry = v.findViewById(R.id.retry);
        ImageView close = v.findViewById(R.id.close);
        // Retry dismisses the dialog and opens notification settings; close only dismisses it.
        retry.setOnClickListener(view -> openNotificationSettings(dialog, context, view));
        close.setOnClickListener(view -> dismissDialog(dialog, view));
        dialog.setContentView(v);
        dialog.show();
        // Window attributes are changed after show(), and the width becomes 90% of the full
        // display width, e.g. 1080 px gives 972.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.9);
        dialog.getWindow().setAttributes(lp);
    }
}
