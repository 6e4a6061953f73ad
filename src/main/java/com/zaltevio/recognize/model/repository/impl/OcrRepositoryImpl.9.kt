package com.zaltevio.recognize.model.repository.impl

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import com.zaltevio.frame.exception.AppException
import com.zaltevio.recognize.ext.ioExecute
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCTranslateBean
import com.zaltevio.recognize.model.ex.ApiException
import com.zaltevio.recognize.model.ex.OcrException
import com.zaltevio.recognize.model.local.BitmapUtils
import com.zaltevio.recognize.model.repository.BaseRepository
import com.zaltevio.recognize.utils.FileUtils
import app.api2.ObjectRecognitionApi
import app.api2.OcrApi
import app.api2.QuickToolApi
import app.settings.OcrRecordRepository
import app.settings.ScanProcessor
import app.settings.SettingsStore
import repository.OcrResultApi
import io.microshow.rxffmpeg.RxFFmpegInvoke
import okhttp3.OooOOOO_2
import org.apache.commons.lang3.text.StrBuilder
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

 class OcrRepositoryImpl  constructor(val ocrService: OcrApi
 , val apiService2: QuickToolApi
 , val bitmapSaver: ScanProcessor
 , val fileService: OcrRecordRepository
 , val photoRepairApi: ObjectRecognitionApi
     ): BaseRepository(), OcrResultApi {

    /**
     * Splits the text into 2000-character chunks, e.g. 4500 chars → 2000, 2000, 500, and joins the
     * translations in order. Empty input still sends one empty chunk. The first failed chunk
     * throws and discards the rest.
     */
    override   suspend fun startTran(fromLang: String, toLang: String, fromStr: kotlin.String): kotlin.String {
        val SIZE = 2000
        val strings = mutableListOf<kotlin.String>()
        var end = fromStr
        // 按 2000 字符分段翻译
        while (end.length > SIZE) {
            val s = end.substring(0, SIZE)
            strings.add(s)
            end = end.substring(SIZE)
        }
        strings.add(end)
        val sb = StringBuilder()
        strings.forEach {
            var result: RCTranslateBean? = null
            // The user token is sent only for a VIP user with a non-empty token; otherwise null is
            // passed.
            if ( SettingsStore.user.isVip() && !TextUtils.isEmpty(SettingsStore.user.usertoken)){ 
                 result  =  apiService2.translate(fromLang, toLang, it, SettingsStore.user.usertoken)
             }else {
                  result  =  apiService2.translate(fromLang, toLang, it, null) 
             }
              if (result.isSuccess) {
                  sb.append(result.txtcontent)
              } else {
                  throw ApiException(result.requestUrl,result.code, result.message)
              }
        }
        return sb.toString()
    }
    
    override suspend fun fuzzyFaceRepair(bean: RCOcrResultBean) {
         val handleCorpOptions = handleCorpOptions(bean)
        // Crops under 32 px on either side are rejected before scaling.
        if (handleCorpOptions.width < 32 || handleCorpOptions.height < 32) {
            throw OcrException(20011)
        }
        // Fits the crop within 2048×2048; a null result fails the same way as a too-small crop.
        val bitmap = BitmapUtils.scaleWithMaxWidthAndHeight(handleCorpOptions, 2048, 2048)
        if (null == bitmap) {
              throw OcrException(20011)
        }
        val cropFile = bitmapSaver.saveBitmap(bitmap)
        bean.cropFile = cropFile.absolutePath
        // 3145728 = 3 × 1024 × 1024 bytes. The file is re-encoded as JPEG quality 80 over itself,
        // so the path stays the same; if decoding fails, the file is left as is.
        if(cropFile.length() > 3145728L){
               // 图片过大时压缩后覆盖原文件
               ioExecute {
                   val source = BitmapFactory.decodeFile(cropFile.absolutePath)
                   if (source != null) {
                       FileOutputStream(cropFile).use { source.compress(Bitmap.CompressFormat.JPEG, 80, it) }
                   }
                   bean.cropFile = cropFile.absolutePath
               }
        }
        val  file = FileUtils.stripDirectory(bean.cropFile)
         var old  = File(bean.displayImage)
         val faceRepairRpy =   photoRepairApi.oldPhotoRepair(file,  OooOOOO_2(old,null))
        val  base64 = faceRepairRpy.image
      val  map2 = BitmapUtils.getBitmapFromBase64(base64)
       val imageA = bitmapSaver.saveBitmap(map2)
        bean.downloadFile = imageA.absolutePath
    }

   suspend  fun contactVoice(voices: List<kotlin.String>): kotlin.String {
        if (voices.isEmpty()) throw AppException("播放失败", -1)
        // A single clip is returned as is, without running ffmpeg.
        if (voices.size == 1) return voices[0]
        // A random name keeps separate merges from writing to the same output file.
        val targetPath = File(FileUtils.getDownloadDir(), UUID.randomUUID().toString() + ".mp3").absolutePath
       val commands = concatAudio(voices, targetPath)
        // 执行 ffmpeg 合并命令，返回合并后的文件路径
        return ioExecute {
            RxFFmpegInvoke.getInstance().runCommand(commands, null)
            targetPath
        }

    }

    /**
     * Writes one "file '<path>'" line per input. "-safe 0" lets the concat demuxer accept absolute
     * paths, and "-c copy" joins the clips without re-encoding.
     */
    suspend fun concatAudio(inputs: List<String>, outFile: kotlin.String): Array<String> {
        val txtPath = FileUtils.buildDownloadFilePath(".txt", "filelist")
        var index = 0
        val sb = StrBuilder()
        inputs.forEach { path ->
            sb.append("file '${path}'")
            sb.append("\n")
            index++
        }
        FileUtils.writeText(File(txtPath), sb.toString(), false)
        return  arrayOf("ffmpeg", "-f", "concat", "-safe", "0", "-i", txtPath, "-c", "copy", outFile)
    }

    /**
     * Walks depth-first and adds only files; a null listing is skipped.
     */
    fun collectFiles(dir: File, list: ArrayList<File>) {
        if (dir.isFile) {
            list.add(dir)
        } else {
            val files = dir.listFiles()
            if (files != null) {
                for (file in files) {
                    collectFiles(file, list)
                }
            }
        }
    }
}
