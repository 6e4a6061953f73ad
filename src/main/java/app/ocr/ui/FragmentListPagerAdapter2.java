package app.ocr.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pager adapter that serves pages from a list supplied by the caller. getCount returns the list
 * size, and getItem casts each element to Fragment, so every element must be a Fragment or getItem
 * throws ClassCastException.
 */
public class FragmentListPagerAdapter2<T> extends FragmentPagerAdapter {
        public ArrayList<T> fragments;
        public FragmentListPagerAdapter2(FragmentManager fm, ArrayList<T> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return (Fragment) fragments.get(position);
        }

    }
