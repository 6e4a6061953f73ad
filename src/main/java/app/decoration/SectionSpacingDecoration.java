package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import adapter.BaseBinderAdapter;

/**
 * Spacing around one section of a sectioned list, in dp: left and right on every row of the
 * section, top on the rows of its first line and bottom on the rows of its last line. A negative
 * value adds nothing. Lines are counted with the section's item type as the number of columns.
 */
public class SectionSpacingDecoration extends RecyclerView.ItemDecoration {

    public final BaseBinderAdapter adapter;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public SectionSpacingDecoration(BaseBinderAdapter adapter, int left, int top, int right, int bottom) {
        this.adapter = adapter;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        int count = adapter.getRowCount();
        int position = parent.getChildAdapterPosition(view) - adapter.headerLayoutCount;
        if (count == 0 || position < 0 || position >= count) {
            return;
        }
        float density = view.getResources().getDisplayMetrics().density;
        int columns = Math.max(1, adapter.getDefaultItemType());
        int line = position / columns;
        int lastLine = (count - 1) / columns;
        outRect.left = px(left, density);
        outRect.right = px(right, density);
        if (line == 0) {
            outRect.top = px(top, density);
        }
        if (line == lastLine) {
            outRect.bottom = px(bottom, density);
        }
    }

    private static int px(int dp, float density) {
        return dp < 0 ? 0 : Math.round(dp * density);
    }
}
