package bannerlistener;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Page listener of a CylavioBanner that is also told the banner's items, e.g. a page indicator
 * that draws one dot per item.
 */
public interface PageListener extends ViewPager.OnPageChangeListener {
    void setmDatas(List datas);
}
