/*
 * Stand-in for android-lib-magick's base class magick.Magick (not served): the library loads its
 * native code here; this stand-in has nothing to load.
 */
package magick;

public class Magick {
}
