/*
 * Runnable that, when run, sets the stored title on the stored fragment through updateTitle, so
 * the call can be posted for later.
 */
package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.AgreeWebFragment;
import com.zaltevio.recognize.ui.fragment.RCSuggestionFragment;

public final class AgreeWebTask implements Runnable {
    public final int action;
    public final AgreeWebFragment fragment;
    public final String title;

    @Override
    public final void run() {
        // Both cases run the same code, so every action value, not only 0, ends in
        // updateTitle(title).
        switch (action) {
            case 0:
                {
                    // Assigned without a cast, so AgreeWebFragment must be a subtype of
                    // RCSuggestionFragment.
                    RCSuggestionFragment suggestionFragment = fragment;
                    suggestionFragment.updateTitle(title);
                    return;
                }
            default:
                {
                    RCSuggestionFragment suggestionFragment = fragment;
                    suggestionFragment.updateTitle(title);
                    return;
                }
        }
    }

    public AgreeWebTask(AgreeWebFragment fragment, String title, int action) {
        this.action = action;
        this.fragment = fragment;
        this.title = title;
    }
}
