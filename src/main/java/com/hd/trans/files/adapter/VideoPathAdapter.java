/*
 * Lists MediaItem2 videos as path rows with name, formatted date and a checkbox. Membership in the
 * videos list sets the checkbox. The checkbox is registered as a clickable child for selection
 * toggling. A full bind fills the whole row, and a payload bind refreshes only the checkbox.
 */
package com.hd.trans.files.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.hd.trans.R;
import com.hd.trans.files.holder.MediaPathViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import lib.picker.core.files.bean.MediaItem2;

public class VideoPathAdapter extends BaseAdapter<MediaItem2, MediaPathViewHolder> {
    /**
     * Read by both binding paths. After changing it, notify rows with a payload to update only
     * their checkboxes.
     */
    public List<MediaItem2> videos = new ArrayList<>();

    public VideoPathAdapter() {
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
        // Takes effect only if the child listener is set before holders are created, as
        // BaseAdapter requires.
        addChildClickIds(R.id.file_path_cb);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_item_files_path;
    }

    @Override
    public MediaPathViewHolder createViewHolder(View view) {
        return new MediaPathViewHolder(view);
    }

    @Override
    public void bindViewHolder(MediaPathViewHolder holder, MediaItem2 mediaItem2) {
        bindVideoPathItem(holder, mediaItem2);
    }

    @Override
    public void bindItemWithPayloads(MediaPathViewHolder holder, MediaItem2 item, List<Object> payloads) {
        if (payloads.isEmpty()) {

            bindVideoPathItem(holder, item);


        } else {
            // Payload path: only the check state is recomputed.
            boolean contains = videos.contains(item);
            holder.checkBox.setChecked(contains);
        }
    }

    public void bindVideoPathItem(MediaPathViewHolder holder, MediaItem2 item) {
        holder.setTextById(R.id.file_path_tv_name, item.name);
        // A new formatter is built on each bind. new Date treats item.date as milliseconds since
        // the epoch, and the output uses the device's default locale.
        holder.setTextById(R.id.file_path_tv_date, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(item.date)));
        holder.showVideoStyle();
        boolean contains = videos.contains(item);
        holder.checkBox.setChecked(contains);
    }
}
