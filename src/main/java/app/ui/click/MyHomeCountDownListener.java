/*
 * Turns each countdown tick into hours, minutes, seconds and tenths of a second, and writes them
 * into four text views of the home activity; onFinish does nothing.
 */
package app.ui.click;

import android.widget.TextView;

import com.hd.trans.ui.activity.MyHomeActivity;
import com.hd.trans.widgets.XCountDownTimer;

public class MyHomeCountDownListener implements XCountDownTimer.OnCountDownTimerListener {
    public final MyHomeActivity activity;

    public MyHomeCountDownListener(MyHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onTick(long j) {
        try {
            // Split the remaining time into hours, minutes, seconds and tenths of a second
            long j2 = j / 3600000;
            // Example: j = 3,723,456 gives j2 = 1, j3 = 123,456, j4 = 2, j5 = 3,456, j6 = 3, and
            // j7 = 456 / 100 = 4, shown as "1", "2", "3", "4".
            long j3 = j - (j2 * 3600000);
            long j4 = j3 / 60000;
            long j5 = j3 - (j4 * 60000);
            long j6 = j5 / 1000;
            long j7 = (j5 - (1000 * j6)) / 100;
            TextView hourView = activity.hourView;
            // Values are written without zero padding, so five seconds shows "5", not "05".
            hourView.setText(j2 + "");
            TextView minuteView = activity.minuteView;
            minuteView.setText(j4 + "");
            TextView secondView = activity.secondView;
            secondView.setText(j6 + "");
            TextView tenthView = activity.tenthView;
            // Any exception thrown while updating the views is discarded; that tick's display is
            // skipped and the next tick tries again.
            tenthView.setText(j7 + "");
        } catch (Exception ignored) {
        }
    }
}
