/*
 * Carries the list of recognition results as an RCApiData response.
 */
package com.zaltevio.recognize.model.bean

data class RecognizeResponse(
    val data: List<RecognizeResult>
) : RCApiData()
