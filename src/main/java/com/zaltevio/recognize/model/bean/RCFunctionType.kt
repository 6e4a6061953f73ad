/*
 * Two function-type keys, each carrying a plain string value.
 */
package com.zaltevio.recognize.model.bean

enum class RCFunctionType(var value:String) {
    FIRSTFUN("firstFun"),
    SECONDFUN("secondFun")
}
