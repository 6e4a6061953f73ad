/*
 * Reports the outcome of an ImageCapture save to the fragment's callback: the target file's path
 * on success and an empty string on failure. When no callback is set, nothing is reported.
 */
package app.measure.fragment;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import java.io.File;

public class PhotoSaveHandler implements ImageCapture.OnImageSavedCallback
{
    public final MeasureFragment fragment;
    public final File photoFile;

    public PhotoSaveHandler(MeasureFragment fragment, File photoFile)
    {

        this.fragment = fragment;
        this.photoFile = photoFile;
    }

    @Override
    public void onError(ImageCaptureException error) { if (null != fragment.callback) fragment.callback.onPhotoResult(""); }

    @Override
    public void onImageSaved(ImageCapture.OutputFileResults outputFileResults)
    {
        if (null != fragment.callback)
            fragment.callback.onPhotoResult(photoFile.getPath());
    }
}
