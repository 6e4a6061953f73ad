/*
 * Maps each supported file format to a numeric code and a lowercase file extension.
 */
package com.zaltevio.recognize.model.bean

enum class RCFileType(var type :Int,var suffix : String){
    TXT(0,"txt"),
    DOCX(1,"docx"),
    DOC(2,"doc"),
    /**
     * Codes skip 3, so from here on `type` no longer equals the ordinal: XLSX has ordinal 3 but
     * type 4.
     */
    XLSX(4,"xlsx"),
    XLS(5,"xls"),
    PDF(6,"pdf"),
    PPT(7,"ppt"),
    PPTX(8,"pptx"),
    PNG(9,"png"),
    HTML(10,"html"),
    DOT(11,"dot"),
    XLT(12,"xlt"),
    XLA(13,"xla"),
    POT(14,"pot"),
    PPS(15,"pps"),
    PPA(16,"ppa"),
    MP3(17,"mp3"),
    WAV(18,"wav"),
    AMR(19,"amr"),
    WMA(20,"wma"),
    OGG(21,"ogg"),
    AAC(22,"aac"),
    FLAC(23,"flac"),
    OFD(24,"ofd"),
//    CAD
    DWG(25,"dwg"),
    EXF(26,"dxf"),
    M4A(27,"m4a"),
}
