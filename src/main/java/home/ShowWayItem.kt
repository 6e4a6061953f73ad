package home

import com.zaltevio.recognize.ui.vm.ShowWay

/**
 * A record-list layout choice with the icon of its switch button.
 */
data class ShowWayItem(val showWay: ShowWay, val iconRes: Int)
