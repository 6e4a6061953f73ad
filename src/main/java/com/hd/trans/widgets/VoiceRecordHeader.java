/*
 * A pull-down header for a refresh layout, used to clear the translation record list; it shows a
 * prompt text and a looping Lottie spinner. As the drag moves through states, the host calls
 * onStateChanged, which sets the prompt. It calls onStartAnimator when clearing starts, and
 * onFinish when clearing ends, which stops the spinner and shows the result text.
 */
package com.hd.trans.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.hd.trans.R;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import refresh.api.RefreshHeader;
import refresh.api.RefreshLayoutHost;
import refresh.api.RefreshKernel;

public class VoiceRecordHeader extends LinearLayout implements RefreshHeader {

    public LottieAnimationView progressbar;
    public TextView tvContent;
    public LinearLayout head;

    /**
     * These labels are public and not final, so other code can change the wording; each one is
     * read at the moment its state or result is shown.
     */
    public static String REFRESH_HEADER_REFRESHING = "正在清除...";
    public static String REFRESH_HEADER_PULLING = "下拉清空翻译记录";
    public static String REFRESH_HEADER_RELEASE = "松手清空翻译记录";
    public static String REFRESH_HEADER_FINISH = "清除成功";
    public static String REFRESH_HEADER_FAILED = "清除失败";

    public VoiceRecordHeader(Context context) {
        super(context);
        initView(context);
    }

    public VoiceRecordHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VoiceRecordHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setGravity(Gravity.CENTER);
        View view = LayoutInflater.from(context).inflate(R.layout.header_voice_record, null);
        progressbar = view.findViewById(R.id.progressbar);
        tvContent = view.findViewById(R.id.tv_content);
        head = view.findViewById(R.id.head);

        addView(view);
        // The repeat count is set once here, so every later playAnimation loops until onFinish
        // cancels it.
        progressbar.setRepeatCount(LottieDrawable.INFINITE);
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(RefreshLayoutHost host, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayoutHost host, int height, int maxDragHeight) {
        progressbar.playAnimation();
    }

    @Override
    public int onFinish(RefreshLayoutHost host, boolean success) {
        progressbar.cancelAnimation();
        // Rewinding to frame zero makes the next refresh start the spinner from the beginning.
        progressbar.setProgress(0);
        if (success)
            tvContent.setText(REFRESH_HEADER_FINISH);
        else
            tvContent.setText(REFRESH_HEADER_FAILED);
        // The host gets the same value, 500, whether clearing succeeded or failed.
        return 500;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onStateChanged(RefreshLayoutHost host, RefreshState oldState, RefreshState newState) {
        // Only these four states change the text. Any other state leaves the success or failure
        // text from onFinish in place until the header goes back to None.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                tvContent.setText(REFRESH_HEADER_PULLING);
                break;
            case Refreshing:
                tvContent.setText(REFRESH_HEADER_REFRESHING);
                break;
            case ReleaseToRefresh:
                tvContent.setText(REFRESH_HEADER_RELEASE);
                break;
        }
    }


    /** The header takes no part in the footer's no-more-data state. */
    @Override
    public boolean acceptsState(boolean accept) {
        return false;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move with the content as it is dragged instead of staying
        // fixed behind it.
        return  SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... primaryColors) {

    }

    @Override
    public View getView() {
        // The host attaches the header itself, not the inflated child view.
        return this;
    }
}
