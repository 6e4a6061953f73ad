/*
 * Single-method contract that takes one ScanFragment to inject into.
 */
package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.ScanFragment;

public interface ScanFragmentInjector {
    void injectScanFragment(ScanFragment fragment);
}
