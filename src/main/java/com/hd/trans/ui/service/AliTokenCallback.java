/*
 * Handles the reply to the token request made by BackgroundTaskService. A non-null reply marks the
 * service's token as synced, stores the token in preferences, broadcasts an action so recording
 * can continue, and schedules the next fetch on the service's handler. Errors are only logged, so
 * tokenSynced stays false and the service's event 700 can retry.
 */
package com.hd.trans.ui.service;

import app.network.observer.NetDisposableObserver;

import android.content.Intent;

import com.hd.trans.network.PreferenceMgr;
import com.hd.trans.network.bean.AliTokenResponse;

import app.log.Logger;

public class AliTokenCallback implements NetDisposableObserver.ResponseListener<AliTokenResponse> {
    private final BackgroundTaskService backgroundService;

    public AliTokenCallback(BackgroundTaskService service) {
        this.backgroundService = service;
    }

    @Override
    public void onResponse(AliTokenResponse response) {
        Logger.log("==============onResponse :" + response);
        if (response != null) {
            backgroundService.tokenSynced = true;
            PreferenceMgr.getInstance().getTranslatePreference().saveAliToken(response.getTasktoken());
            Intent continueRecordingIntent = new Intent("com.hundun.ali.token.continue.record.action");
            backgroundService.sendBroadcast(continueRecordingIntent);
            if (backgroundService.handler != null) {
                // The difference is in seconds, since it is multiplied by 1000 for postDelayed's
                // milliseconds, with a floor of 600; for example 5000 - 2000 gives 3000 s (50
                // minutes), while a difference of 100 gives 600 s.
                long delayTime = Math.max(10 * 60, response.getTimestamp() - response.getUploadtime());
                backgroundService.handler.postDelayed(this::refreshToken, 1000 * delayTime);
            }
        }
    }

    @Override
    public void onError(int code, String msg) {
        Logger.log("==============onResponse :code" + code + " msg:" + msg);
    }

    @Override
    public void onTokenInvalid(String code) {
    }

    /**
     * fetchAliToken first clears the handler's pending callbacks, so each refresh leaves at most
     * one timer queued, the one this callback posts again.
     */
    private void refreshToken() {
        backgroundService.fetchAliToken();
    }
}
