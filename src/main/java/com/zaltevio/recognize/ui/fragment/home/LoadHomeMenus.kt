/*
 * Collects the home menu groups from UIDataProvider into one set, then turns each menu into a
 * SearchFunc holding its resolved title and pinyin initials and appends it to allFuncs, the list
 * that searchList filters.
 */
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
    // A HashSet keeps a menu that compares equal across groups only once, but the set's iteration
    // order, not the group order, decides the order in allFuncs.
    val menus = HashSet<HomeMenu>()

    // 基础菜单
    menus.addAll(UIDataProvider.getHomeItem2())
    menus.addAll(UIDataProvider.getUniversalRecognition())
    menus.addAll(UIDataProvider.getTicketList())
    menus.addAll(UIDataProvider.getCarOcrHomeMenu())
    menus.addAll(UIDataProvider.getRecommends())
    menus.addAll(UIDataProvider.getHomeToolsRecommendsDefault())

    // The audio-to-text and repair groups are added only when this Config check returns false.
    if (!Config.isCloudControlVivo()) {
        menus.addAll(UIDataProvider.getAudio2TextTools())
        menus.addAll(UIDataProvider.getRepairTools())
    }

    // PDF 相关菜单
    menus.addAll(UIDataProvider.homeToolsPdf2Other())
    menus.addAll(UIDataProvider.homeToolsOther2Pdf())
    menus.addAll(UIDataProvider.homeToolsPdfEdit())

    // CAD/OFD
    menus.addAll(UIDataProvider.getCadMenu())
    menus.addAll(UIDataProvider.getOfdMenu())

    // 工具分组
    menus.addAll(UIDataProvider.getImageTools())
    menus.addAll(UIDataProvider.getIdentificationPhotoTools())
    menus.addAll(UIDataProvider.getScanTools())
    menus.addAll(UIDataProvider.getCountTools())
    menus.addAll(UIDataProvider.getMeasureTools())
    menus.addAll(UIDataProvider.getQRCordTools())
    menus.addAll(UIDataProvider.getHotTools())

    // 构建搜索项
    for (func in menus) {
        // The title is read from the app context's resources, so both text and the initials
        // derived from it follow the string resolved for nameRes.
        val itemTitle = FontUtils.appContext.resources.getString(func.nameRes)
        val pinyin = AndroidUtils.toPinyinInitials(itemTitle)
        allFuncs.add(
            SearchFunc(
                icon = func.icon,
                text = itemTitle,
                firstLetter = pinyin,
                data = func
            )
        )
    }
}
