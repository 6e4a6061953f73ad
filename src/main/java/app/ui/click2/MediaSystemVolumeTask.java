/*
 * Carries a left and right volume to one of two player back ends, and the constructor fixes type
 * and with it the cast that run makes. Type 0 sends the volumes to JZMediaSystem through OooO0Oo,
 * and type 1 sends them to JZMediaSystemAssertFolder through performSetVolume.
 */
package app.ui.click2;

import cn.jzvd.JZMediaSystem;

import com.zaltevio.album.utils.media.JZMediaSystemAssertFolder;

public final class MediaSystemVolumeTask implements Runnable {

    public final float leftVolume;

    /**
     * Typed as Object so either back end fits. The cast in run relies on type having been set by
     * the matching constructor.
     */
    public final Object target;

    public final float rightVolume;

    public final int type;

    public MediaSystemVolumeTask(JZMediaSystem mediaSystem, float leftVolume, float rightVolume) {
        this.type = 0;
        this.target = mediaSystem;
        this.leftVolume = leftVolume;
        this.rightVolume = rightVolume;
    }

    public MediaSystemVolumeTask(JZMediaSystemAssertFolder folder, float leftVolume, float rightVolume) {
        this.type = 1;
        this.target = folder;
        this.leftVolume = leftVolume;
        this.rightVolume = rightVolume;
    }


    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // Both volumes are passed through unchanged, left first, and nothing here checks
                // their range.
                JZMediaSystem.OooO0Oo((JZMediaSystem) this.target, this.leftVolume, this.rightVolume);
                return;
            default:
                JZMediaSystemAssertFolder.performSetVolume((JZMediaSystemAssertFolder) this.target, this.leftVolume, this.rightVolume);
                return;
        }
    }
}
