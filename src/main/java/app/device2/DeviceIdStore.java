package app.device2;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import app.util2.CoreUtil;

/**
 * The device's id value kept in one file of the app's files folder: init() makes it once (from
 * CoreUtil.getDeviceUuid) and keeps it as cachedValue; readValue() reads it back, a line with its
 * newline (DeviceIdFactory trims it).
 */
public class DeviceIdStore {
    public static volatile DeviceIdStore instance;
    public static final Object instanceLock = new Object();

    public final Context context;
    public final File file;
    public String cachedValue;

    public DeviceIdStore(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.file = new File(this.context.getFilesDir(), "device_id_store");
    }

    public synchronized void init() {
        String value = readValue();
        if (TextUtils.isEmpty(value)) {
            value = CoreUtil.getDeviceUuid(context) + "\n";
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(value.getBytes(StandardCharsets.UTF_8));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        cachedValue = value;
    }

    /** The stored value, or null when there is none yet. */
    public String readValue() {
        if (!file.isFile()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int n = 0;
            while (n < data.length) {
                int r = in.read(data, n, data.length - n);
                if (r < 0) {
                    break;
                }
                n += r;
            }
            return new String(data, 0, n, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
