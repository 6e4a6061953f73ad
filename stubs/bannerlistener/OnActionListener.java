/*
 * Stand-in for the banner library whose main view the app keeps as com.cylavio.wenldbanner.CylavioBanner
 * (a looping, auto-turning ViewPager banner; its other classes are not in the repository and no
 * registry serves it). Told when a banner page is clicked (position in the data list).
 */
package bannerlistener;

public interface OnActionListener {
    void onItemClick(int position);
}
