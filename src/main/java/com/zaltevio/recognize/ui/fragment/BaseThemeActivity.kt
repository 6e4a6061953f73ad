package com.zaltevio.recognize.ui.fragment

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ui.helper.DisplayUtils

/**
 * Base of the login screen: a window with no content of its own and a transparent status bar,
 * over which the one-tap login page (or the phone login page it opens) is shown.
 */
abstract class BaseThemeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DisplayUtils.transparentStatusBar(this)
        DisplayUtils.setLightStatusBar(this, true)
    }
}
