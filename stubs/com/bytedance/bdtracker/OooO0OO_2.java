/*
 * Stand-in for the ByteDance / Ocean Engine AppLog SDK (a vendor AAR that no registry serves), an
 * internal under the name the app calls: a value source made for a kind (constructor argument),
 * whose lookup OooO00o(key) returns the SDK's value for the key; the stand-in has none (null).
 */
package com.bytedance.bdtracker;

public class OooO0OO_2 {
    public final int kind;

    public OooO0OO_2(int kind) {
        this.kind = kind;
    }

    public String OooO00o(String key) {
        return null;
    }
}
