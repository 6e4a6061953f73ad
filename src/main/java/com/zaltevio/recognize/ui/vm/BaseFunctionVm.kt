/*
 * Base for function pages: its init block sends each tapped HomeMenu item to
 * RouterUtils.onHomeMenuClick, along with the activity and page name given at construction.
 */
package com.zaltevio.recognize.ui.vm

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingActivity
import com.zaltevio.recognize.model.bean.HomeMenu
import com.zaltevio.recognize.router.RouterUtils

/**
 * 功能页
 */
abstract class BaseFunctionVm<DB : ViewDataBinding>(activity: AppCompatActivity, layoutId: Int, pageName: String) :
    BaseBindingActivity<HomeMenu, DB>(layoutId) {

    init {
        // 菜单点击
        setOnItemClickListener { t, _, _ ->
            RouterUtils.onHomeMenuClick(activity, t, pageName)
        }
    }
}
