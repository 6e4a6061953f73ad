package com.zaltevio.recognize.model.repository.impl

import com.zaltevio.recognize.model.bean.PdfOptions
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.TransformInterfaceDataProvider
import com.itextpdf.kernel.crypto.BadPasswordException
import com.zaltevio.recognize.utils.FileUtils
import org.apache.pdfbox.Loader
import org.apache.pdfbox.multipdf.PDFMergerUtility
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDResources
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException
import org.apache.pdfbox.rendering.ImageType
import org.apache.pdfbox.rendering.PDFRenderer
import java.io.File
import java.util.zip.ZipInputStream
import javax.imageio.ImageIO

/**
 * The app's local PDF engine (the quick-transform tasks that run on the device): PDF to page images,
 * password removal, splitting, image extraction, merging, and unpacking the server's HTML and image
 * results. Works on Apache PDFBox; a missing or wrong password ends in BadPasswordException, as the
 * callers catch it.
 */
class PDFExt private constructor() {

    companion object {
        @JvmStatic
        val instance: PDFExt by lazy { PDFExt() }

        /** Resolution of rendered pages. */
        private const val RENDER_DPI = 150f
    }

    private fun open(path: String, pwd: String?): PDDocument = try {
        if (pwd.isNullOrEmpty()) Loader.loadPDF(File(path)) else Loader.loadPDF(File(path), pwd)
    } catch (e: InvalidPasswordException) {
        throw BadPasswordException(e.message ?: "bad password", e)
    }

    private fun resultBean(ocrType: RCOcrType, recordId: String, file: String, original: String) =
        RCOcrResultBean(
            ocrType = ocrType,
            fileType = TransformInterfaceDataProvider.getFileType(ocrType),
            recordId = recordId,
            downloadFile = file,
            originalFile = original,
            cropFile = file, // the image shown and saved to the album (displayImage)
        )

    /** Renders every page into [imageDir] as 1.jpg, 2.jpg ...; adds the paths to [imgList]. */
    fun pdf2Image(
        path: String,
        pwd: String?,
        imageDir: String,
        imgList: ArrayList<String>,
        block: ((Int) -> Unit)?,
        ocrType: RCOcrType,
    ): List<RCOcrResultBean> {
        val dir = File(imageDir).apply { mkdirs() }
        val recordId = dir.name
        val result = ArrayList<RCOcrResultBean>()
        open(path, pwd).use { doc ->
            val renderer = PDFRenderer(doc)
            val count = doc.numberOfPages
            for (i in 0 until count) {
                val image = renderer.renderImageWithDPI(i, RENDER_DPI, ImageType.RGB)
                val out = File(dir, "${i + 1}.jpg")
                ImageIO.write(image, "jpg", out)
                imgList.add(out.absolutePath)
                result.add(resultBean(ocrType, recordId, out.absolutePath, path))
                // Rendering takes the progress from 10 to 90.
                block?.invoke(10 + (i + 1) * 80 / count)
            }
        }
        return result
    }

    /** Saves a copy without its password and security into [dir]; returns the copy's path. */
    fun pdfDecryption(path: String, pwd: String?, dir: File, uniqueName: String): String {
        dir.mkdirs()
        val out = File(dir, "$uniqueName.pdf")
        open(path, pwd).use { doc ->
            doc.isAllSecurityToBeRemoved = true
            doc.save(out)
        }
        return out.absolutePath
    }

    /** A new PDF of the pages in [pageList] (1-based, in that order) saved into [dir]; returns its path. */
    fun pdfSplit(path: String, pwd: String?, pageList: List<Int>?, dir: String): String {
        val out = File(dir, "${File(path).nameWithoutExtension}_${System.currentTimeMillis()}.pdf")
        out.parentFile?.mkdirs()
        open(path, pwd).use { doc ->
            PDDocument().use { part ->
                val pages = pageList ?: (1..doc.numberOfPages).toList()
                pages.filter { it in 1..doc.numberOfPages }.forEach { part.importPage(doc.getPage(it - 1)) }
                part.save(out)
            }
        }
        return out.absolutePath
    }

    /** Writes the images drawn on the pages into [dir]/[uniqueName]; one result per image. */
    fun pdfExtractImg(path: String, pwd: String?, dir: File, uniqueName: String, ocrType: RCOcrType): List<RCOcrResultBean> {
        val imageDir = File(dir, uniqueName).apply { mkdirs() }
        val result = ArrayList<RCOcrResultBean>()
        open(path, pwd).use { doc ->
            doc.pages.forEachIndexed { page, pdPage ->
                var index = 0
                collectImages(pdPage.resources).forEach { image ->
                    val out = File(imageDir, "${page + 1}_${++index}.${if (image.suffix == "png") "png" else "jpg"}")
                    ImageIO.write(image.image, if (image.suffix == "png") "png" else "jpg", out)
                    result.add(resultBean(ocrType, uniqueName, out.absolutePath, path))
                }
            }
        }
        return result
    }

    /** Image objects of a resource dictionary, those of nested forms included. */
    private fun collectImages(resources: PDResources?): List<PDImageXObject> {
        val images = ArrayList<PDImageXObject>()
        resources ?: return images
        for (name in resources.xObjectNames) {
            when (val xObject = resources.getXObject(name)) {
                is PDImageXObject -> images.add(xObject)
                is org.apache.pdfbox.pdmodel.graphics.form.PDFormXObject -> images.addAll(collectImages(xObject.resources))
            }
        }
        return images
    }

    /** Where a merge result is written. */
    fun getPdfMergePath(uniqueName: String): String =
        File(FileUtils.instance.getPdfDir(), "$uniqueName.pdf").absolutePath

    /** Joins the documents of [inputs] in order (each opened with its own password) into [outPath]. */
    fun pdfMerge(inputs: List<PdfOptions>?, outPath: String): String {
        val sources = ArrayList<PDDocument>()
        try {
            inputs.orEmpty().forEach { sources.add(open(it.path, it.pwd)) }
            PDDocument().use { merged ->
                val merger = PDFMergerUtility()
                sources.forEach { merger.appendDocument(merged, it) }
                File(outPath).parentFile?.mkdirs()
                merged.save(File(outPath))
            }
        } finally {
            sources.forEach { it.close() }
        }
        return outPath
    }

    /**
     * The HTML result as one page in the folder [basePath], whose path is returned (the result's unZipDir, where the
     * preview looks for its page): an .html file is copied there; a zip is unpacked into its "pages" folder and its
     * pages are joined (in name order) into [basePath]/index.html.
     */
    fun mergeHtml(filePath: String, basePath: String): String {
        val base = File(basePath).apply { mkdirs() }
        if (!isZip(filePath)) return base.also { File(filePath).copyTo(File(it, File(filePath).nameWithoutExtension + ".html"), true) }.absolutePath
        val dir = unzip(filePath, File(base, "pages"))
        val pages = dir.walkTopDown().filter { it.isFile && it.extension.lowercase() in setOf("html", "htm") }
            .sortedBy { it.name }.toList()
        val body = StringBuilder()
        pages.forEach { page ->
            val text = page.readText()
            val start = text.indexOf("<body").let { if (it < 0) 0 else text.indexOf('>', it) + 1 }
            val end = text.lastIndexOf("</body>").let { if (it < 0) text.length else it }
            body.append(text, start, end).append('\n')
        }
        File(base, "index.html").writeText("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>\n$body</body></html>\n")
        return base.absolutePath
    }

    /**
     * The image result of a CAD or OFD task in a folder named after the file in [dir], whose path is
     * returned (the result's unZipDir, which the previews list): a zip is unpacked there, a single image copied.
     */
    fun getimages(filePath: String, dir: File): String {
        val out = File(dir, File(filePath).nameWithoutExtension)
        if (!isZip(filePath)) return out.also { it.mkdirs(); File(filePath).copyTo(File(it, File(filePath).name), true) }.absolutePath
        return unzip(filePath, out).absolutePath
    }

    private fun isZip(path: String): Boolean = File(path).let { file ->
        file.isFile && file.inputStream().use { it.read() == 'P'.code && it.read() == 'K'.code }
    }

    private fun unzip(zipPath: String, dir: File): File {
        dir.mkdirs()
        val root = dir.canonicalPath + File.separator
        ZipInputStream(File(zipPath).inputStream()).use { zip ->
            var entry = zip.nextEntry
            while (entry != null) {
                val out = File(dir, entry.name)
                if (out.canonicalPath.startsWith(root)) {
                    if (entry.isDirectory) out.mkdirs() else {
                        out.parentFile?.mkdirs()
                        out.outputStream().use { zip.copyTo(it) }
                    }
                }
                entry = zip.nextEntry
            }
        }
        return dir
    }
}
