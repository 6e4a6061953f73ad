/*
 * Serves as an RxJava ObservableOnSubscribe that loads record lists. Each instance keeps a mode.
 * On subscription it passes the emitter either to the favorites records or to the voice home
 * records. This method never emits or completes by itself.
 */
package app.camera.task;


import com.hd.trans.ui.activity.FavoritesActivity;
import com.hd.trans.ui.activity.VoiceHomeTwoActivity;

import io.reactivex.ObservableOnSubscribe;

import io.reactivex.ObservableEmitter;

public final class NavigationResultListener implements ObservableOnSubscribe<Object> {

    public static final NavigationResultListener VOICE_HOME = new NavigationResultListener(0);

    public static final NavigationResultListener FAVORITES = new NavigationResultListener(2);

    public static final NavigationResultListener VOICE_HOME_ALT = new NavigationResultListener(3);

    public final int mode;


    public NavigationResultListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
        // Only mode 2 chooses favorites. Any other mode, such as 0 for VOICE_HOME and 3 for
        // VOICE_HOME_ALT, takes the default branch, so those two constants act the same.
        switch (mode) {
            case 2:
                FavoritesActivity.emitCollectedRecords(emitter);
                break;
            default:
                VoiceHomeTwoActivity.loadAllRecords(emitter);
                break;
        }
    }

}
