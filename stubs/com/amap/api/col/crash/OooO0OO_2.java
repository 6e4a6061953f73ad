/*
 * Stand-in for an internal of the AMap SDK's crash reporter (not served), under the R8 name the app
 * reads: OooO00o is the reporter's state counter, 0 here (no crash reporting runs).
 */
package com.amap.api.col.crash;

public final class OooO0OO_2 {

    public static int OooO00o;

    private OooO0OO_2() {
    }
}
