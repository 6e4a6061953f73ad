/*
 * Supplies a fixed list of fragments and their titles to a view pager, where only the current page
 * is resumed.
 */
package app.hilt.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class TabPagerAdapter(fm: FragmentManager, private val fragments: ArrayList<Fragment>, private val titles: Array<String>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // titles needs an entry for each fragment, since the count comes from fragments.
        return titles[position]
    }

    override fun getItem(position: Int): Fragment {

        return fragments[position]
    }

    /**
     * Returning POSITION_NONE makes every notifyDataSetChanged rebuild all pages.
     */
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }





}
