/*
 * Handles the photo picker's result. It closes the picker, then opens the Durban crop screen on
 * the first chosen path so the user can edit the avatar. Crop settings travel as Intent extras:
 * output directory, size cap, square ratio, compression and a Controller built from a Builder. The
 * screen starts through a reflective startActivityForResult, so the host activity gets the crop
 * result in its result handler under request code 1001.
 */
package app.editdata;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import com.zaltevio.recognize.ui.activity.RectificationEditDataActivity;
import com.yanzhenjie.durban.Controller;
import com.yanzhenjie.durban.DurbanActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;

import kotlin.jvm.functions.Function3;

public final class AvatarPickAction implements Function3 {

    public final RectificationEditDataActivity activity;

    public AvatarPickAction(RectificationEditDataActivity rectificationEditDataActivity) {
        this.activity = rectificationEditDataActivity;
    }

    @Override
    public final Object invoke(Object pickerObject, Object pathsObject, Object flagObject) {
        Activity hostActivity = this.activity;
        Activity pickerActivity = (Activity) pickerObject;
        ArrayList paths = (ArrayList) pathsObject;
        Boolean flag = (Boolean) flagObject;
        // The picker closes before anything else, so the crop screen opens over the host activity.
        pickerActivity.finish();
        // With an empty selection nothing opens and the callback simply returns null.
        if (!paths.isEmpty()) {
            // 打开裁剪页面编辑头像
            Intent intent = new Intent(hostActivity, DurbanActivity.class);
            intent.putExtra("AlbumCrop.KEY_INPUT_TITLE", "编辑头像");
            intent.putExtra("AlbumCrop.KEY_INPUT_STATUS_COLOR", Color.parseColor("#393939"));
            intent.putExtra("AlbumCrop.KEY_INPUT_TOOLBAR_COLOR", Color.parseColor("#393939"));
            // Only the first path is cropped; if three photos come back, the list sent to the crop
            // screen still holds one path.
            String[] selected = {(String) paths.get(0)};
            ArrayList pathList = new ArrayList<>();
            Collections.addAll(pathList, selected);
            intent.putStringArrayListExtra("AlbumCrop.KEY_INPUT_PATH_ARRAY", pathList);
            // Cropped output goes to the host's external cache directory.
            intent.putExtra("AlbumCrop.KEY_INPUT_DIRECTORY", hostActivity.getExternalCacheDir().getAbsolutePath());
            // The output is capped at 200 by 200 pixels, and the 1:1 aspect ratio on the next line
            // keeps the crop square.
            intent.putExtra("AlbumCrop.KEY_INPUT_MAX_WIDTH_HEIGHT", new int[]{200, 200});
            intent.putExtra("AlbumCrop.KEY_INPUT_ASPECT_RATIO", new float[]{1.0F, 1.0F});
            intent.putExtra("AlbumCrop.KEY_INPUT_COMPRESS_FORMAT", 0);
            intent.putExtra("AlbumCrop.KEY_INPUT_COMPRESS_QUALITY", 90);
            intent.putExtra("AlbumCrop.KEY_INPUT_GESTURE", 1);
            Controller.Builder builder = new Controller.Builder(null);
            builder.enable = false;
            builder.rotation = true;
            builder.rotationTitle = true;
            intent.putExtra("AlbumCrop.KEY_INPUT_CONTROLLER", new Controller(builder, null));
            // The request code rides in the intent and is read back below, so the call uses 1001;
            // the default of 1 applies only if the extra were absent.
            intent.putExtra("requestCode", 1001);
            try {
                // startActivityForResult is called reflectively
                Method method = hostActivity.getClass().getMethod("startActivityForResult", Intent.class, int.class);
                if (!method.isAccessible()) {
                    method.setAccessible(true);
                }
                method.invoke(hostActivity, intent, intent.getIntExtra("requestCode", 1));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
