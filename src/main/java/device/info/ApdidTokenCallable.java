/*
 * Fetches the APDID token from the Alipay security SDK: call() starts token initialization with
 * the tid and utdid, then waits up to 3000 ms for ApdidTokenListener to write the token into a
 * shared one-element array and open the condition variable.
 */
package device.info;

import app.util.FontUtils;

import android.content.Context;
import android.os.ConditionVariable;
import android.text.TextUtils;

import com.alipay.apmobilesecuritysdk.face.APSecuritySdk;

import java.util.HashMap;
import java.util.concurrent.Callable;

import monitor.Tracker;

import tracking.TrackContext;

public final class ApdidTokenCallable implements Callable {

    public final String tidValue;
    public final String utdidValue;
    public final Context context;
    public final TrackContext tracker;

    public ApdidTokenCallable(String tid, String utdid, Context context2, TrackContext trackContext) {
        this.tidValue = tid;
        this.utdidValue = utdid;
        this.context = context2;
        this.tracker = trackContext;
    }

    @Override
    public Object call() throws Exception {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("tid", this.tidValue);
        hashMap.put("utdid", this.utdidValue);

        // A one-element array lets the callback hand the token back; it starts as "" so a timeout
        // or a failed call leaves an empty result.
        String[] strArr = {""};
        try {
            APSecuritySdk instance = APSecuritySdk.getInstance(this.context);
            ConditionVariable conditionVariable = new ConditionVariable();
            instance.initToken(0, hashMap, new ApdidTokenListener(this, strArr, conditionVariable));
            // Returns on open() or after 3000 ms, whichever comes first.
            conditionVariable.block(3000);
        } catch (Throwable th) {
            FontUtils.logStackTrace(th);
            Tracker.trackEvent(this.tracker, "third", "GetApdidEx", th.getClass().getName());
        }

        // Covers a timeout, a null TokenResult, a null apdidToken and an exception before the
        // callback ran.
        if (TextUtils.isEmpty(strArr[0])) {
            Tracker.trackEvent(this.tracker, "third", "GetApdidNull", "missing token");
        }

        return strArr[0];
    }
}
