/*
 * Builds and shows centered custom toasts from static settings: text color, typeface, size and
 * frame color are shared fields read each time a toast is built. The three builders follow one
 * pattern. Each cancels and replaces the single currentToast, so only the latest message stays on
 * screen, then inflates a layout, draws the frame background and styles the text. The show helpers
 * pass appContext, which must be set before any of them runs or getString and getSystemService
 * fail on null.
 */
package app.util4;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.hd.trans.R;
import com.hd.trans.widgets.ErrorTickView;
import com.hd.trans.widgets.SuccessTickView;

@SuppressLint("InflateParams")
public class ToastHelper {
    /**
     * Must be assigned before any show method is called; every builder gets it from them.
     */
    public static Context appContext;//上下文
    public static int state;
    public static int textColor = Color.parseColor("#FFFFFF");//文字颜色

    static {
        Color.parseColor("#D50000");
        Color.parseColor("#3F51B5");
        Color.parseColor("#388E3C");
        Color.parseColor("#FFA900");
    }

    /**
     * Applied only by createIconToast, through an SRC_IN color filter on the frame; the error and
     * success toasts keep the frame image's own colors.
     */
    public static int frameColor = Color.parseColor("#353A3E");
    /**
     * Created once at class load; assigning typeface changes the font of every toast built
     * afterwards.
     */
    public static final Typeface condensedTypeface = Typeface.create("sans-serif-condensed", Typeface.NORMAL);
    public static Typeface typeface = condensedTypeface;
    /**
     * Interpreted as scaled pixels, so the size follows the user's font-size setting.
     */
    public static int textSize = 16;
    public static boolean enabled = true;

    /**
     * Shared by all builders; each call cancels it and replaces it with a new Toast, so a newer
     * message hides an older one instead of queuing behind it.
     */
    public static Toast currentToast;

    /**
     * Shows the error layout with its animated tick for a short duration.
     */
    public static void showToast(String message) {
        createErrorToast(appContext, message,  Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int resId) {
        createErrorToast(appContext, appContext.getString(resId),  Toast.LENGTH_SHORT).show();
    }

    /**
     * Passes no icon with withIcon false, so the icon view is hidden and only the text shows.
     */
    public static void showPlainToast(String message) {
        createIconToast(appContext, message,  Toast.LENGTH_SHORT, null, false).show();
    }


    public static void showPlainToast(int resId) {
        createIconToast(appContext,  appContext.getString(resId),  Toast.LENGTH_SHORT, null, false).show();
    }

    public static void showSuccessToast(int resId) {
        createSuccessToast(appContext,  appContext.getString(resId),  Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds the toast without showing it; the caller must call show().
     */
    public static Toast createIconToast(Context context, CharSequence text, int duration, Drawable icon, boolean withIcon) {
        int frameTint = frameColor;
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (currentToast == null) {
            currentToast = Toast.makeText(context, "", duration);
        } else {
            // The cast succeeds only if the toast's view implements Cancelable; a failed cast or
            // null view is ignored and the toast itself is still canceled.
            try {
                ((Cancelable)currentToast.getView()).cancel();
            } catch (Exception ignored) {
            }

            currentToast.cancel();
            currentToast = Toast.makeText(context, "", duration);
        }

        currentToast.setGravity(Gravity.CENTER, 0, 0);
        @SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.toast_layout, null);
        ImageView iconView = (ImageView)layout.findViewById(R.id.toast_icon);
        TextView textView = (TextView)layout.findViewById(R.id.toast_text);
        // Throws ClassCastException if the frame resource is not a nine-patch image.
        Drawable frame = (NinePatchDrawable)loadDrawable(context, R.mipmap.toast_frame);
        frame.setColorFilter(frameTint, PorterDuff.Mode.SRC_IN);
        setViewBackground(layout, frame);
        // This check runs after currentToast was replaced, so a null icon with withIcon true
        // throws while the new, empty toast is already stored.
        if (withIcon) {
            if (icon == null) {
                throw new IllegalArgumentException("Avoid passing 'icon' as null if 'withIcon' is set to true");
            }
            setViewBackground(iconView, icon);
        } else {
            iconView.setVisibility(View.GONE);
        }

        textView.setText(text);
        textView.setTextColor(textColor);
        textView.setTypeface(typeface);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float)textSize);
        currentToast.setView(layout);
        return currentToast;
    }

    @SuppressLint("ShowToast")
    public static Toast createErrorToast(Context context, CharSequence text, int duration) {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (currentToast == null) {
            currentToast = Toast.makeText(context, "", duration);
        } else {
            try {
                ((Cancelable)currentToast.getView()).cancel();
            } catch (Exception ignored) {
            }

            currentToast.cancel();
            currentToast = Toast.makeText(context, "", duration);
        }

        currentToast.setGravity(Gravity.CENTER, 0, 0);
        @SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.toast_layout_error, null);
        ErrorTickView tickView = (ErrorTickView)layout.findViewById(R.id.error_tick);
        TextView textView = (TextView)layout.findViewById(R.id.toast_text);
        setViewBackground(layout, loadDrawable(context, R.mipmap.toast_frame));
        textView.setText(text);
        textView.setTextColor(textColor);
        textView.setTypeface(typeface);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float)textSize);
        currentToast.setView(layout);
        // The tick animation starts while the toast is being built, before the caller shows it.
        tickView.startTickAnim();
        return currentToast;
    }

    /**
     * Reached only through showSuccessToast; same flow as createErrorToast but with the success
     * layout and tick.
     */
    private static Toast createSuccessToast(Context context, CharSequence text, int duration) {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (currentToast == null) {
            currentToast = Toast.makeText(context, "", duration);
        } else {
            try {
                ((Cancelable)currentToast.getView()).cancel();
            } catch (Exception ignored) {
            }

            currentToast.cancel();
            currentToast = Toast.makeText(context, "", duration);
        }

        currentToast.setGravity(Gravity.CENTER, 0, 0);
        @SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.toast_layout_success, null);
        SuccessTickView tickView = (SuccessTickView)layout.findViewById(R.id.success_tick);
        TextView textView = (TextView)layout.findViewById(R.id.toast_text);
        setViewBackground(layout, loadDrawable(context, R.mipmap.toast_frame));
        textView.setText(text);
        textView.setTextColor(textColor);
        textView.setTypeface(typeface);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float)textSize);
        currentToast.setView(layout);
        tickView.startTickAnim();
        return currentToast;
    }

    public static void setViewBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }


    /**
     * Context.getDrawable(int) exists from API level 21, so this helper needs that minimum.
     */
    public static Drawable loadDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
