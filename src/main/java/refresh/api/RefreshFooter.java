/*
 * Footer form of RefreshComponent; declares no members of its own.
 */
package refresh.api;

public interface RefreshFooter extends RefreshComponent {
}
