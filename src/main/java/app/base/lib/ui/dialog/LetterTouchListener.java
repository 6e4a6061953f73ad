/*
 * Drives the language dialog's letter index by writing to the dialog's public fields. It shows the
 * letter in letterTextView and schedules hideLetterTask on a handler created lazily on the main
 * looper. It then scrolls recyclerView to the matching group in languageAdapter's data.
 */
package app.base.lib.ui.dialog;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.hd.trans.db.bean.LanguageGroup;
import com.hd.trans.framework.dialog.SelectVoiceLanguageDialog;
import com.hd.trans.widgets.LetterSlideView;

import java.util.List;

/**
 * The language dialog's letter bar: shows the touched letter for a second and scrolls the list to the group
 * of that letter ("#" is the top).
 */
public class LetterTouchListener implements LetterSlideView.OnTouchingChangedListener {
    public final SelectVoiceLanguageDialog dialog;

    public LetterTouchListener(SelectVoiceLanguageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onTouchingChanged(String letter) {
        dialog.letterTextView.setText(letter);
        dialog.letterTextView.setVisibility(View.VISIBLE);
        if (dialog.handler == null) {
            dialog.handler = new Handler(Looper.getMainLooper());
        }
        // Removing the pending task first restarts the one-second timer. For example, touches at 0
        // s and 0.8 s hide the letter at 1.8 s, not at 1 s.
        dialog.handler.removeCallbacks(dialog.hideLetterTask);
        dialog.handler.postDelayed(dialog.hideLetterTask, 1000L);
        List<BaseNode> data = dialog.languageAdapter.getData();
        int position = -1;
        if ("#".equals(letter)) {
            position = 0;
        } else {
            // Takes the first LanguageGroup whose name equals the letter; if none matches,
            // position stays -1 and the list does not scroll.
            for (int i = 0; i < data.size(); i++) {
                BaseNode node = data.get(i);
                if (node instanceof LanguageGroup && letter.equals(((LanguageGroup) node).getName())) {
                    position = i;
                    break;
                }
            }
        }
        if (position >= 0 && dialog.recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) dialog.recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        }
    }
}
