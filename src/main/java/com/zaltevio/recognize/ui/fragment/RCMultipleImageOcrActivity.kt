/*
 * Activity that hosts one lazily built OCR fragment, passes its launch extras to it as arguments,
 * and reuses that fragment when it receives a new intent.
 */
package com.zaltevio.recognize.ui.fragment

import android.content.Intent
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/app/MultipleImageOcr")
class RCMultipleImageOcrActivity : Hilt_RCMultipleImageOcrActivity() {

    override fun createFragmentFromIntent(): Fragment {
        return fragment
    }

    /**
     * Being lazy, it reads the intent extras only on first access, and createFragmentFromIntent
     * and onNewIntent share this one instance.
     */
    val fragment: MultipleImageOcrFragment by lazy {
        val fragment = MultipleImageOcrFragment()
        fragment.arguments = intent.extras
        fragment
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A missing intent or extra becomes an empty list, which leads to the record branch.
        val resultList = intent?.getParcelableArrayListExtra<RCOcrResultBean>("resultList")
            ?: arrayListOf()

        // A non-empty result list is appended and saved into the current record; otherwise a
        // record extra, if present, replaces the current record.
        if (resultList.isNotEmpty()) {
            fragment.imageVm.addResultList(resultList)

            // recordBean must already be set here, or the non-null assertion throws.
            fragment.recordBean!!.ocrResult = fragment.imageVm.recordsWithoutAdd

            fragment.viewModule.saveRecord(
                fragment.recordBean!!,
                fragment.recordBean!!.ocrResult,
                AddResultBeansAction(fragment)
            )
        } else {
            intent?.getParcelableExtra<RCOcrRecordBean>("record")?.let {
                fragment.recordBean = it
                // Select mode is turned off before openedRecord is called with the new record's
                // id.
                fragment.selectMode.value = false
                fragment.viewModule.openedRecord(fragment.recordBean!!.id, true)
            }
        }
    }
}
