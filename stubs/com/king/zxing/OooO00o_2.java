/*
 * Stand-in for ZXingLite (com.king.zxing, JitPack only): an R8-named ZXingLite type whose nested
 * value the app only passes along (app.scan.ScanEventSink ignores it).
 */
package com.king.zxing;

public final class OooO00o_2 {

    public static final class OooO00o_3 {
    }
}
