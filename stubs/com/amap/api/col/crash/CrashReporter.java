/*
 * Stand-in for an internal of the AMap SDK's crash reporter (not served; its shipped names are
 * obfuscated, so this one is a plain name): stateCounter is the reporter's state counter, 0 here (no
 * crash reporting runs).
 */
package com.amap.api.col.crash;

public final class CrashReporter {

    public static int stateCounter;

    private CrashReporter() {
    }
}
