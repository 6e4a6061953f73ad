/*
 * Receives a translation's outcome: the joined text, or an error code and message.
 */
package com.hd.trans.network.component;

public interface TranslateCallback {
    void onTranslateCompleted(String str);

    void onTranslateFailed(int i, String str);
}
