/*
 * Empty interface passed to components through RefreshComponent.onInitialized.
 */
package refresh.api;

public interface RefreshKernel {
}
