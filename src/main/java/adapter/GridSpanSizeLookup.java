/*
 * Gives each grid cell its span width: it finds the row's section through BaseAdapterHelper,
 * records the grid's span count on that section and divides that span count by the section's view
 * type for the row.
 */
package adapter;

import androidx.recyclerview.widget.GridLayoutManager;

public class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final BaseAdapterHelper helper;
    public final GridLayoutManager manager;

    public GridSpanSizeLookup(BaseAdapterHelper helper, GridLayoutManager manager) {
        this.helper = helper;
        this.manager = manager;
    }

    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public int getSpanSize(int position) {
        BaseBinderAdapter itemHelper = this.helper.findItemHelper(position);
        int i = this.manager.getSpanCount();
        // Written on every lookup, so the section always sees the manager's current span count.
        itemHelper.spanCount = i;
        if (i <= 1) {
            return 1;
        }
        // The view type acts as the number of columns for that row; the row is passed as a local
        // index within its section.
        int itemViewType = itemHelper.getItemViewType(position - itemHelper.headerLayoutCount);
        // Example: span count 4 and view type 2 give span 2, while view type 3 does not divide 4
        // and throws.
        if (i % itemViewType == 0) {
            return i / itemViewType;
        }
        throw new RuntimeException("最大列数必须是所取列数的整数倍");
    }
}
