/*
 * Shows an upgrade checkout to month and year members, sends members with no plan to a full-page
 * cashier route, and does nothing for Forever members. The companion show picks one of these three
 * paths from the stored user's vip type. Building the dialog writes the text into the shared
 * OcrTextConstants fields and logs a cashier event. onViewCreated checks the type again, picks the
 * month or year package, connects the view model's LiveData to observers and starts a pulsing pay
 * button whose tap pays for that package. onDestroyView closes the loading dialog and stops the
 * pulse.
 */
package com.zaltevio.recognize.ui.dialog

import adapter.bindClick
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import app.channel.isVivoDevice
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zaltevio.recognize.R
import com.zaltevio.recognize.global.PackageMonthUpGrade
import com.zaltevio.recognize.global.PackageYearUpGrade
import com.zaltevio.recognize.global.VipPackage
import com.zaltevio.recognize.model.bean.RCEvent
import com.zaltevio.recognize.model.bean.RCPayWay
import com.zaltevio.recognize.model.bean.VipType
import com.zaltevio.recognize.ui.fragment.cashier.CashierViewModel
import app.common3.EventTracker
import app.common3.OcrTextConstants
import app.ui.binding.ContentLayoutBinding
import app.dialog.LoadingDialog
import app.ext.observeEvent
import app.ext.setVisibleOrGone
import app.ext.setVisibleOrInvisible
import app.fragment.ModeObserver
import app.fragment.StringIntModeObserver
import app.ui.dialog.AnimatorHelper
import app.ui.dialog.HiltFragmentBase
import app.ui.dialog.PayWayClickListener
import app.ui.dialog.VipStateObserver
import app.settings.SettingsStore
import app.util.FontUtils

class UpgradeVipDialog(text: String) :
    HiltFragmentBase<ContentLayoutBinding>(R.layout.dialog_upgrade_vip) {

    /**
     * Runs when the dialog is built, before it is shown. It overwrites the shared primaryText and
     * clears secondaryText, and logs an event only for non-empty text.
     */
    init {
        OcrTextConstants.primaryText = text
        OcrTextConstants.secondaryText = ""
        if (text.isNotEmpty()) {
            EventTracker.instance.trackCashier("升级收银台", text, OcrTextConstants.extraText)
        }
    }

    val viewModel : CashierViewModel by viewModels()
    private var animator : ObjectAnimator? = null
    /** Set while a virtual account must bind before paying; cleared once the paid flag arrives. */
    var bindPending = false

    val loadingDialog : LoadingDialog by lazy {
        LoadingDialog(requireContext())
    }

    /**
     * The first access sets isEnabled on the shared PackageMonthUpGrade object and returns that
     * same object, so the flag stays set for anything else that reads it.
     */
    private val monthPackage : PackageMonthUpGrade by lazy {
        val vipPackage = PackageMonthUpGrade
        vipPackage.isEnabled = true
        vipPackage
    }

    private val yearPackage : PackageYearUpGrade by lazy {
        val year = PackageYearUpGrade
        year.isEnabled = true
        year
    }

    /**
     * This initializer touches yearPackage, so the year lazy runs when the dialog is built;
     * onViewCreated then picks the package from the vip type.
     */
    private var currentPackage : VipPackage = yearPackage

    companion object {

        /**
         * For example, Forever returns with nothing shown. NoVip fills the same constants as the
         * init block, logs under its own label and navigates with showUpgrade false and showdialog
         * true. Any other type builds and shows this dialog.
         */
        fun show(activity : AppCompatActivity, text : String, requestCode : Int = 0, resultCode : Int = 0){
            val vipType = SettingsStore.getUser().vipType
            if(vipType == VipType.Forever){
               return
            }
            if(vipType == VipType.NoVip){
                OcrTextConstants.primaryText = text
                OcrTextConstants.secondaryText = ""
                if (text.isNotEmpty()) {
                    EventTracker.instance.trackCashier("页面收银台", text, OcrTextConstants.extraText)
                }
                FontUtils.navigateToFragment("/app/vipBlueForever").withBoolean("showUpgrade",false)
                    .withBoolean("showdialog",true).navigation(activity)
                return
            }
            UpgradeVipDialog(text).showDialog(activity)
        }
    }

    override fun getWidthRatio(): Float = 1F

    /**
     * loadingDialog is lazy, so this line creates it if nothing used it before. animator is still
     * null after an early return in onViewCreated, so the cancel is skipped then.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        loadingDialog.dismiss()
        animator?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Upgrading only applies to month and year members
        when(SettingsStore.getUser().vipType){
            // Forever and NoVip return before any observer, click handler or animator is set. The
            // dismiss is posted 100 ms later, and dismissAllowingStateLoss does not throw if state
            // is already saved.
            VipType.Forever, VipType.NoVip -> {
                view.postDelayed({ dismissAllowingStateLoss() }, 100L)
                return
            }
            VipType.Month ->{
                currentPackage = monthPackage
                dataBinding.divider.setBackgroundResource(R.drawable.single_line_2)
            }
            else -> {
                currentPackage = yearPackage
                dataBinding.divider.setBackgroundResource(R.drawable.single_line)
            }
        }
        // Every observer is tied to viewLifecycleOwner, so none outlives the view. Each time the
        // view is created, WeChat is selected as the default pay way.
        viewModel.observePayResult(viewLifecycleOwner)
        viewModel.loadingState.observe(viewLifecycleOwner,VipStateObserver(this, 0))
        viewModel.errorMessages.observe(viewLifecycleOwner,ModeObserver.stringInstance)
        viewModel.errorCode.observe(viewLifecycleOwner,StringIntModeObserver.intInstance)
        viewModel.paidFlagLive.observe(viewLifecycleOwner,VipStateObserver(this, 1))
        viewModel.payWay.observe(viewLifecycleOwner,VipStateObserver(this, 2))
        viewModel.selectPayWay(RCPayWay.WECHAT)
        // Expects a date of four colon-separated fields: "01:02:03:04" puts 01 in firstLabel, 02
        // in secondLabel, 03 in fourthLabel and 04 in thirdLabel. An empty date or any other field
        // count leaves the labels unchanged.
        LiveEventBus.get("KEY_DISCOUNT_COUNT_DOWN", RCEvent.DiscountCountDown::class.java).observeEvent(viewLifecycleOwner){
            if(!TextUtils.isEmpty(it.date)){
                val split = it.date.split(":")
                if (split.size == 4){
                    dataBinding.firstLabel.text = split[0]
                    dataBinding.secondLabel.text = split[1]
                    dataBinding.fourthLabel.text = split[2]
                    dataBinding.thirdLabel.text = split[3]
                }
            }
        }
        dataBinding.leftContainer.setOnClickListener(PayWayClickListener(this, 0))
        dataBinding.rightContainer.setOnClickListener(PayWayClickListener(this, 1))
        // Scales the pay button 1 → 0.8 → 1 over 1000 ms and repeats forever. It is stored in
        // animator so that onDestroyView can cancel it.
        val payAnimator = ObjectAnimator.ofPropertyValuesHolder(dataBinding.btnPay,PropertyValuesHolder.ofFloat("scaleX",1F,0.8F,1F),PropertyValuesHolder.ofFloat("scaleY",1F,0.8F,1F))
        AnimatorHelper.startAnimator(payAnimator, "ofPropertyValuesHolder(view, scaleX, scaleY)", 1000L, ValueAnimator.INFINITE, 100L)
        animator = payAnimator
        // Pays for whichever package the vip-type check chose above.
        dataBinding.btnPay.bindClick {
            viewModel.startPay(currentPackage,"升级收银台",true)
        }
        dataBinding.llCountDown.setVisibleOrInvisible(!isVivoDevice())
        dataBinding.llCountDown.setVisibleOrGone(SettingsStore.isAutoLogin)
        dataBinding.btnClose.bindClick {
            dismissDialog(true)
        }
    }
}
