/*
 * Stand-in for the banner library whose main view the app keeps as com.cylavio.wenldbanner.CylavioBanner
 * (a looping, auto-turning ViewPager banner; its other classes are not in the repository and no
 * registry serves it). The banner's pager and the listener told about page changes.
 */
package banner;

import com.cylavio.wenldbanner.AutoTurnViewPager;
import com.cylavio.wenldbanner.LoopViewPager;

import bannerlistener.PageListener;

public class UiContact {

    public LoopViewPager viewPager;
    public PageListener pageListener;

    public UiContact(AutoTurnViewPager viewPager, PageListener pageListener) {
        this.viewPager = viewPager;
        this.pageListener = pageListener;
    }
}
