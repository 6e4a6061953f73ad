/*
 * Stand-in for android-lib-magick (the ImageMagick JNI port, package magick, not served). The native
 * library cannot load here; init only records the working folder.
 */
package magick;

public class ImageMagick {

    private static String workDir;

    private ImageMagick() {
    }

    public static void init(String tempDir) {
        workDir = tempDir;
    }
}
