package com.cylavio.wenldbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import bannerlistener.PageListener;

/**
 * Row of dots under a CylavioBanner, one per item; the dot of the shown page uses the selected
 * drawable. indicatorIds holds the normal drawable first and the selected one second.
 */
public class DefaultPageIndicator<T> extends LinearLayout implements PageListener {
    public int[] indicatorIds;
    public final List<ImageView> dots = new ArrayList<>();
    public List<T> mDatas = new ArrayList<>();

    public DefaultPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Lays the dots out in one centred row; call once indicatorIds is set.
     */
    public void initIndicator() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void setmDatas(List datas) {
        mDatas = datas == null ? new ArrayList<>() : datas;
        removeAllViews();
        dots.clear();
        if (indicatorIds == null || indicatorIds.length < 2) return;
        for (int i = 0; i < mDatas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            // 5 px on each side, as the banner margins.
            dot.setPadding(5, 0, 5, 0);
            dot.setImageResource(i == 0 ? indicatorIds[1] : indicatorIds[0]);
            dots.add(dot);
            addView(dot);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (indicatorIds == null || indicatorIds.length < 2) return;
        for (int i = 0; i < dots.size(); i++) {
            dots.get(i).setImageResource(i == position ? indicatorIds[1] : indicatorIds[0]);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
