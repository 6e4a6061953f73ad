package banner;

import com.cylavio.wenldbanner.LoopViewPager;

import bannerlistener.PageListener;

/**
 * The pager of a CylavioBanner together with its page listener.
 */
public class UiContact {
    public LoopViewPager viewPager;
    public PageListener pageListener;

    public UiContact(LoopViewPager viewPager, PageListener pageListener) {
        this.viewPager = viewPager;
        this.pageListener = pageListener;
    }
}
