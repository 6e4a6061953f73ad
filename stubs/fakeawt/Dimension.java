/*
 * Stand-in for android-lib-magick's fakeawt.Dimension (the library's replacement for
 * java.awt.Dimension, not served): a width and a height.
 */
package fakeawt;

public class Dimension {

    public int width;
    public int height;

    public Dimension(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
