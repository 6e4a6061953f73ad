/*
 * Backs an image conversion screen: initList turns chosen file paths into ConvertImageInfo entries
 * published through convertedImages, and convert runs one asynchronous job per entry that resizes,
 * compresses, thumbnails or re-encodes the image into a temporary file. convert then waits for
 * every job and collects the output paths of the ones that succeeded. It posts progress and hands
 * those paths to the media scanner, or throws an OcrException chosen by the operation when nothing
 * succeeded. Both methods run inside launchInScope and callSafely, with file work wrapped in
 * ioExecute.
 */
package com.zaltevio.recognize.ui.fragment

import android.media.MediaScannerConnection
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltevio.frame.base.BaseViewModel
import com.zaltevio.recognize.ext.ioExecute
import com.zaltevio.recognize.model.bean.ConvertImageInfo
import com.zaltevio.recognize.model.ex.OcrException
import com.zaltevio.recognize.utils.FileUtils
import com.zaltevio.recognize.utils.ImageUtil
import app.base.appContext
import imaging.ImageResizer
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import magick.ImageInfo
import magick.MagickImage
import repository.OcrResultApi

class ImageConvertViewModel(val ocrRepo: OcrResultApi) : BaseViewModel() {
    /**
     * Created on first use; convert uses it only to turn imgType into the MIME type passed to the
     * media scanner.
     */
    private val mMimeTypeMap by lazy { MimeTypeMap.getSingleton() }

    /**
     * 待转换的图片信息
     */
    val convertedImages = MutableLiveData<ArrayList<ConvertImageInfo>>()

    private val mutableProgress = MutableLiveData<Int>()
    /**
     * Read-only view, so only this class can post progress values.
     */
    val progress = mutableProgress as LiveData<Int>

    /**
     * A null scale or quality keeps the ConvertImageInfo default; a given value is applied to
     * every entry alike, e.g. scale 0.5f sets 0.5f on all items.
     */
    fun initList(list: List<String>, scale: Float?, quality: Int?) {
        launchInScope {
            callSafely(true) {
                ioExecute {
                    val infoList = list.mapTo(ArrayList()) {
                        //构造路径列表
                        ConvertImageInfo(it)
                    }
                    infoList.forEach {
                        //初始化scale，quality
                        if (scale != null) {
                            it.scale = scale
                        }
                        if (quality != null) {
                            it.quality = quality
                        }
                    }
                    // postValue accepts calls from any thread, unlike setValue.
                    convertedImages.postValue(infoList)
                }
            }
        }
    }

    /**
     * imageType defaults to imgType and names the output extension for types 1 and 6 to 8, while
     * imgType drives the scan MIME type and the type 9 repository request.
     */
    fun convert(list: List<ConvertImageInfo>, imgType: String, imageConvertType: Int, imageType: String? = imgType) {
        /**
         * 1：缩放
         * 3：压缩
         * 5：缩略图
         * 6:JPEG-PNG
         * 7:JPEG-BMP
         * 8:PNG-JPEG
         * 9:PNG-BMP
         */
        launchInScope {
            callSafely(true) {
                // Each Deferred yields the output path paired with a success flag.
                val taskList = ArrayList<Deferred<Pair<String, Boolean>>>()
                val size = list.size
                val scanFilePaths = ArrayList<String>()
                list.forEach {
                    // Entries with a null path get no task but still count toward size.
                    if (it.path != null) {
                        // Every task is started in this loop before any is awaited, so conversions
                        // can overlap.
                        taskList.add(async {
                            // Type 9 goes through the repository instead of the local branches.
                            if (imageConvertType != 9) {
                                return@async ioExecute {
                                    try {
                                        when (imageConvertType) {
                                            1 -> {//缩放
                                                // Resized output takes the imageType extension,
                                                // whereas types 3 and 5 keep the source file's
                                                // extension.
                                                val tempFilePath = FileUtils.createTempFilePath(imageType!!)
                                                val convert = ImageResizer.InstanceHolder.INSTANCE.resizeWithQuality(it.path, tempFilePath,
                                                    it.scale,
                                                    it.quality)
                                                return@ioExecute tempFilePath to convert
                                            }
                                            3 -> {//压缩
                                                val tempFilePath = FileUtils.createTempFilePath(FileUtils.getFileExtension(it.path))
                                                val convert = ImageResizer.InstanceHolder.INSTANCE.compressToSize(it.path, 0, it.quality,
                                                    1.0, 0, 0, tempFilePath)
                                                return@ioExecute tempFilePath to convert
                                            }
                                            5 -> {//缩略图
                                                val tempFilePath = FileUtils.createTempFilePath(FileUtils.getFileExtension(it.path))
                                                val convert = ImageResizer.InstanceHolder.INSTANCE.scaleByFactor(it.path, tempFilePath,
                                                    it.scale)
                                                return@ioExecute tempFilePath to convert
                                            }
                                            6,
                                            7,
                                            8,
                                            9 -> {//格式转换
                                                val tempPath = FileUtils.createTempFilePath(imageType!!)
                                                // The target format is named here only by the
                                                // extension on tempPath; the decoded source is
                                                // written out under that name.
                                                val magickInfo = ImageInfo(it.path)
                                                val mi = MagickImage(magickInfo)
                                                mi.fileName = tempPath
                                                val convert = mi.writeImage(magickInfo)
                                                return@ioExecute tempPath to convert
                                            }
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                    return@ioExecute "" to false
                                }
                            } else {//PNG-BMP
                                // name may be null; listOfNotNull then gives save2Gallery an empty
                                // array, and the task still reports "" to true.
                                val name = ocrRepo.convertImage(it.path, imgType)
                                ImageUtil.save2Gallery(listOfNotNull(name).toTypedArray())
                                return@async "" to true
                            }
                        })
                    }
                }
                // Results are awaited in submission order, so scanFilePaths follows the order of
                // list.
                taskList.forEach {
                    val await = it.await()
                    if (await.second) {
                        scanFilePaths.add(await.first)
                    }
                }
                if (scanFilePaths.size > 0) {
                    Log.d("devuser", "convert() called ${scanFilePaths[0]}")
                    // One MIME type from imgType is repeated for every path, so the array length
                    // matches scanFilePaths.
                    val extension = mMimeTypeMap.getMimeTypeFromExtension(imgType)
                    val extensions = scanFilePaths.map { extension }.toTypedArray()
                    //设置进度，更新界面
                    val progressValue = (100f * size.toFloat() / size.toFloat()).toInt()
                    mutableProgress.postValue(progressValue)
                    // The completion callback only logs each scanned path and URI.
                    MediaScannerConnection.scanFile(appContext, scanFilePaths.toTypedArray(), extensions) { _path, uri ->
                        Log.d("devuser", "scanFile() called with: path = $_path, uri = $uri")
                    }
                } else {
                    // Reached when no task succeeded, including an empty list; the code depends on
                    // the operation: 3 gives 20016, 5 gives 20017, all others 20012.
                    when (imageConvertType) {
                        3 -> {//压缩
                            throw OcrException(20016)
                        }
                        5 -> {//缩略图
                            throw OcrException(20017)
                        }
                        else -> {
                            throw OcrException(20012)
                        }
                    }
                }
            }
        }
    }
}
