package com.zaltevio.recognize.ui.fragment

import com.zaltevio.recognize.ui.viewmodel.RecordViewModel
import repository.OcrRecordApi

/**
 * 文件夹页面的ViewModel，复用RecordViewModel
 */
class RCFolderRecordViewModel(
    mLocalRepository: OcrRecordApi
) : RecordViewModel(mLocalRepository)
