/*
 * Injection hook that the fragment base casts its generated component to.
 */
package fragment;

import com.zaltevio.recognize.ui.activity.qrcode.CreateQRCodeFragment;

public interface CreateQRCodeFragmentInjector {

  void injectFragment(CreateQRCodeFragment createQRCodeFragment);
}
