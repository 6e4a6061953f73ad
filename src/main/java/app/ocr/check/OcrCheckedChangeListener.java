/*
 * Reacts to the OCR result check box. It stores the inverse of the checked state as the result's
 * line flag and saves the fragment's edited words. Then it rebuilds the edit text from the current
 * result's word positions, passing the checked state.
 */
package app.ocr.check;

import android.widget.CompoundButton;
import android.widget.EditText;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.zaltevio.recognize.model.bean.RCOcrResultBean;
import com.zaltevio.recognize.ui.fragment.ocr.CheckOcrTextFragment;

import kotlin.jvm.internal.Intrinsics;


public final class OcrCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final RCOcrResultBean resultBean;
    public final CheckOcrTextFragment fragment;


    public OcrCheckedChangeListener(RCOcrResultBean resultBean, CheckOcrTextFragment fragment) {
        this.resultBean = resultBean;
        this.fragment = fragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
        RCOcrResultBean resultBean = this.resultBean;
        CheckOcrTextFragment fragment = this.fragment;
        // Both captured references must be non-null; these checks throw if either is missing.
        Intrinsics.checkNotNullParameter(resultBean, "$ocrResultBean");
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        boolean isLine = isChecked;
        boolean reverseChecked = !isLine;
        // A checked box stores false, e.g. isChecked true gives setLine(false), which matches
        // OcrRecordTask checking the box when isLine() is false.
        resultBean.setLine(reverseChecked);
        // Saved before setText replaces the field's contents, so typed edits are captured first.
        fragment.saveEditedWords();
        EditText editText = fragment.binding.editText;
        RCOcrResultBean ocrResult = fragment.getOcrResult();
        // Throws if the fragment holds no current result.
        Intrinsics.checkNotNull(ocrResult);
        editText.setText(
                fragment.buildSelectedText(ocrResult.getWordsPosition(), isLine)
        );
        SensorsDataAutoTrackHelper.trackViewOnClick(checkBox);
    }
}
