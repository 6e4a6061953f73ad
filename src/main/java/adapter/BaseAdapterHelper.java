/*
 * Maps positions in one combined list onto sections (BaseBinderAdapter), each owning a contiguous
 * run of rows that starts at its headerLayoutCount. addItems walks the sections in order, lets the
 * subclass bind each one, subscribes to its changes and gives it the running row total as its
 * offset. When a section reports a change, the listener methods call refresh to rebuild every
 * offset from helperList and then re-raise the change on ImagePreviewAdapter in combined-list
 * positions. findItemHelper and getPosition translate a combined position back to a section and a
 * local row; they throw when the layout is stale, so refresh must run after data changes and
 * before lookups.
 */
package adapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseAdapterHelper implements ItemProvider, DataChangeListener {

    public final ImagePreviewAdapter adapter;
    /**
     * Total rows over all sections; during addItems it is the running sum that becomes the next
     * section's offset.
     */
    public int itemCount;
    /**
     * Cache from combined position to owning section, filled lazily by findItemHelper and emptied
     * by refresh.
     */
    public Map<Integer, BaseBinderAdapter> itemHelpers = new HashMap();
    /**
     * Sections in display order; refresh rebuilds all layout state from this list alone.
     */
    public List<BaseBinderAdapter> helperList = new ArrayList();
    public List<Integer> positions = new ArrayList();

    /**
     * Subclass hook called for each section in addItems, before that section's offset is set.
     */
    public abstract void bindItem(BaseBinderAdapter adapter);

    /**
     * Subclass hook that resets its own per-section state at the start of refresh, so bindItem can
     * number sections again from scratch.
     */
    public abstract void clearItems();

    public BaseAdapterHelper(ImagePreviewAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Example: with itemCount 0 and sections of 3 and 5 rows, the first gets offset 0 and
     * itemCount becomes 3, then the second gets offset 3 and itemCount becomes 8. A null or empty
     * list changes nothing.
     */
    public void addItems(List<BaseBinderAdapter> helpers) {
        if (helpers == null || helpers.isEmpty()) {
            return;
        }
        for (BaseBinderAdapter itemHelper : helpers) {
            bindItem(itemHelper);
            // refresh re-runs this over the same sections, so the check keeps this helper from
            // being registered twice.
            if (!itemHelper.dataObservers.contains(this)) {
                itemHelper.dataObservers.add(this);
            }
            // The offset must be taken before itemCount grows, or each section would start after
            // its own rows.
            itemHelper.headerLayoutCount = this.itemCount;
            this.itemCount += itemHelper.getRowCount();
            ArrayList<Integer> itemPositions = new ArrayList<>();
            int count = itemHelper.getRowCount();
            for (int i = 0; i < count; i++) {
                // no position is collected here
            }
            this.positions.addAll(itemPositions);
        }
        Collections.sort(this.positions);
    }

    @Override // adapter.DataChangeListener
    public void onItemRangeInserted(BaseBinderAdapter helper, int positionStart, int itemCount) {
        // A section with an empty-state row may swap that row for items; counts then no longer
        // add up, so the whole list is rebound.
        if (helper.getEmptyViewEnabled()) {
            onChanged(helper);
            return;
        }
        // refresh recomputes this section's headerLayoutCount, which the offset below depends on.
        refresh();
        // Local start plus section offset, e.g. insert at local row 2 in a section starting at 3
        // gives combined position 5.
        int offsetPositionStart = helper.headerLayoutCount + positionStart;
        if (offsetPositionStart >= 0) {
            this.adapter.notifyItemRangeInserted(offsetPositionStart, itemCount);
        }
        // Every row is marked changed with a size-update payload because the total count has
        // moved.
        this.adapter.notifyItemRangeChanged(0, this.itemCount, "AdapterHelpImpl_ADAPTER_SIZE_UPDATE_PAYLOAD");
    }

    @Override // adapter.DataChangeListener
    public void onItemRangeChanged(BaseBinderAdapter helper, int positionStart, int itemCount, int position, Object payload) {
        // position is passed on as given, without adding the section offset, so callers must
        // already supply a combined position.
        if (itemCount == 1) {
            this.adapter.notifyItemChanged(position, payload);
        } else {
            this.adapter.notifyItemRangeChanged(position, itemCount, payload);
        }
    }

    @Override // adapter.DataChangeListener
    public void onChanged(BaseBinderAdapter helper) {
        // A full rebuild followed by a full rebind, with no range information.
        refresh();
        this.adapter.notifyDataSetChanged();
    }

    @Override // adapter.DataChangeListener
    public void onItemRangeRemoved(BaseBinderAdapter helper, int positionStart, int itemCount) {
        // A section with an empty-state row may swap that row for items; counts then no longer
        // add up, so the whole list is rebound.
        if (helper.getEmptyViewEnabled()) {
            onChanged(helper);
            return;
        }
        refresh();
        // Same translation as for inserts, but with no check against a negative start.
        int offsetPositionStart = helper.headerLayoutCount + positionStart;
        this.adapter.notifyItemRangeRemoved(offsetPositionStart, itemCount);
        this.adapter.notifyItemRangeChanged(0, this.itemCount, "AdapterHelpImpl_ADAPTER_SIZE_UPDATE_PAYLOAD");
    }

    @Override // adapter.DataChangeListener
    public void onItemRangeChangedPartial(BaseBinderAdapter helper, int positionStart, int itemCount, int position) {
        if (itemCount == 1) {
            this.adapter.notifyItemChanged(position);
        } else {
            this.adapter.notifyItemRangeChanged(position, itemCount);
        }
    }

    /**
     * Checks the cache first, then scans sections in order for the one whose range
     * [headerLayoutCount, headerLayoutCount + rowCount) holds the position. Example: sections at
     * 0–2 and 3–7, position 5 finds the second. A position outside every range, such as one at or
     * past itemCount, throws.
     */
    public BaseBinderAdapter findItemHelper(int position) {
        if (this.itemHelpers.containsKey(Integer.valueOf(position))) {
            return this.itemHelpers.get(Integer.valueOf(position));
        }
        BaseBinderAdapter baseBinderAdapter = null;
        for (BaseBinderAdapter baseBinderAdapter2 : this.helperList) {
            int headerLayoutCount = baseBinderAdapter2.headerLayoutCount;
            if (position >= headerLayoutCount && position < baseBinderAdapter2.getRowCount() + headerLayoutCount) {
                baseBinderAdapter = baseBinderAdapter2;
                break;
            }
        }
        if (baseBinderAdapter != null) {
            this.itemHelpers.put(Integer.valueOf(position), baseBinderAdapter);
            return baseBinderAdapter;
        }
        throw new RuntimeException("After the data changes, must be called notifyXXX");
    }

    public int getPosition(BaseBinderAdapter helper, int position) {
        // Local row is position minus the section offset, e.g. 5 − 3 = 2; anything outside 0 to
        // rowCount − 1 throws.
        int headerLayoutCount = position - helper.headerLayoutCount;
        if (headerLayoutCount >= 0 && headerLayoutCount < helper.getRowCount()) {
            return headerLayoutCount;
        }
        throw new RuntimeException("After the data changes, must be called notifyXXX");
    }

    public void refresh() {
        // Order matters: subclass state, the cache and the total are all reset before addItems, so
        // offsets restart at zero and no stale cached lookup survives.
        clearItems();
        this.itemHelpers.clear();
        this.positions.clear();
        this.itemCount = 0;
        addItems(this.helperList);
    }
}
