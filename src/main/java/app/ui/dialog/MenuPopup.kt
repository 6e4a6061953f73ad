/*
 * Record menu dialog whose three texts each get an OcrRecordClickListener holding this dialog and
 * an index.
 */
package app.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import app.dialog.BaseDialog
import app.ui.binding.FourTextBinding
import app.ui.hilt.OcrRecordActionListener
import com.zaltevio.recognize.model.bean.RCOcrRecordBean

class MenuPopup(
    context: Context,
    val homeClick: OcrRecordActionListener,
    var ocrRecord: RCOcrRecordBean? = null,
    var position: Int = 0
) : BaseDialog<FourTextBinding>(
    context,
    LayoutInflater.from(context).inflate(R.layout.pop_folder_menu, null), true
) {

    init {
        // Indexes follow firstText, thirdText, secondText, so thirdText is 1 and secondText is 2.
        binding.firstText.setOnClickListener(OcrRecordClickListener(this, 0))
        binding.thirdText.setOnClickListener(OcrRecordClickListener(this, 1))
        binding.secondText.setOnClickListener(OcrRecordClickListener(this, 2))
    }

}
