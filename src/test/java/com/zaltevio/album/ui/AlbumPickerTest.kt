package com.zaltevio.album.ui

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.zaltevio.album.R
import com.zaltevio.album.bean.MediaItem
import com.zaltevio.recognize.router.SelectPhotoAction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Job 20's picker: the album lists the device's photos, one is checked and imported, the caller gets its path. */
@RunWith(RobolectricTestRunner::class)
class AlbumPickerTest {

    /** The device's media store: one files table, queried with the picker's own SQL selection. */
    class MediaStoreProvider : ContentProvider() {
        val db: SQLiteDatabase = SQLiteDatabase.create(null).apply {
            execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _display_name TEXT, mime_type TEXT, _size INTEGER, duration INTEGER," +
                " width INTEGER, height INTEGER, _data TEXT, orientation INTEGER, media_type INTEGER, bucket_id INTEGER," +
                " bucket_display_name TEXT, is_favorite INTEGER, date_modified INTEGER, datetaken INTEGER)")
        }
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            db.query("files", projection, selection, args, null, null, sort)
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    private fun waitFor(what: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (what()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun checkedPhotoIsHandedToTheCaller() {
        val provider = Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val photos = listOf("a.png" to 1L, "b.png" to 2L, "c.dng" to 3L).map { (name, time) ->
            val file = File(host.cacheDir, name)
            file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            provider.db.execSQL("INSERT INTO files (_display_name, mime_type, _size, width, height, _data, media_type, bucket_id," +
                " is_favorite, date_modified, datetaken) VALUES (?, 'image/png', ?, 40, 30, ?, 1, 7, 0, ?, ?)",
                arrayOf(name, file.length(), file.path, time, time))
            file.path
        }
        var imported: List<String>? = null
        SelectPhotoAction(1, host, arrayListOf(), 9, false, null, null, 0, false) { _, paths, _ -> imported = paths }.invoke()

        val album = Robolectric.buildActivity(RCAlbumActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val grid = album.findViewById<RecyclerView>(R.id.recyclerView)!!
        val media = (album.supportFragmentManager.fragments.single() as ImageListFragment).mediaVm.adapter
        waitFor { media.data.size == 2 && grid.childCount >= 2 }
        // The newest photo first; the .dng file is not offered.
        assertEquals(listOf(photos[1], photos[0]), media.data.map { (it as MediaItem).path })
        val import = album.findViewById<Button>(R.id.btnImport)!!
        assertEquals(false, import.isEnabled)

        grid.getChildAt(0)!!.findViewById<android.view.View>(R.id.btn_check)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, import.isEnabled)
        import.performClick()
        waitFor { imported != null }
        assertEquals(listOf(photos[1]), imported)
    }
}
