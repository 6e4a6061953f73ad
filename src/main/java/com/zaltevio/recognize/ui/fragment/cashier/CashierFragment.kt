/*
 * Runs the VIP cashier screen: a banner carousel, a three-column grid of price packages, pay-way
 * toggles, a discount countdown and a retention dialog, all driving a CashierViewModel shared with
 * the host activity. Picking a grid cell updates selectedPackage and the price views; the layout's
 * actions and the dialog's callback both end in viewModel.startPay. A login-success event replays
 * the pending payment, with payFromDialog choosing between the dialog's currentPackage and the
 * page's selectedPackage. When paidFlagLive turns true the host activity is finished. initView
 * must run before any adapter callback, because those callbacks cast the fragment's binding.
 */
package com.zaltevio.recognize.ui.fragment.cashier

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zaltevio.recognize.R
import com.zaltevio.recognize.global.PackageMonth
import com.zaltevio.recognize.global.PackageMonthNormal
import com.zaltevio.recognize.global.PackageYear
import com.zaltevio.recognize.global.PackageYearNormal
import com.zaltevio.recognize.global.VipPackage
import com.zaltevio.recognize.model.bean.BannerBean
import com.zaltevio.recognize.model.bean.ForeverPkgProvider
import com.zaltevio.recognize.model.bean.RCEvent
import com.zaltevio.recognize.model.bean.RCPayWay
import com.zaltevio.recognize.ui.dialog.RetainDialog
import com.zaltevio.recognize.utils.DateUtils
import com.cylavio.wenldbanner.DefaultPageIndicator
import adapter.ImagePreviewAdapter
import banner.ItemBinderFactory
import banner.ItemViewHolder
import app.base.BaseBindingActivity
import app.cashier.CashierActions
import app.channel.appendLimitTag
import app.channel.isVivoDevice
import app.common3.CountDownHelper
import app.common3.ImageLoader
import app.common3.ItemSpacingDecoration
import app.ext.observeEvent
import app.ext.setVisibleOrGone
import app.ext.setVisibleOrInvisible
import app.fragment.BindingFragment
import app.util.FontUtils
import com.cylavio.wenldbanner.CylavioBanner
import app.settings.SettingsStore
import app.ui.binding.HeaderPanelBinding
import app.ui.binding.HomeFragmentBinding
import app.ui.dialog.AnimatorHelper
import app.ui.dialog.PayCallback

@SuppressLint("SetTextI18n")
@Route(path = "/app/vip")
class CashierFragment : BindingFragment<ViewDataBinding>(), CashierActions {

    /**
     * DEFAULT_INDEX is the grid's starting selection; index 0 holds the forever package in both
     * item lists built by PackageAdapter.
     */
    companion object {
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Set only by the retention dialog's pay callback and cleared by the login-success handler or
     * a page pay, so a payment resumed after login uses the package the user chose.
     */
    private var payFromDialog = false
    /**
     * Kept so onDestroyView can cancel the pulse animation, which repeats without end.
     */
    private var animator: ObjectAnimator? = null


    /**
     * Scoped to the activity, so the pay way and paid flag are shared with the host and the dialog
     * callback.
     */
    private val viewModel by activityViewModels<CashierViewModel>()
    private val packageAdapter by lazy { // 价格包列表
            PackageAdapter().apply {
            // The tapped item becomes both selectedIndex and selectedPackage, and
            // notifyDataSetChanged rebinds every cell, so only the new index draws as selected.
            onDataChangedListener = { sender, index, _ ->
                val data = sender as VipPackage
                (binding as HomeFragmentBinding).let {
                    selectedIndex = index
                    selectedPackage = data
                    notifyDataSetChanged()
                    it.priceText.text = data.discountInfo.appendLimitTag()
                    // The saving is truncated to a whole number, for example originalPrice 68.0
                    // and price 29.9 give 38.1, shown as "-38元".
                    it.subLabelText.text = "-${(data.originalPrice - data.price).toInt()}元"
                    it.centerPanel.setVisibleOrInvisible(selectedPackage.isForever() && !isVivoDevice())
                    it.centerPanel.setVisibleOrGone(SettingsStore.isAutoLogin)
                    it.searchIcon.setImageResource(payImageRes)
                }
                setPayButtonText(data.isForever())
            }
        }
    }

    /**
     * Follows the isEnabled flag of whichever package is selected right now, so it must be re-read
     * after selectedPackage changes or is toggled.
     */
    private val payImageRes: Int
        get() = if (selectedPackage.isEnabled) R.mipmap.check else R.mipmap.uncheck

    /**
     * Starts from ForeverPkgProvider, but initView replaces it with the adapter's selected item
     * before any screen shows it.
     */
    private var selectedPackage = ForeverPkgProvider.get()
    /**
     * Replaced by the dialog's chosen package; only read when a login-success event follows a
     * dialog pay.
     */
    private var currentPackage = selectedPackage.withDiscount()
    override fun getLayoutId(): Int = R.layout.home_fragment

    override fun hasStatusBar(): Boolean = false
    /**
     * Read from the arguments in onAttach, which runs before isFullScreen can be asked.
     */
    private var showDialog = true
    /**
     * When showDialog is true, showing the retention dialog is a side effect of this call, and
     * true is returned; otherwise nothing is shown and false comes back.
     */
    override fun isFullScreen(): Boolean {
        return when {
            showDialog -> {
                // The non-null assertion needs payWay to hold a value already, or this throws.
                RetainDialog(viewModel.payWay.value!!).apply {
                    callback = object : PayCallback {
                        override fun onPaySelected(way: RCPayWay, vipPackage: VipPackage) {
                            payFromDialog = true
                            currentPackage = vipPackage
                            this@CashierFragment.viewModel.selectPayWay(way)
                            // The second argument tags the entry point; the page path passes
                            // "页面收银台" instead.
                            this@CashierFragment.viewModel.startPay(vipPackage, "弹窗收银台")
                        }

                        override fun close() {
                            if (SettingsStore.savedDate == DateUtils.currentDate()) {
                                // only the activity is looked up here
                                baseActivity
                            }
                            baseActivity.finish()
                        }
                    }
                }.show(childFragmentManager, "retain")
                true
            }
            else -> false
        }
    }

    override fun initView(dataBinding: ViewDataBinding) {
        Log.e("yccs", "CashierFragment ")
        (dataBinding as HomeFragmentBinding).let { b ->
            selectedPackage = packageAdapter.getItem(packageAdapter.selectedIndex) as VipPackage

            // The layout's viewModel variable receives the fragment itself, as the CashierActions
            // implementation.
            b.viewModel = this@CashierFragment
            ObjectAnimator.ofPropertyValuesHolder(
                b.headerLayout,
                PropertyValuesHolder.ofFloat("scaleX", 1f, 0.8f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 0.8f, 1f)
            ).also {
                // Scale pulses 1 → 0.8 → 1; the INFINITE repeat count is why the animator is
                // stored and cancelled later.
                AnimatorHelper.startAnimator(it, "ofPropertyValuesHolder(view, scaleX, scaleY)", 1000L, ValueAnimator.INFINITE, 100L)
                animator = it
            }
            AgreeUtil.initAgreeTextView(b.labelText)
            // true matches the starting selection, the forever package at DEFAULT_INDEX.
            setPayButtonText(true)
            b.priceText.text = selectedPackage.discountInfo.appendLimitTag()
            b.subLabelText.text = "-${(selectedPackage.originalPrice - selectedPackage.price).toInt()}元"
            b.centerPanel.setVisibleOrInvisible(selectedPackage.isForever() && !isVivoDevice())
            b.searchIcon.setImageResource(payImageRes)
            b.containerLayout.setOnClickListener { toggleSelection() }
            // banner 初始化
            val indicator = DefaultPageIndicator<Any>(baseActivity, null).apply {
                // Two drawables, one for the current page and one for the other pages.
                indicatorIds = intArrayOf(R.drawable.orange_radius, R.drawable.grey_radius)
                initIndicator()
            }
            (b.banner as CylavioBanner<Any>).apply {
                setAdapter(
                    BannerHolderCreator(),
                    listOf(
                        BannerBean(
                            R.mipmap.carousel_figure_1,
                            "超精准文字识别",
                            "识别精度高达99.98%，支持Word、PDF和Excel等格式导出"
                        ),
                        BannerBean(
                            R.mipmap.carousel_figure_2,
                            "个性化图片处理",
                            "边角精准切割，图片去污处理，支持Word和PDF导出"
                        ),
                        BannerBean(
                            R.mipmap.carousel_figure_3,
                            "百万种物体识别",
                            "可识别常见物体和场景，并显示对应的百科知识介绍"
                        )
                    )
                )
                setPageListener(indicator)
                // The indicator built above replaces the view held in contentView, both in the layout and
                // in that field.
                removeView(contentView)
                contentView = indicator
                addView(indicator)
                // Pins the new indicator to the bottom centre of the banner.
                addLayoutRules(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.CENTER_HORIZONTAL)
                viewPager.apply {
                    // Loop past the last page and turn pages automatically.
                    setCanLoop(true)
                    setCanTurn(true)
                }
            }
            // 价格包 列表
            b.itemList.apply {
                // Three columns match the three packages, so they sit in one row.
                layoutManager = GridLayoutManager(baseActivity, 3)
                adapter = ImagePreviewAdapter(packageAdapter)
                addItemDecoration(
                    ItemSpacingDecoration(
                        packageAdapter,
                        this@CashierFragment.resources.getDimensionPixelSize(com.hd.rectificationlib.R.dimen.q35),
                        0
                    ).apply {
                        // Spacing from the q35 dimension goes only between cells, not on the outer
                        // edges.
                        drawEdge = false
                    })
            }
            // 支付方式
            observeLiveData(viewModel.payWay) {
                // Each icon is selected only for its own pay way; any other value leaves both
                // unselected.
                b.closeIcon.isSelected = it == RCPayWay.WECHAT
                b.shareIcon.isSelected = it == RCPayWay.ALI
            }
            // 关联到 viewModel
            observeViewModel(viewModel)
            // 支付成功观察
            observeLiveData(viewModel.paidFlagLive) {
                if (it) {
                    // 如果用户执行了支付成功, 判断用户是否为虚拟号码登陆
                    if (SettingsStore.user.needBindVirtual()) {
                        // A virtual-number user is sent to login with isBindMobile false, and the
                        // activity is finished either way.
                        FontUtils.navigateTo("/app/login")
                            .withBoolean("isBindMobile", false)
                            .navigation(baseActivity)
                    }
                    baseActivity.finish()
                }
            }
            //登录成功后支付
            observeEvent(
                LiveEventBus.get(
                    "KEY_LOGIN_SUCCESS",
                    RCEvent.LoginSuccess::class.java
                ),
                this
            ) {
                // Both branches clear the flag, so the next login only replays a dialog pay if the
                // dialog is used again.
                if (payFromDialog) {
                    payFromDialog = false
                    viewModel.startPay(currentPackage, "弹窗收银台")
                } else {
                    payFromDialog = false
                    viewModel.startPay(selectedPackage, "页面收银台")
                }
            }
            //更新倒计时
            observeEvent(
                LiveEventBus.get(
                    "KEY_DISCOUNT_COUNT_DOWN",
                    RCEvent.DiscountCountDown::class.java
                ),
                this
            ) {
                // The countdown string must split on ":" into exactly four parts, for example
                // "01:02:03:04" fills the four texts in order; an empty string or any other count
                // leaves the previous text shown.
                if (!TextUtils.isEmpty(it.date)) {
                    val array = it.date.split(":")
                    if (array.size == 4) {
                        b.countText.text = array[0]
                        b.timeText.text = array[1]
                        b.actionText.text = array[2]
                        b.statusText.text = array[3]
                    }
                }
            }
            // Registered with the activity rather than this fragment.
            viewModel.observePayResult(baseActivity)
            b.centerPanel.setVisibleOrGone(SettingsStore.isAutoLogin)
        }
    }

    /**
     * Toggles the selected package's offer check first, so the icon (and the price startPay reads)
     * see the new checked state.
     */
    fun toggleSelection() {
        selectedPackage.isEnabled = !selectedPackage.isEnabled
        (binding as HomeFragmentBinding).searchIcon.setImageResource(payImageRes)
    }

    /**
     * VIP status wins over package type: a VIP sees "续费" even on the forever package, a non-VIP
     * sees "终身使用" for forever and "立即开通" otherwise.
     */
    private fun setPayButtonText(isForever: Boolean) {
        (binding as HomeFragmentBinding).titleText.text = when {
            SettingsStore.user.isVip() -> "续费"
            isForever -> "终身使用"
            else -> "立即开通"
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Missing arguments or a missing key both mean the dialog is shown.
        showDialog = arguments?.getBoolean("showdialog", true) ?: true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        animator?.cancel()
    }

    override fun onPause() {
        super.onPause()
        // Pausing and resuming the countdown with the fragment keeps it running only while the
        // screen is in the foreground.
        CountDownHelper.saveElapsedAndStop()
    }

    override fun onResume() {
        super.onResume()
        CountDownHelper.startDiscountCountdown()
    }

    /**
     * Starts the page payment directly with selectedPackage and clears payFromDialog, so a later
     * login-success pays this package again.
     */
    override fun showPayDialog() {
        payFromDialog = false
        viewModel.startPay(selectedPackage, "页面收银台")
    }

    override fun showCouponDialog() {
        // Only changes the pay way; the payWay observer in initView then updates both icons.
        viewModel.selectPayWay(RCPayWay.ALI)
    }

    override fun showTipDialog() {
        viewModel.selectPayWay(RCPayWay.WECHAT)
    }

    override fun exit() {
        baseActivity.onBackPressed()
    }

    /**
     * Builds exactly three items; the title "A" picks the Normal year and month packages, any
     * other value the plain ones. The forever package gets dailyPrice 0.01 in both cases.
     */
    internal class PackageAdapter : BaseBindingActivity<Any, ViewDataBinding>(R.layout.header_panel_normal) {
        var selectedIndex = DEFAULT_INDEX

        init {
            if (SettingsStore.title == "A") {
                setItems(
                    listOf(
                        ForeverPkgProvider.get().apply { dailyPrice = 0.01f },
                        PackageYearNormal,
                        PackageMonthNormal
                    )
                )
            } else {
                setItems(
                    listOf(
                        ForeverPkgProvider.get().apply { dailyPrice = 0.01f },
                        PackageYear,
                        PackageMonth
                    )
                )
            }
        }

        override fun bindItem(
            binding: ViewDataBinding,
            item: Any,
            position: Int,
            adapterPosition: Int
        ) {
            (binding as HeaderPanelBinding).let { b ->
                val data = item as VipPackage
                // Selection is compared by position against selectedIndex, which the fragment's
                // listener updates.
                b.bottomContainer.isSelected = position == selectedIndex
                b.labelFive.text = data.title
                // An enabled package shows its price, otherwise its original price, both truncated
                // to whole numbers.
                b.labelThree.text =
                    (if (data.isEnabled) data.price else data.originalPrice).toInt().toString()
                b.labelFour.text =
                    when (data.packageCode) {
                        // Codes 741 and 752 get their own period suffix; every other code falls
                        // back to per month.
                        741 -> "/终身"
                        752 -> "/2年"
                        else -> "/月"
                    }
                b.labelTwo.text = data.originalPrice.toInt().toString()
                b.labelTwo.paint.isAntiAlias = true
                // Strike-through shows the original price crossed out next to the current price.
                b.labelTwo.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                // For example an enabled forever package shows "0.01/天", while a disabled one
                // shows its whole original price followed by "/天".
                b.labelOne.text = SpannedString(
                    SpannableStringBuilder()
                        .append(
                            if (data.isEnabled) {
                                data.dailyPrice.toString()
                            } else {
                                data.originalPrice.toInt().toString()
                            }
                        )
                        .append("/天")
                )
                // Only the first two cells carry a logo; the forever package gets its own image,
                // the other a recommendation image.
                b.logoImage.setVisibleOrGone(position < 2)
                Glide.with(b.logoImage)
                    .load(if (data.isForever()) R.mipmap.logo_perpetual else R.mipmap.logo_recomment)
                    .into(b.logoImage)
                if (data.isEnabled) {
                    b.topContainer.visibility = View.VISIBLE
                } else {
                    // INVISIBLE rather than GONE keeps the cell height the same whether the offer
                    // is on or off.
                    b.topContainer.visibility = View.INVISIBLE
                }
            }
        }

        override fun getDefaultItemType(): Int = 3
    }

    internal class BannerHolderCreator : ItemBinderFactory<Any> {
        /**
         * The layoutId argument is ignored; every holder inflates banner_item.
         */
        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            layoutId: Int,
            viewType: Int
        ): ItemViewHolder =
            ItemViewHolder.create(context, parent, R.layout.banner_item)

        override fun onBindViewHolder(
            context: Context,
            holder: ItemViewHolder,
            position: Int,
            item: Any
        ) {
            val bean = item as BannerBean
            val imageView = holder.getView(R.id.iv_image) as ImageView
            // The placeholder shows until the banner image is loaded.
            ImageLoader.load(imageView, bean.imageRes, R.mipmap.placeholder)
            (holder.getView(com.hd.rectificationlib.R.id.tv_title) as TextView).text = bean.title
            (holder.getView(R.id.tv_subtitle) as TextView).text = bean.subtitle
        }

        /**
         * All banner pages share one view type, matching the single layout above.
         */
        override fun getItemViewType(position: Int): Int = 0
    }
}
