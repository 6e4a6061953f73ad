/*
 * Lifetime offer, code 741, priced 178 against an original 298, with blank labels.
 */
package com.zaltevio.recognize.global

object PackageForever2WithOrder : VipPackage(741,178f, 298f,0.01f,"","","","","")
