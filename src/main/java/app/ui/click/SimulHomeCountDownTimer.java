/*
 * A countdown that acts only on expiry. It tells the currently shown fragment, if it is the top or
 * bottom simultaneous fragment, that its time ran out, then pops the fragment back stack and shows
 * a time-expired toast. Ticks are ignored.
 */
package app.ui.click;

import android.os.CountDownTimer;

import androidx.fragment.app.Fragment;

import com.hd.trans.R;
import com.hd.trans.ui.activity.SimulHomeActivity;
import com.hd.trans.ui.fragment.SimulBottomFragment;
import com.hd.trans.ui.fragment.SimulTopFragment;

import app.util4.ToastHelper;

public class SimulHomeCountDownTimer extends CountDownTimer {
    public final SimulHomeActivity activity;

    public SimulHomeCountDownTimer(SimulHomeActivity activity, long millisUntilFinished, long countDownInterval) {
        super(millisUntilFinished, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        Fragment fragment = activity.currentFragment;
        // Only these two fragment types get onTimeExpired and a back-stack pop. Any other
        // fragment, or a null one, for which instanceof is false, falls through to the toast
        // alone.
        if (fragment instanceof SimulTopFragment) {
            ((SimulTopFragment) fragment).onTimeExpired();
            activity.getSupportFragmentManager().popBackStack();
        } else if (fragment instanceof SimulBottomFragment) {
            ((SimulBottomFragment) fragment).onTimeExpired();
            activity.getSupportFragmentManager().popBackStack();
        }
        // The toast is shown on every expiry, whatever fragment is current.
        ToastHelper.showPlainToast(R.string.voice_time_expired);
        cancel();
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
