package standins

import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import android.os.ParcelFileDescriptor
import com.alipay.sdk.app.PayTask
import com.bytedance.ads.convert.hume.readapk.OooO00o_2
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.itextpdf.kernel.crypto.BadPasswordException
import com.itextpdf.kernel.pdf.EncryptionConstants
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfReader
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.kernel.pdf.ReaderProperties
import com.itextpdf.kernel.pdf.WriterProperties
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.solnero.pdfkits.pdfiumcore.PdfPasswordException
import com.solnero.pdfkits.pdfiumwraper.PageOperation
import com.solnero.pdfkits.pdfiumwraper.PdfiumDocument
import com.solnero.pdfkits.pdfiumwraper.PdfiumPagesOutputCallback
import com.solnero.pdfkits.pdfiumwraper.PdfiumPagesRenderCallback
import com.solnero.pdfkits.pdfiumwraper.PdfiumWraper
import com.tencent.mmkv.MMKV
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import javax.imageio.ImageIO

/** The stand-ins in stubs/ that do real work, and the ones that must answer "unavailable". */
@RunWith(RobolectricTestRunner::class)
class StandInsTest {

    private val context: Context get() = RuntimeEnvironment.getApplication()

    private fun tempFile(name: String) = File(context.cacheDir, name).apply { delete() }

    @Test
    fun mmkvWritesAtOnceAndImports() {
        MMKV.initialize(context)
        val kv = MMKV.mmkvWithID("test_kv", MMKV.MULTI_PROCESS_MODE)
        // Like MMKV, edit() needs no apply(): the value is there at once.
        kv.edit().putString("name", "value").putInt("count", 3)
        assertEquals("value", MMKV.mmkvWithID("test_kv").getString("name", null))
        assertEquals(3, kv.getInt("count", 0))

        val old = context.getSharedPreferences("old_prefs", Context.MODE_PRIVATE)
        old.edit().putBoolean("flag", true).putLong("time", 42L).commit()
        assertEquals(2, kv.importFromSharedPreferences(old))
        assertTrue(kv.getBoolean("flag", false))
        assertEquals(42L, kv.getLong("time", 0L))

        kv.clearAll()
        assertTrue(kv.all.isEmpty())
    }

    @Test
    fun cookieJarPersistsAndDropsExpiredCookies() {
        val url = "https://example.com/path".toHttpUrl()
        val jar = PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(context))
        val now = System.currentTimeMillis()
        val kept = Cookie.Builder().name("session").value("abc").domain("example.com").path("/")
            .expiresAt(now + 3_600_000L).build()
        val expired = Cookie.Builder().name("old").value("x").domain("example.com").path("/")
            .expiresAt(now + 1_000L).build()
        jar.saveFromResponse(url, listOf(kept, expired))

        // A new jar reads the persisted cookies back.
        val reloaded = PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(context))
        val names = reloaded.loadForRequest(url).map { it.name }.toSet()
        assertEquals(setOf("session", "old"), names)

        val past = Cookie.Builder().name("old").value("y").domain("example.com").path("/")
            .expiresAt(now - 1_000L).build()
        reloaded.saveFromResponse(url, listOf(past))
        assertEquals(listOf("session"), reloaded.loadForRequest(url).map { it.name })
    }

    @Test
    fun apkSigningBlockReaderFindsTheChannelEntry() {
        val id = 1903654775
        val value = "channel-xyz".toByteArray()
        val pair = ByteBuffer.allocate(8 + 4 + value.size).order(ByteOrder.LITTLE_ENDIAN)
            .putLong((4 + value.size).toLong()).putInt(id).put(value).array()
        val size = (pair.size + 8 + 16).toLong()
        val block = ByteBuffer.allocate(size.toInt() + 8).order(ByteOrder.LITTLE_ENDIAN)
            .putLong(size).put(pair).putLong(size)
            .putLong(0x20676953204b5041L).putLong(0x3234206b636f6c42L).array()
        val entries = ByteArray(64)
        val eocd = ByteBuffer.allocate(22).order(ByteOrder.LITTLE_ENDIAN)
            .putInt(0x06054b50).putShort(0).putShort(0).putShort(0).putShort(0)
            .putInt(0).putInt(entries.size + block.size).putShort(0).array()
        val apk = tempFile("signed.apk")
        apk.writeBytes(entries + block + eocd)

        RandomAccessFile(apk, "r").channel.use { channel ->
            val found = OooO00o_2.OooO0O0(OooO00o_2.OooO00o(channel).OooO00o as ByteBuffer)
            val buffer = found[id]!!
            val bytes = buffer.array().copyOfRange(buffer.arrayOffset() + buffer.position(), buffer.arrayOffset() + buffer.limit())
            assertEquals("channel-xyz", String(bytes))
        }
    }

    private fun jpeg(width: Int, height: Int): ByteArray {
        val out = ByteArrayOutputStream()
        ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", out)
        return out.toByteArray()
    }

    private fun writeImagePdf(file: File, pages: Int) {
        val image = jpeg(60, 80)
        PdfiumWraper(context).outputPages(file.path, object : PdfiumPagesOutputCallback {
            var written = 0
            override fun outputStart(document: PdfiumDocument) = false
            override fun output(operation: PageOperation): Boolean {
                operation.setSize(300.0, 400.0)
                operation.addJpgBytes(image, 0.0, 0.0, 300.0, 400.0)
                written++
                return true
            }
            override fun outputContine() = written < pages
            override fun outputEnd() = false
        })
    }

    @Test
    fun pdfPagesPasswordAndMerge() {
        val plain = tempFile("plain.pdf")
        writeImagePdf(plain, 3)
        assertEquals(3, PdfDocument(PdfReader(plain.path)).getNumberOfPages())

        val locked = tempFile("locked.pdf")
        PdfDocument(
            PdfReader(plain.path),
            PdfWriter(locked.path, WriterProperties().setStandardEncryption(
                "pw".toByteArray(), "pw".toByteArray(), EncryptionConstants.ALLOW_PRINTING,
                EncryptionConstants.ENCRYPTION_AES_128 or EncryptionConstants.DO_NOT_ENCRYPT_METADATA))
        ).close()
        try {
            PdfDocument(PdfReader(locked.path))
            fail("a protected PDF opened without its password")
        } catch (expected: BadPasswordException) {
        }
        val withPassword = ReaderProperties().setPassword("pw".toByteArray())
        assertEquals(3, PdfDocument(PdfReader(locked.path, withPassword)).getNumberOfPages())

        val merged = tempFile("merged.pdf")
        val target = PdfDocument(PdfWriter(merged.path))
        for (source in listOf(PdfDocument(PdfReader(plain.path)), PdfDocument(PdfReader(locked.path, withPassword)))) {
            source.copyPagesTo((1..source.getNumberOfPages()).toList(), target)
            source.close()
        }
        target.close()
        assertEquals(6, PdfDocument(PdfReader(merged.path)).getNumberOfPages())
    }

    @Test
    fun pdfiumRendersPagesAndRejectsAWrongPassword() {
        val plain = tempFile("render.pdf")
        writeImagePdf(plain, 2)
        val sizes = mutableListOf<Pair<Int, Int>>()
        var pageCount = 0
        val renderer = PdfiumWraper(context)
        renderer.setDpi(144)
        val callback = object : PdfiumPagesRenderCallback {
            override fun getBitmap(pageIndex: Int, width: Int, height: Int, scale: Double): Bitmap? = null
            override fun rendStart(document: PdfiumDocument?): Boolean {
                pageCount = renderer.getDocumentPageCount(document)
                return false
            }
            override fun rend(pageIndex: Int, page: Bitmap?): Boolean {
                sizes.add(page!!.width to page.height)
                return true
            }
            override fun rendContine() = true
            override fun rendEnd() = true
        }
        renderer.renderAllPage2(ParcelFileDescriptor.open(plain, ParcelFileDescriptor.MODE_READ_ONLY), null, callback)
        assertEquals(2, pageCount)
        // 300 x 400 points at 144 dpi.
        assertEquals(listOf(600 to 800, 600 to 800), sizes)

        val locked = tempFile("render_locked.pdf")
        PdfDocument(PdfReader(plain.path), PdfWriter(locked.path, WriterProperties().setStandardEncryption(
            "pw".toByteArray(), "pw".toByteArray(), EncryptionConstants.ALLOW_PRINTING, EncryptionConstants.ENCRYPTION_AES_128))).close()
        try {
            renderer.renderPage(ParcelFileDescriptor.open(locked, ParcelFileDescriptor.MODE_READ_ONLY), "wrong", 0, callback)
            fail("rendered with a wrong password")
        } catch (expected: PdfPasswordException) {
        }
    }

    @Test
    fun paymentAndOneTapLoginAnswerUnavailable() {
        val result = PayTask(null).payV2("order", true)
        assertEquals("6001", result["resultStatus"])

        var failed: String? = null
        var succeeded: String? = null
        val helper = PhoneNumberAuthHelper.getInstance(context, object : TokenResultListener {
            override fun onTokenSuccess(ret: String) {
                succeeded = ret
            }
            override fun onTokenFailed(ret: String) {
                failed = ret
            }
        })
        helper.getLoginToken(context, 5000)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(succeeded)
        assertFalse(failed.isNullOrEmpty())
        assertEquals("600024", TokenRet.fromJson(failed!!).code)
    }
}
