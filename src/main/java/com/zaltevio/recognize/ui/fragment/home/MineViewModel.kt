/*
 * Fetches the user's data from UserApi inside launchSafely coroutines. Basic info is requested
 * only for a real login and stored in SettingsStore. User info replaces the value held by
 * liveUser.
 */
package com.zaltevio.recognize.ui.fragment.home

import app.settings.SettingsStore
import com.zaltevio.frame.base.BaseViewModel
import com.zaltevio.recognize.model.bean.RCLiveUser
import repository.UserApi

class MineViewModel(
    val liveUser: RCLiveUser,
    val userRepository: UserApi,
) : BaseViewModel() {
    fun updateBasicInfo() {
        // If the login is not real, no request is made and SettingsStore.basicInfo keeps its
        // earlier value.
        if (liveUser.value.isRealLogin) {
            launchSafely {
                callSafely {
                    userRepository.getBasicInfo(liveUser.value.usertoken)
                }.map {
                    SettingsStore.basicInfo = it
                }
            }
        }
    }

    fun updateUserInfo() {
        launchSafely {
            callSafely {
                userRepository.getUserInfo(liveUser.value.username, liveUser.value.usertoken)
            }.map {
                liveUser.value = it.userinfo
            }
        }
    }
}
