package com.zaltevio.recognize.ui.fragment.home

import adapter.BaseBinderAdapter
import adapter.ImagePreviewAdapter
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCEvent
import com.zaltevio.recognize.model.bean.RCLiveUser
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.RCRecordType
import com.zaltevio.recognize.model.bean.RcRecordTag
import com.zaltevio.recognize.model.bean.VipType
import com.zaltevio.recognize.router.RouterUtils
import com.zaltevio.recognize.ui.dialog.CreateFolderGuideDialog
import com.zaltevio.recognize.ui.dialog.CreateNewFolderDialog
import com.zaltevio.recognize.ui.dialog.FileSortDialog
import com.zaltevio.recognize.ui.dialog.UpgradeVipDialog
import com.zaltevio.recognize.ui.fragment.RCManagerRecordFragment
import com.zaltevio.recognize.ui.vm.HandlerType
import com.zaltevio.recognize.ui.vm.RecordVm
import com.zaltevio.recognize.ui.vm.ShowWay
import com.zaltevio.recognize.utils.PermissionHelper
import app.common3.OcrTextConstants as CharsetHolder
import app.common3.EventTracker
import app.common3.GridItemDecoration
import databinding.FragmentHomeFilesBinding
import app.channel.isVivoDevice
import app.ext.observeEvent
import app.ext.visibleOrGone
import app.ext.visibleOrInvisible
import app.home.HomeFilesBase
import app.home.RecordTagItemBinder
import home.ShowWayItem
import route.RouteBuilder
import ui.scroll2.StartSnapScroller
import app.settings.SettingsStore
import app.ui.dialog.ItemSort
import app.scan.RouteNavigator

class HomeFilesFragment : HomeFilesBase<FragmentHomeFilesBinding>() {
    lateinit var liverUser: RCLiveUser
    var showWayItem = ShowWayItem(ShowWay.LINE, R.drawable.ic_home_file_line)
    var selectedTag: RcRecordTag = RcRecordTag(RCOcrType.OCR_ALL)
    var countdownPrefix = "领取倒计时："
    var discountText = "立即领取新人优惠券"
    var countdownDate = ""
    private val mHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    var sortOption: ItemSort

    init {
        val sorts = listOf(
            ItemSort(
                "修改时间（从新到旧）", "updateTime", "DESC"
            ), ItemSort(
                "修改时间（从旧到新）", "updateTime", "ASC"
            ), ItemSort(
                "创建时间（从新到旧）", "createTime", "DESC"
            ), ItemSort(
                "创建时间（从旧到新）", "createTime", "ASC"
            ), ItemSort(
                "文档名字（从A到Z）", "firstLetter", "ASC"
            ), ItemSort(
                "文档名字（从Z到A）", "firstLetter", "DESC"
            )
        )
        val index = SettingsStore.getSortIndex()
        // An out-of-range saved index falls back to the third option
        sortOption = sorts[if (index >= 0 && index < sorts.size) index else 2]
    }

    val fileViewModel: HomeFileViewModel by activityViewModels()
    /**
     * Lazily built with requireBaseActivity, so the first access must happen while the fragment is
     * attached.
     */
    val mRecordVm: RecordVm by lazy {
        RecordVm(
            activity = requireBaseActivity(),
            mRecordViewModel = fileViewModel,
            handlerType = HandlerType.SHOW,
            selectionListener = { fileViewModel.queryAllRecordSize() }
        ).apply {
            onRefreshTags = { fileViewModel.queryAllOcrType() }
            // The static show way is set first and the instance copies it. The column count is
            // derived from that show way.
            RecordVm.defaultShowWay = showWayItem.showWay
            showWay = RecordVm.defaultShowWay
            count = showWay.count
        }
    }

    private val mTagLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(
            requireBaseActivity(),
            LinearLayoutManager.HORIZONTAL,
            false
        )
    }


    private val mRecordOcrTypePop by lazy {
        RecordOcrTypePop(requireBaseActivity()) {
            selectedTag = it
            // Choosing a tag in the popup also highlights it in the strip, scrolls the strip to it
            // and reloads the list scrolled to the top.
            mRecordOcrTypeVm.setSelectedTag(it, true)
            val index = mRecordOcrTypeVm.items.indexOf(it)
            scrollTagTo(index)
            queryRecords(true)
        }
    }

    val mRecordOcrTypeVm: RecordTagItemBinder by lazy {
        RecordTagItemBinder(0) { recordTag ->
            selectedTag = recordTag
            queryRecords(true)
        }
    }


    override fun getLayoutId(): Int = R.layout.fragment_home_files


    override fun initView(dataBinding: FragmentHomeFilesBinding) {
        val binding = mDataBinding
        binding.clickListener = this
        binding.tvTime.visibleOrInvisible(!isVivoDevice())
        // Shown only when auto-login is enabled. onResume re-applies this on every return.
        binding.tvTime.visibleOrGone(SettingsStore.isAutoLogin())


        val fileContentAdapter = ImagePreviewAdapter(mRecordVm)

        binding.rvFiles.layoutManager = GridLayoutManager(requireBaseActivity(), 2)
        binding.rvFiles.adapter = fileContentAdapter
        binding.rvFiles.addItemDecoration(
            GridItemDecoration(
                mRecordVm,
                resources.getDimensionPixelOffset(com.hd.rectificationlib.R.dimen.q45),
                true,
                resources.getDimensionPixelOffset(com.hd.rectificationlib.R.dimen.q45)
            )
        )
        // Turning off the item animator stops the list from cross-fading rows when a single row is
        // refreshed after being marked read or when an opened record is inserted.
        binding.rvFiles.itemAnimator = null

        binding.tvAllOffice.text = String.format(getString(R.string.all_office), "0")

        binding.rvTags.layoutManager = mTagLayoutManager
        binding.rvTags.adapter = ImagePreviewAdapter(mRecordOcrTypeVm)

        binding.ivShowWay.setImageResource(showWayItem.iconRes)

        observeViewModel(fileViewModel)

        observeLiveData(fileViewModel.recordList) {
            mRecordVm.setItems(it)
        }
        observeLiveData(fileViewModel.openedRecord) {
            // With "all" selected, the opened record is placed in sorted position without a query.
            // Under any other tag, the view returns to "all" and reloads.
            if (selectedTag.isAll()) {
                mRecordVm.insertRecordSorted(it)
            } else {
                resetSelectedTag(true)
                queryRecords()
            }
        }
        observeLiveData(fileViewModel.mutableCount) {
            mDataBinding.tvAllOffice.text = String.format(getString(R.string.all_office), "$it")
        }


        observeLiveData(fileViewModel.tags) { tag ->
            if (!tag.contains(selectedTag)) {
                resetSelectedTag(false)
            }
            mRecordOcrTypeVm.setItems(tag)
        }

        LiveEventBus
            .get("KEY_ADD_RECORD_OCR_TYPE", RCEvent.AddRecordOcrType::class.java)
            .observeEvent(this) { addCorType: RCEvent.AddRecordOcrType ->
                if (selectedTag.ocrType != addCorType.ocrType) {
                    selectedTag = RcRecordTag()
                }
                mRecordOcrTypeVm.setSelectedTag(selectedTag, true)
            }
        updateVipView()
        LiveEventBus
            .get("KEY_USER_INFO_CHANGED")
            .observe(this) {
                updateVipView()
            }
        LiveEventBus
            .get("KEY_DISCOUNT_COUNT_DOWN", RCEvent.DiscountCountDown::class.java)
            .observeEvent(this) { event: RCEvent.DiscountCountDown ->
                if (event.date == "00:00:00:000") {
                    mDataBinding.tvTime.text = discountText
                } else {
                    var date = event.date
                    // Only the first 10 characters of the countdown are shown, so a value such as
                    // "01:02:03:456" is displayed as "01:02:03:4".
                    if (date.length > 10) {
                        date = date.substring(0, 10)
                    }
                    countdownDate = date
                    mDataBinding.tvTime.text = countdownPrefix + countdownDate
                }
            }
        mRecordVm.setOnItemClickListener { data, dataPosition, _ ->
            RouterUtils.runChecked(requireBaseActivity()) {
                // Non-folder records open only after the permission request succeeds, while
                // folders open their page directly.
                if (data.recordType != RCRecordType.FOLDER && data.recordType != RCRecordType.IDFOLDER) {
                    PermissionHelper.requestPermission(requireBaseActivity(), {
                        when (data.recordType) {
                            RCRecordType.FOLDER, RCRecordType.IDFOLDER -> {
                                val activity = requireBaseActivity()
                                RouteBuilder.build("/app/idPage")
                                    .withParcelable("record", data.asLite())
                                    .navigation(activity)
                            }

                            RCRecordType.FILE -> {
                                RouterUtils.openRecord(requireBaseActivity(), data)
                            }

                            else -> {}
                        }
                        // An unread record is marked read after opening, and only its row is
                        // refreshed, by its position at click time.
                        if (!data.isRead) {
                            fileViewModel.markRead(data) {
                                mRecordVm.notifyItemChanged(dataPosition)
                            }
                        }
                    })
                } else {
                    val activity = requireBaseActivity()
                    RouteBuilder.build("/app/idPage")
                        .withParcelable("record", data.asLite())
                        .navigation(activity)
                }
            }
        }

        queryRecords(false)
    }

    fun updateVipView() {
        val binding = mDataBinding
        // liverUser is lateinit and must be assigned before initView runs, or this access throws
        // UninitializedPropertyAccessException.
        var vipType = liverUser.value.vipType
        // Group "B" treats every non-lifetime member as a non-member here
        if (SettingsStore.getTitle() == "B" && vipType != VipType.Forever) {
            vipType = VipType.NoVip
        }
        // A lifetime member sees no upgrade banner. A non-member sees the coupon name, and monthly
        // or yearly members see the large price instead.
        binding.llUpgradeVip.visibleOrGone(vipType != VipType.Forever)
        binding.bgUpgradeVip.visibleOrGone(vipType != VipType.Forever)
        binding.tvYouhuiquanName.visibleOrGone(vipType == VipType.NoVip)
        binding.tvPriceBigger.visibleOrGone(vipType != VipType.NoVip)
        // These strings are used by the next countdown event, so the banner text follows the
        // current membership.
        if (vipType == VipType.NoVip) {
            countdownPrefix = "领取倒计时："
            discountText = "立即领取新人优惠券"
        } else {
            countdownPrefix = "升级倒计时："
            discountText = "立即升级终身会员"
        }
        when (vipType) {
            VipType.NoVip -> {
                binding.tvUpgrade.text = "升级终身会员"
                binding.tvPrice.text = "200元"
            }

            VipType.Month -> {
                binding.tvUpgrade.text = "升级终身会员仅需"
                binding.tvPrice.text = "￥"
                binding.tvPriceBigger.text = "30"
            }

            VipType.Year -> {
                binding.tvUpgrade.text = "升级终身会员仅需"
                binding.tvPrice.text = "￥"
                binding.tvPriceBigger.text = "10"
            }

            else -> {}
        }

    }

    fun queryRecords(autoScroll2Top: Boolean = false) {
        // The query depends on the tag: "all" loads every record, a tag with no grade or subject
        // filters by OCR type, and anything else filters by grade and subject.
        if (selectedTag.isAll()) {
            fileViewModel.queryAllRecord(
                sortField = sortOption.sortField,
                sort = sortOption.sort
            )
        } else if (TextUtils.isEmpty(selectedTag.grade) && TextUtils.isEmpty(selectedTag.subject)) {
            fileViewModel.queryRecordByCorType(
                selectedTag.ocrType,
                sortOption.sortField,
                sortOption.sort,
                autoScroll2Top
            )
        } else {
            fileViewModel.queryRecordByRecordTag(
                sortOption.sortField,
                sortOption.sort,
                selectedTag.grade,
                selectedTag.subject,
                autoScroll2Top
            )
        }
    }

    fun scrollTagTo(index: Int) {
        // A negative index, such as indexOf returning -1 for a missing tag, leaves the tag strip
        // where it is.
        if (index >= 0) {
            val scroller = StartSnapScroller(activity)
            scroller.targetPosition = index
            mTagLayoutManager.startSmoothScroll(scroller)
        }
    }

    fun resetSelectedTag(autoScroll2Top: Boolean) {
        // Selecting the "all" tag scrolls the strip to its first position and reloads the list.
        selectedTag = RcRecordTag(RCOcrType.OCR_ALL)
        mRecordOcrTypeVm.setSelectedTag(selectedTag, autoScroll2Top)
        scrollTagTo(0)
        queryRecords(false)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending delayed VIP refreshes are dropped, so none runs after the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        EventTracker.trackView(aName = "文档")
        mDataBinding.tvTime.visibleOrGone(SettingsStore.isAutoLogin())
        // The VIP view is refreshed again 200 ms later on the main looper. The pending call is
        // removed in onDestroy.
        mHandler.postDelayed({
            updateVipView()
        }, 200)
        fileViewModel.queryAllRecordSize()
        fileViewModel.queryAllOcrType()

        mDataBinding.ivVip.visibleOrGone(!SettingsStore.getUser().isForEver())

        // The create-folder guide is shown only once
        if (SettingsStore.showCreateFolderGuide) {
            // The flag is cleared before the guide is shown, so dismissing it without acting still
            // prevents it from appearing again.
            SettingsStore.showCreateFolderGuide = false
            val createFolderGuideDialog = CreateFolderGuideDialog(requireBaseActivity()) {
                mDataBinding.createNewFolder.performClick()
            }
            val anchorView: View = mDataBinding.createNewFolder
            createFolderGuideDialog.setWindowAlpha(0.6f)
            createFolderGuideDialog.showAsDropDown(
                anchorView,
                0,
                -anchorView.measuredHeight
            )
        }
    }

    override fun hasStatusBar(): Boolean = false

    override fun onViewClick(view: View) {
        when (view) {
            mDataBinding.createNewFolder -> {
                EventTracker.trackClick("文档", name = "新建文件夹")
                val dialog = CreateNewFolderDialog(requireBaseActivity(), fileViewModel, mRecordVm.items)
                dialog.showBottom()
            }

            mDataBinding.ivManage -> {
                EventTracker.trackClick("文档", name = "文件管理")
                val activity = requireBaseActivity()
                // The cast requires the list to be an ArrayList of RCOcrRecordBean and throws
                // ClassCastException otherwise.
                val shareSelected = mRecordVm.items as ArrayList<RCOcrRecordBean>
                // The shared list is cleared before filling, so the manager screen sees exactly
                // the records currently listed here.
                RCManagerRecordFragment.sharedRecords.run {
                    clear()
                    addAll(shareSelected)
                }
                RouteBuilder.build("/app/ManagerRecord")
                    .withBoolean("isIdFolder", false)
                    .withBoolean("dialog", true)
                    .navigation(activity)
            }

            mDataBinding.ivSearch -> {
                EventTracker.trackClick("文档", name = "搜索")
                val activity = requireBaseActivity()
                RouteBuilder.build("/app/SearchRecord")
                    .withString("parentId", "")
                    .navigation(activity)
            }

            mDataBinding.ivVip -> {
                CharsetHolder.page = "文档"
                val activity = requireBaseActivity()
                // Joins the page path segments with "-"
                val args = listOf("文档", "右上角标").toTypedArray()
                val builder = StringBuilder()
                for (arg in args) {
                    builder.append(arg).append("-")
                }
                // Drops the trailing separator, so "文档-右上角标-" becomes "文档-右上角标".
                CharsetHolder.pageValue = builder.toString().substring(0, builder.length - 1)
                CharsetHolder.extra = ""
                // The cashier event is tracked only when a page value is set.
                if (!TextUtils.isEmpty(CharsetHolder.pageValue)) {
                    EventTracker.trackCashier(
                        "页面收银台",
                        CharsetHolder.pageValue,
                        CharsetHolder.page
                    )
                }
                RouteNavigator.navigate(
                    "/app/vipBlueForever", "showUpgrade", false,
                    "showdialog", true, activity
                )
            }

            mDataBinding.llUpgradeVip -> {
                CharsetHolder.page = "文档"
                // Under login type "A", lifetime members get no action, non-members go to the
                // cashier page, and monthly or yearly members get the bottom upgrade dialog. Every
                // other login type always goes to the cashier page.
                if (SettingsStore.getTitle() == "A") {
                    val activity = requireBaseActivity()
                    val vipType = SettingsStore.getUser().vipType
                    if (vipType != VipType.Forever) {
                        if (vipType == VipType.NoVip) {
                            CharsetHolder.pageValue = "文档-会员升级banner"
                            CharsetHolder.extra = ""
                            if (!TextUtils.isEmpty(CharsetHolder.pageValue)) {
                                EventTracker.trackCashier(
                                    "页面收银台",
                                    CharsetHolder.pageValue,
                                    CharsetHolder.page
                                )
                            }
                            RouteNavigator.navigate(
                                "/app/vipBlueForever", "showUpgrade", false,
                                "showdialog", true, activity
                            )
                        } else {
                            val dialog = UpgradeVipDialog("文档-会员升级banner")
                            dialog.showDialog(activity)
                        }
                    }
                } else {
                    val activity = requireBaseActivity()
                    CharsetHolder.pageValue = "文档-会员升级banner"
                    CharsetHolder.extra = ""
                    if (!TextUtils.isEmpty(CharsetHolder.pageValue)) {
                        EventTracker.trackCashier(
                            "页面收银台",
                            CharsetHolder.pageValue,
                            CharsetHolder.page
                        )
                    }
                    RouteNavigator.navigate(
                        "/app/vipBlueForever", "showUpgrade", false,
                        "showdialog", true, activity
                    )
                }
            }

            mDataBinding.ivSort -> {
                EventTracker.trackClick("文档", name = "排序")
                // A new sort choice replaces the current option for this fragment and reloads the
                // list with the current tag.
                FileSortDialog { option ->
                    sortOption = option
                    queryRecords()
                }.show(childFragmentManager, "show_sort")
            }

            mDataBinding.ivMenu -> {
                val anchor = mDataBinding.llMenu
                val list = mRecordOcrTypeVm.items
                val tag = selectedTag
                mRecordOcrTypePop.run {
                    // Before each showing, the popup's own tag list is resynced with the current
                    // selection and items without scrolling.
                    recordOcrTypeVm.setSelectedTag(tag, false)
                    recordOcrTypeVm.setItems(list)
                    animationStyle = com.hd.rectificationlib.R.style.CenterAnimAlphaStyle
                    showAsDropDown(anchor)
                }
            }

            mDataBinding.ivShowWay -> run {
                // Cycles line -> grid -> content -> line
                val showWayTemp: ShowWayItem = when (showWayItem.showWay) {
                    ShowWay.LINE -> ShowWayItem(ShowWay.GRID, R.drawable.ic_home_file_grid)
                    ShowWay.GRID -> ShowWayItem(ShowWay.CONTENT, R.drawable.ic_home_file_file)
                    ShowWay.CONTENT -> ShowWayItem(ShowWay.LINE, R.drawable.ic_home_file_line)
                }
                showWayItem = showWayTemp
                mDataBinding.ivShowWay.setImageResource(showWayTemp.iconRes)
                val recordVm = mRecordVm
                // The static and instance show way are both updated and the count recomputed
                // before onSuccess redraws the list.
                RecordVm.defaultShowWay = showWayItem.showWay
                recordVm.showWay = RecordVm.defaultShowWay
                recordVm.count = recordVm.showWay.count
                recordVm.onSuccess(recordVm.itemCount)
            }
        }
    }

}
