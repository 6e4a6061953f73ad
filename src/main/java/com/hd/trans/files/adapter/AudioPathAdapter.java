/*
 * Lists audio items as path rows in a RecyclerView. The checkbox state mirrors membership in the
 * public selectedAudios list. Taps on the checkbox are registered as a child click so that a
 * listener set on BaseAdapter can toggle the selection.
 */
package com.hd.trans.files.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.hd.trans.R;
import com.hd.trans.files.bean.Audio;
import com.hd.trans.files.holder.MediaPathViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AudioPathAdapter extends BaseAdapter<Audio, MediaPathViewHolder> {
    /**
     * Filled by the caller. Only bindViewHolder reads it, so a row's checkbox updates only when
     * that row is rebound.
     */
    public List<Audio> selectedAudios = new ArrayList<>();

    public AudioPathAdapter() {
        // Both checks always return false, so on every submitList each item counts as removed and
        // reinserted, not as kept.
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
        // The child listener is attached only if setOnItemChildClickListener was called before the
        // holders are created.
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
    public void bindViewHolder(MediaPathViewHolder holder, Audio audio) {
        holder.setTextById(R.id.file_path_tv_name, audio.displayName);
        holder.setImageById(R.id.file_path_iv_icon, 0);
        // Uses List.contains, so membership follows Audio.equals.
        boolean contains = selectedAudios.contains(audio);
        holder.checkBox.setChecked(contains);
        holder.showAudioStyle();
    }
}
