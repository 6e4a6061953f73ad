/*
 * Lets the user enter a custom ID photo size, either in pixels on the left tab or in millimetres
 * on the right tab, plus a DPI. It checks the values and stores them as the spec before opening
 * the next screen. Three text watchers copy each field into leftWidth/leftHeight,
 * rightWidth/rightHeight or dpi and call updateSubmitState, which sets canSubmit from whether all
 * three fields hold text. On the submit click, onViewClick checks the values against the limits,
 * converts the entered unit into the other one and writes a SpecInfo into idPhotoConfig.
 */
package app.hilt.fragment

import android.view.View
import android.widget.EditText
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.IDPhotoConfig
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.SpecInfo
import com.zaltevio.recognize.router.RouterUtils
import com.zaltevio.recognize.ui.fragment.identification.CustomSpecFragmentEnableLambda
import com.zaltevio.recognize.ui.fragment.identification.CustomSpecFragmentTabLambda
import com.zaltevio.recognize.ui.view.CustomToggleButton
import com.zaltevio.recognize.utils.QuickToast
import app.ui.binding.LoginFormBinding
import app.common3.NumberRangeInputFilter

@Route(path = "/app/setIdPhotoSpec")
class IdPhotoSpecFragment: HiltFragmentBaseTwo<LoginFormBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_custom_spec
    }


    /**
     * Pixel sizes go in the left fields and millimetre sizes in the right ones. Each watcher fills
     * only the pair for the tab active while typing, so both pairs can hold values at once.
     */
    var leftWidth = 0
    var rightWidth = 0
    var rightHeight = 0
    var leftHeight = 0

    lateinit var idPhotoConfig: IDPhotoConfig
    lateinit var quickToast: QuickToast

    /**
     * Shown in the DPI field at start; the DPI watcher later overwrites it, with 0 for empty text.
     */
    var dpi = 300

    //像素
    val maxWidthPx = 640 * 2
    val minWidthPx = 10

    //毫米
    val maxWidthMm = 35 * 3
    val minWidthMm = 10

    val maxDpi = 640 + 80

    val minDpi = 72


    override fun onBindingReady(binding: LoginFormBinding) {
        binding.setText(getString(2131821884))
        binding.setClickListener(this)

        binding.etDpi.setText(dpi.toString())

        (mDataBinding as LoginFormBinding).etDpi.setFilters(arrayOf(NumberRangeInputFilter(1, maxDpi)))
        // Watchers are added after the initial setText, so the start value does not trigger them;
        // dpi already holds 300.
        binding.etDpi.addTextChangedListener(DpiTextWatcher(binding, this))
        binding.etW.addTextChangedListener(WidthTextWatcher(binding, this))
        binding.etH.addTextChangedListener(HeightTextWatcher(binding, this))

        // Both size fields are capped at maxWidthPx on either tab, because the filters are set
        // once here; the lower limits are enforced only in onViewClick.
        binding.etW.setFilters(arrayOf(NumberRangeInputFilter(1, maxWidthPx)))
        binding.etH.setFilters(arrayOf(NumberRangeInputFilter(1, maxWidthPx)))

        binding.etW.setHint(getString(2131821139, minWidthPx, maxWidthPx))
        binding.etH.setHint(getString(2131821139, minWidthPx, maxWidthPx))

        binding.etDpi.setHint(getString(2131821139, minDpi, maxDpi))

        binding.rememberToggle.tabChange = CustomSpecFragmentTabLambda(binding, this)

        // canSubmit starts false and changes only through updateSubmitState.
        observeLiveData(canSubmit, CustomSpecFragmentEnableLambda(this))
    }


    fun EditText.hasText(): Boolean {
        return (getText()?.length ?: 0) > 0
    }

    /**
     * Checks only that text is present, not ranges, so a value below the minimum still gives true;
     * onViewClick does the range checks.
     */
    fun updateSubmitState() {
        canSubmit.value = (mDataBinding as LoginFormBinding).etDpi.hasText() &&
                (mDataBinding as LoginFormBinding).etW.hasText() &&
                (mDataBinding as LoginFormBinding).etH.hasText()
    }


    val canSubmit = MutableLiveData<Boolean>(false)

    override fun onViewClick(view: View) {
        (mDataBinding as LoginFormBinding).run {
            when (view) {
                headerBar.arrow -> {
                    baseActivity.finish()
                }
                titleText -> {
                    // Only the first failing check shows a message, in the order dpi, width,
                    // height. Empty fields count as 0 and fail.
                    var ableToUse = true
                    if (dpi < minDpi) {
                        quickToast.showMessage(getString(2131820918, minDpi))
                        ableToUse = false
                    } else if (rememberToggle.currentTab == CustomToggleButton.Tab.LEFT) {
                        if (leftWidth < minWidthPx) {
                            quickToast.showMessage(getString(2131821863, minWidthPx, getString(2131820691)))
                            ableToUse = false
                        } else if (leftHeight < minWidthPx) {
                            quickToast.showMessage(getString(2131821053, minWidthPx, getString(2131820691)))
                            ableToUse = false
                        }
                    } else {
                        if (rightWidth < minWidthMm) {
                            quickToast.showMessage(getString(2131821863, minWidthMm, getString(2131821249)))
                            ableToUse = false
                        } else if (rightHeight < minWidthMm) {
                            quickToast.showMessage(getString(2131821053, minWidthMm, getString(2131821249)))
                            ableToUse = false
                        }
                    }
                    if (ableToUse) {
                        // The factor is 11.8 px per mm scaled by dpi/300. At 150 dpi it is 5.9, so
                        // 100 px becomes 16 mm (16.9 truncated) and 20 mm becomes 118 px.
                        val new_SpecInfo: SpecInfo
                        // Example at 300 dpi: 413 px / 11.8 = 35 mm, and 35 mm * 11.8 = 413 px. Results are
                        // truncated, so 412 px gives 34 mm.
                        if (rememberToggle.currentTab == CustomToggleButton.Tab.LEFT) {
                            //像素换算到毫米, 300dpi时按每毫米11.8像素, 随dpi缩放
                            val rightWidthmm:Int = (leftWidth / (11.8f * dpi / 300f)).toInt()
                            val rightHeightmm:Int =(leftHeight / (11.8f * dpi / 300f)).toInt()
                            new_SpecInfo = SpecInfo(0, name = getString(2131821884), dpi = dpi, width = leftWidth, height = leftHeight, width_mm = rightWidthmm, height_mm = rightHeightmm)
                        } else {
                            //毫米换算到像素, 300dpi时按每毫米11.8像素, 随dpi缩放
                            val leftWidthPx:Int=(rightWidth * (11.8f * dpi / 300f)).toInt()
                            val leftHeightPx:Int=(rightHeight * (11.8f * dpi / 300f)).toInt()
                            new_SpecInfo = SpecInfo(0, name = getString(2131821884), dpi = dpi, width = leftWidthPx, height = leftHeightPx, width_mm = rightWidth, height_mm = rightHeight)
                        }
                        // The spec is written before navigating, so it is already in idPhotoConfig
                        // when the IdPhotoCustom screen is opened.
                        idPhotoConfig.specInfo = new_SpecInfo
                        RouterUtils.openAreaMeasure(baseActivity, RCOcrType.IdPhotoCustom, null)
                    }

                }
                // Clearing a field fires its watcher, which sets the matching value to 0 and
                // recomputes canSubmit.
                ivDpiDelete -> {
                    //清除编辑框
                    etDpi.setText(null)
                }
                ivHDelete ->{
                    etH.setText(null)
                }
                ivWDelete ->{
                    etW.setText(null)
                }
            }
        }
    }


    companion object {
        const val DEFAULT_INDEX = 0
    }
}
