/*
 * Callback handed a list's old and new contents after a change.
 */
package app.diff;

import java.util.List;

public interface ListChangeListener<T> {
    void onListChanged(List<T> oldList, List<T> newList);
}
