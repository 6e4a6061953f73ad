/*
 * Lifetime offer at 78 against 198, daily price 0.01, blank labels.
 */
package com.zaltevio.recognize.global

object PackageForever2WithOrderNormal : VipPackage(741,78f, 198f,0.01f,"","","","","")
