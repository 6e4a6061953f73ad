/*
 * Chooses one of three conversions by the mode fixed at construction: mode 0 maps its input to
 * Boolean.TRUE, mode 1 reads a DebugParams value, and any other mode unwraps a ResultWrapper.
 */
package app.camera.task;

import androidx.arch.core.util.Function;

import params.DebugParams;
import params.ResultWrapper;

public final class SwitchFunction implements Function
{
	public static final SwitchFunction RESULT_UNWRAPPER = new SwitchFunction(2);
	public static final SwitchFunction ALWAYS_TRUE = new SwitchFunction(0);

	public final int mode;

	public SwitchFunction(int mode)
	{
		this.mode = mode;
	}

	@Override
	public Object apply(Object object)
	{
		switch (mode)
		{
			case 0:
			{
				// Void has no instances, so only null passes this cast; anything else throws
				// ClassCastException.
				Void aVoid = (Void) object;
				return Boolean.TRUE;
			}
			case 1:
			{
				DebugParams debugParams = (DebugParams) object;
				return debugParams.getValue();
			}
			// Mode 2, used by RESULT_UNWRAPPER, and any unlisted mode land here.
			default:
			{
				ResultWrapper resultWrapper = (ResultWrapper) object;
				return resultWrapper.getResult();
			}
		}
	}
}
