package com.zaltevio.recognize.global

/**
* 月升级终身包:
*/
object PackageMonthUpGrade : VipPackage(741,30f, 198f,0.01f,"","","","","")
