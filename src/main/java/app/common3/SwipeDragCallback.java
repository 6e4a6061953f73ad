/*
 * Configures ItemTouchHelper so drags start only when called from code. In a grid, items drag and
 * swipe in all four directions; in a list, they drag vertically. The held item is enlarged during
 * the gesture and restored on release. Moves go to an OnMoveListener as adapter positions, and the
 * end of each gesture goes to an optional OnClearListener.
 */
package app.common3;

import android.graphics.Canvas;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;


public class SwipeDragCallback extends ItemTouchHelper.Callback {
    /**
     * Optional and set by assigning the field; it is checked for null at each use.
     */
    public OnClearListener clearListener;
    /**
     * Required: onMove calls it without a null check.
     */
    public OnMoveListener moveListener;
    /**
     * False turns off dragging as well as swiping for every item.
     */
    public boolean swipeEnabled = true;

    public interface OnClearListener {
        void onClear();
    }

    public interface OnMoveListener {
        void onMove(int i, int i2);
    }

    public SwipeDragCallback(OnMoveListener onMoveListener) {
        this.moveListener = onMoveListener;
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        viewHolder.itemView.setScaleX(1.0f);
        viewHolder.itemView.setScaleY(1.0f);
        super.clearView(recyclerView, viewHolder);
        // clearView can be called while RecyclerView is still computing layout. In that case the
        // work is posted instead of calling the clear listener inline.
        if (recyclerView.isComputingLayout()) {
            recyclerView.post(() -> {
                if (clearListener != null) {
                    clearListener.onClear();
                }
            });
        } else if (this.clearListener != null) {
            this.clearListener.onClear();
        }
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Log.d("getMovementFlags", "getMovementFlags() called with: recyclerView = [" + ("], viewHolder = [" + viewHolder.getLayoutPosition()) + "]");
        if (!this.swipeEnabled) {
            return ItemTouchHelper.Callback.makeMovementFlags(0, 0);
        }
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // Grid items drag and swipe both ways on both axes. Lists get UP|DOWN, which allows
            // vertical drag and no swipe.
            return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END, ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END);
        }
        return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float f, float f2, int i, boolean z) {
        super.onChildDraw(canvas, recyclerView, viewHolder, f, f2, i, z);
    }

    /**
     * With long-press drag off, a drag starts only when the caller invokes
     * ItemTouchHelper.startDrag.
     */
    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2) {
        // Binding adapter positions are passed as (from, to); nothing here moves the data, so the
        // listener must update the adapter itself.
        int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
        this.moveListener.onMove(bindingAdapterPosition, viewHolder2.getBindingAdapterPosition());
        // Returning false tells ItemTouchHelper the move did not happen, so it does not call
        // onMoved.
        return false;
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int i) {
        // Any drag or swipe enlarges the item to 120%, and clearView resets it to 1.0.
        if (i != ItemTouchHelper.ACTION_STATE_IDLE) {
            viewHolder.itemView.setScaleX(1.2f);
            viewHolder.itemView.setScaleY(1.2f);
        }
    }

    /**
     * Swiped grid items are neither removed nor reported here.
     */
    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
    }
}
