/*
 * Renders every page of a PDF to images under pdfDir through PdfiumWraper and PageSaver, reporting
 * progress through call. It then zips the collected images and adds one RCOcrResultBean per image
 * to ocrResultList. Render errors are only passed to the callback's onError, and the call succeeds
 * only if photoPath is non-empty afterwards.
 */
package com.zaltevio.recognize.model.repository.impl

import android.os.ParcelFileDescriptor
import app.util.FontUtils as AppContext
import app.settings.PageSaver
import com.solnero.pdfkits.pdfiumcore.PdfPasswordException
import com.solnero.pdfkits.pdfiumwraper.PdfiumWraper
import com.zaltevio.recognize.model.bean.RCLangType
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.ex.OcrException
import com.zaltevio.recognize.utils.ZipUtils
import kotlin.jvm.internal.Ref
import java.io.File

suspend fun renderPdfPages(
    pdfPath:String,
    password:String,
    pdfDir: String,
    photoPath:ArrayList<String>,
    call : (current : Int) -> Unit,
    ocrResultList: ArrayList<RCOcrResultBean>,
    ocrType: RCOcrType,
){
    val file = File(pdfPath)
    //当前获取到的图片进度
    val number = Ref.IntRef()
    //pdf全部图片集合
    val list: ArrayList<String> = ArrayList()
    // photoPath is given to the callback, and the code below reads it as the list of rendered
    // images.
    val l = Pdf2ImagePreviewCallback(photoPath) { call.invoke(it) }
    val renderer = PdfiumWraper(AppContext.getAppContext())
    try {
        renderer.setDpi(180)
        val document: ParcelFileDescriptor = ParcelFileDescriptor.open(file,ParcelFileDescriptor.MODE_READ_ONLY)
        val saver = PageSaver(l,number, pdfDir,list,renderer)
        renderer.renderAllPage2(document,password,saver)
    } catch (e: PdfPasswordException) {
        l.onError("密码错误")
    }catch (e: java.lang.Exception){
        l.onError("密码错误")
        e.printStackTrace()
    }
    if (!photoPath.isNullOrEmpty()){
        // For a pdfDir of "/a/doc" the archive is "/a/doc.zip", next to the image folder.
        val zipPath = pdfDir+".zip"
        ZipUtils.zipFiles(photoPath,zipPath)
        photoPath.forEachIndexed { index, s ->
            val data = RCOcrResultBean(recordId = "")
            data.ocrType = ocrType
            data.langType = RCLangType.CHN_ENG
            data.txtContentLine = ""
            data.originalFile = s
            data.cropFile = s
            //将压缩包地址放在下标为0的bean中,下载使用
            data.downloadFile = if (index==0) zipPath else ""
            // sortIndex keeps the order of photoPath, so the second image gets 1.
            data.sortIndex = index
            ocrResultList.add(data)
        }
    }else{
        // Any render failure that left photoPath empty ends here with OcrException(20012).
        throw OcrException(20012)
    }
}
