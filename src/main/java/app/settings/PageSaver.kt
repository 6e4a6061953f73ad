/*
 * Acts as a Pdfium page-render callback that saves each rendered bitmap as a JPEG in destDir.
 * rendStart writes the page count into the shared totalPages, each rend call reports progress from
 * it and appends each written file's path to imagePaths, and rendEnd passes those paths to the
 * listener's onFinished. getBitmap never supplies a bitmap.
 */
package app.settings

import android.graphics.Bitmap
import com.solnero.pdfkits.pdfiumwraper.PdfiumDocument
import com.solnero.pdfkits.pdfiumwraper.PdfiumPagesRenderCallback
import com.solnero.pdfkits.pdfiumwraper.PdfiumWraper
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlin.jvm.internal.Ref

/**
 * 渲染每一页并将 bitmap 转成文件保存。
 */
class PageSaver(
    val listener: RenderCallback,
    val totalPages: Ref.IntRef,
    val destDir: String,
    val imagePaths: ArrayList<String>,
    val pdfium: PdfiumWraper,
) : PdfiumPagesRenderCallback {

    override fun getBitmap(
        pageIndex: Int,
        width: Int,
        height: Int,
        scale: Double,
    ): Bitmap? = null

    override fun rend(pageIndex: Int, page: Bitmap?): Boolean {
        // Progress is a percentage of the count that rendStart stored, e.g. page index 5 of 20
        // gives 25, so rendStart must run before rend.
        listener.onProgress(((pageIndex.toFloat() / totalPages.element) * 100).toInt())
        page?.let { bitmap ->
            // 以 JPEG 写入目标目录，失败时不记录路径
            val dir = File(destDir)
            // mkdir creates only the last directory, so the parent of destDir must already exist.
            if (!dir.exists()) {
                dir.mkdir()
            }
            // A random UUID file name keeps pages from overwriting one another in destDir.
            var path: String? = dir.absolutePath + "/" + UUID.randomUUID() + ".jpg"
            var stream: BufferedOutputStream? = null
            try {
                stream = BufferedOutputStream(FileOutputStream(path))
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            } catch (e: Exception) {
                e.printStackTrace()
                path = null
            } finally {
                try {
                    bitmap.recycle()
                    stream?.flush()
                } catch (e: Exception) {
                    e.printStackTrace()
                    path = null
                }
                try {
                    stream?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            path?.let { imagePaths.add(it) }
            bitmap.recycle()
        }
        return true
    }

    override fun rendStart(document: PdfiumDocument?): Boolean {
        totalPages.element = pdfium.getDocumentPageCount(document)
        return false
    }

    override fun rendContine(): Boolean = true // 一直执行

    override fun rendEnd(): Boolean {
        listener.onFinished(imagePaths)
        return true
    }
}
