/*
 * A vertical index strip: letters are drawn top to bottom in equal slots, and touches along the
 * height are turned into a letter index. While a finger is down or moving, the touching listener
 * hears each newly reached letter and choose marks it for bold drawing. On release the selected
 * listener gets the letter under the finger and the background returns to white. The letters
 * default to A–Z and can be replaced with setLetterList.
 */
package com.hd.trans.widgets;

import app.common.AppUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.hd.trans.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LetterSlideView extends View {
    public static String[] LETTERS_DEFAULT = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private OnTouchingChangedListener onTouchingLetterChangedListener;
    private OnPinyinSelectedListener onPinyinSelectListener;
    /**
     * Index of the highlighted letter, or -1 for none; the highlighted letter is drawn in fake
     * bold.
     */
    public int choose = -1;
    /**
     * LETTERS LIST
     */
    private List<String> letterList = new ArrayList<>();
    public Paint paintBg = new Paint();
    public Paint paint = new Paint();
    public Rect rect = new Rect();
    private boolean showBkg = false;
    private int topPadding; // 字母列表上边距
    private int txtSize;
    private Context mContext;

    public LetterSlideView(Context context) {
        super(context);
        mContext = context;
        initData();
    }

    public LetterSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initData();
    }

    public LetterSlideView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initData();
    }

    /**
     * INIT PINYIN
     */
    private void initData() {
        // Arrays.asList gives a fixed-size list backed by LETTERS_DEFAULT itself.
        letterList = Arrays.asList(LETTERS_DEFAULT);
        paintBg.setColor(Color.parseColor("#FFFFFF"));

        topPadding = AppUtils.dpToPxAndCacheMetrics(mContext, 6f);
        txtSize = AppUtils.dpToPxAndCacheMetrics(mContext, 10f);
    }

    /**
     * 清除选中
     */
    public void clearPinyin() {
        choose = -1;
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = choose;
        final OnTouchingChangedListener listener = onTouchingLetterChangedListener;
        // Maps the touch height to a slot; for example, height 520 with 26 letters and y=130 gives
        // 6, the letter G. Out-of-range results are filtered in each case below.
        final int c = (int) (y / getHeight() * letterList.size());
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                setBackgroundResource(R.drawable.sidebar_background);
                showBkg = true;
                // A press clears the highlight and sets a new one only when a touching listener is
                // registered.
                choose = -1;
                if (listener != null && c >= 0 && c < letterList.size()) {
                    listener.onTouchingChanged(letterList.get(c));
                    choose = c;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves report only when the slot changes, so the listener is not called
                // repeatedly for the same letter.
                if (oldChoose != c && listener != null && c >= 0 && c < letterList.size()) {
                    listener.onTouchingChanged(letterList.get(c));
                    choose = c;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                setBackgroundColor(Color.parseColor("#FFFFFF"));
                showBkg = false;
                // Release reports through the separate selected listener and keeps the letter
                // highlighted.
                if (onPinyinSelectListener != null && c >= 0 && c < letterList.size()) {
                    onPinyinSelectListener.OnPinyinSelected(letterList.get(c));
                    choose = c;
                }
                invalidate();
                break;
        }
        // Consuming every event here without calling super means onTouchEvent and any
        // OnTouchListener never run for this view.
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // “字母列表”为空
        if (letterList == null || letterList.size() == 0) {
            return;
        }
        int height = getHeight();
        int width = getWidth();
        // Both operands are int, so the division truncates; for example, height 530 with 26
        // letters gives 19, and letter i's baseline sits at (i+1)*19.
        float singleHeight = (height - letterList.size()) / letterList.size();
        // 绘制字母列表
        for (int i = 0; i < letterList.size(); i++) {

            paint.setColor(Color.parseColor("#FF9DA9B9"));

            paint.setAntiAlias(true);
            paint.setTextSize(txtSize);

            // 获取文字的边框
            paint.getTextBounds(letterList.get(i), 0, 1, rect);

            // 选中的状态
            if (i == choose) {
                paint.setColor(Color.parseColor("#FF9DA9B9"));
                paint.setFakeBoldText(true);
            }
            // x坐标等于中间-字符串宽度的一半.
            float xPos = width / 2 - paint.measureText(letterList.get(i)) / 2;
            float yPos = (i + 1) * singleHeight;
            // 绘制此字母
            canvas.drawText(letterList.get(i), xPos, yPos, paint);

            // reset clears bold and the other settings, which is why colour, anti-aliasing and
            // size are set again at the top of each pass.
            paint.reset();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public void setOnTouchingChangedListener(OnTouchingChangedListener onTouchingChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingChangedListener;
    }

    public interface OnTouchingChangedListener {
        void onTouchingChanged(String letterIndex);
    }

    public void setOnPinyinSelectedListener(OnPinyinSelectedListener onPinyinSelectedListener) {
        this.onPinyinSelectListener = onPinyinSelectedListener;
    }

    public interface OnPinyinSelectedListener {
        void OnPinyinSelected(String onPinyinSelected);
    }

    public void setLetterList(ArrayList<String> letterList) {
        // A null list becomes empty, so onDraw draws nothing and touches match no letter.
        if (letterList == null) {
            this.letterList = new ArrayList<>();
        } else {
            this.letterList = letterList;
        }
        invalidate();
    }
}
