/*
 * Handles a tap on a favorites row by posting the tapped adapter item to the "COLLECTION_SHOW"
 * LiveEventBus channel and then closing the favorites activity, so subscribers to that channel
 * receive the item.
 */
package app.ui.click;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hd.trans.ui.activity.FavoritesActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class FavoritesItemClickListener implements OnItemClickListener {
    public final FavoritesActivity activity;

    public FavoritesItemClickListener(FavoritesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The item is posted as whatever type the adapter holds, so observers of this channel must
        // expect that element type.
        LiveEventBus.get("COLLECTION_SHOW").post(adapter.getData().get(position));
        activity.finish();
    }
}
