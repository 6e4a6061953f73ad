/*
 * Stand-in for io.microshow.rxffmpeg.RxFFmpegInvoke (RxFFmpeg, served only from JitPack): the
 * synchronous runCommand the app calls, run like FFmpegCmd (the system's ffmpeg program when there
 * is one, -1 otherwise).
 */
package io.microshow.rxffmpeg;

import com.solnero.mediakits.fftools.FFmpegCmd;

public final class RxFFmpegInvoke {
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    /** Runs the command and returns its exit code (0 is success); the listener is not used. */
    public int runCommand(String[] command, Object listener) {
        return FFmpegCmd.execute(command, null);
    }
}
