/*
 * Checks that the records database keeps an older install's records and that search lists each
 * match once, all under Robolectric. Before each test, startApp puts the statics in place that
 * building a record needs. The first test writes a schema-11 ocr.db by hand with plain SQLite and
 * stamps its version. It then opens the file through DatabaseModule.provideAppDatabase, which runs
 * the migration, and reads the row back through the DAO. The second test saves a record whose name
 * and result text both match, and searches for it through openRecordsDatabase and
 * recordsRepository.
 */
package com.zaltevio.recognize.model.local

import android.database.sqlite.SQLiteDatabase
import app.interceptor.DatabaseModule
import app.util.FontUtils
import com.tencent.mmkv.MMKV
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCRecordType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The records database (ocr.db) of the previous app version, migrated on first open.
 */
@RunWith(RobolectricTestRunner::class)
class RecordsDatabaseTest {
    /** What RecognizeApp.onCreate sets up before anything reads the settings (a record's uid does). */
    @Before
    fun startApp() {
        val app = RuntimeEnvironment.getApplication()
        // MMKV has to be initialized with a context before any instance is opened, so this must
        // run before a record bean is built.
        MMKV.initialize(app)
        FontUtils.appContext = app
    }

    /**
     * A records database left by the previous app version (schema 11: no customFilter, imageFilter
     * or isDemo column yet) is migrated to schema 13 on first open, and its records stay readable.
     */
    @Test
    fun recordsOfTheOldVersionAreKeptAfterTheUpdate() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // The migration is exercised only if provideAppDatabase opens this same file name.
        val file = app.getDatabasePath("ocr.db")
        // A fresh sandbox may have no databases directory yet, and the file cannot be created
        // without it; the safe call skips this when there is no parent.
        file.parentFile?.mkdirs()
        // use closes this connection before the app's database opens the file, so the stamped
        // version is written and no second connection stays open.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            old.execSQL("CREATE TABLE IF NOT EXISTS `t_ocr_table` (`recordName` TEXT NOT NULL, `ocrType` INTEGER NOT NULL, `langtype` TEXT NOT NULL, `cloudState` INTEGER NOT NULL, `parentId` TEXT NOT NULL, `recordType` INTEGER NOT NULL, `uid` TEXT, `createTime` INTEGER NOT NULL, `cover` TEXT, `isRead` INTEGER NOT NULL, `multigraph` INTEGER NOT NULL, `id` TEXT NOT NULL, `childSize` INTEGER NOT NULL, `pdfConfig` TEXT NOT NULL, `a4Image` TEXT NOT NULL, `isMarked` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `firstLetter` TEXT NOT NULL, `sortIndex` INTEGER NOT NULL, `gradeName` TEXT NOT NULL, `subjectName` TEXT NOT NULL, PRIMARY KEY(`id`))")
            // The tables and indices copy the schema-11 layout column for column, so the migration
            // meets exactly what an old install holds.
            old.execSQL("CREATE INDEX IF NOT EXISTS `index_t_ocr_table_recordName` ON `t_ocr_table` (`recordName`)")
            old.execSQL("CREATE TABLE IF NOT EXISTS `t_ocr_result` (`ocrType` INTEGER NOT NULL, `langType` TEXT NOT NULL, `fileType` INTEGER NOT NULL, `recordId` TEXT NOT NULL, `txtContentLine` TEXT, `txtContentSmart` TEXT, `taskTag` TEXT, `downloadUrl` TEXT, `downloadFile` TEXT, `unZipDir` TEXT NOT NULL, `isLine` INTEGER NOT NULL, `originalFile` TEXT NOT NULL, `cropFile` TEXT NOT NULL, `points` TEXT NOT NULL, `tranLangType` TEXT NOT NULL, `translateLangType` TEXT NOT NULL, `preDocumentTranslateLanguage` TEXT NOT NULL, `postDocumentTranslateLanguage` TEXT NOT NULL, `translateContent` TEXT NOT NULL, `rotate` INTEGER NOT NULL, `isCropAll` INTEGER NOT NULL, `filter` INTEGER NOT NULL, `waterWords` TEXT NOT NULL, `wordsPosition` TEXT NOT NULL, `objectRecognitionScene` TEXT NOT NULL, `objectRecognitionResult` TEXT NOT NULL, `selectContent` TEXT NOT NULL, `isHandWrite` INTEGER NOT NULL, `isVerticalWords` INTEGER NOT NULL, `imageSize` TEXT NOT NULL, `sortIndex` INTEGER NOT NULL, `id` TEXT NOT NULL, `mask` TEXT, `signs` TEXT NOT NULL, `scanCountList` TEXT NOT NULL, `showType` INTEGER NOT NULL, `countStyle` TEXT NOT NULL, `countJson` TEXT NOT NULL, `cameraWaterInfo` TEXT NOT NULL, PRIMARY KEY(`id`))")
            old.execSQL("CREATE INDEX IF NOT EXISTS `index_t_ocr_result_txtContentSmart` ON `t_ocr_result` (`txtContentSmart`)")
            old.execSQL("CREATE INDEX IF NOT EXISTS `index_t_ocr_result_recordId` ON `t_ocr_result` (`recordId`)")
            // These tables play no part in the assertions, but without them the file would not
            // match a full schema-11 database.
            old.execSQL("CREATE TABLE IF NOT EXISTS `t_scan_file` (`id` TEXT NOT NULL, `filePath` TEXT NOT NULL, `fileName` TEXT NOT NULL, `lastModification` INTEGER NOT NULL, `length` INTEGER NOT NULL, `fileType` TEXT NOT NULL, PRIMARY KEY(`id`))")
            old.execSQL("CREATE TABLE IF NOT EXISTS `t_sign` (`id` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `path` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            old.execSQL("CREATE TABLE IF NOT EXISTS `spec_info` (`spec` INTEGER NOT NULL, `tab` INTEGER NOT NULL, `name` TEXT NOT NULL, `dpi` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `width_mm` INTEGER NOT NULL, `height_mm` INTEGER NOT NULL, `tips` TEXT NOT NULL, `colors` TEXT NOT NULL, `hex_colors` TEXT NOT NULL, PRIMARY KEY(`spec`))")
            old.execSQL("CREATE INDEX IF NOT EXISTS `index_spec_info_name` ON `spec_info` (`name`)")
            old.execSQL("CREATE TABLE IF NOT EXISTS `t_translate_collect` (`originalText` TEXT NOT NULL, `translateText` TEXT NOT NULL, `originalLanguage` TEXT NOT NULL, `translateLanguage` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, `playVideo` TEXT NOT NULL, `isCollect` INTEGER NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))")
            // Values follow the CREATE TABLE column order, all 21 of them: for example id is
            // 'old-1' (twelfth), recordType is 0 (sixth) and uid is NULL (seventh). The FILE count
            // asserted below expects recordType 0 to be read back as RCRecordType.FILE.
            old.execSQL(
                "INSERT INTO t_ocr_table VALUES ('Old scan', 1, 'CHN_ENG', 0, '', 0, NULL, 1000, '', 0, 0, " +
                    "'old-1', 0, '{}', '{}', 0, 1000, 'O', 0, '', '')"
            )
            // setVersion writes SQLite's user_version, which the app's open reads to choose the
            // migrations to run; left at 0, the file would not look like an old version's
            // database.
            old.version = 11
        }
        // This is the app's own open path, so the migration from 11 to 13 runs here on the first
        // call.
        val db = DatabaseModule.provideAppDatabase(app)
        // The safe call makes a missing record fail as a null mismatch rather than a crash.
        assertEquals("Old scan", db.ocrTableDao().getRecordById("old-1")?.recordName)
        // Exactly one, since the inserted row is the only record in the file.
        assertEquals(1, db.ocrTableDao().countByType(RCRecordType.FILE))
        // Closing releases the file before the next test opens a database.
        db.close()
    }

    /** A record whose name and recognized text both hold the searched words is listed once. */
    @Test
    fun aRecordFoundByNameAndTextIsListedOnce() = runBlocking {
        val db = openRecordsDatabase()
        val records = recordsRepository(db)
        // The bean supplies its own id, and building it reads the settings, which is why startApp
        // has to run first.
        val bill = RCOcrRecordBean(recordName = "Gas bill")
        // The result is tied to the record through recordId, and its text repeats the name, so the
        // search matches both the record name and the result text.
        records.saveRecord(bill, false, true, RCOcrResultBean(recordId = bill.id, txtContentSmart = "Gas bill, March"))
        // The list is compared whole, so a record returned once for its name and again for its
        // text would give two ids and fail.
        assertEquals(listOf(bill.id), records.searchRecords("Gas bill", "").map { it.id })
        db.close()
    }
}
