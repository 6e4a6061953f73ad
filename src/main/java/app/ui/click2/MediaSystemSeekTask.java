/*
 * Carries a seek position to one of two player back ends. The constructor used fixes type, so the
 * target's class always matches the cast made in run.
 */
package app.ui.click2;

import cn.jzvd.JZMediaSystem;

import com.zaltevio.album.utils.media.JZMediaSystemAssertFolder;

public final class MediaSystemSeekTask implements Runnable {

    public final long position;

    /**
     * Typed as Object so that either back end fits in one field; type records which cast applies.
     */
    public final Object target;

    public final int type;

    public MediaSystemSeekTask(JZMediaSystem mediaSystem, long position) {
        this.type = 0;
        this.target = mediaSystem;
        this.position = position;
    }

    public MediaSystemSeekTask(JZMediaSystemAssertFolder folder, long position) {
        this.type = 1;
        this.target = folder;
        this.position = position;
    }


    @Override
    public final void run() {
        // Type 0 calls JZMediaSystem.OooOO0o and type 1 calls
        // JZMediaSystemAssertFolder.performSeek, each with the stored position unchanged.
        switch (this.type) {
            case 0:
                JZMediaSystem.OooOO0o((JZMediaSystem) this.target, this.position);
                return;
            default:
                JZMediaSystemAssertFolder.performSeek((JZMediaSystemAssertFolder) this.target, this.position);
                return;
        }
    }
}
