/*
 * A FrameLayout whose children fill it by default, with a helper that shows or hides a child. It
 * keeps an errorViewProvider that callers can replace with their own factory, which is then
 * wrapped so that it falls back to a SimpleErrorView.
 */
package com.zaltevio.frame.views.stateview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import ui.state.ErrorViewFactory;
import ui.state.ViewFactory;

public class StateView extends FrameLayout {

    public ViewFactory errorViewProvider = new ErrorViewFactory(this);
    public View errorView;

    public StateView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public StateView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * A null view is ignored. false means GONE rather than INVISIBLE, so a hidden view takes no
     * space, and visibility is only set when it differs from the current value.
     */
    public final void setViewVisibility(View view, boolean visible){
        if(view==null){
            return;
        }
        if(visible){
            if(view.getVisibility()!=VISIBLE){
                view.setVisibility(VISIBLE);
            }
        } else {
            if(view.getVisibility()!=GONE){
                view.setVisibility(GONE);
            }
        }
    }


    /**
     * 自定义友好的提示视图
     *
     * @param factory ViewFactory
     */
    public void setSetErrorView(ViewFactory factory) {
        // A null factory keeps the current provider unchanged.
        if (factory == null)
            return;
        // The wrapper calls the given factory on every request and substitutes a new
        // SimpleErrorView when that factory returns null, so this provider does not hand back
        // null.
        errorViewProvider = new ViewFactory() {
            @Override
            public View createView(int code, String message) {
                View view = factory.createView(code, message);
                if (view == null)
                    view = new SimpleErrorView(getContext());
                return view;
            }
        };
    }

}
