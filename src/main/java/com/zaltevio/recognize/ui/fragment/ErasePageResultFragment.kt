/*
 * Shows a processed page record as two swipeable image pagers: one with the processed images and
 * one with the originals, switched by a toggle button. The record comes in as an argument and is
 * reloaded through the activity-scoped view model. Each recordLive emission then rebinds the title
 * area, fills both adapters and resets the page label. Clicks lead to recognition, PDF editing,
 * sharing, saving, renaming or manual erasing. When manual erasing returns with request code 1002,
 * the record is loaded again. ocrResultLiveData, set in bindRecord from the first result, decides
 * whether the recognize button opens existing results or starts batch recognition.
 */
package com.zaltevio.recognize.ui.fragment

import adapter.ImagePreviewAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import app.base.BaseBindingActivity
import app.ui.binding.ImageBinding
import app.ui.binding.MainPagerBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.HomeMenu
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.local.LocalHelper
import com.zaltevio.recognize.router.RouterUtils
import com.zaltevio.recognize.ui.dialog.OcrScanLoadingPop
import com.zaltevio.recognize.ui.dialog.PickerPageTypeDialog
import com.zaltevio.recognize.ui.dialog.SaveSuccessDialog
import com.zaltevio.recognize.ui.view.CustomToggleButton
import com.zaltevio.recognize.utils.PermissionHelper
import app.common3.ImageLoader
import app.common3.EventTracker
import app.common3.ShareHelper
import app.ui.dialog.RenameRecordPopup
import app.ext.setVisibleOrGone
import app.nav.OcrRecordPostcard
import app.ui.hilt.ErasePageResultFragmentBase as ComponentFragment
import app.ui.hilt.ErasePageResultPageListener
import app.ui.hilt.ErasePageSelectedListener
import app.util.FontUtils

@Route(path = "/app/ERASE_PAGE_RESULT")
class ErasePageResultFragment : ComponentFragment<MainPagerBinding>() {

    override fun getLayoutId() = R.layout.ff_result_erase_page

    /**
     * Set from the arguments, then replaced by each recordLive or batchOcrLive emission. While it
     * is null, most buttons do nothing.
     */
    var recordBean: RCOcrRecordBean? = null

    /**
     * Scoped to the host activity, so this instance and its LiveData are shared with anything else
     * in that activity that asks for the same view model.
     */
    private val viewModel: ErasePageResultViewModel by activityViewModels()

    /**
     * True when the first result already carries recognition output. It switches the recognize
     * button's icon and label, and whether a click opens results or starts batch recognition.
     */
    private val ocrResultLiveData = MutableLiveData<Boolean>()

    private val pickerDialog by lazy {
        // On pick, the grade and subject are written into recordBean and recordName becomes grade,
        // then subject, then a timestamp name; for example "G" and "S" give "GS" plus the
        // timestamp. The record is then persisted and rebound. If recordBean is null, the pick is
        // ignored.
        PickerPageTypeDialog(baseActivity) { gradle, subject ->
            recordBean?.apply {
                gradeName = gradle
                subjectName = subject
                recordName = "$gradle$subject${LocalHelper.makeTimestampName()}"
                viewModel.updateRecordSelf(this) { bindRecord(this) }
            }
        } //定义全局dialog
    }

    /**
     * Read once; missing arguments or a missing key both count as false.
     */
    private val isDemo by lazy { arguments?.getBoolean("isDemo", false) ?: false }

    /**
     * Observers are registered before loadData runs at the end, so the first emission from the
     * load is already handled.
     */
    override fun onBindingReady(dataBinding: MainPagerBinding) {
        if (isDemo) {
            EventTracker.trackView(aName = "演示试卷结果页面")
        }
        dataBinding.onClick = this

        viewModel.apply {
            observeViewModel(this)
            observeLiveData(recordLive) {
                recordBean = it
                bindRecord(it)
                resultAdapter.setItems(it.ocrResult)
                originalAdapter.setItems(it.ocrResult)
                // Always restarts the label at page one of the total; three results give "1/3".
                mDataBinding.labelText1.text = "1/${it.ocrResult.size}"
                // In demo mode the record is marked read on every load, with no completion
                // callback.
                if (isDemo) viewModel.updateRecordRead(it, null)
            }
            observeLiveData(progressLive) {
                // The first progress value creates the lazily built loading popup.
                ocrProgressPop.setProgress(it)
            }
            observeLiveData(batchOcrLive) {
                recordBean = it
                bindRecord(it)
                // Reached when batch recognition finishes; opens the result screen without
                // returning to home.
                RouterUtils.openOcrResult(baseActivity, it, backToHome = false)
            }
        }

        observeLiveData(ocrResultLiveData) {
            if (it) {
                mDataBinding.iconB.setImageResource(R.drawable.icon_ocr_record_result)
                mDataBinding.tabTitle.setText(R.string.recognition_result)
            } else {
                mDataBinding.iconB.setImageResource(R.drawable.icon_result)
                mDataBinding.tabTitle.setText(R.string.view_demo_result)
            }
        }

        // resultAdapter shows processed files and originalAdapter the untouched originals, each in
        // its own pager.
        mDataBinding.pager2.adapter = ImagePreviewAdapter(resultAdapter)
        mDataBinding.pager.adapter = ImagePreviewAdapter(originalAdapter)
        mDataBinding.pager2.registerOnPageChangeCallback(ErasePageResultPageListener(this))
        mDataBinding.pager.registerOnPageChangeCallback(ErasePageSelectedListener(this))
        // The left tab shows the processed area with the recognize, PDF, erase and save-record
        // buttons. The right tab shows the originals with only the save button. Share and save
        // read currentTab to choose what they act on.
        dataBinding.toggleButton.tabChange = { tab ->
            val isLeft = tab == CustomToggleButton.Tab.LEFT
            dataBinding.flLeft.setVisibleOrGone(isLeft)
            dataBinding.flRight.setVisibleOrGone(!isLeft)
            dataBinding.btnOcr.setVisibleOrGone(isLeft)
            dataBinding.btnPdfEdit.setVisibleOrGone(isLeft)
            dataBinding.btnErase.setVisibleOrGone(isLeft)
            dataBinding.btnSave.setVisibleOrGone(!isLeft)
            dataBinding.btnSaveRecord.setVisibleOrGone(isLeft)

        }
        // Nothing loads unless the arguments supplied a record.
        recordBean?.let { viewModel.loadData(it) }
    }

    override fun handleArguments(args: Bundle) {
        // "paramOne" is the key the navigation calls in this file use when passing a record on
        // with asLite().
        recordBean = args.getParcelable("paramOne")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 1002 matches the request code used when opening manual erasing, so reloading picks up
        // the edited images.
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            recordBean?.apply {
                viewModel.loadData(this)
            }
        }
    }

    override fun onViewClick(view: View) {
        if (view == mDataBinding.iconA) {
            baseActivity.onBackPressed()
        } else if (view == mDataBinding.ivEditTitle || view == mDataBinding.txtTitleOfficePreview) {//卷子名称
            recordBean?.let { bean ->
                RenameRecordPopup(baseActivity, bean, viewModel) {
                    // The callback updates the visible title from the renamed bean.
                    mDataBinding.txtTitleOfficePreview.text = bean.recordName
                    recordBean = bean
                }.dismissDelayed()
            }
        } else if (view == mDataBinding.iconD) {//切回主页
            FontUtils.navigateTo("/app/main").navigation(baseActivity)
        } else if (view == mDataBinding.btnOcr) {//识别
            recordBean?.let {
                // If results already exist, the result screen opens at index 0 with an empty id
                // list and box mode off. Otherwise every result is sent to batch recognition, and
                // the outcome arrives through batchOcrLive.
                if (ocrResultLiveData.value == true) {
                    FontUtils.navigateToFragment("/app/ocrResult").apply {
                        withParcelable("paramOne", it.asLite())
                        withInt("index", 0)
                        withStringArrayList("listIds", arrayListOf())
                        withBoolean("preview", false)
                        withBoolean("boxMode", false)//进入不直接进入框选模式
                        withBoolean("backToHome", false)
                        withBoolean("showDialogByPdf", false)
                    }.navigation(baseActivity)
                } else {
                    viewModel.batchOcr(it.ocrResult, it, true)
                }
            }
            EventTracker.trackClick("试卷擦除结果页", name = "识别")
        } else if (view == mDataBinding.btnPdfEdit) {//编辑PDF
            recordBean?.let {
                // The PDF is built from every result first; the returned record is then passed to
                // the PDF preview screen.
                viewModel.image2Pdf(it, it.ocrResult) { recordBean ->
                    OcrRecordPostcard.buildRecordPostcard(
                        recordBean,
                        FontUtils.navigateToFragment("/app/pdfImagePreView"),
                        "record",
                        "backToHome",
                        false
                    )
                        .withStringArrayList("idList", arrayListOf())
                        .withBoolean("isShowFunc", false)
                        .navigation(baseActivity)
                }
            }
            EventTracker.trackClick("试卷擦除结果页", name = "编辑PDF")
        } else if (view == mDataBinding.rightLayout) {//分享
            PermissionHelper.requestPermissions(baseActivity, {
                if (mDataBinding.toggleButton.currentTab == CustomToggleButton.Tab.LEFT) {
                    recordBean?.ocrResult?.let { ocrResults ->
                        ocrResults.map { it.downloadFile?.apply { it.cropFile = this } }
                        recordBean?.let {
                            viewModel.saveRecord(it, ocrResults) {
                                // The share type depends on page count: four results give 3, a
                                // single result gives 2.
                                val type = if (ocrResults.size > 1) 3 else 2
                                FontUtils.navigateTo("/app/share")
                                    .withParcelable("paramOne", it.asLite())
                                    .withInt("paramTwo", type)//第二个参数是分享类型
                                    .withStringArrayList("listIds", arrayListOf())
                                    .withBoolean("saveImage", true)//是否要生成单张图片
                                    .navigation(baseActivity)
                            }
                        }
                    }
                    EventTracker.trackClick("试卷擦除结果页", name = "分享")
                } else {
                    // The right tab shares only the crop file of the original page currently
                    // shown.
                    ShareHelper.shareFile(baseActivity, originalAdapter.getItem(mDataBinding.pager.currentItem)?.cropFile ?: "")
                }
            })
        } else if (view == mDataBinding.btnSave) {
            PermissionHelper.requestPermissions(baseActivity, {
                if (mDataBinding.toggleButton.currentTab == CustomToggleButton.Tab.LEFT) {
                    // Every result's processed file is saved at once, with missing ones passed as
                    // empty strings in the varargs. The right tab saves only the current original
                    // page.
                    val originFiles = recordBean?.ocrResult?.map { it.downloadFile ?: "" } ?: emptyList()
                    viewModel.saveImage(*originFiles.toTypedArray())
                    EventTracker.trackClick("试卷擦除结果页", name = "保存结果")
                } else {
                    viewModel.saveImage(originalAdapter.getItem(mDataBinding.pager.currentItem)?.cropFile ?: "")
                }
            })
        } else if (view == mDataBinding.titleText) { //下一步 / 拍其他试卷
            // Demo mode returns to the main screen and reopens the same home menu entry. Otherwise
            // the grade and subject picker opens.
            if (isDemo) {
                RouterUtils.openMain(baseActivity)
                RouterUtils.onHomeMenuClick(baseActivity, HomeMenu.erasePageMenu, "首页")
                EventTracker.trackClick("试卷擦除结果页", name = "拍其他试卷")
            } else {
                pickerDialog.showBottom()
            }
        } else if (view == mDataBinding.btnErase) { //手动涂抹
            recordBean?.let {
                // Opened for a result with request code 1002, which onActivityResult handles.
                FontUtils.navigateToFragment("/app/ERASE_PAGE").apply { withParcelable("paramOne", it.asLite()) }.navigation(baseActivity, 1002)
            }
            EventTracker.trackClick("试卷擦除结果页", name = "手动涂抹")
        } else if (view == mDataBinding.btnSaveRecord) {
            SaveSuccessDialog(baseActivity, RCOcrType.ErasePage).showCenter()
        }
    }

    private fun bindRecord(bean: RCOcrRecordBean) {
        val defaultIsOcr = bean.firstResult?.isHaveOcr ?: false
        // Defaults to false when there is no first result. postValue delivers asynchronously, so
        // the icon and label update on a later main-thread pass.
        ocrResultLiveData.postValue(defaultIsOcr)

        // Demo records and records without a grade show the next-step bar instead of the editable
        // title and bottom buttons.
        if (isDemo || TextUtils.isEmpty(bean.gradeName)) {
            mDataBinding.txtTitleOfficePreview.setVisibleOrGone(false)
            mDataBinding.ivEditTitle.setVisibleOrGone(false)
            mDataBinding.llBottom.setVisibleOrGone(false)
            mDataBinding.flNext.setVisibleOrGone(true)
            if (isDemo) {
                mDataBinding.titleText.text = "拍其他试卷"
            } else {
                mDataBinding.titleText.text = "下一步"
            }
        } else {
            mDataBinding.txtTitleOfficePreview.setVisibleOrGone(true)
            mDataBinding.ivEditTitle.setVisibleOrGone(true)
            mDataBinding.txtTitleOfficePreview.text = bean.recordName
            mDataBinding.llBottom.setVisibleOrGone(true)
            mDataBinding.flNext.setVisibleOrGone(false)

        }

        // A real record without a grade opens the picker automatically; choosing values rebinds
        // the record through the picker callback.
        if (!isDemo && TextUtils.isEmpty(bean.gradeName)) {
            pickerDialog.showBottom()
        }
    }


    private val ocrProgressPop by lazy {
        // Cancelling the popup stops the running batch through the view model.
        OcrScanLoadingPop(baseActivity, "识别中，请稍候...") {
            viewModel.cancelBatch()
        }
    }

    private val resultAdapter by lazy { ResultImageAdapter(true) }

    private val originalAdapter by lazy { ResultImageAdapter(false) }

    /**
     * useDownloadFile selects the processed file; when that is null or empty, the original file is
     * shown instead, so a page is never left without a source.
     */
    inner class ResultImageAdapter(val useDownloadFile: Boolean) : BaseBindingActivity<RCOcrResultBean, ImageBinding>(R.layout.ff_item_image) {

        override fun bindItem(dataBinding: ImageBinding, data: RCOcrResultBean, layoutPosition: Int, adapterPosition: Int) {
            val imageFile = if (useDownloadFile) data.downloadFile else data.originalFile
            ImageLoader.load(dataBinding.imageView, if (TextUtils.isEmpty(imageFile)) data.originalFile else imageFile, R.drawable.bg_image_load_default)
        }
    }

}
