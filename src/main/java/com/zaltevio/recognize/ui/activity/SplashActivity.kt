/*
 * Shows a splash screen that gates entry on privacy consent. With consent already stored it goes
 * straight to home; otherwise a PrivacyDialog either finishes the activity on refusal or stores
 * consent, starts the certificate download that initializes EventTracker, and then goes home.
 * navigateToHome runs AppUrl.init inside lifecycleScope before starting MainActivity.
 */
package com.zaltevio.recognize.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.common3.EventTracker
import app.settings.SettingsStore
import app.ui.dialog.PrivacyDialog
import com.zaltevio.recognize.di.AppUrl
import com.zaltevio.recognize.utils.CertDownloader
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : Hilt_SplashActivity() {
    override fun initContainerFragment(savedInstanceState: Bundle?) {
        // A relaunch that only brings an existing task to the front finishes here, so the consent
        // and home flow does not run twice.
        if ((intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish()
            return
        }
        if (SettingsStore.visible) {//已经同意了那么直接进入首页
            navigateToHome()
        } else {//没有同意的情况,需要展示弹窗,如果同意了需要记录同意
            PrivacyDialog().apply {
                //不同意的情况需要直接关闭页面
                disagreeCallback = {
                    finish()
                }
                //如果同意了那么记录并且请求加载证书
                agreeCallback = {
                    SettingsStore.visible = true
                    //同意后才会采集
                    CertDownloader.downloadAndReadCert {
                        // Tracking is initialized only in this callback, after consent, with the
                        // value the downloader returns.
                        EventTracker.instance.initialize(application, it)
                    }
                    navigateToHome()
                }
                showDialog(this@SplashActivity)
            }
        }
    }

    fun navigateToHome() {
        // Zero means unset, so only the first navigation records the install time.
        if (SettingsStore.installTime == 0L) {
            SettingsStore.installTime = System.currentTimeMillis()
        }
        //启动时间记录
        EventTracker.instance.startTask("应用程序启动时间")
        lifecycleScope.launch {
            AppUrl.init(this)
            startActivity(Intent(this@SplashActivity, MainActivity::class.java))
            overridePendingTransition(0, 0)
            // Finishing after the delay keeps the splash visible behind MainActivity; if the
            // activity is destroyed first, lifecycleScope cancels the coroutine.
            delay(1200)
            finish()
        }
    }

    companion object {
        const val defaultIndex = 0
    }

}
