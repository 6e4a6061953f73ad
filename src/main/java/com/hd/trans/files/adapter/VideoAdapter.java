/*
 * Lists MediaItem2 videos as media file rows, marked checked when the item is in the videos list.
 * Full binds set the name, icon, check state and video style. Payload binds, which BaseAdapter
 * sends only with a non-empty payload list, refresh only the check state, so toggling a selection
 * does not redraw the whole row.
 */
package com.hd.trans.files.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.hd.trans.R;
import com.hd.trans.files.holder.MediaFileViewHolder;

import java.util.ArrayList;
import java.util.List;

import lib.picker.core.files.bean.MediaItem2;

public class VideoAdapter extends BaseAdapter<MediaItem2, MediaFileViewHolder> {
    /**
     * Membership here decides each row's check state; rows show a change only after they are
     * rebound or notified with a payload.
     */
    public List<MediaItem2> videos = new ArrayList<>();

    public VideoAdapter() {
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
    public void bindViewHolder(MediaFileViewHolder holder, MediaItem2 mediaItem2) {
        bindVideoItem(holder, mediaItem2);
    }

    @Override
    public void bindItemWithPayloads(MediaFileViewHolder holder, MediaItem2 item, List<Object> payloads) {
        if (payloads.isEmpty()) {
            bindVideoItem(holder, item);
        } else {
            // Payload path: only the checkbox is refreshed; the name and icon stay as they were.
            boolean contains = videos.contains(item);
            holder.updateCheckState(contains);
        }
    }

    public void bindVideoItem(MediaFileViewHolder holder, MediaItem2 item) {
        // Uses List.contains, so the match follows MediaItem2.equals.
        boolean contains = videos.contains(item);
        holder.updateCheckState(contains);
        holder.setTextById(R.id.media_tv_file_name, item.name);
        holder.setImageById(R.id.media_iv_icon, R.mipmap.ic_launcher);
        holder.showVideoStyle();
    }
}
