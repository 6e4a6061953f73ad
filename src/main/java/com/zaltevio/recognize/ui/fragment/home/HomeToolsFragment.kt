/*
 * Builds a home tab of tool shortcuts with three parts: a banner at the top, a six-span grid that
 * chains section titles and per-category menu adapters into one list, and a horizontal title bar
 * that mirrors those sections. Tapping a title in the bar, or the top area, goes through
 * selectMenuItem. That method highlights the title, centres it in the bar and snap-scrolls the
 * grid to the header position stored on that title. The Config cloud-control flag decides which
 * sections the grid shows and which titles the bar lists, and the two lists must stay in step. The
 * recommended section is filled from UIDataProvider at start and refilled when the manager page,
 * opened with request code 1000, returns RESULT_OK.
 */
package com.zaltevio.recognize.ui.fragment.home

import ui2.ClickDispatcher
import app.scan.MultiCallbackListener
import adapter.BaseBinderAdapter
import adapter.ImagePreviewAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.camera.task.UrlObserver
import app.common3.EventTracker
import app.ext.RepeatClickState
import app.ext.setOnSingleClick
import app.ext.setVisibleOrGone
import app.home.HomeToolsBase
import app.home.ToolsScrollListener
import app.scan.RouteNavigator
import ui.scroll2.StartSnapScroller
import app.ui.binding.FragmentHomeToolsBinding
import app.ui.binding.HomeMenuItemBinding
import app.ui.binding.TextItemBinding
import app.ui.binding.TitleBarBinding4
import app.ui.decor.ItemSpacingDecoration
import app.ui.dialog.AnimatorHelper
import app.ui.holder.CountTextBinder
import app.ui.holder.RecommendAppBinder
import app.ui.holder.SpaceItemBinder
import app.ui.holder.HomeMenuVm
import app.ui.layout.ModuleState
import app.util.FontUtils
import adapter.BaseListAdapter
import adapter.DataBindingItemDelegate
import com.fenvalix.adapter.BaseViewHolder
import com.fenvalix.adapter.vh.BaseDbViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zaltevio.recognize.R
import com.zaltevio.recognize.global.Config
import com.zaltevio.recognize.model.bean.BannerBean
import com.zaltevio.recognize.model.bean.HomeMenu
import com.zaltevio.recognize.model.bean.RCLiveUser
import com.zaltevio.recognize.model.bean.UIDataProvider
import com.zaltevio.recognize.ui.vm.BaseFunctionVm
import com.zaltevio.recognize.utils.recyclerview.CenterLayoutManager
import com.cylavio.wenldbanner.DefaultPageIndicator
import com.cylavio.wenldbanner.CylavioBanner
import pdf.util.PdfUtils

class HomeToolsFragment : HomeToolsBase<FragmentHomeToolsBinding>() {

    /**
     * Must be assigned before initView runs, because initBanner reads liveUser.value; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var liveUser: RCLiveUser

    /**
     * One scroller is reused for every grid jump; selectMenuItem sets its targetPosition before
     * each startSmoothScroll.
     */
    val mTopSmoothScroller by lazy { StartSnapScroller(baseActivity) }
    /**
     * Six-span grid shared by every section of the content list; selectMenuItem drives its smooth
     * scrolls.
     */
    val mContentLayoutManager by lazy { GridLayoutManager(baseActivity, 6) }
    val mMenuLayoutManager by lazy {
        // Horizontal, non-reversed layout for the title bar; selectMenuItem asks it to
        // smooth-scroll the chosen title into place.
        CenterLayoutManager(baseActivity, LinearLayoutManager.HORIZONTAL, false)
    }
    /**
     * Starts true, and in this file only selectMenuItem sets it to false, just before it starts a
     * programmatic grid scroll.
     */
    var mAutoScroll = true

    /**
     * Holds the recommended tools. Its items are set in initView and reset after the manager page
     * returns OK, and it shows an empty view when it has no items.
     */
    val recommendVm by lazy { HomeToolsItem1Vm() }
    val audio2TextVm by lazy {
        // Each HomeMenuVm gets the activity, the same page name and a fixed item list from
        // UIDataProvider.
        HomeMenuVm(baseActivity, "工具箱").apply { setItems(UIDataProvider.getAudio2TextTools()) }
    }
    val pdf2OtherVm by lazy {
        HomeMenuVm(baseActivity, "工具箱").apply { setItems(UIDataProvider.homeToolsPdf2Other()) }
    }
    val other2PdfVm by lazy {
        HomeMenuVm(baseActivity, "工具箱").apply { setItems(UIDataProvider.homeToolsOther2Pdf()) }
    }
    val pdfEditVm by lazy {
        HomeMenuVm(baseActivity, "工具箱").apply { setItems(UIDataProvider.homeToolsPdfEdit()) }
    }
    val cadVm by lazy {
        HomeMenuVm(baseActivity, "工具箱").apply { setItems(UIDataProvider.getCadMenu()) }
    }
    val ofdVm by lazy {
        HomeMenuVm(baseActivity, "工具箱").apply { setItems(UIDataProvider.getOfdMenu()) }
    }
    val tramsVm by lazy {
        HomeMenuVm(baseActivity, "工具箱").apply { setItems(UIDataProvider.getHomeTransTools()) }
    }
    val idPhotoVm by lazy {
        HomeMenuVm(baseActivity, "工具箱").apply { setItems(UIDataProvider.getIdentificationPhotoTools()) }
    }
    val repairVm by lazy {
        HomeMenuVm(baseActivity, "工具箱").apply { setItems(UIDataProvider.getRepairTools()) }
    }
    val qrCodeVm by lazy {
        HomeMenuVm(baseActivity, "工具箱").apply { setItems(UIDataProvider.getQRCordTools()) }
    }
    val pdf2OtherTitleVm by lazy { CountTextBinder(2131821393) }
    val scanVm by lazy {
        HomeMenuVm(baseActivity, "工具箱").apply { setItems(UIDataProvider.getScanTools()) }
    }
    val countVm by lazy {
        HomeMenuVm(baseActivity, "工具箱").apply { setItems(UIDataProvider.getCountTools()) }
    }
    val measureVm by lazy {
        HomeMenuVm(baseActivity, "工具箱").apply { setItems(UIDataProvider.getMeasureTools()) }
    }
    val recommendAppTitleVm by lazy { CountTextBinder(2131821490) }
    val recommendAppVm by lazy {
        RecommendAppBinder(baseActivity).apply { setItems(UIDataProvider.homeToolsRecommendApp()) }
    }
    val imageToolVm by lazy {
        HomeMenuVm(baseActivity, "工具箱").apply { setItems(UIDataProvider.getImageTools()) }
    }
    val mToolsMenuVm by lazy { ToolItemAdapter() }
    /**
     * Fourteen section titles. CountTextBinder.count holds a string resource id, as setText and
     * the R.string checks use it. Index i titles the i-th section of the full grid.
     */
    val mMenuTitleVmList: ArrayList<CountTextBinder> by lazy {
        arrayListOf(
            CountTextBinder(2131820862),
            CountTextBinder(R.string.tools_market),
            CountTextBinder(2131821393),
            CountTextBinder(2131821380),
            CountTextBinder(2131821394),
            CountTextBinder(2131820811),
            CountTextBinder(2131821356),
            CountTextBinder(2131821782),
            CountTextBinder(2131821476),
            CountTextBinder(R.string.online_questions),
            CountTextBinder(2131821687),
            CountTextBinder(2131821152),
            CountTextBinder(2131820849),
            CountTextBinder(2131820949)
        )
    }

    override fun initView(dataBinding: FragmentHomeToolsBinding) {
        // getItem(0) can be null when the bar is empty; -1 then makes selectMenuItem skip the grid
        // scroll and only update the bar.
        mDataBinding.llTop.setOnClickListener(ClickDispatcher(RepeatClickState {
            val homeMenuVm = mToolsMenuVm.getItem(0)
            selectMenuItem(0, homeMenuVm?.headerLayoutCount ?: -1)
        }))
        // Opens the manager page with request code 1000, which onActivityResult matches to refresh
        // the recommended section.
        mDataBinding.btnManager.setOnSingleClick(NavigateManagerAction(this))
        with(mDataBinding.rv) {
            layoutManager = mContentLayoutManager
            // Adapters are passed in display order, title before section. Under the flag, indices
            // 1 and 9 are left out together with audio2TextVm and repairVm. The trailing
            // SpaceItemBinder ends the list in both branches.
            adapter = if (Config.isCloudControlVivo()) {
                ImagePreviewAdapter(
                    mMenuTitleVmList[0],
                    recommendVm,
                    mMenuTitleVmList[2],
                    pdf2OtherVm,
                    mMenuTitleVmList[3],
                    other2PdfVm,
                    mMenuTitleVmList[4],
                    pdfEditVm,
                    mMenuTitleVmList[5],
                    cadVm,
                    mMenuTitleVmList[6],
                    ofdVm,
                    mMenuTitleVmList[7],
                    imageToolVm,
                    mMenuTitleVmList[8],
                    idPhotoVm,
                    mMenuTitleVmList[10],
                    scanVm,
                    mMenuTitleVmList[11],
                    countVm,
                    mMenuTitleVmList[12],
                    measureVm,
                    mMenuTitleVmList[13],
                    qrCodeVm,
                    recommendAppTitleVm,
                    recommendAppVm,
                    SpaceItemBinder(0, 1)
                )
            } else {
                ImagePreviewAdapter(
                    mMenuTitleVmList[0],
                    recommendVm,
                    mMenuTitleVmList[1],
                    audio2TextVm,
                    mMenuTitleVmList[2],
                    pdf2OtherVm,
                    mMenuTitleVmList[3],
                    other2PdfVm,
                    mMenuTitleVmList[4],
                    pdfEditVm,
                    mMenuTitleVmList[5],
                    cadVm,
                    mMenuTitleVmList[6],
                    ofdVm,
                    mMenuTitleVmList[7],
                    imageToolVm,
                    mMenuTitleVmList[8],
                    idPhotoVm,
                    mMenuTitleVmList[9],
                    repairVm,
                    mMenuTitleVmList[10],
                    scanVm,
                    mMenuTitleVmList[11],
                    countVm,
                    mMenuTitleVmList[12],
                    measureVm,
                    mMenuTitleVmList[13],
                    qrCodeVm,
                    recommendAppTitleVm,
                    recommendAppVm,
                    SpaceItemBinder(0, 1)
                )
            }

            // Each section gets a divider decoration and then a transparent gap decoration keyed
            // to its own adapter; RecyclerView applies decorations in the order they are added.
            addDividerDecoration(recommendVm)
            addGapDecoration(recommendVm)
            addDividerDecoration(audio2TextVm)
            addGapDecoration(audio2TextVm)

            addDividerDecoration(pdf2OtherVm)
            addGapDecoration(pdf2OtherVm)
            addDividerDecoration(other2PdfVm)
            addGapDecoration(other2PdfVm)

            addDividerDecoration(pdfEditVm)
            addGapDecoration(pdfEditVm)
            addDividerDecoration(cadVm)
            addGapDecoration(cadVm)
            addDividerDecoration(ofdVm)
            addGapDecoration(ofdVm)

            addDividerDecoration(tramsVm)
            addGapDecoration(tramsVm)

            addDividerDecoration(imageToolVm)
            addGapDecoration(imageToolVm)

            addDividerDecoration(idPhotoVm)
            addGapDecoration(idPhotoVm)

            addDividerDecoration(repairVm)
            addGapDecoration(repairVm)

            addDividerDecoration(qrCodeVm)
            addGapDecoration(qrCodeVm)

            addDividerDecoration(scanVm)
            addGapDecoration(scanVm)

            addDividerDecoration(countVm)
            addGapDecoration(countVm)

            addDividerDecoration(measureVm)
            addGapDecoration(measureVm)

            // The last section gets only the divider, with no gap after it.
            addDividerDecoration(recommendAppVm)
        }

        // Observed with the fragment as lifecycle owner, so the observer stops when the fragment's
        // lifecycle is destroyed.
        LiveEventBus.get<Any>("KEY_USER_INFO_CHANGED")
            .observe(this, UrlObserver(this))
        // The listener is handed the fragment, which lets it reach shared members such as
        // mAutoScroll and the menu adapters.
        mDataBinding.rv.addOnScrollListener(ToolsScrollListener(this))
        mDataBinding.btnSearch.setOnSingleClick {
            RouteNavigator.navigate(baseActivity, "context", "/app/SEARCH_FUNC", baseActivity)
        }
        // First fill of the recommended section. An empty result shows EmptyToolsViewHolder
        // instead of tools.
        recommendVm.setItems(UIDataProvider.getHomeToolsRecommends())


        // Runs after the grid is set up and relies on liveUser already holding a value.
        initBanner()

        with(mDataBinding.rvMenu) {
            layoutManager = mMenuLayoutManager
            // The vivo build hides two of the section titles from the menu bar.
            mToolsMenuVm.setItems(mMenuTitleVmList.filter {
                if (Config.isCloudControlVivo()) {
                    // The filter compares string ids, so under the flag the bar has 12 entries and
                    // its positions no longer equal list indices. For example, bar position 1
                    // holds list index 2.
                    it.count != R.string.tools_market && it.count != R.string.online_questions
                } else {
                    true
                }
            })
            adapter = ImagePreviewAdapter(
                mToolsMenuVm
            )
            // Passes the bar position and that title's headerLayoutCount, which selectMenuItem
            // uses as the grid target.
            mToolsMenuVm.setOnItemClickListener { menu, position, _ ->
                selectMenuItem(position, menu.headerLayoutCount)
            }
        }
    }


    /**
     * Adds vertical space of the q18 dimension after a section. Colour 0 is fully transparent
     * ARGB, so this decoration only spaces items and draws nothing visible.
     */
    fun addGapDecoration(vm: BaseBinderAdapter<*>) {
        val rv = mDataBinding.rv
        rv.addItemDecoration(
            app.common3.ItemSpacingDecoration(
                vm,
                resources.getDimensionPixelSize(com.hd.rectificationlib.R.dimen.q18),
                0
            ).apply {
                this.dividerColor = 0
                this.dividerPaint.color = 0
            }
        )
    }

    /**
     * Adds the app.ui.decor spacing decoration for one section; it is separate from the
     * app.common3 gap class used in addGapDecoration.
     */
    fun addDividerDecoration(vm: BaseBinderAdapter<*>) {
        with(mDataBinding.rv) {
            this.addItemDecoration(
                ItemSpacingDecoration(vm, 0, 0, -1, 14)
            )
        }
    }

    /**
     * Sets up the top banner. The page list depends on VIP state, and the banner's own content
     * view is swapped for a custom indicator anchored bottom-centre. Looping and auto-turning are
     * switched on, and item clicks go to MultiCallbackListener.
     */
    fun initBanner() {
        val indicator: DefaultPageIndicator<Any> =
            DefaultPageIndicator<Any>(baseActivity, null).apply {
                setPaddingRelative(0, 0, 0, 4)
                indicatorIds = intArrayOf(
                    R.drawable.banner_indicator_normal,
                    R.drawable.banner_indicator_selected
                )
                initIndicator()
            }
        // VIP users get two pages; others get three, with one extra page placed first.
        val list = if (liveUser.value.isVip()) {
            arrayListOf(
                BannerBean(2131624539, "", ""),
                BannerBean(2131624513, "", ""),
            )
        } else {
            arrayListOf(
                BannerBean(2131624318, "", ""),
                BannerBean(2131624539, "", ""),
                BannerBean(2131624513, "", ""),
            )
        }

        val banner = mDataBinding.banner
        banner.setAdapter(HomeFragmentNew.BannerHolderFactory(), list)
        // Only non-VIP users feed page changes to the indicator; for VIP users it is added but not
        // told about page changes.
        if (!liveUser.value.isVip()) {
            banner.setPageListener(indicator)
        }
        val banner1 = banner
        // The old content view is removed before the indicator takes its place, so the banner
        // holds a single indicator child.
        banner1.removeView(banner1.contentView)
        banner1.contentView = indicator
        banner1.addView(indicator)
        banner1.addLayoutRules(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.CENTER_HORIZONTAL)
        banner1.viewPager.setCanLoop(true)
        banner1.viewPager.setCanTurn(true)
        banner.setOnItemClickListener(MultiCallbackListener(this))
    }

    /**
     * Does nothing when the bar already shows newSelectPosition. Otherwise it updates the
     * highlight, centres the bar, and scrolls the grid if autoPosition >= 0. Example: from 0 to 3
     * with autoPosition 40, the bar rebinds, centres item 3, and the grid snaps to 40.
     */
    fun selectMenuItem(newSelectPosition: Int, autoPosition: Int) {
        val changed: Boolean
        mToolsMenuVm.run {
            if (selectedIndex == newSelectPosition) {
                changed = false
            } else {
                changed = true
                selectedIndex = newSelectPosition
                // A full rebind is needed because each title's isSelected is worked out in
                // bindItem from selectedIndex.
                notifyDataSetChanged()
            }
        }

        if (changed) {
            // A fresh RecyclerView.State is passed, since the call is made outside a layout pass.
            mMenuLayoutManager.smoothScrollToPosition(
                mDataBinding.rvMenu,
                RecyclerView.State(),
                newSelectPosition
            )
            if (autoPosition >= 0) {
                // Cleared before the scroll starts, so the grid movement counts as driven by a
                // selection rather than by the user.
                mAutoScroll = false
                mTopSmoothScroller.targetPosition = autoPosition
                mContentLayoutManager.startSmoothScroll(mTopSmoothScroller)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_home_tools

    override fun hasStatusBar(): Boolean = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // Only request code 1000 with RESULT_OK reloads recommendations and shows a toast; any
            // other result is ignored.
            requestCode == 1000 && resultCode == Activity.RESULT_OK -> {
                recommendVm.setItems(UIDataProvider.getHomeToolsRecommends())
                PdfUtils.showToast("已保存")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs a page view each time the tab resumes, not only on first display.
        EventTracker.trackView("工具箱")
    }

    /**
     * Single-selection title bar. selectedIndex defaults to 0, so the first title is highlighted
     * before any tap.
     */
    inner class ToolItemAdapter : DataBindingItemDelegate<CountTextBinder, TitleBarBinding4>(R.layout.menu_tools) {
        var selectedIndex = 0

        override fun bindItem(
            dataBinding: TitleBarBinding4,
            data: CountTextBinder,
            position: Int,
            dataPosition: Int
        ) {
            dataBinding.run {
                titleText.setText(data.count)
                // Compares the adapter position, so the highlight follows the filtered bar
                // positions rather than list indices.
                this.root.isSelected = position == selectedIndex
            }
        }
    }

    /**
     * Renders the recommended section. It adds a badge chosen by tool id and an empty view that
     * links to the manager page.
     */
    inner class HomeToolsItem1Vm :
        BaseFunctionVm<HomeMenuItemBinding>(baseActivity, R.layout.home_menu_item, "工具箱") {
        override fun bindItem(
            dataBinding: HomeMenuItemBinding,
            data: HomeMenu,
            position: Int,
            dataPosition: Int
        ) {
            dataBinding.run {
                // Bound views are recycled, so an animation left over from the previous item is
                // cleared before the badge is chosen.
                ivFree.clearAnimation()
                when (data.id) {
                    // These three ids show a static badge with no animation.
                    R.id.anti_swindle, R.id.scan_identify, R.id.bizcard_scan -> {
                        ivFree.setVisibleOrGone(true)
                        ivFree.setImageResource(2131624167)
                        ivFree.clearAnimation()
                    }
                    // These three ids show a different badge that pulses. Both axes use the same
                    // 21 values, so it shrinks to nothing and regrows evenly, holds at full size,
                    // then blinks to zero once more.
                    R.id.ocr_recognize, R.id.certificate_photo, R.id.face_search -> {
                        ivFree.setVisibleOrGone(true)
                        ivFree.setImageResource(2131624123)
                        AnimatorHelper.startAnimator(
                            ObjectAnimator.ofPropertyValuesHolder(
                                ivFree,
                                PropertyValuesHolder.ofFloat(
                                    "scaleX",
                                    1f, 1f,0.5f, 0f, 0f, 0f, 0.5f, 1f,
                                    1f, 1f,1f,1f,1f, 1f, 1f, 0f,
                                    1f, 1f, 1f, 1f, 1f
                                ),
                                PropertyValuesHolder.ofFloat(
                                    "scaleY",
                                    1f, 1f, 0.5f, 0f, 0f, 0f, 0.5f, 1f,
                                    1f, 1f,1f,1f,1f, 1f, 1f, 0f,
                                    1f, 1f, 1f, 1f, 1f
                                )
                            ),
                            "ofPropertyValuesHolder(view, scaleX, scaleY)",
                            6000L,
                            ValueAnimator.INFINITE,
                            1500L
                        )
                    }
                    else -> {
                        // Any other id hides the badge and stops any animation left on it.
                        ivFree.setVisibleOrGone(false)
                        ivFree.clearAnimation()
                    }
                }
                // The menu is bound after the badge logic, so the layout's bindings see the
                // current item.
                this.menu = data
            }
        }

        /**
         * Fixed item type 3 for every recommended entry.
         */
        override fun getDefaultItemType(): Int = 3

        init {
            // Called in init, so the empty state exists before the first setItems call.
            setupEmptyView()
        }

        /**
         * Supplies the holder shown when the recommended list is empty; it gets the fragment so it
         * can start the manager page.
         */
        override fun onCreateEmptyViewHolder(group: ViewGroup): BaseViewHolder<ModuleState> =
            EmptyToolsViewHolder(group, this@HomeToolsFragment)

        inner class EmptyToolsViewHolder(parent: ViewGroup, val fragment: HomeToolsFragment) :
            BaseDbViewHolder<ModuleState, TextItemBinding>(R.layout.text_item, parent) {
            override fun onBindItem(data: ModuleState, position: Int, dataPosition: Int) {
                // Tapping the empty hint uses the same route and request code 1000 as the manager
                // button, so returning with OK refills this section.
                mDataBinding.textView.text = "可通过管理工具选择添加常用工具"
                mDataBinding.root.setOnSingleClick {
                    FontUtils.navigateToFragment("/app/MANAGER_TOOLS")
                        .navigation(fragment.baseActivity, 1000)
                }
            }
        }
    }
}
