/*
 * Recolours the background of a decoded photo once per colour of a spec and saves one image per
 * colour. getColorMask reads every pixel once and takes the top-left pixel as the background
 * reference. For each colour it fills a fresh pixel array: pixels that near() judges close to that
 * reference get a per-row colour from blend(), and every other pixel keeps its own value. The
 * whole job runs on the IO dispatcher.
 */
package repository

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import com.zaltevio.recognize.model.bean.SpecInfo
import com.zaltevio.recognize.model.ex.OcrException
import com.zaltevio.recognize.utils.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.abs

/**
 * The cut-out ID photo on each background colour of its spec, colour name -> saved image path, in the spec's order.
 * The pixels near the photo's corner colour (its background) take the colour; a gradual colour ("top,bottom") runs
 * from top to bottom.
 */
suspend fun OcrRecordApi.getColorMask(originalFile: String, specInfo: SpecInfo): LinkedHashMap<String, String> =
    withContext(Dispatchers.IO) {
        // decodeFile returns null when the file cannot be decoded as an image, and that case
        // becomes OcrException(20020).
        val source = BitmapFactory.decodeFile(originalFile) ?: throw OcrException(20020)
        val width = source.width
        val height = source.height
        val pixels = IntArray(width * height)
        source.getPixels(pixels, 0, width, 0, 0, width, height)
        // Whatever colour sits at (0,0) serves as the background for the whole image.
        val background = pixels[0]
        val masks = LinkedHashMap<String, String>()
        specInfo.colors.forEachIndexed { index, name ->
            val hex = (specInfo.hex_colors.getOrNull(index) ?: "#FFFFFF").split(",")
            val top = Color.parseColor(hex[0].trim())
            val bottom = Color.parseColor(hex.getOrElse(1) { hex[0] }.trim())
            val out = IntArray(pixels.size)
            for (y in 0 until height) {
                // f runs from 0 on the top row to 1 on the bottom row; with height 101, row 50
                // gives f = 0.5. A one-row image uses 0, which avoids dividing by zero.
                val colour = blend(top, bottom, if (height > 1) y / (height - 1f) else 0f)
                for (x in 0 until width) {
                    val pixel = pixels[y * width + x]
                    out[y * width + x] = if (near(pixel, background)) colour else pixel
                }
            }
            // When saveBitmap returns null, that colour gets no entry, so the map can hold fewer
            // entries than specInfo.colors.
            FileUtils.saveBitmap(Bitmap.createBitmap(out, width, height, Bitmap.Config.ARGB_8888))?.let { masks[name] = it }
        }
        masks
    }

/**
 * This is the summed per-channel RGB difference, with alpha ignored. For example, (250,250,250)
 * against (255,255,255) sums to 15, so it counts as near; 60 or more does not.
 */
private fun near(a: Int, b: Int): Boolean =
    abs(Color.red(a) - Color.red(b)) + abs(Color.green(a) - Color.green(b)) + abs(Color.blue(a) - Color.blue(b)) < 60

/**
 * Each channel is interpolated linearly and truncated by toInt(). From red 255 down to 0 at f =
 * 0.5, the result is 127.
 */
private fun blend(top: Int, bottom: Int, f: Float): Int = Color.rgb(
    (Color.red(top) + (Color.red(bottom) - Color.red(top)) * f).toInt(),
    (Color.green(top) + (Color.green(bottom) - Color.green(top)) * f).toInt(),
    (Color.blue(top) + (Color.blue(bottom) - Color.blue(top)) * f).toInt()
)
