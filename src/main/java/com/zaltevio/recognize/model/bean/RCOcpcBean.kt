/*
 * Holds the hd_utm_source value carried in the data of RCOcpcResult.
 */
package com.zaltevio.recognize.model.bean

data class RCOcpcBean(
    val hd_utm_source: String
)
