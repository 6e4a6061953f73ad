package app.ui.dialog

import android.text.style.ClickableSpan
import android.view.View
import com.zaltevio.recognize.utils.SecurityUtils

/**
 * Clickable span that passes the tapped view's context to SecurityUtils.thirdYsUrl.
 */
class PrivacySpan : ClickableSpan() {
    override fun onClick(widget: View) {
        SecurityUtils.thirdYsUrl(widget.context)
    }
}
