/*
 * A slide-up dialog that lets the user pick a source language and a translation language from two
 * lists, with only one list visible at a time and the two labels acting as tabs. Each list's
 * adapter listener writes the picked item into selectedLangType or selectedTransLangType and
 * updates the matching label. Confirming passes both fields to onLanguageSelected and then
 * dismisses. The other button dismisses without calling back.
 */
package com.zaltevio.recognize.ui.dialog

import android.view.View
import adapter.ImagePreviewAdapter
import app.dialog.BaseSlideDialog
import app.ext.setVisibleOrGone
import app.settings.SettingsStore
import app.ui.binding.ListPanelBinding3
import app.ui.dialog.LanguageAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCLangType
import com.zaltevio.recognize.model.bean.RCTranLangType
import com.zaltevio.recognize.model.bean.UIDataProvider
import ui.scroll2.StartSnapScroller

/**
 * 核心功能：语言选择对话框
 *
 * 功能说明：
 * - 提供源语言和目标语言选择
 * - 支持语言列表展示（RecyclerView）
 * - 支持选中状态显示
 * - 支持 Tab 切换（前语言/后语言）
 *
 * @param initEndLan 初始选中的翻译语言
 * @param isAfterLanguage 是否初始显示后语言列表
 * @param onLanguageSelected 语言选择回调：(源语言, 目标语言)
 */
class TransSelectLangDialog(
    initEndLan: RCTranLangType,
    private val isAfterLanguage: Boolean,
    private val onLanguageSelected: (RCLangType, RCTranLangType) -> Unit
) : BaseSlideDialog<ListPanelBinding3>(R.layout.dialog_tran_select_lang), View.OnClickListener {
    /**
     * Adapter for the source-language list in secondList, built lazily on first use inside
     * initLangListBefore.
     */
    private val mBeforeVM by lazy { SelectLangDialog.LangAdapter() }
    private val mAfterVM by lazy { LanguageAdapter() }
    /**
     * Starts from SettingsStore.langType. This class never writes the pick back to SettingsStore;
     * it leaves only through onLanguageSelected.
     */
    private var selectedLangType: RCLangType = SettingsStore.langType
    private var selectedTransLangType = initEndLan

    override fun initView() {
        dataBinding.setClickListener(this)

        // 设置 Tab 选中状态
        updateTabState(isAfterLanguage)

        // 初始化前语言列表
        initLangListBefore()

        // 初始化后语言列表（支持滚动定位）
        dataBinding.firstList.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
        dataBinding.firstList.adapter = ImagePreviewAdapter(mAfterVM)
        val firstLangList = UIDataProvider.getTranLangTypeList(false)
        // 取最后一个匹配项的位置，无匹配时为 0
        var requestIndex = 0
        firstLangList.forEachIndexed { index, type ->
            if (type.nameRes == selectedTransLangType.nameRes) {
                requestIndex = index
            }
        }
        // The preset is matched by nameRes, not by object equality, so any type with the same
        // display name counts as the current translation language.
        mAfterVM.selectedPosition = requestIndex
        mAfterVM.notifyDataSetChanged()
        mAfterVM.setItems(firstLangList)
        // The cast holds because a LinearLayoutManager was assigned to firstList a few lines
        // above.
        val linearLayoutManager: androidx.recyclerview.widget.LinearLayoutManager = dataBinding.firstList.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
        val scroll = StartSnapScroller(activity)
        scroll.targetPosition = requestIndex
        // Starts the smooth scroll toward the preset entry even when updateTabState has hidden
        // this list.
        linearLayoutManager.startSmoothScroll(scroll)

        // 更新显示文本
        dataBinding.secondLabel.setText(selectedLangType.nameRes)
        dataBinding.firstLabel.setText(selectedTransLangType.nameRes)

        // 前语言选择监听
        mBeforeVM.onDataChangedListener = { select, i, _ ->
            selectedLangType = select
            mBeforeVM.selectedIndex = i
            mBeforeVM.notifyDataSetChanged()
            dataBinding.secondLabel.text = context?.getString(select.nameRes)
        }

        // 后语言选择监听
        mAfterVM.onDataChangedListener = { select, i, _ ->
            selectedTransLangType = select
            mAfterVM.selectedPosition = i
            mAfterVM.notifyDataSetChanged()
            dataBinding.firstLabel.text = context?.getString(select.nameRes)
        }
    }

    /**
     * 更新 Tab 选中状态
     */
    private fun updateTabState(isAfterLanguage: Boolean) {
        // Shows exactly one list and marks its label selected: true shows firstList (translation
        // languages), and false shows secondList (source languages).
        dataBinding.secondList.setVisibleOrGone(!isAfterLanguage)
        dataBinding.firstList.setVisibleOrGone(isAfterLanguage)
        dataBinding.firstLabel.isSelected = isAfterLanguage
        dataBinding.secondLabel.isSelected = !isAfterLanguage
    }

    override fun shouldCancel(): Boolean {
        return false
    }

    /**
     * Dispatches by view identity. The tracking call at the end runs for every click, including
     * views that match no branch.
     */
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        if (v == dataBinding.secondaryText) {
            // Passes the current picks, so a user who changed only the translation list gets back
            // the source language taken from SettingsStore.langType.
            onLanguageSelected.invoke(selectedLangType, selectedTransLangType)
            // 重新初始化前语言列表
            initLangListBefore()
            dismissDialog(false)
        } else if (v == dataBinding.secondLabel) {
            updateTabState(false)
        } else if (v == dataBinding.firstLabel) {
            updateTabState(true)
        } else if (v == dataBinding.primaryText) {
            // 关闭对话框
            dismissDialog(true)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }


    /**
     * Rebuilds the source list on each call with a new layout manager and a new wrapper adapter.
     * It then selects the entry whose nameRes matches selectedLangType and scrolls to it. It is
     * called from initView and again on confirm.
     */
    private fun initLangListBefore() {
        dataBinding.secondList.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
        dataBinding.secondList.adapter = ImagePreviewAdapter(mBeforeVM)
        // 从 UIDataProvider 获取语言列表
        val langTypeList = UIDataProvider.getLangTypeList()
        // 取最后一个匹配项的位置，无匹配时为 0
        var requestIndex = 0
        langTypeList.forEachIndexed { index, type ->
            if (type.nameRes == selectedLangType.nameRes) {
                requestIndex = index
            }
        }
        mBeforeVM.selectedIndex = requestIndex
        mBeforeVM.notifyDataSetChanged()
        mBeforeVM.setItems(langTypeList)
        val linearLayoutManager: androidx.recyclerview.widget.LinearLayoutManager = dataBinding.secondList.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
        val scroll = StartSnapScroller(activity)
        scroll.targetPosition = requestIndex
        linearLayoutManager.startSmoothScroll(scroll)
    }
}
