/*
 * Builds the home screen: a collapsing header with a VIP entry, a looping image banner, and a
 * six-span grid list whose sections come from several menu view models. initView wires things in
 * this order: the AlbumHelper callbacks, the header clicks, the banner, a user-info event
 * observer, and the list adapter with its decorations. The view models are lazy, so they are first
 * created there. liveUser must be assigned before initView, because initBanner reads its VIP flag
 * to pick the banner images and to decide whether the indicator listens to page changes. onResume
 * re-tracks the page view and refreshes the VIP icon each time the fragment returns.
 */
package com.zaltevio.recognize.ui.fragment.home

import ui2.ClickDispatcher
import app.scan.MultiCallbackListener
import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import app.camera.task.UrlObserver
import app.common3.EventTracker
import app.common3.ImageLoader
import app.common3.OcrTextConstants
import app.ext.RepeatClickState
import app.ext.setOnSingleClick
import app.ext.setVisibleOrGone
import app.home.HomeFragmentNewBase
import app.scan.RouteNavigator
import app.settings.SettingsStore
import adapter.ImagePreviewAdapter
import app.ui.binding.CollapsingHeaderBinding
import app.ui.binding.HomeMenuBinding3
import app.ui.binding.HomeMenuBinding4
import app.ui.decor.ItemDecorationHelper
import app.ui.holder.CountTextBinder
import app.ui.holder.HomeMenuVm
import app.ui.holder.SpaceItemBinder
import banner.ItemBinderFactory
import banner.ItemViewHolder
import ui.scroll2.StartSnapScroller
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zaltevio.album.AlbumHelper
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.BannerBean
import com.zaltevio.recognize.model.bean.HomeMenu
import com.zaltevio.recognize.model.bean.RCLiveUser
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.UIDataProvider
import com.zaltevio.recognize.router.RouterUtils
import com.zaltevio.recognize.ui.vm.BaseFunctionVm
import com.zaltevio.recognize.utils.PermissionHelper
import com.cylavio.wenldbanner.DefaultPageIndicator

class HomeFragmentNew : HomeFragmentNewBase<CollapsingHeaderBinding>() {

    /**
     * Must be set before initView runs; initBanner reads liveUser.value.isVip, and reading an
     * unset lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var liveUser: RCLiveUser

    /**
     * Lazy, so this inner class, which reads baseActivity in its constructor, is built only when
     * initView first hands it to the adapter.
     */
    val homeItem1Vm by lazy {
        HomeItem1Vm()
    }
    val homeItem2Vm by lazy {
        HomeItem2Vm()
    }
    /**
     * Each HomeMenuVm below loads its item list once, at creation, from the matching
     * UIDataProvider call, with the same page label.
     */
    val recommendVm by lazy {
        HomeMenuVm(
            baseActivity, "首页"
        ).apply {
            setItems(UIDataProvider.getRecommends())
        }
    }
    val universalRecognitionVm by lazy {
        HomeMenuVm(
            baseActivity, "首页"
        ).apply {
            setItems(UIDataProvider.getUniversalRecognition())
        }
    }
    val ticketVm by lazy {
        HomeMenuVm(
            baseActivity, "首页"
        ).apply {
            setItems(UIDataProvider.getTicketList())
        }
    }
    val carVm by lazy {
        HomeMenuVm(
            baseActivity, "首页"
        ).apply {
            setItems(UIDataProvider.getCarOcrHomeMenu())
        }
    }


    val mAppBarHeight by lazy {
        resources.getDimensionPixelSize(com.hd.rectificationlib.R.dimen.q395)
    }

    /**
     * Shared by every title click; its targetPosition is set to 0 right before each scroll
     * request.
     */
    val mTopSmoothScroller by lazy {
        StartSnapScroller(baseActivity)
    }
    /**
     * Six spans per row. The same instance is given to recyclerView and used for the scroll to
     * top, so both must stay one object.
     */
    val mContentLayoutManager by lazy {
        GridLayoutManager(
            baseActivity,
            6
        )
    }
    /**
     * Fades animationView from transparent to opaque over 600 ms. It is created on first access, so
     * mDataBinding must be bound by then.
     */
    val mAnimObject by lazy {
        val animationView = mDataBinding.animationView
        ObjectAnimator.ofFloat(animationView, "alpha", 0f, 1f).setDuration(600)
    }

    override fun initView(dataBinding: CollapsingHeaderBinding) {

        AlbumHelper.run {
            // Stored callback: given an activity, it asks for permission through it. In the block
            // passed to PermissionHelper it opens camera-words recognition for the home page, then
            // calls finishWithExit on that activity.
            toOcr = {
                PermissionHelper.requestPermission(it, {
                    RouterUtils.onHomeMenuClick(
                        baseActivity,
                        HomeMenu(
                            R.id.menu_camera_words,
                            R.drawable.home_camera_words,
                            R.string.camera_ocr_text,
                            ocrType = RCOcrType.CameraWords
                        ),
                        "首页"
                    )
                    // Called after the route call, so the navigation is started before
                    // finishWithExit runs on the given activity.
                    finishWithExit(it)
                })
            }
            toImage2Pdf = {
                RouterUtils.startOcrWithPermission(baseActivity, RCOcrType.PicToPDF)
            }
        }
        //滚动到顶部直接露出顶部控制
        dataBinding.rlTitle.setOnClickListener(ClickDispatcher(RepeatClickState {
            // The second argument false expands without animation, so the header is fully open
            // before the list starts scrolling back to position 0.
            dataBinding.appBar.setExpanded(true, false)
            mTopSmoothScroller.targetPosition = 0
            mContentLayoutManager.startSmoothScroll(mTopSmoothScroller)
        }))
        //跳转VIP界面
        dataBinding.ivVip.setOnSingleClick {
            OcrTextConstants.tertiaryText = "首页"
            val activity = baseActivity
            // 拼接入口路径
            val paths = mutableListOf("首页", "右上角标")
            // Joins the parts with "-". For example, "A","B" becomes "A-B-", and the substring
            // drops the last character to give "A-B". The list always holds two entries here, so
            // builder.length - 1 is never negative.
            val builder = StringBuilder()
            for (path in paths.toTypedArray()) {
                builder.append(path).append("-")
            }
            val entrance = builder.toString().substring(0, builder.length - 1)
            OcrTextConstants.entrance = entrance
            OcrTextConstants.secondaryText = ""
            // The cashier event is sent only when the joined entrance is non-empty; the navigation
            // below runs either way.
            if (!TextUtils.isEmpty(OcrTextConstants.entrance)) {
                EventTracker.trackCashier("页面收银台", OcrTextConstants.entrance, OcrTextConstants.tertiaryText)
            }
            RouteNavigator.navigate("/app/vipBlueForever", "showUpgrade", false, "showdialog", true, activity)
        }

        initBanner()

        // Observed with the fragment as lifecycle owner, so delivery of this event follows the
        // fragment's lifecycle.
        LiveEventBus.get<Any>("KEY_USER_INFO_CHANGED").observe(this, UrlObserver(this))


        mDataBinding.run {
            recyclerView.layoutManager = mContentLayoutManager
            // Section order in the list: the first menu grid, a spacer, and the second grid. Then
            // come four titled groups (universal recognition, tickets, cars, recommendations),
            // each preceded by a CountTextBinder title, and finally a bottom spacer.
            recyclerView.adapter = ImagePreviewAdapter(
                homeItem1Vm,
                SpaceItemBinder(resources.getDimensionPixelSize(com.hd.rectificationlib.R.dimen.q20)),
                homeItem2Vm,
                CountTextBinder(R.string.function_universal_recognition_desc),
                universalRecognitionVm,
                CountTextBinder(R.string.function_list_title_ticket),
                ticketVm,
                CountTextBinder(R.string.function_list_title_car),
                carVm,
                CountTextBinder(R.string.function_list_title_recommend),
                recommendVm,
                SpaceItemBinder(resources.getDimensionPixelSize(com.hd.rectificationlib.R.dimen.q160))
            )

            // Each section view model gets its own colored decoration, sized from a dimension
            // resource; the four titled groups share the same size.
            ItemDecorationHelper.addColoredDecoration(
                recyclerView,
                homeItem1Vm,
                resources.getDimensionPixelSize(com.hd.rectificationlib.R.dimen.q40)
            )

            ItemDecorationHelper.addColoredDecoration(
                recyclerView,
                homeItem2Vm,
                resources.getDimensionPixelSize(com.hd.rectificationlib.R.dimen.q43)
            )

            ItemDecorationHelper.addColoredDecoration(
                recyclerView,
                universalRecognitionVm,
                resources.getDimensionPixelSize(com.hd.rectificationlib.R.dimen.q29)
            )

            ItemDecorationHelper.addColoredDecoration(
                recyclerView,
                ticketVm,
                resources.getDimensionPixelSize(com.hd.rectificationlib.R.dimen.q29)
            )

            ItemDecorationHelper.addColoredDecoration(
                recyclerView,
                carVm,
                resources.getDimensionPixelSize(com.hd.rectificationlib.R.dimen.q29)
            )

            ItemDecorationHelper.addColoredDecoration(
                recyclerView,
                recommendVm,
                resources.getDimensionPixelSize(com.hd.rectificationlib.R.dimen.q29)
            )

            // Only the four titled groups get this second decoration; the two top grids do not.
            ItemDecorationHelper.addDecoration(recyclerView, universalRecognitionVm)

            ItemDecorationHelper.addDecoration(recyclerView, ticketVm)

            ItemDecorationHelper.addDecoration(recyclerView, carVm)

            ItemDecorationHelper.addDecoration(recyclerView, recommendVm)

        }
    }

    fun initBanner() {
        val indicator =
            object : DefaultPageIndicator<Any>(baseActivity, null) {
                // Only forwards to the base implementation, so page changes behave as in
                // DefaultPageIndicator.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                }
            }
        indicator.apply {
            setPaddingRelative(0, 0, 0, 4)
            // Both entries point at the same drawable. The array is assigned before initIndicator
            // is called.
            indicatorIds = intArrayOf(
                R.drawable.banner_dot_normal,
                R.drawable.banner_dot_normal
            )
            initIndicator()
        }

        mDataBinding.banner.let {
            // VIP users get two banner images; everyone else gets three, with one extra image
            // placed first.
            val banners =
                if (liveUser.value.isVip) {
                    mutableListOf(
                        BannerBean(R.drawable.banner_file_ocr_2, "", ""),
                        BannerBean(R.drawable.banner_vip_forever_2, "", "")
                    )
                } else {
                    mutableListOf(
                        BannerBean(R.drawable.dz_aa, "", ""),
                        BannerBean(R.drawable.banner_file_ocr_2, "", ""),
                        BannerBean(R.drawable.banner_vip_forever_2, "", "")
                    )
                }
            // Every page is bound by BannerHolderFactory, which expects BannerBean entries.
            it.setAdapter(BannerHolderFactory(), banners)
            // Only non-VIP users get the indicator passed to setPageListener; the block below still swaps
            // it in as contentView for both cases.
            if (!liveUser.value.isVip) {
                it.setPageListener(
                    indicator
                )
            }
            it.run {
                // The previous contentView view is removed before the replacement is stored and added, so
                // only one indicator stays in the layout.
                removeView(contentView)
                contentView = indicator
                addView(contentView)
                // 设置Indicator的布局规则
                addLayoutRules(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.CENTER_HORIZONTAL)
                // 设置是否无限循环
                viewPager.setCanLoop(true)
                viewPager.setCanTurn(true)

            }


            it.setOnItemClickListener(MultiCallbackListener(this@HomeFragmentNew))
        }

    }


    override fun onResume() {
        super.onResume()
        EventTracker.trackView("首页")
        // Re-evaluated on every resume, so the VIP icon hides while SettingsStore reports a
        // forever membership and shows otherwise.
        mDataBinding.ivVip.setVisibleOrGone(!SettingsStore.user.isForEver)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_new
    }

    override fun hasStatusBar(): Boolean {
        return false
    }

    /**
     * Grid of the first menu items, laid out with item_home_menu_3. bindItem casts to
     * HomeMenuBinding3, so the layout and the binding class must match.
     */
    inner class HomeItem1Vm : BaseFunctionVm<ViewDataBinding>(
        baseActivity,
        R.layout.item_home_menu_3,
        "首页"
    ) {
        override fun bindItem(
            binding: ViewDataBinding,
            item: HomeMenu,
            position: Int,
            position1: Int
        ) {
            val mBinding = binding as HomeMenuBinding3
            val homeMenu = item as HomeMenu
            mBinding.menu = homeMenu
            // The tag image is hidden for every item of this grid.
            mBinding.tagImageView.setVisibleOrGone(false)

        }

        init {
            setItems(UIDataProvider.getHomeItem1())
        }

        /**
         * Returns 2, while HomeItem2Vm returns 3, so the two grids report different default item
         * types.
         */
        override fun getDefaultItemType(): Int {
            return 2
        }
    }

    /**
     * Grid of the second menu items, laid out with item_home_menu_4 and bound through
     * HomeMenuBinding4; it shows a tag image on a few chosen items.
     */
    inner class HomeItem2Vm : BaseFunctionVm<ViewDataBinding>(
        baseActivity,
        R.layout.item_home_menu_4,
        "首页"
    ) {
        override fun getDefaultItemType(): Int {
            return 3
        }

        init {
            setItems(UIDataProvider.getHomeItem2())
        }

        override fun bindItem(binding: ViewDataBinding, item: HomeMenu, position: Int, position1: Int) {
            val mBinding = binding as HomeMenuBinding4
            val homeMenu = item as HomeMenu
            // Every branch sets the tag's visibility, so a reused row never keeps the tag of the
            // item it showed before.
            when (homeMenu.id) {
                R.id.menu_photo_to_ppt, R.id.menu_photo_to_pdf, R.id.menu_read -> {
                    mBinding.ivFree.setVisibleOrGone(true)
                    mBinding.ivFree.setImageResource(R.drawable.home_new_tag)
                    // clearAnimation stops any animation left on the reused ImageView after the
                    // new tag image is set.
                    mBinding.ivFree.clearAnimation()
                }
                R.id.menu_translate -> {
                    mBinding.ivFree.setVisibleOrGone(true)
                    mBinding.ivFree.setImageResource(R.drawable.home_hot_tag)
                    mBinding.ivFree.clearAnimation()

                }
                // Paper and factor items hide the tag, which gives the same result as the else
                // branch.
                R.id.menu_paper, R.id.menu_factor -> {
                    mBinding.ivFree.setVisibleOrGone(false)
                }
                else -> {
                    mBinding.ivFree.setVisibleOrGone(false)
                }
            }

            mBinding.setHomeMenu(homeMenu)
        }
    }

    /**
     * Single-layout factory: getItemViewType always returns 0, so every banner page is inflated
     * from item_banner_image.
     */
    class BannerHolderFactory : ItemBinderFactory<Any> {
        override fun getItemViewType(position: Int): Int {
            return 0
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, i: Int, i1: Int): ItemViewHolder {
            return ItemViewHolder.create(context, parent, R.layout.item_banner_image)
        }

        override fun onBindViewHolder(context: Context, holder: ItemViewHolder, position: Int, item: Any) {
            // The cast fails with ClassCastException for anything but BannerBean; the list built
            // in initBanner holds only BannerBean entries.
            val data = item as BannerBean
            val imageView = holder.getView(R.id.image) as ImageView
            ImageLoader.load(imageView, data.imageRes, R.drawable.basic_ic_image_default)
        }
    }
}
