/*
 * Stand-in for RxFFmpeg (io.microshow.rxffmpeg, JitPack only, native FFmpeg). No FFmpeg runs here:
 * runCommand reports an error and answers a non-zero exit code.
 */
package io.microshow.rxffmpeg;

public class RxFFmpegInvoke {

    /** The exit code of a command that cannot run. */
    public static final int EXIT_UNAVAILABLE = 1;

    public interface IFFmpegListener {
        void onFinish();

        void onProgress(int progress, long progressTime);

        void onCancel();

        void onError(String message);
    }

    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    private RxFFmpegInvoke() {
    }

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    /** Runs {@code command} synchronously; returns its exit code (0 = success). */
    public int runCommand(String[] command, IFFmpegListener listener) {
        if (listener != null) {
            listener.onError("FFmpeg is not available");
        }
        return EXIT_UNAVAILABLE;
    }
}
