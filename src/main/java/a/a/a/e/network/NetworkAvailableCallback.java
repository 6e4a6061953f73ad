/*
 * Posts an EventBus event with code 700 and the owning activity's class each time the connectivity
 * callback reports a network as available.
 */
package a.a.a.e.network;

import android.net.ConnectivityManager;
import android.net.Network;

import com.hd.trans.framework.tools.SolneRoEvent;
import com.hd.trans.ui.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Description ：网络可用时通知发出广播
 */
public class NetworkAvailableCallback extends ConnectivityManager.NetworkCallback{

    public final BaseActivity activity;

    public NetworkAvailableCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAvailable(final Network network) {
        super.onAvailable(network);
        // Carrying the class lets subscribers tell which activity registered the callback.
        SolneRoEvent<Class<? extends BaseActivity>> event = new SolneRoEvent<>(700, activity.getClass());
        EventBus.getDefault().post(event);
    }
}
