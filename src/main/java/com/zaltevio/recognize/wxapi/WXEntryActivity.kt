package com.zaltevio.recognize.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.settings.SettingsStore
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * The screen WeChat answers a sign-in request with (WeChat OpenSDK's <package>.wxapi.WXEntryActivity).
 * The auth code goes to LoginViewModel's receiver as the local broadcast
 * "com.zaltevio.recognize.wechatcode"; a refused or cancelled sign-in sends no code.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent?) {
        val api = WXAPIFactory.createWXAPI(this, SettingsStore.userName, true)
        if (intent == null || !api.handleIntent(intent, this)) finish()
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        if (resp is SendAuth.Resp) {
            val result = Intent("com.zaltevio.recognize.wechatcode")
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) result.putExtra("code", resp.code)
            LocalBroadcastManager.getInstance(this).sendBroadcast(result)
        }
        finish()
    }
}
