package app.camera.task;

import android.hardware.camera2.TotalCaptureResult;

import com.hd.trans.ui.activity.FavoritesActivity;
import com.hd.trans.ui.activity.VoiceHomeTwoActivity;

import io.reactivex.OooO00o_2;

import io.reactivex.ObservableEmitter;

public final class NavigationResultListener implements CaptureResults.ResultListener.Checker, androidx.camera.core.impl.o0OOO0o_2.OooO00o_2, OooO00o_2 {

    public static final NavigationResultListener VOICE_HOME = new NavigationResultListener(0);

    public static final NavigationResultListener FAVORITES = new NavigationResultListener(2);

    public static final NavigationResultListener VOICE_HOME_ALT = new NavigationResultListener(3);

    public final int mode;

    /**
     * The check ignores mode, so every instance gives the same answer for a given result.
     */
    @Override
    public boolean onCaptureResult(TotalCaptureResult totalCaptureResult) {
        int defaultMode = CaptureResults.Options.DEFAULT_MODE;
        return CaptureResults.isNavigation(totalCaptureResult, true);
    }

    public NavigationResultListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void OooO0O0(ObservableEmitter emitter) throws Exception {
        // Only mode 2 reads favorites records; modes 0, 3 and any other value fall back to
        // voice-home records.
        switch (mode) {
            case 2:
                FavoritesActivity.subscribeRecords(emitter);
                break;
            default:
                VoiceHomeTwoActivity.subscribeRecords(emitter);
                break;
        }
    }

}
