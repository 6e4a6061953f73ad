/*
 * Generic ListAdapter base. Subclasses supply the row layout, the holder factory and the binding.
 * This class inflates rows, wires click callbacks and routes payload rebinds. Whole-row clicks
 * always get a handler that checks itemClickListener at click time. Clicks on the registered child
 * ids get handlers only if itemChildClickListener is already set when a holder is created.
 */
package com.hd.trans.files.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;
import java.util.List;

public abstract class BaseAdapter<M, H extends RecyclerView.ViewHolder> extends ListAdapter<M, H> {
    public OnItemClickListener<M> itemClickListener;
    public OnItemChildClickListener<M> itemChildClickListener;

    public BaseAdapter(DiffUtil.ItemCallback<M> diff) {
        super(diff);
    }

    public abstract int getLayoutId();

    public abstract H createViewHolder(View view);

    public abstract void bindViewHolder(H holder, M model);

    /**
     * A set, so repeated ids are stored once and handlers are attached in insertion order.
     */
    public final LinkedHashSet<Integer> childClickIds = new LinkedHashSet<>();

    public void addChildClickIds(@IdRes int... ids) {
        for (@IdRes int id : ids) {
            childClickIds.add(id);
        }
    }

    @NonNull
    @Override
    public H onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        H holder = createViewHolder(itemView);
        // The listener field is read at click time, so setting it after the holders are created
        // still works.
        holder.itemView.setOnClickListener(v -> notifyItemClick(holder, v));
        // Checked only at creation time. A child listener set later is never reached by holders
        // that already exist.
        if (itemChildClickListener != null) {
            for (int childId : childClickIds) {
                View childView = holder.itemView.findViewById(childId);
                // Ids missing from a given row layout are skipped silently.
                if (childView != null) {
                    childView.setOnClickListener(v -> notifyItemChildClick(holder, childView, v));
                }
            }
        }
        return holder;
    }

    /**
     * 通知指令条目的点击
     *
     * @param holder holder
     * @param view   被点击到视图
     */
    public void notifyItemClick(RecyclerView.ViewHolder holder, @SuppressLint("UnknownNullness") View view) {
        if (itemClickListener != null) {
            int bindingAdapterPosition = holder.getBindingAdapterPosition();
            // NO_POSITION is returned while the holder is removed or not yet bound, so the click
            // is dropped instead of calling getItem with -1.
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            M model = getItem(bindingAdapterPosition);
            itemClickListener.onItemClick(view.getId(), model, bindingAdapterPosition);
        }
    }


    private void notifyItemChildClick(RecyclerView.ViewHolder holder, @SuppressLint("UnknownNullness") View childView, View clickedView) {
        int bindingAdapterPosition = holder.getBindingAdapterPosition();
        if (bindingAdapterPosition == RecyclerView.NO_POSITION) {
            return;
        }
        M model = getItem(bindingAdapterPosition);
        // Reports the view that was registered, not the clicked argument; both are the same view
        // here.
        itemChildClickListener.onItemChildClick(childView, model, bindingAdapterPosition);
    }

    @Override
    public void onBindViewHolder(@NonNull H holder, int position) {
        M model = getItem(position);
        bindViewHolder(holder, model);
    }

    /**
     * Does nothing by default, so a payload-only update leaves the row unchanged unless a subclass
     * overrides this.
     */
    public void bindItemWithPayloads(H holder, M item, List<Object> payloads) {
    }

    @Override
    public void onBindViewHolder(@NonNull H holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind through bindViewHolder. Otherwise only the
        // payload hook runs.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            M item = getItem(position);
            bindItemWithPayloads(holder, item, payloads);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<M> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener<M> itemChildClickListener) {
        this.itemChildClickListener = itemChildClickListener;
    }

    public interface OnItemClickListener<M> {
        void onItemClick(@IdRes int id, M item, int pos);
    }

    public interface OnItemChildClickListener<M> {
        void onItemChildClick(View childView, M item, int pos);
    }
}
