package app.doodle;

import android.view.View;

import cn.jzvd.Jzvd;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.zaltevio.recognize.ui.view.CustomVideoPlayer;

/**
 *类说明： 点击时转发为播放器控件的点击
 */
public final class VideoPlayerClickListener implements View.OnClickListener {
    public final CustomVideoPlayer player;
    public final int mode;

    public VideoPlayerClickListener(CustomVideoPlayer customVideoPlayer, int i2) {
        this.mode = i2;
        this.player = customVideoPlayer;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both branches act the same way: any mode forwards the click to the player's start button
        // and then records it for tracking.
        switch (this.mode) {
            case 0 -> {
                Jzvd jzvd = this.player;
                jzvd.startButton.performClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
            default -> {
                Jzvd jzvd = this.player;
                jzvd.startButton.performClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        }
    }
}
