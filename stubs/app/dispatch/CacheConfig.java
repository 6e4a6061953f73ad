/*
 * Part of the CameraX stand-in (CameraX is not served): the image reader proxy type, under the
 * renamed name app.device.Utils uses (app.dispatch.CacheConfig = ImageReaderProxy).
 */
package app.dispatch;

public interface CacheConfig {
}
