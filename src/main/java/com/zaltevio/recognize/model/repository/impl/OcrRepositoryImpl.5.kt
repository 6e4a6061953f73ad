package com.zaltevio.recognize.model.repository.impl

import android.text.TextUtils
import com.zaltevio.frame.exception.AppException
import com.zaltevio.recognize.model.bean.RCFileType
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.ex.OcrException
import com.zaltevio.recognize.model.local.BitmapUtils
import com.zaltevio.recognize.model.repository.BaseRepository
import com.zaltevio.recognize.utils.FileUtils
import app.api2.ObjectRecognitionApi
import app.api2.OcrApi
import app.api2.QuickToolApi
import app.settings.ScanProcessor
import imaging.ImageResizer
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import repository.OcrResultApi
import java.io.File
import kotlin.math.max
import kotlin.math.min

class OcrRepositoryImpl(
    //通用OCR 服务
    private val ocrService: OcrApi,
    //通用第二套服务
    private val apiService2: QuickToolApi,
    //本地保存
    private val bitmapSaver: ScanProcessor,
    // 拍照识物
    private val photoRepairApi: ObjectRecognitionApi
) : BaseRepository(), OcrResultApi {

    /**
     * Steps: compress, validate size, filter, rotate, crop, save. Object recognition returns early
     * after its upload. The other types call OCR, optionally download, and write the results back
     * into bean, which is also returned.
     */
    override suspend fun ocrResultCameraScan(bean: RCOcrResultBean, isToWord: Boolean, outPath: String): RCOcrResultBean {
        val ocrType = bean.ocrType
        // ErasePage uses the maximum-compression path and is later saved at quality 70. The other
        // types are saved at quality 100.
        var bitmap = if (ocrType == RCOcrType.ErasePage) {
            BitmapUtils.getMaxCompressBitmapFromPath(bean.originalFile)
        } else {
            BitmapUtils.getCompressBitmapFromPath(bean.originalFile, 720)
        }
        // 拍照识物时长边不能超过4096，短边不能小于30
        val w = bitmap.width
        val h = bitmap.height
        // For object recognition the limits are inclusive: long side up to 4096, short side at
        // least 30. The other types need both sides strictly above 30.
        if (bean.isObjectRecognition) {
            if (w > h) {
                if (w > 4096 || h < 30) {
                    throw OcrException(20011)
                }
            } else {
                if (h > 4096 || w < 30) {
                    throw OcrException(20011)
                }
            }
        } else {
            if (w <= 30 || h <= 30) {
                throw OcrException(20008)
            }
        }

        // 滤镜
        bitmap = BitmapUtils.applyImageFilter(bean, bitmap)
        // 旋转 裁剪
        bitmap = BitmapUtils.rotateBitmap(bitmap, bean.rotate)
        val cropPoints = BitmapUtils.detectCropPoints(bitmap, bean.isCropAll, bean.points)
        bitmap = BitmapUtils.cropBitmap(bitmap, cropPoints)

        // 判断上传方式
        val b1 = (w > 4096 || h > 4096)
        val b2 = min(w, h)
        val b3 = max(w, h)
        // b2 is at least 30 on both earlier paths, so this division never sees zero. For example,
        // 300 x 3000 gives a ratio of 10.0, which counts as a long image.
        val b4 = b3 * 1.0f / b2 >= 10.0f
        val isLongImage = b1 || b4

        // 橡皮擦
        val savedFile = if (ocrType == RCOcrType.ErasePage) {
            bitmapSaver.process(bitmap, quality = 70);
        } else {
            bitmapSaver.process(bitmap, quality = 100);
        }
        // 2.5 MB is 2,621,440 bytes. A large saved file takes the long-image route even when its
        // dimensions are ordinary.
        val isLongImage2 = savedFile.length() >= 2.5 * 1024 * 1024

        // Either condition sends the request to longQuickocr instead of quickocr.
        val b5 = isLongImage || isLongImage2
        val langType = bean.langType

        // The previous cropFile is deleted before cropFile is pointed at the newly saved file.
        FileUtils.deleteFile(bean.cropFile)

        // 判断类型-拍照识物
        if (bean.isObjectRecognition) {
            var objectFile = savedFile
            val maxSize = 3 * 1024 * 1024
            // 3 MB is 3,145,728 bytes. If compressToSizeDefault returns false, the oversized
            // original is still uploaded.
            if (objectFile.length() > maxSize) {
                // 对图片进行压缩
                val jpgPath = FileUtils.createJpgPath()
                if (ImageResizer.compressToSizeDefault(objectFile.absolutePath, maxSize.toLong(), jpgPath)) {
                    objectFile = File(jpgPath)
                }
            }
            val story = when (ocrType) {
                RCOcrType.FruitsRecognition -> "ingredient"
                RCOcrType.VegetablesRecognition -> "ingredient"
                RCOcrType.AnimalsRecognition -> "animal"
                RCOcrType.FlowersRecognition -> "plant"
                RCOcrType.PlantRecognition -> "plant"
                else -> {
                    "advanced_general"
                }
            }
            // 以文件流的形式进行上传
            val requestFile = objectFile.asRequestBody("application/octet-stream".toMediaTypeOrNull())
            val objectResult = photoRepairApi.uploadImage(story, 1, requestFile)
            bean.cropFile = objectFile.absolutePath
            bean.fileType = RCFileType.TXT
            // An empty result still returns the bean as TXT, but the scene and result fields keep
            // their earlier values.
            if (objectResult.data.isNotEmpty()) {
                bean.objectRecognitionScene = story
                bean.objectRecognitionResult = objectResult.data
            }
            return bean
        }
        bean.cropFile = savedFile.absolutePath

        //调用接口
        val ocrResult = if (b5) {
            longQuickocr(bean)
        } else {
            quickocr(ocrType, langType, savedFile, bean.isVerticalWords)
        }
        val wordpostion = ocrResult.wordpostion
        val imagesize = ocrResult.imagesize
        val downurl = ocrResult.downurl
        var downloadResult: String? = ""
        // The result file is downloaded only for Word export or ErasePage. Otherwise downloadFile
        // stays an empty string.
        if (isToWord || ocrType == RCOcrType.ErasePage) {
            downloadResult = handlerDownload(downurl, outPath)
        }

        // ErasePage has no text output, so an empty download result means the erase failed.
        if (ocrType == RCOcrType.ErasePage) {
            if (TextUtils.isEmpty(downloadResult)) {
                val e = AppException("擦除出了点问题，请再次尝试")
                throw e
            }
        }
        val txtcontent = if (ocrType != RCOcrType.ErasePage) {
            ocrResult.txtcontent
        } else {
            ""
        }
        val smartText = if (ocrType != RCOcrType.ErasePage) {
            ocrResult.smartText
        } else {
            ""
        }
        val fileType = when (ocrType) {
            RCOcrType.Image2Word -> RCFileType.DOC
            RCOcrType.Image2Excel -> RCFileType.XLS
            else -> RCFileType.TXT
        }

        bean.fileType = fileType
        bean.taskTag = ocrResult.tasktag
        bean.downloadUrl = downurl
        bean.cropFile = savedFile.absolutePath
        bean.downloadFile = downloadResult
        bean.txtContentLine = txtcontent.trim()
        bean.txtContentSmart = smartText.trim()
        // A null position or size leaves the bean's previous value in place.
        if (wordpostion != null) {
            bean.wordsPosition = wordpostion
        }

        if (imagesize != null) {
            bean.imageSize = imagesize
        }

        if (bean.isDemo) {
            if (ocrType == RCOcrType.ImportImageOcr) {
                // The first matching substring wins, so the order of these branches matters.
                when {
                    bean.originalFile.contains("image0") -> {
                        bean.textContent = "99%的用户喜欢\n" +
                                "掌上识别王的5大功能\n" +
                                "99% of users like it palm recognition king\n" +
                                "01 文字识别\n" +
                                "高精度智能识别，快速提取文档内容，一键输出文本~\n" +
                                "02 文件扫描\n" +
                                "选择不同场景扫描文档，实时备份管理文件\n" +
                                "03 证件扫描\n" +
                                "选择不同场景扫描文档，实时备份管理文件\n" +
                                "04 表格识别\n" +
                                "智能识别表格文件，快速提取文字内容\n" +
                                "05 海量工具\n" +
                                "拥有多种办公必备的实用工具"
                    }
                    bean.originalFile.contains("image1") -> {
                        //第二张  摘抄语录
                        bean.textContent = "摘抄语录\n" +
                                "1、君有疾否，相思无医。你眸中有山川河流，胜过我行经路过的一切不朽。《君有疾否》\n" +
                                "2、希望我们都能像对方一样勇敢《撒野》\n" +
                                "3、如果我不曾见过太阳，撕开云雾，你就是光。《七芒星》\n" +
                                "4、潭中落花三四点，岸上弦鸣一两声。弱冠年华最是好，轻蹄快马，看尽天涯花《二哈和他的白猫师尊》\n" +
                                "5、你觉得前三没希望了，所以不用打了，但我觉得从第五追到第四也很重要《AWN绝地求生》\n" +
                                "6、天色渐晚，橘黄色的夕阳坠落到冷杉丛里，雪地在暮色中燃烧《营业悖论》\n" +
                                "7、两千三百一十二天，他们相遇在寒风朔雪中。 以为是初见，其实是重逢《全球高考》\n" +
                                "8、两人并肩一伞下，前路曲折没尽梅树角，四下只闻雪落。天苍白茫，黛山雪磅，仿佛只剩对方。《濯缨》\n" +
                                "9、那人站在红瓦屋顶的边缘低头看过来，眼眸里含着光，像盛了烈阳《全球高考》\n" +
                                "10、他想，他见过一个光明炽热的人，靠着这个，他可以走过所有寒冬《全球高考》"
                    }
                    bean.originalFile.contains("image2") -> {
                        //第三张
                        bean.textContent = "拍图识字\n" +
                                "亮点功能：\n" +
                                "1、拍图识字\n" +
                                "一键智能AI拍照识字，精准快速的识别出拍摄的文字内容，准确率最高达98%\n" +
                                "2、表格识别\n" +
                                "智能识别表格文件，快速提取文件内文字内容\n" +
                                "3、手写识别\n" +
                                "通过内置高精度识别系统，智能识别手写内容，转换为文字内容输出\n" +
                                "4、拍图转word\n" +
                                "通过拍摄的形式，智能的将拍摄文档等内容转化为word输出"
                    }
                    else -> bean.textContent = ""
                }
            }

        }
        return bean
    }

}
