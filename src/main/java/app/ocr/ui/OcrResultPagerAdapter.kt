/*
 * Builds one crop-image page per OCR result, plus a trailing AddScanImagePage when showAddPage is
 * set. The results are copied into the adapter's own list at construction.
 */
package app.ocr.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.ui.hilt.AddScanImagePage
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.ui.fragment.RCCropImageInnerFragment

// behavior 1: only the current fragment is resumed
class OcrResultPagerAdapter(
    fm: FragmentManager,
    dataList: ArrayList<RCOcrResultBean>,
    val showAddPage: Boolean
) : FragmentStatePagerAdapter(fm, 1) {
    var dataList: ArrayList<RCOcrResultBean> = ArrayList<RCOcrResultBean>()

    override fun getCount(): Int =
        if (showAddPage) dataList.size + 1 else dataList.size

    /**
     * The property initializer above runs first, so this fills an empty list. The unqualified
     * dataList here is the constructor parameter.
     */
    init {
        this.dataList.clear()
        this.dataList.addAll(dataList)
    }

    val dataCount: Int
        get() = dataList.size

    override fun getItem(position: Int): Fragment {
        // For example, 3 results with showAddPage give a count of 4. Positions 0 to 2 are result
        // pages, and position 3 is the add page.
        if (position >= dataList.size) {
            // page past the results: add another image
            return AddScanImagePage()
        } else {
            val bean = dataList.get(position)
            val fragment: Fragment = RCCropImageInnerFragment()
            val bundle = Bundle()
            // Each result page receives its bean under "result" and its position under "index".
            bundle.putParcelable("result", bean)
            bundle.putInt("index", position)
            fragment.setArguments(bundle)
            return fragment
        }
    }

    // -2: no page keeps its position, so all pages are rebuilt
    override fun getItemPosition(obj: Any): Int {
        return -2
    }
}
