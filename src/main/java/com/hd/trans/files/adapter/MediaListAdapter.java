/*
 * Lists audio items as media file rows. The check state of each row is derived from membership in
 * the audios list. The media checkbox is registered as a clickable child, so the selection can be
 * changed through BaseAdapter's child click listener.
 */
package com.hd.trans.files.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.hd.trans.R;
import com.hd.trans.files.bean.Audio;
import com.hd.trans.files.holder.MediaFileViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MediaListAdapter extends BaseAdapter<Audio, MediaFileViewHolder> {
    /**
     * Compared against each bound item to decide the row's check state.
     */
    public List<Audio> audios = new ArrayList<>();

    public MediaListAdapter(List<Audio> audios) {
        super(new DiffUtil.ItemCallback() {
            @Override
            public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
                return false;
            }

            @Override
            public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
                return false;
            }
        });
        // A non-null argument replaces the field, so the adapter holds the caller's list object
        // and sees the caller's later changes to it. A null argument leaves the field as an empty
        // list.
        if (audios != null) {
            this.audios.clear();
            this.audios = audios;
        }
        addChildClickIds(R.id.media_cb_file);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_item_media_list;
    }

    @Override
    public MediaFileViewHolder createViewHolder(View view) {
        return new MediaFileViewHolder(view);
    }

    @Override
    public void bindViewHolder(MediaFileViewHolder holder, Audio audio) {
        // Uses List.contains, so a row shows as checked when an equal Audio is in audios.
        boolean contains = audios.contains(audio);
        holder.updateCheckState(contains);
        holder.setTextById(R.id.media_tv_file_name, audio.displayName);
        holder.setImageById(R.id.media_iv_icon, 0);
        holder.showAudioStyle();
    }

    @Override
    public void bindItemWithPayloads(MediaFileViewHolder holder, Audio item, List<Object> payloads) {
        refreshSelectionState();
    }

    public void refreshSelectionState() {
    }
}
