/*
 * Shows local files for one chosen OCR operation in three tabs (all, WeChat, QQ) and starts
 * processing of the file the user picks. The operation type and two optional translation languages
 * are read once from fragment arguments. Each tab's page is an OcrTypeDispatchFragment that calls
 * back into this fragment through OcrTypeProvider to read those values and to start processing
 * through the activity-scoped ScanViewModel. The view model's three file lists feed the tab
 * titles, which show counts, and the page lists. Its record LiveData sends records of certain PDF
 * types on to a preview or signing route. Any screen opened with request code 200 that returns OK
 * with data makes the host activity finish with that result.
 */
package com.zaltevio.recognize.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.RCTranLangType
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ocr.ui.FragmentListPagerAdapter2
import app.nav.OcrRecordPostcard
import app.util.FontUtils as AppContext
import app.ui.hilt.OcrTypeDispatchFragment
import app.ui.hilt.ScanHiltFragment
import app.ui.hilt.ScanTabListener
import app.common3.EventTracker
import app.ui.binding.ScanFragmentBinding

/***
 * 扫描文件识别
 */
@Route(path = "/app/scanFile")
class ScanFragment : ScanHiltFragment<ViewDataBinding>(), OcrTypeDispatchFragment.OcrTypeProvider {
    /**
     * Created on first use and bound to that thread's looper; it defers each page list update to a
     * later message instead of running it inside the observer callback.
     */
    private val mHandler by lazy { Handler() }

    /**
     * Falls back to Pdf2Word when the argument is missing or null. Being lazy, the arguments are
     * read only once.
     */
    private val ocrTypeLazy by lazy {
        (arguments?.getSerializable("paramTwo") as RCOcrType?) ?: RCOcrType.Pdf2Word
    }
    /**
     * Null when the caller gave no language; it is passed on to the search route only when
     * present.
     */
    private val preDocumentTranslateLanguageLazy by lazy {
        arguments?.getSerializable("preDocumentTranslateLanguage") as RCTranLangType?
    }
    private val postDocumentTranslateLanguageLazy by lazy {
        arguments?.getSerializable("postDocumentTranslateLanguage") as RCTranLangType?
    }

    /**
     * Kept so the LiveData observers can rewrite each title with a file count. They stay null
     * until initView inflates the tabs.
     */
    private var wechatTabText: TextView? = null
    private var qqTabText: TextView? = null
    private var allTabText: TextView? = null

    /**
     * Held so observers can push file lists to the matching page. Their order must match the tab
     * order: all, WeChat, QQ.
     */
    private var allFragment: OcrTypeDispatchFragment? = null
    private var wechatFragment: OcrTypeDispatchFragment? = null
    private var qqFragment: OcrTypeDispatchFragment? = null

    private val viewModel by activityViewModels<ScanViewModel>()

    /**
     * Reports the "preDocumentTranslateLanguage" argument as the target language; getTranLangType
     * reports the "post" one.
     */
    override fun getTargetLangType(): RCTranLangType? {
        return preDocumentTranslateLanguageLazy
    }

    override fun getOcrType(): RCOcrType {
        return getOcrTypeValue()
    }

    override fun getTranLangType(): RCTranLangType? {
        return postDocumentTranslateLanguageLazy
    }

    /**
     * Entry point for the pages once a file is chosen; the password is forwarded unchanged with
     * the path.
     */
    override fun startProcess(path: String, pwd: String, type: RCOcrType) {
        viewModel.edit(path, pwd, type)
    }

    fun getOcrTypeValue(): RCOcrType {
        return ocrTypeLazy
    }

    override fun initView(binding: ViewDataBinding) {
        EventTracker.trackTask(
            taskEvent = "选择文件-${getOcrTypeValue().des}"
        )
        val dataBinding = binding as ScanFragmentBinding
        dataBinding.setClickHandler(this)
        val scanBinding = this.binding as ScanFragmentBinding
        scanBinding.tabLayout.setTabIndicatorWidth(70)
        scanBinding.tabLayout.setSelectedTabIndicatorHeight(6)


        val iconId = arrayOf(
            R.drawable.ic_scan_tab_all_selector,
            R.drawable.ic_scan_tab_wechat_selector,
            R.drawable.ic_scan_tab_qq_selector
        )
        // Tab position i selects both title and icon. The pager listener added below links tabs
        // and pages only by position, so this order must match the order pages are added to the
        // list.
        for (i in 0..2) {
            val customView =
                View.inflate(baseActivity, R.layout.layout_scan_tab, null)

            val tab = scanBinding.tabLayout.newTab()
            tab.setCustomView(customView)
            when (i) {
                0 -> {
                    allTabText = customView.findViewById<TextView>(R.id.tab_title_tv)?.apply {
                        text = "全部"
                    }
                }
                1 -> {
                    wechatTabText = customView.findViewById<TextView>(R.id.tab_title_tv)?.apply {
                        text = "微信"
                    }
                }
                2 -> {
                    qqTabText = customView.findViewById<TextView>(R.id.tab_title_tv)?.apply {
                        text = "QQ"
                    }
                }
            }
            customView.findViewById<ImageView>(R.id.tab_icon).run {
                setImageResource(iconId[i])
            }

            scanBinding.tabLayout.addTab(tab)
        }
        val tabListener = ScanTabListener(this)
        scanBinding.tabLayout.addOnTabSelectedListener(tabListener)

        // Each page gets this fragment as its callback before it joins the list, so every page can
        // query the OCR type and languages.
        val fragments = ArrayList<OcrTypeDispatchFragment>(4).also { list ->
            allFragment = OcrTypeDispatchFragment().also {
                it.callback = this
                list.add(it)
            }
            wechatFragment = OcrTypeDispatchFragment().also {
                it.callback = this
                list.add(it)
            }
            qqFragment = OcrTypeDispatchFragment().also {
                it.callback = this
                list.add(it)
            }
        }
        val scanFragmentAdapter =
            FragmentListPagerAdapter2(baseActivity.supportFragmentManager, fragments)

        // Setting the limit to the page count, three, keeps every page alive, so updateFileList
        // always targets a page that was not torn down when off-screen.
        scanBinding.viewPager.offscreenPageLimit = fragments.size
        scanBinding.viewPager.adapter = scanFragmentAdapter
        scanBinding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(scanBinding.tabLayout))

        // The title shows the list size through formatCount. For example, 5 files gives "微信(5)"
        // and 150 files gives "微信(99+)".
        observeLiveData(viewModel.wxFiles) {
            wechatTabText?.text = buildString {
                append("微信")
                append('(').append(it.size.formatCount()).append(')')
            }
            mHandler.post { wechatFragment?.updateFileList(it) }
        }

        observeLiveData(viewModel.qqFiles) {
            qqTabText?.text = buildString {
                append("QQ")
                append('(').append(it.size.formatCount()).append(')')
            }
            mHandler.post { qqFragment?.updateFileList(it) }
        }

        observeLiveData(viewModel.allFiles) {
            allTabText?.text = buildString {
                append("全部")
                append('(').append(it.size.formatCount()).append(')')
            }
            mHandler.post { allFragment?.updateFileList(it) }
        }

        observeViewModel(viewModel)

        // The five PDF tool types open the preview route with an empty idList and isShowFunc set.
        // PdfSign opens signing with request code 200, so its result comes back through
        // onActivityResult. Other types do nothing here.
        observeLiveData(viewModel.recordLiveData) {
            when (it.ocrType) {
                RCOcrType.PdfWatermark, RCOcrType.PdfEncrypt, RCOcrType.PdfCompress, RCOcrType.PdfDirection, RCOcrType.PdfSize -> {
                    OcrRecordPostcard.buildRecordPostcard(
                        it,
                        AppContext.navigateToFragment("/app/pdfImagePreView"),
                        "record",
                        "backToHome",
                        false
                    ).withStringArrayList("idList", arrayListOf())
                        .withBoolean("isShowFunc", true)
                        .navigation(baseActivity)
                }
                RCOcrType.PdfSign -> {
                    AppContext.navigateToFragment("/app/setSign")
                        .withParcelable("record", it.asLite())
                        .withStringArrayList("idList", arrayListOf())
                        .withBoolean("toPdfPreview", true)
                        .navigation(baseActivity, 200)
                }
                else -> {}
            }
        }
        // Waits 60 ms before loading local files for the current type. The coroutine runs in
        // lifecycleScope, so it is cancelled if the fragment's lifecycle ends first.
        lifecycleScope.launch {
            delay(60)
            viewModel.getLocalFiles(getOcrTypeValue())
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_scan
    }

    /**
     * Clicks are matched by view identity against the binding's views; any other view is ignored.
     */
    override fun onViewClick(view: View) {
        val scanBinding = binding as ScanFragmentBinding
        when (view) {
            scanBinding.iconView -> {
                baseActivity.finish()
            }

            scanBinding.actionButton -> {
                val activity = baseActivity
                val oCRTYPE = getOcrTypeValue()
                val homeToLocalAlum = preDocumentTranslateLanguageLazy
                val homeToLocalAlumTarget = postDocumentTranslateLanguageLazy
                // Opens file search with the same OCR type and request code 200. Each language
                // extra is added only when non-null, so the search screen gets the same argument
                // shape this fragment received.
                AppContext.navigateToFragment("/app/searchPDF")
                    .withSerializable("paramTwo", oCRTYPE)
                    .apply {
                        homeToLocalAlum?.also {
                            this.withSerializable("preDocumentTranslateLanguage", it)
                        }
                        homeToLocalAlumTarget?.also {
                            this.withSerializable("postDocumentTranslateLanguage", it)
                        }
                    }
                    .navigation(activity, 200)
            }
        }

    }

    /**
     * The result is passed on and the activity finishes only for request 200 with RESULT_OK and
     * non-null data. A cancel or missing data leaves this screen open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                baseActivity.setResult(Activity.RESULT_OK, data)
                baseActivity.finish()
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}

/**
 * Caps displayed counts at two digits: 99 gives "99", while 100 or more gives "99+".
 */
private fun Int.formatCount(): String {
    return if (this > 99) {
        "99+"
    } else {
        this.toString()
    }
}
