/*
 * Sends the tapped history position back to the screen that started this activity. It stores the
 * position in the activity's intent as "History_index", sets result code 10101 with that intent,
 * and finishes.
 */
package app.ui.click;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hd.trans.ui.activity.TextHistoryActivity;

public class TextHistoryItemClickListener implements OnItemClickListener {
    public final TextHistoryActivity activity;

    public TextHistoryItemClickListener(TextHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // This is the adapter position, so the receiver must read the same list order to find the
        // matching entry.
        activity.currentIntent.putExtra("History_index", position);
        TextHistoryActivity textHistoryActivity = activity;
        // The result has to be set before finish() for the calling screen to receive it.
        textHistoryActivity.setResult(10101, textHistoryActivity.currentIntent);
        activity.finish();
    }
}
