/*
 * Drives drag-to-reorder and swipe-to-remove for a RecyclerView through ItemTouchHelper, working
 * on the data list held by a DragAndDropModule's adapter. Four fixed view types are kept out of
 * every gesture. Long-press drag and item-view swipe are both turned off, so neither gesture
 * starts on its own; drags and swipes begin from explicit ItemTouchHelper calls. onSelectedChanged
 * marks the gesture's item view with a TRUE tag, onMoved or onSwiped changes the data list and
 * tells the adapter, and clearView sets the tag back when the gesture ends.
 */
package app.drag;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.R;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.loadmore2.DragAndDropModule;
import kotlin.jvm.internal.Intrinsics;

public class DragCallback extends ItemTouchHelper.Callback {
    /**
     * Every use checks for null; with null the data list is never changed, but the tags are still
     * set and reset.
     */
    public DragAndDropModule adapter;

    public DragCallback(DragAndDropModule dragAndDropModule) {
        this.adapter = dragAndDropModule;
    }

    /**
     * Returning true lets ItemTouchHelper call onMoved, so items only trade places with items of
     * the same view type.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2) {
        return viewHolder.getItemViewType() == viewHolder2.getItemViewType();
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Blocked types never got a tag in onSelectedChanged, so there is nothing to reset.
        if (isInvalidViewType(viewHolder)) {
            return;
        }
        View view = viewHolder.itemView;
        int i = R.id.BaseQuickAdapter_dragging_support;
        // A missing tag is skipped; a present tag must be a Boolean or the cast throws.
        if (view.getTag(i) != null && ((Boolean) viewHolder.itemView.getTag(i)).booleanValue()) {
            DragAndDropModule dragAndDropModule = this.adapter;
            if (dragAndDropModule != null) {
                // Kotlin null check that throws NullPointerException if viewHolder is null; the
                // module itself is not called.
                Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
            }
            // Set back to FALSE so the mark lasts only for this gesture.
            viewHolder.itemView.setTag(i, Boolean.FALSE);
        }
        View view2 = viewHolder.itemView;
        int i2 = R.id.BaseQuickAdapter_swiping_support;
        if (view2.getTag(i2) != null && ((Boolean) viewHolder.itemView.getTag(i2)).booleanValue()) {
            DragAndDropModule dragAndDropModule2 = this.adapter;
            if (dragAndDropModule2 != null) {
                Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
            }
            viewHolder.itemView.setTag(i2, Boolean.FALSE);
        }
    }

    @Override
    public float getMoveThreshold(RecyclerView.ViewHolder viewHolder) {
        // The dragged view must cover 10% of its size over another item before a move is
        // considered.
        return 0.1f;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Items drag up, down, left and right, and swipe toward the end edge. Blocked types get no
        // flags at all.
        return isInvalidViewType(viewHolder) ? ItemTouchHelper.Callback.makeMovementFlags(0, 0) : ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, ItemTouchHelper.END);
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        // A swipe counts only after the view travels 70% of its width.
        return 0.7f;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // Off, so ItemTouchHelper starts no swipe by itself; only an explicit startSwipe call
        // does.
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Off, so drags start only from an explicit startDrag call, not from a long press.
        return false;
    }

    // These view types are excluded from dragging and swiping.
    public final boolean isInvalidViewType(RecyclerView.ViewHolder viewHolder) {
        int itemViewType = viewHolder.getItemViewType();
        return itemViewType == 268435729 || itemViewType == 268436002 || itemViewType == 268436275 || itemViewType == 268436821;
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float f, float f2, int i, boolean z) {
        super.onChildDraw(canvas, recyclerView, viewHolder, f, f2, i, z);
        // Only swiping draws here. Other states, and blocked types, skip this block.
        if (i == ItemTouchHelper.ACTION_STATE_SWIPE && !isInvalidViewType(viewHolder)) {
            View view = viewHolder.itemView;
            canvas.save();
            // Positive f means the view moved right; the clip covers the strip it uncovered, from
            // its left edge to left + f.
            if (f > 0.0f) {
                canvas.clipRect(view.getLeft(), view.getTop(), view.getLeft() + f, view.getBottom());
                canvas.translate(view.getLeft(), view.getTop());
            } else {
                // For a leftward move f is negative, so right + f marks where the uncovered strip
                // starts.
                canvas.clipRect(view.getRight() + f, view.getTop(), view.getRight(), view.getBottom());
                canvas.translate(view.getRight() + f, view.getTop());
            }
            canvas.restore();
        }
    }

    @Override
    public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int i, RecyclerView.ViewHolder viewHolder2, int i2, int i3, int i4) {
        RecyclerView.ViewHolder viewHolder3 = viewHolder2;
        super.onMoved(recyclerView, viewHolder, i, viewHolder3, i2, i3, i4);
        DragAndDropModule dragAndDropModule = this.adapter;
        if (dragAndDropModule != null) {
            // Both positions come from the module, and both must be valid before the data list is
            // touched.
            int viewHolderPosition = dragAndDropModule.getViewHolderPosition(viewHolder);
            int viewHolderPosition2 = dragAndDropModule.getViewHolderPosition(viewHolder3);
            if (dragAndDropModule.isPositionValid(viewHolderPosition) && dragAndDropModule.isPositionValid(viewHolderPosition2)) {
                // Moving down swaps each item with the next: from 2 to 5 swaps (2,3), (3,4),
                // (4,5), leaving the item at 5.
                if (viewHolderPosition < viewHolderPosition2) {
                    int i5 = viewHolderPosition;
                    while (i5 < viewHolderPosition2) {
                        List data = dragAndDropModule.adapter.getData();
                        int i6 = i5 + 1;
                        Collections.swap(data, i5, i6);
                        i5 = i6;
                    }
                } else if (viewHolderPosition >= ++viewHolderPosition2) {
                    // Moving up: swap each item with the one above until the slot after the target is reached.
                    while (true) {
                        // viewHolderPosition2 was raised by one in the condition, so from 5 to 2
                        // the loop swaps (5,4), (4,3), (3,2) and stops at 3, leaving the item at
                        // 2; equal positions fail both tests and swap nothing.
                        List data = dragAndDropModule.adapter.getData();
                        int i6 = viewHolderPosition - 1;
                        Collections.swap(data, viewHolderPosition, i6);
                        if (viewHolderPosition == viewHolderPosition2) {
                            break;
                        } else {
                            viewHolderPosition = i6;
                        }
                    }
                }
                // Reported with the holders' adapter positions, after the data list already
                // matches the new order.
                dragAndDropModule.adapter.notifyItemMoved(viewHolder.getAdapterPosition(), viewHolder3.getAdapterPosition());
            }
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int i) {
        // The matching tag stays TRUE until clearView.
        if (i == ItemTouchHelper.ACTION_STATE_DRAG) {
            // Blocked types get no mark, so clearView finds nothing to reset.
            if (isInvalidViewType(viewHolder)) {
                return;
            }
            DragAndDropModule dragAndDropModule = this.adapter;
            if (dragAndDropModule != null) {
                Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
            }
            viewHolder.itemView.setTag(R.id.BaseQuickAdapter_dragging_support, Boolean.TRUE);
        } else if (i == ItemTouchHelper.ACTION_STATE_SWIPE) {
            if (isInvalidViewType(viewHolder)) {
                return;
            }
            DragAndDropModule dragAndDropModule2 = this.adapter;
            if (dragAndDropModule2 != null) {
                Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
            }
            viewHolder.itemView.setTag(R.id.BaseQuickAdapter_swiping_support, Boolean.TRUE);
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        // Blocked types are never removed.
        if (isInvalidViewType(viewHolder)) {
            return;
        }
        DragAndDropModule dragAndDropModule = this.adapter;
        if (dragAndDropModule != null) {
            Objects.requireNonNull(dragAndDropModule);
            Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
            int viewHolderPosition = dragAndDropModule.getViewHolderPosition(viewHolder);
            if (dragAndDropModule.isPositionValid(viewHolderPosition)) {
                // Removes from the data list first, then reports the removal so the adapter's data
                // and rows agree.
                dragAndDropModule.adapter.getData().remove(viewHolderPosition);
                dragAndDropModule.adapter.notifyItemRemoved(viewHolder.getAdapterPosition());
            }
        }
    }
}
