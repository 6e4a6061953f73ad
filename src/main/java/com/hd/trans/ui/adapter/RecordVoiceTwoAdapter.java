/*
 * Binds voice-translation records as left or right rows (types 0 and 1) and handles every tap
 * inside a row. The taps cover voice playback, a menu that opens and closes per row, and the
 * menu's edit, copy, full-screen, collect, share and delete entries. Handlers reach
 * VoiceHomeTwoActivity by casting callback to ItemEditListener, and most return at once while
 * callback is null. The adapter keeps two data indexes: selectedPosition, the single row whose
 * menu is open, and autoPlayPosition, a row whose voice view is clicked during its next bind.
 * remove shifts both indexes so they keep pointing at the same records. Copy, share and delete
 * first pass an id to checkUsageLimit.
 */
package com.hd.trans.ui.adapter;

import app.ui.click.PlayVoiceTwoAction;
import app.ui.click.ShareCallback;
import app.base.lib.ui.dialog.ShareDialogParams;
import app.util4.PermissionsUtil;
import app.util4.PermissionRequestListener;
import app.util4.ToastHelper;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hd.trans.R;
import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.framework.dialog.ShareDialog;
import com.hd.trans.limit4Use.Limit4UseListenner;
import com.hd.trans.network.PreferenceMgr;
import com.hd.trans.ui.activity.FullScreenActivity;
import com.hd.trans.ui.activity.VoiceHomeTwoActivity;
import com.hd.trans.ui.activity.VoiceHomeTwoActivity.ItemEditListener;
import com.hd.trans.ui.base.TransBaseActivity;
import com.hd.trans.ui.base.TransInit;
import com.hd.trans.widgets.ImageTextView;
import com.hd.trans.widgets.VoicePlayView;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public class RecordVoiceTwoAdapter extends BaseMultiItemQuickAdapter {

    /**
     * -1 means no menu is open; convert shows ly_menu only on the row whose position equals this
     * value.
     */
    public int selectedPosition = -1; // 当前选中的菜单项
    /**
     * convert acts on this index once, when that row binds, and then resets it to -1, so each
     * assignment triggers at most one playback attempt.
     */
    public int autoPlayPosition = -1; // 自动播放的item position
    /**
     * Must be an ItemEditListener at runtime, since every handler casts it; while it is null, taps
     * on the voice view, tool and menu entries do nothing.
     */
    public ActionCallback callback;

    public RecordVoiceTwoAdapter(List data) {
        super(data);

        addItemType(0, R.layout.item_result_left_layout);
        addItemType(1, R.layout.item_result_right_layout);

        // Every id listed here sends taps to the single listener below, which picks a branch by
        // comparing view ids.
        addChildClickViewIds(R.id.view_voice, R.id.tool, R.id.menu_editor, R.id.menu_copy, R.id.menu_full_screen, R.id.menu_collect, R.id.menu_share, R.id.menu_delete);
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Log.w("position", position + "---");
                if (view.getId() == R.id.view_voice) {
                    if (callback == null) {
                        return;
                    }
                    ItemEditListener listener = (ItemEditListener) callback;
                    TransInit.getTrackerListener().click("\u8bed\u97f3\u7ffb\u8bd1", "\u64ad\u653e\u8bed\u97f3");
                    String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE"};
                    TransBaseActivity activity = listener.activity;
                    Limit4UseListenner limitListener = VoiceHomeTwoActivity.limitListener;
                    PermissionsUtil permissionsUtil = activity.fragmentHelper;
                    PlayVoiceTwoAction action = new PlayVoiceTwoAction(listener, view, position);
                    // Already-granted permissions play the voice immediately; otherwise the
                    // activity shows its permission tip, and a PermissionRequestListener wraps the
                    // same action and activity.
                    if (permissionsUtil.hasPermissions(activity, permissions)) {
                        action.onGranted();
                    } else {
                        activity.showPermissionTip(permissions, 9988,
                                new PermissionRequestListener(action, activity));
                    }
                } else if (view.getId() == R.id.menu_editor) {
                    if (callback == null) {
                        return;
                    }
                    ((ItemEditListener) callback).onEditClick(view, position);
                } else if (view.getId() == R.id.menu_copy) {
                    if (callback == null) {
                        return;
                    }
                    ItemEditListener listener = (ItemEditListener) callback;
                    TransInit.getTrackerListener().click("\u8bed\u97f3\u7ffb\u8bd1", "\u590d\u5236");
                    VoiceHomeTwoActivity activity = listener.activity;
                    Limit4UseListenner limitListener = VoiceHomeTwoActivity.limitListener;
                    // Only when the limit check passes, the record at the tapped row is copied as
                    // original, CRLF, translation. For example, "Hello" and "Bonjour" become
                    // "Hello\r\nBonjour". A toast is then shown and the usage reported.
                    if (activity.checkUsageLimit(1029, true)) {
                        TranslateRecord record = (TranslateRecord) listener.activity.recordAdapter.getItem(position);
                        ClipData clipData = ClipData.newPlainText("Label",
                                record.getContentOrig() + "\r\n" + record.getContentTranslate());
                        listener.activity.clipboardManager.setPrimaryClip(clipData);
                        ToastHelper.showPlainToast(listener.activity.getResources().getString(R.string.copy_success_tips));
                        listener.activity.reportLimitUsage();
                    }
                } else if (view.getId() == R.id.menu_full_screen) {
                    if (callback == null) {
                        return;
                    }
                    ItemEditListener listener = (ItemEditListener) callback;
                    TransInit.getTrackerListener().click("\u8bed\u97f3\u7ffb\u8bd1", "\u5168\u5c4f");
                    VoiceHomeTwoActivity activity = listener.activity;
                    Limit4UseListenner limitListener = VoiceHomeTwoActivity.limitListener;
                    Intent intent = new Intent(activity, FullScreenActivity.class);
                    // Only the translated text is passed to FullScreenActivity, under the key
                    // "content".
                    intent.putExtra("content", ((TranslateRecord) listener.activity.recordAdapter.getItem(position)).getContentTranslate());
                    listener.activity.startActivity(intent);
                } else if (view.getId() == R.id.menu_collect) {
                    if (callback == null) {
                        return;
                    }
                    ItemEditListener listener = (ItemEditListener) callback;
                    TransInit.getTrackerListener().click("\u8bed\u97f3\u7ffb\u8bd1", "\u6536\u85cf");
                    // Flips the collected flag, shows the matching toast, saves the record through
                    // DataBaseMgr and then calls setData so the row rebinds and the collect icon's
                    // level is redrawn; a null record changes nothing.
                    TranslateRecord record = (TranslateRecord) listener.activity.recordAdapter.getItem(position);
                    if (record != null) {
                        if (record.getIsCollected()) {
                            record.setIsCollected(false);
                            ToastHelper.showPlainToast(R.string.collection_cancel);
                        } else {
                            record.setIsCollected(true);
                            ToastHelper.showSuccessToast(R.string.collection_success);
                        }
                        DataBaseMgr.getInstance().updateTranslateRecord(record);
                        listener.activity.recordAdapter.setData(position, record);
                    }
                } else if (view.getId() == R.id.menu_share) {
                    if (callback == null) {
                        return;
                    }
                    ItemEditListener listener = (ItemEditListener) callback;
                    TransInit.getTrackerListener().click("\u8bed\u97f3\u7ffb\u8bd1", "\u5206\u4eab");
                    // 分享前先停止正在播放的语音
                    if (listener.activity.voicePlayer != null && listener.activity.voicePlayer.isPlaying()) {
                        listener.activity.voicePlayer.stopPlay();
                        VoicePlayView playView = listener.activity.activeVoicePlayView;
                        if (playView != null) {
                            playView.stopPlay();
                        }
                    }
                    // The dialog is kept in activity.shareDialog, and its ShareCallback gets the
                    // activity and this row's position; usage is reported right after the dialog
                    // is shown.
                    if (listener.activity.checkUsageLimit(1030, true)) {
                        VoiceHomeTwoActivity activity = listener.activity;
                        // The share dialog is created for each share so it carries the current row.
                        ShareDialogParams params = new ShareDialogParams();
                        params.primaryColor = TransInit.getPrimaryColor();
                        params.shareListener = new ShareCallback(activity, position);
                        (activity.shareDialog = new ShareDialog(params, false))
                                .show(activity.getSupportFragmentManager(), "TextHomeActivity");
                        listener.activity.reportLimitUsage();
                    }
                } else if (view.getId() == R.id.menu_delete) {
                    if (callback == null) {
                        return;
                    }
                    ItemEditListener listener = (ItemEditListener) callback;
                    TransInit.getTrackerListener().click("\u8bed\u97f3\u7ffb\u8bd1", "\u5220\u9664");
                    // 删除前先停止正在播放的语音
                    if (listener.activity.voicePlayer != null && listener.activity.voicePlayer.isPlaying()) {
                        listener.activity.voicePlayer.stopPlay();
                        VoicePlayView playView = listener.activity.activeVoicePlayView;
                        if (playView != null) {
                            playView.stopPlay();
                        }
                    }
                    // Playback has already been stopped above, so a delete refused by the limit
                    // check still stops the audio; the confirmation dialog gets the row position.
                    if (listener.activity.checkUsageLimit(1031, true)) {
                        listener.activity.showDeleteDialog(position);
                    }
                } else if (view.getId() == R.id.tool) {
                    // Opens or closes the menu. For example, with selectedPosition 2, tapping row
                    // 5 refreshes rows 2 and 5 and moves the menu to row 5. Tapping row 5 again
                    // sets -1 and refreshes row 5, closing its menu.
                    if (callback != null) {
                        if (selectedPosition != position) {
                            int oldPosition = selectedPosition;
                            selectedPosition = position;
                            notifyItemChanged(oldPosition);
                            notifyItemChanged(selectedPosition);
                        } else {
                            // 如果已经是选中状态，则恢复默认状态
                            selectedPosition = -1;
                            notifyItemChanged(position);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {

        TranslateRecord bean = (TranslateRecord) item;

        if (bean != null) {

            // Subtracting the header count turns the adapter position into a data index, the same
            // scale used by selectedPosition, autoPlayPosition and remove.
            final int position = holder.getLayoutPosition() - getHeaderLayoutCount();

            // clear data
            holder.setText(R.id.text_1, "");
            holder.setText(R.id.text_2, "");

            // 设置语音播放器的初始状态为非播放状态
            switch (holder.getItemViewType()) {
                // The voice view's second setIsNormal argument follows the row type: false for
                // left rows (0), true for right rows (1).
                case 0:
                    ((VoicePlayView) holder.getView(R.id.view_voice)).setIsNormal(false, false);
                    break;
                case 1:
                    ((VoicePlayView) holder.getView(R.id.view_voice)).setIsNormal(false, true);
                    break;
            }

            // set data to view
            String con1 = bean.getContentOrig();

            // set data to view
            holder.setText(R.id.text_1, con1);

            // 根据当前状态的不同分别显示不同的效果
            int state = bean.getTranslateState();

            // State 0 shows the translation with the voice view; state 1 hides the voice view. Any
            // other state leaves text_2 empty and the voice view's visibility as recycling left
            // it.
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

            //自动播放语音
            if( autoPlayPosition == position ){

                // 清除
                autoPlayPosition = -1;
                // The marker is already cleared, so if auto-voice is off, the limit check fails or
                // permissions are missing, later binds of this row do not try again.
                View voiceView = holder.getView(R.id.view_voice);
                ItemEditListener listener = (ItemEditListener) callback;
                if (PreferenceMgr.getInstance().getTranslatePreference().getVoiceAuto()) {
                    String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE"};
                    VoiceHomeTwoActivity activity = listener.activity;
                    Limit4UseListenner limitListener = VoiceHomeTwoActivity.limitListener;
                    // The limit check passes false here, unlike the tap handlers, which pass true.
                    if (activity.checkUsageLimit(1041, false)) {
                        TransBaseActivity baseActivity = listener.activity;
                        // Playback from a bind happens only with permissions already granted;
                        // performClick fires the voice view's click as a user tap would, so the
                        // play branch above runs.
                        if (baseActivity.fragmentHelper.hasPermissions(baseActivity, permissions)) {
                            voiceView.performClick();
                        }
                    }
                }
            }

            // 设置菜单的显示和隐藏
            if (selectedPosition == position) {
                // Only the row equal to selectedPosition shows the menu; all others hide it, which
                // also closes menus left on recycled rows.
                holder.setGone(R.id.ly_menu, false);
            } else {
                holder.setGone(R.id.ly_menu, true);
            }

            // 设置菜单的收藏状态
            ImageTextView collectView = holder.getView(R.id.menu_collect);
            // Index 1 is the top compound drawable; its level is 2 when the record is collected
            // and 1 otherwise. Re-applying it with nulls clears any left, right or bottom
            // drawables on the view.
            Drawable drawable = collectView.getCompoundDrawables()[1];
            if (bean.getIsCollected()) {
                drawable.setLevel(2);
            } else {
                drawable.setLevel(1);
            }
            collectView.setCompoundDrawables(null, drawable, null, null);
        }
    }

    @Override
    public void remove(int position) {
        // Keeps both indexes on the same records after removal. For example, with selectedPosition
        // 4, removing row 2 gives 3, removing row 4 gives -1 and removing row 6 leaves 4;
        // autoPlayPosition follows the same rule.
        super.remove(position);
        if (selectedPosition == position) {
            selectedPosition = -1;
        } else if (selectedPosition > position) {
            selectedPosition--;
        }

        if(autoPlayPosition == position){
            autoPlayPosition = -1;
        }else if(autoPlayPosition > position){
            autoPlayPosition--;
        }
    }

    /**
     * The menu_editor branch calls onEditClick through the ItemEditListener cast of callback, with
     * the tapped view and row.
     */
    public interface ActionCallback {
        void onEditClick(View view, int position);
    }
}
