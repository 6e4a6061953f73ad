/*
 * Gives ViewPager.OnPageChangeListener empty scroll callbacks, so subclasses need to implement
 * only onPageSelected.
 */
package app.common3

import androidx.viewpager.widget.ViewPager

/**
 * ViewPager监听，不需要重写两个空方法
 */
abstract class PageChangeListenerAdapter : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        //空实现
    }


    override fun onPageScrollStateChanged(state: Int) {
        //空实现
    }
}
