/*
 * Groups a list of WaterStyle entries under one name.
 */
package app.ui.dialog

import com.zaltevio.recognize.ui.dialog.WaterStyle

data class WaterStyleParent(
    val name: String,
    val list: List<WaterStyle>,
)
