/*
 * Lets the user place signature images onto the page images of an OCR record, then save the record
 * and turn it into a PDF. The record and the saved signatures come from two activity-scoped view
 * models. Pages are listed vertically through PageAdapter, and signatures horizontally through
 * SignAdapter. A sign being dragged lives in the floating signView in list coordinates;
 * placeSignOnPage picks the visible page it overlaps most, shifts its matrix into that page's
 * coordinates and hands it to PageAdapter, which draws up to five signs per page. Tapping a placed
 * sign goes the other way through selectSign and onSignChanged, and each button other than back
 * commits the floating sign before acting.
 */
package com.zaltevio.recognize.ui.fragment

import app.ui.hilt.SetSignTask
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.ImagePreviewAdapter
import app.util.FontUtils as AppContext
import app.base.BaseBindingActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.zaltevio.recognize.R
import com.zaltevio.recognize.ui.viewmodel.getRecordById
import com.zaltevio.recognize.ui.viewmodel.image2Pdf
import com.zaltevio.recognize.model.bean.RCLiveUser
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCPdfConfig
import com.zaltevio.recognize.model.bean.RCPdfDirection
import com.zaltevio.recognize.model.bean.RCPdfSize
import com.zaltevio.recognize.model.bean.RCSign
import com.zaltevio.recognize.model.bean.RCSignBean
import com.zaltevio.recognize.ui.view.sign.SignView
import com.zaltevio.recognize.ui.viewmodel.BaseSignViewModel
import com.zaltevio.recognize.ui.viewmodel.RecordViewModel
import com.zaltevio.recognize.utils.QuickToast
import com.zaltevio.recognize.utils.ScrollControlLinerLayoutManager
import app.ui.binding.BaseItemBinding as AddSignBinding
import app.ui.binding.ImageBinding3
import app.ui.binding.SignBinding
import app.ui.binding.SignPageBinding
import app.ui.dialog.RenameRecordPopup
import com.bumptech.glide.load.engine.DiskCacheStrategy
import ui.helper.DisplayUtils
import app.ext.setOnSingleClick
import app.ext.setVisibleOrGone
import javax.inject.Inject
import callbacks.FilterCallback
import app.nav.OcrRecordPostcard
import pdf.util.PdfUtils
import repository.OcrRecordApi
import app.ui.hilt.RecyclerScrollListener
import app.ui.hilt.SetSignFragmentBase
import app.ui.hilt.SignEditCallback
import app.common3.EventTracker
import app.common3.HashUtils
import app.common3.OcrTextConstants
import app.scan.RouteNavigator

@Route(path = "/app/setSign")
class RCSetSignFragment : SetSignFragmentBase<SignPageBinding>() {

    /**
     * Shared with the host activity; supplies the signs LiveData and the getSigns, deleteSign and
     * saveRecord operations used below.
     */
    val setSignViewModel: SetSignViewModel by activityViewModels()

    /**
     * Record ids from the "idList" argument, or an empty list when absent; passed to getRecordById
     * when the record is reloaded.
     */
    private val listIds: ArrayList<String> by lazy { arguments?.getStringArrayList("idList") ?: arrayListOf() }

    // 保存后是否跳转到PDF预览页
    private val toPdfPreview: Boolean by lazy { arguments?.getBoolean("toPdfPreview", false) ?: false }

    /**
     * Activity-scoped; its recordLiveData replaces record, and it is also handed to the rename
     * popup and used for the PDF conversion.
     */
    val recordViewModel: RecordViewModel by activityViewModels()

    private lateinit var record: RCOcrRecordBean

    /**
     * One layout manager shared by the page list and PageAdapter, which re-enables its vertical
     * scrolling after every sign change; placeSignOnPage reads its visible positions and child
     * views.
     */
    val pdfLayoutManager: ScrollControlLinerLayoutManager by lazy {
        ScrollControlLinerLayoutManager(baseActivity)
    }
    /**
     * The callback runs when a placed sign is selected: the current floating sign is committed
     * first, then the chosen one is lifted back into signView. If that page has no laid-out view,
     * nothing is shown.
     */
    val pageAdapter: PageAdapter by lazy {
        PageAdapter(layoutManager = pdfLayoutManager,
            onSignChanged = { position ->
                placeSignOnPage()
                selectedSign = position

                val pageIndex = position.pageIndex
                val signBean = position.sign
                pdfLayoutManager.findViewByPosition(pageIndex)?.let { pageView ->
                    val matrix = Matrix()
                    matrix.setValues(signBean.floatArray)
                    // Adding the page's top turns page coordinates back into list coordinates, the
                    // reverse of placeSignOnPage; a sign stored at y 150 on a page whose top is
                    // 300 is shown at y 450.
                    matrix.postTranslate(0f, pageView.top.toFloat())
                    val matrixF = FloatArray(9)
                    matrix.getValues(matrixF)
                    binding.signView.setData(signBean.copy(floatArray = matrixF))
                    binding.signView.isInEdit = true

                    binding.signView.postDelayed(SetSignTask(this, 1), 20)
                }

            }).apply {
            // Whenever the page data changes, any floating sign is committed onto a page.
            setOnDataChangedListener { data, oldSize, dataSize ->
                placeSignOnPage()
            }
        }
    }

    /**
     * The sign currently lifted out of a page, with the page it came from; null means the floating
     * sign is new, so placeSignOnPage adds it instead of updating or moving it.
     */
    var selectedSign: SignPosition? = null

    /**
     * Holds the last edge-drag state so a scroll runnable is posted only when the state changes,
     * not on every callback.
     */
    private var isScrolling = false

    @Inject
    lateinit var liveUser: RCLiveUser

    private val signAdapter: SignAdapter by lazy {
        SignAdapter().apply {
            // After a delete, the view model drops the sign, the empty hint shows when no item is
            // left, and the add button dims at 20 or more signs, the same limit the signs observer
            // applies.
            onDeleteListener = { dataSize, sign ->
                setSignViewModel.deleteSign(sign)

                binding.firstText.setVisibleOrGone(itemCount == 0)
                val alpha = if (dataSize >= 20) 0.6f else 1f
                binding.rootLayout.alpha = alpha
            }
            // When signs are set, any floating sign is committed first; if its page already holds
            // its limit, the toast is shown and the new sign is not opened.
            setOnDataChangedListener { data, oldSize, dataSize ->
                EventTracker.instance.trackClick("签名页", name = "添加签名")
                if (!placeSignOnPage()) return@setOnDataChangedListener

                // Cleared so the new sign is added as a fresh entry rather than treated as a
                // lifted one.
                selectedSign = null

                // The floating view starts in edit mode with the sign's id, path and size; its
                // position is committed later by placeSignOnPage.
                binding.signView.setData(RCSignBean(
                    data.id,
                    data.path,
                    data.width,
                    data.height,
                    isEdit = true
                ))
                binding.signView.isInEdit = true
                binding.signView.postDelayed(SetSignTask(this@RCSetSignFragment, 0), 20)
            }
            itemClickListener = object : FilterCallback<RCSign> {
                override fun test(data: RCSign, id: Int, dataSize: Int): Boolean {
                    // A tap on any signature turns on the delete icons; the range notify over all
                    // items makes every row bind again and read deleteVisible.
                    deleteVisible = true
                    notifyItemRangeInserted(
                        0,
                        this@apply.data.size
                    )
                    return true
                }
            }
        }
    }

    var pageIndex = 0

    private val scrollHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Posted while a sign is dragged past the top edge: a negative dy moves the list toward its
     * first page by 15 px every 10 ms, about 1500 px per second, until the handler's messages are
     * cleared.
     */
    private val scrollDownRunnable: Runnable by lazy {
        object : Runnable {
            override fun run() {
                binding.firstList.scrollBy(0, -15)//每循环一次滑动15个像素点
                scrollHandler.postDelayed(this, 10)
            }
        }
    }
    /**
     * The mirror of the runnable above, moving toward the last page for a drag past the bottom
     * edge.
     */
    private val scrollUpRunnable: Runnable by lazy {
        object : Runnable {
            override fun run() {
                binding.firstList.scrollBy(0, 15)//每循环一次滑动15个像素点
                scrollHandler.postDelayed(this, 10)
            }
        }
    }

    @Inject
    lateinit var toast: QuickToast

    /**
     * Set after a successful rename; then the back icon finishes with RESULT_OK instead of an
     * ordinary back press.
     */
    private var recordSaved = false

    override fun getLayoutId(): Int = R.layout.fragment_set_sign_rc

    override fun onBindingReady(binding: SignPageBinding) {
        // The window resizes when the soft keyboard opens instead of panning.
        baseActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        binding.setClickHandler(this)

        // This shows the name from the arguments until the loaded record (recordLiveData) emits and replaces record.
        binding.fourthText.text = record.recordName

        observeLiveData(liveUser) {
            // The third icon is shown only to users who are not VIP.
            binding.thirdIcon.setVisibleOrGone(!it.isVip)
        }

        // Replaces record and reloads the pages; pdfConfig is set before setItems so the pages
        // bind with the new size and direction.
        observeLiveData(recordViewModel.recordLiveData) {
            record = it

            pageAdapter.apply {
                pdfConfig = record.pdfConfig
                setItems(record.ocrResult)
            }

            // The counter starts at page 1 of the loaded page count.
            binding.secondText.text = "1/${pageAdapter.itemCount}"
        }

        observeLiveData(setSignViewModel.signs) {
            binding.secondList.setVisibleOrGone(!it.isEmpty())
            binding.firstText.setVisibleOrGone(it.isEmpty())
            // The alpha doubles as the limit flag: onViewClick opens the create screen only while
            // it is exactly 1.
            binding.rootLayout.alpha = if (it.size >= 20) {
                0.6f // 已满20个签名
            } else {
                1f
            }
            // An empty list leaves the adapter with the items it already had; only the views
            // switch to the empty hint.
            if (!it.isEmpty()) {
                signAdapter.setItems(it)
            }
        }

        binding.firstList.layoutManager = pdfLayoutManager

        AddSignAdapter().apply {
            addItem(Any())
            setOnDataChangedListener { _, _, _ ->
                placeSignOnPage()
            }
        }

        binding.firstList.adapter = ImagePreviewAdapter(pageAdapter)

        binding.firstList.addOnScrollListener(RecyclerScrollListener(this, binding))

        binding.secondList.layoutManager = LinearLayoutManager(
            baseActivity,
            RecyclerView.HORIZONTAL,
            false
        )

        binding.secondList.adapter = ImagePreviewAdapter(signAdapter)

        // Loading by id, with signs kept, replaces record through the recordLiveData observer.
        recordViewModel.getRecordById(record.id, keepSign = true, listIds)
        setSignViewModel.getSigns()

        binding.signView.editEnabled = true
        // Called as a drag enters or leaves an edge of the list; up chooses the runnable that
        // moves toward the first page.
        binding.signView.setOnOutSideScroll { up, scrolling ->
            if (isScrolling != scrolling) {
                isScrolling = scrolling
                if (scrolling) {
                    if (up) {
                        scrollHandler.post(scrollDownRunnable)
                    } else {
                        scrollHandler.post(scrollUpRunnable)
                    }
                } else {
                    // Removes every pending message on this handler, which stops whichever scroll
                    // runnable is looping.
                    scrollHandler.removeCallbacksAndMessages(null)
                }
            }
        }

        binding.signView.setOperationListener(SignEditCallback(this))
    }

    /////////////////////////////////////////////////方法///////////////////////////////////////////////////////

    /**
     * 在页面上放置签名
     * @return 是否放置成功
     */
    fun placeSignOnPage(): Boolean {
        // Returns true whenever there is nothing to place: a hidden view, no bean or no vertical
        // bounds. Callers then go on, and false comes only from a full target page.
        if (binding.signView.visibility != View.VISIBLE) {
            return true
        }
        val signBean = binding.signView.signBean ?: return true
        val maxAndMinY = binding.signView.getMaxAndMinY() ?: return true
        // Only pages laid out between the first and last visible positions are candidates.
        val first = pdfLayoutManager.findFirstVisibleItemPosition()
        val last = pdfLayoutManager.findLastVisibleItemPosition()

        // Index 0 is read as the sign's largest y and index 1 as its smallest, in the same
        // coordinates as the page views' top and bottom.
        val signMax = maxAndMinY[0]
        val signMin = maxAndMinY[1]

        var targetPage = 0
        var targetPageView: View? = null
        var maxOverlap = 0f

        var index = first
        while (index <= last) {
            val view = pdfLayoutManager.findViewByPosition(index)
            if (view != null) {
                val pageMin = view.top.toFloat()
                val pageMax = view.bottom.toFloat()

                // A sign that covers a whole page, or lies wholly inside one, takes that page at
                // once and ends the search.
                if (signMin <= pageMin && signMax >= pageMax || signMin >= pageMin && signMax <= pageMax) {
                    // 完全包含
                    targetPage = index
                    targetPageView = view
                    break
                }
                // The sign starts inside the page and runs past its bottom. For a page 0..1000 and
                // a sign 900..1100, the overlap is 100, so this page wins. A next page starting at
                // 1000 gives 1100 - 1000 = 100, which is not greater, so a tie keeps the earlier
                // page.
                if (signMin >= pageMin && signMax > pageMax && (pageMax - signMin) > maxOverlap) {
                    // 上侧覆盖
                    maxOverlap = pageMax - signMin
                    targetPage = index
                    targetPageView = view
                }
                // The sign starts above the page and reaches into it; the overlap is measured from
                // the page's top edge.
                if (signMin < pageMin && signMax > pageMin && (signMax - pageMin) > maxOverlap) {
                    // 下侧覆盖
                    maxOverlap = signMax - pageMin
                    targetPage = index
                    targetPageView = view
                }

                Log.d(
                    "qianjujun_RCSetSignFragment",
                    "findThePage() called $index====${view.top}====${view.bottom}"
                )
            }
            index += 1
        }

        // The offset is minus the page's top, so adding it turns a list y into a y inside that
        // page.
        val pageOffset = targetPageView?.let {
            PageOffset(
                pageIndex = targetPage,
                offset = 0f - it.top
            )
        }

        // A sign that overlaps no visible page is dropped: the floating view hides and, if it had
        // been lifted from a page, a copy of it is removed from that page.
        if (pageOffset == null) {
            binding.signView.isInEdit = false
            binding.signView.visibility = View.INVISIBLE
            selectedSign?.let {
                pageAdapter.removeSign(it.pageIndex, signBean.copy())
            }
            return true
        }

        val matrixF = signBean.floatArray
        val matrix = Matrix()
        matrix.setValues(matrixF)
        // With a page top of 300, a sign at list y 450 is stored at y 150.
        matrix.postTranslate(0f, pageOffset.offset) // 位置发生移动
        val matrix1 = FloatArray(9)
        matrix.getValues(matrix1)
        // The stored copy leaves edit mode, so the page draws it instead of the floating view.
        val element = signBean.copy(floatArray = matrix1, isEdit = false)

        val selectedPosition = selectedSign
        // A new sign is added; a lifted sign is updated on its own page, or moved when it now
        // overlaps a different page.
        val placed = if (selectedPosition == null) {
            pageAdapter.addSign(pageOffset.pageIndex, element)
        } else if (selectedPosition.pageIndex == pageOffset.pageIndex) {
            pageAdapter.changeSign(pageOffset.pageIndex, element)
        } else {
            pageAdapter.changeSign(pageOffset.pageIndex, selectedPosition.pageIndex, element)
        }

        if (placed) {
            binding.signView.isInEdit = false
            binding.signView.visibility = View.INVISIBLE
            return true
        }
        // Only addSign and the moving changeSign can return false, when the target page cannot
        // take another sign.
        PdfUtils.showToast("同一页面最多添加5个签名")
        return false
    }

    /**
     * 处理传递的参数
     */
    override fun handleArguments(arguments: Bundle) {
        // record is lateinit and read in onBindingReady, so this must run before it; a missing
        // argument gives a default bean rather than leaving it unset.
        record = arguments.getParcelable("record") ?: RCOcrRecordBean()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any request that returns RESULT_OK, such as the create screen opened with code 100,
        // reloads the signature list.
        if (resultCode == Activity.RESULT_OK){
            setSignViewModel.getSigns()
        }
    }

    override fun onViewClick(view: View) {
        binding as SignPageBinding

        // The back icon skips placeSignOnPage, so a floating sign is not committed.
        if (view == binding.secondIcon) {
            if (recordSaved) {
                recordSaved = false
                baseActivity.setResult(Activity.RESULT_OK)
                baseActivity.finish()
            } else {
                baseActivity.onBackPressed()
            }
        } else {
            // Every other click hides the delete icons and commits the floating sign first; a full
            // page stops the action.
            signAdapter.deleteVisible = false
            signAdapter.notifyItemRangeInserted(
                0,
                signAdapter.data.size
            )

            if (!placeSignOnPage()) return
            if (view == binding.fourthText || view == binding.firstIcon) {
                // The callback runs after a rename; it marks the record saved so back returns
                // RESULT_OK, and refreshes the title.
                RenameRecordPopup(baseActivity,
                    record,
                    recordViewModel
                ) {
                    recordSaved = true
                    binding.fourthText.text = record.recordName
                }.dismissDelayed()
            } else if (view == binding.rootLayout) {
                // 创建签名
                if (binding.rootLayout.alpha == 1f) {
                    // Opens the create screen with request code 100; the reload happens in
                    // onActivityResult.
                    AppContext.navigateToFragment("/app/createSign")
                        .navigation(baseActivity, 100)
                } else {
                    toast.showMessageRes(R.string.SetSignFragment_8)
                }
            } else if (view == binding.thirdText) {
                if (liveUser.value.isVip) {
                    EventTracker.instance.trackClick("签名页", name = "保存")
                    record.pdfConfig.haveAdMask = false // a member's PDF has no ad mark
                    // The PDF is built only after saveRecord calls back, and the activity finishes
                    // only after the PDF callback, either after opening the preview or after
                    // setting RESULT_OK.
                    setSignViewModel.saveRecord(record.ocrResult, record) {
                        recordViewModel.image2Pdf(record) {
                            if (toPdfPreview) {
                                OcrRecordPostcard
                                    .buildRecordPostcard(
                                        record,
                                        AppContext.navigateToFragment("/app/pdfImagePreView"),
                                        "record",
                                        "backToHome",
                                        false
                                    )
                                    .withStringArrayList("idList", arrayListOf())
                                    .withBoolean("isShowFunc", true)
                                    .navigation(baseActivity)
                            } else {
                                baseActivity.setResult(Activity.RESULT_OK)
                            }
                            baseActivity.finish()
                        }
                    }
                } else {
                    // Non-VIP users get no save: the cashier event is labelled with the record's
                    // OCR type when that label is not empty, and the VIP page opens.
                    OcrTextConstants.primaryText = HashUtils.getOcrTypeLabel(record.ocrType)
                    OcrTextConstants.secondaryText = ""
                    val primaryText = OcrTextConstants.primaryText
                    if (!TextUtils.isEmpty(primaryText)) {
                        val title = primaryText
                        val activityEntranceName = OcrTextConstants.tertiaryText
                        EventTracker.instance.trackCashier("页面收银台", title, activityEntranceName)
                    }
                    RouteNavigator.navigate(
                        "/app/vipBlueForever",
                        "showUpgrade",
                        false,
                        "showdialog",
                        true,
                        baseActivity
                    )
                }
            }
        }
    }

    companion object {

        const val EMPTY_INDEX = 0
    }

    /**
     * 定位页面
     * @param pageIndex 页面
     * @param offset 偏移
     */
    class PageOffset(val pageIndex: Int, val offset: Float)

    /**
     * Pairs a sign with the index of the page that holds it, for onSignChanged and
     * placeSignOnPage.
     */
    class SignPosition(val pageIndex: Int, val sign: RCSignBean)

    /**
     * Binds one page image per item and overlays its signs on five fixed sign views; every sign
     * change is sent as a "changeSigns" payload so only the sign views rebind.
     */
    class PageAdapter(
        var pdfConfig: RCPdfConfig = RCPdfConfig(),
        val layoutManager: ScrollControlLinerLayoutManager,
        val onSignChanged: (SignPosition) -> Unit
    ) :
        BaseBindingActivity<RCOcrResultBean, SignBinding>(R.layout.image_layout), SignView.ElevationProvider {

        private var renderCount = 0f
        /**
         * Each call returns one more than the last, starting at 1, so each sign view asking later
         * gets a higher value.
         */
        override fun getElevation2(): Float {
            renderCount++
            return renderCount
        }

        /**
         * Every page is drawn at the screen width minus twice the q45 dimension; heights are
         * derived from this in bindItem.
         */
        private var pageWidth: Int = DisplayUtils.screenWidth - AppContext.appContext
            .resources.getDimensionPixelOffset(com.hd.rectificationlib.R.dimen.q45) * 2

        /**
         * Image bounds keyed by cropFile path, so each file header is decoded once per adapter
         * instance.
         */
        private val sizeCache = LinkedHashMap<String, Size>()

        data class Size(var width: Int, var height: Int)

        /**
         * 在页面上新增签名
         * @return 页面签名未满时添加成功
         */
        fun addSign(pageIndex: Int, sign: RCSignBean): Boolean {
            // canAddSign decides the limit; a false result reaches placeSignOnPage, which shows
            // the five-per-page toast.
            if (!data[pageIndex].canAddSign()) {
                return false
            }
            layoutManager.verticalScrollEnabled = true
            data[pageIndex].addSign(sign)
            notifyItemChangedWithPayload(pageIndex, "changeSigns")
            return true
        }

        /**
         * 更新同一页面上的签名位置
         */
        fun changeSign(pageIndex: Int, sign: RCSignBean): Boolean {
            layoutManager.verticalScrollEnabled = true
            // Every sign on the page with the same signId takes the new matrix and edit flag; this
            // variant always reports success.
            data[pageIndex].signs.filter { it.signId == sign.signId }.forEach {
                it.floatArray = sign.floatArray
                it.isEdit = sign.isEdit
            }
            notifyItemChangedWithPayload(pageIndex, "changeSigns")
            return true
        }

        /**
         * 把签名移动到另一页面
         * @return 目标页面签名未满时移动成功
         */
        fun changeSign(toPageIndex: Int, fromPageIndex: Int, sign: RCSignBean): Boolean {
            // The target is checked before the source is touched, so a full target leaves the sign
            // on its old page.
            if (!data[toPageIndex].canAddSign()) {
                return false
            }
            layoutManager.verticalScrollEnabled = true
            (data[fromPageIndex].signs as ArrayList<RCSignBean>).remove(sign)
            notifyItemChangedWithPayload(fromPageIndex, "changeSigns")
            data[toPageIndex].addSign(sign)
            notifyItemChangedWithPayload(toPageIndex, "changeSigns")
            return true
        }

        /**
         * Removal goes through the list's equality check on the bean passed in; both pages' views
         * are refreshed by payload.
         */
        fun removeSign(pageIndex: Int, sign: RCSignBean) {
            (data[pageIndex].signs as ArrayList<RCSignBean>).remove(sign)
            notifyItemChangedWithPayload(pageIndex, "changeSigns")
        }

        companion object {

            /**
             * 签名被选中
             * @param index 选中签名所在页
             * @param selectedSign 选中的签名
             * @param select 是否选中
             */
            fun selectSign(adapter: PageAdapter, index: Int, selectedSign: RCSignBean, select: Boolean) {
                // Clears the edit flag on every sign of every page, sets it on the chosen one,
                // refreshes only that page, then hands the choice to onSignChanged.
                adapter.data.forEach { ocrResult ->
                    ocrResult.signs.forEach { sign ->
                        sign.isEdit = false
                    }
                }
                selectedSign.isEdit = select
                adapter.layoutManager.verticalScrollEnabled = true
                adapter.notifyItemChangedWithPayload(index, "changeSigns")
                adapter.onSignChanged(
                    SignPosition(
                        index, selectedSign
                    )
                )
            }
        }

        override fun bindItem(binding: SignBinding, t: RCOcrResultBean, position: Int, id: Int) {
            // Only the bounds are decoded, so no bitmap is allocated; a failure falls back to 200
            // x 200, which is cached like a real size.
            val size = sizeCache[t.cropFile] ?: run {
                val path = t.cropFile
                try {
                    // 只读取图片尺寸, 不加载图片
                    val options = BitmapFactory.Options()
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(path, options)
                    Size(options.outWidth, options.outHeight)
                } catch (e: Exception) {
                    Size(200, 200)
                }.also {
                    sizeCache[t.cropFile] = it
                }
            }

            binding.signContainer.layoutParams.apply {
                width = pageWidth

                // Auto keeps the image's own ratio; otherwise the paper size is used, with its
                // sides swapped for horizontal, and orientation taken from the image shape when no
                // direction is set. With pageWidth 1000 and a 210 x 297 size, vertical gives 297 *
                // 1000 / 210 = 1414 and horizontal 707.
                if (pdfConfig.size == RCPdfSize.Auto) {
                    height = size.height * width / size.width
                } else if (pdfConfig.direction == RCPdfDirection.Horizontal) {
                    height = pdfConfig.size.width * width / pdfConfig.size.height
                } else if (pdfConfig.direction == RCPdfDirection.Vertical) {
                    height = pdfConfig.size.height * width / pdfConfig.size.width
                } else if (size.width > size.height) {
                    height = pdfConfig.size.width * width / pdfConfig.size.height
                } else {
                    height = pdfConfig.size.height * width / pdfConfig.size.width
                }
            }.let {
                binding.signContainer.layoutParams = it
            }

            // With both caches off, each bind reads the file from disk again.
            Glide.with(binding.iconView)
                .load(t.cropFile)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(binding.iconView)

            // Only five sign views exist, so at most the first five signs of a page are drawn.
            mutableListOf(
                binding.firstSign,
                binding.secondSign,
                binding.thirdSign,
                binding.fourthSign,
                binding.fifthSign
            ).forEachIndexed { signIndex, editView ->
                editView.setElvProvider(this)
                if (signIndex < t.signs.size) {
                    val sign = t.signs[signIndex]
                    // Each sign records the page size it was drawn at.
                    sign.pageWidth = binding.signContainer.layoutParams.width
                    sign.pageHeight = binding.signContainer.layoutParams.height

                    editView.setData(sign)

                    // The listener gets the adapter, page position and sign so that a tap can
                    // reach selectSign.
                    editView.setOperationListener(SignSwitchListener(this, position, sign))

                    //没有设置isEdit的签名可以直接显示
                    editView.visibility = if (sign.isEdit) View.INVISIBLE else View.VISIBLE
                } else {
                    editView.visibility = View.INVISIBLE
                }
            }
        }

        override fun bindItemWithPayloads(
            binding: SignBinding,
            t: RCOcrResultBean,
            position: Int,
            id: Int,
            payloads: List<*>
        ) {
            val layoutParams = binding.signContainer.layoutParams

            // Only the first payload is examined, and only "changeSigns" has an effect.
            when (payloads[0]) {
                "changeSigns" -> {
                    mutableListOf(
                        binding.firstSign,
                        binding.secondSign,
                        binding.thirdSign,
                        binding.fourthSign,
                        binding.fifthSign
                    ).forEachIndexed { signIndex, editView ->
                        editView.setElvProvider(this)
                        if (signIndex < t.signs.size) {
                            val signBean = t.signs[signIndex]

                            editView.setData(signBean)

                            // Page size is refreshed from the already set layout params, since
                            // this path does not recompute them.
                            signBean.pageWidth = layoutParams.width
                            signBean.pageHeight = layoutParams.height
                            editView.setOperationListener(SignToggleListener(this, position, signBean))
                            if (signBean.isEdit) {
                                editView.visibility = View.INVISIBLE
                            } else {
                                // Placed signs reappear after a 20 ms delay; a sign in edit stays
                                // hidden because the floating view shows it.
                                editView.postDelayed({ editView.visibility = View.VISIBLE }, 20)
                            }
                        } else {
                            editView.visibility = View.INVISIBLE
                        }
                    }
                }
            }
        }
    }

    class SignAdapter :
        BaseBindingActivity<RCSign, ImageBinding3>(R.layout.sign_layout) {
        /**
         * Read by every bind; changing it needs a rebind of all rows, which the callers trigger
         * with a range notify.
         */
        var deleteVisible: Boolean = false
        var onDeleteListener: ((dataSize: Int, sign: RCSign) -> Unit)? = null

        override fun bindItem(binding: ImageBinding3, t: RCSign, position: Int, id: Int) {
            Glide.with(binding.secondImage)
                .asBitmap()
                .dontAnimate()
                .load(t.path)
                .into(binding.secondImage)

            binding.firstImage.setVisibleOrGone(deleteVisible)

            binding.firstImage.setOnSingleClick {
                // The item is removed before the listener runs, so dataSize is the count after the
                // delete.
                removeItem(t)
                deleteVisible = false
                onDeleteListener?.invoke(
                    data.size,
                    t
                )

                notifyItemRangeInserted(
                    0,
                    data.size
                )
            }
        }
    }

    class AddSignAdapter : BaseBindingActivity<Any, AddSignBinding>(R.layout.add_sign_layout) {
        override fun bindItem(binding: AddSignBinding, t: Any, position: Int, id: Int) {
        }
    }

    /**
     * Adds nothing to BaseSignViewModel; the signs list and the sign and save operations used
     * above are inherited.
     */
    class SetSignViewModel(
        mLocalRepository: OcrRecordApi
    ) : BaseSignViewModel(
        mLocalRepository
    )
}
