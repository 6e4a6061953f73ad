/*
 * Base for cashier pages that share an activity-scoped CashierViewModel and pay for the subclass's
 * vipPackage. Once bound, it closes the activity on a successful payment, opening login first when
 * needBindVirtual() is true. It also restarts payment after a login event and wires up the
 * pay-result observer before the page's own set-up runs. isFullScreen either shows a retain dialog
 * or finishes the activity, depending on the showdialog argument read in onAttach.
 */
package com.zaltevio.recognize.ui.fragment.cashier

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import app.ext.observeEvent
import app.fragment.BindingFragment
import app.settings.SettingsStore
import app.ui.dialog.PayCallback
import app.util.FontUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zaltevio.recognize.global.VipPackage
import com.zaltevio.recognize.model.bean.ForeverPkgProvider
import com.zaltevio.recognize.model.bean.RCEvent
import com.zaltevio.recognize.model.bean.RCPayWay
import com.zaltevio.recognize.ui.dialog.RetainDialog
import com.zaltevio.recognize.utils.DateUtils

abstract class BaseCashierFragment<T : ViewDataBinding> : BindingFragment<T>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    val viewModel: CashierViewModel by activityViewModels()

    var showDialog = true

    abstract val vipPackage: VipPackage

    private val mDiscountPkg by lazy { }

    /**
     * 是否由挽留弹窗发起支付
     */
    private var retainPaid = false;

    /**
     * Clears retainPaid, so a login during this payment resumes the page's package rather than the
     * discounted one.
     */
    fun startCashier() {
        retainPaid = false
        viewModel.startPay(
            vipPackage = vipPackage,
            "页面收银台"
        )
    }

    override fun onBindingReady(dataBinding: T) {
        observeViewModel(viewModel)
        //支付成功后关闭界面
        observeLiveData(viewModel.paidFlagLive) { isPaid ->
            if (isPaid) {
                if (SettingsStore.user.needBindVirtual()) {
                    //跳转登录页面
                    FontUtils.navigateTo("/app/login")
                        .withBoolean("isBindMobile", false)
                        .navigation(baseActivity)
                }
                baseActivity.finish()
            }
        }
        // retainPaid decides what to resume: the discounted forever package if the retain dialog
        // started the last payment, otherwise startCashier().
        LiveEventBus.get("KEY_LOGIN_SUCCESS", RCEvent.LoginSuccess::class.java).observeEvent(this) {
            if (retainPaid) {
                viewModel.startPay(
                    vipPackage = ForeverPkgProvider.get().withDiscount(),
                    "弹窗收银台"
                )
            } else {
                startCashier()
            }
        }
        viewModel.observePayResult(baseActivity)
        super.onBindingReady(dataBinding) // the page's own set-up (initView)
    }

    override fun isFullScreen(): Boolean {
        val ret = showDialog
        // payWay.value!! throws if no pay way is set yet, before any dialog appears.
        if (ret) RetainDialog(viewModel.payWay.value!!).apply {
            callback = object : PayCallback {
                override fun onPaySelected(payWay: RCPayWay, vipPackage: VipPackage) {
                    retainPaid = true
                    this@BaseCashierFragment.viewModel.selectPayWay(payWay)
                    this@BaseCashierFragment.viewModel.startPay(
                        vipPackage = vipPackage,
                        "弹窗收银台"
                    )
                }

                override fun close() {
                    //点击关闭挽留弹窗时的行为
                    if (SettingsStore.getTitle2() == DateUtils.currentDate) {
                        baseActivity
                    }
                    baseActivity.finish()
                }
            }
        }.show(childFragmentManager, "retain")
        else baseActivity.finish()
        // True means the dialog was shown; false means the activity was already finished.
        return ret
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A missing arguments bundle or missing key defaults to true, so only an explicit false
        // skips the retain dialog.
        showDialog = arguments?.getBoolean("showdialog", true) ?: true
    }
}
