/*
 * Observes tab changes and casts each value to a Tab. In OCR state it refreshes the button's tab
 * colors, then passes the tab to the button's optional callback.
 */
package app.doodle

import androidx.lifecycle.Observer
import com.zaltevio.recognize.ui.view.OcrToggleButton

class TabChangeListener<T>(val button: OcrToggleButton) : Observer<T> {

    override fun onChanged(t: T) {
        val tab = t as OcrToggleButton.Tab
        if (button.state == OcrToggleButton.State.OCR) {
            OcrToggleButton.updateTabColors(button)
        }
        button.tabChange?.invoke(tab)
    }

}
