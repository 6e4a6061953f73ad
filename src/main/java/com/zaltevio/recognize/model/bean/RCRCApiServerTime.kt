/*
 * Carries a server time value as an RCApiData response payload.
 */
package com.zaltevio.recognize.model.bean

data class RCRCApiServerTime(val utctime: Long) : RCApiData() {

}
