/*
 * Shows a full-width popup that pages through three folder-type guide cards in a looping banner
 * with a custom page indicator. Touches are intercepted. Tapping the title only closes the popup.
 * Tapping the subtitle closes it and then runs the caller's block.
 */
package com.zaltevio.recognize.ui.dialog

import adapter.bindClick
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.ui.binding.BannerBinding3
import com.zaltevio.recognize.R
import com.cylavio.wenldbanner.DefaultPageIndicator
import app.dialog.BindingPopupWindow
import app.ui.dialog.FolderGuideBean
import app.ui.dialog.IconTextBinder

class CreateFolderGuideDialog(val context: Context, block: () -> Unit) :
    BindingPopupWindow<BannerBinding3>(
        view = LayoutInflater.from(context).inflate(R.layout.popup_create_folder_guide, null),
        interceptTouch = true
    ) {

    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        // Bottom padding for the indicator, read as a pixel offset from a dimension resource in
        // another library's R class.
        val dp15 = context.resources.getDimensionPixelOffset(
            com.hd.rectificationlib.R.dimen.q30
        )
        val indicator = DefaultPageIndicator<Any>(context, null).apply {
            setPaddingRelative(0, 0, 0, dp15)
            indicatorIds = intArrayOf(R.drawable.shape_white, R.drawable.shape_gray_9b)
            initIndicator()
        }

        // The titles and descriptions are fixed text rather than string resources, and the list
        // order sets the page order.
        val listData = arrayListOf(
            FolderGuideBean(
                cover = R.drawable.b_g1,
                name = "资料归纳库",
                des = "合同票据，重要资料电子备份，归纳保存易查找"
            ),
            FolderGuideBean(
                cover = R.drawable.b_g2,
                name = "试卷错题库",
                des = "扫描手机试卷、错题，及时整理，随时巩固"
            ),
            FolderGuideBean(
                cover = R.drawable.b_g3,
                name = "灵感素材库",
                des = "笔记书稿高清扫描，灵感素材一键查阅"
            ),
        )

        binding.banner.run {
            setAdapter(IconTextBinder(), listData)
            setPageListener(indicator)
            // replace the banner's own indicator view with the custom one
            removeView(contentView)
            contentView = indicator
            addView(indicator)
            // The alignment rules place the swapped-in indicator at the bottom centre of the
            // banner.
            addLayoutRules(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.CENTER_HORIZONTAL)
            viewPager.setCanLoop(true)
            viewPager.setCanTurn(true)
        }
        binding.titleText.bindClick { dismiss() }
        // The popup is closed before block runs.
        binding.subtitleText.bindClick {
            dismiss()
            block()
        }
    }
}
