package app.home;

import com.zaltevio.recognize.ui.fragment.home.HomeFilesFragment;

/**
 * inject() casts the result of generatedComponent() to this interface and passes itself in.
 */
public interface HomeFilesCallback {
    void onHomeFilesReady(HomeFilesFragment fragment);
}
