package app.ui.dialog

import android.view.View
import com.zaltevio.recognize.ui.view.AreaUnit

/**
 * Receives the value confirmed in a measuring-unit input dialog (EditTextDialog,
 * UpdateHeightDialog).
 */
interface Placeholder {
    fun onUnitInputConfirmed(view: View, text: CharSequence, unit: AreaUnit)
}
