/*
 * Binds FileSortModel.ModeItem entries to sort-mode rows, showing each mode's name and a checkbox
 * that mirrors its select flag. The checkbox is only displayed, not wired; selection changes come
 * from the owning dialog's item click handling.
 */
package com.hd.trans.files.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.hd.trans.R;
import com.hd.trans.files.holder.BaseViewHolder;
import com.hd.trans.files.model.FileSortModel;

public class SortFilesAdapter extends BaseAdapter<FileSortModel.ModeItem, BaseViewHolder> {

    public SortFilesAdapter() {
        // Both checks always return false, so every submitList replaces all rows instead of
        // matching them.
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
        return R.layout.item_sort_file_layout;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, FileSortModel.ModeItem item) {
        holder.setTextById(R.id.mode_sort_name, item.getModeName());
        // The cast assumes the layout's mode_sort_cb view is a CheckBox; a different view type
        // throws ClassCastException.
        CheckBox mCheckBox = (CheckBox) holder.findCachedView(R.id.mode_sort_cb);
        mCheckBox.setChecked(item.isSelect());
    }
}
