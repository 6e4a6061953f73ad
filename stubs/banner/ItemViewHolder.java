/*
 * Stand-in for the banner library whose main view the app keeps as com.cylavio.wenldbanner.CylavioBanner
 * (a looping, auto-turning ViewPager banner; its other classes are not in the repository and no
 * registry serves it). Holds one page view and finds its children by id (cached).
 */
package banner;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ItemViewHolder {

    public final View itemView;
    private final SparseArray<View> views = new SparseArray<>();

    public ItemViewHolder(View itemView) {
        this.itemView = itemView;
    }

    /** Inflates {@code layoutId} into a holder (not attached to {@code parent}). */
    public static ItemViewHolder create(Context context, ViewGroup parent, int layoutId) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    public View getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }
}
