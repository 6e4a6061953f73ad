/*
 * Backs a list of offline map cities: the public cities list, which starts empty, supplies one row
 * per entry. Each row shows the city's OooO0oO text, its size in MB, and a status label or a
 * download button chosen by the city's OooOOO state code. Rows are recycled through a
 * CityViewHolder stored in the view tag. Tapping the button hides it, shows an in-progress label
 * and passes the same OooO0oO value to the shared downloader. If that call throws, the row goes
 * back to showing the button.
 */
package app.offlinemap;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMapException;
import com.amap.api.maps.offlinemap.OfflineMapActivity;
import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.pytorch.R;

public final class CityListAdapter extends BaseAdapter {
    public Activity activity;
    /**
     * Shared with every row's click listener, so all download requests from this list go through
     * this one object.
     */
    public com.amap.api.maps.offlinemap.OooO0o_2 downloader;
    /**
     * Positions index this list directly, so getCount is 0 and nothing is drawn until it is filled
     * or replaced.
     */
    public List<OfflineMapCity> cities = new ArrayList<>();

    public CityListAdapter(com.amap.api.maps.offlinemap.OooO0o_2 oooO0o_2, OfflineMapActivity offlineMapActivity) {
        this.downloader = oooO0o_2;
        this.activity = offlineMapActivity;
    }

    public final int getCount() {
        return this.cities.size();
    }

    public final Object getItem(int i) {
        return this.cities.get(i);
    }

    public final long getItemId(int i) {
        // The row id is just the position, so ids follow the list order rather than the cities
        // themselves.
        return i;
    }

    /**
     * Any exception in building or binding the row is printed, and whatever view exists at that
     * point is returned.
     */
    public final View getView(int i, View view, ViewGroup viewGroup) {
        try {
            final OfflineMapCity offlineMapCity = this.cities.get(i);
            CityViewHolder cityViewHolder;
            // New rows inflate the layout once and cache the four child views in a holder tag.
            // Recycled rows read that tag back, so every view passed in must have been created
            // here.
            if (view == null) {
                cityViewHolder = new CityViewHolder();
                view = ResourceLoader.inflateLayout(this.activity, 2130903042);
                cityViewHolder.titleView = (TextView) view.findViewById(R.dimen.abc_action_bar_subtitle_bottom_margin_material);
                cityViewHolder.sizeView = (TextView) view.findViewById(R.dimen.abc_action_button_min_width_overflow_material);
                cityViewHolder.statusView = (TextView) view.findViewById(R.dimen.abc_action_button_min_height_material);
                cityViewHolder.downloadButton = (ImageView) view.findViewById(R.dimen.abc_action_button_min_width_material);
                view.setTag(cityViewHolder);
            } else {
                cityViewHolder = (CityViewHolder) view.getTag();
            }
            // A final copy is needed so the anonymous listener below can capture the holder.
            final CityViewHolder cityViewHolder2 = cityViewHolder;
            // The listener is replaced on every bind so that a recycled row's button acts on the
            // city now shown, not the one it showed before.
            cityViewHolder.downloadButton.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                public final void onClick(View view) {
                    // 8 and 0 are View.GONE and View.VISIBLE.
                    cityViewHolder2.downloadButton.setVisibility(8);
                    cityViewHolder2.statusView.setVisibility(0);
                    cityViewHolder2.statusView.setText("\u4e0b\u8f7d\u4e2d");
                    try {
                        // On AMapException the trace is printed and the row shows the button
                        // again so the download can be retried.
                        CityListAdapter.this.downloader.OooO00o(offlineMapCity.OooO0oO_2);
                    } catch (AMapException e) {
                        e.printStackTrace();
                        cityViewHolder2.downloadButton.setVisibility(0);
                        cityViewHolder2.statusView.setVisibility(8);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            // The label is made visible before the switch, and only state 6 hides it again. A
            // state that no case matches keeps the label text and button visibility from the row's
            // previous bind.
            cityViewHolder.statusView.setVisibility(0);
            cityViewHolder.titleView.setText(offlineMapCity.OooO0oO_2);
            // Size in MB, truncated to two decimals
            double d = (int) (offlineMapCity.OooOOO0 / 1024.0d / 1024.0d * 100.0d) / 100.0d;
            // For a value of 1,500,000 the size is 1.4305… MB; times 100 that is 143.05, the int
            // cast gives 143, and the row shows "1.43 M".
            cityViewHolder.sizeView.setText(String.valueOf(d) + " M");
            // Every listed state except 6 hides the button and sets a fixed label, and the grouped
            // cases share one label. State 6 shows only the button.
            switch (offlineMapCity.OooOOO) {
                case -1:
                case 101:
                case 102:
                case 103:
                    cityViewHolder.downloadButton.setVisibility(8);
                    cityViewHolder.statusView.setText("\u4e0b\u8f7d\u5931\u8d25");
                    break;
                case 0:
                case 1:
                    cityViewHolder.downloadButton.setVisibility(8);
                    cityViewHolder.statusView.setText("\u4e0b\u8f7d\u4e2d");
                    break;
                case 2:
                    cityViewHolder.downloadButton.setVisibility(8);
                    cityViewHolder.statusView.setText("\u7b49\u5f85\u4e0b\u8f7d");
                    break;
                case 3:
                    cityViewHolder.downloadButton.setVisibility(8);
                    cityViewHolder.statusView.setText("\u6682\u505c\u4e2d");
                    break;
                case 4:
                    cityViewHolder.downloadButton.setVisibility(8);
                    cityViewHolder.statusView.setText("\u5df2\u4e0b\u8f7d");
                    break;
                case 6:
                    cityViewHolder.downloadButton.setVisibility(0);
                    cityViewHolder.statusView.setVisibility(8);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Holds the four child views found once per inflated row.
     */
    public final class CityViewHolder {
        public TextView titleView;
        public TextView sizeView;
        public TextView statusView;
        public ImageView downloadButton;
    }
}
