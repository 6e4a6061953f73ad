/*
 * Stand-in for android-lib-magick's magick.ImageInfo (not served): names the file an image is read from.
 */
package magick;

public class ImageInfo {

    private String fileName;

    public ImageInfo(String fileName) throws MagickException {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
