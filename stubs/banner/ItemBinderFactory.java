/*
 * Stand-in for the banner library whose main view the app keeps as com.cylavio.wenldbanner.CylavioBanner
 * (a looping, auto-turning ViewPager banner; its other classes are not in the repository and no
 * registry serves it). Makes and fills the page views of a banner.
 */
package banner;

import android.content.Context;
import android.view.ViewGroup;

public interface ItemBinderFactory<T> {
    int getViewType(int position);

    ItemViewHolder createView(Context context, ViewGroup parent, int viewType, int position);

    void bindView(Context context, ItemViewHolder holder, int position, T item);
}
