package com.zaltevio.recognize.model.bean

/**
 * @param filename 文件名
 * @param filesize 文件大小
 * @param slicecount 文件被分片后的份数
 */
data class RCUploadparBeanFileInfo(val filename: String, val slicecount: Int, val filesize: Long)
