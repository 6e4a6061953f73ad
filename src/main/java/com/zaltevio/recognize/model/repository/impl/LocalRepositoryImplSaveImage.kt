package com.zaltevio.recognize.model.repository.impl

import android.graphics.Bitmap
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.local.BitmapUtils
import com.zaltevio.recognize.model.local.LocalHelper
import pinyin.Utils

/**
 * Applies the filter, rotation and crop, then stores the result. Without a new record it returns
 * an empty RCOcrRecordBean, never null.
 */
internal suspend fun LocalRepositoryImpl.saveImageRecord(resultBean: RCOcrResultBean, isCreateRecord: Boolean): RCOcrRecordBean {
    val bitmapUtils = BitmapUtils
    var bitmap: Bitmap? = bitmapUtils.getBitmapFromPath(resultBean.originalFile)
    bitmap = bitmapUtils.applyImageFilter(resultBean, bitmap)
    bitmap = bitmapUtils.rotateBitmap(bitmap, resultBean.rotate)
    // Crop points are computed on the rotated bitmap, so rotation must come before this.
    val dst = bitmapUtils.getCropPoints(bitmap, resultBean.isCropAll, resultBean.points)
    bitmap = bitmapUtils.cropBitmap(bitmap, dst)
    var newFile: String = ocrService.saveBitmap(bitmap!!).absolutePath
    resultBean.cropFile = newFile
    var ocrRecord: RCOcrRecordBean? = null
    if (isCreateRecord) {
        ocrRecord =
            RCOcrRecordBean(LocalHelper.makeTimestampName(resultBean.ocrType.des), resultBean.ocrType, resultBean.langType, cover = newFile, childSize = 1)
        // Set before saveResults, so the stored result links to the new record.
        resultBean.recordId = ocrRecord.id
    }

    if (ocrRecord != null) {
        ocrRecord.updateTime = System.currentTimeMillis()
        ocrRecord.firstLetter = Utils.toPinyinInitials(ocrRecord.recordName)
        recordDao.saveRecord(ocrRecord)
        ocrRecord.addOcrResultBean(resultBean)
    }
    ocrResultDao.saveOcrResults(resultBean)
    if (ocrRecord == null) {
        ocrRecord = RCOcrRecordBean()
    }
    return ocrRecord
}
