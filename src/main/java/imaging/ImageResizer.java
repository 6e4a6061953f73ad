/*
 * Loads an image from a source path, scales or resizes it, and writes it to a destination path
 * through the Magick image classes. compressToSize may also rewrite the output at falling quality
 * until its blob size fits a byte limit. The other methods do one scale and one write. Each call
 * builds its own ImageInfo and MagickImage from the source path.
 */
package imaging;

import file.FileChecks;
import fakeawt.Dimension;

import magick.ImageInfo;
import magick.Magick;
import magick.MagickException;
import magick.MagickImage;

public class ImageResizer extends Magick {
    public final static int NONE = 0;

    public static class InstanceHolder {
        /**
         * The instance is built with null options when InstanceHolder is first initialized, so it
         * is only created once something reads INSTANCE.
         */
        public final static ImageResizer INSTANCE = new ImageResizer(null);
    }

    public ImageResizer(ResizerOptions options) {}

    /*  we firstly resize the image (to resizeWidth x resizeHeight, or by compressionRatio), then we iteratively reduce image quality with 10 step to get maxSize after image compress
        maxSize param in bytes is maximum size of image after resize; 0 means no size limit
    */
    public boolean compressToSize(String src, long maxSize, int compressQuality, double compressionRatio, int resizeWidth, int resizeHeight, String des) throws MagickException {
        if (!FileChecks.fileExists(src)) {
            throw new MagickException("Source file do not exist!");
        }

        ImageInfo imageInfo = new ImageInfo(src);
        MagickImage image = new MagickImage(imageInfo);

        Dimension dimension = image.getDimension();
        // The ratio scales both sides, and the int cast truncates, so 1000 px at 0.75 gives 750.
        // These sizes are used only when no positive resizeWidth is given or maxSize is 0.
        int width = (int) (dimension.width * compressionRatio);
        int height = (int) (dimension.height * compressionRatio);
        int blobsize;

        if (maxSize != 0) {
            // A positive resizeWidth takes precedence over compressionRatio, and resizeHeight is
            // passed through as given.
            if (resizeWidth > 0) {
                image = image.resizeImage(resizeWidth, resizeHeight, 1.0);
            } else {
                image = image.scaleImage(width, height);
            }
            
            image.setQuality(compressQuality);
            image.setFileName(des);
            image.writeImage(imageInfo);
            // The blob size in bytes after each write is what gets compared with maxSize.
            blobsize = image.sizeBlob();
            while (blobsize > maxSize) {
                // Each pass lowers quality by 10, so from 80 the passes try 70, 60 and so on down
                // to 10, then 0 is raised to 1.
                compressQuality -= 10;

                if (compressQuality <= 0) {
                        compressQuality = 1;
                }

                image.setQuality(compressQuality);
                image.writeImage(imageInfo);
                blobsize = image.sizeBlob();

                // After the pass at quality 1 the loop ends even if the image is still too large.
                if(compressQuality == 1) { // could not goes lower than 1
                    break;
                }
            }

            // Returns false when even the lowest quality could not bring the output under maxSize.
            return (blobsize > maxSize) ? false : true;
        } else {
            // With no size limit, ratio scaling is always used and resizeWidth and resizeHeight
            // are ignored.
            image = image.scaleImage(width, height);
            image.setQuality(compressQuality);
            image.setFileName(des);
            image.writeImage(imageInfo);

            return true;
        }
    }

    public boolean compressToSizeDefault(String src, long maxSize, String des) throws MagickException {
        // Uses quality 80 and ratio 1.0, which keeps the original dimensions.
        return compressToSize(src, maxSize, 80, 1.0, 0, 0, des);
    }

    public boolean resizeWithQuality(String src, String des, Float resizeFactor, int quality) throws MagickException {
        ImageInfo localImageInfo = new ImageInfo(src);
        MagickImage localMagickImage = new MagickImage(localImageInfo);
        localMagickImage.setQuality(quality);

        // Unboxing a null resizeFactor throws NullPointerException, and a factor of exactly 1
        // skips scaling.
        if (resizeFactor != 1.0F) {
            Dimension localDimension = localMagickImage.getDimension();
            // For example, a factor of 0.5 on 640 by 480 gives 320 by 240.
            int resizyjWidth = (int) (resizeFactor * localDimension.width);
            int resizyjHeight = (int) (resizeFactor * localDimension.height);
            localMagickImage = localMagickImage.scaleImage(resizyjWidth, resizyjHeight);
        }

        localMagickImage.setFileName(des);
        return localMagickImage.writeImage(localImageInfo);
    }

    public boolean scaleByFactor(String src, String des, float scale) throws MagickException {
        ImageInfo localImageInfo = new ImageInfo(src);
        MagickImage localMagickImage1 = new MagickImage(localImageInfo);
        localMagickImage1.setFileName(des);
        localMagickImage1.setQuality(100);

        Dimension localDimension1 = localMagickImage1.getDimension();
        int w = (int) (localDimension1.width * scale);
        int h = (int) (localDimension1.height * scale);
        MagickImage localMagickImage3 = localMagickImage1.scaleImage(w, h);
        return localMagickImage3.writeImage(localImageInfo);
    }

    public boolean resizeTo(String src, String des, int w, int h) throws MagickException {
        ImageInfo localImageInfo = new ImageInfo(src);
        MagickImage localMagickImage1 = new MagickImage(localImageInfo);
        localMagickImage1.setFileName(des);
        localMagickImage1.setQuality(100);
        MagickImage localMagickImage3 = localMagickImage1.scaleImage(w, h);
        return localMagickImage3.writeImage(localImageInfo);
    }

    
}
