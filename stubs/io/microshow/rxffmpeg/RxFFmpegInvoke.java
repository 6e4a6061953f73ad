/*
 * Stand-in for RxFFmpeg (io.microshow.rxffmpeg, JitPack only, native FFmpeg). It runs two commands. Joining
 * clips (`-f concat -safe 0 -i <list> -c copy <output>`, the read-aloud of a long text): the list's
 * `file '<path>'` lines' files are written one after another to the output, as FFmpeg's stream copy joins MP3
 * frames without re-encoding. Taking a video's sound out (`-i <video> ... -vn <output>`, the video-to-text and
 * video translation uploads): the MP4 video's sound track is written to the output path as an MP4 audio file (M4A) by mp4parser's demuxer and muxer
 * (org.mp4parser isoparser/muxer). The track keeps its codec (AAC as a rule): no MP3 encoder is served, so
 * `-f mp3`, `-ab` and `-ac` are not applied. Any other command, or an input without a sound track, reports an
 * error and answers a non-zero exit code.
 */
package io.microshow.rxffmpeg;

import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.container.mp4.MovieCreator;

import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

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
        List<String> args = Arrays.asList(command);
        int in = args.indexOf("-i");
        String error = "FFmpeg is not available";
        if (in >= 0 && in + 1 < args.size() && args.contains("concat") && args.contains("copy")) {
            try (FileOutputStream out = new FileOutputStream(args.get(args.size() - 1))) {
                for (String line : java.nio.file.Files.readAllLines(java.nio.file.Paths.get(args.get(in + 1))))
                    if (line.startsWith("file '")) out.write(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(line.substring(6, line.lastIndexOf('\'')))));
                if (listener != null) listener.onFinish();
                return 0;
            } catch (Exception e) {
                error = String.valueOf(e);
            }
        }
        if (in >= 0 && in + 1 < args.size() && args.contains("-vn")) {
            try {
                Movie video = MovieCreator.build(args.get(in + 1));
                Movie sound = new Movie();
                try {
                    for (Track track : video.getTracks()) if ("soun".equals(track.getHandler())) sound.addTrack(track);
                    if (!sound.getTracks().isEmpty()) {
                        try (FileOutputStream out = new FileOutputStream(args.get(args.size() - 1))) {
                            new DefaultMp4Builder().build(sound).writeContainer(out.getChannel());
                        }
                        if (listener != null) listener.onFinish();
                        return 0;
                    }
                    error = "no sound track";
                } finally {
                    for (Track track : video.getTracks()) track.close();
                }
            } catch (Exception e) {
                error = String.valueOf(e);
            }
        }
        if (listener != null) {
            listener.onError(error);
        }
        return EXIT_UNAVAILABLE;
    }
}
