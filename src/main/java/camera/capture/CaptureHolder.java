/*
 * Holds one session config, whose channel carries CaptureState values.
 */
package camera.capture;

public class CaptureHolder {

    public CaptureSession.SessionConfig2 sessionConfig;

}
