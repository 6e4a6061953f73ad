/*
 * Builds a phone-number auth SDK login page with a custom layout, and runs one-key login, mobile
 * binding and WeChat login. setMobileBindChecked must run first: it creates the SDK helper and
 * registers the layout delegate, the UI config and the click and activity-result listeners. The
 * delegate fills protocolView and checkBox when the layout attaches and clears them on detach. The
 * WeChat click handler and onAuthUiClick both read those two views to shake the protocol and show
 * the privacy tip. oneKeyLogin turns a token into a bound or logged-in user and closes the page,
 * and loginState reports how the WeChat flow went.
 */
package com.zaltevio.recognize.ui.viewmodel

import app.scan.MultiCallbackListener
import android.annotation.SuppressLint
import route.navigateToFragment
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.PopupWindowCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common3.ShakeAnimator
import app.ocr.JObjTypeToken
import app.ocr.OneKeyLoginListener
import com.google.gson.Gson
import com.mobile.auth.R as AuthR
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCApiUser
import com.zaltevio.recognize.model.bean.RCLiveUser
import com.zaltevio.recognize.model.bean.RCLoginType
import com.zaltevio.recognize.utils.SecurityUtils
import dispatch.ActivityResultDispatch
import app.ext.setOnSingleClick
import app.ext.setVisibleOrGone
import kotlinx.coroutines.launch
import app.ui.dialog.PrivacyTipPopup
import repository.UserApi
import app.settings.SettingsStore
import app.util.FontUtils as AppContext

/**
* 一键登录
* 微信登录
*/
@SuppressLint("StaticFieldLeak")
class RCLoginPresenter(val mContext: Context, val gson: Gson, val userRepository: UserApi, val user: RCLiveUser) :
  LoginViewModel(mContext, userRepository, user) {
  /**
   * Assigned only in setMobileBindChecked; until then, quitLoginPage and the failure path of
   * oneKeyLogin throw UninitializedPropertyAccessException.
   */
  lateinit var mPhoneNumberAuthHelper: PhoneNumberAuthHelper
  /**
   * Both option views are found when the layout attaches and are shown only when no mobile binding
   * is in progress.
   */
  var firstOptionView: View? = null
  var secondOptionView: View? = null
  /**
   * Null before the custom layout attaches and again after it detaches; onAuthUiClick and the
   * WeChat click skip the shake and tip while it is null.
   */
  var protocolView: View? = null //授权协议view
  var checkBox: CheckBox? = null

  //拒绝隐私协议
  val privacyPop: PrivacyTipPopup by lazy {
    // Built on first use; throws ClassCastException if the presenter was given a Context that is
    // not an AppCompatActivity.
    PrivacyTipPopup(mContext as AppCompatActivity)
  }
  /**
   * Holds 1 when WeChat login starts, and 2 after WeChat auth fails or finishActivity runs.
   */
  val loginState = MutableLiveData<Int>()

  override fun onWeChatLoginStart() {
    loginState.value = 1
    quitLoginPage()
  }


  override fun onWeChatAuthFailed() {
    loginState.value = 2
  }

  override fun finishActivity() {
    loginState.value = 2
    quitLoginPage()
  }

  /**
   * Stores the bind flag before building the page, because the layout and the login button text
   * read it. The remove calls clear any configs an earlier call registered before new ones are
   * added.
   */
  override fun setMobileBindChecked(mobileBindChecked: Boolean) {
    this.mobileBindChecked = mobileBindChecked

    val mTokenListener = OneKeyLoginListener(this)
    mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(context, mTokenListener)
    mPhoneNumberAuthHelper.apply {
      removeAuthRegisterXmlConfig()
      removeAuthRegisterViewConfig()
      addAuthRegisterXmlConfig(
          AuthRegisterXmlConfig.Builder()
              .setLayout(R.layout.one_key_auth_login, object : AbstractPnsViewDelegate() {
                override fun onViewCreated(view: View) {
                  // The SDK's own protocol and checkbox views are reached through rootView, which
                  // only spans the whole page once the view is in a window.
                  view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    @SuppressLint("RtlHardcoded")
                    override fun onViewAttachedToWindow(v: View) {
                      try {
                        v.rootView.apply {
                          this@RCLoginPresenter.protocolView =
                              findViewById<View>(AuthR.id.authsdk_protocol_view)

                          // The other-login-way text is shown only when the user needs virtual
                          // binding.
                          this.findViewById<TextView>(R.id.authsdk_other_login_way)
                              .setVisibleOrGone(user.value.needBindVirtual())
                        }

                        // The checkbox is taken as the first child of the SDK's checkbox frame;
                        // any other child type throws and lands in the catch below.
                        checkBox =
                            view.rootView.findViewById<FrameLayout>(AuthR.id.authsdk_checkbox_view)
                                .getChildAt(0) as CheckBox
                        (this@RCLoginPresenter.protocolView?.layoutParams as RelativeLayout.LayoutParams).apply {
                          addRule(RelativeLayout.BELOW, AuthR.id.authsdk_login_view)
                          topMargin = 60
                        } //引用一键登录view

                        //点击事件
                        findViewById(R.id.btn_wechat_login).setOnSingleClick {
                          // The listener is set again on each click; once the box is ticked, it
                          // dismisses any privacy tip still showing.
                          checkBox?.setOnCheckedChangeListener { _, isChecked ->
                            if (isChecked) privacyPop.dismiss()
                          }
                          // An unticked box shakes the protocol and shows the tip, and only a
                          // ticked box starts WeChat login. A null checkBox does neither.
                          if (checkBox?.isChecked == false) {
                            protocolView?.let { protocolView ->
                              ShakeAnimator.playScaleRotateAnimation(protocolView, 1f, 1f, 2f, 800)
                              PopupWindowCompat.showAsDropDown(
                                  privacyPop,
                                  checkBox!!,
                                  -context.resources.getDimensionPixelOffset(com.hd.rectificationlib.R.dimen.q15),
                                  -context.resources.getDimensionPixelOffset(com.hd.rectificationlib.R.dimen.q165),
                                  Gravity.START
                              )
                            }
                          } else if (checkBox?.isChecked == true) weChatLogin()
                        }

                        //退出按钮
                        findViewById(R.id.img_exit_wechat).setOnSingleClick {
                          quitLoginPage()
                        }

                        // Shows the marker for the last login type stored, which oneKeyLogin sets
                        // to ONEKEY on success.
                        val loginType = SettingsStore.getLoginType()
                        findViewById(R.id.old_login).setVisibleOrGone(loginType == RCLoginType.ONEKEY)
                        findViewById(R.id.old_login3).setVisibleOrGone(loginType == RCLoginType.PHONE)
                        findViewById(R.id.old_login2).setVisibleOrGone(loginType == RCLoginType.WECHAT)

                        firstOptionView = findViewById(R.id.authsdk_other_login)
                        secondOptionView = findViewById(R.id.authsdk_other_login_option)
                        // In binding mode both alternative login options are hidden.
                        firstOptionView?.setVisibleOrGone(!this@RCLoginPresenter.mobileBindChecked)
                        secondOptionView?.setVisibleOrGone(!this@RCLoginPresenter.mobileBindChecked)
                      } catch (e: Exception) {
                        // If anything fails while the page is being wired, the SDK page closes and
                        // the phone login page opens as a dialog, carrying the bind flag.
                        e.printStackTrace()
                        quitLoginPage()
                        AppContext.navigateToFragment("/app/LoginPhone")
                            .withBoolean("dialog", true)
                            .withBoolean("isBindMobile", this@RCLoginPresenter.mobileBindChecked)
                            .navigation(this@RCLoginPresenter.context)
                      }
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                      // Clearing both fields keeps later clicks from touching views of a page that
                      // has left the window.
                      protocolView = null
                      checkBox = null
                    }
                  })
                }
              })
              .build()
      )
      // The button text follows the bind flag. On API 26 the page takes the orientation of the
      // activity behind it; otherwise it uses sensor portrait.
      setAuthUIConfig(
          AuthUIConfig.Builder()
              .setAppPrivacyOne("《用户协议》", SecurityUtils.assetUserUrl(context))
              .setAppPrivacyTwo("《隐私政策》", SecurityUtils.assetPrivacyUrl())
              .setPrivacyBefore(context.resources.getString(R.string.cuc_privacy_before))
              .setAppPrivacyColor(Color.parseColor("#FF34373B"), Color.parseColor("#FF4F8dFF"))
              .setLogoImgDrawable(context.resources.getDrawable(R.mipmap.bg_login))
              .setLogBtnToastHidden(true)
              .setCheckboxHidden(false)
              .setLogoWidth(70)
              .setLogoHeight(70)
              .setLogoOffsetY(49)
              .setNavHidden(true).setLogoHidden(false).setSloganHidden(true)
              .setSwitchAccHidden(false)
              .setPrivacyTextSize(12).setStatusBarColor(Color.WHITE).setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LOW_PROFILE)
              .setLightColor(true).setNavHidden(true).setSloganHidden(true)

              .setLogBtnText(if (mobileBindChecked) "本机号码一键绑定" else "本机号码一键登录").setLogBtnTextSize(15)
              .setLogBtnTextColor(Color.parseColor("#FFFFFFFF")).setLogBtnOffsetY(199)
              .setLogBtnHeight(44).setLogBtnWidth(300)
              .setLogBtnBackgroundPath(context.resources.getResourceName(R.drawable.selector_login_one_key_btn))
              .setSwitchAccText("其他账号登录 >")
              .setSwitchOffsetY(320)
              .setSwitchAccTextColor(Color.parseColor("#FF8B99B3"))
              .setSwitchAccTextSize(13)
              .setPrivacyOffsetY_B(0)
              .setVendorPrivacyPrefix("《")
              .setVendorPrivacySuffix("》").setNumberSize(17)
              .setNumFieldOffsetY(155)
              .setNumberColor(Color.parseColor("#FF34373B"))
              .setScreenOrientation(if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O)
                ActivityInfo.SCREEN_ORIENTATION_BEHIND else ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
              .create()
      )
      // SDK UI clicks go to a MultiCallbackListener wrapping this presenter, and activity results
      // go to ActivityResultDispatch.
      setUIClickListener(MultiCallbackListener(this@RCLoginPresenter))
      setActivityResultListener(ActivityResultDispatch)
    }
  }
  /**
   * Needs setMobileBindChecked to have run first, since it uses the lateinit helper.
   */
  fun quitLoginPage() = mPhoneNumberAuthHelper.quitLoginPage()

  /**
   * Opens the phone-number login page, the fallback when one-key login fails.
   */
  fun navigateToPhoneLogin() {
      // Unlike the fallback in the attach handler, this passes no dialog extra.
      navigateToFragment("/app/LoginPhone").withBoolean("isBindMobile", mobileBindChecked).navigation(mContext)
  }

  //虚拟号的绑定
  suspend fun bindVirtual(token: String): RCApiUser {
    // Exchanges the token through loginVirtual, then loads full user info with the username and
    // usertoken it returns; a failure in either call goes to the caller.
    userRepository
        .loginVirtual(token)
        .userinfo.let { user ->
          return userRepository.getUserInfo(user.username, user.usertoken)
        }
  }

  /**
   * Picks one of three token uses from the bind flag and the current user's state, all inside
   * callSafely, so a thrown error becomes the result's exception.
   */
  fun oneKeyLogin(token: String) {
    viewModelScope.launch {
      callSafely {
        val currentUser = user.value
        when {
          // In binding mode for a user lacking a mobile, accounttype "5" goes through virtual
          // binding. Other accounts bind the token and reload info with their existing
          // credentials. Both show the success text through showError.
          mobileBindChecked && currentUser.needBindMobile() -> {
            if (currentUser.accounttype == "5") {
              bindVirtual(token).apply { showError("已成功绑定手机号") }
            } else {
              userRepository.bindMobileToken(token)
              userRepository.getUserInfo(currentUser.username, currentUser.usertoken).apply { showError("已成功绑定手机号") }
            }
          }
          // Outside binding, users needing a virtual bind are bound with the token, and everyone
          // else gets a plain one-key login with 1 as the second argument.
          currentUser.needBindVirtual() -> {
            bindVirtual(token)
          }
          else -> {
            userRepository.loginOneKey(token, 1)
          }
        }
      }.map {
        // On success the ONEKEY type is stored for the markers, the user is replaced, listeners
        // are notified and the SDK page closes.
        SettingsStore.setLoginType(RCLoginType.ONEKEY)
        user.value = it.userinfo
        notifyLoginSuccess(user.value)
        quitLoginPage()
      }.exception?.let {
        // On failure the SDK loading is hidden and the page stays open while onLoginFailed runs.
        mPhoneNumberAuthHelper.hideLoginLoading()
        it.printStackTrace()
        onLoginFailed()
      }
    }
  }

  /**
   * A click on the SDK's login page. The json is parsed before the code is checked, so it must be
   * valid JSON for every click code. Only code 700002 while the privacy box is unchecked reacts:
   * the protocol view shakes and the privacy tip shows under the checkbox (both must be set).
   */
  fun onAuthUiClick(code: String?, context: Context?, json: String?) {
    val jObj: JObj = gson.fromJson(json, JObjTypeToken().type)
    if (code != "700002" || jObj.isChecked) return
    val view = protocolView ?: return
    val box = checkBox ?: return
    ShakeAnimator.playScaleRotateAnimation(view, 1f, 1f, 2f, 800)
    // The tip drops from the checkbox, shifted left and up by the two dimension offsets, with
    // START gravity.
    PopupWindowCompat.showAsDropDown(
        privacyPop, box,
        -mContext.resources.getDimensionPixelOffset(com.hd.rectificationlib.R.dimen.q15),
        -mContext.resources.getDimensionPixelOffset(com.hd.rectificationlib.R.dimen.q160),
        Gravity.START
    )
  }

  /**
   * Only isChecked is read from the click JSON, and Gson leaves out any other keys.
   */
  data class JObj(val isChecked: Boolean)
}
