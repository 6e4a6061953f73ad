/*
 * Stand-in for com.solnero.mediakits.fftools.FFmpegCmd (the vendor's native FFmpeg, not served). No
 * FFmpeg runs here: every command ends at once with a non-zero result.
 */
package com.solnero.mediakits.fftools;

public class FFmpegCmd {

    /** The result a command reports when FFmpeg cannot run. */
    public static final int RESULT_UNAVAILABLE = 1;

    public interface OnCmdListener {
        void onFfmpegHandlerBegin();

        void onProgress(int progress, int duration);

        void onFfmpegHandlerEnd(int result, String msg);
    }

    private FFmpegCmd() {
    }

    /** Runs {@code cmd} synchronously; here it reports failure through the listener. */
    public static void execute(String[] cmd, OnCmdListener listener) {
        if (listener != null) {
            listener.onFfmpegHandlerBegin();
            listener.onFfmpegHandlerEnd(RESULT_UNAVAILABLE, "FFmpeg is not available");
        }
    }
}
