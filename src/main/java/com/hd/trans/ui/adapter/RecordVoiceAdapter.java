/*
 * Shows voice-translation records as rows whose item type, 0 or 1, selects a left or a right
 * layout. Tapping a row's voice view runs PlayVoiceAction through the host activity's permission
 * helper, and tapping its tool view opens a popup beside the button. The popup window and the
 * popup and anchor heights are created and measured on first use, then kept on the adapter and
 * reused. clickedPosition records which row the latest popup belongs to, and the popup's four item
 * listeners get the adapter and the anchor view.
 */
package com.hd.trans.ui.adapter;

import app.ui.click.PlayVoiceAction;
import a.a.a.e.click.RecordVoiceCopyClickListener;
import a.a.a.e.click.RecordVoiceDeleteClickListener;
import a.a.a.e.click.RecordVoiceItemClickListener;
import a.a.a.e.click.RecordVoiceShareClickListener;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hd.trans.R;
import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.limit4Use.Limit4UseListenner;
import com.hd.trans.ui.activity.VoiceHomeActivity;
import com.hd.trans.ui.activity.ItemEditListener;
import com.hd.trans.ui.base.TransBaseActivity;
import com.hd.trans.ui.base.TransInit;
import com.hd.trans.widgets.VoicePlayView;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public class RecordVoiceAdapter extends BaseMultiItemQuickAdapter {

    /**
     * Row index of the most recent tool tap, written by showToolPopup before the popup is shown.
     */
    public int clickedPosition;
    public PopupWindow popupWindow;
    /**
     * Measured once when the popup is first created and reused for placement on every later call.
     */
    public int popupHeight;
    public int anchorHeight;
    /**
     * Compared with popupHeight, anchorHeight and the tool button's on-screen top to choose
     * between showing the popup below or above the button.
     */
    public int screenHeight;
    /**
     * Must be an ItemEditListener at runtime, because the voice tap casts it; while it is null,
     * voice taps do nothing.
     */
    public PlayCallback playCallback;

    public RecordVoiceAdapter(List data) {
        super(data);

        // The multi-item base class picks the layout from each item's type: type 0 inflates the
        // left layout and type 1 the right one.
        addItemType(0, R.layout.voice_home_item_left_layout);
        addItemType(1, R.layout.voice_home_item_right_layout);

        // Only these child ids pass taps to the listener below, which tells them apart by view id.
        addChildClickViewIds(R.id.view_voice, R.id.tool);
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Log.w("position", position + "---");
                if (view.getId() == R.id.view_voice) {
                    if (playCallback == null) {
                        return;
                    }
                    ItemEditListener listener = (ItemEditListener) playCallback;
                    String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE"};
                    TransBaseActivity activity = listener.activity;
                    Limit4UseListenner limitListener = VoiceHomeActivity.listener;
                    // The storage permissions go through the activity's fragmentHelper, with a
                    // PlayVoiceAction for the tapped view and row passed as the action for that
                    // request.
                    activity.fragmentHelper.requestPermissions(activity, permissions,
                            new PlayVoiceAction(listener, view, position));
                } else if (view.getId() == R.id.tool) {

                    showToolPopup(RecordVoiceAdapter.this, view, position);
                }
            }
        });
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {

        TranslateRecord bean = (TranslateRecord) item;

        if (bean != null) {
            // 设置译文颜色
            ((TextView)holder.getView(R.id.text_2)).setTextColor(TransInit.getPrimaryColor());
            // clear data
            holder.setText(R.id.text_1, "");
            holder.setText(R.id.text_2, "");
            // 设置语音播放器的初始状态为非播放状态
            ((VoicePlayView) holder.getView(R.id.view_voice)).setIsNormal(true, false);

            holder.getItemViewType();

            // set data to view
            String con1 = bean.getContentOrig();

            // set data to view
            holder.setText(R.id.text_1, con1);

            // 根据当前状态的不同分别显示不同的效果
            int state = bean.getTranslateState();

            // Text and the voice view are reset first because rows are recycled. State 0 shows the
            // translation and the voice view. State 1 hides the voice view and leaves text_2
            // empty. Any other state leaves text_2 empty and view_voice as visible or hidden as
            // the recycled row had it.
            switch (state) {
                case 0:
                    String con2 = bean.getContentTranslate();
                    holder.setText(R.id.text_2, con2);
                    // 显示成功情况
                    holder.setGone(R.id.view_voice, false);
                    break;
                case 1:
                    holder.setGone(R.id.view_voice, true);
                    break;
            }
        }
    }

    /**
     * Static, so the adapter is passed in explicitly; it stores the position, wires the four popup
     * items to listeners that get the adapter and anchor, then places the popup.
     */
    public static void showToolPopup(RecordVoiceAdapter adapter, View anchor, int position) {
        adapter.clickedPosition = position;
        View contentView = LayoutInflater.from(adapter.getContext()).inflate(R.layout.voice_pop_item_layout, null);
        // The first call builds the popup: transparent background, focusable, dismissed by outside
        // touches, with popup and anchor heights measured using UNSPECIFIED specs. Later calls
        // skip all of this and reuse those values.
        if (adapter.popupWindow == null) {
            adapter.popupWindow = new PopupWindow(adapter.getContext());
            adapter.popupWindow.setContentView(contentView);
            adapter.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            adapter.popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            adapter.popupWindow.setFocusable(true);
            adapter.popupWindow.setOutsideTouchable(true);
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            adapter.popupHeight = contentView.getMeasuredHeight();
            anchor.findViewById(R.id.tool).measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            adapter.anchorHeight = anchor.findViewById(R.id.tool).getMeasuredHeight();
        }

        contentView.findViewById(R.id.item_1).setOnClickListener(new RecordVoiceItemClickListener(adapter, anchor));
        contentView.findViewById(R.id.item_2).setOnClickListener(new RecordVoiceCopyClickListener(adapter, anchor));
        contentView.findViewById(R.id.item_3).setOnClickListener(new RecordVoiceShareClickListener(adapter, anchor));
        contentView.findViewById(R.id.item_4).setOnClickListener(new RecordVoiceDeleteClickListener(adapter, anchor));

        // 下方空间不足时显示在按钮上方
        int[] location = new int[2];
        anchor.findViewById(R.id.tool).getLocationOnScreen(location);
        // location[1] is the tool button's top on screen. For example, with screenHeight 2000,
        // popupHeight 300 and anchorHeight 50 the limit is 1650: a top of 1200 drops the popup
        // below the button, while a top of 1700 shows it at y 1400, directly above.
        if (adapter.screenHeight - adapter.popupHeight - adapter.anchorHeight > location[1]) {
            adapter.popupWindow.showAsDropDown(anchor.findViewById(R.id.tool));
        } else {
            adapter.popupWindow.showAtLocation((View) anchor.findViewById(R.id.tool), Gravity.NO_GRAVITY, location[0], location[1] - adapter.popupHeight);
        }
    }


    /**
     * Declares no methods; playCallback only carries the object that the voice tap casts to
     * ItemEditListener.
     */
    public interface PlayCallback {

    }
}
