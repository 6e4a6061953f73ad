/*
 * Builds a display profile from SettingsStore each time instance is read. Every read returns a new
 * object, so changes to it are not saved back.
 */
package com.zaltevio.recognize.model.bean

import android.text.TextUtils
import app.settings.SettingsStore
import java.io.Serializable

class UserBean : Serializable {

    // 头像
    var avatar: String? = null
    // 昵称
    var nickname: String? = null
    // 性别
    var sex: String? = null
    // 生日
    var birthday: String? = null

    companion object {
        val instance: UserBean
            get() {
                val info = SettingsStore.user
                val user = UserBean()
                // Account type "1" uses username with a blank avatar, and other types use
                // nickNameByPolicy and head_portrait.
                if (info.accounttype == "1") {
                    user.nickname = info.username
                    user.avatar = ""
                } else {
                    user.nickname = info.nickNameByPolicy
                    user.avatar = info.head_portrait
                }
                // A null or empty nickname is shown as "/".
                if (TextUtils.isEmpty(user.nickname)) user.nickname = "/"
                // Sex and birthday come from basic info, whatever the account type.
                SettingsStore.getBasicInfo().let {
                    user.sex = it.sex
                    user.birthday = it.birthday
                }
                return user
            }
    }

    override fun toString(): String {
        return "UserBean(avatar=$avatar, nickname=$nickname,, sex=$sex, birthday=$birthday)"
    }


}
