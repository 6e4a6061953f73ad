/*
 * Wraps one Pkg as RCApiData, and the backticks let the keyword package serve as its name.
 */
package com.zaltevio.recognize.model.bean

data class PkgResponse(val `package`: Pkg) : RCApiData()
