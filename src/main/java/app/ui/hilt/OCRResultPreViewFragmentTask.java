/*
 * Runnable carrying an OCRResultPreViewFragment and an int selector that picks one of two deferred
 * UI actions.
 */
package app.ui.hilt;

import com.zaltevio.recognize.ui.dialog.CommonTitleTipDialog;
import com.zaltevio.recognize.ui.fragment.OCRResultPreViewFragment;

import app.fragment.BindingFragment;
import app.ui.binding.MainPageBinding;

public final class OCRResultPreViewFragmentTask implements Runnable {
	// 0 shows the tip dialog; any other value clicks the binding's action view
	public final int kind;
	public final OCRResultPreViewFragment fragment;

    public OCRResultPreViewFragmentTask(OCRResultPreViewFragment fragment, int kind) {
        this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		switch (this.kind) {
		    default:
			    // Assumes mDataBinding is a MainPageBinding. performClick runs the actionView's
			    // click listener as if it were tapped.
			    BindingFragment<?> host = this.fragment;
				((MainPageBinding) host.mDataBinding).actionView.performClick();
				return;
		    case 0:
			    // The dialog comes from correctionTipDialog.getValue() and is cast before
			    // showCenter is called.
			    OCRResultPreViewFragment target = this.fragment;
				((CommonTitleTipDialog) target.correctionTipDialog.getValue()).showCenter();
			    return;
		}
	}
}
