/*
 * Backs an expandable list with one group per OfflineMapProvince and one child per city in that
 * province's OooO00o() list. Group rows show the province's OooO0oO text and an icon picked from
 * the expanded flags. This class updates those flags itself as the expand and collapse listener,
 * so it must be registered as both for the icon to change. Child rows are o000000_2 items built
 * with the shared downloader and rebound to each city.
 */
package app.offlinemap;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.mapcore.util.o000000_2;
import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapProvince;

import java.util.List;

import org.pytorch.R;

public final class ProvinceListAdapter extends BaseExpandableListAdapter implements ExpandableListView.OnGroupCollapseListener, ExpandableListView.OnGroupExpandListener {
    public Context context;
    /**
     * Sized to the province count at construction and indexed by group position in getGroupView
     * and both listeners.
     */
    public boolean[] expanded;
    /**
     * -1 means the count comes from provinces.size(). Any other value replaces that count, and
     * nothing shown here assigns one.
     */
    public int groupCount = -1;
    public com.amap.api.maps.offlinemap.OooO0o_2 mDownloader;
    public List<OfflineMapProvince> provinces = null;

    public ProvinceListAdapter(List<OfflineMapProvince> list, com.amap.api.maps.offlinemap.OooO0o_2 oooO0o_2, Context context) {
        this.provinces = list;
        this.mDownloader = oooO0o_2;
        this.context = context;
        this.expanded = new boolean[list.size()];
    }

    public final View getChildView(int i, int i2, boolean z, View view, ViewGroup viewGroup) {
        ProvinceViewHolder provinceViewHolder;
        if (view != null) {
            provinceViewHolder = (ProvinceViewHolder) view.getTag();
        } else {
            provinceViewHolder = new ProvinceViewHolder();
            // A new o000000_2 is created only for a fresh child row. Its OooO0oO is set to 1
            // before its OooOOOo view is used as the row.
            o000000_2 cityItem = new o000000_2(this.context, this.mDownloader);
            cityItem.OooO0oO = 1;
            view = cityItem.OooOOOo;
            provinceViewHolder.cityItemView = cityItem;
            view.setTag(provinceViewHolder);
        }
        OfflineMapCity offlineMapCity = (OfflineMapCity) this.provinces.get(i).OooO00o().get(i2);
        // The city is rebound on both new and recycled rows, so a reused row always shows child i2
        // of group i.
        provinceViewHolder.cityItemView.OooO0O0(offlineMapCity);
        return view;
    }

    /**
     * Returns the size of province i's city list; both branches give the same value.
     */
    public final int getChildrenCount(int i) {
        int isInner;
        if (i != 0 && i != getGroupCount() - 1) {
            isInner = 1;
        } else {
            isInner = 0;
        }
        if (isInner != 0) {
            return this.provinces.get(i).OooO00o().size();
        }
        return this.provinces.get(i).OooO00o().size();
    }

    public final Object getGroup(int i) {
        return this.provinces.get(i).OooO0oO;
    }

    public final int getGroupCount() {
        return this.groupCount == -1 ? this.provinces.size() : this.groupCount;
    }

    public final long getGroupId(int i) {
        return i;
    }

    public final View getGroupView(int i, boolean z, View view, ViewGroup viewGroup) {
        // Text and icon are set on every call, so a recycled group row always shows the current
        // province and expand state.
        if (view == null) {
            view = (RelativeLayout) ResourceLoader.inflateLayout(this.context, 2130903043);
        }
        TextView textView = (TextView) view.findViewById(R.dimen.abc_alert_dialog_button_dimen);
        ImageView imageView = (ImageView) view.findViewById(R.dimen.abc_button_inset_horizontal_material);
        textView.setText(this.provinces.get(i).OooO0oO);
        if (this.expanded[i]) {
            imageView.setImageDrawable(ResourceLoader.getResources().getDrawable(com.hd.trans.R.animator.fragment_fade_enter));
        } else {
            imageView.setImageDrawable(ResourceLoader.getResources().getDrawable(com.hd.trans.R.animator.fragment_fade_exit));
        }
        return view;
    }

    public final boolean hasStableIds() {
        return true;
    }

    public final boolean isChildSelectable(int i, int i2) {
        return true;
    }

    public final void onGroupCollapse(int i) {
        this.expanded[i] = false;
    }

    public final void onGroupExpand(int i) {
        this.expanded[i] = true;
    }

    /**
     * No child object is exposed; each child's city is read from the province list in getChildView
     * instead.
     */
    public final Object getChild(int i, int i2) {
        return null;
    }

    public final long getChildId(int i, int i2) {
        return i2;
    }

    public final class ProvinceViewHolder {
        /**
         * Holds the o000000_2 item whose view is the row, so a recycled row can be rebound to a
         * new city.
         */
        public o000000_2 cityItemView;
    }
}
