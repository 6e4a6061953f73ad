package com.zaltevio.recognize.ui.fragment.home

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.hd.rectificationlib.config.RectificationConfig
import com.solnero.sensors.bean.UtmSourceValue
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zaltevio.recognize.R
import com.zaltevio.recognize.di.AppUrl
import com.zaltevio.recognize.global.Config
import com.zaltevio.recognize.global.PackageForever
import com.zaltevio.recognize.model.bean.ForeverPkgProvider
import com.zaltevio.recognize.model.bean.RCEvent
import com.zaltevio.recognize.model.bean.RCLiveUser
import com.zaltevio.recognize.model.bean.RCVip
import com.zaltevio.recognize.model.bean.UIDataProvider
import com.zaltevio.recognize.model.bean.VipType
import com.zaltevio.recognize.ui.activity.RectificationEditDataActivity
import com.zaltevio.recognize.ui.dialog.ContactDialog
import com.zaltevio.recognize.ui.dialog.UpgradeVipDialog
import com.zaltevio.recognize.utils.AppUtil
import com.tencent.mmkv.MMKV
import adapter.ImagePreviewAdapter
import adapter.bindClick
import app.channel.isUtmChannel
import app.channel.isVivoDevice
import app.common3.EventTracker
import app.common3.ImageLoader
import app.common3.OcrTextConstants
import app.ui.binding.DetailBinding
import app.ext.observeEvent
import app.ext.setVisibleOrGone
import app.ext.setVisibleOrInvisible
import app.home.FuncItemBinder
import app.home.HomeProfileBase
import app.home.ToolsCallbacks
import app.base.appContext
import route.navigateTo
import route.navigateToFragment
import app.settings.SettingsStore
import toast.showToast
import app.scan.RouteNavigator

/**
 * 我的Fragment
 */
class HomeProfileFragment : HomeProfileBase<ViewDataBinding>(), ToolsCallbacks {
    private val mineViewModel by activityViewModels<MineViewModel>()
    private var needRefresh = false//当前的需要刷新界面
    lateinit var liverUser: RCLiveUser
    private var countDownPrefix = "领取倒计时："
    private var countDownAction = "立即领取新人优惠券"
    private var countDownTime = ""

    override fun hasStatusBar(): Boolean = false

    override fun initView(binding: ViewDataBinding) {
        val detailBinding = binding as DetailBinding
        detailBinding.tvTime.setVisibleOrInvisible(!isVivoDevice())
        detailBinding.llCountDownToday.setVisibleOrInvisible(!isVivoDevice())
        detailBinding.tvTime.setVisibleOrGone(SettingsStore.isAutoLogin())
        detailBinding.llCountDownToday.setVisibleOrGone(SettingsStore.isAutoLogin())
        detailBinding.viewModel = this
        val adapter = FuncItemBinder()
        detailBinding.commentList.layoutManager = LinearLayoutManager(baseActivity)
        detailBinding.commentList.adapter = ImagePreviewAdapter(adapter)
        adapter.setItems(UIDataProvider.getMineOther())
        adapter.setOnDataChangedListener { _, position, _ ->
            when (position) {
                0 -> {
                    //客服
                    EventTracker.trackClick(
                        "我的",
                        name = "联系客服"
                    )
                    ContactDialog().show(
                        childFragmentManager,
                        "contact_dialog"
                    )
                }

                1 -> {
                    //关于我们
                    EventTracker.trackClick(
                        "我的",
                        name = "关于我们"
                    )
                    navigateToFragment("/app/AboutUs").navigation(baseActivity)
                }

                2 -> {
                    //意见反馈

                    EventTracker.trackClick(
                        "我的",
                        name = "投诉建议"
                    )
                    val url: String = Config.getFeedBackUrl()
                    navigateToFragment("/app/Suggestion")
                        .withString("url", url).withInt("paramTwo", R.string.feedProblem)
                        .withString("title", "").navigation(appContext)
                }

                3 -> {
                    //给个好评
                    try {
                        val uri: Uri =
                            Uri.parse("market://details?id=" + baseActivity.packageName)
                        val intent2 = Intent(Intent.ACTION_VIEW, uri)
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent2)
                    } catch (e: Exception) {
                        showToast("没有安装应用市场")
                    }
                    EventTracker.trackClick(
                        "我的",
                        name = "给个好评"
                    )
                }

                4 -> {
                    navigateToFragment("/app/CAMERA_SETTING").navigation(baseActivity)
                }

                5 -> {
                    //设置
                    EventTracker.trackClick("我的", name = "设置")
                    navigateToFragment("/app/Setting").navigation(baseActivity)
                }
                6 -> {
                    val mmkv = MMKV.mmkvWithID("SharedPreferences_Migrated_MMKV")
                    mmkv.clearAll()
                    showToast("清除完毕")

                }

                7 -> {
                    val info = liverUser.value
                    val vipType = info.vipType
                    var newTime = 0L
                    val currentTime =
                        (System.currentTimeMillis() + SettingsStore.getTimeOffset()) / 1000
                    when (vipType) {
                        VipType.NoVip -> {
                            newTime = currentTime + 1728000
                            showToast("月会员")
                        }

                        VipType.Month -> {
                            newTime = currentTime + 86400 * 365
                            showToast("年会员")
                        }

                        VipType.Year -> {
                            newTime = currentTime + 86400 * 365 * 11
                            showToast("终身会员")
                        }

                        VipType.Forever -> {
                            showToast("无会员")
                        }

                        else -> {}
                    }
                    info.vip = arrayListOf(RCVip("", expireTime = newTime))
                    if (TextUtils.isEmpty(info.usertoken)) {
                        info.usertoken = "test"
                        info.username = "模拟测试"
                        info.accounttype = "-1"
                    }
                    liverUser.value = info
                }

                8 -> {
                    if (isUtmChannel()) {
                        SettingsStore.setAccessToken("OPPO")
                        showToast("已切换到普通渠道")
                    } else {
                        SettingsStore.setAccessToken(UtmSourceValue.TouTiao.toString())
                        showToast("已切换到广告渠道")
                    }
                    SettingsStore.abName = if (isUtmChannel()) "B" else "A"
                    ForeverPkgProvider.save(PackageForever)

                }

                else -> {

                }
            }

        }
        updateVipView()
        LiveEventBus.get<Any>("KEY_USER_INFO_CHANGED").observe(this) { updateVipView() }

        // 倒计时文字信号
        LiveEventBus.get("KEY_DISCOUNT_COUNT_DOWN", RCEvent.DiscountCountDown::class.java).observeEvent(this, { bean ->
            if (bean.date == "00:00:00:000") {
                (mDataBinding as DetailBinding).tvTime.text = countDownAction
            } else {
                countDownTime = if (bean.date.length > 10) {
                    bean.date.substring(0, 10)
                } else {
                    bean.date
                }
                (mDataBinding as DetailBinding).tvTime.text = countDownPrefix + countDownTime
            }
            if (!TextUtils.isEmpty(bean.date)) {
                val list = bean.date.split(":")
                if (list.size == 4) {
                    //倒计时数据按格式返回
                    detailBinding.priceText.text = list[0]
                    detailBinding.summaryText.text = list[1]
                    detailBinding.stockText.text = list[2]
                    detailBinding.sellerText.text = list[3]
                }
            }
        })


        (mDataBinding as DetailBinding).llOrder.bindClick {

        }
        (mDataBinding as DetailBinding).btnCloseOrder.bindClick {
            //关闭
            (mDataBinding as DetailBinding).llOrder.setVisibleOrGone(false)
        }
        mineViewModel.updateBasicInfo()
    }

    private fun updateVipView() {
        val detailBinding = mDataBinding as DetailBinding
        val info = liverUser.value
        detailBinding.btnBingMobile.setVisibleOrGone(info.needBindMobile())
        detailBinding.ivVip.setVisibleOrGone(info.isRealVip())
        detailBinding.tvVipTime.setVisibleOrGone(info.isRealVip())
        var vipType = info.vipType
        detailBinding.llOrder.setVisibleOrGone(false)
        if (SettingsStore.getTitle() == "B" && vipType != VipType.Forever) {
            //需要当无会员，使用
            vipType = VipType.NoVip
        }
        detailBinding.llNoVip.setVisibleOrGone(vipType != VipType.Forever)
        detailBinding.llVipForever.setVisibleOrGone(vipType == VipType.Forever)
        detailBinding.tvYouhuiquanName.setVisibleOrGone(vipType == VipType.NoVip)
        detailBinding.tvPriceBigger.setVisibleOrGone(vipType != VipType.NoVip)
        when (vipType) {
            VipType.NoVip -> {
                countDownPrefix = "领取倒计时："
                countDownAction = "立即领取新人优惠券"
            }

            else -> {
                countDownPrefix = "升级倒计时："
                countDownAction = "立即升级终身会员"
            }
        }
        when (vipType) {
            VipType.NoVip -> {
                detailBinding.modelText.text = "升级终身会员"
                detailBinding.taxText.text = "200元"
            }

            VipType.Year -> {
                detailBinding.modelText.text = "升级终身会员仅需"
                detailBinding.taxText.text = "￥"
                detailBinding.tvPriceBigger.text = "10"
            }

            VipType.Month -> {
                detailBinding.modelText.text = "升级终身会员仅需"
                detailBinding.taxText.text = "￥"
                detailBinding.tvPriceBigger.text = "30"
            }

            else -> {}
        }
        if (info.isRealLogin()) {
            detailBinding.buyText.text = info.nickName
            detailBinding.ratingText.text = "ID:" + info.uid
            if (info.accounttype == "1") {//手机号登录
                ImageLoader.load(detailBinding.ivAvatar, "", R.mipmap.ic_wx_who)
            } else {
                ImageLoader.load(detailBinding.ivAvatar, info.head_portrait, R.mipmap.ic_wx_who)
            }
            if (info.isVip()) {
                detailBinding.ivVip.setImageResource(R.mipmap.ic_vip_icon)
                detailBinding.tvVipTime.text = String.format(getString(R.string.user_vip_date), liverUser.value.vipDate)
            } else {
                if (info.accounttype != "1") {
                    detailBinding.ivVip.setVisibleOrGone(true)
                    detailBinding.ivVip.setImageResource(R.mipmap.ic_vip_normal_icon)
                }
            }

        } else {
            ImageLoader.load(detailBinding.ivAvatar, "", R.mipmap.ic_wx_who)
            detailBinding.buyText.text = getText(R.string.to_be_logged_in)
            detailBinding.ratingText.text = getText(R.string.log_in_to_unlock_exclusive_services)
        }
    }

    override fun onUserInfoClick() {
        if (liverUser.value.isRealLogin()) {
            val info = liverUser.value
            RectificationConfig.from(baseActivity)
                .setLoginType(if (info.accounttype == "1") RectificationConfig.LoginType.PHONE_NUMBER else RectificationConfig.LoginType.WE_CHAT)
                .setUrlHttpBase(AppUrl.appBaseUrl)
                .setParam(
                    AppUtil.getUniqueId(),
                    "YOUR_RECTIFICATION_APP_KEY",
                    info.usertoken,
                    info.username
                )
            val intent = Intent(baseActivity, RectificationEditDataActivity::class.java)
            baseActivity.startActivity(intent)
            needRefresh = true
        } else {
            EventTracker.trackClick(
                "我的",
                name = "登录"
            )
            navigateTo("/app/login")
                .withBoolean("isBindMobile", false).navigation(baseActivity)
        }
    }

    override fun onBindMobileClick() {
        //绑定手机号
        EventTracker.trackClick(
            "我的",
            name = "绑定手机号"
        )
        navigateTo("/app/login").withBoolean("isBindMobile", true)
            .navigation(baseActivity)
    }

    override fun onOpenVipClick() {
        //去开会员
        OcrTextConstants.tertiaryText = "我的"
        val vipType = liverUser.value.vipType
        if (SettingsStore.getTitle() == "A") {
            UpgradeVipDialog.show(
                baseActivity,
                if (vipType != VipType.NoVip) "我的-会员升级banner" else "我的-新人优惠banner"
            )
        } else {
            if (vipType != VipType.Forever) {
                val activity = baseActivity
                val entrance = if (vipType != VipType.NoVip) "我的-会员升级banner" else "我的-新人优惠banner"
                OcrTextConstants.entrance = entrance
                OcrTextConstants.secondaryText = ""
                if (!TextUtils.isEmpty(OcrTextConstants.entrance)) {
                    EventTracker.trackCashier("页面收银台", OcrTextConstants.entrance, OcrTextConstants.tertiaryText)
                }
                RouteNavigator.navigate(
                "/app/vipBlueForever",
                "showUpgrade",
                false, "showdialog", true, activity
                )
            }
        }
    }

    override fun onRecordInfoClick() {
        //备案信息
        navigateToFragment("/app/Suggestion")
            .withString("url", "https://beian.miit.gov.cn")
            .withInt("paramTwo", 0)
            .withString("title", "备案信息")
            .navigation(baseActivity)

    }

    override fun getLayoutId(): Int {
        return R.layout.tab_mine
    }

    override fun onResume() {
        super.onResume()
        (mDataBinding as DetailBinding).tvTime.setVisibleOrGone(SettingsStore.isAutoLogin())
        (mDataBinding as DetailBinding).llCountDownToday.setVisibleOrGone(SettingsStore.isAutoLogin())
        EventTracker.trackView("我的")
        if (needRefresh) {
            needRefresh = false
            mineViewModel.updateUserInfo()
            mineViewModel.updateBasicInfo()
        }
        val isForEver = liverUser.value.isForEver()
        val detailBinding = mDataBinding as DetailBinding
        detailBinding.llNoVip.setVisibleOrGone(!isForEver)
        detailBinding.llVipForever.setVisibleOrGone(isForEver)
        // 刷新vip
        if (isForEver) {
            updateVipView()
        }
        detailBinding.llOrder.setVisibleOrGone(false)
    }

    companion object {
        const val REQUEST_CODE_PROFILE = 0
    }
}
