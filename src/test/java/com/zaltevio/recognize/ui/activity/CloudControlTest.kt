/*
 * Calls MainActivity.MainViewModel.fetchCloudControlState four times against a hand-written
 * CloudControlApi that returns whatever answer holds, then reads what the call stored in
 * Config.prefs and SettingsStore. The view model's other dependencies are proxies that fail the
 * test if any of their methods is called. The steps share the stored preferences, so each one's
 * expectations depend on what the previous fetch left behind.
 */
package com.zaltevio.recognize.ui.activity

import app.api2.CloudControlApi
import app.api2.ObjectRecognitionApi
import app.repository.CloudControlRepository
import app.settings.SettingsStore
import com.zaltevio.recognize.global.Config
import com.zaltevio.recognize.model.bean.CloudControlResp
import com.zaltevio.recognize.model.bean.RCLiveUser
import com.zaltevio.recognize.model.bean.RCUser
import com.zaltevio.recognize.utils.AppUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.OcrRecordApi
import repository.UserApi
import testing.appStart
import java.lang.reflect.Proxy

/** The cloud-control switch that the main screen fetches at start (free times per type, countdown and dialog). */
@RunWith(RobolectricTestRunner::class)
class CloudControlTest {

    /**
     * Each step sets this before fetching; a fetch while it is still null fails on !!.
     */
    private var answer: CloudControlResp? = null

    /**
     * Builds a dynamic proxy for interface T whose every method throws an AssertionError naming
     * that method; reified supplies T's class at runtime.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw AssertionError("not used: ${m.name}")
        } as T

    /**
     * The response always lists this build's channel and keeps the dialog off. The steps below
     * expect openCountdown to be false when this channel is in countdownChannels and true when
     * that list is empty.
     */
    private fun resp(versions: List<String>, freeTimes: Int, open: Boolean, version: Int, countdownChannels: List<String>) =
        CloudControlResp(
            channels = listOf(AppUtil.getChannelName()), versions = versions, free_times = freeTimes, is_open = open,
            cloud_version = version, showdialog_open = false, showdialog_channels = emptyList(),
            open_countdown = false, open_countdown_channels = countdownChannels
        )

    @Test
    fun freeTimesAreRefilledOnlyWhenTheCloudVersionRises() = runBlocking {
        appStart()
        val service = object : CloudControlApi {
            override suspend fun getControl(appId: String): CloudControlResp = answer!!
        }
        val vm = MainActivity.MainViewModel(
            unused<UserApi>(), CloudControlRepository(service, unused<ObjectRecognitionApi>()),
            RCLiveUser(RCUser()), unused<OcrRecordApi>()
        )
        val prefs = Config.prefs

        // First fetch, at cloud version 2 with 3 free uses: the switch opens, and the total, the
        // version and the PicToPDF count are all stored.
        answer = resp(listOf("5.2.3.2"), 3, true, 2, listOf(AppUtil.getChannelName()))
        vm.fetchCloudControlState()
        assertTrue(prefs.getBoolean("is_cloud_control_open", false))
        assertEquals(3, prefs.getInt("KEY_CLOUD_CONTROL_TIMES", 0))
        assertEquals(2, prefs.getInt("cloud_control_version", -1))
        assertEquals(3, prefs.getInt("PicToPDF_free_times", 0))
        assertFalse(SettingsStore.openCountdown)

        // The same version again: the total changes, the per-type counts already handed out stay.
        prefs.edit().putInt("PicToPDF_free_times", 1).apply()
        // The same version 2 with a total of 5: the total is stored, but the PicToPDF count set by
        // hand to 1 stays at 1.
        answer = resp(listOf("5.2.3.2"), 5, true, 2, emptyList())
        vm.fetchCloudControlState()
        assertEquals(5, prefs.getInt("KEY_CLOUD_CONTROL_TIMES", 0))
        assertEquals(1, prefs.getInt("PicToPDF_free_times", 0))
        assertTrue(SettingsStore.openCountdown)

        // A newer version refills them.
        answer = resp(listOf("5.2.3.2"), 5, true, 3, emptyList())
        // Version 3 is above the stored 2, so the PicToPDF count is refilled to the total of 5.
        vm.fetchCloudControlState()
        assertEquals(5, prefs.getInt("PicToPDF_free_times", 0))

        // This version not listed: only the switch closes.
        answer = resp(listOf("1.0"), 9, true, 4, emptyList())
        // With the versions list holding only "1.0", the switch closes, while the total stays at 5
        // and the version at 3, even though the answer carries 9 and 4.
        vm.fetchCloudControlState()
        assertFalse(prefs.getBoolean("is_cloud_control_open", true))
        assertEquals(5, prefs.getInt("KEY_CLOUD_CONTROL_TIMES", 0))
        assertEquals(3, prefs.getInt("cloud_control_version", -1))
    }
}
