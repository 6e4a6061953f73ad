/*
 * Receives speech-recognition updates for the top panel of simultaneous interpretation and, on a
 * full non-empty result, translates it from the first language to the second via
 * SimulTopTranslateResultListener. Errors show a busy toast, reset startTime2 and cancel the
 * activity's countdown timer; a finish only cancels the timer.
 */
package a.a.a.e.simul;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.hd.trans.R;
import com.hd.trans.ui.fragment.SimulTopFragment;

import a.a.a.e.callback.RecognitionCallback;

public class SimulTopTranslateCallback implements RecognitionCallback {

    public final SimulTopFragment fragment;

    public SimulTopTranslateCallback(SimulTopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String error, int errorCode) {
        Toast.makeText(this.fragment.activity, R.string.voice_service_busy, Toast.LENGTH_SHORT).show();
        this.fragment.activity.startTime2 = 0;
        if (this.fragment.activity.countDownTimer != null) {
            this.fragment.activity.countDownTimer.cancel();
        }
    }

    @Override
    public void onFinish(String src, int errorCode) {
        if (this.fragment.activity.countDownTimer != null) {
            this.fragment.activity.countDownTimer.cancel();
        }
    }

    public void scrollTargetToEnd() {
        this.fragment.targetView.fullScroll(View.FOCUS_DOWN);
    }

    @Override
    public void onResult(String str, int errorCode, boolean isFull, String result) {
        // An empty or null result skips the whole update, so the progress view stays visible and
        // the shown text is left as it was.
        if (!TextUtils.isEmpty(result)) {
            this.fragment.progressView.setVisibility(View.GONE);
            this.fragment.resultText.setText(str);
            this.fragment.sourceView.postDelayed(this::scrollSourceToEnd, 10);
            this.fragment.targetView.postDelayed(this::scrollTargetToEnd, 10);
            // Partial results only refresh the display; translation starts once isFull is true.
            if (isFull) {
                SimulTopFragment fragment = this.fragment;
                if (!TextUtils.isEmpty(result)) {
                    // Both language values must be set, or getValue() returns null and the call
                    // throws.
                    String fromCode = fragment.languageViewModel.getFromLanguage().getValue().getTranslateCode();
                    String toCode = fragment.languageViewModel.getToLanguage().getValue().getTranslateCode();
                    fragment.translateHelper.translationText(result, fromCode, toCode, new SimulTopTranslateResultListener(fragment));
                }
            }
        }
    }

    public void scrollSourceToEnd() {
        this.fragment.sourceView.fullScroll(View.FOCUS_DOWN);
    }

    @Override
    public void onVolumeChanged(int volume, int level) {}
}
