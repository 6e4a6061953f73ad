/*
 * Reports a download problem to a TranslateListener, using a type code to choose the observer and
 * the outcome: 0 for a segment download error, 1 for a segment download failure, 2 for a record
 * download error, and any other value for a record download failure.
 */
package app.component.callback;

import a.a.a.e.callback.TranslateListener;

import com.hd.trans.ui.component.RecordDownloadObserver;
import com.hd.trans.ui.component.SegmentDownloadObserver;

public final class TtsDownloadTask implements Runnable {
    public final int type;
    public final TranslateListener listener;

    public TtsDownloadTask(final TranslateListener translateListener, final int i) {
        this.type = i;
        this.listener = translateListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                SegmentDownloadObserver.notifyDownloadError(this.listener);
                break;
            case 1:
                SegmentDownloadObserver.notifyDownloadFailed(this.listener);
                break;
            case 2:
                RecordDownloadObserver.notifyDownloadError(this.listener);
                break;
            default:
                RecordDownloadObserver.notifyDownloadFailed(this.listener);
                break;
        }
    }
}
