/*
 * The two touch modes that switch ScrollBoxImageView between selecting and scrolling.
 */
package com.zaltevio.recognize.ui.fragment.ocr

enum class TouchMode {

  TouchSelect,
  TouchScroll

}
