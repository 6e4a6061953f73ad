/*
 * Catalogs the app's recognition, scanning and camera features as enum constants, each pairing a
 * string resource id for its shown name with a fixed Chinese label. Kotlin assigns each constant
 * an ordinal by declaration order and a name() equal to its identifier, so reordering or renaming
 * constants changes those values for any code that stores or compares them.
 */
package com.zaltevio.recognize.model.bean

import com.zaltevio.recognize.R

/**
 * funcName is an Int resource id, not text, and must be resolved through a Context to display; des
 * stays the same whatever the device locale.
 */
enum class RCFuncBean(val funcName: Int, val des: String) {
    OCR_IMAGE_KNOWN_WORDS_VERTICAL(R.string.ocr_upright_writing_recognition, "竖排文字识别"),
    OCR_CAMERA_TRANSLATE(R.string.photo_translate, "拍照翻译"),
    OCR_EXCEL(R.string.ocr_form_recognition, "表格识别"),
    OCR_IMAGE2WORD(R.string.ocr_image2word, "图片转word"),
    OCR_IMAGE_KNOWN_WORDS(R.string.ocr_photo_recognition, "拍图识字"),
    OCR_IMAGE_KNOWN_WORDS_HAND(R.string.ocr_handwriting_recognition, "手写识别"),
    OCR_CAMERA_SCAN(R.string.file_scan, "文件扫描"),
    OCR_ID_SCAN(R.string.certificate_management, "证件管理"),
    OCR_IMAGE_PDF(R.string.image2pdf, "图片转PDF"),
    UNIVERSAL_RECOGNITION(R.string.all_encompassing_recognition, "万能识别"),
    FLOWERS_RECOGNITION(R.string.ocr_flower_recognition, "花卉识别"),
    PLANTS_RECOGNITION(R.string.ocr_plant_identification, "植物识别"),
    ANIMALS_RECOGNITION(R.string.ocr_item_animal_detection, "动物识别"),
    FRUITS_RECOGNITION(R.string.ocr_item_fruit_detection, "水果识别"),
    VEGETABLES_RECOGNITION(R.string.ocr_item_vegetables_detection, "蔬菜识别"),
    ID_PHOTO(R.string.id_photo, "证件照"),
    IMAGE_COUNTER(R.string.image_counter, "扫描计数"),
    CONTRACT_SCAN(R.string.contract_material_scanning, "合同资料扫描"),
    BILL_SCAN(R.string.ocr_voucher_scanner, "票据扫描"),
    NOTE_SCAN(R.string.ocr_note_sketch_scanner, "笔记手稿扫描"),
    TEST_PAPER_SCAN(R.string.ocr_paper_scanner, "试卷作业扫描"),
    PHOTO_SCAN(R.string.ocr_photo_scanner, "照片扫描"),
    AREA_MEASURE(R.string.area_accurate_measurement, "面积精准测量"),
    OCR_NUMBER(R.string.ocr_number, "数字识别"),
    OCR_CAI_PIN(R.string.ocr_cai_pin, "菜品识别"),
    OCR_DIBIAO(R.string.ocr_geographical_sign, "地标识别"),
    OCR_NET_IMAGE_TEXT(R.string.ocr_network_graphic_recognition, "网络图文识别"),
    OCR_SHANG_BIAO(R.string.ocr_shang_biao, "商标识别"),
    OCR_HCP(R.string.ocr_hcp, "火车票识别"),
    OCR_CZCP(R.string.ocr_czcp, "出租车票识别"),
    OCR_DEFP(R.string.ocr_defp, "定额发票识别"),
    OCR_ZZS(R.string.ocr_zzs, "增值税发票识别"),
    OCR_CX(R.string.ocr_item_car_cx, "车型识别"),
    OCR_CP(R.string.ocr_item_car_cp, "车牌识别"),
    OCR_DCP(R.string.ocr_item_danger_car_cp, "多车牌识别"),
    OCR_VIN(R.string.ocr_item_car_vin, "车辆VIN码识别"),
    OCR_CUSTOM_FP(R.string.ocr_item_custom_fp, "通用机打发票识别"),
    WATER_CAMERA(R.string.water_camera, "水印相机"),
    /**
     * Unlike the others this name is mixed case, so valueOf needs exactly "ErasePage".
     */
    ErasePage(R.string.easy_spotless, "试卷擦除")
}
