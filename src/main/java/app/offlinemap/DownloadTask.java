/*
 * Runs one background step for a downloader and then notifies a callback. When the downloader's
 * OooO0O0 flag is set, it checks OooO00o with o0O0O00_2.OooOo00 and then fetches a DownloadResult,
 * calling OooO0o0 only when that result succeeded. Afterwards the callback gets OooO0OO_2.OooOOOo
 * and its OooOo0O is called.
 */
package app.offlinemap;

import com.amap.api.mapcore.util.OooO0OO_2;
import com.amap.api.mapcore.util.OooO0o_2;
import com.amap.api.mapcore.util.al;
import com.amap.api.mapcore.util.o000O0o_2;
import com.amap.api.mapcore.util.o0O0O00_2;
import com.amap.api.maps.AMapException;

public final class DownloadTask extends ThreadTask {
    public final al callback;
    public final OooO0OO_2 downloader;

    public DownloadTask(OooO0OO_2 downloader, al callback) {
        this.downloader = downloader;
        this.callback = callback;
    }

    @Override
    public final void runTask() {
        al target;
        try {
            if (downloader.OooO0O0) {
                if (!(o0O0O00_2.OooOo00(downloader.OooO00o))) {
                    throw new AMapException("http连接失败 - ConnectionException");
                }
                DownloadResult result = (DownloadResult) (new OooO0o_2(downloader.OooO00o, OooO0OO_2.OooOOOo).OooO0o0());
                if (result != null) {
                    // Cleared for any non-null result, failed or not, so a later run skips the
                    // fetch.
                    downloader.OooO0O0 = false;
                    if (result.success) {
                        downloader.OooO0o0();
                    }
                }
            }
            // Reached even when the flag was clear; an exception thrown above skips the callback
            // entirely.
            target = callback;
            target.OooOOOO = OooO0OO_2.OooOOOo;
            target.OooOo0O();
        } catch (AMapException exp) {
            exp.printStackTrace();
        } catch (Throwable th) {
            o000O0o_2.OooO0o(th, "OfflineDownloadManager", "startDownloadRunnable");
        }
    }
}
