/*
 * Limits cashier mode values to four int constants, 1 to 4; with source retention the annotation
 * only drives compile-time checks and is gone at runtime.
 */
package com.zaltevio.recognize.model.bean

import androidx.annotation.IntDef

@IntDef(CashierMode.normal, CashierMode.blueForever, CashierMode.twoYear, CashierMode.newUser)
@Retention(AnnotationRetention.SOURCE)
annotation class CashierMode {
    companion object {
        /**
         *  原价
         */
        const val normal = 1

        /**
         *  蓝色，恒久远
         */
        const val blueForever = 2

        /**
         *  两年
         */
        const val twoYear = 3

        /**
         *  新用户
         */
        const val newUser = 4
    }
}
