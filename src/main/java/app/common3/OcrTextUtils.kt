/*
 * Builds a display label from the shared primary and secondary texts, joined with a hyphen when
 * secondary is non-empty.
 */
package app.common3

import android.text.TextUtils

object OcrTextUtils {
  fun getDisplayText(): String {
    return if (TextUtils.isEmpty(OcrTextConstants.secondaryText)) {
      OcrTextConstants.primaryText
    } else {
      arrayOf(OcrTextConstants.primaryText,
        OcrTextConstants.secondaryText).toList().joinToHyphen()
    }
  }
}

fun List<String>.joinToHyphen(): String {
  val stringBuilder: StringBuilder = StringBuilder()
  for (str in this.toTypedArray()) {
    stringBuilder.append(str).append("-")
  }
  // Drops the trailing hyphen: ["a","b"] builds "a-b-" and returns "a-b".
  return stringBuilder.substring(0, stringBuilder.length - 1)
}
