/*
 * Analytics hooks: clicks and counts take two strings, a view event takes one.
 */
package com.hd.trans.track;

public interface TrackerListener {
    void click(String str, String str2);

    void count(String str, String str2);

    void view(String str);
}
