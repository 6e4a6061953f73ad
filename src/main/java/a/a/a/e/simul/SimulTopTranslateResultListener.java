package a.a.a.e.simul;

import android.view.View;
import android.widget.Toast;

import com.hd.trans.network.component.TranslateCallback;
import com.hd.trans.ui.fragment.SimulTopFragment;

/**
 * The translation of one finished sentence of a simultaneous-interpretation page (written for the module from
 * SimulTopTranslateCallback and SimulBottomTranslateCallback, which hand it to the translation): added to the
 * page's translated text, scrolled to its end; a failure is shown as a toast.
 */
public class SimulTopTranslateResultListener implements TranslateCallback {
    public final SimulTopFragment fragment;

    public SimulTopTranslateResultListener(SimulTopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTranslateCompleted(String str) {
        if (fragment.translationText.length() > 0) {
            fragment.translationText.append(" ");
        }
        fragment.translationText.append(str);
        fragment.targetView.postDelayed(() -> fragment.targetView.fullScroll(View.FOCUS_DOWN), 10);
    }

    @Override
    public void onTranslateFailed(int i, String str) {
        Toast.makeText(fragment.activity, str, Toast.LENGTH_SHORT).show();
    }
}
