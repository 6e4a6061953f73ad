/*
 * A home-screen entry held as two Android resource ids.
 */
package com.zaltevio.recognize.model.bean

data class RCHomeFuncBean(val icon: Int, val text: Int)
