/*
 * Pairs a display mode with its grid span count.
 */
package app.home

import com.zaltevio.recognize.ui.vm.ShowWay

class ShowWayHolder(val showWay: ShowWay, val spanCount: Int)
