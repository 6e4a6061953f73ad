package com.zaltevio.recognize.ui.fragment.home

import app.home.SearchFunc
import app.home.ToolsSearchViewModel
import app.ui.hilt.AndroidUtils
import app.util.FontUtils
import com.zaltevio.recognize.global.Config
import com.zaltevio.recognize.model.bean.HomeMenu
import com.zaltevio.recognize.model.bean.UIDataProvider

/**
 * 加载主页菜单数据，解析首字母并构建搜索列表
 */
internal fun ToolsSearchViewModel.loadHomeMenus() {
    // A set drops a menu that appears in more than one group below, going by HomeMenu equality.
    // Its iteration order is unspecified, so allFuncs has no fixed order until a search sorts it.
    val menus = HashSet<HomeMenu>()

    // 基础菜单
    menus.addAll(UIDataProvider.homeItem2)
    menus.addAll(UIDataProvider.universalRecognition)
    menus.addAll(UIDataProvider.ticketList)
    menus.addAll(UIDataProvider.carOcrHomeMenu)
    menus.addAll(UIDataProvider.recommends)
    menus.addAll(UIDataProvider.homeToolsRecommendsDefault)

    // Audio-to-text and repair tools are left out of search when this cloud-control flag is on.
    if (!Config.isCloudControlVivo()) {
        menus.addAll(UIDataProvider.audio2TextTools)
        menus.addAll(UIDataProvider.repairTools)
    }

    // PDF 相关菜单
    menus.addAll(UIDataProvider.homeToolsPdf2Other())
    menus.addAll(UIDataProvider.homeToolsOther2Pdf())
    menus.addAll(UIDataProvider.homeToolsPdfEdit())

    // CAD/OFD
    menus.addAll(UIDataProvider.cadMenu)
    menus.addAll(UIDataProvider.ofdMenu)

    // 工具分组
    menus.addAll(UIDataProvider.imageTools)
    menus.addAll(UIDataProvider.identificationPhotoTools)
    menus.addAll(UIDataProvider.scanTools)
    menus.addAll(UIDataProvider.countTools)
    menus.addAll(UIDataProvider.measureTools)
    menus.addAll(UIDataProvider.QRCordTools)
    menus.addAll(UIDataProvider.hotTools)

    // 构建搜索项
    for (func in menus) {
        // Resolves the title through the application context, so it follows the app's current
        // locale.
        val itemTitle = FontUtils.appContext.resources.getString(func.nameRes)
        val pinyin = AndroidUtils.toPinyinInitials(itemTitle)
        allFuncs.add(
            SearchFunc(
                icon = func.icon,
                text = itemTitle,
                firstLetter = pinyin,
                funcRes = func
            )
        )
    }
}
