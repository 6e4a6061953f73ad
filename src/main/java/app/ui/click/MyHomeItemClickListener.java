/*
 * On a tap in the home screen's record list, passes the tapped TranslateRecord to the activity's
 * operate component as the record to act on.
 */
package app.ui.click;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.framework.click.SingleItemClick;
import com.hd.trans.ui.activity.MyHomeActivity;

public class MyHomeItemClickListener implements OnItemClickListener {
    public final MyHomeActivity activity;

    public MyHomeItemClickListener(MyHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    @SingleItemClick
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The cast requires every adapter item to be a TranslateRecord; any other type throws
        // ClassCastException.
        activity.operateComponent.setOperateRecord((TranslateRecord) adapter.getData().get(position));
    }
}
