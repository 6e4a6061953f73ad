/*
 * Runnable that stops the renderer held by its owner, if one is set; failures are printed and not
 * rethrown.
 */
package app.offlinemap;

import com.amap.api.mapcore.util.e;

import render.GLRenderer;

public final class DownloadCancelRunner implements Runnable {
    public final e owner;

    public DownloadCancelRunner(e owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            GLRenderer renderer = this.owner.OooOOOo;
            // The owner may hold no renderer, so a null one is skipped without error.
            if (renderer != null) {
                renderer.stopRendering();
            }
        } catch (Throwable th) {
            th.printStackTrace();
            int code = com.amap.api.mapcore.util.o0O0O00_2.OooO00o;
        }
    }
}
