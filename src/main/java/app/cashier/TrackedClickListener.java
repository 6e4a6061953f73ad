/*
 * A single OnClickListener whose constructor overload fixes $kind and the target. A
 * CashierFragment gets toggleSelection, a CustomAudioPlayer gets its start button clicked, and a
 * RecordListVh gets its item view clicked. onClick switches on $kind, casts the target back to the
 * type that kind stored, and runs the action before auto-tracking the click.
 */
package app.cashier;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.zaltevio.recognize.ui.fragment.cashier.CashierFragment;
import com.zaltevio.recognize.ui.view.CustomAudioPlayer;

import app.ui.holder.RecordListVh;

/** Click listener shared by several views; every click is reported to Sensors auto-track. */
public final class TrackedClickListener implements View.OnClickListener {
    public final int $kind;
    public final Object target;

    public TrackedClickListener(CashierFragment cashierFragment) {
        this.$kind = 0;
        this.target = cashierFragment;
    }

    public TrackedClickListener(CustomAudioPlayer customAudioPlayer) {
        this.$kind = 1;
        this.target = customAudioPlayer;
    }

    public TrackedClickListener(RecordListVh recordListVh) {
        this.$kind = 2;
        this.target = recordListVh;
    }

    @Override
    public final void onClick(View view) {
        // Kind 2 lands in default. Each action runs before trackViewOnClick, so an exception
        // thrown by the action skips tracking.
        switch ($kind) {
            case 0: {
                ((CashierFragment) target).toggleSelection();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 1: {
                // The player is used through its Jzvd type to reach startButton, and performClick
                // forwards to that button's own listener.
                Jzvd player = (CustomAudioPlayer) target;
                player.startButton.performClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            default: {
                RecyclerView.ViewHolder holder = (RecordListVh) target;
                holder.itemView.performClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }
}
