/*
 * Shows a record's OCR results one page at a time in a view pager and lets the user edit, save,
 * export or leave them. initView registers an observer on recordLiveData and then launches the
 * record load. Each emission refills the shared ocrResultList, records a baseline in originalText
 * and rebuilds the pager. Child pages read results through getOcrResult and register through
 * attachFragment. Before saving, exporting or checking for changes, the parent calls
 * saveEditedWords on the attached page so its edits reach the shared list.
 */
package com.zaltevio.recognize.ui.fragment.ocr

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import app.ext.setOnPageSelected
import app.ext.setVisibleOrGone
import app.ocr.check.CheckOcrCallback
import app.ocr.check.CheckOcrPagerAdapter
import app.ocr.check.HiltOcrFragmentBase
import app.ui.binding.MainPagerBinding3
import app.ui.hilt.UiTaskRunnable
import app.common3.ShareHelper
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCShareType
import com.zaltevio.recognize.ui.dialog.CommonTipDialog
import com.zaltevio.recognize.ui.viewmodel.RecordViewModel
import com.zaltevio.recognize.ui.viewmodel.getRecordAsync
import com.zaltevio.recognize.ui.viewmodel.updateResultList
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

@Route(path = "/app/CHECK_OCR_TEXT")
class CheckOcrTextParentFragment : HiltOcrFragmentBase<MainPagerBinding3>(), CheckOcrCallback {

  companion object {
    const val REQUEST_CODE = 0
  }

  /**
   * Set by attachFragment and replaced by each later page that attaches. While it is null, the
   * saveEditedWords calls are skipped.
   */
  private var ocrFragment: CheckOcrTextFragment? = null

  private val recordViewModel: RecordViewModel by activityViewModels()
  /**
   * Requires a parcelable record under "paramOne" and throws if it is absent. It is first read
   * when initView launches the load.
   */
  private val record: RCOcrRecordBean by lazy {
    requireArguments().getParcelable("paramOne")!!
  }
  /**
   * Missing arguments fall back to an empty id list and to page 0.
   */
  private val idList: ArrayList<String> by lazy { arguments?.getStringArrayList("idList") ?: ArrayList() }
  private val indexInRealList: Int by lazy { arguments?.getInt("indexInRealList", 0) ?: 0 }
  private val ocrResultList = ArrayList<RCOcrResultBean>()
  /**
   * The concatenated string form of every result's isLine. onBackPressed compares it with a fresh
   * concatenation built the same way.
   */
  private var originalText = ""

  override fun getOcrResult(index: Int): RCOcrResultBean {
    // An out-of-range index returns a blank result with an empty recordId instead of throwing.
    // This covers pages requested before the list is filled.
    return if (index in ocrResultList.indices) {
      ocrResultList[index]
    } else {
      RCOcrResultBean(recordId = "")
    }
  }

  override fun attachFragment(fragment: CheckOcrTextFragment) {
    ocrFragment = fragment
  }

  override fun setEditing(editing: Boolean) {
    mDataBinding.layoutTop.setVisibleOrGone(!editing)
    mDataBinding.btnSave.setVisibleOrGone(!editing)
  }

  override fun getLayoutId(): Int {
    return R.layout.main_pager3
  }

  override fun initView(dataBinding: MainPagerBinding3) {
    baseActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    mDataBinding.setClickListener(this)
    observeViewModel(recordViewModel)
    observeLiveData(recordViewModel.recordLiveData) { recordBean ->
      ocrResultList.clear()
      originalText = ""
      ocrResultList.addAll(recordBean.ocrResult)
      for (result in ocrResultList) {
        originalText += result.isLine
        for (position in result.wordsPosition) {
          // Prepares each word position and copies textContent into tempText before any page reads
          // the result.
          position.initPreEdit()
        }
        result.tempText = result.textContent
      }
      mDataBinding.pageLabel.text = "1/${ocrResultList.size}"
      // Dims the buttons for the first page, since the pager starts there until currentItem is set
      // below.
      updateNavigationAlpha(this, 0)
      mDataBinding.viewPager.adapter = CheckOcrPagerAdapter(childFragmentManager, ocrResultList.size)
      mDataBinding.viewPager.setOnPageSelected {
        mDataBinding.pageLabel.text = "${it + 1}/${ocrResultList.size}"
        updateNavigationAlpha(this, it)
      }
      mDataBinding.viewPager.currentItem = indexInRealList
    }
    viewLifecycleOwner.lifecycleScope.launch {
      // The loaded record is written to mutableRecord. The observer above handles the record once
      // recordLiveData emits.
      recordViewModel.mutableRecord.value = recordViewModel.getRecordAsync(record.id, false, idList)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Posting the task defers it until after the view's pending layout pass.
    view.post(UiTaskRunnable(this))
  }

  /** The toolbar icon: the pages' text, edits included, as a TXT file through the system share sheet. */
  private fun exportPages() {
    // Flushes the visible page's edits so realContent includes them.
    ocrFragment?.saveEditedWords()
    // Joins the pages into one text, one page per line.
    val text = ocrResultList.joinToString("\n") { it.realContent }
    lifecycleScope.launch {
      val share = recordViewModel.localRepository.shareToPath(record.recordName, RCShareType.SYSTEM, text, "txt")
      ShareHelper.shareFile(baseActivity, share.path)
    }
  }

  override fun onViewClick(view: View) {
    when (view) {
      mDataBinding.btnSave -> {
        ocrFragment?.saveEditedWords()
        for (ocrResult in ocrResultList) {
          // Copies the edited text into textContent so the saved list carries the edits.
          ocrResult.textContent = ocrResult.realContent
        }
        lifecycleScope.launch {
          recordViewModel.updateResultList(
            {
              // The activity finishes with RESULT_OK only through this callback given to
              // updateResultList.
              baseActivity.setResult(Activity.RESULT_OK)
              baseActivity.finish()
            }, ocrResultList
          )
        }
      }
      mDataBinding.nextButton -> {
        // nextButton steps back one page and does nothing on page 0. previousButton steps forward
        // and stops at the last page. For example, with 3 pages on index 2, previousButton returns
        // without moving.
        val index = mDataBinding.viewPager.currentItem
        if (index == 0) {
          return
        }
        mDataBinding.viewPager.currentItem = index - 1
      }
      mDataBinding.previousButton -> {
        val index = mDataBinding.viewPager.currentItem
        if (index == ocrResultList.size - 1) {
          return
        }
        mDataBinding.viewPager.currentItem = index + 1
      }
      mDataBinding.iconView -> {
        exportPages()
      }
    }
  }

  // Asks for confirmation before leaving while edited results are still unsaved
  override fun onBackPressed(): Boolean {
    ocrFragment?.saveEditedWords()
    var resultText = ""
    var changed = false
    for (result in ocrResultList) {
      // Rebuilds the string the same way as originalText. The loop stops as soon as a change is
      // found, because the result is already decided then.
      resultText += result.isLine
      if (changed) {
        break
      }
      for (position in result.wordsPosition) {
        if (position.haveChangeEdit()) {
          changed = true
          break
        }
      }
      // Pages without word positions fall back to comparing their whole text.
      if (result.wordsPosition.isEmpty() && result.isTextChange()) {
        changed = true
        break
      }
    }
    // A difference in the concatenated isLine values also counts as a change.
    changed = changed || (originalText != resultText)
    if (changed) {
      val commonTipDialog = CommonTipDialog(baseActivity, "您还未保存已修改的识别结果,是否确定退出当前页?", "取消", "确定")
      commonTipDialog.onCancel = {
        commonTipDialog.dismiss()
      }
      commonTipDialog.onConfirm = {
        baseActivity.finish()
      }
      commonTipDialog.showCenter()
      // Returning true consumes the back press and leaves the decision to the dialog. Returning
      // false leaves the back press unhandled here.
      return true
    }
    return false
  }

  /**
   * Resets both buttons to full opacity, then dims nextButton on the first page and previousButton
   * on the last. With a single page, both are dimmed.
   */
  private fun updateNavigationAlpha(handler: CheckOcrTextParentFragment, index: Int) {
    handler.mDataBinding.nextButton.alpha = 1f
    handler.mDataBinding.previousButton.alpha = 1f
    if (index == 0) {
      handler.mDataBinding.nextButton.alpha = 0.3f
    }
    if (index == handler.ocrResultList.size - 1) {
      handler.mDataBinding.previousButton.alpha = 0.3f
    }
  }

}
