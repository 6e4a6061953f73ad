/*
 * Drives the offline map download screen. It inflates a root layout plus a header holding the
 * downloaded-list and province-list entries, groups the manager's provinces into one shared list,
 * and filters cities as the user types. getRootLayout must run before initView, which reads
 * rootLayout. initView then creates the manager, registers the page as its listener and attaches
 * the province adapter, and OooOOoo later rebuilds the data and attaches the result and download
 * adapters. OooOOo0 reacts to status codes by refreshing the adapters, throttled while the list
 * flings, and the two visibility flags together with setSearchMode decide which lists show.
 */
package app.offlinemap;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AutoCompleteTextView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.amap.api.maps.offlinemap.City;
import com.amap.api.maps.offlinemap.DownLoadExpandListView;
import com.amap.api.maps.offlinemap.OfflineMapActivity;
import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapProvince;
import com.amap.api.maps.offlinemap.OooO0o_2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import app.page.PageBase;

import org.pytorch.R;

public final class OfflinePage extends PageBase implements TextWatcher, View.OnTouchListener, AbsListView.OnScrollListener, OooO0o_2.OooO0O0_2, OooO0o_2.OooO0OO_2 {
    /**
     * Attached to downloadList in OooOOoo, built over provinces; OooOOo prunes its empty groups
     * and OooOOo0 refreshes it.
     */
    public OfflineCityAdapter searchAdapter;
    public ProvinceListAdapter provinceAdapter;
    /**
     * Adapter of searchResultList; onTextChanged replaces its cities with the sorted matches.
     */
    public CityListAdapter searchResultAdapter;
    public DownloadDialog listAdapter;
    public RelativeLayout searchPanel;
    public RelativeLayout downloadEntry;
    public RelativeLayout provinceEntry;
    public RelativeLayout rootLayout;
    public ListView searchResultList;
    public ExpandableListView provinceList;
    public DownLoadExpandListView downloadList;
    public ImageView downloadToggle;
    public ImageView provinceToggle;
    /**
     * These flags outlive search mode: setSearchMode(false) shows the downloaded list again only if
     * its flag is set.
     */
    public boolean provinceListVisible = true;
    public boolean downloadListVisible = true;
    public ImageView clearButton;
    public AutoCompleteTextView searchInput;
    public ImageView searchIcon;
    /**
     * Cleared and refilled in place by buildProvinceList, so the list object passed to the
     * adapters is never replaced.
     */
    public List<OfflineMapProvince> provinces = new ArrayList<OfflineMapProvince>();

    public OooO0o_2 offlineMapManager = null;
    /**
     * Starts at -1 so the first status received takes the full-refresh branch of OooOOo0, unless
     * that status is itself -1.
     */
    public int lastStatus = -1;
    /**
     * Starting at 0 makes the first same-status update pass the 1200 ms check immediately.
     */
    public long lastNotifyTime = 0L;
    /**
     * False only during scroll state 2 (SCROLL_STATE_FLING); idle and finger-driven scrolling both
     * count as idle.
     */
    public boolean scrollIdle = true;

    public OfflinePage() {
        super(1);
    }

    @Override
    public final void destroy() {
        OooO0o_2 manager = offlineMapManager;
        // This sits outside the try, so a manager that initView failed to create surfaces as a
        // NullPointerException to the caller.
        Objects.requireNonNull(manager);
        // 释放离线地图管理器的任务和Handler
        try {
            com.amap.api.mapcore.util.OooO0OO_2 task = manager.OooO0oO;
            if (task != null) {
                // The task is stopped before its reference is dropped, and each handler is emptied
                // before being nulled.
                task.OooO();
            }
            manager.OooO0O0 = null;
            Handler handler = manager.OooO0Oo;
            if (handler != null) {
                // Passing null removes every pending callback and message, so nothing already
                // queued runs against this page after destroy.
                handler.removeCallbacksAndMessages(null);
            }
            manager.OooO0Oo = null;
            Handler secondHandler = manager.OooO0o0;
            if (secondHandler != null) {
                secondHandler.removeCallbacksAndMessages(null);
            }
            manager.OooO0o0 = null;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public final void onViewClick(View view) {
        try {
            int viewId = view.getId();

            // Back button: the activity's current page is destroyed and the activity finished only
            // when OooO0o(null) returns false.
            if (viewId == R.dimen.abc_button_padding_vertical_material) {
                OfflineMapActivity activity = (OfflineMapActivity) hostActivity;
                Objects.requireNonNull(activity);
                try {
                    if (!activity.OooO0o(null)) {
                        PageBase page = activity.OooO;
                        if (page != null) {
                            page.destroy();
                        }
                        activity.finish();
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                return;
            }

            if (viewId == R.dimen.abc_action_bar_content_inset_material) {
                // Toggles the downloaded list directly and swaps the arrow icon; the flag is read
                // again later by setSearchMode and initView.
                if (downloadListVisible) {
                    downloadList.setVisibility(View.GONE);
                    downloadToggle.setBackgroundResource(com.hd.trans.R.animator.fragment_close_exit);
                    downloadListVisible = false;
                } else {
                    downloadList.setVisibility(View.VISIBLE);
                    downloadToggle.setBackgroundResource(com.hd.trans.R.animator.design_appbar_state_list_animator);
                    downloadListVisible = true;
                }
                return;
            }

            if (viewId == R.dimen.abc_action_bar_elevation_material) {
                if (provinceListVisible) {
                    // provinceList is not hidden here because its header holds both entries;
                    // instead the adapter's groupCount is set to 0 to show no groups, and back to
                    // -1 when expanding.
                    provinceAdapter.groupCount = 0;
                    provinceAdapter.notifyDataSetChanged();
                    provinceToggle.setBackgroundResource(com.hd.trans.R.animator.fragment_close_exit);
                    provinceListVisible = false;
                } else {
                    provinceAdapter.groupCount = -1;
                    provinceAdapter.notifyDataSetChanged();
                    provinceToggle.setBackgroundResource(com.hd.trans.R.animator.design_appbar_state_list_animator);
                    provinceListVisible = true;
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final boolean onBackPressed() {
        try {
            // Returns false after leaving search mode, and true when no result list is visible or
            // searchResultList is not yet set and the exception is caught.
            if (searchResultList.getVisibility() == View.VISIBLE) {
                searchInput.setText("");
                clearButton.setVisibility(View.GONE);
                setSearchMode(false);
                return false;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return true;
    }

    @Override
    public final void initView() {
        // The header holds both entry rows and the downloaded list; it is added to provinceList
        // further down, so all three scroll with the provinces.
        View headerView = ResourceLoader.inflateLayout((OfflineMapActivity) hostActivity, 2130903040);
        downloadList = (DownLoadExpandListView) headerView.findViewById(R.dimen.abc_action_bar_default_padding_end_material);
        downloadList.setOnTouchListener(this);
        downloadEntry = (RelativeLayout) headerView.findViewById(R.dimen.abc_action_bar_content_inset_material);
        downloadToggle = (ImageView) headerView.findViewById(R.dimen.abc_action_bar_default_height_material);
        downloadEntry.setOnClickListener((OfflineMapActivity) hostActivity);

        provinceEntry = (RelativeLayout) headerView.findViewById(R.dimen.abc_action_bar_elevation_material);
        provinceToggle = (ImageView) headerView.findViewById(R.dimen.abc_action_bar_icon_vertical_padding_material);
        provinceEntry.setOnClickListener((OfflineMapActivity) hostActivity);

        searchPanel = (RelativeLayout) headerView.findViewById(R.dimen.abc_action_bar_default_padding_start_material);

        // Uses rootLayout, which is non-null only if getRootLayout has already run.
        ImageView backButton = (ImageView) rootLayout.findViewById(R.dimen.abc_button_padding_vertical_material);
        backButton.setOnClickListener((OfflineMapActivity) hostActivity);

        searchIcon = (ImageView) rootLayout.findViewById(R.dimen.abc_config_prefDialogWidth);
        clearButton = (ImageView) rootLayout.findViewById(R.dimen.abc_control_inset_material);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public final void onClick(View view) {
                try {
                    // The listener reads searchInput at click time, so it is fine that searchInput
                    // is assigned only after this listener is installed.
                    searchInput.setText("");
                    clearButton.setVisibility(View.GONE);
                    setSearchMode(false);

                    RelativeLayout.LayoutParams iconParams = (RelativeLayout.LayoutParams) searchIcon.getLayoutParams();
                    // Restores the resting layout, with the icon at 95 dp and the text indented
                    // 105 dp; onTouch moves them to 18 dp and 30 dp once the input is touched.
                    iconParams.leftMargin = dpToPx(95.0f);
                    searchIcon.setLayoutParams(iconParams);

                    searchInput.setPadding(dpToPx(105.0f), 0, 0, 0);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        View bottomBar = rootLayout.findViewById(R.dimen.abc_control_padding_material);
        // Touches on this bar and the lists go to onTouch, which removes focus from the search
        // input and closes the keyboard.
        bottomBar.setOnTouchListener(this);

        searchInput = (AutoCompleteTextView) rootLayout.findViewById(R.dimen.abc_control_corner_material);
        searchInput.addTextChangedListener(this);
        searchInput.setOnTouchListener(this);

        searchResultList = (ListView) rootLayout.findViewById(R.dimen.abc_dialog_fixed_height_major);
        provinceList = (ExpandableListView) rootLayout.findViewById(R.dimen.abc_dialog_corner_radius_material);

        // The header is added before setAdapter because older Android versions reject
        // addHeaderView once an adapter is set.
        provinceList.addHeaderView(headerView);
        provinceList.setOnTouchListener(this);
        provinceList.setOnScrollListener(this);

        try {
            // The page is passed to the constructor and also stored as the manager's second
            // listener, matching the two listener interfaces it implements; failures are only
            // logged.
            offlineMapManager = new OooO0o_2((OfflineMapActivity) hostActivity, this);
            offlineMapManager.OooO0OO = this;
        } catch (Exception exception) {
            Log.e("OfflineMapPage", "e=" + exception);
        }

        buildProvinceList();

        // The adapter gets the provinces list that buildProvinceList just filled, and it also
        // listens for group collapse and expand.
        provinceAdapter = new ProvinceListAdapter(provinces, offlineMapManager, (OfflineMapActivity) hostActivity);
        provinceList.setAdapter(provinceAdapter);
        provinceList.setOnGroupCollapseListener(provinceAdapter);
        provinceList.setOnGroupExpandListener(provinceAdapter);
        provinceList.setGroupIndicator(null);

        // Applies the current flags to the freshly built views, so a rebuilt page shows the same
        // expanded or collapsed state.
        if (provinceListVisible) {
            provinceToggle.setBackgroundResource(com.hd.trans.R.animator.design_appbar_state_list_animator);
            provinceList.setVisibility(View.VISIBLE);
        } else {
            provinceToggle.setBackgroundResource(com.hd.trans.R.animator.fragment_close_exit);
            provinceList.setVisibility(View.GONE);
        }

        if (downloadListVisible) {
            downloadToggle.setBackgroundResource(com.hd.trans.R.animator.design_appbar_state_list_animator);
            downloadList.setVisibility(View.VISIBLE);
        } else {
            downloadToggle.setBackgroundResource(com.hd.trans.R.animator.fragment_close_exit);
            downloadList.setVisibility(View.GONE);
        }
    }

    @Override
    public final RelativeLayout getRootLayout() {
        if (rootLayout == null) {
            // Inflated once and cached, so repeated calls return the same layout.
            rootLayout = (RelativeLayout) ResourceLoader.inflateLayout((OfflineMapActivity) hostActivity, 2130903044);
        }
        return rootLayout;
    }

    /**
     * Search mode hides everything except the result list. Leaving it restores the downloaded list
     * by its flag and always shows the province list, whose header holds both entries.
     */
    public final void setSearchMode(boolean searching) {
        if (searching) {
            downloadEntry.setVisibility(View.GONE);
            provinceEntry.setVisibility(View.GONE);
            downloadList.setVisibility(View.GONE);
            provinceList.setVisibility(View.GONE);
            searchPanel.setVisibility(View.GONE);
            searchResultList.setVisibility(View.VISIBLE);
        } else {
            downloadEntry.setVisibility(View.VISIBLE);
            provinceEntry.setVisibility(View.VISIBLE);
            searchPanel.setVisibility(View.VISIBLE);
            downloadList.setVisibility(downloadListVisible ? View.VISIBLE : View.GONE);
            provinceList.setVisibility(View.VISIBLE);
            searchResultList.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds provinces in place. Index 0 is a combined group of single-city provinces with the
     * national overview first. Multi-city provinces are appended in source order.
     * The Hong Kong/Macao group goes last.
     */
    public final void buildProvinceList() {
        ArrayList<OfflineMapProvince> provinceCopy = offlineMapManager.OooO0o.OooO0OO();
        provinces.clear();
        // A null placeholder keeps index 0 free for the combined group, which is set after the
        // loop.
        provinces.add(null);

        ArrayList<OfflineMapCity> municipalities = new ArrayList<OfflineMapCity>();
        ArrayList<OfflineMapCity> hkMacao = new ArrayList<OfflineMapCity>();
        ArrayList<OfflineMapCity> basic = new ArrayList<OfflineMapCity>();

        for (int i = 0; i < provinceCopy.size(); i++) {
            OfflineMapProvince province = provinceCopy.get(i);
            // A province whose city count is anything but one goes straight into the list, keeping
            // source order.
            if (province.OooO00o().size() != 1) {
                provinces.add(province);
            } else {
                String name = province.OooO0oO;
                if (name.contains("香港")) {
                    hkMacao.addAll(province.OooO00o());
                } else if (name.contains("澳门")) {
                    hkMacao.addAll(province.OooO00o());
                } else if (name.contains("全国概要图")) {
                    // Inserting at position 0 puts the national overview first even if other
                    // single-city provinces came earlier. For example, with the source order A (1
                    // city), overview (1 city), B (5 cities), the result is [overview, A], then B,
                    // then the Hong Kong/Macao group.
                    basic.addAll(0, province.OooO00o());
                } else {
                    basic.addAll(province.OooO00o());
                }
            }
        }

        OfflineMapProvince newProvince1 = new OfflineMapProvince();
        newProvince1.OooO0oO = "基本功能包+直辖市";
        newProvince1.OooOOOo = basic;
        provinces.set(0, newProvince1);

        OfflineMapProvince newProvince2 = new OfflineMapProvince();
        newProvince2.OooO0oO = "直辖市";
        newProvince2.OooOOOo = municipalities;

        OfflineMapProvince newProvince3 = new OfflineMapProvince();
        newProvince3.OooO0oO = "港澳";
        newProvince3.OooOOOo = hkMacao;
        provinces.add(newProvince3);
    }

    public final void OooOOo(boolean hasCities, String text, String pinyin) {
        if (searchAdapter != null) {
            try {
                List<OfflineMapProvince> list = searchAdapter.visibleProvinces;
                // Walks backwards so that removing an entry does not shift the ones still to be
                // checked; with sizes [3, 0, 0] the loop drops both empty groups and keeps the
                // first.
                for (int i = list.size(); i > 0; i--) {
                    OfflineMapProvince province = list.get(i - 1);
                    if (province.OooO0O0().size() == 0) {
                        searchAdapter.visibleProvinces.remove(province);
                    }
                }
                // The expanded flags are reallocated to match the pruned group count, so every
                // group starts collapsed.
                searchAdapter.expanded = new boolean[searchAdapter.visibleProvinces.size()];
                searchAdapter.notifyDataSetChanged();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    public final void OooOOo0(int status, int total, String hint) {
        try {
            // For status 101 a toast is shown and the manager's OooO0O0 is called; the code then
            // still falls through to the refresh logic below.
            if (status == 101) {
                Toast.makeText((OfflineMapActivity) hostActivity, "网络异常", 0).show();
                offlineMapManager.OooO0O0();
            }

            if (status == 2) {
                searchAdapter.refresh();
            }

            if (lastStatus != status) {
                if (provinceAdapter != null) {
                    provinceAdapter.notifyDataSetChanged();
                }
                if (searchAdapter != null) {
                    searchAdapter.notifyDataSetChanged();
                }
                if (searchResultAdapter != null) {
                    searchResultAdapter.notifyDataSetChanged();
                }
                lastStatus = status;
            } else {
                // 同状态下限制notifyDataSetChanged频率（约1.2秒一次）
                long diff = System.currentTimeMillis() - lastNotifyTime;
                // For example, a same-status update 500 ms after the last notify is dropped, while
                // one 1300 ms after it notifies, unless the list is flinging. lastNotifyTime
                // advances even when flinging suppresses the notify, so the next try waits another
                // 1200 ms.
                if (diff > 1200) {
                    if (scrollIdle) {
                        searchAdapter.notifyDataSetChanged();
                    }
                    lastNotifyTime = System.currentTimeMillis();
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public final void OooOOoo() {
        // Rebuilds provinces and then creates fresh result and download adapters over the shared
        // manager and list.
        buildProvinceList();

        searchResultAdapter = new CityListAdapter(offlineMapManager, (OfflineMapActivity) hostActivity);
        searchResultList.setAdapter(searchResultAdapter);

        searchAdapter = new OfflineCityAdapter((OfflineMapActivity) hostActivity, this, offlineMapManager, provinces);
        downloadList.setAdapter(searchAdapter);
        searchAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onScrollStateChanged(AbsListView listView, int scrollState) {
        // 2 is AbsListView.SCROLL_STATE_FLING.
        if (scrollState == 2) {
            scrollIdle = false;
        } else {
            scrollIdle = true;
        }
    }

    @Override
    public final void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // Clearing the text leaves search mode and hides the clear button without scanning any
        // cities.
        if (TextUtils.isEmpty(text)) {
            setSearchMode(false);
            clearButton.setVisibility(View.GONE);
            return;
        }
        clearButton.setVisibility(View.VISIBLE);

        List<OfflineMapCity> matchedCities = new ArrayList<OfflineMapCity>();

        List<OfflineMapProvince> provinceList = provinces;
        if (provinceList != null && provinceList.size() > 0) {
            ArrayList<OfflineMapCity> allCities = new ArrayList<OfflineMapCity>();
            // Scans every group built by buildProvinceList, including the combined first group and
            // the Hong Kong/Macao group.
            for (OfflineMapProvince province : provinces) {
                allCities.addAll(province.OooO00o());
            }

            for (OfflineMapCity city : allCities) {
                String cityName = city.OooO0oO_2;
                String cityPinyin = city.OooOO0;
                String cityInitial = city.OooO;

                // A one-character query matches only on OooO. Longer queries also match on OooOO0
                // or OooO0oO_2, and all checks are case-sensitive prefix tests.
                if (text.length() == 1) {
                    if (cityInitial.startsWith(String.valueOf(text))) {
                        matchedCities.add(city);
                    }
                } else if (cityInitial.startsWith(String.valueOf(text)) || cityPinyin.startsWith(String.valueOf(text)) || cityName.startsWith(String.valueOf(text))) {
                    matchedCities.add(city);
                }
            }
        }

        if (matchedCities.size() > 0) {
            setSearchMode(true);

            // Matches are ordered by OooO using plain String ordering.
            Collections.sort(matchedCities, new Comparator<City>() {
                @Override
                public final int compare(City city1, City city2) {
                    return city1.OooO.compareTo(city2.OooO);
                }
            });

            if (searchResultAdapter != null) {
                searchResultAdapter.cities = matchedCities;
                searchResultAdapter.notifyDataSetChanged();
            }
        } else {
            // With no match, only a toast is shown; the mode and the previous results stay as they
            // were.
            Toast.makeText((OfflineMapActivity) hostActivity, "未找到相关城市", 0).show();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Any touch on a watched view first removes focus from the search input and closes the
        // keyboard.
        if (searchInput != null && searchInput.isFocused()) {
            searchInput.clearFocus();
            InputMethodManager imm = (InputMethodManager) ((OfflineMapActivity) hostActivity).getSystemService("input_method");
            if (imm != null ? imm.isActive() : false) {
                // The flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
                imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 2);
            }
        }

        // A touch on the search input shifts the icon and text left to make room for typing; the
        // clear button's listener restores the wide layout.
        if (view.getId() == R.dimen.abc_control_corner_material) {
            try {
                RelativeLayout.LayoutParams iconParams = (RelativeLayout.LayoutParams) searchIcon.getLayoutParams();
                iconParams.leftMargin = dpToPx(18.0f);
                searchIcon.setLayoutParams(iconParams);
                searchInput.setPadding(dpToPx(30.0f), 0, 0, 0);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        // Returning false leaves the touch unconsumed, so the touched view still scrolls or takes
        // focus as usual.
        return false;
    }
}
