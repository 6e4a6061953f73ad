package com.zaltevio.recognize.ui.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.dialog.BindingPopupWindow
import app.doodle.RecognizeResultPopup
import app.doodle.SharePopup
import app.ext.setVisibleOrGone
import app.ocr.ui.FragmentListPagerAdapter
import app.util.FontUtils
import app.ui.binding.MainPageBinding
import app.ui.dialog.CorrectedPopup
import app.ui.dialog.ConfirmPopup
import app.ui.dialog.CorrectedTipPopup
import app.ui.hilt.OCRResultPreViewFragmentBase
import app.ui.hilt.OcrPreviewCopyCallback
import app.ui.hilt.OcrPreviewModeCallback
import app.ui.hilt.ResultFunctionListener
import app.ui.hilt.OcrResultPreviewPage
import app.ui.hilt.OcrResultProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltevio.recognize.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zaltevio.recognize.model.bean.RCEvent
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCShareType
import com.zaltevio.recognize.router.RouterUtils
import com.zaltevio.recognize.ui.dialog.CorrectingPop
import com.zaltevio.recognize.ui.dialog.ErrorCorrectionExampleDialog
import com.zaltevio.recognize.ui.view.ChildViewPager
import com.zaltevio.recognize.ui.view.OcrProgressPop
import pdf.util.PdfUtils

/**
 * The OCR result screen (/app/ocrResult). Arguments (RouterUtils.openOcrResult): "paramOne" the
 * record (its lite form, without results), "index" the page shown first, "listIds" the result ids
 * to show (empty: all), "preview", "boxMode", "backToHome", "showDialogByPdf".
 * The record's results are read back from the records store; each one gets a picture page
 * (OcrResultPreviewPage, in pagerA) and a text page (RCOcrWordsFragment, in pagerB), which
 * reads its result from this fragment (OcrResultProvider). The two pagers move together.
 */
@Route(path = "/app/ocrResult")
class OCRResultPreViewFragment : OCRResultPreViewFragmentBase<MainPageBinding>(), OcrResultProvider {

    companion object {
        /** Opens the translation of the record's text; index -1 means the pages shown, else that page. */
        @JvmStatic
        fun navigateToTranslation(fragment: OCRResultPreViewFragment, text: String, index: Int) {
            val ids = if (index < 0) fragment.listIds
            else arrayListOf(fragment.shownResults()[index].id)
            RouterUtils.openTranslationResult(fragment.baseActivity, fragment.bean, true, idList = ids)
        }

        /** The words pager moved by code: the picture pager follows, and the indicator shows it. */
        @JvmStatic
        fun onWordsPageSelected(fragment: OCRResultPreViewFragment, position: Int, pager: ChildViewPager, count: Int) {
            // The continue page after the last text page has no picture: the picture pager stays where it is.
            if (position >= (pager.adapter?.count ?: 0)) {
                fragment.skipNextPageCallback = false
                return
            }
            if (position < count) {
                fragment.currentIndex = position
                pager.setCurrentItem(position, false)
                fragment.updatePageIndicator(position)
                fragment.updateToolbarButtons()
            }
        }
    }

    val viewModel: OCRResultViewModel by viewModels()

    lateinit var bean: RCOcrRecordBean

    val listIds = ArrayList<String>()

    var currentIndex = 0
    var initialized = false
    var userScrolled = false
    var skipNextPageCallback = false
    var preview = false
    var backToHome = true
    var boxMode = false

    var wordsFragments: ArrayList<Fragment>? = null
    var pictureFragments: ArrayList<Fragment>? = null
    var currentWordsFragment: RCOcrWordsFragment? = null

    var exitDialog: CorrectedTipPopup? = null
    var tipDialog: CorrectedPopup? = null
    var correctingPop: CorrectingPop? = null

    val ocrProgressPop = lazy { OcrProgressPop(requireActivity(), OcrProgressPopClick(this)) }
    val errorCorrectionExampleDialog = lazy { ErrorCorrectionExampleDialog() }

    val viewBinding: MainPageBinding get() = mDataBinding

    /** The result of the page shown, if any. */
    val currentResult: RCOcrResultBean?
        get() = shownResults().getOrNull(currentIndex)

    override fun getLayoutId(): Int = R.layout.fragment_ocr_result

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments ?: Bundle()
        bean = args.getParcelable("paramOne") ?: RCOcrRecordBean()
        currentIndex = args.getInt("index")
        listIds.addAll(args.getStringArrayList("listIds") ?: arrayListOf())
        preview = args.getBoolean("preview")
        backToHome = args.getBoolean("backToHome", true)
        boxMode = args.getBoolean("boxMode")
    }

    override fun initView(dataBinding: MainPageBinding) {
        dataBinding.labelB.text = bean.recordName
        dataBinding.pagerA.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                if (skipNextPageCallback) {
                    skipNextPageCallback = false
                    return
                }
                userScrolled = true
                currentIndex = position
                dataBinding.pagerB.setCurrentItem(position, false)
                updatePageIndicator(position)
            }
        })
        dataBinding.pagerB.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                WordsPageCallback(wordsFragments ?: ArrayList(), this@OCRResultPreViewFragment).invoke(position)
            }
        })
        // The correction button opens proofreading of the page shown.
        dataBinding.panelB.setOnClickListener { openCheckPage("/app/CHECK_OCR_TEXT") }
        // Error correction (纠错) of the page shown: the view the correction dialog's right button taps (JcDialogRightClick).
        dataBinding.dividerC.setOnClickListener { currentResult?.let { ErrorCorrectionAction(this, it).invoke() } }
        // The bottom bar (copy, export, translate, share) calls onViewClick.
        dataBinding.setClickHandler(this)
        // A correction's answer is shown on the words page; a recognition's progress in its pop.
        observeLiveData(viewModel.correctionResultLiveData, CorrectionCallback(this))
        observeLiveData(viewModel.progressLive, OcrProgressCallback(this))
        observeLiveData(viewModel.shareResultLiveData, ShareResultAction(this))
        // The remaining pages recognized (the continue page): the record is read back and shown with them.
        // The pagers' old pages are dropped first, or the new adapters would take them back by their tags.
        observeLiveData(viewModel.recordDataLive) {
            val old = wordsFragments.orEmpty() + pictureFragments.orEmpty()
            dataBinding.pagerA.adapter = null
            dataBinding.pagerB.adapter = null
            childFragmentManager.beginTransaction().apply { old.forEach { remove(it) } }.commitNow()
            loadRecord()
        }
        // Back from the selection-box page: the chosen text is saved; show that page again.
        LiveEventBus.get<RCEvent.BoxMode>(RCEvent.KEY_CHECK_TEXT).observe(viewLifecycleOwner) {
            val old = wordsFragments.orEmpty() + pictureFragments.orEmpty()
            dataBinding.pagerA.adapter = null
            dataBinding.pagerB.adapter = null
            childFragmentManager.beginTransaction().apply { old.forEach { remove(it) } }.commitNow()
            currentIndex = it.index
            boxMode = false
            initialized = false
            loadRecord()
        }
        loadRecord()
    }

    /**
     * Opens a page over this record's results at the page shown: "/app/checkText" (the text in a
     * selection box) or "/app/CHECK_OCR_TEXT" (proofreading).
     */
    fun openCheckPage(path: String) {
        FontUtils.navigateToFragment(path)
            .withParcelable("paramOne", bean.asLite())
            .withInt("indexInRealList", currentIndex)
            .withStringArrayList("idList", listIds)
            .navigation(baseActivity)
    }

    /**
     * The bottom bar's buttons. Copy, translate and share ask for all pages or the page shown
     * (RecognizeResultPopup) and hand the choice to their listener; export opens the pages shown
     * in the PDF/image preview.
     */
    override fun onViewClick(view: View) {
        val b = mDataBinding
        when (view) {
            b.itemLayoutA -> choosePages(getString(R.string.Copy), OcrPreviewCopyCallback(this))
            b.itemLayoutB -> ShareDialogRecordAction(this, listIds).invoke(bean)
            b.itemLayoutC -> choosePages(getString(R.string.home_trans), ResultFunctionListener(this))
            b.itemLayoutD -> choosePages(getString(R.string.share), OcrPreviewModeCallback(this))
        }
    }

    fun choosePages(title: String, listener: RecognizeResultPopup.OnFunctionChosenListener) {
        RecognizeResultPopup(requireActivity(), title, false, currentIndex + 1, listener).showBottom()
    }

    /** Reads the record's results back from the records store, then builds the pages. */
    fun loadRecord() {
        lifecycleScope.launchWhenCreated {
            val results = viewModel.localRepository.getResults(bean.id)?.filterNotNull().orEmpty()
            if (results.isNotEmpty()) bean.ocrResult = ArrayList(results)
            RecordLoadedCallback(this@OCRResultPreViewFragment, mDataBinding).invoke(bean)
            // Box mode: the record opens on its selection-box page.
            if (boxMode) openCheckPage("/app/checkText")
        }
    }

    /** The results this screen shows: those in listIds, or all. */
    fun shownResults(): List<RCOcrResultBean> =
        if (listIds.isEmpty()) bean.ocrResult else bean.ocrResult.filter { listIds.contains(it.id) }

    fun allText(): String = shownResults().joinToString("\n") { it.realTimeText }

    override fun getOcrResult(position: Int): RCOcrResultBean? = shownResults().getOrNull(position)

    override fun setEditable(editable: Boolean) {
        mDataBinding.pagerB.setLocked(editable)
        mDataBinding.pagerA.setLocked(editable)
    }

    fun initPictures() {
        val pages = ArrayList<Fragment>()
        shownResults().forEach { result ->
            pages.add(OcrResultPreviewPage().apply { arguments = Bundle().apply { putParcelable("paramOne", result) } })
        }
        pictureFragments = pages
        mDataBinding.pagerA.adapter = FragmentListPagerAdapter(childFragmentManager, pages)
        mDataBinding.pagerA.setCurrentItem(currentIndex, false)
    }

    fun initWords() {
        val pages = ArrayList<Fragment>()
        shownResults().forEachIndexed { index, _ ->
            pages.add(RCOcrWordsFragment().apply { arguments = Bundle().apply { putInt("index", index) } })
        }
        // A record with pages not yet recognized: after its last text page, the page that recognizes them.
        if (remainingPages().isNotEmpty()) pages.add(RCOcResultContinueFragment().apply { vipCallback = { recognizeRemaining() } })
        wordsFragments = pages
        mDataBinding.pagerB.adapter = FragmentListPagerAdapter(childFragmentManager, pages)
        mDataBinding.pagerB.setCurrentItem(currentIndex, false)
        currentWordsFragment = pages.getOrNull(currentIndex) as? RCOcrWordsFragment
    }

    /** The record's pages not yet recognized (an object's page has no task tag, and is recognized). */
    fun remainingPages() = bean.ocrResult.filter { !it.isHaveOcr && !it.isObjectRecognition }

    /** The continue page's recognition: the record's pages not yet recognized join the pages shown. */
    fun recognizeRemaining() {
        val rest = remainingPages()
        if (rest.isEmpty()) return
        if (listIds.isNotEmpty()) listIds.addAll(rest.map { it.id })
        viewModel.batchOcr(rest, bean)
    }

    /** "n/total" over the pages. */
    fun updatePageIndicator(index: Int) {
        val total = shownResults().size
        mDataBinding.labelA.text = if (total == 0) "" else "${index + 1}/$total"
    }

    /** The page indicator only makes sense with more than one page. */
    fun updateActionVisibility() {
        mDataBinding.labelA.setVisibleOrGone(shownResults().size > 1)
    }

    fun updateToolbarButtons() {
        updateCorrectionButton()
    }

    fun updateCorrectionButton() {
        val result = currentResult
        mDataBinding.panelB.setVisibleOrGone(result != null && !bean.isObjectRecognition)
    }

    /** The texts being edited go back to the recognized ones. */
    fun resetTempText() {
        bean.ocrResult.forEach { it.tempText = it.textContent; it.correctedText = "" }
    }

    /** 0..5: idle, correcting, corrected, failed, cancelled, done; shown on the correction button. */
    fun setButtonState(state: Int) {
        mDataBinding.panelB.isEnabled = state != 1
    }

    fun showErrorCorrectionPop() {
    }

    fun clearTipPreferences() {
    }

    fun showWindowAtBottom(popup: BindingPopupWindow<*>) {
        popup.showAtLocation(mDataBinding.root, Gravity.BOTTOM, 0, 0)
    }

    fun copyToClipboard(text: String) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("ocr", text))
        PdfUtils.showToastText(getString(R.string.Copy_successful))
    }

    fun showShareDialog(type: Int) {
        // 1: the whole record, 0: the page shown; the export panel (SharePopup, its mode the same choice) picks the
        // form, and ShareResultAction hands the file written on (share sheet, or the PDF preview).
        val text = if (type == 1) allText() else currentResult?.realTimeText.orEmpty()
        SharePopup(requireActivity(), type, false).apply {
            onShareTypeSelected = { shareType ->
                when (shareType) {
                    RCShareType.PIC, RCShareType.LONGPIC -> viewModel.shareToPic(if (type == 1) bean.copy(ocrResult = shownResults()) else bean.copy(ocrResult = listOfNotNull(currentResult)), shareType)
                    RCShareType.WORD -> viewModel.shareToPath(bean.recordName, shareType, text, ".doc")
                    RCShareType.PDF, RCShareType.PDFPREVIEW -> viewModel.shareToPath(bean.recordName, shareType, text, ".pdf")
                    else -> viewModel.shareToPath(bean.recordName, shareType, text, ".txt")
                }
                dismiss()
            }
        }.show()
    }

    /** Saves the edited texts to the record, then runs the action. */
    fun saveRecord(action: () -> Unit) {
        bean.ocrResult.forEach { if (it.needSave()) it.textContent = it.tempText }
        viewModel.upDateSQL(bean, action)
    }

    /** Back with an edited page asks first: confirm saves the edits and leaves, cancel leaves without them. */
    override fun onBackPressed(): Boolean {
        if (bean.ocrResult.none { it.needSave() }) return false
        val leave = { baseActivity.finish() }
        ConfirmPopup(requireActivity(), R.string.current_interface_changes, cancelTextRes = R.string.not_save).apply {
            onConfirm = ExitSaveConfirmAction(this, this@OCRResultPreViewFragment, leave)
            onCancel = ExitConfirmAction(this, this@OCRResultPreViewFragment, leave)
        }.show()
        return true
    }
}
