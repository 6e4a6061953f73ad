package com.zaltevio.recognize.global

/**
* 终身包，有折扣
*/
object PackageForever : VipPackage(741, 198f, 298f,0.01f,"终身使用","198元/终身","298元/终身","新用户限时优惠","",true)
