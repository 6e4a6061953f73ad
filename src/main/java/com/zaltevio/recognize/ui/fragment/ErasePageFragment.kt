/*
 * Provides the panel that ErasePageCameraHelper hosts. It inflates a fixed layout and draws no
 * status bar. Its binding and view-creation hooks add nothing to the base class. callback and
 * showType hold state that other code sets.
 */
package com.zaltevio.recognize.ui.fragment

import android.os.Bundle
import android.view.View
import app.fragment.BindingFragment
import app.ui.binding.CardPanelBinding
import app.ui.hilt.Marker
import com.zaltevio.recognize.R

class ErasePageFragment : BindingFragment<CardPanelBinding>() {
    /**
     * ErasePageCameraHelper.handlerUI sets this to the helper.
     */
    var callback: Marker? = null
    var showType = ShowType.TypeNone

    enum class ShowType {
        TypeGuide,
        TypeDemo,
        TypeDemoIcon,
        TypeNone
    }

    override fun getLayoutId(): Int = R.layout.fragment_erase_page_guide

    override fun hasStatusBar(): Boolean {
        return false
    }

    override fun onBindingReady(dataBinding: CardPanelBinding) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
