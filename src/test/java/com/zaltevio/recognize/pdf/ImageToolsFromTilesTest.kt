package com.zaltevio.recognize.pdf

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FilterSettingsBinding
import com.zaltevio.album.ui.AlbumPickerTest
import com.zaltevio.album.ui.RCAlbumActivity
import com.zaltevio.recognize.RecognizeApp
import com.zaltevio.recognize.model.bean.UIDataProvider
import com.zaltevio.recognize.pdf.FromTile.page
import com.zaltevio.recognize.router.RouterUtils
import com.zaltevio.recognize.ui.fragment.ImageConvertFragment
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.ShadowDexFile
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = RecognizeApp::class, shadows = [ShadowDexFile::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageToolsFromTilesTest {
    @After
    fun end() = FromTile.end()

    private val dcim get() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "recognize")

    /**
     * Jobs 84 (format conversion), 85 (batch compressing), 86 (batch resizing), 87 (PNG → JPG) and 88 (JPG → PNG): each
     * Tools-tab tile opens the album, the picked photo goes to the tile's convert page (/app/imageConvert) and its
     * result page, and the photo is written again on the device in the tile's form.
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
        val png = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte())
        // each tile: what its page is set to before converting, and the check of the written photo
        val tiles: List<Triple<Int, (FilterSettingsBinding) -> Unit, (File) -> Unit>> = listOf(
            Triple(2131297031, { _ -> }, { assertArrayEquals(png, it.readBytes().copyOf(4)) }), // format conversion, PNG
            Triple(2131297019, { _ -> }, { assertEquals(400, BitmapFactory.decodeFile(it.path).width) }), // compressing
            Triple(2131297014, { it.seekBar2.progress = 49 }, { assertEquals(200, BitmapFactory.decodeFile(it.path).width) }), // resizing to 50 %
            Triple(2131296993, { _ -> }, { assertEquals(0xFF.toByte(), it.readBytes()[0]) }), // PNG → JPG
            Triple(2131296934, { _ -> }, { assertArrayEquals(png, it.readBytes().copyOf(4)) }), // JPG → PNG
        )
        for ((id, set, check) in tiles) {
            FromTile.home()
            val before = dcim.listFiles().orEmpty().toSet()
            RouterUtils.onHomeMenuClick(main, UIDataProvider.getImageTools().first { it.id == id }, "工具")
            val album = Robolectric.buildActivity(RCAlbumActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
            val grid = album.findViewById<RecyclerView>(com.zaltevio.album.R.id.recyclerView)!!
            FromTile.await { grid.findViewHolderForAdapterPosition(0) != null }
            FromTile.tap(grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(com.zaltevio.album.R.id.btn_check)!!)
            FromTile.tap(album.findViewById<View>(com.zaltevio.album.R.id.btnImport)!!)
            val convert = FromTile.next(main, "/app/imageConvert")
            val page = convert.page<ImageConvertFragment>()
            set(page.binding)
            FromTile.tap(page.binding.contrastText) // convert
            FromTile.next(convert, "/app/imageConvertResult")
            check(dcim.listFiles()!!.single { it !in before })
        }
    }
}
