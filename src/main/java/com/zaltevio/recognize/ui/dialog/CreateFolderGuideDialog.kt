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

/**
 * Full-width touchable popup that pages through three guide cards. The title only dismisses, while
 * the subtitle dismisses and then runs block.
 */
class CreateFolderGuideDialog(val context: Context, block: () -> Unit) :
    BindingPopupWindow<BannerBinding3>(
        binding = LayoutInflater.from(context).inflate(R.layout.popup_create_folder_guide, null),
        isTouchable = true
    ) {

    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        // Despite the dp15 name, this reads dimen q30 from the rectification library. It becomes
        // the indicator's bottom padding.
        val dp15 = context.resources.getDimensionPixelOffset(
            com.hd.rectificationlib.R.dimen.q30
        )
        val indicator = DefaultPageIndicator<Any>(context, null).apply {
            setPaddingRelative(0, 0, 0, dp15)
            OooO0oo = intArrayOf(R.drawable.shape_white, R.drawable.shape_gray_9b)
            OooO00o()
        }

        // Cards appear in this order, one per preset folder that CreateNewFolderDialog offers.
        val listData = arrayListOf(
            FolderGuideBean(
                imgRes = R.drawable.b_g1,
                title = "资料归纳库",
                subTitle = "合同票据，重要资料电子备份，归纳保存易查找"
            ),
            FolderGuideBean(
                imgRes = R.drawable.b_g2,
                title = "试卷错题库",
                subTitle = "扫描手机试卷、错题，及时整理，随时巩固"
            ),
            FolderGuideBean(
                imgRes = R.drawable.b_g3,
                title = "灵感素材库",
                subTitle = "笔记书稿高清扫描，灵感素材一键查阅"
            ),
        )

        binding.banner.run {
            OooO0OO(IconTextBinder(), listData)
            OooO0O0(indicator)
            // replace the banner's own indicator view with the custom one
            removeView(OooO)
            // The field is reassigned only after removeView, because removeView has to receive the
            // old view.
            OooO = indicator
            addView(indicator)
            OooO00o(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.CENTER_HORIZONTAL)
            OooO0oO.setCanLoop(true)
            OooO0oO.OooOooO(true)
        }
        binding.titleText.bindClick { dismiss() }
        binding.subtitleText.bindClick {
            // Dismiss happens before block, so block runs with the guide already closed.
            dismiss()
            block()
        }
    }
}
