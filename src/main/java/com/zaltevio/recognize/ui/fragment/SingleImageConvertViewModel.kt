/*
 * Converts one picked image and reports completion through a LiveData progress value. convert
 * either resizes or compresses the file into a temporary path, or, for type 9, hands it to the OCR
 * repository and saves the result to the gallery. On success it passes destPath to the media
 * scanner and posts progress 100. getImageSize reads the image's dimensions, stores them in
 * imageWidth and imageHeight, and passes them to a callback, doing nothing when reading fails.
 */
package com.zaltevio.recognize.ui.fragment

import android.media.MediaScannerConnection
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.appContext
import com.zaltevio.frame.base.BaseViewModel
import com.zaltevio.recognize.ext.ioExecute
import com.zaltevio.recognize.model.ex.OcrException
import com.zaltevio.recognize.utils.FileUtils
import com.zaltevio.recognize.utils.ImageUtil
import fakeawt.Dimension
import imaging.ImageResizer
import magick.ImageInfo
import magick.MagickException
import magick.MagickImage
import repository.OcrResultApi

class SingleImageConvertViewModel(
    val ocrRepo: OcrResultApi
) : BaseViewModel() {
    /**
     * Only convert posts to this, and only the value 100; a failure throws before that point.
     */
    private val mutableProgress = MutableLiveData<Int>()
    val progress: LiveData<Int> = mutableProgress

    @JvmField
    var convertMode: Int = 0

    @JvmField
    var fileType: Int = 0

    /** The picked image's size, read by getImageSize; the size inputs keep its aspect ratio. */
    @JvmField
    var imageWidth: Int = 0

    @JvmField
    var imageHeight: Int = 0
    /**
     * Type 9 uses imageType, type 2 uses targetSize, and any other type uses targetWidth and
     * targetHeight; the parameters a type doesn't use keep their defaults.
     */
    fun convert(
        path: String,
        targetSize: Long = 1,
        targetWidth: Int = 1,
        targetHeight: Int = 1,
        imageType: String = "",
        imageConvertType: Int
    ) {
        launchSafely {
            callSafely(true) {
                // Both are written inside the ioExecute block and read after it, so the outcome
                // checks below see that block's results.
                var destPath = ""
                var isSuccess = false
                // type 9 goes through the OCR repository, every other type is converted locally
                if (imageConvertType != 9) {
                    ioExecute {
                        try {
                            destPath = FileUtils.createTempFilePath(
                                FileUtils.getFileExtension(
                                    path
                                )
                            )
                            // type 2 compresses to a target size, the others resize
                            if (imageConvertType == 2) {
                                ImageResizer.InstanceHolder.INSTANCE.compressToSizeDefault(
                                    path,
                                    targetSize,
                                    destPath
                                )
                                // The compress call returns no result, so reaching this line
                                // without an exception counts as success.
                                isSuccess = true
                            } else {
                                isSuccess = ImageResizer.InstanceHolder.INSTANCE.resizeTo(
                                    path,
                                    destPath,
                                    targetWidth,
                                    targetHeight
                                )
                            }
                        } catch (e: MagickException) {
                            e.printStackTrace()
                            // Types 2 and most others rethrow as OcrException; type 4 takes
                            // neither branch, leaving isSuccess false, and the block just
                            // evaluates 20017.
                            if (imageConvertType == 2)
                                throw OcrException(20016)
                            else if (imageConvertType != 4)
                                throw OcrException(20012)
                            20017
                        }
                    }
                } else {
                    val ocrPath = ocrRepo.convertImage(path, imageType)
                    // isSuccess is true only when save2Gallery returns a non-empty array;
                    // listOfNotNull drops a null path before the call.
                    isSuccess = ImageUtil.save2Gallery(listOfNotNull(ocrPath).toTypedArray()).isNotEmpty()
                }
                if (isSuccess) {
                    MediaScannerConnection.scanFile(
                        appContext,
                        arrayOf(destPath),
                        null,
                        null
                    )
                } else {
                    // This uses the same type mapping as the catch, so type 4 throws nothing here
                    // and still goes on to post 100.
                    if (imageConvertType == 2)
                        throw OcrException(20016)
                    else if (imageConvertType != 4)
                        throw OcrException(20012)
                }
                mutableProgress.postValue(100)
            }
        }
    }

    fun getImageSize(path: String, block: (width: Int, height: Int) -> Unit) {
        launchSafely {
            callSafely {
                // The block's last expression, result, is what ioExecute hands back, so a
                // MagickException yields null.
                val dimension = ioExecute {
                    var result: Dimension? = null
                    try {
                        result = MagickImage(ImageInfo(path)).dimension
                    } catch (e: MagickException) {
                        e.printStackTrace()
                    }
                    result
                }
                // On null the fields keep their earlier values and block is never called.
                if (dimension != null) {
                    imageWidth = dimension.width
                    imageHeight = dimension.height
                    block(dimension.width, dimension.height)
                }
            }
        }
    }

}
