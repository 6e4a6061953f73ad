/*
 * Presents a looping, auto-turning ViewPager inside a RelativeLayout as a banner of items of type
 * T. The constructor inflates the pager, turns looping and auto-turning on, and then lets XML
 * attributes override those settings and others. setAdapter wraps an item binder factory in a
 * LoopPagerAdapter and hands the list to setData, which updates the page listener and the adapter
 * while keeping the current page. A lazily built UiContact holds the pager and listener that
 * setPageListener and setData share. setAdapter must run before setData, because setData writes
 * into the pager's adapter without a null check.
 */
package com.cylavio.wenldbanner;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.List;
import java.util.Objects;

import banner.ItemBinderFactory;

import banner.UiContact;

import banneradapter.LoopPagerAdapter;

import bannerlistener.OnActionListener;

import bannerlistener.PageListener;

public class CylavioBanner<T> extends RelativeLayout {
    public AutoTurnViewPager viewPager;
    /**
     * Not assigned in this class; addLayoutRules reads it.
     */
    public View contentView;
    /**
     * Created on first use by getUiContact; read it through that method rather than directly.
     */
    public UiContact uiContact;
    public PageListener pageListener;
    /**
     * The list last passed to setData.
     */
    public List<T> items;

    public CylavioBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CylavioBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.cylavio_banner, this, true);
        viewPager = view.findViewById(R.id.vp_cylavio_banner);
        // Looping and turning are on before the attributes are read, so a layout that leaves them
        // out keeps both enabled.
        viewPager.bannerMode = true;
        viewPager.setCanLoop(true);
        viewPager.setCanTurn(true);
        //自定的属性
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.cylavioBanner);
        if (ta != null) {
            int count = ta.getIndexCount();
            for (int i = 0; i < count; i++) {
                int index = ta.getIndex(i);
                if (index == R.styleable.cylavioBanner_canLoop) {
                    boolean canLoop = ta.getBoolean(index, true);
                    viewPager.setCanLoop(canLoop);
                } else if (index == R.styleable.cylavioBanner_canTurn) {
                    boolean canTurn = ta.getBoolean(index, true);
                    viewPager.setCanTurn(canTurn);
                } else if (index == R.styleable.cylavioBanner_isTouchScroll) {
                    boolean touchScroll = ta.getBoolean(index, true);
                    setTouchScroll(touchScroll);
                } else if (index == R.styleable.cylavioBanner_autoTurnTime) {
                    // When the attribute is absent the pager's current value is the default, so an
                    // unset interval leaves the pager unchanged.
                    int autoTurnTime = ta.getInteger(index, getAutoTurnTime());
                    viewPager.autoTurnTime = autoTurnTime;
                } else if (index == R.styleable.cylavioBanner_scrollDuration) {
                    int scrollDuration = ta.getInteger(index, getScrollDuration());
                    viewPager.scroller.duration = scrollDuration;
                } else if (index == R.styleable.cylavioBanner_reverse) {
                    boolean reverse = ta.getBoolean(index, false);
                    setReverse(reverse);
                }
            }
            ta.recycle();
        }
    }


    //设置相对布局某些特性
    public CylavioBanner addLayoutRules(int... rules) {
        // The cast needs contentView to be a direct child of a RelativeLayout, which is why
        // RelativeLayout.LayoutParams can take the rules.
        LayoutParams params = (LayoutParams) contentView.getLayoutParams();
        for (int i = 0; i < rules.length; i++) {
            params.addRule(rules[i]);
        }
        // setMargins takes pixels, so the 5 on each side does not scale with screen density.
        params.setMargins(5, 5, 5, 5);
        contentView.setLayoutParams(params);
        return this;
    }
    //设置页面监听
    public CylavioBanner setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
        UiContact uiContact = getUiContact();
        // The old listener is captured before it is replaced so that it can be unregistered from
        // the pager below.
        PageListener previousListener = uiContact.pageListener;
        uiContact.pageListener = pageListener;
        LoopViewPager cylavioViewPager = uiContact.viewPager;
        if (cylavioViewPager != null) {
            LoopPagerAdapter currentAdapter = cylavioViewPager.getAdapter();
            if (currentAdapter != null) {
                // Gives the new listener the adapter's current data, so it is not empty until the
                // next setData.
                pageListener.setmDatas(currentAdapter.mDatas);
            }
            if (cylavioViewPager != null) {
                // Removing before adding keeps only the given listener registered, once, when
                // this is called repeatedly with the same or a different listener.
                cylavioViewPager.getmOuterPageChangeListeners().remove(previousListener);
                cylavioViewPager.getmOuterPageChangeListeners().remove(pageListener);
            }
            cylavioViewPager.getmOuterPageChangeListeners().add(pageListener);
            // Fires once straight away so the listener matches the page already on screen.
            pageListener.onPageSelected(cylavioViewPager.getCurrentItem());
        }
        return this;
    }

    public CylavioBanner setAdapter(ItemBinderFactory<T> binderFactory, List<T> data) {
        Objects.requireNonNull(viewPager);
        // The adapter keeps a reference back to the pager, set on the next line.
        LoopPagerAdapter<T> adapter = new LoopPagerAdapter(binderFactory);
        adapter.viewPager = viewPager;
        viewPager.setAdapter(adapter);
        // The adapter must be installed first, because setData writes the list into the pager's
        // adapter.
        setData(data);
        return this;
    }


    //自动循环间隔时间
    public int getAutoTurnTime() {
        return viewPager.getAutoTurnTime();
    }

    //滑动间隔时间
    public int getScrollDuration() {
        return viewPager.getScrollDuration();
    }

    public UiContact getUiContact() {
        // Built once from the fields as they are at that moment; later listener changes reach it
        // only through setPageListener.
        if (uiContact == null) {
            AutoTurnViewPager viewPager = this.viewPager;
            PageListener pageListener = this.pageListener;
            if (viewPager != null && pageListener != null) {
                // On the first setPageListener call this registers the listener here, and the
                // remove before add there stops it from being added twice.
                viewPager.getmOuterPageChangeListeners().add(pageListener);
            }
            uiContact = new UiContact(viewPager, pageListener);
        }
        return uiContact;
    }

    public AutoTurnViewPager getViewPager() {
        return viewPager;
    }

    public void setCurrentItem(int item) {
        viewPager.stopTurning();
        viewPager.setCurrentItem(item);
        viewPager.startTurning();
    }

    /**
     * 设置数据源
     */
    public void setData(List<T> data) {
        items = data;
        UiContact uiContact = getUiContact();
        if (uiContact.pageListener != null) {
            PageListener pageListener = uiContact.pageListener;
            pageListener.setmDatas(data);
        }
        LoopViewPager cylavioViewPager = uiContact.viewPager;
        if (cylavioViewPager != null) {
            // Saved before the refresh so that resetCurrentItem can return to the same page after
            // the data changes.
            int currentItem = cylavioViewPager.getCurrentItem();
            LoopPagerAdapter adapter = cylavioViewPager.getAdapter();
            adapter.mDatas = data;
            // Applies the adapter's own loop flag again, now that it has the new list.
            adapter.setCanLoop(adapter.canLoop);
            LoopPagerAdapter loopAdapter = cylavioViewPager.getAdapter();
            // dataChanging is true only while notifyDataSetChanged runs.
            loopAdapter.dataChanging = true;
            loopAdapter.notifyDataSetChanged();
            loopAdapter.dataChanging = false;
            cylavioViewPager.resetCurrentItem(currentItem, false);
        }
        ViewPager.OnPageChangeListener pageListener = uiContact.pageListener;
        if (pageListener != null) {
            // Tells the listener about the selected page after the refresh, as setPageListener
            // does on registration.
            pageListener.onPageSelected(uiContact.viewPager.getCurrentItem());

        }
    }

    public void setOnItemClickListener(OnActionListener listener) {
        viewPager.setOnItemClickListener(listener);
    }

    /**
     * Also called from the constructor when the reverse attribute is present.
     */
    public void setReverse(boolean reverse) {
        viewPager.setReverse(reverse);
    }

    /**
     * Also called from the constructor when the isTouchScroll attribute is present.
     */
    public void setTouchScroll(boolean touchScroll) {
        viewPager.setTouchScroll(touchScroll);
    }
}
