package app.ui.observers;

import androidx.lifecycle.Observer;

import com.hd.trans.db.bean.SolneRoLanguage;
import com.hd.trans.ui.activity.VoiceFirstAidKitActivity;

/**
 * Observer for VoiceFirstAidKitActivity LiveData (language changes).
 */
public final class VoiceFirstAidKitObserver implements Observer {

    public final int type;
    public final VoiceFirstAidKitActivity activity;

    public VoiceFirstAidKitObserver(VoiceFirstAidKitActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object argument) {
        // 0 updates the from-language. Every other type updates the to-language, so both kinds of
        // source must emit a SolneRoLanguage.
        switch (type) {
            case 0:
                activity.updateFromLanguage((SolneRoLanguage) argument);
                return;
            default:
                activity.updateToLanguage((SolneRoLanguage) argument);
                return;
        }
    }
}
