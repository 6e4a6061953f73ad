/*
 * Asks the user for a name. newInstance stores the default under "default", onCreate reads it into
 * initialText, and onViewCreated prefills the field. A text watcher enables confirmText only for
 * non-blank input. onConfirm trims the text, rejects it with a toast if it contains any listed
 * punctuation or whitespace, and otherwise hands it to the listener and dismisses the dialog.
 */
package app.ui.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import app.dialog.BaseBindingDialog
import app.ui.binding.SearchBarBinding4
import app.util2.CoreUtil
import pdf.util.PdfUtils
import java.util.regex.Pattern

class NameInputDialog : BaseBindingDialog<SearchBarBinding4>(R.layout.gd_select),
    InputActionListener {

    interface NameCallback {
        fun onNameEntered(name:String)
    }
    /**
     * Optional callback; if it is null, a valid confirm still dismisses the dialog without
     * delivering the name.
     */
    var listener: NameCallback?=null
    companion object {
        @JvmStatic
        fun newInstance(default: String): NameInputDialog =
            NameInputDialog().apply {
                arguments = bundleOf("default" to default)
            }
    }

    /**
     * Assigned in onCreate, so it must not be read before that runs; onViewCreated comes later and
     * is safe.
     */
    lateinit var initialText: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing key fall back to the empty string, which leaves confirm
        // disabled.
        initialText = arguments?.getString("default") ?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Exposes this dialog to the layout binding as its viewModel variable.
        binding.viewModel = this
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().trim().isEmpty()) {
                    disableConfirm()
                } else {
                    binding.confirmText.isEnabled = true
                    binding.confirmText.alpha = 1.0f
                }
            }

        })
        // Disables confirm before setText. setText then runs the watcher already attached, so
        // initialText "Scan" re-enables confirm while an empty text leaves it off.
        disableConfirm()
        binding.editText.setText(initialText)
        // Posts the soft-input request to run 60 ms later on the edit text's queue rather than
        // immediately.
        binding.editText.postDelayed({ CoreUtil.showSoftInput(binding.editText) }, 60)
    }

    fun disableConfirm() {
        binding.confirmText.isEnabled = false
        binding.confirmText.alpha = 0.6f
    }

    override fun onCancel() {
        dismissDialog()
    }

    override fun onConfirm() {
        // Trimming first means outer spaces are dropped and only inner ones are checked: " ab "
        // becomes "ab" and passes, but "a b" is rejected.
        val text = binding.editText.text.toString().trim()
        // Reject names containing punctuation, spaces or line breaks
        if (Pattern.compile("[ _`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]|\n|\r|\t")
                .matcher(text).find()
        ) {
            // A single match anywhere is enough to reject; the dialog stays open so the user can
            // edit.
            PdfUtils.showToastText(getString(R.string.tip_no_use_word))
            return
        }
        listener?.onNameEntered(text)
        dismissDialog()
    }
}
