/*
 * Declares the database's repository accessors and the one-step schema migrations that take an
 * installed database from version 1 up to 13. Each Migration runs raw SQL that adds columns to
 * t_ocr_result or t_ocr_table, or creates the spec_info or t_translate_collect table. Room selects
 * migrations by their start and end versions and chains them. A gap between an installed version
 * and the current one leaves Room no upgrade path, and each step must leave its table matching
 * what Room expects for the entity.
 */
package com.zaltevio.recognize.model.local

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.settings.OcrRecordRepository
import app.settings.OcrResultRepository
import app.settings.SignRepository
import app.settings.EmptyMarker
import app.settings.SpecRepository
import app.settings.TranslateRepository

abstract class AppDataBase : RoomDatabase() {
    /**
     * The accessors are abstract, so repositories are reached through a built database instance
     * rather than created by hand.
     */
    abstract fun ocrTableDao(): OcrRecordRepository
    abstract fun specInfoDao(): SpecRepository
    abstract fun scanFileDao(): EmptyMarker
    abstract fun ocrResultDao(): OcrResultRepository
    abstract fun signDao(): SignRepository
    abstract fun historyDao(): TranslateRepository

    companion object {
        /**
         * 同步本地room数据库需要做Migration，否则新老兼容会导致数据库崩溃
         */
        @JvmField
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite only accepts an added NOT NULL column if it has a non-NULL default.
                // Existing rows therefore receive the literal '[]' here, and new rows get whatever
                // the entity writes.
                database.execSQL("ALTER TABLE t_ocr_result  ADD COLUMN objectRecognitionResult text NOT NULL DEFAULT '[]'")
                database.execSQL("ALTER TABLE t_ocr_result  ADD COLUMN objectRecognitionScene text NOT NULL DEFAULT ''")
            }
        }
        @JvmField
        val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Results stored before version 3 get an empty unZipDir.
                database.execSQL("ALTER TABLE t_ocr_result  ADD COLUMN unZipDir text NOT NULL DEFAULT ''")
            }
        }

        @JvmField
        val MIGRATION_3_4: Migration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing results get 'zh' and 'en' as their pre- and post-translation languages.
                database.execSQL("ALTER TABLE t_ocr_result  ADD COLUMN preDocumentTranslateLanguage text NOT NULL DEFAULT 'zh'")
                database.execSQL("ALTER TABLE t_ocr_result  ADD COLUMN postDocumentTranslateLanguage text NOT NULL DEFAULT 'en'")
            }
        }

        //新加尺寸表
        @JvmField
        val MIGRATION_4_5: Migration = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // spec is the primary key, so each spec value appears at most once. IF NOT EXISTS
                // keeps this step from failing when the table is already present.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `spec_info` (`spec` INTEGER NOT NULL," +
                            "`tab` INTEGER NOT NULL, `name` TEXT NOT NULL, " +
                            "`dpi` INTEGER NOT NULL, `width` INTEGER NOT NULL, " +
                            "`height` INTEGER NOT NULL, `width_mm` INTEGER NOT NULL, " +
                            "`height_mm` INTEGER NOT NULL, `tips` TEXT NOT NULL, " +
                            "`colors` TEXT NOT NULL, `hex_colors` TEXT NOT NULL, " +
                            "PRIMARY KEY(`spec`))"
                )
                // The name follows Room's index_<table>_<column> pattern. It has to match the
                // entity's declared index for Room's schema check to pass when the database opens.
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_spec_info_name` ON `spec_info` (`name`)")
            }
        }

        @JvmField
        val MIGRATION_5_6: Migration = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing records get updateTime 0 and an empty firstLetter.
                database.execSQL("ALTER TABLE t_ocr_table ADD COLUMN updateTime INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE t_ocr_table ADD COLUMN firstLetter text NOT NULL DEFAULT ''")
            }
        }

        //新收藏表
        @JvmField
        val MIGRATION_6_7: Migration = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Unlike spec_info, this table uses the TEXT id column as its primary key, and no
                // index is created for it.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `t_translate_collect` (`originalText` TEXT NOT NULL," +
                            "`translateText` TEXT NOT NULL, `originalLanguage` TEXT NOT NULL, " +
                            "`translateLanguage` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, " +
                            "`playVideo` TEXT NOT NULL, `isCollect` INTEGER NOT NULL, " +
                            "`id` TEXT NOT NULL, " +
                            " PRIMARY KEY(`id`))"
                )
            }
        }


        @JvmField
        val MIGRATION_7_8: Migration = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing results start with scanCountList '[]' and showType 0.
                database.execSQL("ALTER TABLE t_ocr_result  ADD COLUMN scanCountList text NOT NULL DEFAULT '[]'")
                database.execSQL("ALTER TABLE t_ocr_result ADD COLUMN showType INTEGER NOT NULL DEFAULT 0")
            }
        }

        @JvmField
        val MIGRATION_8_9: Migration = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Every existing record gets sortIndex 0, so they all share one value until new
                // indexes are written.
                database.execSQL("ALTER TABLE t_ocr_table ADD COLUMN sortIndex INTEGER NOT NULL DEFAULT 0")
            }
        }

        @JvmField
        val MIGRATION_9_10: Migration = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Both columns default to '{}' rather than to empty text.
                database.execSQL("ALTER TABLE t_ocr_result  ADD COLUMN countStyle text NOT NULL DEFAULT '{}'")
                database.execSQL("ALTER TABLE t_ocr_result  ADD COLUMN cameraWaterInfo text NOT NULL DEFAULT '{}'")
            }
        }

        @JvmField
        val MIGRATION_10_11: Migration = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
         // This step changes two tables. Because SQLite's upgrade runs inside a transaction, a
         // failing statement rolls the whole step back and the database stays at version 10.
         database.execSQL("ALTER TABLE t_ocr_table ADD COLUMN gradeName TEXT NOT NULL DEFAULT ''")
         database.execSQL("ALTER TABLE t_ocr_table ADD COLUMN subjectName TEXT NOT NULL DEFAULT ''")
         // countJson defaults to empty text, unlike countStyle's '{}'.
         database.execSQL("ALTER TABLE t_ocr_result ADD COLUMN countJson text NOT NULL DEFAULT ''")

            }
        }

        /**
         * The 11→12 step; MIGRATION_11_12_IMAGE_FILTER follows it as 12→13 (schema 13 holds both
         * columns, customFilter before imageFilter).
         */
        @JvmField
        val MIGRATION_11_12_CUSTOM_FILTER: Migration = object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing results start with customFilter '{}'.
                database.execSQL("ALTER TABLE t_ocr_result ADD COLUMN customFilter text NOT NULL DEFAULT '{}'")
            }
        }

        /**
         * The 12→13 step, after MIGRATION_11_12_CUSTOM_FILTER.
         */
        @JvmField
        val MIGRATION_11_12_IMAGE_FILTER: Migration = object : Migration(12, 13) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // imageFilter and isDemo both start at 0 for existing rows. Where this step runs
                // in the chain is decided by the version pair passed to Migration, not by the
                // field name.
                database.execSQL("ALTER TABLE t_ocr_result ADD COLUMN imageFilter INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE t_ocr_result ADD COLUMN isDemo INTEGER NOT NULL DEFAULT 0")
            }
        }
    }
}
