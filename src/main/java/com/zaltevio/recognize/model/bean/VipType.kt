package com.zaltevio.recognize.model.bean

/**
 * Three membership durations, plus NoVip for users without membership.
 */
enum class VipType {
    Month,//月
    Year,//年
    Forever, //永久
    NoVip, //非会员
}
