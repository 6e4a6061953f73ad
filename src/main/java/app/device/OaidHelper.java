/*
 * Supplies a device identifier through the ConfigProvider interface and stores string preferences
 * in encrypted form. getDeviceId reads the identifier from IdentifierManager's static fields. When
 * no value is cached, it asks the manager to query and registers a content observer once.
 * readPreference and writePreference are a matched pair: values are encrypted with CryptoUtils'
 * key before going into a private SharedPreferences file and are decrypted on reading. Both are
 * static synchronized, so they lock on the class and never run at the same time.
 */
package app.device;

import app.util2.CoreUtil;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import oaidapi.ConfigProvider;

import app.identifier.IdObserver;
import app.identifier.IdentifierManager;

import app.crypto.CryptoUtils;

/**
 * 普通设备信息帮助类
 *
 */
public class OaidHelper implements ConfigProvider {
    /**
     * The type argument is not stored, so every instance behaves the same.
     */
    public OaidHelper(int type) {
    }

    /**
     * 获取OAID
     */
    @Override
    public String getDeviceId(Context context) {
        Objects.requireNonNull(IdentifierManager.getInstance(context));
        boolean supported = IdentifierManager.supported;
        String oaid = null;
        // When the manager reports no support, null is returned before any query or observer
        // registration.
        if (!supported) {
            return null;
        }
        IdentifierManager manager = IdentifierManager.getInstance(context);
        Objects.requireNonNull(manager);
        if (IdentifierManager.supported) {
            oaid = IdentifierManager.oaid;
            if (oaid == null) {
                // Runs only while no identifier is cached, so later calls return the cached static
                // value without querying again.
                manager.queryId(0, null);
                // 首次查询后注册观察者，监听 OAID 变化
                if (IdentifierManager.oaidObserver == null) {
                    Context appContext = IdentifierManager.appContext;
                    // The observer lives in a static field, so the null check above lets
                    // registration happen only once across all calls.
                    IdentifierManager.oaidObserver = new IdObserver(IdentifierManager.instance, 0, null);
                    // Passing true also delivers change notifications for URIs below this path.
                    appContext.getContentResolver()
                            .registerContentObserver(Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"),
                            true, IdentifierManager.oaidObserver);
                }
                // Reread after the query so a value it stored is returned; if it is still null,
                // the method returns null.
                oaid = IdentifierManager.oaid;
            }
        }
        return oaid;
    }

    /**
     * 读取数据
     */
    public synchronized static String readPreference(Context context, String fileName, String key) {
        try {
            if (null == context || CoreUtil.isBlank(fileName) || CoreUtil.isBlank(key)) {
                return null;
            }
            SharedPreferences sPref = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
            // The empty default turns a missing key into a blank string, which the next check maps
            // to null.
            String item = sPref.getString(key, "");
            if (CoreUtil.isBlank(item)) {
                return null;
            } else {
                // Any decryption failure is caught below and also yields null.
                return CryptoUtils.decrypt(CryptoUtils.getKey(), item);
            }
        } catch (Throwable e) {
            // 读取或解密失败时返回 null
        }
        return null;
    }

    /**
     * 写数据
     */
    public synchronized static void writePreference(Context context, String filename, String key, String value) {
        try {
            // A null context or a blank file name or key writes nothing, and the caller gets no
            // signal.
            if (!CoreUtil.isBlank(filename) && !CoreUtil.isBlank(key) && null != context) {
                String finalValue = CryptoUtils.encrypt(CryptoUtils.getKey(), value);
                Map<String, String> entry = new HashMap<String, String>();
                entry.put(key, finalValue);
                // The encrypted value goes to SharedPrefs as a single-entry map.
                SharedPrefs.savePreferences(context, filename, entry);

            }
        } catch (Throwable e) {
            // 加密或写入失败时忽略
        }
    }
}
