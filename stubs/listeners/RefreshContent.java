/*
 * Stand-in for SmartRefreshLayout 1.x's content API (RefreshContent, not served), under the package
 * the app names: the refreshable content a listener is attached to; no member is called.
 */
package listeners;

public interface RefreshContent {
}
