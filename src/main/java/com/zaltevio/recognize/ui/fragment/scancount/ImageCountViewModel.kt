/*
 * Handles the count-result screen: it builds a share image with a header strip (label, count, date
 * and time) above a scaled copy of the counted image. The image is written to a file through
 * FileUtils inside ioExecute, and the path then goes either to a caller callback or into the
 * gallery. The other methods copy an existing path to the gallery, store an edited result bean and
 * load a record into mutableRecord. Every public method wraps its work in launchSafely and
 * callSafely, and each callback is invoked after the preceding save or repository call in the same
 * block.
 */
package com.zaltevio.recognize.ui.fragment.scancount

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import app.ocr.OcrViewModel
import app.util.FontUtils
import com.zaltevio.recognize.R
import com.zaltevio.frame.base.ToastType
import com.zaltevio.recognize.ext.ioExecute
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.local.BitmapUtils
import com.zaltevio.recognize.utils.FileUtils
import com.zaltevio.recognize.utils.ImageUtil
import java.text.SimpleDateFormat
import repository.OcrRecordApi
import repository.OcrResultApi

class ImageCountViewModel(
    mLocalRepository: OcrRecordApi,
    mOcrRepository: OcrResultApi
) : OcrViewModel(
    mLocalRepository,
    mOcrRepository
) {

    /**
     * Builds the header bitmap first, then the scaled body bitmap, then paints both onto a
     * gradient canvas whose height is the sum of the two. All sizes come from dimension resources,
     * so pixel results scale with screen density.
     */
    private fun composeShareBitmap(grid: Bitmap, calculateCount: Int): Bitmap {
        val paint = Paint()
        //标题
        val width: Int = FontUtils.appContext.resources.getDimensionPixelOffset(
            com.hd.rectificationlib.R.dimen.q1000
        )
        val height: Int = FontUtils.appContext.resources.getDimensionPixelOffset(
            com.hd.rectificationlib.R.dimen.q140
        )
        val publicSize: Float =
            FontUtils.appContext.resources.getDimension(com.hd.rectificationlib.R.dimen.q44)
        val largeSize: Float =
            FontUtils.appContext.resources.getDimension(com.hd.rectificationlib.R.dimen.q63)
        val smallSize: Float =
            FontUtils.appContext.resources.getDimension(com.hd.rectificationlib.R.dimen.q30)
        val titleHeight: Int =
            FontUtils.appContext.resources.getDimensionPixelOffset(com.hd.rectificationlib.R.dimen.q125)
        val drawCountTitleBitmap = Bitmap.createBitmap(
            width,
            height,
            Bitmap.Config.ARGB_8888
        )
        val floatPaint = Paint()
        floatPaint.strokeWidth = 2f
        val floatCanvas = Canvas(drawCountTitleBitmap)
        floatPaint.color = Color.parseColor("#003E8F")
        floatPaint.textSize = publicSize
        // The baseline (titleHeight - size) / 2 + size roughly centres text vertically. For
        // example, titleHeight 125 and size 44 give 40.5 + 44 = 84.5. The strip itself is q140
        // tall, so the header content sits in its upper part.
        floatCanvas.drawText(
            "计数合计",
            45f,
            (titleHeight - publicSize) / 2 + publicSize,
            floatPaint
        )
        // Divider x assumes the four-character label is about publicSize * 4 wide, plus a 45 left
        // margin and 12 of spacing. With size 44 this gives 176 + 57 = 233, and the line runs from
        // 15 to titleHeight - 15.
        floatCanvas.drawLine(
            publicSize * 4 + 10 + 2 + 45f,
            15f,
            publicSize * 4 + 10 + 2 + 45f,
            titleHeight - 15f,
            floatPaint
        )
        floatPaint.isFakeBoldText = true
        floatPaint.textSize = largeSize
        // The count starts 10 right of the divider, bold and at the larger size, using the same
        // centring formula.
        floatCanvas.drawText(
            "$calculateCount" + "个",
            publicSize * 4 + 10 + 2 + 45f + 10f,
            (titleHeight - largeSize) / 2 + largeSize,
            floatPaint
        )
        // Same blue at alpha 0x40, about one quarter opacity, for the secondary date and time
        // text.
        floatPaint.color = Color.parseColor("#40003E8F")
        floatPaint.textSize = smallSize
        floatPaint.isFakeBoldText = false
        // Right alignment anchors both lines at width - 45. The date baseline is (titleHeight -
        // 2s) / 2 + s and the time sits one s lower, e.g. 62.5 and 92.5 for 125 and 30.
        floatPaint.textAlign = Paint.Align.RIGHT
        val currentTimeMillis = System.currentTimeMillis()
        val date = SimpleDateFormat("yyyy/MM/dd").format(currentTimeMillis)
        val time = SimpleDateFormat("HH:mm").format(currentTimeMillis)
        floatCanvas.drawText(date, width - 45f, (titleHeight - 2 * smallSize) / 2 + smallSize, floatPaint)
        floatCanvas.drawText(time, width - 45f, (titleHeight - 2 * smallSize) / 2 + 2 * smallSize, floatPaint)
        //生成显示显示画布
        val outWidth: Int =
            FontUtils.appContext.resources.getDimensionPixelOffset(
                com.hd.rectificationlib.R.dimen.q1000
            )
        // Body height follows the grid's aspect ratio but is capped at twice the width. For
        // example, width 1000 with a 800x1200 grid gives 1500, while a 500x2000 grid would give
        // 4000 and is capped at 2000.
        var outHeight: Int = outWidth * 2
        var resizerWidth: Int = outWidth
        var resizerHeight: Int =
            (resizerWidth.toFloat() * grid.height / grid.width).toInt()
        if (resizerHeight <= outHeight) {
            outHeight = resizerHeight
        }
        val bitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888)
        val outCanvas = Canvas(bitmap)
        resizerWidth = outWidth
        val resizerBitmap = grid
        resizerHeight = outHeight
        // The target width and height passed to createMatrix are the final body size. The returned
        // matrix places the grid on the body canvas.
        val createSampledBitmap = BitmapUtils.createMatrix(resizerBitmap, resizerWidth, resizerHeight, true)
        outCanvas.drawBitmap(resizerBitmap, createSampledBitmap, Paint())

        //生成需要返回的总图
        val drawGridBitmap = Bitmap.createBitmap(
            drawCountTitleBitmap.width,
            drawCountTitleBitmap.height + bitmap.height,
            Bitmap.Config.ARGB_8888
        )
        val gridCanvas = Canvas(drawGridBitmap)
        val getLinearColors = intArrayOf(
            Color.parseColor("#D7E8FF"),
            Color.parseColor("#EDF5FF")
        )
        //设置线性变化颜色数组，渐变色
        val getLinearColorPositions: Shader = LinearGradient(
            0f,
            0f,
            drawCountTitleBitmap.width.toFloat(),
            drawGridBitmap.height.toFloat(),
            getLinearColors,
            null,
            Shader.TileMode.MIRROR
        )
        //画渐变色背景
        paint.setShader(getLinearColorPositions)
        gridCanvas.drawRect(
            0f,
            0f,
            drawCountTitleBitmap.width.toFloat(),
            drawGridBitmap.height.toFloat(),
            paint
        )
        // Clearing the shader lets the following bitmap draws use the paint without the gradient.
        paint.setShader(null)


        val shareBitMap = Matrix()
        gridCanvas.drawBitmap(drawCountTitleBitmap, shareBitMap, paint)

        // Shifting by the header bitmap's height places the body directly below the header with no
        // gap or overlap.
        shareBitMap.postTranslate(0f, drawCountTitleBitmap.height.toFloat())
        gridCanvas.drawBitmap(bitmap, shareBitMap, paint)
        return drawGridBitmap
    }


    /*生成分享图并保存为文件，回调文件路径*/
    fun createShareBitmap(bitmap: Bitmap, count: Int, block: (Path: String) -> Unit) {
        launchSafely {
            callSafely {
                // A null from ioExecute shows the storage error and returns early, so block is not
                // called.
                val path =
                    ioExecute {
                        val shareBitmap = composeShareBitmap(bitmap, count)
                        FileUtils.saveBitmap(shareBitmap)
                    }
                        ?: return@callSafely showError("图片生成失败，请检查存储权限")
                block(path)
            }
        }
    }

    /*生成分享图并保存到相册*/
    fun createShareBitmapSave2Album(bitmap: Bitmap, count: Int) {
        launchSafely {
            callSafely {
                val bitmapPath = ioExecute {
                    val newBitmap = composeShareBitmap(bitmap, count)
                    FileUtils.saveBitmap(newBitmap)
                }
                    ?: return@callSafely showError("图片生成失败，请检查存储权限")

                // The saved file's path is passed as a one-element array. The success message is
                // then sent through the error-code channel.
                ImageUtil.save2Gallery(arrayOf(bitmapPath))
                //提示保存成功
                setErrorCode(R.string.save_image_album_success)
            }
        }
    }


    /*将图片保存到相册*/
    fun save2Album(path: String, block: () -> Unit) {
        launchSafely {
            callSafely {
                // The given path is added to the gallery as is, without composing an image, and
                // block runs afterwards.
                ImageUtil.save2Gallery(arrayOf(path))
                block()
            }
        }

    }

    /** Stores [result] with its corrected marks, then runs [block]. */
    fun saveResult(result: RCOcrResultBean, block: () -> Unit) {
        launchSafely {
            callSafely {
                // The whole bean goes to updateResults before block runs, so the callback follows
                // the store.
                localRepository.updateResults(result)
                block()
            }
        }
    }

    /**
     * 保存打开的记录id
     */
    fun loadData(bean: RCOcrRecordBean) {
        launchSafely {
            callSafely(false, ToastType.NONE) {
                // The record is fetched again by bean.id rather than taken from the passed bean,
                // so observers get the stored version.
                mutableRecord.value = localRepository.getRecord(bean.id)
            }
        }
    }
}
