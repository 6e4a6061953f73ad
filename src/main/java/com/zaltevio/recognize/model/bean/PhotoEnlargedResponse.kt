/*
 * Carries one image URL as an RCApiData response payload.
 */
package com.zaltevio.recognize.model.bean

data class PhotoEnlargedResponse(val image_url: String) : RCApiData()
