package app.ui.observers;

import androidx.lifecycle.Observer;

import com.hd.trans.db.bean.SolneRoLanguage;
import com.hd.trans.ui.activity.VoiceHomeActivity;

/**
 * Observer for VoiceHomeActivity LiveData.
 * Handles language changes and integer state changes.
 */
public final class VoiceHomeObserver implements Observer {

    public final int type;
    public final VoiceHomeActivity activity;

    public VoiceHomeObserver(VoiceHomeActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object argument) {
        // 0 and 1 update the from- and to-language with a SolneRoLanguage. Any other type expects an
        // Integer, and unboxing a null one throws NullPointerException.
        switch (type) {
            case 0:
                VoiceHomeActivity.invokeUpdateFromLanguage(activity, (SolneRoLanguage) argument);
                return;
            case 1:
                VoiceHomeActivity.invokeUpdateToLanguage(activity, (SolneRoLanguage) argument);
                return;
            default:
                activity.setRecordingState(((Integer) argument).intValue());
                return;
        }
    }
}
