package com.zaltevio.recognize.ui.dialog

import app.device.Utils
import app.settings.SettingsStore
import app.ui.binding.RoundBinding
import androidx.databinding.DataBindingUtil
import com.zaltevio.recognize.RecognizeApp
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.RCUser
import com.zaltevio.recognize.pdf.FromTile
import com.zaltevio.recognize.ui.fragment.PicSteps
import com.zaltevio.recognize.ui.fragment.ShareActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import testing.ShadowDexFile

/**
 * The remove-logo offer on scan exports: a non-member's scan (the file-scan tile, a free use of the cloud
 * price's count) opens in the scan page; its share first offers to remove the corner logo: "一键去角标" opens the
 * cashier (whose orders stay unpaid: the user stays a non-member), "直接分享" goes on to the share page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RecognizeApp::class, shadows = [ShadowDexFile::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RemoveLogoOfferTest {

    @After
    fun end() = PicSteps.end()

    @Test
    fun shareOffersToRemoveTheLogo() {
        val main = FromTile.startApp()
        SettingsStore.user = RCUser()
        val scan = PicSteps.scan(main, RCOcrType.CameraScan, PicSteps.photo(600, 800, -1))

        fun offer(): RoundBinding {
            Utils.lastClickTime = 0
            scan.fragment.binding.btnShare.performClick()
            FromTile.idle()
            val root = ShadowDialog.getLatestDialog().findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0)
            return DataBindingUtil.findBinding<RoundBinding>(root)!!.apply { executePendingBindings() }
        }
        FromTile.tap(offer().subtitleView)
        val cashier = shadowOf(scan).nextStartedActivity
        assertEquals("/app/vipBlueForever", cashier.getStringExtra("KEY_FRAGMENT_NAME"))
        assertFalse(SettingsStore.user.isVip())

        FromTile.tap(offer().titleView)
        PicSteps.next(scan, ShareActivity::class.java.name)
    }
}
