/*
 * One touch listener class serving four unrelated targets. The constructor used fixes type, and
 * onTouch casts target back accordingly. Type 0 consumes touches that land outside a
 * BindingPopupWindow's content. Type 1 hides the keyboard, clears the edit focus and resets a
 * selection, then lets the touch continue. Type 2 schedules a CashierScrollRunnable a second after
 * each finger lift. Type 3 resizes a bottom panel as the finger drags.
 */
package app.dialog;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.zaltevio.recognize.ui.fragment.RCEditTicketFragment;
import com.zaltevio.recognize.ui.fragment.cashier.CashierBlueForeverFragment;
import com.zaltevio.recognize.ui.fragment.ocr.CheckOcrTextFragment;

import app.cashier.CashierScrollRunnable;
import app.util2.CoreUtil;

public final class TouchListener implements View.OnTouchListener {
    public final int type;
    public final Object target;

    public TouchListener(BindingPopupWindow bindingPopupWindow) {
        this.type = 0;
        this.target = bindingPopupWindow;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.type) {
            case 0: {
                BindingPopupWindow popupWindow = (BindingPopupWindow) this.target;
                int x = (int) motionEvent.getX();
                int y = (int) motionEvent.getY();
                // Size is cached lazily from the measured content: 0 means not yet read, so a view
                // still measuring 0 is read again on the next touch. With width 300, a DOWN at x =
                // 320 falls outside and is consumed.
                if (popupWindow.width == 0) {
                    popupWindow.width = popupWindow.getContentView().getMeasuredWidth();
                }
                if (popupWindow.height == 0) {
                    popupWindow.height = popupWindow.getContentView().getMeasuredHeight();
                }
                // 触摸到内容区域外时拦截
                return motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE
                        | (motionEvent.getAction() == MotionEvent.ACTION_DOWN
                        && !(x >= 0 && x < popupWindow.width && y >= 0 && y < popupWindow.height));
            }
            case 1: {
                RCEditTicketFragment fragment = (RCEditTicketFragment) this.target;
                CoreUtil.hideSoftInputForActivity(fragment.getBaseActivity());
                EditText editText = fragment.getFocusedEditText();
                if (editText != null) {
                    editText.clearFocus();
                }
                fragment.getMTailVm().setSelectedType(0);
                // Returning false lets the touched view still handle the event normally.
                return false;
            }
            case 2: {
                CashierBlueForeverFragment fragment = (CashierBlueForeverFragment) this.target;
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // The handler posts to the thread delivering the touch. Earlier posts are
                    // never cancelled, so quick repeated lifts queue several runnables.
                    Looper looper = Looper.myLooper();
                    new Handler(looper).postDelayed(new CashierScrollRunnable(fragment, 0), 1000L);
                }
                return false;
            }
            default: {
                CheckOcrTextFragment fragment = (CheckOcrTextFragment) this.target;
                int action = motionEvent.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_MOVE) {
                        // 根据手指移动距离调整面板高度，限制在最小和最大高度之间
                        float offset = fragment.getDragDistance() - motionEvent.getRawY();
                        // The current raw y is stored, so the next MOVE measures only the step
                        // since this one.
                        fragment.setDragDistance(motionEvent.getRawY());
                        // The int cast truncates, so sub-pixel moves are dropped while dragDistance
                        // still advances.
                        int height = fragment.getTextLayoutParams().height + (int) offset;
                        // Example: stored y 900, finger now at 850, so offset is 50 and a 400 px
                        // panel grows to 450 before clamping; dragging down shrinks it.
                        int minHeight = fragment.getShowMinImageHeight();
                        if (height < minHeight) {
                            height = minHeight;
                        }
                        int maxHeight = fragment.getTextHeight();
                        // The maximum is applied after the minimum, so if the minimum exceeds
                        // getTextHeight() the maximum wins.
                        int newHeight = height > maxHeight ? maxHeight : height;
                        fragment.getTextLayoutParams().height = newHeight;
                        fragment.binding.bottomLayout.setLayoutParams(fragment.getTextLayoutParams());
                    }
                } else {
                    // DOWN only records the starting y, so the first MOVE has a base to measure
                    // from.
                    fragment.setDragDistance(motionEvent.getRawY());
                }
                // Every event is consumed, so the touched view itself handles none of them.
                return true;
            }
        }
    }

    public TouchListener(RCEditTicketFragment fragment) {
        this.type = 1;
        this.target = fragment;
    }

    public TouchListener(CashierBlueForeverFragment fragment) {
        this.type = 2;
        this.target = fragment;
    }

    public TouchListener(CheckOcrTextFragment fragment) {
        this.type = 3;
        this.target = fragment;
    }
}
