package com.zaltevio.recognize.translate

import android.os.Looper
import android.view.View
import app.device.Utils
import app.settings.SettingsStore
import android.widget.TextView
import app.ui.binding.LoginFormBinding2
import app.ui.binding.ProfileEditBinding
import com.zaltevio.recognize.R
import com.zaltevio.recognize.ui.fragment.TranslateCollectFullActivity
import com.zaltevio.recognize.RecognizeApp
import com.zaltevio.recognize.model.bean.RCUser
import com.zaltevio.recognize.model.bean.RCVip
import com.zaltevio.recognize.model.bean.UIDataProvider
import com.zaltevio.recognize.router.RouterUtils
import com.zaltevio.recognize.ui.activity.ContainerActivity
import com.zaltevio.recognize.ui.activity.MainActivity
import com.zaltevio.recognize.ui.fragment.TextTranslateFragment
import com.zaltevio.recognize.ui.dialog.TranslateLanguageWheel
import com.zaltevio.recognize.model.bean.RCTranLangType
import androidx.lifecycle.ViewModelProvider
import com.zaltevio.recognize.ui.fragment.TextTranslateViewModel
import java.io.File
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.words
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.ShadowDexFile
import testing.deviceStart
import testing.assertOnScreen
import android.view.ViewGroup
import java.time.Duration

/**
 * Text translation, from its tile (the Tools tab's translation section, RouterUtils.onHomeMenuClick) as a
 * member (the translate button sends others to the cashier): the typed text goes to the translation service (the
 * backend replacement's quickfanyi behind the app's repository), is shown, and the star keeps it in the collect list;
 * the full-screen button shows it as the favourites' card. Read aloud: the translation, over 300 characters, is spoken in
 * chunks by the server's quicktts (MP3) and the clips, joined by the RxFFmpeg stand-in's concat, go to the player.
 * Drawn on a phone-sized screen, the language swap and the translate button, the target language's wheel (another
 * language is picked there), and after the translation the result's buttons (collect, copy, full screen, read aloud),
 * lie on it, each with its word or image.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RecognizeApp::class, shadows = [ShadowDexFile::class])
class TextTranslationTest {

    @After
    fun noUser() {
        SettingsStore.user = RCUser()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun await(what: String, done: () -> Boolean) {
        repeat(3000) { if (done()) return; idle(); Thread.sleep(10) }
        throw AssertionError("waited for $what")
    }

    /** A user's tap, a moment after the last (the app's 600 ms tap gate runs on the wall clock). */
    private fun tap(view: View) {
        Thread.sleep(700); view.performClick(); idle()
    }

    @Test
    @Config(qualifiers = testing.PHONE)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun textIsTranslatedAndFavourited() {
        deviceStart()
        Utils.lastClickTime = 0
        SettingsStore.user = RCUser(usertoken = "token", vip = listOf(RCVip("1", "1", System.currentTimeMillis() / 1000 + 86400)))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        while (shadowOf(main).nextStartedActivity != null) {} // what the start opened
        RouterUtils.onHomeMenuClick(main, UIDataProvider.getHomeTransTools().first { it.id == 2131297027 }, "首页")
        val intent = shadowOf(main).nextStartedActivity
        assertEquals("/app/textTranslate", intent.getStringExtra("KEY_FRAGMENT_NAME"))
        val container = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        idle()
        val page = container.supportFragmentManager.fragments.filterIsInstance<TextTranslateFragment>().single()
        val binding = page.binding as LoginFormBinding2
        assertOnScreen(binding.eyeIcon, binding.subtitleText)
        // the target language's wheel: its cancel and confirm on the screen; French confirmed becomes the target
        tap(binding.forgotText)
        val wheel = container.supportFragmentManager.fragments.filterIsInstance<TranslateLanguageWheel>().single().dataBinding
        assertOnScreen(wheel.secondText, wheel.firstText)
        assertEquals(listOf("取消", "确认"), listOf(wheel.secondText, wheel.firstText).map { words(it) })
        wheel.wheel.selectedItemPosition = wheel.wheel.data.indexOf(RCTranLangType.FR)
        tap(wheel.firstText)
        assertEquals(container.getString(RCTranLangType.FR.nameRes), binding.forgotText.text.toString())

        binding.phoneInput.setText("Good morning\nSee you" + "\nThe weather is fine today, let us walk.".repeat(8))
        tap(binding.subtitleText)
        await("the translation") { binding.passwordInput.text!!.isNotEmpty() }
        val translated = binding.passwordInput.text.toString()
        assertTrue(translated, Regex("\\[\\w+] Good morning\n\\[\\w+] See you(\n.+)+").matches(translated))
        idle(); Thread.sleep(300); idle() // the result panel opens
        val buttons = (binding as ProfileEditBinding).run { listOf(clearButton, linearLayout7, linearLayout12, targetId5) }
        assertOnScreen(*buttons.toTypedArray())
        assertEquals(listOf("收藏", "复制", "全屏", "朗读"), buttons.map { words(it) })

        shadowOf(container.application).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        var played: DataSource? = null
        ShadowMediaPlayer.setMediaInfoProvider { played = it; ShadowMediaPlayer.MediaInfo(1000, 0) }
        tap(binding.targetId5) // read aloud
        await("the player") { played != null }
        val joined = File(ViewModelProvider(container)[TextTranslateViewModel::class.java].speechResult.value!!)
        assertEquals(DataSource.toDataSource(joined.path), played)
        val clips = joined.parentFile!!.listFiles { f -> f.name.endsWith(".mp3") && f != joined }!!
        assertTrue(clips.size >= 2)
        assertEquals(clips.sumOf { it.length() }, joined.length())

        tap(binding.clearButton)
        await("the star") { binding.clearButton.isSelected && binding.phoneRow.visibility == View.VISIBLE }

        tap(binding.linearLayout12)
        val cardController = Robolectric.buildActivity(TranslateCollectFullActivity::class.java, shadowOf(container).nextStartedActivity).setup()
        assertEquals(translated, cardController.get().findViewById<TextView>(R.id.tv_result)!!.text.toString())
        // turned (recreated on the configuration change), the card still shows the translation
        val card = cardController.recreate().get()
        assertEquals(translated, card.findViewById<TextView>(R.id.tv_result)!!.text.toString())
        card.findViewById<View>(R.id.iconImage)!!.performClick()
        assertTrue(card.isFinishing)
        container.finish(); main.finish()
    }
}
