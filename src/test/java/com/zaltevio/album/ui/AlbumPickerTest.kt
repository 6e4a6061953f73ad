/*
 * These Robolectric tests run the album import flow against an in-memory media store that is
 * registered under the "media" authority. The first test writes real PNG files and indexes them in
 * that store. It then drives the picker from the home menu through the crop page and checks the
 * stored OCR result. The second test seeds a screenshot before the app starts. This lets the app's
 * startup record the screenshot and offer it as a preselected photo.
 */
package com.zaltevio.album.ui

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Environment
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.settings.SettingsStore
import app.ui.binding.HomeMainBinding
import com.zaltevio.album.R
import com.zaltevio.album.bean.MediaItem
import com.zaltevio.recognize.RecognizeApp
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.UIDataProvider
import com.zaltevio.recognize.pdf.FromTile
import com.zaltevio.recognize.pdf.FromTile.page
import com.zaltevio.recognize.router.RouterUtils
import com.zaltevio.recognize.ui.fragment.CropOneFragment
import com.zaltevio.recognize.ui.fragment.PicSteps
import com.zaltevio.recognize.ui.fragment.RCInnerCropOneFragment
import com.zaltevio.recognize.ui.fragment.home.MainFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.ShadowDexFile
import testing.touch
import java.io.File

/**
 * Importing photos and recognizing their text, from the home tile 相册导入: the album lists the device's photos (newest
 * first, no RAW files), the checked one is imported to the crop page, whose confirm recognizes its text (the backend
 * replacement's quickocr) and opens the result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RecognizeApp::class, shadows = [ShadowDexFile::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AlbumPickerTest {

    /** The device's media store: one files table, queried with the picker's own SQL selection. */
    class MediaStoreProvider : ContentProvider() {
        /**
         * SQLiteDatabase.create(null) makes a database that exists only in memory. Each test's
         * setupContentProvider therefore gets a new, empty files table.
         */
        val db: SQLiteDatabase = SQLiteDatabase.create(null).apply {
            // The columns follow the media store's names, so the picker's projection and selection
            // run unchanged. Because add stores every row as image/png, the .dng file is not kept
            // out by its mime_type.
            execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _display_name TEXT, mime_type TEXT, _size INTEGER, duration INTEGER," +
                " width INTEGER, height INTEGER, _data TEXT, orientation INTEGER, media_type INTEGER, bucket_id INTEGER," +
                " bucket_display_name TEXT, is_favorite INTEGER, date_modified INTEGER, datetaken INTEGER)")
        }
        override fun onCreate() = true
        /**
         * The picker's projection, selection, arguments and sort order go straight to SQLite, with
         * no grouping. The ordering and filtering asserted below are therefore the picker's own
         * SQL.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            db.query("files", projection, selection, args, null, null, sort)
        /**
         * Writes are ignored: insert returns no Uri, and delete and update report zero rows. The
         * tests fill the table only through add.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

        /** A PNG photo [file] of 1400 x 450, taken and modified at [time] (seconds). */
        fun add(file: File, time: Long) = db.execSQL("INSERT INTO files (_display_name, mime_type, _size, width, height, _data," +
            " media_type, bucket_id, is_favorite, date_modified, datetaken) VALUES (?, 'image/png', ?, 1400, 450, ?, 1, 7, 0, ?, ?)",
            arrayOf(file.name, file.length(), file.path, time, time))
    }

    /**
     * JUnit runs this after each test, whether the test passed or failed.
     */
    @After
    fun end() = PicSteps.end()

    @Test
    fun checkedPhotoIsRecognized() {
        // The app is started first because the photo files are written into its cacheDir.
        val main = FromTile.startApp()
        val provider = Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        // The times are seconds: b.png (2) is the newest PNG, and c.dng (3) is newer still but
        // must not be listed.
        val photos = listOf("a.png" to 1L, "b.png" to 2L, "c.dng" to 3L).map { (name, time) ->
            val file = File(main.cacheDir, name)
            val bitmap = Bitmap.createBitmap(1400, 450, Bitmap.Config.ARGB_8888)
            // The paint keeps its default black color. This draws large dark text on white, which
            // the recognizer must read back as "PHOTO 4217".
            Canvas(bitmap).apply { drawColor(Color.WHITE); drawText("PHOTO 4217", 100f, 250f, Paint().apply { textSize = 120f }) }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            // The row is added only after the file is written, so that _size records the file's
            // real length.
            provider.add(file, time)
            file.path
        }
        RouterUtils.onHomeMenuClick(main, UIDataProvider.getHomeItem1().first { it.id == 2131296908 }, "首页")
        val album = PicSteps.open(RCAlbumActivity::class.java, shadowOf(main).nextStartedActivity)
        val grid = album.findViewById<RecyclerView>(R.id.recyclerView)!!
        val media = (album.supportFragmentManager.fragments.single() as ImageListFragment).mediaVm.adapter
        // Both the adapter data and the laid-out cells are awaited, because the check click needs
        // a child view to exist.
        FromTile.await { media.data.size == 2 && grid.childCount >= 2 }
        // The newest photo first; the .dng file is not offered.
        assertEquals(listOf(photos[1], photos[0]), media.data.map { (it as MediaItem).path })
        val import = album.findViewById<Button>(R.id.btnImport)!!
        // Import stays disabled until at least one photo is checked.
        assertEquals(false, import.isEnabled)
        // The first cell holds the newest photo, b.png. The stored page's originalFile later
        // checks that this photo was the one imported.
        grid.getChildAt(0)!!.findViewById<android.view.View>(R.id.btn_check)!!.performClick()
        FromTile.idle()
        touch(import) // one photo is enough
        FromTile.idle()

        var cropIntent: Intent? = null
        // The crop page's start may be recorded on either activity, so both shadows are polled
        // until one of them yields the intent.
        FromTile.await { cropIntent = shadowOf(album).nextStartedActivity ?: shadowOf(main).nextStartedActivity; cropIntent != null }
        assertEquals("/app/cropOne", cropIntent!!.getStringExtra("KEY_FRAGMENT_NAME"))
        val crop = PicSteps.open(com.zaltevio.recognize.ui.activity.ContainerActivity::class.java, cropIntent!!)
        // Clicking the inner crop fragment's overlay is the crop page's confirm, and it leads to
        // recognition.
        crop.page<CropOneFragment>().childFragmentManager.fragments.filterIsInstance<RCInnerCropOneFragment>().single()
            .binding.overlayLayout.performClick()
        val record = PicSteps.next(crop, "/app/ocrResult").getParcelableExtra<RCOcrRecordBean>("paramOne")!!
        assertEquals(RCOcrType.ImportImageOcr, record.ocrType)
        // getResultsByRecordId is a suspend call, so it runs under runBlocking. single() requires
        // exactly one page for the record.
        val page = runBlocking { (main.application as RecognizeApp).mLocalRepository.getResultsByRecordId(record.id) }.single()
        assertEquals(photos[1], page.originalFile)
        // The recognized text is the failure message, so a failed match shows what was actually
        // read.
        assertTrue(page.textContent, page.textContent.contains("PHOTO 4217"))
    }

    /**
     * A screenshot taken a moment ago shows in the home screen's bubble; its tap opens the album with the shot
     * checked, whose 导入 takes that one shot to the crop page.
     */
    @Test
    fun theBubblesScreenshotIsImported() {
        // The provider is registered before the app starts, so the startup's screenshot lookup
        // finds this row.
        val provider = Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        val shot = File(Environment.getExternalStorageDirectory(), "Pictures/Screenshots/shot.png").apply { parentFile!!.mkdirs() }
        // The shot is a blank bitmap, because this test checks only which file is imported, not
        // its text.
        shot.outputStream().use { Bitmap.createBitmap(1400, 450, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The timestamp is the current time in seconds, so the shot counts as taken a moment ago.
        provider.add(shot, System.currentTimeMillis() / 1000)
        val main = FromTile.startApp()
        // This waits until startup has stored the shot's path in SettingsStore.shotImage.
        FromTile.await { SettingsStore.shotImage == shot.path }
        FromTile.tap((main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single().mDataBinding as HomeMainBinding).viewNewCut)
        val album = PicSteps.open(RCAlbumActivity::class.java, shadowOf(main).nextStartedActivity)
        // The album must open with exactly one photo already selected, which comes from the
        // bubble.
        FromTile.await { (album.supportFragmentManager.fragments.single() as ImageListFragment).mediaVm.selectedImages.size == 1 }
        touch(album.findViewById(R.id.btnImport)!!)
        // The crop route receives the chosen photos as an ArrayList of RCOcrResultBean under
        // "paramOne".
        val picked = PicSteps.next(album, "/app/cropOne").getParcelableArrayListExtra<RCOcrResultBean>("paramOne")!!
        assertEquals(listOf(shot.path), picked.map { it.originalFile })
    }
}
