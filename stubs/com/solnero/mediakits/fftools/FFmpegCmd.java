/*
 * Stand-in for com.solnero.mediakits.fftools.FFmpegCmd (the vendor's native FFmpeg, not served). It runs one
 * command: mirroring a picture left to right (`-i <in> -vf hflip [-y] <out>`, the ID photo's mirrored EXIF
 * orientations): <in> is decoded, flipped and written to <out> as JPEG, or PNG for a .png name. Any other
 * command, or a picture that cannot be read or written, ends at once with a non-zero result.
 */
package com.solnero.mediakits.fftools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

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

    /** Runs {@code cmd} synchronously and reports its result through the listener. */
    public static void execute(String[] cmd, OnCmdListener listener) {
        if (listener != null) listener.onFfmpegHandlerBegin();
        int result = RESULT_UNAVAILABLE;
        String msg = "FFmpeg is not available";
        List<String> args = Arrays.asList(cmd);
        int in = args.indexOf("-i"), vf = args.indexOf("-vf");
        if (in >= 0 && vf > in + 1 && vf + 2 < args.size() && "hflip".equals(args.get(vf + 1))) {
            String out = args.get(args.size() - 1);
            Bitmap picture = BitmapFactory.decodeFile(args.get(in + 1));
            if (picture != null) {
                Matrix flip = new Matrix();
                flip.preScale(-1, 1);
                Bitmap flipped = Bitmap.createBitmap(picture, 0, 0, picture.getWidth(), picture.getHeight(), flip, false);
                boolean png = out.toLowerCase().endsWith(".png");
                try (FileOutputStream stream = new FileOutputStream(out)) {
                    if (flipped.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, stream)) {
                        result = 0;
                        msg = "";
                    }
                } catch (Exception e) {
                    msg = String.valueOf(e);
                }
            } else {
                msg = "cannot read " + args.get(in + 1);
            }
        }
        if (listener != null) listener.onFfmpegHandlerEnd(result, msg);
    }
}
