/*
 * Runs the app's on-device image and file work on IO threads: counting objects in a prepared scan
 * with ScanCounter, tiling a photo onto a print sheet, building ID photos on colored backgrounds
 * at a set DPI, splitting a file into about 1 MiB pieces, and writing bitmaps or download bodies
 * to disk. Each method wraps its body in ioExecute or runOnIo. The class has no fields, so calls
 * share nothing but the files they read and write. processScan reuses saveBitmap for its cropped
 * image. buildSpecMap deletes the input path it is given.
 */
package com.zaltevio.recognize.model.local.impl

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.Log
import com.bravotra.scancounter.ModelManager
import com.bravotra.scancounter.ScanCounter
import com.bravotra.scancounter.bean.ModelBean
import com.bravotra.scancounter.bean.Result
import com.zaltevio.recognize.ext.ioExecute
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.SpecInfo
import com.zaltevio.recognize.model.local.BitmapUtils
import com.zaltevio.recognize.model.local.LocalHelper
import com.zaltevio.recognize.utils.FileUtils
import imaging.ImageResizer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import app.common3.GradientColors
import app.settings.ScanProcessor
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.io.RandomAccessFile
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.UUID

class LocalServiceImpl : ScanProcessor {
    override suspend fun processScan(
        recordName: String,
        ocrResultBean: RCOcrResultBean,
        modelBean: ModelBean,
    ): Pair<ArrayList<Result>, String> =
        ioExecute {
            var originalBitmap = BitmapUtils.getBitmapFromPath(ocrResultBean.originalFile)
            originalBitmap = BitmapUtils.applyImageFilter(ocrResultBean, originalBitmap)
            originalBitmap = BitmapUtils.rotateBitmap(originalBitmap, ocrResultBean.rotate)
            // Crop points are found on the filtered and rotated bitmap, so any stored points are
            // read against that rotated image rather than the original file.
            val corner =
                BitmapUtils.detectCropPoints(
                    originalBitmap,
                    ocrResultBean.isCropAll,
                    ocrResultBean.points,
                )
            originalBitmap = BitmapUtils.cropBitmap(originalBitmap, corner)
            val info = StringBuilder()
            var isComplete = false

            val resultList = arrayListOf<Result>()
            val modelFileStorePath = ModelManager.getModelFileStorePath(modelBean)
            // The model is loaded from its store path on every call, before runModel uses it.
            ScanCounter.loadModel(modelFileStorePath)
            ScanCounter.runModel(
                originalBitmap, modelBean.minScore,
                object : ScanCounter.OnScanListener {
                    override fun onStart() {
                    }

                    // A null result list counts as zero, so info still gets a total and resultList
                    // stays empty.
                    override fun onEnd(results: ArrayList<Result>?) {
                        isComplete = true
                        if (results != null) {
                            resultList.addAll(results)
                        }
                        info.append("图片计数合计: ").append(results?.size ?: 0)
                    }
                },
            )
            // 等待计数回调结束
            while (!isComplete) {
                // Polling with delay suspends the coroutine rather than blocking the thread; if
                // onEnd is never called, this loop never ends.
                delay(100)
            }
            // The cropped image, not the raw original, is written under this name, and its path is
            // stored back into ocrResultBean.cropFile as a side effect.
            val file = saveBitmap(originalBitmap, recordName + "_原图_.jpg")
            ocrResultBean.cropFile = file.absolutePath
            return@ioExecute Pair(resultList, info.toString())
        }

    /**
     * Switches to Dispatchers.IO for the block and returns its value, so callers suspend until
     * func completes.
     */
    suspend fun <T> runOnIo(func: suspend () -> T): T =
        withContext(
            Dispatchers.IO,
        ) {
            func()
        }

    override suspend fun makePrintIdPhoto(path: String): String? {
        return ioExecute {
            val bitmap = BitmapFactory.decodeFile(path)
            val bitmapWidth: Int = 1200
            val bitmapHeight: Int = 1800
            val photoWidth: Int = bitmap.width
            val photoHeight: Int = bitmap.height
            val scaleWidth: Int = bitmapWidth / photoWidth
            // Integer division means the photo must fit at least twice across 1200 and twice down
            // 1800; a 295x413 photo gives 4 and 4 and goes on, while a 700-wide one gives 1 and
            // returns null.
            if (scaleWidth < 2 || bitmapHeight / photoHeight < 2) {
                return@ioExecute null
            }
            // 设置照片之间的距离
            val space = 36
            // 设置图片的总行列
            val x: Int = (bitmapWidth - space) / (photoWidth + space)
            val y: Int = (bitmapHeight - space) / (photoHeight + space)
            val xy1: Int = (bitmapWidth - space) / (photoHeight + space)
            val xy2: Int = (bitmapHeight - space) / (photoWidth + space)
            // Compares portrait and landscape sheet layouts and keeps portrait only if it holds
            // strictly more photos. For 295x413 portrait fits 3x3=9 and landscape fits 5 columns
            // by 2 rows=10, so the sheet becomes 1800 wide by 1200 high.
            val ret = x * y > xy1 * xy2
            val rx = if (ret) x else xy2
            val ry = if (ret) y else xy1
            val width = if (ret) bitmapWidth else bitmapHeight
            val height = if (ret) bitmapHeight else bitmapWidth
            // 设置画布大小
            val newBitmap: Bitmap =
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(newBitmap)
            canvas.drawColor(Color.parseColor("#ffffff"))

            // Leftover space is split evenly on both sides and one gap is added, which centers the
            // grid. In the 295x413 example top is (1200-826-108)/2+36=169 and left is
            // (1800-1475-216)/2+36=90.
            var top: Int = (height - photoHeight * ry - (ry + 1) * space) / 2 + space
            for (row in 0 until ry) {
                var left: Int = (width - photoWidth * rx - (rx + 1) * space) / 2 + space
                for (column in 0 until rx) {
                    canvas.drawBitmap(
                        bitmap,
                        left.toFloat(),
                        top.toFloat(),
                        null,
                    )
                    // Each step is one photo width plus the 36-pixel gap, matching the space
                    // counted in the layout sums.
                    left += bitmap.width + space
                }
                top += bitmap.height + space
            }
            // Whatever FileUtils.saveBitmap returns for the sheet is handed back to the caller.
            val file = FileUtils.saveBitmap(newBitmap)
            file
        }
    }

    override suspend fun splitFile(file: File) =
        runOnIo {
            val chunkSize = 1048576L
            val result = arrayListOf<File>()
            var raf: RandomAccessFile? = null
            try {
                raf = RandomAccessFile(file, "r")
                val totalBytes = raf.length()
                // One less than the number of whole MiB, so the last piece also takes one full
                // chunk along with the tail. For a 3.5 MiB file this is 2: indexed calls end at 1
                // MiB and 2 MiB, and the remainder call, with index 2, runs from the returned pos
                // to 3.5 MiB.
                val totalChunks = (totalBytes / chunkSize).toInt() - 1

                var pos = 0L
                for (i in 0 until totalChunks) {
                    // pos advances to the offset returned by getWrite, so the remainder
                    // starts where the last full piece ended.
                    pos = LocalHelper.getWrite(file, i, pos, (i + 1) * chunkSize, result)
                }
                // An empty file skips this call too and returns an empty list.
                if (totalBytes - pos > 0) {
                    LocalHelper.getWrite(file, totalChunks, pos, totalBytes, result)
                }
            } finally {
                try {
                    // The RandomAccessFile is used only to read the length; a failure while
                    // closing it is logged and does not replace the list.
                    raf?.close()
                } catch (e: Throwable) {
                    Log.e("TAG", "splitFile: ", e)
                }
            }
            result
        }

    override suspend fun saveBitmap(
        bitmap: Bitmap,
        name: String,
        recycle: Boolean,
        level: Int,
    ) = runOnIo {
        // recycle and level pass straight through as FileUtils' recycle and quality arguments; the
        // returned path is wrapped in a File.
        val path = FileUtils.saveBitmap(bitmap, recycle, name = name, quality = level)
        File(path)
    }

    override suspend fun buildSpecMap(
        path: String,
        specInfo: SpecInfo,
    ): LinkedHashMap<String, String> {
        val result = linkedMapOf<String, String>()
        // ioExecute returns only after its block has run, so result is fully filled by the return
        // below.
        ioExecute {
            val cacheDir = FileUtils.getSubCacheDir("idPhoto")
            if (!cacheDir.exists()) {
                // mkdir creates only this last directory level.
                cacheDir.mkdir()
            }
            val outFilePath = cacheDir.absolutePath + File.separator + UUID.randomUUID() + ".png"
            ImageResizer.InstanceHolder.INSTANCE.resizeTo(
                path,
                outFilePath,
                specInfo.width,
                specInfo.height,
            )
            val bitmap = BitmapFactory.decodeFile(outFilePath)
            // Keys come out in specInfo.colors order, since the map keeps insertion order; a
            // repeated key overwrites its earlier path.
            for (item in specInfo.colors) {
                val resultBitmap: Bitmap? =
                    if (bitmap != null && bitmap.height != 0 && bitmap.width != 0) {
                        val width = bitmap.width
                        val height = bitmap.height
                        val newBitmap = Bitmap.createBitmap(width, height, bitmap.config)
                        val canvas = Canvas(newBitmap)
                        val paint = Paint()
                        // Unrecognized color keys fall through to white.
                        val colorName =
                            when (item) {
                                "blue_gradual" -> "蓝色渐变"
                                "gray_gradual" -> "灰色渐变"
                                "red" -> "红"
                                "blue" -> "蓝"
                                "red_gradual" -> "红色渐变"
                                else -> "白"
                            }
                        val backgroundColors =
                            when (colorName) {
                                "红" -> GradientColors.RED
                                "蓝" -> GradientColors.BLUE
                                "渐变蓝" -> GradientColors.BLUE_GRADIENT
                                "灰色渐变" -> GradientColors.GRAY_GRADIENT
                                "红色渐变" -> GradientColors.RED_GRADIENT
                                "蓝色渐变" -> GradientColors.BLUE_GRADIENT
                                else -> GradientColors.WHITE
                            }
                        // 先画背景色，再把证件照叠加上去
                        paint.shader =
                            LinearGradient(
                                0f,
                                0f,
                                0f,
                                height.toFloat(),
                                backgroundColors,
                                null,
                                Shader.TileMode.CLAMP,
                            )
                        // The gradient runs from top to bottom with evenly spaced stops. The photo
                        // is drawn over it, so only its transparent pixels let the background
                        // show.
                        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
                        canvas.save()
                        canvas.drawBitmap(bitmap, 0f, 0f, paint)
                        newBitmap
                    } else {
                        null
                    }
                val fileName = UUID.randomUUID().toString() + ".jpeg"
                if (resultBitmap != null) {
                    val dir = FileUtils.getTempOut().absolutePath
                    val dpi = specInfo.dpi
                    var stream: FileOutputStream? = null
                    val filePath: String? =
                        try {
                            val file = File(dir, fileName)
                            stream = FileOutputStream(file)
                            val byteStream = ByteArrayOutputStream()
                            resultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteStream)
                            val imageData = byteStream.toByteArray()
                            // 在 JPEG 的 JFIF 头中写入密度单位和横纵 DPI
                            imageData[13] = 1
                            // Bytes 13 to 17 are the JFIF units byte and the big-endian X and Y
                            // densities, and the JPEG encoder's output must start with that
                            // header. For dpi 300 (0x012C) both densities become 0x01 and 0x2C;
                            // only the low 16 bits of dpi are kept.
                            imageData[14] = (dpi shr 8).toByte()
                            imageData[15] = (dpi and 0xff).toByte()
                            imageData[16] = imageData[14]
                            imageData[17] = imageData[15]
                            stream.write(imageData)
                            file.absolutePath
                        } catch (e: IOException) {
                            e.printStackTrace()
                            null
                        } finally {
                            try {
                                stream?.close()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                    // A color whose file could not be written is left out of the map rather than
                    // mapped to null.
                    if (filePath != null) {
                        result[item] = filePath
                    }
                }
            }
            // If the resized file could not be decoded, the loop adds nothing and the map comes
            // back empty.
            bitmap?.recycle()
            FileUtils.deleteFile(outFilePath)
            // The caller's source image is deleted even when no color succeeded.
            FileUtils.deleteFile(path)
        }
        return result
    }

    override suspend fun downloadFile(
        body: ResponseBody,
        url: String,
        name: String,
    ): File {
        return runOnIo {
            // The extension is read from the address's last path segment (its host has dots too).
            val filePath = FileUtils.buildDownloadFilePath(url.substringAfterLast('/'), name)
            // The body is copied in 4096-byte reads until read returns -1.
            val buffer = ByteArray(4096)
            body.contentLength()

            val inputStream = body.byteStream()
            var outputStream: OutputStream? = null

            try {
                outputStream = FileOutputStream(filePath)
                var bytesRead: Int
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    outputStream.write(buffer, 0, bytesRead)
                }
                outputStream.flush()
            } catch (e: Throwable) {
                inputStream.close()
                outputStream?.close()
                throw e
            }
            // On success the input is closed after the output was flushed, then the path is
            // returned as a File.
            inputStream.close()
            outputStream?.close()
            File(filePath)
        }
    }
}
