package com.zaltevio.recognize.global

/**
* 月会员包，有折扣
*/
object PackageMonth : VipPackage(557, 59f, 79f,59f,"购买1个月","2元/天","79元/月","月会员促销","",true)
