/*
 * Offers one static handler that accepts a scan event value and returns without acting on it.
 */
package app.scan;

import com.king.zxing.OooO00o_2;

public final class ScanEventSink {


    public static void handleEvent(OooO00o_2.OooO00o_3 value) {
    }
}
