/*
 * Acts as a Glide encoder that writes a GIF drawable's raw buffer straight to a file, and as a
 * config provider that reads an ID string from a fixed content provider URI. It also lazily
 * creates one shared asynchronous Handler on the main looper.
 */
package app.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bumptech.glide.load.EncodeStrategy;

import java.io.File;
import java.io.IOException;

import androidx.core.os.HandlerCompat;

import oaidapi.ConfigProvider;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.util.ByteBufferUtil;

public class GifDrawableEncoder implements ConfigProvider, ResourceEncoder {
    /**
     * Volatile so that the double-checked locking in getMainHandler publishes a fully built
     * Handler to other threads.
     */
    public static volatile Handler mainHandler;

    /**
     * The type argument is ignored.
     */
    public GifDrawableEncoder(int type) {}

    public static Handler getMainHandler() {
        // The second null check inside the lock stops two racing threads from each creating a
        // Handler.
        if (mainHandler == null) {
            synchronized (GifDrawableEncoder.class) {
                if (mainHandler == null) {
                    mainHandler = HandlerCompat.createAsync(Looper.getMainLooper());
                }
            }
        }

        return mainHandler;
    }



    private static final String TAG = "GifEncoder";
    private static final String OAID_URI_CXT = "content://cn.nubia.provider.deviceid.dataid/oaid";
    private static final String OAID_KEY = "device_ids_grndid";

    @Override
    public String getDeviceId(Context context) {
        String oaid = null;

        // Reads only the first row; a null cursor or an empty result leaves the ID null.
        Cursor cursor = context.getContentResolver().query(Uri.parse(OAID_URI_CXT), null, null, null, null);
        if(cursor != null) {
            if(cursor.moveToNext()) {
                oaid = cursor.getString(cursor.getColumnIndex(OAID_KEY));
            }
            cursor.close();
        }

        return oaid;
    }

    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        // SOURCE, because the bytes written are the GIF's original data and are not re-encoded.
        return EncodeStrategy.SOURCE;
    }

    @Override
    public boolean encode(Object data, File file, Options options) {
        // Assumes data is a Resource that wraps a GifDrawable; any other type fails with a
        // ClassCastException.
        GifDrawable drawable = (GifDrawable) ((Resource) data).get();
        boolean success = false;

        try {
            ByteBufferUtil.toFile(drawable.getBuffer(), file);
            success = true;
        } catch (IOException e) {
            // An IOException is logged only when warning logging is enabled for TAG, and encode
            // then returns false.
            if (Log.isLoggable(TAG, Log.WARN)) {
                Log.w(TAG, "Failed to encode GIF drawable data", e);
            }
        }

        return success;
    }
}
