/*
 * Stand-in for android-lib-magick's magick.MagickImage (not served; the real one wraps the native
 * ImageMagick library). This one holds an android.graphics.Bitmap: it reads the file ImageInfo names,
 * scales with Bitmap.createScaledBitmap and writes JPEG at the set quality to its own file name.
 */
package magick;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import fakeawt.Dimension;

public class MagickImage extends Magick {

    private Bitmap bitmap;
    private int quality = 75;
    private String fileName;
    private int blobSize;

    public MagickImage(ImageInfo info) throws MagickException {
        bitmap = BitmapFactory.decodeFile(info.getFileName());
        if (bitmap == null) {
            throw new MagickException("Cannot read image " + info.getFileName());
        }
        fileName = info.getFileName();
    }

    private MagickImage(Bitmap bitmap, int quality, String fileName) {
        this.bitmap = bitmap;
        this.quality = quality;
        this.fileName = fileName;
    }

    public Dimension getDimension() {
        return new Dimension(bitmap.getWidth(), bitmap.getHeight());
    }

    public MagickImage scaleImage(int width, int height) throws MagickException {
        if (width <= 0 || height <= 0) {
            throw new MagickException("Invalid size " + width + "x" + height);
        }
        return new MagickImage(Bitmap.createScaledBitmap(bitmap, width, height, true), quality, fileName);
    }

    /** The blur factor has no counterpart in Bitmap scaling and is not used. */
    public MagickImage resizeImage(int width, int height, double blur) throws MagickException {
        return scaleImage(width, height);
    }

    public void setQuality(int quality) {
        this.quality = Math.max(1, Math.min(quality, 100));
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    /** Writes the image as JPEG to its file name; the size written is kept for sizeBlob. */
    public boolean writeImage(ImageInfo info) throws MagickException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        try (FileOutputStream out = new FileOutputStream(fileName)) {
            bytes.writeTo(out);
        } catch (IOException e) {
            throw new MagickException(e.getMessage());
        }
        blobSize = bytes.size();
        return true;
    }

    /** Size in bytes of the image as last written. */
    public int sizeBlob() {
        return blobSize;
    }
}
