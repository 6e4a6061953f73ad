/*
 * Clickable span that passes the tapped view's context to SecurityUtils.userAgreementUrl.
 */
package app.ui.dialog

import android.text.style.ClickableSpan
import android.view.View
import com.zaltevio.recognize.utils.SecurityUtils

class AgreementSpan : ClickableSpan() {
    override fun onClick(widget: View) {
        SecurityUtils.userAgreementUrl(widget.context)
    }
}
