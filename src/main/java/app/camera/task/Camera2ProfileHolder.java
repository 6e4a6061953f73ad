/*
 * Checks that a Camera2 camera id parses as an integer, then builds a profile validator from the
 * ParamChecks that SystemHelper.OooOOo returns for the given characteristics.
 */
package app.camera.task;

import compat.CameraCharacteristicsCompat;
import logging.Logger;
import quirk.ParamChecks;
import validation.ProfileValidator;

public class Camera2ProfileHolder
{
	public Camera2ProfileHolder(String cameraId, CameraCharacteristicsCompat impl)
	{
		try
		{
			Integer.parseInt(cameraId);
		}
		catch (NumberFormatException e)
		{
			Logger.warn("Camera2CamcorderProfileProvider", "Camera id is not an integer: " + cameraId +
				", unable to create CamcorderProfileProvider");
		}

		ParamChecks paramChecks = androidx.appcompat.app.SystemHelper.OooOOo(impl).get(ParamChecks.class);
		new ProfileValidator<>(paramChecks);
	}
}
