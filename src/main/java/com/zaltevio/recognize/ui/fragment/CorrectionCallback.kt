/*
 * Runs the correction animation for one correction response. It first counts the errors in every
 * item's debuglist. With errors, it highlights the text, shows a correcting popup and then a scan
 * animation, shows the highlighted text again with a corrected popup, and finally replaces the
 * text with the joined corrected items. With no errors, it shows a tip, keeps the recognized text
 * as the corrected text and stops. The delays suspend on the fragment's lifecycleScope, so the
 * main thread is not blocked.
 */
package com.zaltevio.recognize.ui.fragment

import androidx.lifecycle.lifecycleScope
import app.ui.binding.ScannerBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zaltevio.recognize.model.bean.RCCorrectionResponse
import com.zaltevio.recognize.ui.dialog.CorrectingPop
import app.common3.CorrectionSpanBuilder
import app.ext.setVisibleOrGone
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.dialog.CorrectedPopup
import app.ui.dialog.CorrectedTipPopup
import java.util.TreeMap

class CorrectionCallback(private val `fragment`: OCRResultPreViewFragment) : Function1<RCCorrectionResponse, Unit> {
  override fun invoke(it: RCCorrectionResponse) {
    `fragment`.lifecycleScope.launch {
      var totalErrors = 0

      // 1. 提取错误总数
      try {
        // If the parse throws partway through, the count gathered so far is kept. For example, 3
        // errors counted before the exception still means 3.
        val list = it.textlist
        if (list != null) {
          for (item in list) {
            val debugList = item.debuglist ?: continue

            // GSON 把 JSON 转 TreeMap
            val gson = Gson()
            // The JSON round trip turns debuglist, whatever its type, into a key-to-value map.
            // Only the values are used, so key order does not matter.
            val json = gson.toJson(debugList)
            if (json != null) {
              val map: TreeMap<String, Any?> = gson.fromJson(json, object : TypeToken<TreeMap<String, Any?>>() {}.type)

              for ((_, list2) in map) {
                // Each list value adds its size, and values that are not lists add nothing. For
                // example, two categories with 2 and 3 entries give totalErrors = 5.
                if (list2 != null && list2 is List<*>) {
                  totalErrors += list2.size
                }
              }
            }
          }
        }
      } catch (e: Exception) {
        e.printStackTrace()
      }
      // The no-error branch returns early and never touches loading6. Only this branch sets it to
      // true and later back to false.
      if (totalErrors != 0) {
        // ---------- 有错误 ----------
        `fragment`.viewModel.loading6.value = true
        // 2. 设置矫正按钮状态
        `fragment`.setButtonState(4)

        // 3. 把 content 替换成带标注的内容（这里统一用 WordsFragment 的方法）
        `fragment`.currentWordsFragment?.run {
          // First pass at the highlighting, shown while the correcting popup is up. The second
          // pass below is the same call, except that its last flag is true.
          ocrResultProvider?.getOcrResult(resultIndex)?.let { result ->
            val ruleList = CorrectionSpanBuilder.buildHighlightedText(
              result.realTimeText, it, resources.getDimensionPixelSize(com.hd.rectificationlib.R.dimen.q45).toFloat(), false)
            (mDataBinding as ScannerBinding).txtResultItem.setText(ruleList)
          }
        }
        // Kept on the fragment so the dismiss after the delay goes through that field.
        val correctingPop = CorrectingPop(`fragment`.baseActivity, totalErrors)
        `fragment`.correctingPop = correctingPop
        `fragment`.showWindowAtBottom(correctingPop)
        // 5. 停留 2 秒
        delay(2000)

        // 7. 动画结束，关弹框
        `fragment`.correctingPop?.dismiss()

        // 6. 启动扫描线动画
        `fragment`.currentWordsFragment?.startScanAnim()
        // Lets the scan animation run for 2 seconds before the second highlighting pass. The whole
        // error path therefore lasts about 6 seconds.
        delay(2000)

        // 3. 把 content 替换成带标注的内容（这里统一用 WordsFragment 的方法）
        `fragment`.currentWordsFragment?.run {
          ocrResultProvider?.getOcrResult(resultIndex)?.let { result ->
            val ruleList = CorrectionSpanBuilder.buildHighlightedText(
              result.realTimeText, it, resources.getDimensionPixelSize(com.hd.rectificationlib.R.dimen.q45).toFloat(), true)
            (mDataBinding as ScannerBinding).txtResultItem.setText(ruleList)
          }
        }

        val tipDialog = CorrectedPopup(`fragment`.baseActivity, totalErrors)
        `fragment`.tipDialog = tipDialog
        `fragment`.showWindowAtBottom(tipDialog)
        // 8. 弹框停留 2 秒
        `fragment`.setButtonState(5)
        // Keeps the corrected popup up for 2 seconds before the scan animation is hidden and the
        // popup is dismissed.
        delay(2000)

      } else {
        `fragment`.exitDialog = CorrectedTipPopup(`fragment`.baseActivity)
        `fragment`.exitDialog?.let { it1 -> `fragment`.showWindowAtBottom(it1) }
        // 2. 先弹框后设置按钮状态
        `fragment`.setButtonState(5)
        // Nothing changed, so the corrected text is the recognized text itself.
        `fragment`.currentResult?.let { result -> result.correctedText = result.realTimeText }
        delay(2000)
        `fragment`.exitDialog?.dismiss()
        return@launch
      }
      // Hides the scan line started earlier in the error branch.
      `fragment`.currentWordsFragment?.let { words ->
        (words.mDataBinding as ScannerBinding).scanAnimation.setVisibleOrGone(false)
      }
      val wordsFragment = `fragment`.currentWordsFragment
      wordsFragment?.ocrResultProvider?.getOcrResult(wordsFragment.resultIndex)
        ?.let { result ->
          val sb = StringBuilder()
          it.textlist?.let { textList ->
            for (item in textList) {
              sb.append(item.itemtext)
            }
          }
          result.correctedText = sb.toString()

          (wordsFragment.mDataBinding as ScannerBinding).txtResultItem.setText(run {
            val sb = StringBuilder()
            it.textlist?.let { textList ->
              for (item in textList) {
                sb.append(item.itemtext)
              }
            }
            sb.toString()
          })
        }
      // 7. 动画结束，关弹框
      `fragment`.tipDialog?.dismiss()
      // Clears the loading flag set at the start of the error branch, after the tip popup is
      // dismissed.
      `fragment`.viewModel.loading6.value = false
      // 3. 弹框消失，整体结束
    }
  }
}
