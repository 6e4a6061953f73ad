/*
 * Stand-in for the vendor on-device counting SDK com.bravotra.scancounter (a native detection model,
 * not served). Keeper of the counting models: here the list is the SDK's fixed set of model names,
 * each already on the device (no download), and the listener is told at once, on the main thread.
 */
package com.bravotra.scancounter

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.bravotra.scancounter.bean.ModelBean
import java.io.File

object ModelManager {

    /** Told about model list and download changes. */
    interface OnModeManageListener {
        fun onRequestModelListStart()
        fun onRequestModelListFailure(errorCode: Int)
        fun onRequestModelListEnd()
        fun onRequestModelDownloadStart(index: Int)
        fun onRequestModelDownloading(progress: Int)
        fun onRequestModelDownloadFailure(index: Int, errorCode: Int)
        fun onRequestModelDownloadEnd(index: Int)
    }

    /** The fixed models: name and category (0 construction site, 1 daily life, 2 general statistics). */
    private val names = listOf(
        "钢管" to 0, "方管" to 0, "椭圆管" to 0, "钢筋" to 0, "轮扣" to 0, "盘扣" to 0, "快拆架" to 0,
        "鸡蛋" to 1, "药片" to 1, "通用圆形" to 2, "通用方形" to 2,
    )

    @Volatile
    var storeRoot: String? = null
        private set

    private var listener: OnModeManageListener? = null

    /** The models known so far (filled by [requestModelList]). */
    @JvmStatic
    val modelList: ArrayList<ModelBean> = arrayListOf()

    @JvmStatic
    fun initialize(rootPath: String) {
        storeRoot = rootPath
    }

    @JvmStatic
    fun setOnModeManageListener(listener: OnModeManageListener?) {
        this.listener = listener
    }

    /** Runs [call] with the listener on the main thread. */
    private fun tell(call: (OnModeManageListener) -> Unit) {
        val l = listener ?: return
        if (Looper.myLooper() == Looper.getMainLooper()) call(l) else Handler(Looper.getMainLooper()).post { call(l) }
    }

    /** Fills [modelList] and tells the listener (start, then end). */
    @JvmStatic
    fun requestModelList(context: Context?) {
        tell { it.onRequestModelListStart() }
        if (modelList.isEmpty()) {
            names.forEachIndexed { i, (name, category) ->
                modelList.add(ModelBean().apply { id = i + 1; this.name = name; type = category; description = name + "计数"; minScore = 0.5f })
            }
        }
        tell { it.onRequestModelListEnd() }
    }

    /** The models are on the device already: the download ends at once. */
    @JvmStatic
    fun requestDownloadModel(context: Context?, index: Int) {
        if (index !in modelList.indices) {
            tell { it.onRequestModelDownloadFailure(index, -1) }
            return
        }
        tell { it.onRequestModelDownloadStart(index) }
        tell { it.onRequestModelDownloading(100) }
        tell { it.onRequestModelDownloadEnd(index) }
    }

    @JvmStatic
    fun getModelBeanByIdx(index: Int): ModelBean = modelList[index]

    /** Where the file of [model] is kept: <root>/scancounter/<model id>. */
    @JvmStatic
    fun getModelFileStorePath(model: ModelBean): String =
        File(File(storeRoot ?: "", "scancounter"), model.id.toString()).path
}
