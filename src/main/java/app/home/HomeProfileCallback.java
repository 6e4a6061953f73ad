package app.home;

import com.zaltevio.recognize.ui.fragment.home.HomeProfileFragment;

/**
 * inject() casts the result of generatedComponent() to this interface and passes itself in.
 */
public interface HomeProfileCallback {
    void onHomeProfileReady(HomeProfileFragment fragment);
}
