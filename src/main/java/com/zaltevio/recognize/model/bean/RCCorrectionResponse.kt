/*
 * Response data with a nullable task tag and a nullable list of text entries.
 */
package com.zaltevio.recognize.model.bean

data class RCCorrectionResponse(val tasktag: String?, val textlist: List<RCTextList>?) : RCApiData()
