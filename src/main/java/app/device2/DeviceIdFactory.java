/*
 * Builds a DeviceInfo from a value held by the shared DeviceIdStore, creating that store on first
 * use, and computes Adler-32 checksums over a DeviceInfo's fields. All create calls run one at a
 * time under lock, and the store's own monitor guards reading its cached value.
 */
package app.device2;

import app.common.StringUtils;
import app.util2.CoreUtil;

import android.content.Context;

import java.util.zip.Adler32;

public class DeviceIdFactory {
    public static final Object lock = new Object();
    public static DeviceInfo cachedInfo;

    public static long checksum(DeviceInfo info) {
        // The fields are joined in this fixed order with no separator, and String.format writes
        // null fields as "null", so reordering them changes every checksum.
        String s = String.format(
            "%s%s%s%s%s",
            info.value,
            info.deviceId,
            Long.valueOf(info.createdAt),
            info.tag,
            info.installId
        );
        if (StringUtils.isBlank(s)) { return 0; }

        Adler32 adler = new Adler32();
        adler.reset();
        adler.update(s.getBytes());
        return adler.getValue();
    }

    public static DeviceInfo create(Context c) {
        synchronized(lock) {
            // lazily create and initialise the shared store
            if (DeviceIdStore.instance == null) {
                // The store is built with the Context of the first caller; later calls reuse it
                // whatever Context they pass.
                synchronized (DeviceIdStore.instanceLock) {
                    if (DeviceIdStore.instance == null) {
                        (DeviceIdStore.instance = new DeviceIdStore(c)).init();
                    }
                }
            }
            String value;
            DeviceIdStore store = DeviceIdStore.instance;
            synchronized(store) {
                value = store.cachedValue;
                if (value == null) {
                    value = store.readValue();
                }
            }

            if (StringUtils.isBlank(value)) {
                return null;
            }

            // Only a single trailing '\n' is stripped, so a value ending in "\r\n" keeps its '\r'.
            String trimmed = value.endsWith("\n") ? value.substring(0, value.length() - 1) : value;
            long t = System.currentTimeMillis();
            DeviceInfo result = new DeviceInfo();
            result.deviceId = CoreUtil.getDeviceUuid(c);
            result.installId = result.deviceId;
            result.tag = "";
            result.value = trimmed;
            result.createdAt = t;
            checksum(result);
            return result;
        }
    }
}
