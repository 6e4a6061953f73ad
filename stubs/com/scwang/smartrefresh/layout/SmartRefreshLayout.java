/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): a plain pull-to-refresh
 * container. The header sits above the content; a downward drag that starts while the content
 * cannot scroll up moves the content, and releasing it past the header's height refreshes (the
 * header hears each state, the listener is called) until finishRefresh. No animation.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import refresh.api.RefreshHeader;
import refresh.api.RefreshLayoutHost;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayoutHost {
    private RefreshHeader header;
    private OnRefreshListener refreshListener;
    private RefreshState state = RefreshState.None;
    private float downY = Float.NaN;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartRefreshLayout setRefreshHeader(RefreshHeader refreshHeader) {
        if (header != null) removeView(header.getView());
        header = refreshHeader;
        View view = header.getView();
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        view.setVisibility(INVISIBLE);
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshState getState() {
        return state;
    }

    @Override
    public android.view.ViewGroup getLayout() {
        return this;
    }

    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(0, true);
    }

    /** Ends a refresh after delayed ms; success is the header's result. */
    public SmartRefreshLayout finishRefresh(int delayed, boolean success) {
        postDelayed(() -> {
            if (header != null) header.onFinish(this, success);
            moveState(RefreshState.RefreshFinish);
            offset(0);
            moveState(RefreshState.None);
        }, delayed);
        return this;
    }

    private View content() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (header == null || child != header.getView()) return child;
        }
        return null;
    }

    private void moveState(RefreshState next) {
        if (next == state) return;
        RefreshState old = state;
        state = next;
        if (header != null) header.onStateChanged(this, old, next);
    }

    private void offset(float dy) {
        View content = content();
        if (content != null) content.setTranslationY(dy);
        if (header != null) {
            header.getView().setVisibility(dy > 0 ? VISIBLE : INVISIBLE);
            header.getView().setTranslationY(dy - header.getView().getHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || header == null || state == RefreshState.Refreshing) return false;
        View content = content();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = content != null && content.canScrollVertically(-1) ? Float.NaN : ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !Float.isNaN(downY)) {
            return ev.getY() - downY > 0;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (Float.isNaN(downY) || header == null) return super.onTouchEvent(ev);
        // The content follows the finger one to one, because dy is the raw distance from the
        // touch-down point clamped at zero. The library instead damps the drag by its drag rate,
        // so there the content moves less than the finger. The header's height is therefore
        // reached after a shorter pull here than in the library.
        float dy = Math.max(0, ev.getY() - downY);
        int height = Math.max(1, header.getView().getHeight());
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                offset(dy);
                moveState(dy >= height ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                downY = Float.NaN;
                if (state == RefreshState.ReleaseToRefresh && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    offset(height);
                    moveState(RefreshState.Refreshing);
                    header.onReleased(this, height, height);
                    if (refreshListener != null) refreshListener.onRefresh(this);
                } else {
                    offset(0);
                    moveState(RefreshState.None);
                }
                return true;
            default:
                return true;
        }
    }
}
