/*
 * Lists every recognition, conversion, measurement and counting feature as one enum constant, each
 * with a numeric id, a display label, a service key string and an icon resource. The companion's
 * predicates group constants into families by explicit equality checks, and the instance property
 * isDocumentsTranslate forwards to one of them. The groupings are hand-written lists, not derived
 * from the fields, so a new constant joins a family only when it is added to the matching
 * predicate.
 */
package com.zaltevio.recognize.model.bean

import com.zaltevio.recognize.R

/**
 * value is an explicit id, not the ordinal: the ids skip 25 and 26, so from Pdf2Txt on the two
 * differ, e.g. Pdf2Txt has ordinal 24 but value 27. ocr defaults to an empty string and icon to 0,
 * and only the seven card constants set a non-zero icon. All four are var, so an assignment
 * changes the single shared constant for every caller.
 */
enum class RCOcrType(var value: Int, var des: String, var ocr: String = "", var icon: Int = 0) {
    // ocr
    Image2Excel(1, "表格识别", "ocr"),  // Excel 识别
    Image2Word(2, "图片转Word", "ocr"),  // 文档OCR
    CameraWords(3, "拍图识字", "ocr"),
    CameraScan(4, "文件扫描"),

    // 证件识别
    PapersIdForeground(5, "身份证", "jpg2idcardfront", R.mipmap.id_bg_ic),  // 证照OCR：身份证正面
    PapersIdBackground(6, "身份证", "jpg2idcardback", R.mipmap.id_bg_ic),  // 证照OCR：身份证反面
    PagersBankCard(7, "银行卡", "jpg2bankcard", R.mipmap.bank_bg_ic),  // 证照OCR：银行卡
    PagersBusiness(8, "营业执照", "jpg2businesslicence", R.mipmap.business_bg_ic),  // 证照OCR：营业执照
    PagersPassport(9, "护照", "jpg2passport", R.mipmap.passport_bg_ic),  // 证照OCR：护照
    PagersDriver(10, "驾驶证", "jpg2drivinglicense", R.mipmap.driving_bg_ic),  // 证照OCR：驾驶证
    PagersDriving(11, "行驶证", "jpg2vehiclelicense", R.mipmap.driving_car_bg_ic),  // 证照OCR：行驶证
    CameraTranslate(12, "拍照翻译", "ocr"),  // ocr翻译

    Pdf2PPT(13, "PDF转PPT", "pdf2ppt"), Pdf2Word(14, "PDF转Word", "ocr"),  // OCR 文字识别
    Pdf2Excel(15, "PDF转Excel", "pdf2excel"), PicToPDF(16, "图片转PDF"), PagersTicketAdd(17, "添加证件"),

    /**
     * These six share one ocr key, so ocr does not identify a constant; the same holds for the
     * many entries whose key is "ocr".
     */
    UniversalRecognition(18, "万能识别", "objectRecognition"), FlowersRecognition(19, "花卉识别", "objectRecognition"), PlantRecognition(20, "植物识别", "objectRecognition"), AnimalsRecognition(21, "动物识别", "objectRecognition"), FruitsRecognition(22, "水果识别", "objectRecognition"), VegetablesRecognition(23, "蔬菜识别", "objectRecognition"),

    Pdf2Image(24, "PDF转图片", "pdf2jpg"),
    Pdf2Txt(27, "PDF转TXT", "pdf2txt"), Pdf2Html(28, "PDF转HTML", "pdf2html"),
    Word2Pdf(29, "Word转PDF", "word2pdf"), Ppt2Pdf(30, "PPT转PDF", "ppt2pdf"), Excel2Pdf(31, "EXCEL转PDF", "excel2pdf"), PdfWatermark(32, "PDF加水印"), PdfSign(33, "PDF签名"), PdfCompress(34, "PDF压缩"), PdfEncrypt(35, "PDF加密"), PdfDirection(36, "PDF调方向"), PdfSize(37, "PDF调尺寸"),
    DocumentsTranslate(38, "Word翻译", "fanyi"),

    // 音频
    ImportAudio2Text(39, "导入音频转文字", "voice2text"), VideoVoice2Text(40, "视频声音转文字", "voice2text"), ImportAudio2Translate(41, "导入音频翻译"), VideoVoiceTranslate(42, "视频声音翻译"),

    // 证件照
    IdPhotoOneInch(43, "一寸"), IdPhotoTwoInch(44, "二寸"), IdPhotoResume(45, "简历照"), IdPhotoCET(46, "英语四六级"), IdPhotoCommon(47, "常用证件照"), IdPhotoPassPort(48, "护照签证"), IdPhotoTest(49, "考试证件照"), IdPhotoOther(50, "其他证件照"), IdPhotoCustom(51, "万能证件照"),

    // 扫描和计数
    ImageCount(52, "扫描计数", ""),
    HandWriteOcr(53, "手写识别", "handwriting"), ImportImageOcr(54, "导入图片识别", "ocr"), QRCodeRecognize(55, "识别二维码"),
    OldPhotoRepair(56, "老照片修复"), PaintBlackAndWhitePhoto(57, "黑白照片上色"), PhotoZoomPro(58, "图片无损放大"), FuzzyFaceRepair(59, "模糊人脸修复"), CreateQRCode(60, "生成二维码"), ContractScan(61, "合同资料扫描", ""),
    BillScan(62, "票据扫描", ""), NoteScan(63, "笔记手稿扫描", ""), TestPaperScan(64, "试卷作业扫描", ""), PhotoScan(65, "照片扫描", ""),

    // pdf
    PdfExtractImage(66, "PDF提取图片", ""),
    PdfMerge(67, "PDF合并", ""),
    PdfSplit(68, "PDF拆分", ""),
    PdfDecryption(69, "PDF解密", ""),
    // 语音转换
    VoiceTranslate(70, "语音翻译", ""),

    SimultaneousInterpretation(71, "同声传译", ""),

    // 统计
    ScanCount(72, "扫描计数", ""), SteelTubeCount(73, "钢管计数", ""), SquareTubeCount(74, "方管计数", ""), OvalTubeCount(75, "椭圆管计数", ""), RebarCount(76, "钢筋计数", ""), RoundBuckleCount(77, "轮扣计数", ""), FrogCount(78, "盘扣计数", ""), QuickReleaseFrameCount(79, "快拆架计数", ""), ConstructionSiteCommonCount(80, "工地常用", ""), CommonLifeCount(81, "生活常用", ""), GeneralStatistics(82, "通用统计", ""),

    // 测量
    AreaMeasure(83, "面积精准测量", "面积测量_Temp.jpg"), AreaMeasureAuto(84, "面积自动测量", ""), HeightMeasure(85, "高度测量", ""), RuleMeasure(86, "尺子测量", ""),

    PdfOcr(87, "PDF识别", "ocr"),
    NumberOcr(88, "数字识别", "jpg2numbers"),

    PdfPb(89, "PDF排版", "ocr"), PdfJc(90, "PDF纠错", "ocr"),

    MeasureArHeight(91, "AR测高度"), MeasureArWidth(92, "AR测宽度"), MeasureArArea(93, "AR测面积"),

    //分类识别   (jpg2dish, jpg2landmark, jpg2webimage, jpg2logo, jpg2trainticket, jpg2taxireceipt, jpg2quotainvoice, jpg2vatinvoice, jpg2car, jpg2licenseplate, jpg2licenseplatemulti, jpg2vincode, and jpg2receipt)
    OCR_CAI_PIN(94, "菜品识别", "jpg2dish"), OCR_DIBIAO(95, "地标识别", "jpg2landmark"), OCR_NET_IMAGE_TEXT(96, "网络图文识别", "jpg2webimage"), OCR_SHANG_BIAO(97, "商标识别", "jpg2logo"), OCR_HCP(98, "火车票识别", "jpg2trainticket"), OCR_CZCP(99, "出租车票识别", "jpg2taxireceipt"), OCR_DEFP(100, "定额发票识别", "jpg2quotainvoice"), OCR_ZZS(101, "增值税发票识别", "jpg2vatinvoice"), OCR_CX(102, "车型识别", "jpg2car"), OCR_CP(103, "车牌识别", "jpg2licenseplate"), OCR_DCP(104, "多车牌识别", "jpg2licenseplatemulti"), OCR_VIN(105, "车辆VIN码识别", "jpg2vincode"), OCR_CST_FP(106, "通用机打发票识别", "jpg2receipt"),

    PdfTranslate(107, "PDF翻译", "fanyi"),
    ExcelTranslate(108, "Excel翻译", "fanyi"),
    PPTTranslate(109, "PPT翻译", "fanyi"),
    TXTTranslate(110, "TXT翻译", "fanyi"),
    CAD2PDF(111, "CAD转PDF"),
    CAD2Image(112, "CAD转图片"),
    PDF2CAD(113, "PDF转CAD"),
    CADChangeVersion(114, "CAD版本转换"),
    OFD2PDF(115, "OFD转PDF"),
    OFD2Image(116, "OFD转图片"),
    OFDReader(117, "OFD阅读"),
    MeasureAngel(118, "角度测量"),
    MeasureDb(119, "分贝测量"),
    MeasureZnz(120, "指南针"),
    MeasureSpy(121, "水平仪"),
    GeneralCircleStatistics(122, "圆形计数", ""),
    GeneralSquareStatistics(123, "方形计数", ""),
    ClickCount(124, "手动计数"),
    WaterCamera(125, "水印相机"),
    ErasePage(126, "试卷擦除", "jpg2handwriterase"),
    /**
     * Uses id 1000, outside the 1 to 126 run, and an empty label.
     */
    CameraSizeVip(1000, ""),
    /**
     * Has the only negative id, and none of the predicates below includes it.
     */
    OCR_ALL(-1, "全部"),
    ;

    /**
     * Lets call sites that already hold a constant ask the companion check directly.
     */
    val isDocumentsTranslate: Boolean
        get() = isDocumentsTranslate(this)

    companion object {
        // True for exactly five constants, which are also the only ones whose ocr key is "fanyi";
        // CameraTranslate is not included.
        fun isDocumentsTranslate(ocrType: RCOcrType): Boolean {
            return ocrType == DocumentsTranslate || ocrType == PdfTranslate || ocrType == ExcelTranslate || ocrType == PPTTranslate || ocrType == TXTTranslate
        }

        // Unlike the other predicates, it takes a nullable type and returns false for null. The
        // set holds ImageCount and the tube, rebar, buckle, frame, general and manual counters.
        // ScanCount has the same label as ImageCount but is not listed, so it returns false.
        fun isImageCount(type: RCOcrType?): Boolean {
            if (type == null) return false
            return type == ImageCount || type == SteelTubeCount || type == SquareTubeCount || type == OvalTubeCount || type == RebarCount || type == RoundBuckleCount || type == FrogCount || type == QuickReleaseFrameCount || type == ConstructionSiteCommonCount || type == CommonLifeCount || type == GeneralStatistics || type == GeneralCircleStatistics || type == GeneralSquareStatistics || type == ClickCount
        }

        // True for the seven card constants, ids 5 to 11, which are also the only ones with a
        // non-zero icon; PagersTicketAdd is not included.
        fun isTicket(ocrType: RCOcrType): Boolean {
            return ocrType == PapersIdForeground || ocrType == PapersIdBackground || ocrType == PagersBankCard || ocrType == PagersBusiness || ocrType == PagersPassport || ocrType == PagersDriver || ocrType == PagersDriving
        }

        // Adds the two audio and video translate constants to the five document ones, seven in
        // all; VoiceTranslate and SimultaneousInterpretation are not included.
        fun isTranslateOcrType(ocrType: RCOcrType): Boolean {
            return isDocumentsTranslate(ocrType) || ocrType == ImportAudio2Translate || ocrType == VideoVoiceTranslate
        }
    }
}
