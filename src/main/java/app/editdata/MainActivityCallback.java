package app.editdata;

import com.zaltevio.recognize.ui.activity.MainActivity;

public interface MainActivityCallback {
    /**
     * Receives the MainActivity instance when it signals that it is ready.
     */
    void onMainReady(MainActivity activity);
}
