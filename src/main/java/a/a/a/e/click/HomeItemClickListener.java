/*
 * Routes a tap on a home-grid item to the screen for its position, using the adapter's context as
 * the launching MainActivity. Each branch fills the shared Intent and starts it, calls a static
 * open helper, or, for the files entry, checks storage permissions first and otherwise asks the
 * activity to show a permission prompt. The click is reported to the analytics tracker at the end,
 * whether or not a screen was opened.
 */
package a.a.a.e.click;

import android.content.Intent;
import android.view.View;

import com.hd.trans.ui.activity.FavoritesActivity;
import com.hd.trans.ui.activity.FilesHomeActivity;
import com.hd.trans.ui.activity.MainActivity;
import com.hd.trans.ui.activity.MyHomeActivity;
import com.hd.trans.ui.activity.SimulHomeActivity;
import com.hd.trans.ui.activity.TextHomeActivity;
import com.hd.trans.ui.activity.VoiceFirstAidKitActivity;
import com.hd.trans.ui.activity.VoiceHomeActivity;
import com.hd.trans.ui.activity.VoiceHomeTwoActivity;
import com.hd.trans.ui.activity.WebHomeActivity;
import com.hd.trans.ui.adapter.HomeAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import sdk.trans.core.common.helper.ActivityContext;
import app.ui.click.MainPermissionListener;

/**
 * Description ：Home点击事件
 */
public class HomeItemClickListener implements View.OnClickListener {

    /**
     * The adapter supplies the context; it must be a MainActivity or the cast in onClick throws
     * ClassCastException.
     */
    public final HomeAdapter adapter;
    /**
     * Fixed when the listener is built, so it must match the item the listener is attached to.
     */
    public final int position;

    public HomeItemClickListener(HomeAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        MainActivity context = (MainActivity) this.adapter.context;
        int position = this.position;

        Intent intent = new Intent();
        String tag = "is_nation";
        // Positions 0, 1, 2 and 4 are tested first; the rest go through the switch, and a position
        // without a case, such as 3 or 5, opens nothing.
        if (position != 0)
        {
            if (position != 1)
            {
                if (position != 2)
                {
                    if (position != 4)
                    {
                        switch (position)
                        {
                            // Positions 9 and 0 both open TextHomeActivity, but only 9 sets the
                            // is_nation flag, to true; position 10 sets it to false for
                            // MyHomeActivity.
                            case 9:
                                intent.setClass(context, TextHomeActivity.class);
                                intent.putExtra(tag, true);
                                context.startActivity(intent);
                                break;
                            case 10:
                                intent.setClass(context, MyHomeActivity.class);
                                intent.putExtra(tag, false);
                                context.startActivity(intent);
                                break;
                            case 11:
                                intent.setClass(context, VoiceHomeTwoActivity.class);
                                context.startActivity(intent);
                                break;
                            case 12:
                                intent.setClass(context, VoiceFirstAidKitActivity.class);
                                context.startActivity(intent);
                                break;
                            case 13:
                                // These two call static open helpers with a null second argument
                                // and the same title string, so the shared intent is left unused.
                                FavoritesActivity.open(context, null, "收藏夹");
                                break;
                            case 14:
                                WebHomeActivity.open(context, null, "收藏夹");
                                break;
                            default:
                        }

                    }
                    else
                    {
                        // The files screen is started from the presenter's activity rather than
                        // the click context, and only when the storage permissions pass the check.
                        String[] perms = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
                        //判断权限
                        if (context.fragmentHelper.hasPermissions(context, perms)) {
                            ActivityContext presenter = context.presenter;
                            Intent fileIntent = new Intent(presenter.activity, FilesHomeActivity.class);
                            presenter.activity.startActivity(fileIntent);
                        } else {
                            // Without permission nothing is opened now; the request code 9988 and
                            // a MainPermissionListener are handed to the activity to handle the
                            // outcome.
                            context.showPermissionTip(perms, 9988,
                                    new MainPermissionListener(context));
                        }

                    }
                }
                else
                {
                    intent.setClass(context, SimulHomeActivity.class);
                    context.startActivity(intent);
                }
            }else {
                intent.setClass(context, VoiceHomeActivity.class);
                context.startActivity(intent);
            }
        }
        else
        {
            intent.setClass(context, TextHomeActivity.class);
            context.startActivity(intent);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
