/*
 * Runnable holding a MainFunctionFragment and an int selector, so one class can carry either of
 * two deferred actions on that fragment.
 */
package app.ui.hilt;

import android.widget.TextView;

import app.ext.ViewExtKt;
import app.fragment.BindingFragment;
import app.ui.binding.CameraLayoutBinding;

import com.zaltevio.recognize.ui.fragment.MainFunctionFragment;
import com.zaltevio.recognize.ui.view.CameraScaleView;

public final class MainFunctionFragmentTask implements Runnable {
	// 0 hides the camera scale views; any other value calls enableCaptureControls
	public final int kind;
	public final MainFunctionFragment fragment;

    public MainFunctionFragmentTask(MainFunctionFragment fragment, int kind) {
        this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		// default is written first, but the switch still matches case 0 first. For example, kind 1
		// or -1 goes to enableCaptureControls.
		switch (this.kind) {
		    default:
		        MainFunctionFragment target = this.fragment;
				MainFunctionFragment.enableCaptureControls(target);
				return;
		    case 0:
			    BindingFragment<?> host = this.fragment;
				// Assumes the fragment's mDataBinding is a CameraLayoutBinding. The scale view and
				// its label are hidden together.
				CameraScaleView cameraScaleView = ((CameraLayoutBinding) host.mDataBinding).cameraScaleView;
				ViewExtKt.setVisibleOrGone(cameraScaleView, false);
				TextView tvScale = ((CameraLayoutBinding) host.mDataBinding).tvScale;
				ViewExtKt.setVisibleOrGone(tvScale, false);
				return;
		}
	}
}
