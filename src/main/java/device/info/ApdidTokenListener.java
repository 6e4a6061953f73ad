/*
 * Receives the security SDK's init result, copies its apdidToken into the shared array and opens
 * the condition variable so ApdidTokenCallable stops waiting.
 */
package device.info;

import android.os.ConditionVariable;

import com.alipay.apmobilesecuritysdk.face.APSecuritySdk;

public class ApdidTokenListener implements APSecuritySdk.InitResultListener {

    public final ConditionVariable latch;
    public final String[] tokenHolder;

    public ApdidTokenListener(ApdidTokenCallable callable, String[] tokenHolder, ConditionVariable latch) {
        this.tokenHolder = tokenHolder;
        this.latch = latch;
    }

    @Override
    public void onResult(APSecuritySdk.TokenResult tokenResult) {
        if (tokenResult != null) {
            this.tokenHolder[0] = tokenResult.apdidToken;
        }
        // Opened even for a null result, so the waiting thread is released before its timeout.
        this.latch.open();
    }
}
