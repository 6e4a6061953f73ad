/*
 * Returns the absolute path of the OCR camera directory whenever it is invoked as a function.
 */
package com.zaltevio.recognize.model.local

import com.zaltevio.recognize.utils.FileUtils

object CameraPath:()-> String {
    override fun invoke(): String = FileUtils.getOcrCameraDir().absolutePath
}
