/*
 * Kinds of AR measurement; the area screen passes Area to the guide.
 */
package com.zaltevio.recognize.ui.fragment.area

enum class ArType {
    Height,
    Width,
    Area
}
