/*
 * Renders a list of image files into a PDF with one page per image, then optionally re-saves it
 * encrypted. A Pdfium wrapper pulls pages through a callback that sizes each page, draws the image
 * onto a white bitmap sized to the screen, and adds sign overlays, a tiled rotated text mask and
 * an image mark before embedding it as JPEG. While pages are built, the size of each page at three
 * JPEG qualities is added into pdfConfig.compressSize. Page counting and image extraction use
 * iText.
 */
package com.zaltevio.recognize.model.local

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import app.util.FontUtils as AppContext
import com.hd.rectificationlib.R
import com.solnero.pdfkits.pdfiumwraper.PageOperation
import com.solnero.pdfkits.pdfiumwraper.PdfiumDocument
import com.solnero.pdfkits.pdfiumwraper.PdfiumPagesOutputCallback
import com.solnero.pdfkits.pdfiumwraper.PdfiumWraper
import com.itextpdf.kernel.pdf.EncryptionConstants
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfReader
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.kernel.pdf.ReaderProperties
import com.itextpdf.kernel.pdf.WriterProperties
import com.itextpdf.kernel.pdf.canvas.parser.EventType
import com.zaltevio.frame.exception.AppException
import com.zaltevio.recognize.ext.ioExecute
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCPdfConfig
import com.zaltevio.recognize.model.bean.RCPdfDirection
import com.zaltevio.recognize.model.bean.RCPdfSize
import com.zaltevio.recognize.utils.FileUtils
import ui.helper.DisplayUtils
import file.FileChecks
import com.itextpdf.kernel.pdf.canvas.parser.data.IEventData as PdfEventData
import com.itextpdf.kernel.pdf.canvas.parser.data.ImageRenderInfo as PdfImageEventData
import com.itextpdf.kernel.pdf.canvas.parser.listener.IEventListener as PdfEventListener
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.UUID

object LocalPicToPDF {

    /**
     * Calls are run through ioExecute. Any earlier PDF at pdfConfig.pdfPath is removed first, and
     * an empty imageList is rejected before any file is written. resultBeanList is matched to
     * imageList by index, so the signs of bean i go on page i; a null or shorter list simply
     * leaves the remaining pages without overlays. The returned value is the share path derived
     * from name.
     */
    suspend fun imagePathList2Pdf(
        imageList: List<String>, pdfConfig: RCPdfConfig, name: String,resultBeanList :  List<RCOcrResultBean>?
    ): String = ioExecute {
        FileUtils.deleteIfInAppFiles(pdfConfig.pdfPath)
        // compressSize must start from zero because every page below adds its sizes on top of the
        // stored totals.
        pdfConfig.compressSize.reset()
        if (imageList.isEmpty()) {
            throw AppException("文件不存在")
        }
        val path = FileUtils.getShareFilePath(".pdf", name)
        val file = PdfiumWraper(AppContext.appContext)

        val level18Done =
            pdfConfig.compressSize.level1Size != 0L && pdfConfig.compressSize.level2Size != 0L && pdfConfig.compressSize.level3Size != 0L
        //每一个页的代理
        val callback = object : PdfiumPagesOutputCallback {
            // Index of the next image to render; it advances only after a page is fully added, and
            // outputContine compares it against imageList.size.
            var pageIndex = 0

            override fun outputStart(uri: PdfiumDocument): Boolean {
                return false
            }

            override fun output(operation: PageOperation): Boolean {
                val path = imageList[pageIndex]
                val childImages = if (resultBeanList!= null && pageIndex  < resultBeanList.size){
                    resultBeanList[pageIndex].signs
                }else{
                    null
                }

                val imgOpts = BitmapFactory.Options()
                imgOpts.inJustDecodeBounds = false
                val mainBitmap = BitmapFactory.decodeFile(path, imgOpts)
                val bmpWidth = mainBitmap.width
                val bmpHeight = mainBitmap.height

                val bmpDestWidth: Int
                val bmpDestHeight: Int
                // Auto size keeps the image's aspect at the A4 width, using integer math: a
                // 1000x2000 image gets a height of twice the A4 width. Horizontal swaps the
                // configured width and height. Direction Auto keeps the configured size for
                // portrait or square images; for a landscape one the height becomes
                // width*width/height, so 600x800 gives 600x450.
                when {
                    pdfConfig.size == RCPdfSize.Auto -> {
                        //自动跟随
                        bmpDestWidth = RCPdfSize.A4.width
                        bmpDestHeight = RCPdfSize.A4.width * bmpHeight / bmpWidth
                    }
                    pdfConfig.direction == RCPdfDirection.Vertical -> {
                        //垂直
                        bmpDestWidth = pdfConfig.size.width
                        bmpDestHeight = pdfConfig.size.height
                    }
                    pdfConfig.direction == RCPdfDirection.Horizontal -> {
                        //水平
                        bmpDestWidth = pdfConfig.size.height
                        bmpDestHeight = pdfConfig.size.width
                    }
                    pdfConfig.direction == RCPdfDirection.Auto -> {
                        if (bmpWidth > bmpHeight) {
                            bmpDestWidth = pdfConfig.size.width
                            bmpDestHeight =
                                pdfConfig.size.width * pdfConfig.size.width / pdfConfig.size.height
                        } else {
                            bmpDestWidth = pdfConfig.size.width
                            bmpDestHeight = pdfConfig.size.height
                        }
                    }
                    else -> {
                        bmpDestWidth = 0
                        bmpDestHeight = 0
                    }
                }
                // The page size is set before any image is added, and both images below are placed
                // in this page space.
                operation.setSize(bmpDestWidth.toDouble(), bmpDestHeight.toDouble())

                val baos = ByteArrayOutputStream()

                var targetBitmap: Bitmap? = null
                run {
                    val paint = Paint()
                    paint.isAntiAlias = true
                    paint.isDither = true
                    //图片过滤
                    paint.isFilterBitmap = true

                    // The raster is sized from the screen, not the page: its width is the screen
                    // width minus a dimension, and its height keeps the page's aspect. With a
                    // width of 1000 and a 600x800 page, the height is about 1333.3.
                    val targetMaxWidth= DisplayUtils.screenWidth -  AppContext.appContext.resources.getDimension(R.dimen.q90)
                    val targetMaxHeight = bmpDestHeight * targetMaxWidth /bmpDestWidth

                    //原图和目标的长宽比，不能超过目标图像的长宽比
                    val bmpScale = bmpWidth.toFloat() / bmpHeight.toFloat()
                    val targetScale =  targetMaxWidth / targetMaxHeight
                    val realScale :  Float = if (bmpScale > targetScale){
                        targetMaxWidth / bmpWidth.toFloat()
                    }else{
                        targetMaxHeight / bmpHeight.toFloat()
                    }

                    try {
                        targetBitmap =
                                Bitmap.createBitmap(
                                    targetMaxWidth.toInt(),
                                    targetMaxHeight.toInt(),
                                    Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(targetBitmap!!)
                        val bmpMatrix = Matrix()

                        val leftSpace  = targetMaxWidth - bmpWidth * realScale   // 左右两边留空
                        val topSpace  = targetMaxHeight - bmpHeight * realScale   // 上下留空

                        // The centring margins are clamped at zero. In the example above, the left
                        // margin is 0 and the top margin is (1333-500)/2, about 416.
                        val leftMargin : Float =( leftSpace / 2.0).toFloat().let { if (it < 0) { 0f } else {it} }
                        val topMargin : Float =  (topSpace / 2.0).toFloat().let { if (it < 0) { 0f } else {it} }

                        bmpMatrix.postScale(realScale, realScale)
                        bmpMatrix.postTranslate(leftMargin, topMargin)
                        canvas.drawColor(Color.WHITE)
                        canvas.drawBitmap(mainBitmap, bmpMatrix, paint)

                        //标记
                        childImages?.forEach {
                            val tmp = BitmapFactory.decodeFile(it.path)
                            val m = Matrix()
                            if (null != it.floatArray) {
                                m.setValues(it.floatArray)
                            }
                            val scale = targetMaxWidth/ it.pageWidth
                            m.postScale(scale,scale)
                            canvas.drawBitmap(tmp, m, paint)
                        }

                        //添加水印用
                        pdfConfig.mask?.apply {
                            // Destructuring follows the mask's component order, so text, alpha,
                            // fontSize and color must stay in that order.
                            val (text, alpha, fontSize, color) = this
                            val margin = DisplayUtils.dpToPx(50f)

                            // The text mask is drawn only with non-empty text, a non-zero font
                            // size and alpha in (0, 1].
                            if (!TextUtils.isEmpty(text) && fontSize != 0f  && alpha >0f && alpha <= 1f) {
                                paint.color = color
                                paint.alpha = (255 * alpha).toInt()
                                paint.textSize = DisplayUtils.dpToPx(fontSize).toFloat()
                                canvas.save()
                                // The rotation turns around the canvas origin. For that reason, x
                                // starts at -tan(30°)*height*2 and rows run from -margin to
                                // height+2*margin, so the tilted rows still reach the raster's
                                // corners.
                                canvas.rotate(-30f)
                                val xInit = paint.measureText(text)
                                val spMeasure = Math.tan(1 / 6f * Math.PI)
                                //从左上到右下循环
                                var yIndex = -margin
                                var index = 0
                                // Rows are one margin apart. Odd rows are shifted by one text
                                // width, and copies in a row sit two text widths apart, which
                                // gives a staggered pattern.
                                while (yIndex <= targetMaxHeight + 2 * margin) {
                                    var xOffset = -spMeasure * targetMaxHeight * 2
                                    xOffset += index++ % 2 * xInit
                                    while (xOffset < targetMaxWidth) {
                                        canvas.drawText(text, xOffset.toFloat(), yIndex.toFloat(), paint)
                                        xOffset += 2 * xInit
                                    }
                                    yIndex += margin
                                }
                                canvas.restore()
                            }
                        }
                    }catch (e: OutOfMemoryError) {
                        if (targetBitmap != null && !targetBitmap!!.isRecycled) {
                            targetBitmap!!.recycle()
                            targetBitmap = null
                        }
                    }
                    Unit
                }

                var addtionBaos : ByteArrayOutputStream ? = null
                // The image mark is re-encoded at JPEG 100. Its byte size is added unchanged to
                // all three level totals, because the mark is not re-compressed per level.
                if (pdfConfig.haveAdMask){
                    //获取水印
                    val pic2 = BitmapFactory.decodeFile(getWaterMarkPath())
                    addtionBaos = ByteArrayOutputStream()
                    pic2.compress(Bitmap.CompressFormat.JPEG, 100, addtionBaos)
                }
                // These three trial encodings at 100, 80 and 50 exist only to measure size. Each
                // buffer is reset, so the totals hold the whole document's size per level, and
                // baos is empty again before the real encoding.
                targetBitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                val level1Size = baos.size()
                baos.reset()
                targetBitmap!!.compress(Bitmap.CompressFormat.JPEG, 80, baos)
                val level2Size = baos.size()
                baos.reset()
                targetBitmap!!.compress(Bitmap.CompressFormat.JPEG, 50, baos)
                val level3Size = baos.size()
                baos.reset()

                pdfConfig.compressSize.also {
                    it.level1Size = it.level1Size + level1Size
                    it.level2Size = it.level2Size + level2Size
                    it.level3Size = it.level3Size + level3Size
                }
                addtionBaos?.apply {
                    pdfConfig.compressSize.also {
                        it.level1Size = it.level1Size +  this.size()
                        it.level2Size = it.level2Size +  this.size()
                        it.level3Size = it.level3Size +  this.size()
                    }
                }

                // Levels 0, 1 and 2 use the same qualities as the trial encodings, so the chosen
                // level matches its estimate; any other value falls back to quality 100.
                when (pdfConfig.compressLevel) {
                    0 ->targetBitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                    1 ->targetBitmap!!.compress(Bitmap.CompressFormat.JPEG, 80, baos)
                    2 ->targetBitmap!!.compress(Bitmap.CompressFormat.JPEG, 50, baos)
                    else ->targetBitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                }

                // The raster is stretched to the whole page whatever its pixel size, so its
                // resolution depends on the screen while its placement depends on the page.
                operation.addJpgBytes(
                    baos.toByteArray(),
                    0.0,
                    0.0,
                    bmpDestWidth.toDouble(),
                    bmpDestHeight.toDouble()
                )

                addtionBaos?.apply {
                    // The mark is one third of the page width wide, with a height of
                    // width*107/284. On a 600-wide page it is 200 by about 75.4 and sits at x=385,
                    // y=15, 15 units in from the right edge.
                    operation.addJpgBytes(toByteArray(),bmpDestWidth - bmpDestWidth/3.toDouble() - 15,15.0,bmpDestWidth/3.toDouble(), bmpDestWidth/3.toDouble() * 107 /284)
                }

                pageIndex++
                return true
            }

            // Pages are requested until each entry of imageList has been used.
            override fun outputContine(): Boolean = pageIndex < imageList.size

            override fun outputEnd(): Boolean = false
        }

        try {
            // Any exception from writing is replaced by AppException, and the original cause is
            // not kept.
            file.outputPages(path, callback)

        }catch (ex: Exception){
            throw AppException("转换失败")
        }
        path
    }

    /**
     * Only beans whose displayImage exists are used, and the two lists are filled together so page
     * i still pairs with its own bean. If no file exists, imagePathList2Pdf throws. With a
     * password, an encrypted copy is written to a temporary share path, the plain PDF is deleted,
     * and the copy is renamed to name.pdf.
     */
    suspend fun images2Pdf(
        reginizeBeans :  List<RCOcrResultBean>, pdfConfig: RCPdfConfig, name: String
    ) :String{
        val displayImagePathList = arrayListOf<String>()
        val displayImageReginizeBeans = arrayListOf<RCOcrResultBean>()
        reginizeBeans.forEach {
            val displayImage = it.displayImage
            if (FileChecks.fileExists(displayImage)){
                displayImagePathList.add(displayImage)
                displayImageReginizeBeans.add(it)
            }
        }

        val path = imagePathList2Pdf(displayImagePathList,pdfConfig,name,displayImageReginizeBeans)

        if (!TextUtils.isEmpty(pdfConfig.password)){
            val temPath = FileUtils.getShareFilePath(".pdf")
            addPassword(path,temPath,pdfConfig.password)
            FileUtils.deleteFile(path)
            return FileUtils.renameFile(temPath,name + ".pdf")
        }
        return path
    }

    /**
     * The same password bytes (UTF-8) serve as both user and owner password. Only printing is
     * permitted, with AES-128 and unencrypted metadata. Opening and closing the document copies
     * every page from reader to writer, which produces the encrypted file.
     */
    private fun addPassword(filePath: String, newFilePath: String, password: String) {
        val reader = PdfReader(filePath)
        val writer = PdfWriter(
            newFilePath,
            WriterProperties().setStandardEncryption(
                password.toByteArray(),
                password.toByteArray(),
                EncryptionConstants.ALLOW_PRINTING,
                EncryptionConstants.ENCRYPTION_AES_128 or EncryptionConstants.DO_NOT_ENCRYPT_METADATA
            )
        )
        PdfDocument(reader, writer).close()
    }

    /**
     * A null password opens the file plainly; any other value is passed as UTF-8 bytes. Every
     * exception, such as a wrong password or a missing file, yields 0, so 0 also means the file
     * could not be read.
     */
    fun getPageCount(path: String, password: String?): Int {
        var pdfiumPdfDocument : PdfDocument ?   =  null
        var pdfReader : PdfReader? = null
        try {
            pdfReader = if (password == null){
                PdfReader(path)
            }else{
                val prop = ReaderProperties()
                prop.setPassword(password.toByteArray())
                PdfReader(path, prop)
            }

            pdfiumPdfDocument =  PdfDocument(pdfReader)

            val numPages = pdfiumPdfDocument.numberOfPages
            return  numPages
        }catch (ex : Exception){
            ex.printStackTrace()
            return 0

        }finally {
            // Closing the iText document also closes its reader, so the reader is closed on its
            // own only when the document was never created.
            pdfiumPdfDocument?.apply {
                try {
                    pdfiumPdfDocument.close()
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }
            if (pdfiumPdfDocument == null) {
                try {
                    pdfReader?.close()
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }
        }
    }

    //获取图片水印
    fun getWaterMarkPath(): String {
        // The mark is cached in the compress directory and rebuilt only when that file is missing
        // or empty. The returned path is the checked one, and saveBitmap is given the same file
        // name.
        val childWaterMarkPath = FileUtils.getCompressDir().absolutePath + "/appWaterMark.jpg"
        if (!FileUtils.isNonEmptyFile(childWaterMarkPath)){
            val context = AppContext.appContext
            //将子图的标记加上去
            var childBit = BitmapFactory.decodeResource(
                context.resources, R.drawable.pdf_watter_mark,
                BitmapFactory.Options()
            );
            var newBitmap : Bitmap ? = Bitmap.createBitmap(childBit.getWidth(), childBit.getHeight(),Bitmap.Config.ARGB_8888);
            val canvas = Canvas(newBitmap!!);
            //主图片
            val paint = Paint();
            paint.flags = Paint.ANTI_ALIAS_FLAG;
            canvas.save();
            //子图
            canvas.drawBitmap(childBit,  0f, 0f, paint);
            //增加一个标记
            val textSize =  context.resources.getDimensionPixelSize(R.dimen.q29)
            paint.textSize = textSize.toFloat()
            val AppName = context.getString(org.pytorch.R.string.app_name)
            val hint = context.getString(R.string.pdf_watter_mask,AppName)
            val textRect = Rect()
            paint.getTextBounds(hint, 0, hint.length, textRect)
            // The text is centred horizontally. Because drawText takes a baseline, the text height
            // is added to the top offset: a 100-high bitmap with 20-high text puts the baseline at
            // 40+20=60.
            val textStartX = (newBitmap.width - textRect.width()) / 2f
            val textStartY = (newBitmap.height - textRect.height()) /2f + textRect.height()
            //添加标识
            canvas.drawText(hint, 0, hint.length, textStartX, textStartY, paint);
            canvas.restore();

            FileUtils.saveBitmap(newBitmap, name = "appWaterMark.jpg")
        }

        return childWaterMarkPath
    }

    // Saves every image met while parsing a PDF into the given directory and keeps their paths.
    class ImageExtractListener(@JvmField val outputDir: String) : PdfEventListener {
        @JvmField
        val imagePaths = ArrayList<String>()

        /**
         * Non-image events are ignored. Each image gets a random name with the extension reported
         * for its bytes, so repeated images are stored again. mkdir creates only the last
         * directory level, and paths are appended in the order images are met.
         */
        override fun eventOccurred(data: PdfEventData?, type: EventType?) {
            if (data != null && data is PdfImageEventData) {
                val image = data.image
                if (image != null) {
                    val file = File(outputDir)
                    if (!file.exists()) {
                        file.mkdir()
                    }
                    val name = "${UUID.randomUUID()}.${image.identifyImageFileExtension()}"
                    val imagePath = file.absolutePath + File.separator + name
                    org.apache.commons.io.FileUtils.writeByteArrayToFile(File(imagePath), image.imageBytes)
                    imagePaths.add(imagePath)
                }
            }
        }
    }
}
