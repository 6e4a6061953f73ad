package com.hd.trans.limit4Use;

/** Sets up all use limits at once; Limit4Use.setLimitAllRule runs it on the shared executor. */
public interface LimitSettingAll {
    void setting();
}
