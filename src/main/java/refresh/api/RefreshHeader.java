/*
 * Header form of RefreshComponent, adding only the acceptsState method.
 */
package refresh.api;

public interface RefreshHeader extends RefreshComponent {
    boolean acceptsState(boolean accept);
}
