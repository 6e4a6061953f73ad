/*
 * Registers a page-selected callback; adding rather than setting keeps earlier listeners active.
 */
package app.ext

import androidx.viewpager.widget.ViewPager

fun ViewPager.setOnPageSelected(callback: (position: Int) -> Unit) {
    addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) = callback.invoke(position)
    })
}
