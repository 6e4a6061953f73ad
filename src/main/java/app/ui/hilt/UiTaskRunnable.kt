/*
 * Wraps one of twenty UI actions as a Runnable. Each public constructor pairs its argument type
 * with a fixed task id and stores the argument as target. run then switches on that id, casts
 * target back to the matching type and performs the action. Because the primary constructor is
 * private, the id and the target type always match.
 */
package app.ui.hilt

import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import app.util.FontUtils
import app.util2.CoreUtil
import app.ui.binding.SearchBinding3
import app.settings.SettingsStore
import app.ui.dialog.CheckTextAnimDialog
import app.doodle.ProgressDialog
import app.common3.SwipeDragCallback
import com.hd.rectificationlib.R
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.RCPdfSize
import com.zaltevio.recognize.ui.fragment.RCSuggestionFragment
import com.zaltevio.recognize.ui.fragment.RCTranslationResultFragment
import com.zaltevio.recognize.ui.fragment.RcTicket3000Fragment
import com.zaltevio.recognize.ui.fragment.ShareActivity
import com.zaltevio.recognize.ui.fragment.ShareFragment
import com.zaltevio.recognize.ui.fragment.area.ArGuideUtils
import com.zaltevio.recognize.ui.fragment.area.ArMeasureAreaFragment
import com.zaltevio.recognize.ui.fragment.area.ArMeasureLengthFragment
import com.zaltevio.recognize.ui.fragment.area.ArType
import com.zaltevio.recognize.ui.fragment.area.AreaMeasureFragment
import com.zaltevio.recognize.ui.fragment.area.AreaMeasurePreviewFragment
import com.zaltevio.recognize.ui.fragment.area.AutoMeasureAreaFragment
import com.zaltevio.recognize.ui.fragment.area.AutoMeasureFragment
import com.zaltevio.recognize.ui.fragment.cashier.OrderCashierActivity
import com.zaltevio.recognize.ui.fragment.cashier.OrderCashierFragment
import com.zaltevio.recognize.ui.fragment.home.HomeFilesFragment
import com.zaltevio.recognize.ui.fragment.home.ToolsSearchFragment
import com.zaltevio.recognize.ui.fragment.ocr.CheckOcrTextParentFragment
import com.zaltevio.recognize.ui.view.DoddleImageView
import com.zaltevio.recognize.ui.view.RotationLayout
import com.zaltevio.recognize.ui.view.RotationLayout.Companion.applyRotation
import app.ui.binding.EditTextListBinding
import com.zaltevio.recognize.ui.view.sign.SignView

/**
 * Runs one of several UI actions, selected by [taskId], against [target].
 */
class UiTaskRunnable private constructor(val taskId: Int, val target: Any) : Runnable {

    /**
     * Ids run from 0 to 20 except 4, and constructor order does not follow id order, so look up
     * the id here before editing a branch in run.
     */
    constructor(fragment: SignView) : this(1, fragment)
    constructor(fragment: SearchBinding3) : this(0, fragment)
    constructor(fragment: RCSuggestionFragment) : this(2, fragment)
    constructor(fragment: RCTranslationResultFragment) : this(3, fragment)
    constructor(fragment: ProgressDialog) : this(18, fragment)
    constructor(fragment: RcTicket3000Fragment) : this(5, fragment)
    constructor(fragment: ShareFragment) : this(6, fragment)
    constructor(fragment: ArMeasureAreaFragment) : this(7, fragment)
    constructor(fragment: ArMeasureLengthFragment) : this(8, fragment)
    constructor(fragment: AreaMeasureFragment) : this(9, fragment)
    constructor(fragment: AreaMeasurePreviewFragment) : this(10, fragment)
    constructor(fragment: AutoMeasureAreaFragment) : this(11, fragment)
    constructor(fragment: AutoMeasureFragment) : this(12, fragment)
    constructor(rotationLayout: RotationLayout) : this(19, rotationLayout)
    constructor(fragment: OrderCashierFragment) : this(13, fragment)
    constructor(dragCallback: SwipeDragCallback) : this(20, dragCallback)
    constructor(fragment: HomeFilesFragment) : this(14, fragment)
    constructor(fragment: ToolsSearchFragment) : this(15, fragment)
    constructor(fragment: CheckOcrTextParentFragment) : this(16, fragment)
    constructor(doodleImageView: DoddleImageView) : this(17, doodleImageView)

    /**
     * Each branch casts target without checking, which holds because every id is only ever paired
     * with one type.
     */
    override fun run() {
        when (taskId) {
            // Opens the soft keyboard on the search binding's input field.
            0 -> {
                val fragment = target as SearchBinding3
                CoreUtil.showSoftInput(fragment.inputEdit)
            }
            1 -> {
                val fragment = target as SignView
                fragment.visibility = View.VISIBLE
            }
            2 -> {
                val fragment = target as RCSuggestionFragment
                val activity = fragment.baseActivity
                // Navigates to the route string, using the fragment's activity as the context.
                FontUtils.navigateToFragment("/app/qiyu").navigation(activity)
            }
            3 -> (target as RCTranslationResultFragment).showStoredTranslation()
            5 -> {
                val fragment = target as RcTicket3000Fragment
                // Fit the page to the available area while keeping A4 proportions
                var height = fragment.binding.bottomLayout.measuredHeight - fragment.resources.getDimensionPixelOffset(R.dimen.q78)
                var width = fragment.binding.bottomLayout.measuredWidth
                val ratio = width * 1.0f / height
                val pdfSize = RCPdfSize.A4
                // The side that is too long for the page ratio is shrunk. For example, a 1000x1500
                // area (ratio 0.67) against a page ratio of 0.5 keeps height 1500 and narrows
                // width to 750. Against a ratio of 0.8 it keeps width 1000 and cuts height to
                // 1250.
                if (ratio > 1.0f * pdfSize.width / pdfSize.height) {
                    width = (height * 1.0f * pdfSize.width / pdfSize.height).toInt()
                } else {
                    height = (width * 1.0f * pdfSize.height / pdfSize.width).toInt()
                }
                val layoutParams = fragment.binding.pager.layoutParams
                layoutParams.width = width
                layoutParams.height = height
                fragment.binding.pager.layoutParams = layoutParams
                // Scale is 2100 divided by the fitted width, giving 2.8 for 750 px. It is copied
                // to the mask only when a mask is set.
                fragment.scale = 2100.0f / width
                fragment.bean.a4Image.mask?.scale = fragment.scale
            }
            6 -> {
                val fragment = target as ShareFragment
                val activity = fragment.baseActivity as ShareActivity
                // The share window gets full width and the bottom panel's current height. Writing
                // the attributes back to the window applies them.
                val height = fragment.binding.bottomPanel.height
                activity.window.attributes.apply {
                    width = WindowManager.LayoutParams.MATCH_PARENT
                    // this.height is the window attribute. The bare height is the panel height
                    // read above, because a local variable wins over a receiver member.
                    this.height = height
                    activity.window.attributes = this
                }
            }
            7 -> {
                val fragment = target as ArMeasureAreaFragment
                ArGuideUtils.showGuide(fragment.baseActivity, ArType.Area)
            }
            8 -> {
                val fragment = target as ArMeasureLengthFragment
                // Shows the width guide for MeasureArWidth and the height guide for every other
                // OCR type.
                ArGuideUtils.showGuide(
                    fragment.baseActivity,
                    if (fragment.mOcrType.value == RCOcrType.MeasureArWidth) ArType.Width else ArType.Height
                )
            }
            9 -> {
                val fragment = target as AreaMeasureFragment
                fragment.showStep(1)
            }
            10 -> {
                (target as AreaMeasurePreviewFragment).showAnimTip()
            }
            11 -> {
                (target as AutoMeasureAreaFragment).showGuideDialog()
            }
            12 -> {
                val fragment = target as AutoMeasureFragment
                // Setting the LiveData to 0 notifies its observers with the first step.
                fragment.stepLiveData.value = 0
            }
            13 -> (target as OrderCashierFragment).fitWindowToContent()
            14 -> {
                val fragment = target as HomeFilesFragment
                fragment.queryRecords(false)
            }
            15 -> {
                val fragment = target as ToolsSearchFragment
                // Casts the binding to EditTextListBinding to reach its search field.
                CoreUtil.showSoftInput((fragment.binding as EditTextListBinding).etSearch)
            }
            16 -> {
                val fragment = target as CheckOcrTextParentFragment
                val dialog = CheckTextAnimDialog(fragment.baseActivity)
                // The dialog is only shown once
                if (SettingsStore.isAniEnabled) {
                    // The flag is cleared before showing, so it stays off even if showCenter
                    // throws.
                    SettingsStore.isAniEnabled = false
                    dialog.showCenter()
                }
            }
            17 -> DoddleImageView.hideMagnifier(target as DoddleImageView)
            // Dismisses only while the dialog still has an activity that is not finishing. Any
            // exception from the cast or the dismissal is printed and swallowed, so run returns
            // normally.
            18 -> try {
                val fragment = target as ProgressDialog
                val activity = fragment.activity
                activity?.let {
                    if (!it.isFinishing) {
                        fragment.dismiss()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // applyRotation is an extension from RotationLayout's companion, so it is called on
            // the layout itself. The else branch that follows is reached only for id 20, the swipe
            // drag callback, and does nothing when its clearListener is null.
            19 -> (target as RotationLayout).applyRotation()
            else -> (target as SwipeDragCallback).clearListener?.onClear()
        }
    }
}
