/*
 * Runs the one-key phone login screen. onCreate registers a WeChat receiver on the presenter and
 * passes it the isBindMobile extra. It then observes the presenter's user, error and login-state
 * LiveData, and requests a login token. onDestroy removes the receiver again. After any pause,
 * returning closes the activity unless loginState holds 1, and a OneKeyLoginClose bus event also
 * finishes it.
 */
package com.zaltevio.recognize.ui.fragment

import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zaltevio.recognize.model.bean.RCEvent
import com.zaltevio.recognize.ui.viewmodel.RCLoginPresenter
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.LoadingDialog
import app.ext.observeEvent
import app.ui.hilt.LoginMessageObserver
import app.ui.hilt.LoginObserver

@Route(path = "/app/login")
@AndroidEntryPoint
class RCLoginActivity : Hilt_RCLoginActivity() {

	companion object {
		const val DEFAULT_VALUE = 0
	}

	private var isPaused: Boolean = false
	private val presenter by viewModels<RCLoginPresenter>()
	private val loadingDialog by lazy { LoadingDialog(this) }
	/**
	 * Falls back to false when the intent is null or lacks the extra.
	 */
	private val bindMobile by lazy { intent?.getBooleanExtra("isBindMobile", false) ?: false }

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		presenter.registerWeChatReceiver()
		// Also builds the one-key login page (see RCLoginPresenter.setMobileBindChecked).
		presenter.setMobileBindChecked(bindMobile)
		presenter.user.observe(this, LoginObserver(this, 0))
		presenter.errorMessages.observe(this, LoginMessageObserver.INSTANCE)
		presenter.loginState.observe(this, LoginObserver(this, 1))
		LiveEventBus.get("KEY_ONE_KEY_LOGIN_CLOSE", RCEvent.OneKeyLoginClose::class.java).observeEvent(this) { finish() }
		presenter.mPhoneNumberAuthHelper.getLoginToken(presenter.mContext, 5000)
	}

	override fun onDestroy() {
		super.onDestroy()
		loadingDialog.dismiss()
		// Pairs with the registration in onCreate, so the receiver does not outlive the activity.
		presenter.unregisterWeChatReceiver()
	}

	override fun onPause() {
		super.onPause()
		// Only set here, so the first onResume after creation never finishes the activity.
		isPaused = true
	}

	override fun onResume() {
		super.onResume()
		// After a pause, close unless the login state is 1
		if (isPaused) {
			if (presenter.loginState.value != 1) {
				finish()
			}
		}
	}

}
