/*
 * Stand-in for android-lib-magick's magick.MagickImage (not served; the real one wraps the native
 * ImageMagick library). This one holds an android.graphics.Bitmap: it reads the file ImageInfo names
 * (what BitmapFactory cannot read, HEIC/HEIF, through libheif's heif-convert, as ImageMagick does),
 * scales with Bitmap.createScaledBitmap and writes its own file name in the format the name's
 * extension gives (PNG, WEBP, BMP; JPEG otherwise) at the set quality. GIF and the other formats
 * ImageMagick knows have no encoder here: writing them fails with a MagickException.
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
            bitmap = readHeif(info.getFileName());
        }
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

    /** Has libheif's heif-convert write the file as a PNG and decodes that; null if the tool is missing or fails. */
    private static Bitmap readHeif(String file) {
        java.io.File png = null;
        try {
            png = java.io.File.createTempFile("heif", ".png");
            Process p = new ProcessBuilder("heif-convert", file, png.getPath()).redirectErrorStream(true)
                    .redirectOutput(new java.io.File("/dev/null")).start();
            return p.waitFor() == 0 ? BitmapFactory.decodeFile(png.getPath()) : null;
        } catch (IOException | InterruptedException e) {
            return null;
        } finally {
            if (png != null) {
                png.delete();
            }
        }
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

    /** Writes the image to its file name in the extension's format; the size written is kept for sizeBlob. */
    public boolean writeImage(ImageInfo info) throws MagickException {
        String name = fileName == null ? "" : fileName.toLowerCase(java.util.Locale.ROOT);
        String ext = name.substring(name.lastIndexOf('.') + 1);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        switch (ext) {
            case "png":
                bitmap.compress(Bitmap.CompressFormat.PNG, quality, bytes);
                break;
            case "webp":
                bitmap.compress(Bitmap.CompressFormat.WEBP, quality, bytes);
                break;
            case "bmp":
                writeBmp(bytes);
                break;
            case "jpg":
            case "jpeg":
            case "jpe":
            case "jfif":
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
                break;
            default:
                throw new MagickException("No encoder for format " + ext);
        }
        try (FileOutputStream out = new FileOutputStream(fileName)) {
            bytes.writeTo(out);
        } catch (IOException e) {
            throw new MagickException(e.getMessage());
        }
        blobSize = bytes.size();
        return true;
    }

    /** A 24-bit uncompressed BMP: 54-byte header, bottom-up rows padded to 4 bytes. */
    private void writeBmp(ByteArrayOutputStream out) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int row = (w * 3 + 3) & ~3;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(54 + row * h).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 'B').put((byte) 'M').putInt(54 + row * h).putInt(0).putInt(54);
        b.putInt(40).putInt(w).putInt(h).putShort((short) 1).putShort((short) 24).putInt(0).putInt(row * h)
                .putInt(2835).putInt(2835).putInt(0).putInt(0);
        int[] pixels = new int[w];
        for (int y = h - 1; y >= 0; y--) {
            bitmap.getPixels(pixels, 0, w, 0, y, w, 1);
            for (int p : pixels) {
                b.put((byte) p).put((byte) (p >> 8)).put((byte) (p >> 16));
            }
            for (int i = w * 3; i < row; i++) {
                b.put((byte) 0);
            }
        }
        out.write(b.array(), 0, b.capacity());
    }

    /** Size in bytes of the image as last written. */
    public int sizeBlob() {
        return blobSize;
    }
}
