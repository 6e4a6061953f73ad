/*
 * Lifetime offer at 98 against 198, with labels and isEnabled true.
 */
package com.zaltevio.recognize.global

object PackageForeverNormal : VipPackage(741, 98f, 198f,0.01f,"终身使用","98元/终身","198元/终身","新用户限时优惠","",true)
