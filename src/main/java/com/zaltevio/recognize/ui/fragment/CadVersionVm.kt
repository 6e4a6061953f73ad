/*
 * Single-selection list of twelve CAD version labels. The data-changed listener stores the
 * position it receives in selectedIndex and redraws every row. bindItem then shows the icon and
 * the selected state only on the row at that position, which CadConfigFragment reads when it
 * starts a conversion.
 */
package com.zaltevio.recognize.ui.fragment

import android.view.View
import app.base.BaseBindingActivity
import app.ui.binding.IconLabelBinding2
import com.zaltevio.recognize.R

class CadVersionVm : BaseBindingActivity<String, IconLabelBinding2>(R.layout.icon_label2) {
    var selectedIndex = 0

    init {
        setItems(listOf(
            "AutoCAD 2013/2014/2015/2016/2017",
            "AutoCAD 2010/2011/2012",
            "AutoCAD 2007/2008/2009",
            "AutoCAD 2004/2005/2006",
            "AutoCAD 2000/2002",
            "AutoCAD 14",
            "AutoCAD 13",
            "AutoCAD 12",
            "AutoCAD 10",
            "AutoCAD 9",
            "AutoCAD 2.6",
            "AutoCAD 2.5",
        ))
        // Selecting an item marks its version as the chosen one
        setOnDataChangedListener { _: String, position: Int, _: Int ->
            selectedIndex = position
            // A full refresh is needed because the previously selected row must also be rebound to
            // hide its icon.
            notifyDataSetChanged()
        }
    }


    override fun bindItem(dataBinding: IconLabelBinding2, data: String, position: Int, payloads: Int) {
        dataBinding.titleView.text = data
        // INVISIBLE rather than GONE keeps the icon's space, so labels stay aligned whether or not
        // their row is selected.
        dataBinding.iconView.visibility = if (selectedIndex == position) View.VISIBLE else View.INVISIBLE
        dataBinding.titleView.isSelected = selectedIndex == position
    }
}
