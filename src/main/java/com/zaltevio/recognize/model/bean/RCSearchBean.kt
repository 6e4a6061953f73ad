/*
 * Holds title and content text together with a required RCOcrRecordBean.
 */
package com.zaltevio.recognize.model.bean

data class RCSearchBean(var title: CharSequence = "",var content: CharSequence = "",var ocrRecordBean: RCOcrRecordBean)
