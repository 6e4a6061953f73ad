/*
 * Hosts one TicketCropFragment built lazily from the launching intent's extras. When a new intent
 * reaches this activity, onNewIntent puts its record and result list into that same fragment and
 * rebuilds its pager, marking the data as not from the camera.
 */
package com.zaltevio.recognize.ui.fragment

import android.content.Intent

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/app/crop")
class RCTicketCropActivity : Hilt_RCTicketCropActivity() {

    private val fragment: TicketCropFragment by lazy {
        TicketCropFragment().let {
            it.arguments = intent.extras
            it
        }
    }

    override fun createFragmentFromIntent(): Fragment {
        return fragment
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val record = intent.getParcelableExtra<RCOcrRecordBean>("record")
        // A missing list becomes empty, so the fragment is never handed null.
        val dataList = intent.getParcelableArrayListExtra<RCOcrResultBean>("resultList") ?: arrayListOf()
        fragment.apply {
            fromCamera = false
            this.record = record
            this.dataList = dataList
            initViewPager()
        }
    }

}
