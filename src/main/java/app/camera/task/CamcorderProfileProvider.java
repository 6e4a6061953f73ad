/*
 * Looks up camcorder profiles by quality level and camera id.
 */
package app.camera.task;

import android.media.CamcorderProfile;

public interface CamcorderProfileProvider
{
	boolean hasProfile(int quality, int cameraId);

	CamcorderProfile getCamcorderProfile(int quality, int cameraId);
}
