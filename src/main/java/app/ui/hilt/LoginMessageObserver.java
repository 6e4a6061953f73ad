package app.ui.hilt;

import androidx.lifecycle.Observer;

import pdf.util.PdfUtils;

/**
 * Holds no state, so one shared instance serves every observer. Each message goes straight to
 * PdfUtils.showToast.
 */
public final class LoginMessageObserver implements Observer<String> {

    public static final LoginMessageObserver INSTANCE = new LoginMessageObserver();

    @Override
    public final void onChanged(String message) {
        PdfUtils.showToast(message);
    }
}
