/*
 * Stand-in for android-lib-magick's magick.MagickException (not served).
 */
package magick;

public class MagickException extends Exception {

    public MagickException(String message) {
        super(message);
    }
}
