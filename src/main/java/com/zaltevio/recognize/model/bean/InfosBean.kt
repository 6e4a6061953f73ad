/*
 * Serializable record with a key k, a value v and two extra strings p and s. getInstance fills all
 * four in one call.
 */
package com.zaltevio.recognize.model.bean

import java.io.Serializable

class InfosBean : Serializable {
    /** 关键字 */
    var k: String? = null
    /** 值 */
    var v: String? = null
    var p: String? = null
    var s: String? = null

    override fun toString(): String {
        return "InfosBean(k=$k, v=$v ,p=$p, s=$s)"
    }

    companion object {
        /**
         * Every argument here must be non-null, unlike the nullable properties.
         */
        fun getInstance(
            k: String,
            v: String,
            p: String,
            s: String
        ): InfosBean {
            val infoBean = InfosBean()
            infoBean.k = k
            infoBean.v = v
            infoBean.p = p
            infoBean.s = s
            return infoBean
        }
    }
}
