/*
 * Runs a file-picking screen: initData calls initViews2 before initViewModel, so the view fields
 * exist before any view-model observer can touch them. The view model is built through its factory
 * and observed from this activity. Each list of tabs it emits becomes the pages of a ViewPager2,
 * with TabLayoutMediator labelling them. Search text and sort choices flow back into the view
 * model's LiveData. On the last page, back walks up the path shown in hintText until rootDir,
 * where setting enabledLiveData to true finishes the activity.
 */
package com.hd.trans.files.aty;

import lib.picker.core.files.data.PickerState;
import lib.picker.core.files.data.TabItem;
import app.trans.files.picker.pager.TabPageChangeCallback;
import app.util4.SoftKeyBoardListener;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hd.trans.R;
import com.hd.trans.files.FileSortDialogFragment;
import com.hd.trans.files.adapter.CommonViewPagerAdapter;
import com.hd.trans.files.model.FileSortModel;
import com.hd.trans.files.model.PickingFileViewModel;
import com.hd.trans.ui.base.BaseActivity;
import com.hd.trans.widgets.CommonSearchView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择文件
 */
public class PickingFileActivity extends BaseActivity {
    public final static int DEFAULT_INDEX = 0;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public TextView hintText;

    public CommonViewPagerAdapter pagerAdapter;
    public PickingFileViewModel viewModel;
    public View sortImage;
    public View sortText;

    /**
     * Reports soft-keyboard show and hide; the listener set in initViews2 hides the tab strip
     * while the keyboard is up and restores it when the keyboard goes away.
     */
    public SoftKeyBoardListener tabVisibilityHelper;



    @Override
    public int getLayoutId() {
        return R.layout.activity_picking_file;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViews2();
        initViewModel();
    }

    public final void initViews2(){
        CommonSearchView searchView = findViewById(R.id.picking_file_search_view);
        tabLayout = findViewById(R.id.picking_file_tab_layout);
        findViewById(R.id.icon_back).setOnClickListener(v -> finish());
        sortImage = findViewById(R.id.sort_image);
        sortText = findViewById(R.id.sort_text);
        sortImage.setOnClickListener(sortClickListener);
        sortText.setOnClickListener(sortClickListener);

        viewPager = findViewById(R.id.picking_file_vp);
        hintText = findViewById(R.id.picking_file_tv_hint);
        hintText.setVisibility(View.GONE);



        // Built only when absent, so a repeated initViews2 reuses the same helper and just
        // replaces its listener.
        if(tabVisibilityHelper == null)
            tabVisibilityHelper = new SoftKeyBoardListener(this);


        tabVisibilityHelper.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void onShow(int keybordHeight) {
                tabLayout.setVisibility(View.GONE);
            }

            @Override
            public void onHide(int keybordHeight) {
                tabLayout.setVisibility(View.VISIBLE);
            }
        });
        // Every text change in the search view is forwarded through setSearchText into
        // messageLiveData; tying the observer to this activity stops delivery once it is
        // destroyed.
        searchView.getTextChangeObserver().observe(this,  this::setSearchText);
    }

    public final void initViewModel(){
        getIntent();

        PickingFileViewModel.PickingViewModelFactory viewModelFactory = new PickingFileViewModel.PickingViewModelFactory(
                getApplication(),
                null
        );
        // ViewModelProvider scoped to this activity returns the existing instance after a
        // configuration change, so the factory only builds one when none exists yet.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(PickingFileViewModel.class);
        // Registering the view model as a lifecycle observer lets it receive this activity's
        // lifecycle events.
        getLifecycle().addObserver(viewModel);

        viewModel.tabsLiveData.observe(this, this::setupTabs);
        viewModel.pickerLiveData.observe(this, this::handleScanResult);
        viewModel.enabledLiveData.observe(this,this::finishOnSignal);
        // Any pageIndex value sets FLAG_KEEP_SCREEN_ON, and any loading value clears it again,
        // whatever the value is.
        viewModel.uiState.pageIndex.observe(this, this::keepScreenOn);
        viewModel.uiState.loading.observe(this, this::releaseScreenOn);
        viewModel.uiState.pageRange.observe(this,  this::handleProgress);
        viewModel.title.observe(this, title -> {
        });
    }

    public View.OnClickListener sortClickListener = v -> showSortDialog();

    /**
     * 排序切换
     */
    public final void showSortDialog() {
        FileSortDialogFragment sortDialogFragment = FileSortDialogFragment.newInstance();
        sortDialogFragment.show(getSupportFragmentManager(), "");
        // The dialog starts with the current sortMethod selected; the chosen mode comes back
        // through applySortMode.
        sortDialogFragment.setFileSortListener(viewModel.sortMethod.getValue(), this::applySortMode);
    }

    @Override
    public void onBackPressed() {
        // On any page but the last, back keeps its default behaviour; on the last page it
        // navigates the directory shown in hintText instead.
        if (viewPager.getCurrentItem() != pagerAdapter.getItemCount() - 1)
            super.onBackPressed();
        else {
            // strip the prefix in front of the current path
            String path = hintText.getText().toString().substring(5);
            // At the root directory, true in enabledLiveData reaches finishOnSignal, which closes
            // the screen.
            if (path.equals(viewModel.rootDir.getAbsolutePath())) {
                viewModel.enabledLiveData.setValue(Boolean.TRUE);
            } else {
                // Posts the parent directory, e.g. "/a/b/c" becomes "/a/b". The path needs a '/',
                // because lastIndexOf returns -1 without one and substring then throws.
                viewModel.pathLiveData.setValue(path.substring(0, path.lastIndexOf("/")));
            }
        }
    }


    /**
     * Runs on every tabsLiveData emission and builds a fresh adapter each time, with one page per
     * TabItem fragment, in list order.
     */
    public final void setupTabs(List<TabItem> items) {
        pagerAdapter = new CommonViewPagerAdapter(this);
        ArrayList<Fragment> fragments = new ArrayList<>();
        for(TabItem item: items)
            fragments.add(item.fragment);
        viewPager.setAdapter(pagerAdapter);
        // Keeps every tab's fragment alive off-screen. ViewPager2 rejects a limit of 0, so an
        // empty tab list throws here.
        viewPager.setOffscreenPageLimit(fragments.size());
        // The fragment list is assigned after setAdapter, so the range notification makes the
        // pager pick up the pages.
        pagerAdapter.mFragmentList = fragments;
        pagerAdapter.notifyItemRangeChanged(0, fragments.size());
        viewPager.registerOnPageChangeCallback(new TabPageChangeCallback(this));
        // The mediator calls configureTab once per page position to build the matching tab.
        new TabLayoutMediator(tabLayout, viewPager, (tab, i) -> configureTab(items, tab, i)).attach();
    }

    /**
     * Appends a fixed "(0)" to the tab's title, e.g. "Docs" becomes "Docs(0)". The raw list is
     * cast to TabItem at position i, so i must be a valid index.
     */
    public static void configureTab(List tabs, TabLayout.Tab tab, int i) {
        tab.setCustomView(R.layout.layout_tab_item);
        String title = ((TabItem) tabs.get(i)).title;
        title += "(0)";
        tab.setText(title);
        tab.setIcon(((TabItem) tabs.get(i)).icon);
    }

    public final void handleScanResult(PickerState state) {
    }

    public final void handleProgress(Pair<Integer, Integer> message) {

    }

    /**
     * Only true finishes the activity; a null value would throw when it is unboxed.
     */
    private void finishOnSignal(Boolean enabled) {
        if (enabled)
            finish();
    }

    /**
     * The flag is cleared whatever isNormal holds.
     */
    public final void releaseScreenOn(boolean isNormal) {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public final void keepScreenOn(int message) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void setSearchText(String key) {
        viewModel.messageLiveData.setValue(key);
    }


    /**
     * Stores the chosen method in sortMethod, which is also the value the sort dialog opens with
     * next time.
     */
    private void applySortMode(FileSortModel.ModeItem item) {
        viewModel.sortMethod.setValue(item.getMethod());
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
