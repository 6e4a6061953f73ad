/*
 * Tutorial fragment, routed at /app/tutorial, that lets the user pick a folder with the system
 * document-tree picker and then keeps read and write access to it. The card tap starts the picker
 * with DEFAULT_INDEX as the request code. onActivityResult matches that code, asks for storage
 * permissions and persists the grant on the returned tree URI.
 */
package app.ui.hilt

import android.app.Activity
import android.content.Intent
import androidx.databinding.ViewDataBinding
import app.ext.setOnSingleClick
import app.fragment.BindingFragment
import app.ui.binding.RoundVideoBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltevio.recognize.utils.PermissionHelper
import pdf.util.PdfUtils
import ui.model.ItemBuilder
import ui.model.ViewItem

@Route(path = "/app/tutorial")
class TutorialPage : BindingFragment<ViewDataBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_tutorial
    }

    override fun onBindingReady(binding: ViewDataBinding) {
        (binding as RoundVideoBinding).roundCard.setOnSingleClick {
            // let the user pick the folder that receives the exported files
            startActivityForResult(Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), DEFAULT_INDEX)
        }
    }

    override fun getTitleConfig(): ViewItem? {
        return ItemBuilder(2131623961, null).createDraft(resources.getString(2131821133)).toItem()
    }

    override fun getStatusBarColor(): Int {
        return getColorRes(R.color.white)
    }

    val supportedExtensions = arrayOf(
        "txt", "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx",
        "mp3", "wav", "m4a", "amr", "wma", "ogg", "aac", "flac",
        "dwg", "ofd", "dxf"
    )

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled pickers and other request codes are ignored; a success with no URI shows a
        // toast instead.
        if (resultCode == Activity.RESULT_OK && requestCode == DEFAULT_INDEX) {
            val uri = data?.data
            if (uri != null) {
                PermissionHelper.requestStoragePermissions(
                    baseActivity,
                    {
                        // Persisting the grant keeps access to the tree after the app restarts. It
                        // runs in the first callback handed to PermissionHelper.
                        requireContext().contentResolver.takePersistableUriPermission(
                            uri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        )
                    },
                    {}
                )
            } else {
                PdfUtils.showToastText(getString(2131821369))
            }
        }
    }

    companion object {
        /**
         * Request code shared by startActivityForResult and the check in onActivityResult.
         */
        private const val DEFAULT_INDEX = 0x1
    }
}
