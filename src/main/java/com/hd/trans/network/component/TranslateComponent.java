/*
 * Starts a text translation whose outcome is reported through a TranslateCallback.
 */
package com.hd.trans.network.component;

public interface TranslateComponent {
    void translationText(String str, String str2, String str3, TranslateCallback translateCallback);
}
