/*
 * Implements TokenResultListener with empty success and failure callbacks, so every token result
 * is ignored.
 */
package app.common3

import com.mobile.auth.gatewayauth.TokenResultListener

class AuthTokenListener : TokenResultListener {
    override fun onTokenSuccess(ret: String) {
    }

    override fun onTokenFailed(ret: String) {
    }
}
