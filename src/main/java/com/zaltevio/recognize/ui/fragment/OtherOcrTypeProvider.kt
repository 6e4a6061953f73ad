/*
 * Maps an RCFuncBean to the RCOcrType used for recognition, and recomputes the result on each
 * invoke. Most listed entries map to the type of the same name.
 */
package com.zaltevio.recognize.ui.fragment

import com.zaltevio.recognize.model.bean.RCFuncBean
import com.zaltevio.recognize.model.bean.RCOcrType

class OtherOcrTypeProvider(private val funcBean: RCFuncBean) : Function0<RCOcrType> {
    override fun invoke(): RCOcrType {
        // Any RCFuncBean that is not listed falls back to OCR_CAI_PIN instead of failing.
        return when (funcBean) {
            RCFuncBean.OCR_SHANG_BIAO -> RCOcrType.OCR_SHANG_BIAO
            RCFuncBean.OCR_NET_IMAGE_TEXT -> RCOcrType.OCR_NET_IMAGE_TEXT
            RCFuncBean.OCR_DIBIAO -> RCOcrType.OCR_DIBIAO
            RCFuncBean.OCR_CAI_PIN -> RCOcrType.OCR_CAI_PIN
            RCFuncBean.OCR_HCP -> RCOcrType.OCR_HCP
            RCFuncBean.OCR_CZCP -> RCOcrType.OCR_CZCP
            RCFuncBean.OCR_DEFP -> RCOcrType.OCR_DEFP
            RCFuncBean.OCR_ZZS -> RCOcrType.OCR_ZZS
            // This is the only listed entry whose target name differs from its source name.
            RCFuncBean.OCR_CUSTOM_FP -> RCOcrType.OCR_CST_FP
            RCFuncBean.OCR_CX -> RCOcrType.OCR_CX
            RCFuncBean.OCR_CP -> RCOcrType.OCR_CP
            RCFuncBean.OCR_DCP -> RCOcrType.OCR_DCP
            RCFuncBean.OCR_VIN -> RCOcrType.OCR_VIN
            else -> RCOcrType.OCR_CAI_PIN
        }
    }
}
