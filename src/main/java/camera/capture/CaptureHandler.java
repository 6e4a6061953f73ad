/*
 * Implements an interface from the camera core package and holds a CaptureHolder.
 */
package camera.capture;

public class CaptureHandler implements androidx.camera.core.OooOO0O_2.OooO00o_2{

    public CaptureHolder holder;

}
