package com.zaltevio.recognize.pdf

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PointF
import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FilterSettingsBinding
import app.ui.binding.InputFormBinding
import app.ui.binding.ToolbarBinding5
import app.ui.binding.WheelPickerBinding3
import com.zaltevio.album.ui.AlbumPickerTest
import com.zaltevio.album.ui.RCAlbumActivity
import com.zaltevio.recognize.RecognizeApp
import com.zaltevio.recognize.model.bean.UIDataProvider
import com.zaltevio.recognize.pdf.FromTile.page
import com.zaltevio.recognize.router.RouterUtils
import com.zaltevio.recognize.ui.activity.ContainerActivity
import com.zaltevio.recognize.ui.fragment.ImageConvertFragment
import com.zaltevio.recognize.ui.fragment.PicSteps
import com.zaltevio.recognize.ui.fragment.SingleImageConvertFragment
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import testing.ShadowDexFile
import testing.assertOnScreen
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = RecognizeApp::class, shadows = [ShadowDexFile::class], qualifiers = testing.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageToolsFromTilesTest {
    @After
    fun end() = FromTile.end()

    private val dcim get() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "recognize")

    /**
     * Format conversion, compressing (batch and single), resizing (batch and single), PNG → JPG
     * JPG → PNG and HEIC → JPG (the format's radio tapped; the magick stand-in reads HEIC through libheif): each Tools-tab tile opens the album, the picked photo goes to the tile's convert page
     * (/app/imageConvert; the single tiles' /app/singleImageConvert, set by size in KB or by width) and its result
     * page, and the photo is written again on the device in the tile's form. With them camera RAW → JPG: its
     * album lists only the RAW file, which its single page sends to the server's img2jpg (the backend replacement,
     * developed by dcraw) in the format picked on its wheel (PNG), and the PNG is written to the album. The controls each
     * tile's page shows (its format row, the modes and sizes by their words, a photo's remove, the single pages' start)
     * lie on the phone-sized screen.
     */
    @Test
    fun eachImageToolTileWritesThePickedPhotoInItsForm() {
        val main = FromTile.startApp()
        val store = Robolectric.setupContentProvider(AlbumPickerTest.MediaStoreProvider::class.java, "media")
        for ((name, mime) in listOf("a.png" to "image/png", "b.jpg" to "image/jpeg")) {
            val photo = File(main.cacheDir, name).apply { outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 40, 40)) }
                .compress(if (mime == "image/png") Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 95, it) } }
            store.db.execSQL("INSERT INTO files (_display_name, mime_type, _size, width, height, _data, media_type, bucket_id, is_favorite," +
                " date_modified, datetaken) VALUES (?, ?, ?, 400, 300, ?, 1, 7, 0, 1, 1)", arrayOf(name, mime, photo.length(), photo.path))
        }
        // a camera RAW file: an uncompressed 14-bit Nikon D700 NEF (48 x 32) of a red scene
        val nef = File(main.cacheDir, "red.nef").apply { writeBytes(ImageToolsFromTilesTest::class.java.getResource("/camera/red.nef")!!.readBytes()) }
        store.db.execSQL("INSERT INTO files (_display_name, mime_type, _size, width, height, _data, media_type, bucket_id, is_favorite," +
            " date_modified, datetaken) VALUES (?, 'image/x-nikon-nef', ?, 48, 32, ?, 1, 7, 0, 1, 1)", arrayOf(nef.name, nef.length(), nef.path))
        // a HEIC photo (48 x 32, solid blue 40/90/200, made by libheif's heif-enc)
        val heic = File(main.cacheDir, "blue.heic").apply { writeBytes(ImageToolsFromTilesTest::class.java.getResource("/camera/blue.heic")!!.readBytes()) }
        store.db.execSQL("INSERT INTO files (_display_name, mime_type, _size, width, height, _data, media_type, bucket_id, is_favorite," +
            " date_modified, datetaken) VALUES (?, 'image/heic', ?, 48, 32, ?, 1, 7, 0, 1, 1)", arrayOf(heic.name, heic.length(), heic.path))
        val png = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte())
        // each tile: its page's settings and convert tap, and the check of the written photo
        fun batch(set: (FilterSettingsBinding) -> Unit = {}): (ContainerActivity) -> Unit =
            { it.page<ImageConvertFragment>().binding.let { b -> set(b); FromTile.tap(b.contrastText) } }
        fun single(set: (InputFormBinding) -> Unit): (ContainerActivity) -> Unit = {
            val page = it.page<SingleImageConvertFragment>()
            FromTile.await { page.viewModel.imageWidth > 0 }
            set(page.binding); assertOnScreen(page.binding.footerLayout); FromTile.tap(page.binding.footerLayout)
        }
        fun radio(group: RadioGroup, word: String) = (0 until group.childCount).map { group.getChildAt(it) as TextView }.first { it.text == word }
        val tiles: List<Triple<Int, (ContainerActivity) -> Unit, (File) -> Unit>> = listOf(
            Triple(2131297031, batch { FromTile.tap(it.edge21); assertEquals("JPG", it.labelText.text.toString()) // format conversion: JPG, then PNG on the wheel
                assertOnScreen(it.labelText, it.edge30, DataBindingUtil.getBinding<ToolbarBinding5>(it.filterSettingList.getChildAt(0))!!.icon2)
                wheel(it.labelText, "PNG"); assertEquals("PNG", it.labelText.text.toString()) }, { assertArrayEquals(png, it.readBytes().copyOf(4)) }),
            Triple(2131297019, batch { assertOnScreen(radio(it.edgeRadioGroup, "50%")) }, { assertEquals(400, BitmapFactory.decodeFile(it.path).width) }), // compressing
            Triple(2131297014, batch { // resizing: the untouched size (100 %) asks for one; then 50 %
                FromTile.tap(it.contrastText); assertEquals("设置尺寸", PicSteps.lastToast()); assertOnScreen(radio(it.pro2, "50%")); FromTile.tap(radio(it.pro2, "50%")) }, { assertEquals(200, BitmapFactory.decodeFile(it.path).width) }),
            Triple(2131296993, batch(), { assertEquals(0xFF.toByte(), it.readBytes()[0]) }), // PNG → JPG
            Triple(2131296934, batch(), { assertArrayEquals(png, it.readBytes().copyOf(4)) }), // JPG → PNG
            Triple(2131296924, batch { FromTile.tap(it.edge21) }, { // HEIC → JPG: read through libheif, blue
                val jpg = BitmapFactory.decodeFile(it.path); assertEquals(0xFF.toByte(), it.readBytes()[0]); assertEquals(48 to 32, jpg.width to jpg.height)
                assertTrue(Color.blue(jpg.getPixel(24, 16)) > 170 && Color.red(jpg.getPixel(24, 16)) < 80) }),
            Triple(2131297020, single { assertOnScreen(it.secondInput); assertEquals("目标大小（KB）", it.secondInput.hint?.toString()); it.secondInput.setText("2") }, { assertTrue(it.length() <= 2048) }), // compressing one to 2 KB
            Triple(2131297015, single { assertOnScreen(it.thirdInput, it.firstInput); assertEquals(listOf("宽", "高"), listOf(it.thirdInput, it.firstInput).map { f -> f.hint?.toString() })
                listOf(it.thirdInput to "宽", it.firstInput to "高").forEach { (f, w) -> label(f, w) }
                it.firstInput.setText("99999999999"); it.thirdInput.setText("12a") // a too-long height and a width not a number, typed first, are passed over
                it.thirdInput.setText("100") }, { assertEquals(75, BitmapFactory.decodeFile(it.path).height) }), // resizing one to width 100
            Triple(2131296998, { it.page<SingleImageConvertFragment>().binding.let { b -> wheel(b.titleText, null); assertEquals("JPG", b.titleText.text.toString()) // 取消 keeps JPG
                wheel(b.titleText, "PNG"); assertEquals("PNG", b.titleText.text.toString()) } // then PNG on the wheel
                it.page<SingleImageConvertFragment>().binding.footerLayout.let { start -> assertOnScreen(start); FromTile.tap(start) } }, { // RAW → PNG: developed, red
                val pic = BitmapFactory.decodeFile(it.path); assertArrayEquals(png, it.readBytes().copyOf(4)); assertEquals(44, pic.width)
                assertTrue(Color.red(pic.getPixel(22, 16)) > 200 && Color.green(pic.getPixel(22, 16)) < 100) }),
        )
        for ((id, convert, check) in tiles) {
            FromTile.home()
            val before = dcim.listFiles().orEmpty().toSet()
            RouterUtils.onHomeMenuClick(main, UIDataProvider.getImageTools().first { it.id == id }, "工具")
            val album = Robolectric.buildActivity(RCAlbumActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
            val grid = album.findViewById<RecyclerView>(com.zaltevio.album.R.id.recyclerView)!!
            FromTile.await { grid.findViewHolderForAdapterPosition(0) != null }
            FromTile.tap(grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(com.zaltevio.album.R.id.btn_check)!!)
            FromTile.tap(album.findViewById<View>(com.zaltevio.album.R.id.btnImport)!!)
            val page = FromTile.next(main, if (id in listOf(2131297020, 2131297015, 2131296998)) "/app/singleImageConvert" else "/app/imageConvert")
            convert(page)
            FromTile.next(page, "/app/imageConvertResult")
            check(dcim.listFiles()!!.single { it !in before })
        }
    }

    /** The word [w] shown just before the size field [f] (the field itself shows the photo's size, not its hint). */
    private fun label(f: View, w: String) {
        val p = f.parent as ViewGroup
        val l = (0 until p.childCount).map(p::getChildAt).filterIsInstance<TextView>().single { it !is EditText && it.text.toString() == w }
        assertOnScreen(l)
        val (a, b) = listOf(l, f).map { v -> IntArray(2).also(v::getLocationOnScreen) }
        assertTrue("$w at ${a.toList()} beside ${b.toList()}", a[0] + l.width <= b[0] && b[0] - a[0] - l.width < 16 * l.resources.displayMetrics.density
            && a[1] < b[1] + f.height && b[1] < a[1] + l.height)
    }

    /** Touches [row] for the format wheel (ImageTypeDialog; it once crashed as it opened), drags it to [format] and touches 确定; with no format, 取消. */
    private fun wheel(row: View, format: String?) {
        assertOnScreen(row); touch(row)
        val w = ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOf { d ->
            d.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)?.let { DataBindingUtil.findBinding<ViewDataBinding>(it) as? WheelPickerBinding3 } }
        assertOnScreen(w.title, w.subtitle, w.wheel)
        val at = IntArray(2).also(w.wheel::getLocationInWindow).let { PointF(it[0] + w.wheel.width / 2f, it[1] + w.wheel.height / 2f) }
        repeat(200) { // a finger's drag up by one item (the wheel's fifth)
            if (format == null || w.wheel.selectedItemData == format) return@repeat
            val t = SystemClock.uptimeMillis()
            listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to w.wheel.height / 5f, MotionEvent.ACTION_UP to w.wheel.height / 5f)
                .forEach { (a, dy) -> w.wheel.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, a, at.x, at.y - dy, 0)) }
        }
        touch(if (format == null) w.title else w.subtitle)
    }

    private fun touch(view: View) {
        Thread.sleep(700); FromTile.idle(700); testing.touch(view); FromTile.idle(700)
    }
}
