/*
 * Callbacks through which a section reports changes to its rows; BaseAdapterHelper implements them
 * and re-raises each one on the combined list.
 */
package adapter;

public interface DataChangeListener {
    void onChanged(BaseBinderAdapter helper);

    void onItemRangeChanged(BaseBinderAdapter helper, int positionStart, int itemCount, int position, Object payload);

    void onItemRangeChangedPartial(BaseBinderAdapter helper, int positionStart, int itemCount, int position);

    void onItemRangeInserted(BaseBinderAdapter helper, int positionStart, int itemCount);

    void onItemRangeRemoved(BaseBinderAdapter helper, int positionStart, int itemCount);
}
