/*
 * Marker interface with no methods; CaptureTask implements it and CaptureState stores one.
 */
package camera.capture;

public interface TaskListener {

}
