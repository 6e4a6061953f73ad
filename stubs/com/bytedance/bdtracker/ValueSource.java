/*
 * Stand-in for the ByteDance / Ocean Engine AppLog SDK (a vendor AAR that no registry serves), an
 * internal whose shipped names are obfuscated, so this one is a plain name: a value source made for
 * a kind (constructor argument), whose getValue(key) returns the SDK's value for the key; the
 * stand-in has none (null).
 */
package com.bytedance.bdtracker;

public class ValueSource {
    public final int kind;

    public ValueSource(int kind) {
        this.kind = kind;
    }

    public String getValue(String key) {
        return null;
    }
}
