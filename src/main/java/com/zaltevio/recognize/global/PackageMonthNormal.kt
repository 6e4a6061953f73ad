/*
 * Monthly offer, code 557, priced 48 against 68, at 1.6 per day.
 */
package com.zaltevio.recognize.global

object PackageMonthNormal : VipPackage(557, 48f, 68f,1.6f,"购买1个月","1.6元/天","68元/月","月会员促销","",true)
