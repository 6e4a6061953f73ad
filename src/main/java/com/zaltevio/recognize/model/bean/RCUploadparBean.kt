package com.zaltevio.recognize.model.bean

import java.util.ArrayList

/**
 * 上传和分片接口参数
 */
data class RCUploadparBean(
    //文件信息 [{"filename":"1.png","filesize":"10152","slicecount":2}]
    val fileinfo: ArrayList<RCUploadparBeanFileInfo>,
    val slicesize: Int,
    val outext: String,
    val tasktype: String = "ocr",
    val limitsize: Int = 50 * 1024,
    val convertparm: RCConvertparm = RCConvertparm()
) : RCBaseRequestBean()
