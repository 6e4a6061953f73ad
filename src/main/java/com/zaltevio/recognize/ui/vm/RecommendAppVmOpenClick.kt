package com.zaltevio.recognize.ui.vm

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.zaltevio.recognize.R
import app.common3.EventTracker
import app.ui.holder.RecommendAppBinder
import app.recommend.RecommendApp

class RecommendAppVmOpenClick(
    private val data: RecommendApp,
    private val binder: RecommendAppBinder
) : () -> Unit {
    override fun invoke() {
        // 事件统计
        when (data.id) {
            // Ids outside these five cases log nothing but still open the store page.
            R.id.sszn -> EventTracker.trackClick("工具箱", name = "智能证件照相机")
            R.id.yjgt -> EventTracker.trackClick("工具箱", name = "一键抠图")
            R.id.yyzhce -> EventTracker.trackClick("工具箱", name = "音频编辑转换器")
            R.id.qsPDF -> EventTracker.trackClick("工具箱", name = "清爽PDF转换器")
            R.id.logo -> EventTracker.trackClick("工具箱", name = "Logo设计软件")
        }

        // 跳转应用市场详情页
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${data.appId}"))
        // If no app handles market links, the exception is caught and ignored, so nothing opens.
        try {
            binder.activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // 无可处理市场链接的应用
        }
    }
}
