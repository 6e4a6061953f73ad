/*
 * Adds side spacing to RecyclerView items and draws nothing. getItemOffsets shifts the adapter
 * position past header rows and checks it against the adapter's data. For a valid item it uses
 * ColumnLayout's column bounds as left and right insets, with no top or bottom inset; other views
 * get zero insets.
 */
package app.decoration;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import adapter.BaseBinderAdapter;
import adapter.BaseListAdapter;

import app.ui.layout.ColumnLayout;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public BaseBinderAdapter adapter;
    public final ColumnLayout spanCalculator;

    public int dividerColor = Color.parseColor("#dddddd");

    public SpacingItemDecoration(BaseListAdapter adapter, int gapWidth, int gapHeight) {
        this.adapter = adapter;
        // The gap width and height become ColumnLayout's two arguments, in that order.
        this.spanCalculator = new ColumnLayout(gapWidth, gapHeight);

        final Paint dividerPaint = new Paint();
        dividerPaint.setColor(dividerColor);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        final int position = parent.getChildAdapterPosition(view) - adapter.headerLayoutCount;
        if (isValidPosition(position)) {
            // getDefaultItemType() serves as the span count here, as in DividerDecoration.
            int[] column = spanCalculator.computeColumnBounds(position, adapter.getDefaultItemType());
            outRect.set(column[0], 0, column[1], 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    /**
     * False for empty data, a null item, or a position outside 0 to count-1.
     */
    private boolean isValidPosition(int position) {
        if (adapter.getDataCount() == 0) return false;
        if (adapter.getItem(position) == null) return false;

        return position >= 0 && position < adapter.getDataCount();
    }
}
