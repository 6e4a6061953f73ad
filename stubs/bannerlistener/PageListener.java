/*
 * Stand-in for the banner library whose main view the app keeps as com.cylavio.wenldbanner.CylavioBanner
 * (a looping, auto-turning ViewPager banner; its other classes are not in the repository and no
 * registry serves it). A page-change listener that is also given the banner's data (a page
 * indicator); positions it receives are pager positions, to be taken modulo the data size.
 */
package bannerlistener;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

public interface PageListener extends ViewPager.OnPageChangeListener {
    void setmDatas(List<?> datas);
}
