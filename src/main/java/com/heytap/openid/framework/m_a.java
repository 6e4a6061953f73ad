/*
 * The constructor chooses how to set up idProvider. On API levels S and S_V2 it skips
 * IdProviderImpl and calls the native m_a(). Elsewhere it builds IdProviderImpl and, if any Error
 * or Exception is thrown, logs it and falls back to the native m_a(). InstanceHolder creates one
 * shared instance when it is first accessed.
 */
package com.heytap.openid.framework;

import android.app.OplusNotificationManager;
import android.os.Build;

import com.android.id.impl.IdProviderImpl;
import com.heytap.openid.sdk.LogUtil;

public class m_a {

    /**
     * Stays null on S and S_V2, and whenever the IdProviderImpl constructor throws.
     */
    public IdProviderImpl idProvider = null;

    // set from the native side
    public OplusNotificationManager m_b = null;

    public m_a() {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.S || Build.VERSION.SDK_INT == Build.VERSION_CODES.S_V2) {
            m_a();
        } else {
            try {
                idProvider = new IdProviderImpl();
            } catch (final Error | Exception e) {
                String log = "1084: ";
                // getMessage is preferred, with getLocalizedMessage as the fallback. If both are
                // null, string concatenation logs "1084: null".
                if (e.getMessage() != null) {
                    log += e.getMessage();
                } else {
                    log += e.getLocalizedMessage();
                }
                LogUtil.log(log);
                // 使用native
                m_a();
            }
        }
    }

    public static class InstanceHolder {
        /**
         * The JVM initialises the holder class only on first access, so construction and its
         * native calls run then, once per class loader.
         */
        public static final m_a instance = new m_a();
    }

    public final native void m_a();

}
