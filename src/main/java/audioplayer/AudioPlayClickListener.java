package audioplayer;

import android.view.View;

import cn.jzvd.Jzvd;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Play button of the audio player: forwards the click to the player's start button, which plays
 * or pauses, and then records it for tracking.
 */
public final class AudioPlayClickListener implements View.OnClickListener {

    public final Jzvd player;

    public AudioPlayClickListener(Jzvd player) {
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        player.startButton.performClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
