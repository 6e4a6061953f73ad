/*
 * Handles the results of the gateway one-key login SDK for RCLoginPresenter, hiding loading first
 * in both callbacks. On success, the token result code decides between logging the page launch,
 * logging in with the token, or falling back to phone login. On failure, every code closes the
 * login page, and every code except 700000 also posts a close event and opens phone login.
 */
package app.ocr

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.zaltevio.recognize.model.bean.RCEvent
import com.zaltevio.recognize.ui.viewmodel.RCLoginPresenter
import kotlinx.coroutines.launch

class OneKeyLoginListener(private val presenter: RCLoginPresenter) : TokenResultListener {
    override fun onTokenFailed(ret: String) {
        presenter.hideLoading()
        // A result that fails to parse takes the same path as an unknown code.
        try {
            val tokenRet = TokenRet.fromJson(ret)
            when (tokenRet.code) {
                "700000" -> presenter.quitLoginPage()
                else -> {
                    presenter.quitLoginPage()
                    LiveEventBus.get<RCEvent.OneKeyLoginClose>("KEY_ONE_KEY_LOGIN_CLOSE")
                        .post(RCEvent.OneKeyLoginClose())
                    presenter.navigateToPhoneLogin()
                }
            }
        } catch (e: Exception) {
            presenter.quitLoginPage()
            LiveEventBus.get<RCEvent.OneKeyLoginClose>("KEY_ONE_KEY_LOGIN_CLOSE").post(RCEvent.OneKeyLoginClose())
            presenter.navigateToPhoneLogin()
        }
        // The auth listener is cleared after every failure, whichever branch ran; onTokenSuccess
        // never clears it.
        presenter.mPhoneNumberAuthHelper.setAuthListener(null)
    }

    override fun onTokenSuccess(ret: String) {
        presenter.hideLoading()
        try {
            val tokenRet = TokenRet.fromJson(ret)
            // Only 600000 passes its token on to the presenter's oneKeyLogin, and 600001 only logs. Every
            // other code, or a parse failure, closes the page and opens phone login.
            when (tokenRet.code) {
                "600001" -> {
                    Log.i("TAG", "唤起授权页成功：$ret")
                }
                "600013" -> {
                    // 600013 takes the same steps as the else branch.
                    presenter.quitLoginPage()
                    presenter.navigateToPhoneLogin()
                }
                "600000" -> {
                    presenter.oneKeyLogin(tokenRet.token)
                }
                else -> {
                    presenter.quitLoginPage()
                    presenter.navigateToPhoneLogin()
                }
            }
        } catch (e: Exception) {
            presenter.quitLoginPage()
            presenter.navigateToPhoneLogin()
        }
    }
}
