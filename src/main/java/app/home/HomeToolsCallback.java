package app.home;

import com.zaltevio.recognize.ui.fragment.home.HomeToolsFragment;

/**
 * inject() casts the result of generatedComponent() to this interface and passes itself in.
 */
public interface HomeToolsCallback {
    void onHomeToolsReady(HomeToolsFragment fragment);
}
