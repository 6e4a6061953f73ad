/*
 * Holds one shared, thread-safe map from string keys to callbacks taking a code, string and
 * bundle.
 */
package alipay;

import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CallbackRegistry {
    public interface ResultCallback {
        void onResult(int resultCode, String appOpenTime, Bundle warmOpen);
    }
    public static final Map<String, ResultCallback> callbacks = new ConcurrentHashMap<>();
}
