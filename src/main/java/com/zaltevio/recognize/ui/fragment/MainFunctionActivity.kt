package com.zaltevio.recognize.ui.fragment

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.AndroidEntryPoint

/**
 * The camera page (/app/ocr): hosts MainFunctionFragment, which reads the route's extras
 * ("index", "batchOcr", "ocrType") as its arguments. Its status bar is styled by the fragment
 * (BetterBaseActivity leaves it alone).
 */
@AndroidEntryPoint
@Route(path = "/app/ocr")
class MainFunctionActivity : Hilt_MainFunctionActivity() {

    /** Created once, so the container and callers see the same fragment. */
    val fragment: MainFunctionFragment by lazy {
        val fragment = MainFunctionFragment()
        fragment.arguments = intent.extras
        fragment
    }

    override fun createFragmentFromIntent(): Fragment {
        return fragment
    }
}
