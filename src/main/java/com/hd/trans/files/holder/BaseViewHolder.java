/*
 * Caches child views of a RecyclerView item by id, so each id is searched with findViewById once,
 * and binds text and image resources through that cache.
 */
package com.hd.trans.files.holder;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }


    public void setTextById(int viewId, String value) {
        TextView textView = findCachedView(viewId);
        textView.setText(value);
    }

    public void setImageById(int viewId, int resId) {
        ImageView image = findCachedView(viewId);
        image.setImageResource(resId);
    }

    /**
     * The cast is unchecked, so the view found for viewId must be of the type the caller expects,
     * or a ClassCastException follows where the result is used.
     */
    public <V extends View> V findCachedView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }
}
