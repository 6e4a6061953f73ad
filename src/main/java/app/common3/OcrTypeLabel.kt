package app.common3

import com.zaltevio.recognize.model.bean.RCOcrType

/** The label of the recognition type used in tracking (as HashUtils.getOcrTypeLabel gives it). */
fun RCOcrType.getOcrTypeLabel(): String = HashUtils.getOcrTypeLabel(this)
