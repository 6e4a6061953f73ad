/*
 * Login kinds: PHONE, WECHAT, ONEKEY, plus NONE.
 */
package com.zaltevio.recognize.model.bean

enum class RCLoginType { PHONE, WECHAT, ONEKEY, NONE }
