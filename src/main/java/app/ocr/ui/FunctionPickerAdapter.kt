/*
 * Supplies a horizontal picker with one text label for each recognition or scan function in
 * funcBeans, in array order. getView inflates each label, and the picker's style hooks recolor and
 * resize it. The selected label turns yellow at the q40 size. A laid-out or un-grayed label is
 * white3 at q35, and a grayed label changes only its color, to gray8. Every hook casts its view to
 * TextView, so the func_item layout root must be a TextView.
 */
package app.ocr.ui

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.hd.rectificationlib.R
import com.zaltevio.recognize.model.bean.RCFuncBean
import com.zaltevio.recognize.ui.view.HorizontalPickerView

class FunctionPickerAdapter(var context: Context) : HorizontalPickerView.PickerAdapter() {
    /**
     * Array order is the on-screen order and the index getView receives. getCount reads its size,
     * which is 37 entries as written. Entries must be non-null, since getView unwraps them with
     * !!.
     */
    var funcBeans: Array<RCFuncBean?> = arrayOf<RCFuncBean?>(
        RCFuncBean.UNIVERSAL_RECOGNITION,
        RCFuncBean.FLOWERS_RECOGNITION,
        RCFuncBean.PLANTS_RECOGNITION,
        RCFuncBean.ANIMALS_RECOGNITION,
        RCFuncBean.FRUITS_RECOGNITION,
        RCFuncBean.VEGETABLES_RECOGNITION,
        RCFuncBean.OCR_NUMBER,
        RCFuncBean.OCR_CAI_PIN,
        RCFuncBean.OCR_DIBIAO,
        RCFuncBean.OCR_NET_IMAGE_TEXT,
        RCFuncBean.OCR_SHANG_BIAO,
        RCFuncBean.OCR_HCP,
        RCFuncBean.OCR_CZCP,
        RCFuncBean.OCR_DEFP,
        RCFuncBean.OCR_ZZS,
        RCFuncBean.OCR_CUSTOM_FP,
        RCFuncBean.OCR_CX,
        RCFuncBean.OCR_CP,
        RCFuncBean.OCR_DCP,
        RCFuncBean.OCR_VIN,
        RCFuncBean.IMAGE_COUNTER,
        RCFuncBean.AREA_MEASURE,
        RCFuncBean.WATER_CAMERA,
        RCFuncBean.OCR_EXCEL,
        RCFuncBean.OCR_IMAGE2WORD,
        RCFuncBean.OCR_IMAGE_KNOWN_WORDS,
        RCFuncBean.OCR_IMAGE_KNOWN_WORDS_HAND,
        RCFuncBean.OCR_CAMERA_SCAN,
        RCFuncBean.ErasePage,
        RCFuncBean.OCR_IMAGE_PDF,
        RCFuncBean.OCR_ID_SCAN,
        RCFuncBean.ID_PHOTO,
        RCFuncBean.CONTRACT_SCAN,
        RCFuncBean.BILL_SCAN,
        RCFuncBean.NOTE_SCAN,
        RCFuncBean.TEST_PAPER_SCAN,
        RCFuncBean.PHOTO_SCAN
    )

    override fun getCount(): Int = funcBeans.size

    override fun getView(i: Int, group: ViewGroup?, inflater: LayoutInflater?): View {
        // The label is inflated without attaching it to group, so the TextView itself is returned.
        // A null inflater or a null entry at i throws.
        val textView: TextView = inflater!!.inflate(R.layout.func_item, group, false) as TextView
        textView.setText((funcBeans.get(i))!!.funcName)
        return textView
    }

    override fun onItemSelected(view: View?) {
        val textView = view as TextView?
        textView!!.setTextColor(context.getResources().getColor(R.color.yellow))
        // getDimensionPixelSize already returns pixels, so COMPLEX_UNIT_PX applies the size
        // without scaling it again.
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context.getResources().getDimensionPixelSize(R.dimen.q40).toFloat()
        )
    }

    override fun onItemLaidOut(view: View?) {
        val textView = view as TextView?
        textView!!.setTextColor(context.getResources().getColor(R.color.white3))
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context.getResources().getDimensionPixelSize(R.dimen.q35).toFloat()
        )
    }

    /**
     * Only the color changes, so the label keeps whatever size it already had.
     */
    override fun applyGray(view: View) {
        val textView = view as TextView
        textView.setTextColor(context.getResources().getColor(R.color.gray8))
    }

    /**
     * Restores the same white3 color and q35 size that onItemLaidOut applies.
     */
    override fun clearGray(view: View) {
        val textView = view as TextView
        textView.setTextColor(context.getResources().getColor(R.color.white3))
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context.getResources().getDimensionPixelSize(R.dimen.q35).toFloat()
        )
    }
}
