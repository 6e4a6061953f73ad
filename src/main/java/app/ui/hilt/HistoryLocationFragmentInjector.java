/*
 * Single-method contract that accepts a HistoryLocationFragment for member injection.
 */
package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.HistoryLocationFragment;

public interface HistoryLocationFragmentInjector {
  void injectHistoryLocationFragment(HistoryLocationFragment historyLocationFragment);
}
