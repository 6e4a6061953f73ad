package com.zaltevio.recognize.model.repository

import app.api2.ServerTimeApi
import app.settings.SettingsStore
import com.zaltevio.recognize.model.bean.RCApiData
import com.zaltevio.recognize.model.ex.ApiException

open class BaseRepository(val apiService: ServerTimeApi) {

    suspend fun <T : RCApiData> apiCall(shouldUpdateTime: Boolean = true, block: suspend () -> T): T {
        sureDiffTime(false) // 校准时间
        //调用API方法,获取返回值
        val apiData = block.invoke()
        //处理返回结果
        return when (apiData.code) {
            10000, 11000 -> {
                //代码逻辑处理正确
                apiData
            }
            11108, 11120 -> {
                //重新校准时间后重试一次
                sureDiffTime(true) // 校准时间
                // Retries only once: the nested call passes false, so a second time error throws
                // instead of recursing again.
                if(shouldUpdateTime) apiCall(false, block) else throw ApiException(apiData.requestUrl, apiData.code, apiData.message)
            }
            else -> {
                //代码逻辑处理错误，抛异常
                throw ApiException(apiData.requestUrl, apiData.code, apiData.message)
            }
        }
    }

    suspend fun updateDiffTime() {
        val serverTime = apiService.getServerTime()
        if(serverTime != null && serverTime.isSuccess) {
            SettingsStore.lastUpdateTime = serverTime.utctime * 1000 - System.currentTimeMillis()
        }
    }

    suspend fun sureDiffTime(forced: Boolean) {
        // Zero means never calibrated, so a true offset of exactly 0 refetches every call.
        if(SettingsStore.lastUpdateTime == 0L || forced) {
            val serverTime = apiService.getServerTime()
            if(serverTime != null && serverTime.isSuccess) {
                // Stores an offset in ms, not a time: server seconds × 1000 minus local ms, e.g.
                // 1000 s vs 999500 ms gives 500.
                SettingsStore.lastUpdateTime = serverTime.utctime * 1000 - System.currentTimeMillis()
            }
        }
    }

    /**
     * One API call whose bean the caller needs: a missing body or an error code throws
     * ApiException, a time error recalibrates the clock and retries once (as apiCall does).
     * showErrorMsg = false marks callers that show no message of their own; the failure is the same.
     */
    suspend fun <T : RCApiData> request(showErrorMsg: Boolean = true, block: suspend () -> T?): T =
        apiCall { block() ?: throw ApiException("", -1, "") }

    /** The same as request, under the name the conversion and OCR paths use. */
    suspend fun <T : RCApiData> executeRequest(block: suspend () -> T?): T = request(block = block)

    /** The same as request, under the name the account paths use. */
    suspend fun <T : RCApiData> safeApiCall(block: suspend () -> T?): T = request(block = block)

    /**
     * After a sign-in answer, the server-time offset is measured again, so signed requests use the
     * server's clock from then on; hands back the answer itself.
     */
    suspend fun <T : RCApiData> T.updateDiffTime(): T {
        this@BaseRepository.updateDiffTime()
        return this
    }

}
