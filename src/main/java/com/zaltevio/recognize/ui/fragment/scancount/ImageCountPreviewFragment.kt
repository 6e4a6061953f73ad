/*
 * Displays one counting result for an image record: the record's first result is drawn in a count
 * view, where the user can edit counts with undo, redo and reset, tune marker style, save or share
 * the marked-up or original image, and step through a four-image guide. The record comes from the
 * arguments in handleArguments, or from the activity-scoped view model's LiveData, and every
 * emission runs showFirstResult to wire the style dialog, count listener and image loads.
 * saveRecord copies the view's counts and serialized state back into the result and persists them
 * before a follow-up callback. Undo/redo availability and the guide step flow through
 * fragment-owned LiveData observed in initView.
 */
package com.zaltevio.recognize.ui.fragment.scancount

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import app.ui.binding.CounterBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.zaltevio.recognize.R
import com.zaltevio.recognize.global.Config
import com.zaltevio.recognize.model.bean.CountStyle
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.ui.dialog.CommonTipDialog
import com.zaltevio.recognize.ui.dialog.CommonTitleTipDialog
import com.zaltevio.recognize.ui.dialog.CountImageShareDialog
import com.zaltevio.recognize.ui.dialog.CountStyleSettingDialog
import com.zaltevio.recognize.ui.dialog.SaveSuccessDialog
import com.zaltevio.recognize.ui.view.CustomToggleButton
import com.zaltevio.recognize.utils.PermissionHelper
import com.zaltevio.recognize.utils.Preference
import com.zaltevio.recognize.utils.QuickToast
import app.common3.EventTracker
import app.common3.HashUtils
import app.common3.OcrTextConstants
import app.common3.ShareHelper
import app.ui.dialog.RenameRecordPopup
import app.ext.setVisibleOrGone
import app.ext.setVisibleOrInvisible
import org.json.JSONObject
import pdf.util.PdfUtils
import app.scan.RouteNavigator
import app.scancount.CountChangeListener
import app.scancount.CountPreviewTarget
import app.scancount.HiltImageCountPreviewFragment
import app.util.FontUtils

@Route(path = "/app/imageCountPreview")
class ImageCountPreviewFragment :
    HiltImageCountPreviewFragment<CounterBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_image_count_preview
    lateinit var toast: QuickToast
    /**
     * Index of the result being shown; the share and save bitmaps read it when they run, not when
     * their lambdas are built.
     */
    var resultIndex = 0
    val viewModel: ImageCountViewModel by activityViewModels()
    /**
     * Current guide step; 0 to 3 shows the matching image, and any value outside that range hides
     * the tips overlay and is persisted as the stored step.
     */
    val stepLiveData = MutableLiveData<Int>()
    /**
     * One drawable per guide step, so its size (4) bounds which step values are shown.
     */
    val mStepImageList by lazy {
        arrayListOf(R.drawable.img_count_step1, R.drawable.img_count_step2, R.drawable.img_count_step3, R.drawable.img_count_step4)
    }
    /**
     * Built once on first use; both blocks render the count view as it looks at click time, so
     * edits made after the dialog was created are still included.
     */
    val mCountImageShareDialog by lazy {
        CountImageShareDialog(baseActivity).apply {
            // Renders the marked-up bitmap for resultIndex to a file, then hands the returned path
            // to the system share flow.
            shareImageBlock = {
                viewModel.createShareBitmap(
                    this@ImageCountPreviewFragment.mDataBinding.ivCountImage.toBitmap(),
                    resultIndex
                ) { path ->
                    ShareHelper.shareFile(baseActivity, path)
                }
            }
            saveImageBlock = {
                viewModel.createShareBitmapSave2Album(
                    this@ImageCountPreviewFragment.mDataBinding.ivCountImage.toBitmap(),
                    resultIndex
                )
            }
        }
    }
    /**
     * Defaults to false when there are no arguments or the "paramTwo" key is missing; when true,
     * leaving the page always saves before finishing.
     */
    val isFromRecord by lazy {
        arguments?.getBoolean("paramTwo") ?: false
    }
    /**
     * Drive the alpha of the previous and next buttons and gate the undo and redo clicks; a null
     * value counts as not allowed.
     */
    val canUndoLiveData = MutableLiveData<Boolean>()
    val canRedoLiveData = MutableLiveData<Boolean>()
    /**
     * Starts at -1; the discard prompt in isFullScreen appears only once this holds a nonnegative
     * index that differs from resultIndex.
     */
    var lastIndex = -1
    var recordBean: RCOcrRecordBean? = null
    var styleDialog: CountStyleSettingDialog? = null
    /**
     * Does nothing when recordBean or its firstResult is null; otherwise it rebuilds styleDialog
     * for that result and reloads both images. It runs again on every record emission, replacing
     * any earlier dialog.
     */
    fun showFirstResult(fragment: ImageCountPreviewFragment) {
        fragment.mDataBinding.let {
            val bean = fragment.recordBean
            if (bean != null) {
                bean.firstResult?.let { result ->
                    fragment.styleDialog = CountStyleSettingDialog(
                        fragment.baseActivity, result.countStyle
                    ) { style, fromLocal ->
                        if (fromLocal) {
                            // Only styles marked as local are stored on the result, so saveRecord
                            // persists them; other styles are applied to the view but not kept.
                            result.countStyle = style
                        }
                        // Passing false restyles the existing marks (alpha, size, numbering)
                        // without reloading the count data.
                        fragment.applyStyle(result, style, false)
                    }.apply {
                        // These live callbacks change the view directly while the dialog is open,
                        // without touching result.countStyle.
                        checkedChangeCallback = { type, isChecked ->
                            fragment.mDataBinding.ivCountImage.apply {
                                showNumber(isChecked)
                                setShowType(type)
                            }
                        }
                        sizeChangeCallback = {
                            fragment.mDataBinding.ivCountImage.apply {
                                // The dialog's size value is a percentage; for example, 50 gives a
                                // ratio of 0.5.
                                setResultRatio((it * 1) / 100f)
                            }
                        }
                        alphaChangeCallback = {
                            fragment.mDataBinding.ivCountImage.apply {
                                setResultColorAlpha(it)
                            }
                        }
                    }
                    it.contentText.text = result.textContent
                    it.ivCountImage.showNumber(true)
                    // The listener receives the fragment, result and binding, so count edits can
                    // be reported back to this page.
                    it.ivCountImage.setOnCountChangeListener(CountChangeListener(fragment, result, it))
                    // The image is loaded as a bitmap into a custom target that has the binding,
                    // fragment and result, because the count view needs the decoded image rather
                    // than a plain drawable.
                    Glide.with(it.ivCountImage).asBitmap().load(result.displayImage)
                        .into(CountPreviewTarget(it, fragment, result))
                    Glide.with(it.thumbnail).load(result.displayImage).centerCrop().into(it.thumbnail)
                }
            }
        }
    }

    override fun initView(dataBinding: CounterBinding) {
        // recordBean is read here before any LiveData emission, so the guide key depends on the
        // record handed in through the arguments.
        val recordType = recordBean?.ocrType ?: ""
        val guideKey = "countTipsStep-$recordType"
        // Guide step already reached, persisted per OCR type
        var mStep by Preference(guideKey, 0)
        EventTracker.startTask(HashUtils.getOcrTypeLabel(recordBean?.ocrType ?: RCOcrType.ImageCount) + "结果页面")
        dataBinding.clickListener = this
        // The observers below are registered before loadData, so the record it emits reaches
        // showFirstResult.
        observeViewModel(viewModel)
        observeLiveData(viewModel.recordLiveData) {
            recordBean = it
            showFirstResult(this@ImageCountPreviewFragment)
        }
        observeLiveData(viewModel.openedRecord) {
            recordBean = it
            showFirstResult(this@ImageCountPreviewFragment)
        }
        // When an argument record exists, its name is shown at once and the view model loads its
        // full data asynchronously.
        recordBean?.let { bean ->
            dataBinding.recordNameText.text = bean.recordName
            viewModel.loadData(bean)
        }
        dataBinding.toggleButton.handlerClickRight = {
            PermissionHelper.requestStoragePermissions(baseActivity, { it() })
        }
        // The left tab shows the editable count view and its editing controls; the right tab shows
        // only the original image, with the save button kept visible on both tabs.
        dataBinding.toggleButton.tabChange = { tab ->
            val isLeft = tab == CustomToggleButton.Tab.LEFT
            dataBinding.flLeft.setVisibleOrGone(isLeft)
            dataBinding.flRight.setVisibleOrGone(!isLeft)
            dataBinding.btnStyleSetting.setVisibleOrGone(isLeft)
            dataBinding.btnSave.setVisibleOrGone(true)
            dataBinding.btnPre.setVisibleOrGone(isLeft)
            dataBinding.btnNext.setVisibleOrGone(isLeft)
            dataBinding.btnReset.setVisibleOrGone(isLeft)
            dataBinding.btnSaveRecord.setVisibleOrGone(isLeft)
            dataBinding.btnSave.setVisibleOrGone(true)
        }
        observeLiveData(canUndoLiveData) {
            dataBinding.btnPre.alpha = if (it) 1f else 0.3f
        }
        observeLiveData(canRedoLiveData) {
            dataBinding.btnNext.alpha = if (it) 1f else 0.3f
        }
        observeLiveData(stepLiveData) {
            // For example, a stored step of 4 (past the last image) hides the overlay and writes 4
            // back, so the guide stays hidden on later visits for this type.
            val show = it >= 0 && it < mStepImageList.size
            dataBinding.viewTips.setVisibleOrGone(show)
            if (!show) {
                mStep = it
                return@observeLiveData
            }
            dataBinding.stepImage.setImageResource(mStepImageList[it])
            val lastIndex = mStepImageList.size - 1
            // The last image (index 3) gets the closing label; earlier steps get the next-step
            // label.
            dataBinding.stepButton.text = if (it == lastIndex) "我知道了" else "下一步"
            // Steps 2 and 3 each reveal one highlighted row and its divider, and the other steps
            // hide both. Invisible rather than gone keeps the layout from shifting between steps.
            when (it) {
                2 -> {
                    dataBinding.ll3.setVisibleOrInvisible(true)
                    dataBinding.ll4.setVisibleOrInvisible(false)
                    dataBinding.tipDivider3.setVisibleOrInvisible(true)
                    dataBinding.tipDivider4.setVisibleOrInvisible(false)
                }

                3 -> {
                    dataBinding.ll3.setVisibleOrInvisible(false)
                    dataBinding.ll4.setVisibleOrInvisible(true)
                    dataBinding.tipDivider3.setVisibleOrInvisible(false)
                    dataBinding.tipDivider4.setVisibleOrInvisible(true)
                }

                else -> {
                    dataBinding.ll3.setVisibleOrInvisible(false)
                    dataBinding.ll4.setVisibleOrInvisible(false)
                    dataBinding.tipDivider3.setVisibleOrInvisible(false)
                    dataBinding.tipDivider4.setVisibleOrInvisible(false)
                }
            }
        }
        // Seeding the LiveData after the observer is registered makes the stored step render
        // immediately.
        stepLiveData.value = mStep
    }

    /**
     * Without a record or first result, nothing is saved and block is never called, so callers
     * that finish inside block do not close the page.
     */
    fun saveRecord(block: () -> Unit) {
        recordBean?.let { bean ->
            bean.firstResult?.let { result ->
                val countResults =
                    try {
                        // Nulls are dropped from the view's result list, and any failure while
                        // reading it falls back to an empty list rather than aborting the save.
                        mDataBinding.ivCountImage.countResults?.filterNotNull() ?: arrayListOf()
                    } catch (e: Exception) {
                        arrayListOf()
                    }
                // The full editable state is saved as JSON, and applyStyle restores from it in
                // preference to scanCountList when it is non-empty.
                val countJson = mDataBinding.ivCountImage.save2JSON().toString()
                // The list is replaced, not merged, so the stored counts match exactly what the
                // view holds now.
                result.scanCountList.clear()
                result.scanCountList.addAll(countResults)
                result.countJson = countJson
                // block runs through the view model's save, for example finishing the activity or
                // showing the save-success dialog.
                viewModel.saveResult(result, block)
            }
        }
    }

    /**
     * Always applies alpha, size ratio and numbering; when isInit is true it also loads the marks,
     * either from saved JSON or from the raw scan list.
     */
    fun applyStyle(bean: RCOcrResultBean, style: CountStyle, isInit: Boolean) {
        mDataBinding.ivCountImage.apply {
            setResultColorAlpha(style.alpha)
            setResultRatio((style.size * 1) / 100f)
            showNumber(style.haveNumber)
            if (isInit) {
                setMarkShapeSize(50, 50)
                // Without saved JSON, the raw scan results are drawn with a fixed colour and the
                // style's show type; an empty list leaves the view unmarked.
                if (TextUtils.isEmpty(bean.countJson)) {
                    if (bean.scanCountList.isNotEmpty()) {
                        setCountResults(bean.scanCountList, "#0084FF", style.showType)
                    }
                } else {
                    // JSONObject throws JSONException if the stored text is not valid JSON.
                    loadFromJSON(JSONObject(bean.countJson))
                }
            }
        }
    }

    /**
     * Handles leaving the page: it saves first when opened from a record, asks before leaving in
     * the case covered by lastIndex, and otherwise finishes at once. Every branch returns true.
     */
    override fun isFullScreen(): Boolean {
        if (isFromRecord) {
            saveRecord {
                baseActivity.finish()
            }
        } else if ((lastIndex >= 0 && lastIndex != resultIndex && recordBean?.ocrType != RCOcrType.ClickCount)) {
            // Click-count records skip this prompt; confirming saves and then finishes, and
            // cancelling keeps the page open.
            CommonTipDialog(
                baseActivity,
                "您将丢弃当前的计数结果，是否继续",
                "取消",
                "确定"
            ).apply {
                onConfirm = {
                    saveRecord {
                        baseActivity.finish()
                    }
                }
                showCenter()
            }
            return true
        } else {
            baseActivity.finish()
        }
        return true
    }

    override fun handleArguments(args: Bundle) {
        // The record must be passed as a Parcelable under "paramOne"; if it is absent, recordBean
        // stays null until the view model emits one.
        recordBean = args.getParcelable("paramOne")
    }

    override fun onViewClick(view: View) {
        mDataBinding.also {
            // Tapping the recognised text copies it to the clipboard; empty text is ignored
            // without a toast.
            if (view == it.contentText) {
                val text = it.contentText.text.toString()
                if (!TextUtils.isEmpty(text)) {
                    val cmb: ClipboardManager =
                        FontUtils.appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("simple text", text)
                    cmb.setPrimaryClip(clip)
                    PdfUtils.showToastText(FontUtils.appContext.getString(R.string.toast_text_1))
                }
            } else if (view == it.backButton) {
                isFullScreen()
            } else if (view == it.homeButton) {
                // Saves, then finishes this activity and routes to the main page; if there is
                // nothing to save, neither step happens.
                saveRecord {
                    baseActivity.finish()
                    val activity = baseActivity
                    RouteNavigator.navigate(activity, "context", "/app/main", activity)
                }
            } else if (view == it.btnSaveRecord) {
                saveRecord {
                    SaveSuccessDialog(
                        baseActivity,
                        recordBean?.ocrType ?: RCOcrType.ImageCount
                    ).showCenter()
                }
            } else if (view == it.btnSave) {
                // The left tab saves the rendered bitmap with its count marks after the storage
                // permission is granted; the right tab saves the original display image and
                // requires membership.
                if (it.toggleButton.currentTab == CustomToggleButton.Tab.LEFT) {
                    PermissionHelper.requestStoragePermissions(baseActivity, {
                        viewModel.createShareBitmap(it.ivCountImage.toBitmap(), resultIndex) { path ->
                            viewModel.save2Album(path) {
                                toast.showMessageRes(R.string.photo_save_success)
                            }
                        }
                    })
                } else {
                    if (Config.isVip2()) {
                        PermissionHelper.requestStoragePermissions(baseActivity, {
                            viewModel.save2Album(recordBean!!.firstResult!!.displayImage) {
                                toast.showMessageRes(R.string.photo_save_success)
                            }
                        })
                    } else {
                        // Not a member: open the upgrade page
                        val activity = baseActivity
                        // Both texts are cleared just before the emptiness check, so the cashier
                        // event below is skipped and navigation always follows.
                        OcrTextConstants.primaryText = ""
                        OcrTextConstants.secondaryText = ""
                        if (!TextUtils.isEmpty(OcrTextConstants.primaryText)) {
                            EventTracker.trackCashier(
                                "页面收银台",
                                OcrTextConstants.primaryText,
                                OcrTextConstants.tertiaryText
                            )
                        }
                        RouteNavigator.navigate(
                            "/app/vipBlueForever",
                            "showUpgrade",
                            false,
                            "showdialog",
                            true,
                            activity
                        )
                    }
                }

            } else if (view == it.renameButton || view == it.recordNameText) {
                // The popup edits the same bean instance, so its callback only has to refresh the
                // displayed name.
                val bean = recordBean
                if (bean != null) {
                    RenameRecordPopup(baseActivity, bean, viewModel) {
                        mDataBinding.apply {
                            recordNameText.text = bean.recordName
                            recordBean = bean
                        }
                    }.dismissDelayed()
                }
            } else if (view == it.shareButton) {
                // For members, the left tab offers the marked-up share dialog and the right tab
                // shares the original image file directly.
                if (Config.isVip2()) {
                    recordBean?.let { bean ->
                        bean.firstResult?.let { result ->
                            if (mDataBinding.toggleButton.currentTab == CustomToggleButton.Tab.LEFT) {
                                mCountImageShareDialog.showBottom()
                            } else {
                                ShareHelper.shareFile(baseActivity, result.displayImage)
                            }
                        }
                    }
                } else {
                    // Not a member: open the upgrade page
                    val activity = baseActivity
                    OcrTextConstants.primaryText = ""
                    OcrTextConstants.secondaryText = ""
                    if (!TextUtils.isEmpty(OcrTextConstants.primaryText)) {
                        EventTracker.trackCashier(
                            "页面收银台",
                            OcrTextConstants.primaryText,
                            OcrTextConstants.tertiaryText
                        )
                    }
                    RouteNavigator.navigate(
                        "/app/vipBlueForever",
                        "showUpgrade",
                        false,
                        "showdialog", true,
                        activity
                    )
                }

            } else if (view == it.btnPre) {
                // The view's own undo and redo run only when the matching LiveData is exactly
                // true.
                if (canUndoLiveData.value == true) {
                    it.ivCountImage.undo()
                }
            } else if (view == it.btnNext) {
                if (canRedoLiveData.value == true) {
                    it.ivCountImage.redo()
                }
            } else if (view == it.btnReset) {
                CommonTitleTipDialog(
                    baseActivity,
                    "还原计数",
                    "还原后，手动修改的计数将会清空，\n是否确认操作？",
                    "取消",
                    "确定"
                ).apply {
                    // Resetting clears the manual edits in the count view; nothing is saved until
                    // saveRecord runs.
                    onRightClick = {
                        this@ImageCountPreviewFragment.mDataBinding.ivCountImage.reset()
                    }
                    showCenter()
                }
            } else if (view == it.stepButton) {
                // The step advances before tracking, and the label is chosen from the step being
                // left, so index 3 reports the closing step while the new value 4 hides the
                // overlay.
                val index = stepLiveData.value ?: 0
                stepLiveData.value = index + 1
                val label = when (index) {
                    0 -> "步骤一_下一步"
                    1 -> "步骤二_下一步"
                    2 -> "步骤三_下一步"
                    else -> "步骤四_我知道了"
                }
                EventTracker.trackClick("扫描计数引导页", name = label)
            } else if (view == it.btnStyleSetting) {
                // The dialog exists only after showFirstResult has built it, so this click does
                // nothing until a result has loaded.
                styleDialog?.showBottom()
            }
        }
    }
}
