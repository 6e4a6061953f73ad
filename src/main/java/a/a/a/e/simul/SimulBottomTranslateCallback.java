/*
 * Receives speech-recognition updates for the bottom panel of simultaneous interpretation. Each
 * result shows the recognized text and scrolls both panes to the end; a full result with non-empty
 * text is sent for translation from the second language to the first, with the answer going to
 * SimulBottomTranslateResultListener. Errors and finishes cancel the activity's countdown timer.
 */
package a.a.a.e.simul;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.hd.trans.R;
import com.hd.trans.ui.fragment.SimulBottomFragment;

import a.a.a.e.callback.RecognitionCallback;

public class SimulBottomTranslateCallback implements RecognitionCallback {
    public final SimulBottomFragment fragment;

    public SimulBottomTranslateCallback(SimulBottomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String error, int errorCode) {
        Toast.makeText(this.fragment.activity, R.string.voice_service_busy, Toast.LENGTH_SHORT).show();
        // startTime2 is reset to 0 on error only, not on a normal finish.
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
        // Unlike the top panel, the text is updated even when result is empty.
        this.fragment.progressView.setVisibility(View.GONE);
        this.fragment.resultText.setText(str);
        // Scrolling is posted 10 ms later so fullScroll runs after the new text has been laid out.
        this.fragment.sourceView.postDelayed(this::scrollSourceToEnd, 10);
        this.fragment.targetView.postDelayed(this::scrollTargetToEnd, 10);
        if (isFull) {
            SimulBottomFragment fragment = this.fragment;
            if (!TextUtils.isEmpty(result)) {
                // the bottom speaker translates from the second language into the first
                String fromCode = fragment.languageViewModel.getToLanguage().getValue().getTranslateCode();
                String toCode = fragment.languageViewModel.getFromLanguage().getValue().getTranslateCode();
                fragment.translateHelper.translationText(result, fromCode, toCode, new SimulBottomTranslateResultListener(fragment));
            }
        }
    }

    public void scrollSourceToEnd() {
        this.fragment.sourceView.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * Volume changes are ignored.
     */
    @Override
    public void onVolumeChanged(int volume, int level) {}
}
