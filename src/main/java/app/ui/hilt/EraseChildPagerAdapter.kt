/*
 * Supplies one page per OCR result to a ViewPager2, with the page count equal to the results list
 * size.
 */
package app.ui.hilt

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.ui.fragment.EraseChildFragment

class EraseChildPagerAdapter(fragment: Fragment, val results: List<RCOcrResultBean>) :
    FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return results.size
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = EraseChildFragment()
        val bundle = Bundle()
        // Each new page fragment gets the result at its index under the key "result".
        bundle.putParcelable("result", results[position])
        fragment.arguments = bundle
        return fragment
    }


}
