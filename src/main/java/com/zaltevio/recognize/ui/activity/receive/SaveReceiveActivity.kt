/*
 * Sends a received file, once copied locally, to the splash screen through ImportFileHolder.
 */
package com.zaltevio.recognize.ui.activity.receive

import android.content.Intent
import com.zaltevio.recognize.ui.activity.SplashActivity
import app.importing.ImportFile
import app.importing.ImportFileHolder

/**
 * 接收文件后交给启动页处理
 */
class SaveReceiveActivity : BaseReceiveActivity() {
    override fun onFileReady(path: String) {
        // The holder is set before SplashActivity starts, so the file is ready when it launches.
        ImportFileHolder.current = ImportFile(path, "")
        startActivity(Intent(this, SplashActivity::class.java))
        finish()
    }
}
