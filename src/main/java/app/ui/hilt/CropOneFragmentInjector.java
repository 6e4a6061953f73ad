package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.CropOneFragment;

/**
 * Cast target for a component that can inject a CropOneFragment.
 */
public interface CropOneFragmentInjector {
	/**
	 * Injects Hilt dependencies to this Fragment.
	 */
	void injectCropOneFragment(CropOneFragment fragment);
}
