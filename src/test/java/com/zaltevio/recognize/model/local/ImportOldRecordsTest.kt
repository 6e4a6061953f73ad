/*
 * Seeds one row into the old collection table and runs initDatabase on the repository over ocr.db.
 * It then checks the single imported record's name, smart and line texts and original file, and
 * that the old table ends up empty.
 */
package com.zaltevio.recognize.model.local

import android.util.Base64
import app.data.BookmarkDbHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The records the previous app version kept in bookmarks.db are imported into ocr.db on the
 * first start after the update (OcrRecordApi.initDatabase), and the old table is emptied.
 */
@RunWith(RobolectricTestRunner::class)
class ImportOldRecordsTest {

    private fun base64(text: String) = Base64.encodeToString(text.toByteArray(), Base64.NO_WRAP)

    @Test
    fun oldVersionRecordsAreImported() = runBlocking {
        val db = openRecordsDatabase()
        val repository = recordsRepository(db)
        val page = RuntimeEnvironment.getApplication().filesDir.resolve("page1.jpg").apply { writeBytes(byteArrayOf(1)) }
        // Four characters repeated 300 times give 1200 characters. Only this file's path goes into
        // PDF_path, so the check on txtContentLine shows the import reads the file's contents.
        val lines = RuntimeEnvironment.getApplication().filesDir.resolve("page1.txt").apply { writeText("识别文字".repeat(300)) } // its line-mode text
        BookmarkDbHelper.instance = BookmarkDbHelper(RuntimeEnvironment.getApplication())
        // The name and smart text are stored Base64-encoded, so comparing them with the plain
        // strings shows that the import decodes them.
        BookmarkDbHelper.instance!!.writableDatabase.execSQL(
            "INSERT INTO collection (record_name, read_name, ocr_type, file_path, PDF_path, parent_id, read_time) VALUES (?, ?, ?, ?, ?, ?, ?)",
            arrayOf(base64("Old note"), base64("hello from the old version"), "DB_TEXT", page.path, lines.path, "-1", 1000L)
        )

        repository.initDatabase()

        // single() fails if the import left no record or more than one.
        val record = repository.queryRecords("", true).single()
        assertEquals("Old note", record.recordName)
        assertEquals("hello from the old version", record.ocrResult.single().txtContentSmart)
        assertEquals("识别文字".repeat(300), record.ocrResult.single().txtContentLine)
        assertEquals(page.path, record.ocrResult.single().originalFile)
        BookmarkDbHelper.instance!!.readableDatabase.rawQuery("SELECT COUNT(*) FROM collection", null).use {
            it.moveToFirst()
            assertEquals(0, it.getInt(0))
        }
        db.close()
    }
}
