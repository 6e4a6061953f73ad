/*
 * Shows a progress card while one file is converted or a list of recognition results is processed,
 * and drives that work through a view model shared with the host activity. The fragment takes the
 * conversion type and source path from its arguments, or takes the type from the first passed
 * result. It then sets labels and icons for that type and starts either quickTransForm for a
 * single file or ocr for the results. Progress and the finished record come back as LiveData that
 * the fragment observes. On the ocr path, progress runs from 10 through at most 90 to 100 before
 * the record is posted, and ocrJob holds the running coroutine until an exception handler clears
 * it.
 */
package com.zaltevio.recognize.ui.fragment

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltevio.frame.base.BaseViewModel
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.PdfOptions
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.RCTranLangType
import com.zaltevio.recognize.model.local.LocalHelper
import com.zaltevio.recognize.utils.FileUtils
import com.zaltevio.recognize.utils.QuickToast
import repository.OcrRecordApi
import repository.OcrResultApi
import app.ui.binding.ProgressCardBinding
import app.ui.dialog.ConfirmPopup
import app.ui.hilt.HiltQuickTransformFragment
import app.common3.EventTracker
import app.ext.setOnSingleClick
import app.ext.setVisibleOrGone
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.Deferred
import com.zaltevio.recognize.model.ex.OcrException
import com.zaltevio.frame.exception.AppException
import android.text.TextUtils

/**
 * 识别中
 */
@Route(path = "/app/quickTransforme")
class QuickTransformFragment : HiltQuickTransformFragment<ProgressCardBinding>() {

    /**
     * Assigned in handleArguments and read throughout initView; being lateinit, any read before
     * that assignment throws UninitializedPropertyAccessException.
     */
    lateinit var ocrType: RCOcrType

    /**
     * Empty when results were passed in; the caption and the translate icon checks then work on an
     * empty string.
     */
    lateinit var filePath: String  // 原文件路径（包括路径文件夹）

    lateinit var quickToast: QuickToast

    /**
     * Null when the fragment has no arguments or the key is missing; both languages are forwarded
     * unchanged to quickTransForm.
     */
    private val preDocumentTranslateLanguage by lazy {
        arguments?.getSerializable("preDocumentTranslateLanguage") as RCTranLangType?
    }

    private val postDocumentTranslateLanguage by lazy {
        arguments?.getSerializable("postDocumentTranslateLanguage") as RCTranLangType?
    }
    /**
     * Null when absent; only forwarded to quickTransForm.
     */
    private val pageNumbers by lazy { arguments?.getIntegerArrayList("pageNumbers") }

    /**
     * The empty default covers a missing key or a stored null; the value is null only when the
     * fragment has no arguments at all.
     */
    private val password by lazy { arguments?.getString("password", "") }

    private val pdfOptions by lazy { arguments?.getParcelableArrayList<PdfOptions>("pdfOptions") }

    /**
     * Read on first use and cached like the other lazy arguments; only forwarded to
     * quickTransForm.
     */
    private val fileVersion by lazy { arguments?.getString("fileversion") }

    private val outputFileExtension by lazy { arguments?.getString("outputfileextension") }

    /**
     * Falls back to an empty list, so the emptiness checks in handleArguments and initView choose
     * the single-file path when no results were passed.
     */
    private val ocrResultList by lazy {
        arguments?.getParcelableArrayList<RCOcrResultBean>("ocrResultList") ?: ArrayList()
    }

    private val ocrResults: List<RCOcrResultBean> get() = ocrResultList

    /**
     * Scoped to the host activity, so the job, progress and record outlive this fragment's view
     * and are shared with any fragment of that activity asking for the same type.
     */
    val viewModel: QuickTransformViewModel by activityViewModels()

    override fun getLayoutId() = R.layout.fragment_progress_card

    override fun handleArguments(args: Bundle) {

        // With no results, the type falls back to Pdf2Word when paramTwo is missing, and the path
        // to an empty string; with results, the first result decides the type for the whole list.
        if (ocrResults.isEmpty()) {
            ocrType = args.getSerializable("paramTwo") as RCOcrType? ?: RCOcrType.Pdf2Word
            filePath = args.getString("filePath") ?: ""   // 文件路径
        } else {
            ocrType = ocrResults[0].ocrType
            filePath = ""
        }
    }



    override fun initView(dataBinding: ProgressCardBinding) {
        with(dataBinding) {
            EventTracker.track(
                contentType = "转换中-${ocrType.des}"
            )

            fourthLabel.text = ocrType.des

            // Only the two image batch types show a fixed caption; every other type shows the file
            // name with its directory stripped.
            secondLabel.text = when (ocrType) {
                RCOcrType.Image2Word -> getString(R.string.convertBatchWord)
                RCOcrType.Image2Excel -> getString(R.string.convertBatchExcel)
                else -> FileUtils.stripDirectory(filePath)
            }

            // A new QuickTransformResultHandler is built for each emitted record and invoked with
            // it.
            observeLiveData(viewModel.record) { record -> QuickTransformResultHandler(this@QuickTransformFragment)(record) }

            // On the ocr path these values go 10, then batch progress clamped to at least 10, then
            // 100.
            observeLiveData(viewModel.progress) { progress ->
                firstProgressCircular.progress = progress
            }

            observeLiveData(viewModel.errorMessages) { msg ->
                QuickTransformMessageHandler(this@QuickTransformFragment)(msg)
            }

            // Both the cancel button and isFullScreen route through the same confirmation dialog.
            tvCancel.setOnSingleClick { showCancelDialog() }


            // Conversions show a source icon in thirdIcon and a target icon in ivAfter; types
            // without a branch keep the layout's default icons.
            when (ocrType) {
                RCOcrType.Word2Pdf -> {
                    thirdIcon.setImageResource(R.mipmap.icon_quickly_word)
                    ivAfter.setImageResource(R.mipmap.icon_quicktrans_pdfoutput)
                }
                RCOcrType.Excel2Pdf -> {
                    thirdIcon.setImageResource(R.mipmap.icon_quickly_excel)
                    ivAfter.setImageResource(R.mipmap.icon_quicktrans_pdfoutput)
                }
                RCOcrType.Ppt2Pdf -> {
                    thirdIcon.setImageResource(R.mipmap.icon_quicktrans_ppt)
                    ivAfter.setImageResource(R.mipmap.icon_quicktrans_pdfoutput)
                }
                RCOcrType.Pdf2Word -> {
                    thirdIcon.setImageResource(R.mipmap.icon_quicktrans_pdfoutput)
                    ivAfter.setImageResource(R.mipmap.icon_quickly_word)
                }
                RCOcrType.Pdf2Excel -> {
                    thirdIcon.setImageResource(R.mipmap.icon_quicktrans_pdfoutput)
                    ivAfter.setImageResource(R.mipmap.icon_quickly_excel)
                }
                RCOcrType.Pdf2PPT -> {
                    thirdIcon.setImageResource(R.mipmap.icon_quicktrans_pdfoutput)
                    ivAfter.setImageResource(R.mipmap.icon_quicktrans_ppt)
                }
                RCOcrType.Pdf2Txt -> {
                    thirdIcon.setImageResource(R.mipmap.icon_quicktrans_pdfoutput)
                    ivAfter.setImageResource(R.mipmap.icon_quickly_txt)
                }
                RCOcrType.Pdf2Image -> {
                    thirdIcon.setImageResource(R.mipmap.icon_quicktrans_pdfoutput)
                    ivAfter.setImageResource(R.mipmap.icon_bycnn_recog)
                }
                RCOcrType.Pdf2Html -> {
                    thirdIcon.setImageResource(R.mipmap.icon_quicktrans_pdfoutput)
                    ivAfter.setImageResource(R.mipmap.icon_quickly_html)
                }

                RCOcrType.Image2Word -> {
                    thirdIcon.setImageResource(R.mipmap.icon_bycnn_recog)
                    ivAfter.setImageResource(R.mipmap.icon_quickly_word)
                }
                RCOcrType.Image2Excel -> {
                    thirdIcon.setImageResource(R.mipmap.icon_bycnn_recog)
                    ivAfter.setImageResource(R.mipmap.icon_quickly_excel)
                }

                // Translations keep the same format, so the arrow and target icon are hidden and
                // only the source icon is set.
                RCOcrType.DocumentsTranslate,
                RCOcrType.ExcelTranslate,
                RCOcrType.PPTTranslate,
                RCOcrType.PdfTranslate,
                RCOcrType.TXTTranslate -> {
                    ivArrow.setVisibleOrGone(false)
                    ivAfter.setVisibleOrGone(false)
                    // The first matching file check wins; if none matches, thirdIcon keeps its
                    // layout default.
                    when {
                        FileUtils.isWordFile(filePath) -> {
                            thirdIcon.setImageResource(R.mipmap.icon_quickly_word)
                        }
                        FileUtils.isExcelFile(filePath) -> {
                            thirdIcon.setImageResource(R.mipmap.icon_quickly_excel)
                        }
                        FileUtils.isPdfFile(filePath) -> {
                            thirdIcon.setImageResource(R.mipmap.icon_quicktrans_pdfoutput)
                        }
                        FileUtils.isPptFile(filePath) -> {
                            thirdIcon.setImageResource(R.mipmap.icon_quicktrans_ppt)
                        }
                        FileUtils.isTxtFile(filePath) -> {
                            thirdIcon.setImageResource(R.mipmap.icon_quickly_txt)
                        }
                    }
                }
                // Single-step tools hide the arrow and target, leaving one icon for the operation.
                RCOcrType.ImportAudio2Translate -> {
                    ivArrow.setVisibleOrGone(false)
                    ivAfter.setVisibleOrGone(false)
                    thirdIcon.setImageResource(R.mipmap.ic_voice_translate)  // 图标
                }
                RCOcrType.VideoVoiceTranslate -> {
                    ivArrow.setVisibleOrGone(false)
                    ivAfter.setVisibleOrGone(false)
                    thirdIcon.setImageResource(R.mipmap.ic_video_translate)  // 图标
                }
                RCOcrType.VideoVoice2Text -> {
                    ivArrow.setVisibleOrGone(false)
                    ivAfter.setVisibleOrGone(false)
                    thirdIcon.setImageResource(R.mipmap.ic_video_voice_to_text)  // 图标
                }
                RCOcrType.ImportAudio2Text -> {
                    ivArrow.setVisibleOrGone(false)
                    ivAfter.setVisibleOrGone(false)
                    thirdIcon.setImageResource(R.mipmap.ic_audio_import_to_text)  // 图标
                }
                RCOcrType.PdfMerge -> {
                    ivArrow.setVisibleOrGone(false)
                    ivAfter.setVisibleOrGone(false)
                    thirdIcon.setImageResource(R.mipmap.icon_pdf_merge)  // 图标
                }
                RCOcrType.PdfSplit -> {
                    ivArrow.setVisibleOrGone(false)
                    ivAfter.setVisibleOrGone(false)
                    thirdIcon.setImageResource(R.mipmap.icon_pdf_split)  // 图标
                }
                RCOcrType.PdfDecryption -> {
                    ivArrow.setVisibleOrGone(false)
                    ivAfter.setVisibleOrGone(false)
                    thirdIcon.setImageResource(R.mipmap.icon_pdf_decryption)  // 图标
                }
                RCOcrType.PdfExtractImage -> {
                    ivArrow.setVisibleOrGone(false)
                    ivAfter.setVisibleOrGone(false)
                    thirdIcon.setImageResource(R.mipmap.icon_pdf_extract_image)  // 图标
                }
                // CAD and OFD conversions again show a source icon and a target icon.
                RCOcrType.PDF2CAD -> {
                    thirdIcon.setImageResource(R.mipmap.icon_quicktrans_pdfoutput)
                    ivAfter.setImageResource(R.mipmap.icon_cad_source)
                }
                RCOcrType.CAD2PDF -> {
                    thirdIcon.setImageResource(R.mipmap.icon_cad_source)
                    ivAfter.setImageResource(R.mipmap.icon_quicktrans_pdfoutput)
                }
                RCOcrType.CAD2Image -> {
                    thirdIcon.setImageResource(R.mipmap.icon_cad_source)
                    ivAfter.setImageResource(R.mipmap.ic_file_image)
                }
                RCOcrType.CADChangeVersion -> {
                    thirdIcon.setImageResource(R.mipmap.icon_cad_source)
                    ivAfter.setImageResource(R.mipmap.icon_cad_version)
                }
                RCOcrType.OFD2PDF -> {
                    thirdIcon.setImageResource(R.mipmap.icon_ofd_source)
                    ivAfter.setImageResource(R.mipmap.icon_quicktrans_pdfoutput)
                }
                RCOcrType.OFD2Image -> {
                    thirdIcon.setImageResource(R.mipmap.icon_ofd_source)
                    ivAfter.setImageResource(R.mipmap.ic_file_image)
                }
                else -> {}
            }

            // Work starts only after every observer is registered; each pass through initView
            // launches a new job, and ocrJob refers to the newest one.
            if (ocrResults.isEmpty()) {
                viewModel.quickTransForm(filePath, password, ocrType, preDocumentTranslateLanguage, postDocumentTranslateLanguage, pageNumbers, pdfOptions, fileVersion, outputFileExtension)
            } else {
                viewModel.ocr(ocrResults)
            }
        }
    }

    /**
     * Each call also opens the cancel dialog before answering true.
     */
    override fun isFullScreen(): Boolean {
        showCancelDialog()
        return true
    }

    /**
     * Both callbacks are built around the popup instance itself, and the confirm callback also
     * gets this fragment.
     */
    fun showCancelDialog() {
        ConfirmPopup(baseActivity, R.string.transformCancel, R.string.cancelTips, R.string.continueTransform).apply {
            onCancel = CancelDialogDismiss(this)
            // Cancels the running job and leaves the conversion page.
            onConfirm = CancelDialogCancel(this, this@QuickTransformFragment)
        }.show()
    }


    /**
     * Holds the running job and the LiveData the fragment observes; being activity-scoped, it
     * keeps posting while the activity lives, even if the fragment's view is gone.
     */
    class QuickTransformViewModel(
        val mLocalRepository: OcrRecordApi,
        val mOcrRepository: OcrResultApi,
    ): BaseViewModel() {

        /**
         * Replaced by each launch; each exception handler below sets it back to null when its
         * coroutine fails.
         */
        var ocrJob: Job? = null

        /**
         * The mutable sources are public, so code holding the view model can post directly;
         * observers read the read-only views.
         */
        val mutableRecord = MutableLiveData<RCOcrRecordBean>()

        val record: LiveData<RCOcrRecordBean> = mutableRecord

        val mutableProgress = MutableLiveData<Int>()

        val progress: LiveData<Int> = mutableProgress

        /**
         * Starts a single-file conversion in a coroutine; the work itself happens in
         * runQuickTransForm, which also receives the password, languages, pages, options and
         * output settings.
         */
        fun quickTransForm(
            path: String, // 原文件路径（包括路径文件夹）
            password: String?,
            ocrType: RCOcrType,
            preDocumentTranslateLanguage: RCTranLangType?,
            postDocumentTranslateLanguage: RCTranLangType?,
            pageNumbers: List<Int>?,
            pdfOptions: List<PdfOptions>?,
            fileVersion: String?,
            outputFileExtension: String?,
        ){
            // The call passes ocrType ahead of path, an order that differs from this method's own
            // parameters.
            ocrJob = launchInScope(CoroutineExceptionHandler { _, _ -> ocrJob = null }) {
                runQuickTransForm(
                    ocrType,
                    path,
                    password,
                    preDocumentTranslateLanguage,
                    postDocumentTranslateLanguage,
                    pageNumbers,
                    pdfOptions,
                    fileVersion,
                    outputFileExtension,
                )
            }
        }

        /** 对已有识别结果生成记录 */
        fun ocr(ocrResultList: List<RCOcrResultBean>) {
            // Posted before the job starts, so the card shows 10 at once.
            mutableProgress.postValue(10)
            // Copied so the list handed to the job is separate from the caller's list.
            val resultList = ArrayList<RCOcrResultBean>()
            resultList.addAll(ocrResultList)
            val handler = CoroutineExceptionHandler { _, _ -> ocrJob = null }
            // Destructures the first result; an empty list throws here before any job is launched,
            // which is why the fragment calls this only when results exist.
            val (ocrType, langType) = resultList[0]
            val name = LocalHelper.makeTimestampName(ocrType.des)
            // 单张图片转 Word 之外都按批量处理
            val batch = ocrType != RCOcrType.Image2Word || resultList.size != 1
            // Created before the job starts. The same instance is posted once the repository call
            // returns.
            val record = RCOcrRecordBean(name, ocrType, langType)
            // The record is posted only after ocr returns; if it throws, nothing is posted and the
            // handler clears ocrJob.
            ocrJob = launchInScope(handler, viewModelScope) {
                ocr(resultList, ocrType, name, record, batch)
                mutableRecord.postValue(record)
            }
        }


        /**
         * Recognizes the results in groups of at most five, waiting for each group before the
         * next, then saves them and the record. Inside coroutineScope, a failing async task or a
         * thrown exception fails the whole call.
         */
        private suspend fun ocr(
            tempList: ArrayList<RCOcrResultBean>,
            ocrType: RCOcrType,
            uniqueName: String,
            result: RCOcrRecordBean,
            needDownload: Boolean
        ) {
            // Batches of at most 5, each awaited before the next; the record is saved last.
            coroutineScope {
                run {
                    mutableProgress.postValue(10)
                    val totalSize = tempList.size
                    var currentSize = 0
                    val maxOcrSize = 5
                    // Worked example: 12 results give groups of 5, 5 and 2, because a new group
                    // starts at indexes 0, 5 and 10.
                    val list2 = mutableListOf<MutableList<RCOcrResultBean>>()
                    var list: MutableList<RCOcrResultBean>? = null
                    //每5个一组分批识别
                    tempList.forEachIndexed { index, ocrResultBean ->
                        if (index % maxOcrSize == 0) {
                            // list is a var captured by the lambda, so it is re-read with !! right
                            // after assignment.
                            list = mutableListOf()
                            list2.add(list!!)
                        }
                        list?.add(ocrResultBean)
                    }
                    var launchedCount = 0
                    /**
                     * 开始OCR文档识别
                     * */
                    list2.forEach { listSource ->
                        val tasks = mutableListOf<Deferred<RCOcrResultBean?>>()
                        listSource.forEach {
                            // Results that already carry recognition are returned as they are; the
                            // rest go to recognize with the shared name and needDownload.
                            val item = async {
                                if (it.isHaveOcr()) {
                                    it
                                } else {
                                    mOcrRepository.recognize(it, needDownload, uniqueName)
                                }
                            }
                            launchedCount += 1
                            tasks.add(item)
                        }
                        // Tasks are awaited in launch order, so progress rises by one item at a
                        // time even if later tasks end first.
                        tasks.forEach {
                            it.await()
                            // Scales completed items into at most 90, then clamps to at least 10.
                            // With 12 items: 1 gives 7.5, truncated to 7, then clamped to 10; 2
                            // gives 15; 12 gives 90.
                            mutableProgress.postValue(((++currentSize * 90f) / totalSize).toInt().coerceAtLeast(10))
                        }
                    }
                    /**
                     * 将OCR的结果信息保存到本地
                     * */
                    if (ocrType == RCOcrType.Image2Word) {
                        //仅图片转换为Word需要将OCR结果单独保存
                        if (mOcrRepository.saveResultList(tempList, uniqueName) != true) {
                            throw AppException(10008)
                        }
                    }
                    //文档类转换：首个结果缺少下载文件时报错
                    if ((ocrType == RCOcrType.Image2Word
                                || ocrType == RCOcrType.Image2Excel
                                || ocrType == RCOcrType.Pdf2PPT
                                || ocrType == RCOcrType.Pdf2Word
                                || ocrType == RCOcrType.Pdf2Excel
                                || ocrType == RCOcrType.Pdf2Txt
                                || ocrType == RCOcrType.Pdf2Html
                                || ocrType == RCOcrType.Word2Pdf
                                || ocrType == RCOcrType.Ppt2Pdf
                                || ocrType == RCOcrType.Excel2Pdf
                                ) && tempList.isNotEmpty() && TextUtils.isEmpty(tempList[0].downloadFile)
                    ) {
                        // Only the first result's downloadFile is checked, and TextUtils.isEmpty
                        // treats null and "" alike; an empty list skips the check.
                        throw OcrException(20012)
                    }

                    // The list is spread into varargs, so every result is passed alongside the
                    // record.
                    mLocalRepository.saveRecord(
                        result, true, true, *tempList.toTypedArray()
                    )
                    // Reached only when every step above succeeded, and just before the caller
                    // posts the record.
                    mutableProgress.postValue(100)
                }
            }
        }
    }


}
