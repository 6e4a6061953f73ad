/*
 * Supplies CameraX with a Camera2-backed CameraFactory through one shared provider instance,
 * turning a camera-unavailable failure during construction into an InitializationException.
 */
package app.camera.impl;

import android.content.Context;

import androidx.camera.camera2.internal.Camera2CameraFactory;
import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.CameraFactory;

import java.util.Set;

public final class CameraFactoryImpl implements CameraFactory.Provider
{
	public static final CameraFactoryImpl INSTANCE = new CameraFactoryImpl();

	@Override
	public CameraFactory OooO00o(Context context, Object camerasLock, Set set) throws InitializationException
	{
		CameraFactory forwardingCameraImpl;
		try
		{
			forwardingCameraImpl = new Camera2CameraFactory(context, camerasLock, set);
		}
		catch (CameraUnavailableException exc)
		{
			// Wrapping is needed because OooO00o declares only InitializationException, so callers
			// see a single failure type.
			throw new InitializationException(exc);
		}

		return forwardingCameraImpl;
	}

}
