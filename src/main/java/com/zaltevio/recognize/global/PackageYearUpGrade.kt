/*
 * Offer with code 741 at 10 against 198, so isForever returns true.
 */
package com.zaltevio.recognize.global

object PackageYearUpGrade : VipPackage(741,10f, 198f,0.01f,"","","","","")
