package home

import com.zaltevio.recognize.ui.vm.ShowWay

/** A file-list layout of the home files page with the icon of its switch button. */
data class ShowWayItem(val showWay: ShowWay, val iconRes: Int)
