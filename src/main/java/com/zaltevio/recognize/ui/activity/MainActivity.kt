package com.zaltevio.recognize.ui.activity

import app.settings.SettingsStore
import com.zaltevio.frame.base.BaseViewModel
import com.zaltevio.frame.base.ToastType
import com.zaltevio.recognize.ext.ioExecute
import com.zaltevio.recognize.global.Config
import com.zaltevio.recognize.model.bean.CloudControlBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.local.LocalPicToPDF
import com.zaltevio.recognize.utils.AppUtil

class MainActivity {
    class MainViewModel : BaseViewModel() {

        // 查看云控价格
        fun getCloudControlPrice() = launchSafely(block = {
            val status = callSafely(type = ToastType.NONE) { cloudControlRepository.getPrice() }
            status.map { bean: CloudControlBean ->
                if (SettingsStore.limit == -1) {
                    // Updated only while limit is -1.
                    SettingsStore.maxFreeTime = bean.data.freeTime
                }
            }
        })

        fun createWatermark() = launchSafely(block = {
            callSafely(false, ToastType.NONE) {
                ioExecute { LocalPicToPDF.createWatermark() }
            }
        })

        /**
         * Returns the fetch as a lambda without running it, so nothing happens until the caller
         * invokes it. Edits are committed together by apply(), and a failed fetch writes nothing.
         */
        fun getCloudControlState(): suspend () -> Unit = {
            val result = cloudControlRepository.fetchCloudControl("com.zaltevio.recognize")
            val edit = Config.prefs.edit()
            val channelName = AppUtil.getChannelName()
            val versionName = "5.2.3.2"
            if (result.versions.contains(versionName) && result.channels.contains(channelName)) {
                edit.putBoolean("is_cloud_control_open", result.is_open)
                edit.putInt("KEY_CLOUD_CONTROL_TIMES", result.free_times)
                val cloudVersion =
                    Config.prefs.getInt("cloud_control_version", -1)
                if (result.is_open) {
                    // Per-type counts are refilled only when the cloud version rises, so repeated
                    // fetches of the same version keep used-up counts. The -1 default makes any
                    // first version count as newer.
                    if (result.cloud_version > cloudVersion) {
                        edit.putInt("cloud_control_version", result.cloud_version)
                        RCOcrType.values().forEach {
                            edit.putInt(it.name + "_free_times", result.free_times)
                        }
                    }
                }
            }else{
                // Only the open flag is cleared here. Stored counts and version stay as they were.
                edit.putBoolean("is_cloud_control_open", false)
            }
            if (Config.mIsViVo) {
                edit.putBoolean(
                    "KEY_CLOUD_CONTROL_VIVO",
                    result.vivo_control_versions.contains(versionName),
                )
            }
            edit.apply()
            if (result.open_countdown_channels.contains(channelName)) {
                SettingsStore.openCountdown=((result.open_countdown))
            }else{
                // Channels not listed always get true.
                SettingsStore.openCountdown= (true)
            }
            if (result.showdialog_channels.contains(channelName)) {
                SettingsStore.showDialog=((result.showdialog_open))
            }else{
                SettingsStore.showDialog= (true)
            }
            vipType.value=(SettingsStore.user.vipType)
        }
    }
}
