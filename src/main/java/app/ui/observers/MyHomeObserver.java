package app.ui.observers;

import androidx.lifecycle.Observer;

import com.hd.trans.db.bean.SolneRoLanguage;
import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.ui.activity.MyHomeActivity;

/**
 * Observer for MyHomeActivity LiveData.
 * Handles language changes, record changes, and integer state changes.
 */
public final class MyHomeObserver implements Observer {

    public final int type;
    public final MyHomeActivity activity;

    public MyHomeObserver(MyHomeActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object argument) {
        // type selects which LiveData this instance serves. 0 and 1 expect a SolneRoLanguage, 2 an
        // Integer, and any other value a TranslateRecord. A payload of the wrong kind throws
        // ClassCastException.
        switch (type) {
            case 0:
                MyHomeActivity.updateFromLanguageFor(activity, (SolneRoLanguage) argument);
                return;
            case 1:
                MyHomeActivity.updateToLanguageFor(activity, (SolneRoLanguage) argument);
                return;
            case 2:
                // Unboxing throws NullPointerException if the LiveData emits a null Integer.
                activity.setRecordingState(((Integer) argument).intValue());
                return;
            default:
                MyHomeActivity.updateRecordFor(activity, (TranslateRecord) argument);
                return;
        }
    }
}
