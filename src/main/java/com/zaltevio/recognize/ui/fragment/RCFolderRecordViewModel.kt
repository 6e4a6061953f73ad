package com.zaltevio.recognize.ui.fragment

import com.zaltevio.recognize.ui.viewmodel.RecordViewModel
import repository.OcrRecordRepository

/**
 * 文件夹页面的ViewModel，复用RecordViewModel
 */
class RCFolderRecordViewModel(
    mLocalRepository: OcrRecordRepository
) : RecordViewModel(mLocalRepository)
