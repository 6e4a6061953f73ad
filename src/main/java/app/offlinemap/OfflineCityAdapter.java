/*
 * Feeds an ExpandableListView with offline-map provinces as groups and their cities as children,
 * and shows only provinces whose OooO0O0 list is non-empty. The constructor copies the given list
 * into allProvinces and filters it into visibleProvinces; refresh re-scans allProvinces and
 * appends provinces that now qualify. Group and child positions index visibleProvinces directly.
 * The expanded array, kept current by the collapse and expand callbacks, picks each group's
 * indicator image. Tapping a city lazily creates the owner's DownloadDialog, updates it with the
 * city's fields and shows it.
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
import com.amap.api.maps.offlinemap.OfflineMapActivity;
import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapProvince;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.pytorch.R;

public final class OfflineCityAdapter extends BaseExpandableListAdapter implements ExpandableListView.OnGroupCollapseListener, ExpandableListView.OnGroupExpandListener {
    /**
     * refresh only considers provinces held here, so a province missing from this list never
     * becomes a group.
     */
    public List<OfflineMapProvince> allProvinces = new ArrayList();
    public Context context;
    /**
     * Holds one flag per visibleProvinces entry, indexed by group position. It is resized on every
     * rebuild, keeping existing flags and adding false ones.
     */
    public boolean[] expanded;
    public OfflinePage owner;
    public com.amap.api.maps.offlinemap.OooO0o_2 mapManager;
    /**
     * Subset of allProvinces that have at least one city, in the order first seen; an index here
     * is a group position.
     */
    public List<OfflineMapProvince> visibleProvinces = new ArrayList();

    public final long getChildId(int groupPosition, int childPosition) {
        return (long) childPosition;
    }

    public final long getGroupId(int groupPosition) {
        return (long) groupPosition;
    }

    /**
     * Ids are plain positions that shift when groups are appended, so they are not declared
     * stable.
     */
    public final boolean hasStableIds() {
        return false;
    }

    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public OfflineCityAdapter(Context context, OfflinePage owner, com.amap.api.maps.offlinemap.OooO0o_2 manager, List<OfflineMapProvince> list) {
        this.context = context;
        this.owner = owner;
        this.mapManager = manager;
        // A null or empty list leaves both lists empty and expanded as a zero-length array; null
        // provinces are skipped.
        if (list != null && list.size() > 0) {
            this.allProvinces.clear();
            this.allProvinces.addAll(list);
            for (OfflineMapProvince next : this.allProvinces) {
                if (next != null && next.OooO0O0().size() > 0) {
                    this.visibleProvinces.add(next);
                }
            }
        }
        this.expanded = new boolean[this.visibleProvinces.size()];
    }

    /**
     * Newly non-empty provinces are only appended at the end, and none are removed. Existing expanded
     * flags are kept and new ones start false.
     */
    public final void refresh() {
        for (OfflineMapProvince next : this.allProvinces) {
            // contains relies on OfflineMapProvince.equals, so a province already shown is not
            // appended again.
            if (next != null && next.OooO0O0().size() > 0 && !this.visibleProvinces.contains(next)) {
                this.visibleProvinces.add(next);
            }
        }
        this.expanded = Arrays.copyOf(this.expanded, this.visibleProvinces.size());
        notifyDataSetChanged();
    }

    public final Object getChild(int groupPosition, int childPosition) {
        return this.visibleProvinces.get(groupPosition).OooO0O0().get(childPosition);
    }

    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view;
        ViewHolder viewHolder;
        // Recycled rows already carry a ViewHolder in their tag; a new row gets an o000000_2
        // helper, and that helper's OooOOOo view becomes the row.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
            view = convertView;
        } else {
            ViewHolder viewHolder2 = new ViewHolder();
            o000000_2 cityItem = new o000000_2(this.context, this.mapManager);
            cityItem.OooO0oO = 2;
            View view2 = cityItem.OooOOOo;
            viewHolder2.helper = cityItem;
            view2.setTag(viewHolder2);
            viewHolder = viewHolder2;
            view = view2;
        }
        OfflineMapProvince offlineMapProvince = this.visibleProvinces.get(groupPosition);
        // Only positions within the city list are bound; otherwise the view is returned as it was.
        if (childPosition < offlineMapProvince.OooO0O0().size()) {
            final OfflineMapCity city = (OfflineMapCity) offlineMapProvince.OooO0O0().get(childPosition);
            viewHolder.helper.OooO0O0(city);
            // A new listener is set on every bind, so a click refers to the city currently shown
            // in this row.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public final void onClick(View view) {
                    OfflinePage offlineListPage = OfflineCityAdapter.this.owner;
                    OfflineMapCity selectedCity = city;
                    Objects.requireNonNull(offlineListPage);
                    try {
                        // The dialog is created once per page and then reused; each click only
                        // updates it with the city's OooOOO and OooO0oO_2 values before showing
                        // it.
                        if (offlineListPage.listAdapter == null) {
                            DownloadDialog downloadDialog = new DownloadDialog((OfflineMapActivity) offlineListPage.activity, offlineListPage.offlineMapManager);
                            offlineListPage.listAdapter = downloadDialog;
                        }
                        offlineListPage.listAdapter.updateState(selectedCity.OooOOO, selectedCity.OooO0oO_2);
                        offlineListPage.listAdapter.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
        return view;
    }

    public final int getChildrenCount(int groupPosition) {
        // Reads the same list as getChild, so child counts and child lookups agree.
        return this.visibleProvinces.get(groupPosition).OooO0O0().size();
    }

    public final Object getGroup(int groupPosition) {
        // The group object is the province's OooO0oO value, which getGroupView also uses as the
        // header text.
        return this.visibleProvinces.get(groupPosition).OooO0oO;
    }

    public final int getGroupCount() {
        return this.visibleProvinces.size();
    }

    public final View getGroupView(int groupPosition, boolean isEnable, View convertView, ViewGroup viewGroup) {
        View groupView;
        // Only new headers are inflated from the layout resource; recycled ones are rebound in
        // place.
        if (convertView == null) {
            RelativeLayout relativeLayout2 = (RelativeLayout) ResourceLoader.inflateLayout(this.context, 2130903043);
            groupView = relativeLayout2;
        } else {
            groupView = convertView;
        }
        TextView textView = (TextView) groupView.findViewById(R.dimen.abc_alert_dialog_button_dimen);
        ImageView imageView = (ImageView) groupView.findViewById(R.dimen.abc_button_inset_horizontal_material);
        textView.setText(this.visibleProvinces.get(groupPosition).OooO0oO);
        // expanded must be at least as long as visibleProvinces here; the constructor and refresh
        // size it to match.
        if (this.expanded[groupPosition]) {
            imageView.setImageDrawable(ResourceLoader.getResources().getDrawable(com.hd.trans.R.animator.fragment_fade_enter));
        } else {
            imageView.setImageDrawable(ResourceLoader.getResources().getDrawable(com.hd.trans.R.animator.fragment_fade_exit));
        }
        return groupView;
    }

    /**
     * These callbacks only record state, and getGroupView reads the flags to choose the indicator
     * drawable.
     */
    public final void onGroupCollapse(int groupPosition) {
        this.expanded[groupPosition] = false;
    }

    public final void onGroupExpand(int groupPosition) {
        this.expanded[groupPosition] = true;
    }

    public final class ViewHolder {
        public o000000_2 helper;
    }
}
