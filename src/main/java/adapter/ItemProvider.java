/*
 * Looks up the section that handles a given position.
 */
package adapter;

public interface ItemProvider {
    BaseBinderAdapter getItemHelper(int position);
}
