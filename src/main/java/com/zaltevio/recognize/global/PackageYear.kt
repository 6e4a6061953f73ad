package com.zaltevio.recognize.global

/**
* 周年庆年包
*/
object PackageYear : VipPackage(752, 99f, 149f,4.13f,"买1年送1年","99元/2年","149元/2年","周年庆特惠","",true)
