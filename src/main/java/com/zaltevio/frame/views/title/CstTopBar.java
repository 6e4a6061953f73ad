/*
 * A vertical title bar built from common_view_cst_top_bar, with a left ImageTextView, a middle
 * slot holding either a title or a custom view, and two right ImageTextViews. setTitlConfig fills
 * every slot from a ViewItem, registers this bar as the item's delegate and wires click listeners
 * to the item's callbacks. setTitle, setSubtitle and setIconRes change single parts afterwards. On
 * the first measure pass the widths of the left and right groups are compared, and the spacer on
 * the narrower side is given the difference.
 */
package com.zaltevio.frame.views.title;

import ui2.ClickDispatcher;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltevio.frame.R;


import ui.model.ViewItem;
import ui.model.ItemUpdater;

public class CstTopBar extends LinearLayout implements ItemUpdater {
    public ImageTextView leftView;
    public View rightView;
    public RelativeLayout midllerParentView;
    public View viewDivder;
    public ImageTextView middleView;
    public ImageTextView rightImageTextView;
    public View rootView;
    public ImageTextView right2ImageTextView;
    public View resetLeftView;
    public View resetRightView;
    public int leftWidth;
    public LayoutParams resetLeftParams;
    public LayoutParams resetRightParams;
    /**
     * Right width minus left width from the latest measure pass; a positive value means the right
     * side is wider.
     */
    public int widthDiff = 0;
    /**
     * Set after the first pass so the spacers are sized only once. Later passes still update
     * leftWidth and widthDiff but do not resize the spacers.
     */
    public boolean measured;
    public static final int DEFAULT_FLAG = 0;

    public ImageTextView getMidlleView() {
        return middleView;
    }

    public ImageTextView getRight2ImageTextView() {
        return right2ImageTextView;
    }

    public ImageTextView getRightImageTextView() {
        return rightImageTextView;
    }

    public View getRoot() {
        return rootView;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Child widths are read after super.onMeasure because only then have the children been
        // measured.
        leftWidth = leftView.getMeasuredWidth();
        int rightWidth = rightView.getMeasuredWidth();
        widthDiff = rightWidth - leftWidth;
        if (!measured) {
            // LayoutParams here is LinearLayout.LayoutParams, so both spacers must sit directly in
            // a LinearLayout or the cast fails.
            resetLeftParams = (LayoutParams) resetLeftView.getLayoutParams();
            resetRightParams = (LayoutParams) resetRightView.getLayoutParams();
            // Example: left 40 px and right 100 px give widthDiff 60, so the left spacer becomes
            // 60 px and the right spacer 0. Left 100 and right 40 give -60, so the right spacer
            // becomes 60 px.
            if (widthDiff >= 0) {
                resetLeftParams.width = widthDiff;
                resetRightParams.width = 0;
            } else {
                resetLeftParams.width = 0;
                resetRightParams.width = 0 - widthDiff;
            }
            // The params were changed in place during measuring. They are applied again in a post, so
            // it runs after this pass rather than inside it.
            post(() -> {
                resetLeftView.setLayoutParams(resetLeftParams);
                resetRightView.setLayoutParams(resetRightParams);
            });
            measured = true;
        }
    }

    public CstTopBar(Context context, AttributeSet attr) {
        super(context, attr);
        initViews();
    }

    public CstTopBar(Context context, AttributeSet attr, int theme) {
        super(context, attr, theme);
        initViews();
    }

    public CstTopBar(Context context) {
        super(context);
        initViews();
    }

    /**
     * Called from every constructor. The casts require left_view, midlle_view and both right image
     * text views to be ImageTextView in the layout, and midller_parent_view to be a
     * RelativeLayout.
     */
    public final void initViews() {
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.common_view_cst_top_bar, this);
        midllerParentView = (RelativeLayout) findViewById(R.id.midller_parent_view);
        leftView = (ImageTextView) findViewById(R.id.left_view);
        rightView = findViewById(R.id.right_View);
        resetLeftView = findViewById(R.id.reset_left_view);
        resetRightView = findViewById(R.id.reset_right_view);
        middleView = (ImageTextView) findViewById(R.id.midlle_view);
        rightImageTextView = (ImageTextView) findViewById(R.id.right_image_text_view);
        right2ImageTextView = (ImageTextView) findViewById(R.id.right_image_text_view2);
        rootView = findViewById(R.id.root);
        viewDivder = findViewById(R.id.view_divder);

        // The title text is single-line, centered and black. The left and right texts are also set
        // to black here; setIconRes can later replace the right one's color.
        TextView tv = middleView.getTextView();
        tv.setMaxLines(1);
        tv.setTextColor(0xFF000000);
        tv.setMaxLines(1);
        tv.setGravity(Gravity.CENTER);
        leftView.getTextView().setTextColor(0xFF000000);
        rightImageTextView.getTextView().setTextColor(0xFF000000);
    }

    @Override
    public void setTitle(String title) {
        // Shows the plain text title, removes any custom middle view that setTitlConfig added, and
        // hides that container.
        middleView.setVisibility(VISIBLE);
        midllerParentView.removeAllViews();
        midllerParentView.setVisibility(GONE);
        // A second argument of 0 makes setTextOrImage treat the value as text; an empty title
        // hides the middle view again.
        middleView.setTextOrImage(title,0);
    }

    @Override
    public void setSubtitle(String title) {
        // Shows this text on the right view, or hides that view when the text is empty.
        rightImageTextView.setTextOrImage(title,0);
    }

    @Override
    public void setIconRes(int res) {
        // The value is passed as the text color of the right view's text.
        rightImageTextView.getTextView().setTextColor(res);
    }

    /**
     * Fills the bar from item; a null item leaves everything unchanged. Each slot goes through
     * setTextOrImage, where a non-zero second argument shows that image resource instead of the
     * text.
     */
    public void setTitlConfig(final ViewItem item) {
        if (item == null) {
            return;
        }
        item.delegate = this;
        leftView.setTextOrImage(item.title,item.index);
        View custom = item.customView;
        RelativeLayout.LayoutParams layoutParams = item.layoutParams;
        // The custom view takes the middle slot. Earlier custom views are not removed first, so
        // repeated calls add to the container until setTitle clears it, and a view that already
        // has a parent cannot be added.
        if(custom!=null){
            middleView.setVisibility(GONE);
            midllerParentView.setVisibility(VISIBLE);
            // Without params from the item, the custom view fills the middle container.
            if(layoutParams==null){
                layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            }
            midllerParentView.addView(custom,layoutParams);
        } else {
            middleView.setVisibility(VISIBLE);
            middleView.setTextOrImage(item.subtitle,item.iconRes);
        }
        rightImageTextView.setTextOrImage( item.tag, item.padding);
        right2ImageTextView.setTextOrImage( item.hint, item.gravity);
        // Without callbacks no listeners are set, so listeners from an earlier call stay in place.
        if (item.callbacks == null) {
            return;
        }
        // Left maps to onHide, middle to onShow, right to onDismiss and second right to onRetry,
        // and the bar itself gets a ClickDispatcher for the item. The listeners read
        // item.callbacks at click time, so replacing it on the same item redirects later clicks.
        leftView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                item.callbacks.onHide();
            }
        });
        middleView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                item.callbacks.onShow();
            }
        });
        rightImageTextView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                item.callbacks.onDismiss();
            }
        });
        right2ImageTextView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                item.callbacks.onRetry();
            }
        });
        setOnClickListener(new ClickDispatcher(item));
    }
}
