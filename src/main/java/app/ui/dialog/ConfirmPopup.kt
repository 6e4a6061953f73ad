package app.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.dialog.BaseDialog
import app.ui.binding.ClickableBinding
import com.mobile.auth.R

/**
 * Two-button confirm dialog. It shows a title with an optional detail line, and recolours and
 * relabels both buttons. Any click that reaches onClick runs the matching callback and then closes
 * the dialog.
 */
class ConfirmPopup(
    context: Context, titleRes: Int,
    confirmTextRes: Int = R.string.base_confirm,
    cancelTextRes: Int = R.string.cancel,
    confirmColor: Int = context.resources.getColor(R.color.color_e84636),
    cancelColor: Int = context.resources.getColor(R.color.colorPrimary),
    contentRes: Int = 0,
    confirmTextColor: Int = confirmColor,
) : BaseDialog<ClickableBinding>(
    context,
    LayoutInflater.from(context).inflate(R.layout.dialog_clear_confirm, null), true
) {

    var onConfirm: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null

    init {
        binding.setClickListener(this)
        binding.thirdText.setText(titleRes)
        // A detail line, when given, stands under the title.
        if (contentRes != 0) {
            // This replaces the title set just above with "title\ndetail". Both are resolved from
            // resources.
            binding.thirdText.text = context.getString(titleRes) + "\n" + context.getString(contentRes)
        }
        binding.firstText.setText(confirmTextRes)
        binding.firstText.setTextColor(confirmTextColor)

        binding.secondText.setText(cancelTextRes)
        binding.secondText.setTextColor(cancelColor)
    }

    /**
     * The callback runs before dismiss, so it sees the dialog still showing. Clicks on any other
     * view still close it.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.firstText -> {
                onConfirm?.invoke()
            }
            binding.secondText -> {
                onCancel?.invoke()
            }
        }
        dismiss()
    }

}
