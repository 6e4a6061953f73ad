/*
 * Stand-in for com.solnero.mediakits.fftools.FFmpegCmd (the vendor's JNI wrapper over the FFmpeg
 * library, not served): runs the same command line with the system's ffmpeg program when there is
 * one, and reports -1 ("failed") when there is none. Callers get the result through the listener,
 * synchronously, as with the native call.
 */
package com.solnero.mediakits.fftools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FFmpegCmd {
    private FFmpegCmd() {
    }

    public interface OnCmdListener {
        void onFfmpegHandlerBegin();

        void onProgress(int progress, int progressTime);

        void onFfmpegHandlerEnd(int ret, String keyWord);
    }

    /** Runs the command (with or without its leading "ffmpeg"); 0 is success. */
    public static int execute(String[] cmd, OnCmdListener listener) {
        if (listener != null) listener.onFfmpegHandlerBegin();
        List<String> args = new ArrayList<>(Arrays.asList(cmd));
        if (!args.isEmpty() && args.get(0).endsWith("ffmpeg")) args.remove(0);
        args.add(0, "ffmpeg");
        int ret;
        String message = null;
        try {
            Process process = new ProcessBuilder(args).redirectErrorStream(true).start();
            process.getInputStream().readAllBytes();
            ret = process.waitFor();
        } catch (Exception e) {
            ret = -1;
            message = e.getMessage();
        }
        if (listener != null) {
            listener.onProgress(100, 0);
            listener.onFfmpegHandlerEnd(ret, message);
        }
        return ret;
    }
}
