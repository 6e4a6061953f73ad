/*
 * Runs a checkout screen: it keeps the chosen payment way, creates an order for a VIP package
 * through UserApi, hands the returned payment data to the Alipay or WeChat SDK, and reacts to
 * results posted on the "KEY_PAY_RESULT" event bus key. startPay stores the package, cashier title
 * and renew flag in fields, and observePayResult later reads those fields when it reports the
 * payment event. A result is therefore reported against whichever package was started most
 * recently. A successful result is confirmed with the server, which refreshes the user and sets
 * the paid flag.
 */
package com.zaltevio.recognize.ui.fragment.cashier

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alipay.sdk.app.PayTask
import com.solnero.sensors.SensorsTrackerFactory
import com.solnero.sensors.bean.ContextProperty
import com.solnero.sensors.bean.HdContextProperties
import com.solnero.sensors.bean.HdCurrency
import com.solnero.sensors.bean.HdEvent
import com.solnero.sensors.bean.HdOrder
import com.solnero.sensors.bean.HdPaidPlatform
import com.solnero.sensors.bean.HdPayment
import com.solnero.sensors.bean.HdPaymentResult
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zaltevio.frame.base.BaseViewModel
import com.zaltevio.recognize.ext.ioExecute
import com.zaltevio.recognize.global.VipPackage
import com.zaltevio.recognize.model.bean.ForeverPkgProvider
import com.zaltevio.recognize.model.bean.RCEvent
import com.zaltevio.recognize.model.bean.RCLiveUser
import com.zaltevio.recognize.model.bean.RCPayResult
import com.zaltevio.recognize.model.bean.RCPayStatus
import com.zaltevio.recognize.model.bean.RCPayWay
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.common3.OcrTextConstants
import app.common3.OcrTextUtils
import app.ext.observeEvent
import kotlinx.coroutines.launch
import repository.UserApi
import app.util.FontUtils
import app.settings.SettingsStore
import toast.showToast
import java.util.Vector

/**
 * 收银台页面的配置和收银逻辑
 */
@SuppressLint("StaticFieldLeak")
class CashierViewModel(
    private var context: Context,
    private val userRepository: UserApi,
    var user: RCLiveUser,
) : BaseViewModel() {

    /**
     * Set to true only after confirmPay succeeds for a SUCCESS result; nothing in this class sets
     * it back to false.
     */
    private val _paidFlag = MutableLiveData<Boolean>()
    val paidFlagLive: LiveData<Boolean> = _paidFlag//是否完成了支付

    /**
     * Holds WECHAT from init onward, so payWay.value is non-null when startPay dereferences it
     * with !!.
     */
    private val _payWay = MutableLiveData<RCPayWay>()
    val payWay: LiveData<RCPayWay> = _payWay//支付方式

    /**
     * Overwritten by every startPay call that passes the login check, and read when building both
     * the order report and the payment report.
     */
    internal var cashierTitle: String = "页面收银台"
    /**
     * Starts as the package from ForeverPkgProvider, so a result that arrives before any startPay
     * is still reported against a package; startPay replaces it.
     */
    private var vipPackage: VipPackage = ForeverPkgProvider.get()
    /**
     * 1 when the latest startPay was a renewal, otherwise 0; passed as-is to trackOrder and
     * trackPayment.
     */
    var renewFlag = 0

    init {
        _payWay.value = RCPayWay.WECHAT
    }

    /** 收银台接收支付结果的消息 **/
    fun observePayResult(owner: LifecycleOwner) {
        // Every EventPayResult posted on this key while the owner is active is handled here,
        // whichever sender posted it: first a tracking report is sent, then the success or failure
        // branch runs.
        LiveEventBus
            .get("KEY_PAY_RESULT", RCEvent.EventPayResult::class.java)
            .observeEvent(owner) { record ->

                val orderno = record.orderId
                // Package details come from the fields stored by the last startPay, not from the
                // event, which carries only the order id, pay way and status.
                val packageType = vipPackage.packageCode.toString()
                val subtitle = OcrTextUtils.getDisplayText()
                val cashierTitle = this.cashierTitle
                // Maps the package code to a sku label: 557 gives the one-month label, 752 the
                // two-year label, and any other code the lifetime label.
                val pkgName = when (vipPackage.packageCode) {
                    557 -> "一个月"
                    752 -> "2年"
                    else -> "终身"
                }
                // Only the lifetime label gets the price appended. For example, price 198.0 gives
                // "终身198"; toInt truncates, so 19.9 gives "终身19".
                val packagePrice = if (pkgName == "终身") {
                    "$pkgName${vipPackage.price.toInt()}"
                } else {
                    pkgName
                }

                // Uses the same rule as startPay: price when the package is enabled, otherwise
                // originalPrice.
                val pricePrince = if (vipPackage.isEnabled) {
                    vipPackage.price
                } else {
                    vipPackage.originalPrice
                }

                // Every status other than SUCCESS, including CANCEL, is reported as Fail.
                val hd_result = when (record.status) {
                    RCPayStatus.SUCCESS -> HdPaymentResult.Success
                    else -> HdPaymentResult.Fail
                }
                // Compares by value; any pay way that is not WeChat is reported as Alipay.
                val hd_paid_platform: HdPaidPlatform =
                    if (record.payWay.value == RCPayWay.WECHAT.value) {
                        HdPaidPlatform.WeChatPay
                    } else {
                        HdPaidPlatform.Alipay
                    }
                // tertiaryText is used only when primaryText is non-empty; otherwise subitem is
                // null and hd_subitem is left unset below.
                val subitem = if (TextUtils.isEmpty(OcrTextConstants.primaryText)) {
                    null
                } else {
                    OcrTextConstants.tertiaryText
                }

                val renewFlag = this.renewFlag
                val og: HdCurrency = HdCurrency.CNY
                Log.v(
                    "orderRain",
                    " trackPayment  orderno:$orderno  packageType:$packageType   cny${
                        og.toString()
                    }   originalPrice${
                        pricePrince
                    }  hd_result:$hd_result  hd_paid_platform:$hd_paid_platform paidPrince${
                        pricePrince
                    }"
                )
                // An empty stored title falls back to "A" as the AB context value.
                var adPos = SettingsStore.getTitle()
                if (TextUtils.isEmpty(adPos)) {
                    adPos = "A"
                }
                // Any exception thrown while building or sending the report is printed and
                // swallowed, so the status handling below still runs.
                try {
                    val hdPayment = HdPayment()
                    hdPayment.hd_order_id = orderno
                    hdPayment.hd_sku = packagePrice
                    hdPayment.hd_suit_id = packageType
                    hdPayment.hd_currency = og
                    hdPayment.hd_paid_platform = hd_paid_platform
                    // The original and paid amounts both come from the one chosen price.
                    hdPayment.hd_original_amount = pricePrince.toDouble()
                    hdPayment.hd_paid_amount = pricePrince.toDouble()
                    hdPayment.hd_result = hd_result
                    hdPayment.hd_cashier_name = subtitle
                    hdPayment.hd_cashier_title = cashierTitle
                    if (!TextUtils.isEmpty(subitem)) {
                        hdPayment.hd_subitem = subitem
                    }
                    val sensorsTracker = SensorsTrackerFactory.getSensorsTracker()
                    val hdctx = HdContextProperties()
                    val vector = Vector<HdEvent>()
                    vector.add(HdEvent.Payment)
                    // The AB value is attached only to the Payment event listed in the vector.
                    hdctx.setProperty(ContextProperty.AB, vector, adPos)

                    sensorsTracker.trackPayment(hdPayment, renewFlag, hdctx)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                when (record.status) {
                    RCPayStatus.SUCCESS -> {
                        // The map block runs only when confirmPay succeeds: the returned userinfo
                        // replaces the user value, then the paid flag is raised.
                        viewModelScope.launch {
                            callSafely(true) {
                                userRepository.confirmPay(record.orderId)
                            } map {
                                user.value = it.userinfo//更新user
                                _paidFlag.value = true
                            }
                        }
                    }
                    else -> {
                        // For a lifetime package, a failed or cancelled payment clears the stored
                        // foreverPayRecord.
                        if (vipPackage.isForever()) {
                            SettingsStore.foreverPayRecord = ""
                        }
                        // Shows the status's own message for any non-success result.
                        showError(record.status.message)
                    }
                }
            }
    }

    /**
     * The chosen way is read later, when the order response is handled in startPay.
     */
    fun selectPayWay(payWay: RCPayWay) {
        _payWay.value = payWay
    }

    /**
     * Creates an order for the package and starts the selected SDK payment. The outcome arrives
     * separately: through the event bus for Alipay, or through the WeChat SDK response.
     */
    fun startPay(vipPackage: VipPackage, cashierTitle: String, isRenew: Boolean = false) {

        // A null user value also counts as not logged in. The method then opens the login route
        // and returns without storing anything or creating an order.
        if (user.value?.isLogin() != true) {
            val path = "/app/login"
            FontUtils.navigateTo(path).withBoolean("isBindMobile", false).navigation(context)
            return
        }
        // These fields are stored before the order request so that the later result report
        // describes this package.
        this.cashierTitle = cashierTitle
        this.vipPackage = vipPackage
        this.renewFlag = if (isRenew) 1 else 0

        // The same price is sent to createOrder and used in the order report.
        val price = if (vipPackage.isEnabled) {
            vipPackage.price
        } else {
            vipPackage.originalPrice
        }

        viewModelScope.launch {
            callSafely(true) {
                // payWay.value!! throws if the value is null; init guarantees a value unless one
                // is cleared elsewhere.
                userRepository.createOrder(price, vipPackage.packageCode, payWay.value!!, "")
            } map { response ->

                //上报下单事件
                val orderno = response.orderno
                val packageType = vipPackage.packageCode.toString()
                val subtitle = OcrTextUtils.getDisplayText()
                val cashierTitle = this@CashierViewModel.cashierTitle
                // Same code-to-label mapping as in observePayResult, so the order and payment
                // reports carry matching sku strings.
                val pkgName = when (vipPackage.packageCode) {
                    557 -> "一个月"
                    752 -> "2年"
                    else -> "终身"
                }
                val packagePrice = if (pkgName == "终身") {
                    "$pkgName${
                        vipPackage.price.toInt()
                    }"
                } else {
                    pkgName
                }

                val pricePrince = price
                val subitem = if (TextUtils.isEmpty(OcrTextConstants.primaryText)) {
                    null
                } else {
                    OcrTextConstants.tertiaryText
                }
                val renewFlag = this@CashierViewModel.renewFlag
                val currency = HdCurrency.CNY
                Log.v(
                    "orderRain",
                    "trackOrder   orderno:$orderno  packageType:$packageType   cny${
                        currency.toString()
                    }   originalPrice${
                        pricePrince
                    }   paidPrince${
                        pricePrince
                    }"
                )
                var adPos = SettingsStore.getTitle()
                if (TextUtils.isEmpty(adPos)) {
                    adPos = "A"
                }

                // As with the payment report, a tracking failure is printed and does not block the
                // payment step.
                try {
                    val order = HdOrder()
                    order.hd_sku = packagePrice
                    order.hd_order_id = orderno
                    order.hd_suit_id = packageType
                    order.hd_currency = currency
                    order.hd_original_amount = pricePrince.toDouble()
                    order.hd_paid_amount = pricePrince.toDouble()
                    order.hd_cashier_name = subtitle
                    order.hd_cashier_title = cashierTitle
                    if (!TextUtils.isEmpty(subitem)) {
                        order.hd_subitem = subitem
                    }

                    val sensorsTracker = SensorsTrackerFactory.getSensorsTracker()
                    val hdctx = HdContextProperties()
                    val vector = Vector<HdEvent>()
                    // The AB value is attached to the Order event here, mirroring the Payment
                    // event in the result handler.
                    vector.add(HdEvent.Order)
                    hdctx.setProperty(ContextProperty.AB, vector, adPos)

                    sensorsTracker.trackOrder(order, renewFlag, hdctx)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                //支付
                when (payWay.value) {
                    RCPayWay.ALI -> {
                        viewModelScope.launch {
                            callSafely {
                                ioExecute {
                                    // payV2 blocks until the Alipay flow ends, so it runs inside
                                    // ioExecute. The context must be an Activity, or the cast
                                    // throws.
                                    val result =
                                        PayTask(context as Activity).payV2(
                                            response.paygateway,
                                            true
                                        )
                                    RCPayResult(result)
                                }
                            } map {
                                val orderId = response.orderno
                                // Status "9000" maps to SUCCESS, "6001" to CANCEL, and anything
                                // else to FAIL. Each result is posted on the key that
                                // observePayResult listens to, with the order number from the
                                // create response.
                                when (it.resultStatus) {
                                    //支付宝回调码
                                    "9000" -> LiveEventBus.get<RCEvent.EventPayResult>("KEY_PAY_RESULT").post(
                                        RCEvent.EventPayResult(
                                            orderId,
                                            RCPayWay.ALI,
                                            RCPayStatus.SUCCESS
                                        )
                                    )
                                    "6001" -> LiveEventBus.get<RCEvent.EventPayResult>("KEY_PAY_RESULT").post(
                                        RCEvent.EventPayResult(
                                            orderId,
                                            RCPayWay.ALI,
                                            RCPayStatus.CANCEL
                                        )
                                    )
                                    else -> LiveEventBus.get<RCEvent.EventPayResult>("KEY_PAY_RESULT").post(
                                        RCEvent.EventPayResult(
                                            orderId,
                                            RCPayWay.ALI,
                                            RCPayStatus.FAIL
                                        )
                                    )
                                }
                            }
                        }
                    }
                    RCPayWay.WECHAT -> {
                        viewModelScope.launch {
                            callSafely(true) {
                                // also returns the payment parameters unchanged; the block is used
                                // only for its side effects.
                                response.payappurl.also { param ->
                                    val api = WXAPIFactory.createWXAPI(context, param.appid)
                                    // If WeChat is not installed, only a toast is shown: no
                                    // request is sent and this code posts no result.
                                    if (!api.isWXAppInstalled) {
                                        "没有安装微信".showToast()
                                    } else {
                                        PayReq().apply {
                                            appId = param.appid
                                            partnerId = param.partnerid
                                            prepayId = param.prepayid
                                            nonceStr = param.noncestr
                                            timeStamp = param.timestamp
                                            packageValue = param.`package`
                                            sign = param.sign
                                            // The order number travels as extData, so it comes
                                            // back with the WeChat response.
                                            extData = response.orderno//回传数据
                                        }.run {
                                            // sendReq only hands the request to the WeChat app;
                                            // the payment outcome is not available at this point.
                                            api.sendReq(this)
                                        }
                                    }
                                }
                            }
                        }


                    }
                    else -> {}
                }
            }
        }
    }
}
