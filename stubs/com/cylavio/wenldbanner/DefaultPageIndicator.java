/*
 * Stand-in for the banner library whose main view the app keeps as com.cylavio.wenldbanner.CylavioBanner
 * (a looping, auto-turning ViewPager banner; its other classes are not in the repository and no
 * registry serves it). The row of dots under the banner. The app sets the two dot drawables
 * in OooO0oo ([0] the selected dot, [1] the other dots) and calls OooO00o() to apply them (the names
 * are the ones the app uses); the dots follow the banner's data and selected page.
 */
package com.cylavio.wenldbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import bannerlistener.PageListener;

public class DefaultPageIndicator<T> extends LinearLayout implements PageListener {

    /** The dot drawables: [0] selected, [1] not selected. */
    public int[] OooO0oo;

    private final List<ImageView> dots = new ArrayList<>();
    private List<?> datas;
    private int selected;

    public DefaultPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /** Rebuilds the dots with the current drawables and data. */
    public void OooO00o() {
        removeAllViews();
        dots.clear();
        int count = datas == null ? 0 : datas.size();
        if (count <= 1 || OooO0oo == null || OooO0oo.length < 2) {
            return;
        }
        int margin = Math.round(4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, 0, margin, 0);
            dot.setLayoutParams(lp);
            addView(dot);
            dots.add(dot);
        }
        showSelected();
    }

    @Override
    public void setmDatas(List<?> datas) {
        this.datas = datas;
        OooO00o();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        int count = dots.size();
        if (count == 0) {
            return;
        }
        selected = ((position % count) + count) % count;
        showSelected();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void showSelected() {
        for (int i = 0; i < dots.size(); i++) {
            dots.get(i).setImageResource(i == selected ? OooO0oo[0] : OooO0oo[1]);
        }
    }
}
