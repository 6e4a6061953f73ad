/*
 * Carries capture options, a TaskListener and a list of integer ids.
 */
package camera.capture;

import java.util.List;

public class CaptureState {

    public androidx.camera.core.OooOo00_2.Oooo0_2 options;

    public TaskListener listener;

    public List<Integer> ids;


}
