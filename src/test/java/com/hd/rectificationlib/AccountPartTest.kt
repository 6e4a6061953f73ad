package com.hd.rectificationlib

import android.app.Activity
import android.content.Intent
import android.text.SpannableStringBuilder
import app.EmojiFilter
import app.SymbolFilter
import app.util.ImageIdShuffler
import com.hd.rectificationlib.config.AppConfig
import com.hd.rectificationlib.config.LibProfile
import com.hd.rectificationlib.config.RectificationConfig
import com.hd.rectificationlib.util.ProjectUtil
import com.yanzhenjie.durban.DurbanActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows

/** The account part's own pieces: profile-editing configuration, nickname filters, the crop stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountPartTest {

    @Test
    fun profileEditingTakesTheHostsAccount() {
        val app = RuntimeEnvironment.getApplication()
        RectificationConfig.from(app)
            .setLoginType(RectificationConfig.LoginType.PHONE_NUMBER)
            .setUrlHttpBase("http://localhost/")
            .setParam("device-1", "key-1", "token-1", "13800138000")
        assertEquals("http://localhost/", AppConfig.getBaseUrl())
        assertEquals("token-1", AppConfig.getUserToken())
        assertEquals("13800138000", AppConfig.getAccount())
        assertEquals(RectificationConfig.LoginType.PHONE_NUMBER, AppConfig.getLoginType())
        val params = ProjectUtil.initParam(HashMap<String, Any>().apply { put("usertoken", "token-1") })
        assertEquals("device-1", params["deviceid"])
        assertEquals("key-1", params["appkey"])
        assertTrue(params.containsKey("timestamp"))

        val profile = LibProfile(app)
        profile.setNickName("小明")
        profile.setSex("男")
        assertEquals("小明", LibProfile(app).nickName)
        assertEquals("男", LibProfile(app).sex)
    }

    @Test
    fun nicknameFiltersDropEmojiAndSymbols() {
        val dest = SpannableStringBuilder()
        assertNull(EmojiFilter.filter("abc", 0, 3, dest, 0, 0))
        assertEquals("ab", EmojiFilter.filter("a\uD83D\uDE00b", 0, 4, dest, 0, 0).toString())
        assertEquals("张三_1", SymbolFilter.filter("张三 _1!", 0, 6, dest, 0, 0).toString())
    }

    @Test
    fun cropStandInAnswersWithTheGivenImage() {
        val intent = Intent(RuntimeEnvironment.getApplication(), DurbanActivity::class.java)
            .putStringArrayListExtra("AlbumCrop.KEY_INPUT_PATH_ARRAY", arrayListOf("/sdcard/a.jpg"))
        val activity = Robolectric.buildActivity(DurbanActivity::class.java, intent).create().get()
        val shadow = Shadows.shadowOf(activity)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        assertEquals(arrayListOf("/sdcard/a.jpg"), shadow.resultIntent.getStringArrayListExtra("AlbumCrop.KEY_OUTPUT_IMAGE_LIST"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun noticeImagesAreShuffledNotLost() {
        val ids = arrayListOf<Int?>(1, 2, 3, 4)
        assertEquals(setOf(1, 2, 3, 4), ImageIdShuffler.shuffle(ids).toSet())
        assertTrue(ImageIdShuffler.shuffle(null).isEmpty())
    }
}
