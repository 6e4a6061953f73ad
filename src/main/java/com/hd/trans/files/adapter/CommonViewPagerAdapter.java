package com.hd.trans.files.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/** The file picker's pages (written for the module from PickingFileActivity): one page a fragment of mFragmentList. */
public class CommonViewPagerAdapter extends FragmentStateAdapter {
    public List<Fragment> mFragmentList = new ArrayList<>();

    public CommonViewPagerAdapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return mFragmentList.size();
    }
}
