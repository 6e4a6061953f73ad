/*
 * Offer with code 752 at 68 against 118, daily price 0.09.
 */
package com.zaltevio.recognize.global

object PackageYearNormal : VipPackage(752, 68f, 118f,0.09f,"买1年送1年","68元/2年","118元/2年","周年庆特惠","",true)
