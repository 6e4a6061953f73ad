package app.home;

import com.zaltevio.recognize.ui.fragment.home.MainFragment;

/**
 * inject() casts the result of generatedComponent() to this interface and passes itself in.
 */
public interface MainFragmentCallback {
    void onMainFragmentReady(MainFragment fragment);
}
