package app.ui.observers;

import androidx.lifecycle.Observer;

import com.hd.trans.db.bean.SolneRoLanguage;
import com.hd.trans.ui.activity.VoiceHomeTwoActivity;

/**
 * Observer for VoiceHomeTwoActivity LiveData.
 * Handles language changes and integer state changes.
 */
public final class VoiceHomeTwoObserver implements Observer {

    public final int type;
    public final VoiceHomeTwoActivity activity;

    public VoiceHomeTwoObserver(VoiceHomeTwoActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object argument) {
        // 0 and 1 update the from- and to-language with a SolneRoLanguage. Any other type expects an
        // Integer, and unboxing a null one throws NullPointerException.
        switch (type) {
            case 0:
                activity.updateFromLanguageText((SolneRoLanguage) argument);
                return;
            case 1:
                activity.updateToLanguageText((SolneRoLanguage) argument);
                return;
            default:
                activity.setRecordingState(((Integer) argument).intValue());
                return;
        }
    }
}
