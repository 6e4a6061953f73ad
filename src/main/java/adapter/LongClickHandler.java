/*
 * Forwards a long press on a row view to the holder's longClickListener, passing the item,
 * position and view type captured when the handler was built, and returns the listener's answer as
 * whether the press was consumed.
 */
package adapter;

import android.view.View;

import callbacks.FilterCallback;

import com.fenvalix.adapter.BaseViewHolder;

public final class LongClickHandler implements View.OnLongClickListener {
    public final BaseViewHolder holder;
    public final Object item;
    public final int position;
    public final int viewType;

    public LongClickHandler(BaseViewHolder baseViewHolder, Object obj, int i, int i2) {
        this.holder = baseViewHolder;
        this.item = obj;
        this.position = i;
        this.viewType = i2;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View it) {
        // The listener is read at press time, not at construction, so a listener set on the holder
        // later still receives the press.
        FilterCallback filterCallback = this.holder.longClickListener;
        return filterCallback.test(this.item, this.position, this.viewType);
    }
}
