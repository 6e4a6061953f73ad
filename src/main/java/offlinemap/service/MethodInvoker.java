/*
 * Declares one callback that takes a handler, a target, a method name and arguments, and returns a
 * result.
 */
package offlinemap.service;

public interface MethodInvoker extends ShowWayItem {
	Object invoke(OfflineMapHandler offlineMapHandler, Object target, String methodName, Object args);
}
