/*
 * Brings the user LiveData up to date at startup. A logged-in user's token is checked and, if that
 * succeeds, fresh user info is posted. A user who is not logged in, or whose token check throws
 * ApiException 10060, gets a device login unless the channel is VIVO.
 */
package com.zaltevio.recognize.ui.activity

import android.text.TextUtils
import com.zaltevio.recognize.model.bean.RCUser
import com.zaltevio.recognize.model.ex.ApiException
import com.zaltevio.recognize.utils.AppUtil
import app.settings.SettingsStore

suspend fun MainActivity.MainViewModel.initData() {
    if (SettingsStore.user.isLogin()) {
        try {
            // Credentials come from user.value, which must hold a non-null username and usertoken
            // whenever SettingsStore reports a login, or the !! calls throw.
            val data = userRepository.checkToken(
                user.value!!.username!!,
                user.value!!.usertoken!!
            )
            if (data.isSuccess) {
                val data = userRepository.getUserInfo(
                    user.value!!.username!!,
                    user.value!!.usertoken!!
                )
                if (data.isSuccess) {
                    user.postValue(data.userinfo)
                }
            }
        } catch (e: ApiException) {
            // On code 10060 an empty RCUser is posted before any device login; any other
            // ApiException code is caught and leaves the user unchanged.
            if (e.errorCode == 10060) {
                user.postValue(RCUser())
                if (!TextUtils.equals(AppUtil.getChannelName(), "VIVO")) {
                    val data = userRepository.loginByDevice(AppUtil.getUniqueId())

                    if (data.isSuccess) {
                        user.postValue(data.userinfo)
                    }
                }
            }

        }
    } else {
        if (!TextUtils.equals(AppUtil.getChannelName(), "VIVO")) {
            val data = userRepository.loginByDevice(AppUtil.getUniqueId())
            if (data.isSuccess) {
                user.postValue(data.userinfo)
            }
        }
    }
}
