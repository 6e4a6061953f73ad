/*
 * Shows a fixed help screen of eleven RCFaqBean entries built from string resources. The entries
 * appear in a vertical RecyclerView, where a FaqAdapter is wrapped in an ImagePreviewAdapter.
 * Entries that carry a toolbar value start a new group: help, functional problems, and
 * account/member. onContactClick records a click and routes to "/app/qiyu". onShow records an
 * event and routes to "/app/Suggestion" with the feedback URL.
 */
package com.zaltevio.recognize.ui.fragment

import ui2.ClickDispatcher
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltevio.recognize.R
import com.zaltevio.recognize.global.Config
import com.zaltevio.recognize.model.bean.RCFaqBean
import adapter.ImagePreviewAdapter
import app.common3.EventTracker
import app.fragment.BindingFragment
import app.ui.binding.RecyclerTitleBinding
import app.ui.hilt.FaqAdapter
import app.util.FontUtils
import ui.model.ViewItem as TitleBarConfig
import com.solnero.sensors.bean.HdClickType

@Route(path = "/app/CommonProblems")
class CommonProblemsFragment : BindingFragment<RecyclerTitleBinding>() {

    /**
     * Despite its name, faqVM is a FaqAdapter; it is created on first use and filled in
     * onBindingReady.
     */
    private val faqVM by lazy {
        FaqAdapter()
    }

    override fun onBindingReady(dataBinding: RecyclerTitleBinding) {
        with(dataBinding) {
            // Only the first, fourth and ninth entries set toolbar, marking group starts; the
            // others give just title and info. The first entry's title and info combine local
            // strings with app_name from the org.pytorch resources.
            faqVM.setItems(
                listOf(
                    RCFaqBean(
                        toolbar = getString(R.string.use_help),
                        title = getString(R.string.title_have) + getString(org.pytorch.R.string.app_name),
                        info = getString(org.pytorch.R.string.app_name) + getString(R.string.detail_text)
                    ),
                    RCFaqBean(
                        title = getString(R.string.faq_title2),
                        info = getString(R.string.faq_info2)
                    ),
                    RCFaqBean(
                        title = getString(R.string.faq_title3),
                        info = getString(R.string.faq_info3)
                    ),
                    RCFaqBean(
                        toolbar = getString(R.string.functional_problems),
                        title = getString(R.string.faq_title11),
                        info = getString(R.string.faq_info11)
                    ),
                    RCFaqBean(
                        title = getString(R.string.faq_title12),
                        info = getString(R.string.faq_info12)
                    ),
                    RCFaqBean(
                        title = getString(R.string.faq_title13),
                        info = getString(R.string.faq_info13)
                    ),
                    RCFaqBean(
                        title = getString(R.string.faq_title14),
                        info = getString(R.string.faq_info14)
                    ),
                    RCFaqBean(
                        title = getString(R.string.faq_title15),
                        info = getString(R.string.faq_info15)
                    ),
                    RCFaqBean(
                        toolbar = getString(R.string.account_member),
                        title = getString(R.string.faq_title21),
                        info = getString(R.string.faq_info21)
                    ),
                    RCFaqBean(
                        title = getString(R.string.faq_title22),
                        info = getString(R.string.faq_info22)
                    ),
                    RCFaqBean(
                        title = getString(R.string.faq_title23),
                        info = getString(R.string.faq_info23)
                    ),
                )
            )

            // LinearLayoutManager's default orientation gives a vertical list.
            recyclerView.layoutManager = LinearLayoutManager(baseActivity)
            recyclerView.adapter = ImagePreviewAdapter(faqVM)
            // A tap on the title view opens customer service.
            titleView.setOnClickListener(ClickDispatcher(this@CommonProblemsFragment))
        }
    }

    /**
     * The click is tracked under "我的" with "常见问题" as the source page before routing by path, using
     * baseActivity as the navigation context.
     */
    fun onContactClick() {
        EventTracker.trackClick("我的", "", "", "联系客服", 0, "常见问题", HdClickType.Button)
        FontUtils.navigateToFragment("/app/qiyu").navigation(baseActivity)
    }

    override fun getLayoutId() = R.layout.fragment_recycler_title

    /**
     * The arguments are positional: back icon first, then null, then the suggestion icon, then the
     * screen title.
     */
    override fun getTitleConfig(): TitleBarConfig? {
        return TitleBarConfig(
            R.drawable.ic_back, null, R.drawable.ic_mine_suggestion,
            resources.getString(R.string.help_faq), null, null, 0, null, 0, null, null
        )
    }

    override fun getStatusBarColor(): Int = getColorRes(R.color.co_f5f6fa)
    /**
     * Each call tracks the event and then opens the suggestion route. That route receives
     * Config.feedBackUrl as "url", the feedback string's resource id as an Int under "paramTwo",
     * and an empty "title".
     */
    override fun onShow() {
        EventTracker.trackEvent(eventType1 = "我的", elementClick3 = "投诉建议",
            eventType2 = "常见问题")
        // Navigation here uses the context from FontUtils.getContext() rather than baseActivity.
        val context: Context = FontUtils.getContext()
        val url = Config.feedBackUrl
        FontUtils.navigateToFragment("/app/Suggestion")
            .withString("url", url)
            .withInt("paramTwo", R.string.feedback)
            .withString("title", "")
            .navigation(context)
    }
}
