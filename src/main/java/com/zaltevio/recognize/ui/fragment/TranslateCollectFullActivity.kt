/*
 * Full-screen activity that shows the text held in the companion field result and closes when the
 * icon is tapped. The field is shared static state, so its value must be in place before the view
 * is set up in initContainerFragment.
 */
package com.zaltevio.recognize.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltevio.frame.base.BetterBaseActivity
import com.zaltevio.recognize.R

@Route(path = "/app/FULL_TRANSLATE_COLLECT")
class TranslateCollectFullActivity : BetterBaseActivity() {

    override fun initContainerFragment(bundle: Bundle?) {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.translate_collect_view)
        findViewById<TextView>(R.id.tv_result).text = result
        findViewById<View>(R.id.iconImage).setOnClickListener { finish() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared only when the activity is really finishing. A destruction for recreation keeps
        // the text, so the new instance shows it again.
        if (isFinishing) result = ""
    }

    companion object {
        const val TAG = "TranslateCollectFullActivity"

        var result = ""
    }
}
