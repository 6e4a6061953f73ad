/*
 * Turns a local photo into a processed ID photo: it normalises the image, uploads it to the
 * ID-photo service and downloads the result to a local file. The two upload methods follow the
 * same path. Each rejects an empty path, passes the image through handleOriginImage, builds
 * multipart parts with buildRequestParts, calls the service inside request, and hands the returned
 * photo_image URL to handlerDownload. Intermediate images go to the cache directory under random
 * UUID names, and each file that gets replaced is passed to FileUtils.deleteIfInAppFiles.
 */
package com.zaltevio.recognize.model.repository.impl

import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Log
import app.api2.IdPhotoApi
import app.api2.ServerTimeApi
import app.ext.asRequestBody
import app.ext.toRequestBody
import app.settings.ScanProcessor
import com.solnero.mediakits.fftools.FFmpegCmd
import com.zaltevio.recognize.model.bean.IdPhotoResponse
import com.zaltevio.recognize.model.bean.SpecResp
import com.zaltevio.recognize.model.ex.OcrException
import com.zaltevio.recognize.model.local.BitmapUtils
import com.zaltevio.recognize.model.repository.BaseRepository
import com.zaltevio.recognize.utils.FileUtils
import imaging.ImageResizer
import it.sephiroth.android.library.exif2.ExifInterface
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.net.URLEncoder
import java.util.UUID
import okhttp3.MultipartBody
import okhttp3.RequestBody
import repository.SpecApi

class IdPhotoRepoImpl(
    private val idPhotoService: IdPhotoApi,
    private val localService: ScanProcessor,
    timeService: ServerTimeApi
) : BaseRepository(timeService), SpecApi {

    /**
     * Fields are added only when they carry a value. Account and usertoken are sent only when
     * non-empty, and people_number only when non-zero. Width and height are sent only when both
     * are non-zero and spec is null or "0", while photo_spec is sent whenever spec is given. For
     * example, w=295, h=413, spec="0" sends both sizes plus photo_spec "0", but spec="1" sends
     * only photo_spec.
     */
    private fun buildRequestParts(
        account: String,
        usertoken: String,
        w: Int = 0,
        h: Int = 0,
        file: File,
        peopleNumber: Int = 0,
        spec: String? = null
    ): Pair<Map<String, RequestBody>, MultipartBody.Part> {
        val requestMap = HashMap<String, RequestBody>()
        if (account.isNotEmpty()) {
            requestMap["account"] = account.toRequestBody()
        }
        if (usertoken.isNotEmpty()) {
            requestMap["usertoken"] = usertoken.toRequestBody()
        }
        if (w != 0 && h != 0 && (spec == null || "0" == spec)) {
            requestMap["photo_width"] = w.toString().toRequestBody()
            requestMap["photo_height"] = h.toString().toRequestBody()
        }
        if (peopleNumber != 0) {
            requestMap["people_number"] = peopleNumber.toString().toRequestBody()
        }
        if (spec != null) {
            requestMap["photo_spec"] = spec.toRequestBody()
        }

        val requestFile = file.asRequestBody()
        var fileName: String = file.name
        // If encoding throws, the exception is printed and the raw file name is kept.
        try {
            fileName = URLEncoder.encode(file.name, "UTF-8")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val part = MultipartBody.Part.createFormData("photo_image", fileName, requestFile)
        return Pair(requestMap, part)
    }

    /**
     * Returns the result of localService.makePrintIdPhoto unchanged.
     */
    override suspend fun doCutHead(path: String): String? {
        val response = localService.makePrintIdPhoto(path)
        return response
    }

    override suspend fun requestIdPhoto(
        account: String,
        usertoken: String,
        path: String,
        w: Int,
        h: Int,
        peopleNumber: Int
    ): String {
        // An empty path fails with code 20018 before any file is read or any request is made.
        if (TextUtils.isEmpty(path)) {
            throw OcrException(20018)
        }
        val acceptPath = handleOriginImage(path)
        Log.d(
            "IdPhotoRepoImpl", "getMask() called with: account = , acceptPath = $acceptPath, path = $path, spec = , w = $w, h = $h"
        )
        val sourceFile = File(acceptPath)
        // Spec stays null here, so width and height are sent whenever both are non-zero.
        val (requestMap, part) = buildRequestParts(account, usertoken, w, h, sourceFile, peopleNumber)
        val response: IdPhotoResponse =
            request { idPhotoService.uploadCustomPhoto(requestMap, part) }
        Log.d(
            "IdPhotoRepoImpl", "getMask() called with: account = $response, acceptPath = $acceptPath, path = $path, spec = , w = $w, h = $h"
        )
        return handlerDownload(response.photo_image, "")
    }

    override suspend fun requestIdPhotoBySpec(
        account: String,
        usertoken: String,
        path: String,
        spec: String,
        w: Int,
        h: Int
    ): String {
        if (TextUtils.isEmpty(path)) {
            throw OcrException(20018)
        }
        val acceptPath = handleOriginImage(path)
        val sourceFile = File(acceptPath)
        // Because spec is passed, width and height reach the server only when spec is "0".
        val (requestMap, part) = buildRequestParts(account, usertoken, w, h, sourceFile, spec = spec)
        val response: IdPhotoResponse =
            request { idPhotoService.uploadQuickPhoto(requestMap, part) }
        Log.d(
            "IdPhotoRepoImpl", "getMask() called with: account = $response, acceptPath = $acceptPath, path = $path, spec = $spec, w = $w, h = $h"
        )
        return handlerDownload(response.photo_image, "")
    }

    /**
     * Tab may be null and is forwarded as is, with an empty second argument.
     */
    override suspend fun fetchSpecs(tab: Int?): SpecResp {
        return request { idPhotoService.getPhotoSpecs(tab, "") }
    }

    /**
     * The random UUID keeps each intermediate file distinct, so successive steps never overwrite
     * their own input.
     */
    private fun generateOutputPath(): String =
        "${FileUtils.getCacheDirectory().absolutePath}/${UUID.randomUUID()}.jpeg"

    private suspend fun handleOriginImage(element: String): String {
        val exifInterface = ExifInterface()
        // An IOException is only printed. The EXIF data then holds no orientation tag, so the
        // image is neither rotated nor mirrored.
        try {
            BufferedInputStream(FileInputStream(element)).use { it ->
                exifInterface.readExif(
                    it, ExifInterface.Options.OPTION_ALL
                )
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        var rotateDegree = 0
        val tag = exifInterface.getTag(ExifInterface.TAG_ORIENTATION)
        var cmd = ""
        if (tag != null) {
            val valueTag = exifInterface.getTag(tag.tagId.toInt())
            // The orientation is taken from the first element of a LongArray. Any other value type
            // gives null, which matches no branch below, leaving rotation at 0 and no command.
            val orientation = ((valueTag?.value as? LongArray)?.getOrNull(0)?.toInt())
            // EXIF values 3 and 4 rotate by 180, 5 and 6 by 90, and 7 and 8 by 270. Values 2, 4, 5
            // and 7 are also mirrored, so a value of 5 gets both a 90-degree rotation and a
            // horizontal flip.
            when (orientation) {
                3, 4 -> {
                    rotateDegree = 180
                }
                5, 6 -> {
                    rotateDegree = 90
                }
                7, 8 -> {
                    rotateDegree = 270
                }
            }
            cmd = when (orientation) {
                2, 4, 5, 7 -> {
                    // 左右镜像
                    "ffmpeg -i %s -vf hflip -y %s"
                }
                else -> {
                    ""
                }
            }
        }

        var path = element
        val opts = BitmapUtils.getImageOptions(element)
        var w: Int = opts.outWidth
        var h: Int = opts.outHeight
        val longSideDesc = if (w < h) {
            h
        } else {
            w
        }
        val shortSideDesc = if (w > h) {
            h
        } else {
            w
        }
        val minSize = 50
        val maxSize = 1800
        // 宽高比过小的图片不处理
        if ((shortSideDesc.toFloat() / longSideDesc.toFloat()) < (minSize.toFloat() / maxSize.toFloat())) {
            throw OcrException(20019)
        }


        // 最长边大于1800像素, 缩放图片到最长边为1800像素
        // 最短边小于50像素, 缩放图片到最短边为50像素
        var scaleFactor = 1.0f
        // For example, 3600x2400 gives a factor of 0.5, producing 1800x1200. A 40x100 image
        // instead takes the 50/40 = 1.25 factor below, producing 50x125.
        scaleFactor = if (longSideDesc > maxSize) {
            maxSize.toFloat() / longSideDesc.toFloat()
        } else {
            1.0f
        }
        if (shortSideDesc < minSize) {
            scaleFactor = minSize.toFloat() / shortSideDesc.toFloat()
        }
        // If resizing fails, OcrException 20019 is thrown. On success, the previous file is
        // deleted if it is in app files, and later steps use the new output.
        if (scaleFactor != 1.0f) {
            //缩放
            val output = generateOutputPath()
            if (ImageResizer.InstanceHolder.INSTANCE.scaleByFactor(
                    path, output, scaleFactor
                )
            ) {
                FileUtils.deleteIfInAppFiles(path)
                path = output
            } else {
                // 失败
                throw OcrException(20019)
            }
        }

        // 大小
        // file length
        val file = File(path)
        // exceeding size of: 3145728
        if (file.length() > (3 * 1024 * 1024)) {
            if (path.lowercase().endsWith(".png")) {
                // 转 jpg
                val output = generateOutputPath()
                if (ImageResizer.InstanceHolder.INSTANCE.scaleByFactor(
                        path, output, 1f
                    )
                ) {
                    FileUtils.deleteIfInAppFiles(path)
                    path = output
                } else {
                    throw OcrException(20019)
                }
            }// 缩放, 或转文件格式
            val output = generateOutputPath()
            if (ImageResizer.InstanceHolder.INSTANCE.compressToSizeDefault(path, 3L * 1024 * 1024, output)) {
                FileUtils.deleteIfInAppFiles(path)
                path = output
            } else {
                throw OcrException(20019)
            }
        }

        // The image is decoded, rotated and saved even when rotateDegree is 0. Because of this,
        // the path returned from here on is always a file written by localService.saveBitmap,
        // never the caller's original.
        val rotate = BitmapUtils.rotateBitmap(BitmapFactory.decodeFile(path), degrees = rotateDegree)
        val outPut = localService.saveBitmap(rotate)
        path = outPut.absolutePath


        // 再判断
        if (cmd.isNotEmpty()) {
            // 执行命令
            val output = generateOutputPath()
            // The input and output paths are filled into the template, and the string is split on
            // spaces to form the argument array.
            cmd = String.format(cmd, path, output)
            FFmpegCmd.execute(cmd.split(" ").toTypedArray(), object : FFmpegCmd.OnCmdListener {
                override fun onFfmpegHandlerBegin() {
                }

                override fun onProgress(progress: Int, duration: Int) {
                }

                // A result of 0 means the mirror succeeded: the saved bitmap is deleted and path
                // switches to the mirrored output. Any other result leaves path pointing at the
                // unmirrored saved bitmap.
                override fun onFfmpegHandlerEnd(result: Int, msg: String?) {
                    if (result == 0) {//处理成功
                        FileUtils.deleteIfInAppFiles(path)
                        path = output
                    }
                }
            })
        }

        return path
    }

    /**
     * 多媒体资源 下载
     *
     * 将远程服务器的资源文件下载到本地
     */
    private suspend fun handlerDownload(url: String?, saveDirName: String): String {
        // A null or empty URL skips the download and yields an empty string.
        if (url != null && url.isNotEmpty()) {
            // The part of the URL before "?" is passed to localService.downloadFile as the name,
            // so query parameters never reach the local file name.
            val nameArray = url.split("?")
            if (nameArray.isNotEmpty()) {
                val response = apiService.downloadFile(url)
                val localFile = localService.downloadFile(response, nameArray[0], saveDirName)
                // If no file exists after the download, the call fails with code 20007 instead of
                // returning a path.
                if (!localFile.exists()) {
                    throw OcrException(20007)
                }
                return localFile.absolutePath
            }
        }
        return ""
    }

}
