/*
 * Computes spacing for each item of a RecyclerView grid or list whose adapter may have header
 * rows. getItemOffsets maps each child to an item index. It takes the left and right insets from a
 * ColumnLayout and adds a vertical gap of dividerSize on top or bottom. Which gap applies depends
 * on reverseLayout, drawEdge and whether the item sits in the last row. The adapter's default item
 * type serves as the column count throughout.
 */
package app.common3;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapter.BaseBinderAdapter;
import adapter.BaseListAdapter;

import app.ui.layout.ColumnLayout;

public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public BaseBinderAdapter adapter;
    public int dividerColor;
    public int dividerSize;
    public final ColumnLayout gridHelper;
    public boolean reverseLayout;
    /**
     * When false, non-reversed layouts get no bottom gap on any item; reversed layouts ignore this
     * flag.
     */
    public boolean drawEdge = true;
    public Paint dividerPaint = new Paint();

    /**
     * The spacing i is both the vertical gap and the first ColumnLayout argument, so horizontal
     * and vertical spacing come from one value.
     */
    public ItemSpacingDecoration(BaseBinderAdapter baseBinderAdapter, int i, int i2) {
        this.dividerSize = 1;
        this.dividerColor = Color.parseColor("#dddddd");
        this.adapter = baseBinderAdapter;
        this.dividerSize = i;
        this.gridHelper = new ColumnLayout(i, i2);
        this.dividerPaint.setColor(this.dividerColor);
    }

    /**
     * Position i excludes headers. With 8 items and 3 columns: 7 - 7 % 3 = 6, so positions 0 to 5
     * return true and positions 6 and 7 form the last row.
     */
    public boolean isNotInLastRow(int i) {
        int defaultItemType = this.adapter.getDefaultItemType();
        if (defaultItemType == 1) {
            return i < this.adapter.getItemCount() - 1;
        }
        return i < (this.adapter.getItemCount() - 1) - ((this.adapter.getItemCount() - 1) % defaultItemType);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // Headers are not items, so their count is subtracted; a header view gets a negative index
        // and, through the range check below, zero insets.
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view) - this.adapter.headerLayoutCount;
        boolean z = this.adapter.getItemCount() != 0 && this.adapter.getItem(childAdapterPosition) != null && childAdapterPosition >= 0 && childAdapterPosition < this.adapter.getItemCount();
        if (z) {
            int[] computeColumnBounds = this.gridHelper.computeColumnBounds(childAdapterPosition, this.adapter.getDefaultItemType());
            int i = computeColumnBounds[0];
            int i2 = this.reverseLayout ? this.dividerSize : 0;
            int i3 = computeColumnBounds[1];
            // Reversed: every item gets a top gap, and only the last row also gets a bottom gap.
            // Otherwise nothing goes on top, and every row except the last gets a bottom gap.
            rect.set(i, i2, i3, this.reverseLayout ? !isNotInLastRow(childAdapterPosition) ? this.dividerSize : 0 : (this.drawEdge && isNotInLastRow(childAdapterPosition)) ? this.dividerSize : 0);
            return;
        }
        rect.set(0, 0, 0, 0);
    }

    /**
     * Updates dividerPaint as well so the two stay in step, and returns this for chaining.
     */
    public ItemSpacingDecoration setDividerColor(int i) {
        this.dividerColor = i;
        this.dividerPaint.setColor(i);
        return this;
    }

    /**
     * The list adapter is stored in the same adapter field, so every method treats both
     * constructors alike.
     */
    public ItemSpacingDecoration(BaseListAdapter baseListAdapter, int i, int i2) {
        this.dividerSize = 1;
        this.dividerColor = Color.parseColor("#dddddd");
        this.adapter = baseListAdapter;
        this.dividerSize = i;
        this.gridHelper = new ColumnLayout(i, i2);
        this.dividerPaint.setColor(this.dividerColor);
    }
}
