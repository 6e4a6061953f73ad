package com.zaltevio.recognize.ui.viewmodel

import com.zaltevio.recognize.utils.ZipUtils

/**
 * 分享原始文件
 * @receiver RecordViewModel
 * @param ps MutableList<String>
 */
suspend fun RecordViewModel.shareOriginFileSuspend(ps: MutableList<String>, filePath: String): Boolean = ZipUtils.zipFiles(ps,filePath)
