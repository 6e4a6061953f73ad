/*
 * Turns a correction response into highlighted text. It gathers every four-element debug entry
 * from each segment's categories by offset, then marks each entry with a background-and-underline
 * span on either the original text or the joined corrected text. In corrected mode the offsets are
 * shifted. A failed cast or out-of-range span stops the loop, and the builder is returned with the
 * spans set so far.
 */
package app.common3

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import app.ui.span.BackgroundLineSpan
import com.zaltevio.recognize.model.bean.RCCorrectionResponse
import java.util.TreeMap

object CorrectionSpanBuilder {

  /**
   * Keys each four-element entry by its first element, cast to Double. A later entry at the same
   * offset replaces an earlier one, and null input adds nothing.
   */
  fun collectDebugEntries(sink: HashMap<Double, List<Any>>, source: List<List<Any?>>?) {
    source ?: return
    for (candidate in source) {
      if (candidate.size == 4) {
        val offset = candidate[0] as Double
        sink[offset] = candidate as List<Any>
      }
    }
  }

  /**
   * A null textlist yields an empty string.
   */
  fun joinCorrectedText(response: RCCorrectionResponse): String {
    val builder = StringBuilder()
    response.textlist?.forEach { item ->
      builder.append(item.itemtext)
    }
    return builder.toString()
  }

  fun buildHighlightedText(
    origin: String,
    response: RCCorrectionResponse,
    spaceWidth: Float,
    displayCorrected: Boolean,
  ): SpannableStringBuilder? {
    response.textlist ?: return null
    val resultBuilder = SpannableStringBuilder(if (displayCorrected) joinCorrectedText(response) else origin)
    val annotations = HashMap<Double, List<Any>>()

    response.textlist?.forEach { segment ->
      val debugInfo = segment.debuglist ?: return@forEach
      // Categories are merged in this order, so when two of them share an offset, the one
      // collected last wins.
      collectDebugEntries(annotations, debugInfo.char)
      collectDebugEntries(annotations, debugInfo.word)
      collectDebugEntries(annotations, debugInfo.redund)
      collectDebugEntries(annotations, debugInfo.miss)
      collectDebugEntries(annotations, debugInfo.order)
      collectDebugEntries(annotations, debugInfo.dapei)
      collectDebugEntries(annotations, debugInfo.punc)
      collectDebugEntries(annotations, debugInfo.idm)
      collectDebugEntries(annotations, debugInfo.org)
      collectDebugEntries(annotations, debugInfo.leader)
      collectDebugEntries(annotations, debugInfo.number)
    }

    // Ascending offsets are required because shift is the sum of the length changes of all earlier
    // entries.
    val sortedOffsets = TreeMap<Double, List<Any>>(annotations)
    try {
      var shift = 0
      val backgroundColor = Color.parseColor(if (displayCorrected) "#336DD400" else "#33FF3B30")
      val underlineColor = Color.parseColor(if (displayCorrected) "#6DD400" else "#FF3B30")
      for ((offset, data) in sortedOffsets) {
        if (data.size != 4) continue
        val start = data[1] as String
        val end = data[2] as String
        var from = offset
        var to = from + start.length
        // Example: entries at 2 ("ab" to "xyz") and at 10 ("c" to ""). Original mode spans 2–4 and
        // 10–11. Corrected mode spans 2–5, shift becomes 1, and the deletion at 11 is skipped.
        if (displayCorrected) {
          from += shift
          to = from + end.length
        }
        shift += end.length - start.length
        // Shift is updated before this skip, so deletions still move the spans that follow.
        if (displayCorrected && end.isEmpty()) continue
        val span = BackgroundLineSpan(backgroundColor, underlineColor, spaceWidth)
        resultBuilder.setSpan(span, from.toInt(), to.toInt(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      }
    } catch (error: Exception) {
      error.toString()
    }
    return resultBuilder
  }
}
