/*
 * Pairs an optional UserBean with a list of InfosBean records; the list starts empty, not null.
 */
package com.zaltevio.recognize.model.bean

import java.util.ArrayList

class PersonalInformationBean {
    /**
     * 用户个人信息
     * */
    var user: UserBean? = null

    var infos: ArrayList<InfosBean> = arrayListOf()

    override fun toString(): String {
        return "PersonalInformationBean(user=$user, infos=$infos)"
    }
}
