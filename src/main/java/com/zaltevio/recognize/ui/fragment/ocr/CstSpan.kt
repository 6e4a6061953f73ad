/*
 * An easy-edit span that carries the word position it marks.
 */
package com.zaltevio.recognize.ui.fragment.ocr

import android.text.style.EasyEditSpan
import com.zaltevio.recognize.model.bean.RCWordsPosition

class CstSpan(val wordsPosition: RCWordsPosition) : EasyEditSpan()
