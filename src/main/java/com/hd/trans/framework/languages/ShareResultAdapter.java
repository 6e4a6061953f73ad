/*
 * Shows each share option from a ShareDialogParams item list as a row with a title and an icon. A
 * constructor flag picks one of two row layouts for every row. Each row's click goes to a
 * ShareItemClickListener built from this adapter and the row position, so the listener can reach
 * the public data and dialog fields through the adapter.
 */
package com.hd.trans.framework.languages;

import app.base.lib.ui.dialog.ShareDialogParams;
import app.base.lib.ui.model.ShareItem;
import app.dialog.ShareItemClickListener;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.trans.R;

public class ShareResultAdapter extends RecyclerView.Adapter {
    public ShareDialogParams data;
    public Dialog dialog;

    /**
     * When true, every row is inflated from share_item_layout2 instead of share_item_layout; it is
     * read on each inflate.
     */
    public boolean useSecondLayout;

    public ShareResultAdapter(Dialog dialog, ShareDialogParams setting, boolean secondLayout) {
        data = setting;
        this.dialog = dialog;
        useSecondLayout = secondLayout;
    }

    /**
     * Silences the lint check about keeping the position argument, which the click listener
     * stores.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder holder1 = (ViewHolder) holder;
        // No null check is needed here, because getItemCount reports 0 rows when the params or
        // their item list are null, so binding never runs then.
        ShareItem shareItem = data.items.get(position);

        holder1.titleView.setText(shareItem.title);
        holder1.iconView.setImageResource(shareItem.iconRes);
        holder1.itemView.setOnClickListener(new ShareItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // Null params and a null item list both give an empty list rather than an exception.
        if (data == null) {
            return 0;
        }
        return data.items != null ? data.items.size() : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The view type is ignored, because every row uses the same layout.
        return createViewHolder(parent);
    }

    public ViewHolder createViewHolder(ViewGroup viewGroup) {
        // The view is not attached to the parent here, because RecyclerView attaches it itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                useSecondLayout ? R.layout.share_item_layout2 : R.layout.share_item_layout
                ,
                viewGroup,
                false);
        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final ImageView iconView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Both row layouts must contain views with the ids text and icon, or these fields stay
            // null and binding fails.
            titleView = itemView.findViewById(R.id.text);
            iconView = itemView.findViewById(R.id.icon);
        }

    }

}
