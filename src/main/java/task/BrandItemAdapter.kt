package task

import app.ocr.ui.FunctionPickerAdapter
import com.zaltevio.recognize.ui.fragment.MainFunctionFragment
import com.zaltevio.recognize.ui.view.HorizontalPickerView

/**
 * The camera page's mode-picker listener (set by MainFunctionFragment): HorizontalPickerView.scrollToIndex
 * reads the page and the picker's adapter from it to switch the page to the picked mode.
 */
class BrandItemAdapter(
    @JvmField val fragment: MainFunctionFragment,
    @JvmField val pickAdapter: FunctionPickerAdapter,
) : HorizontalPickerView.OnSelectListener
