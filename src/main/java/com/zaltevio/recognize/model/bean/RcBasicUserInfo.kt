/*
 * Wraps an optional basic user info object as an RCApiData result.
 */
package com.zaltevio.recognize.model.bean

class RcBasicUserInfo @JvmOverloads constructor(
    var basicinfo: BasicUserInfo? = null
) : RCApiData()
