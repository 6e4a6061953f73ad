package app.home;

import com.zaltevio.recognize.ui.fragment.home.HomeFragmentNew;

/**
 * inject() casts the result of generatedComponent() to this interface and passes itself in.
 */
public interface HomeFragmentNewCallback {
    void onHomeFragmentNewReady(HomeFragmentNew fragment);
}
