package com.zaltevio.recognize.ui.fragment

import app.ui.hilt.BoxChoseFragment
import app.ui.binding.BoxSelectBinding
import kotlinx.coroutines.delay

// Waits briefly, then marks every recognized word as selected and shows them in the box view
internal suspend fun BoxChoseFragment.selectAllWords(dataBinding: BoxSelectBinding) {
    // The pause runs before the words are marked, so the box view is set up only after it.
    delay(250)
    for (item in ocrResultBean.wordsPosition) {
        item.selected = true
    }

    dataBinding.boxView.setUp(ocrResultBean)
}
