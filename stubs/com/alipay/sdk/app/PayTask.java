/*
 * Stand-in for the Alipay SDK (com.alipay.sdk, a vendor AAR that no registry serves). No payment
 * can be made here: payV2 answers at once that the user cancelled (resultStatus 6001), so every
 * order stays unpaid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Alipay's result code for "the user cancelled". */
    public static final String RESULT_CANCELLED = "6001";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Would run the Alipay checkout for {@code orderInfo}; always answers "cancelled". */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", RESULT_CANCELLED);
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }

    /** Would hide the SDK's loading view; there is none here. */
    public void dismissLoading() {
    }
}
