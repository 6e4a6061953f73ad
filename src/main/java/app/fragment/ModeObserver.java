/*
 * An observer with two shared instances picked by mode: mode 0 takes Boolean values, and any other
 * mode shows each String value as a toast.
 */
package app.fragment;

import androidx.lifecycle.Observer;

import pdf.util.PdfUtils;

public final class ModeObserver implements Observer {
    public static final ModeObserver boolInstance = new ModeObserver(0);
    public static final ModeObserver stringInstance = new ModeObserver(1);
    public final int mode;

    @Override
    public final void onChanged(Object obj) {
        switch (mode) {
            case 0:
                Boolean bool = (Boolean) obj;
                return;
            // Every mode other than 0 comes here, so a value that isn't a String fails the cast
            // with ClassCastException.
            default:
                String str2 = (String) obj;
                PdfUtils.showToast(str2);
                return;
        }
    }

    public ModeObserver(int i) {
        this.mode = i;
    }
}
