/*
 * Implements AppDataBase on SQLite with six tables and one lazily built data-access object per
 * accessor. createOpenHelper wraps a RoomOpenHelper delegate in a framework helper, and Room calls
 * back into the delegate to create or drop tables. On each open the delegate checks every table's
 * columns and indices against the expected layout, then onOpen stores the connection and starts
 * the invalidation tracker, which watches the same six table names. Each accessor builds its
 * object at most once under the instance lock and caches it in a volatile field. clearAllTables
 * empties all six tables in one transaction and then compacts the file.
 */
package com.zaltevio.recognize.model.local;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.settings.OcrRecordRepository;
import app.settings.OcrResultRepository;
import app.settings.DatabaseHolder;
import app.settings.EmptyMarker;
import app.settings.SignRepository;
import app.settings.SpecRepository;
import app.settings.TranslateRepository;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
  // Cached data-access objects, each null until its accessor first runs; volatile so that the
  // accessor's unlocked null check sees a fully built object published by another thread.
  public volatile OcrRecordRepository ocrRecordDao;

  public volatile OcrResultRepository ocrResultDao;

  public volatile SignRepository signDao;

  // Declared as EmptyMarker, but scanFileDao() stores a DatabaseHolder here.
  public volatile EmptyMarker scanFileDao;

  public volatile SpecRepository specInfoDao;

  // Filled by historyDao() with a TranslateCollectDaoImpl.
  public volatile TranslateRepository historyDao;

  // Tells Room which tables to watch for change notifications; there are no shadow tables and no
  // views, so both maps stay empty.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the tables made in createAllTables exactly; a table left out here
    // never notifies observers when its rows change.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_ocr_table","t_ocr_result","t_scan_file","t_sign","spec_info","t_translate_collect");
  }

  // Builds the open helper: a RoomOpenHelper at schema version 13 is wrapped in a framework helper
  // that opens the file named in the configuration.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Version 13 is compared with the file's stored version; an older file goes through the
    // builder's migrations, or through dropAllTables and then createAllTables when destructive
    // fallback is allowed. The first string after the delegate is the identity hash, also written
    // into room_master_table, and the second is a legacy hash; Room checks the stored value
    // against them on open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(13) {
      // Runs for a brand-new file or after dropAllTables; IF NOT EXISTS keeps a rerun from failing
      // on tables already present.
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Types and NOT NULL flags here must agree column for column with onValidateSchema; uid
        // and cover are nullable because they lack NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_ocr_table` (`recordName` TEXT NOT NULL, `ocrType` INTEGER NOT NULL, `langtype` TEXT NOT NULL, `cloudState` INTEGER NOT NULL, `parentId` TEXT NOT NULL, `recordType` INTEGER NOT NULL, `uid` TEXT, `createTime` INTEGER NOT NULL, `cover` TEXT, `isRead` INTEGER NOT NULL, `multigraph` INTEGER NOT NULL, `id` TEXT NOT NULL, `childSize` INTEGER NOT NULL, `pdfConfig` TEXT NOT NULL, `a4Image` TEXT NOT NULL, `isMarked` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `firstLetter` TEXT NOT NULL, `sortIndex` INTEGER NOT NULL, `gradeName` TEXT NOT NULL, `subjectName` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Non-unique index on recordName; onValidateSchema expects this exact index name.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_t_ocr_table_recordName` ON `t_ocr_table` (`recordName`)");
        // Of the 42 columns, only txtContentLine, txtContentSmart, taskTag, downloadUrl,
        // downloadFile and mask may hold NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_ocr_result` (`ocrType` INTEGER NOT NULL, `langType` TEXT NOT NULL, `fileType` INTEGER NOT NULL, `recordId` TEXT NOT NULL, `txtContentLine` TEXT, `txtContentSmart` TEXT, `taskTag` TEXT, `downloadUrl` TEXT, `downloadFile` TEXT, `unZipDir` TEXT NOT NULL, `isLine` INTEGER NOT NULL, `originalFile` TEXT NOT NULL, `cropFile` TEXT NOT NULL, `points` TEXT NOT NULL, `tranLangType` TEXT NOT NULL, `translateLangType` TEXT NOT NULL, `preDocumentTranslateLanguage` TEXT NOT NULL, `postDocumentTranslateLanguage` TEXT NOT NULL, `translateContent` TEXT NOT NULL, `rotate` INTEGER NOT NULL, `isCropAll` INTEGER NOT NULL, `filter` INTEGER NOT NULL, `waterWords` TEXT NOT NULL, `wordsPosition` TEXT NOT NULL, `objectRecognitionScene` TEXT NOT NULL, `objectRecognitionResult` TEXT NOT NULL, `selectContent` TEXT NOT NULL, `isHandWrite` INTEGER NOT NULL, `isVerticalWords` INTEGER NOT NULL, `imageSize` TEXT NOT NULL, `sortIndex` INTEGER NOT NULL, `id` TEXT NOT NULL, `mask` TEXT, `signs` TEXT NOT NULL, `scanCountList` TEXT NOT NULL, `showType` INTEGER NOT NULL, `countStyle` TEXT NOT NULL, `countJson` TEXT NOT NULL, `cameraWaterInfo` TEXT NOT NULL, `customFilter` TEXT NOT NULL, `imageFilter` INTEGER NOT NULL, `isDemo` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_t_ocr_result_txtContentSmart` ON `t_ocr_result` (`txtContentSmart`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_t_ocr_result_recordId` ON `t_ocr_result` (`recordId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_scan_file` (`id` TEXT NOT NULL, `filePath` TEXT NOT NULL, `fileName` TEXT NOT NULL, `lastModification` INTEGER NOT NULL, `length` INTEGER NOT NULL, `fileType` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_sign` (`id` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `path` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // spec_info is keyed by the INTEGER column spec; the other five tables use a TEXT id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `spec_info` (`spec` INTEGER NOT NULL, `tab` INTEGER NOT NULL, `name` TEXT NOT NULL, `dpi` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `width_mm` INTEGER NOT NULL, `height_mm` INTEGER NOT NULL, `tips` TEXT NOT NULL, `colors` TEXT NOT NULL, `hex_colors` TEXT NOT NULL, PRIMARY KEY(`spec`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_spec_info_name` ON `spec_info` (`name`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_translate_collect` (`originalText` TEXT NOT NULL, `translateText` TEXT NOT NULL, `originalLanguage` TEXT NOT NULL, `translateLanguage` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, `playVideo` TEXT NOT NULL, `isCollect` INTEGER NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds one row, id 42, whose identity hash Room reads on later opens;
        // if the schema changes without both hash strings changing too, the open fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '81da38f337f080f6047b87f584f4a6e3')");
      }

      // Drops the six entity tables, and SQLite drops their indices with them; room_master_table
      // stays, and createAllTables then rewrites its row.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `t_ocr_table`");
        db.execSQL("DROP TABLE IF EXISTS `t_ocr_result`");
        db.execSQL("DROP TABLE IF EXISTS `t_scan_file`");
        db.execSQL("DROP TABLE IF EXISTS `t_sign`");
        db.execSQL("DROP TABLE IF EXISTS `spec_info`");
        db.execSQL("DROP TABLE IF EXISTS `t_translate_collect`");
      }

      // Does nothing after the tables are first made, so a new database starts with every table
      // empty.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
      }

      // mDatabase must be set before internalInitInvalidationTracker, which sets up change
      // tracking on this same connection; without it, observers of the six tables would not fire.
      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      // Builds the expected TableInfo for each table and compares it with what TableInfo.read
      // finds in the file. It returns at the first mismatch with a message that holds both
      // layouts, and Room then refuses to open the database; the passing result comes only after
      // all six tables match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsOcrTable = new HashMap<String, TableInfo.Column>(21);
        // Column arguments are name, type affinity, notNull, primary-key position (0 means not in
        // the key) and default value; recordName is TEXT, not null, not a key and has no default.
        _columnsOcrTable.put("recordName", new TableInfo.Column("recordName", "TEXT", true, 0, null, 1));
        _columnsOcrTable.put("ocrType", new TableInfo.Column("ocrType", "INTEGER", true, 0, null, 1));
        _columnsOcrTable.put("langtype", new TableInfo.Column("langtype", "TEXT", true, 0, null, 1));
        _columnsOcrTable.put("cloudState", new TableInfo.Column("cloudState", "INTEGER", true, 0, null, 1));
        _columnsOcrTable.put("parentId", new TableInfo.Column("parentId", "TEXT", true, 0, null, 1));
        _columnsOcrTable.put("recordType", new TableInfo.Column("recordType", "INTEGER", true, 0, null, 1));
        // notNull is false for uid and cover, matching the columns declared without NOT NULL.
        _columnsOcrTable.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, 1));
        _columnsOcrTable.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
        _columnsOcrTable.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, 1));
        _columnsOcrTable.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, 1));
        _columnsOcrTable.put("multigraph", new TableInfo.Column("multigraph", "INTEGER", true, 0, null, 1));
        // Position 1 makes id the first and only primary-key column, as in PRIMARY KEY(`id`).
        _columnsOcrTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsOcrTable.put("childSize", new TableInfo.Column("childSize", "INTEGER", true, 0, null, 1));
        _columnsOcrTable.put("pdfConfig", new TableInfo.Column("pdfConfig", "TEXT", true, 0, null, 1));
        _columnsOcrTable.put("a4Image", new TableInfo.Column("a4Image", "TEXT", true, 0, null, 1));
        _columnsOcrTable.put("isMarked", new TableInfo.Column("isMarked", "INTEGER", true, 0, null, 1));
        _columnsOcrTable.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
        _columnsOcrTable.put("firstLetter", new TableInfo.Column("firstLetter", "TEXT", true, 0, null, 1));
        _columnsOcrTable.put("sortIndex", new TableInfo.Column("sortIndex", "INTEGER", true, 0, null, 1));
        _columnsOcrTable.put("gradeName", new TableInfo.Column("gradeName", "TEXT", true, 0, null, 1));
        _columnsOcrTable.put("subjectName", new TableInfo.Column("subjectName", "TEXT", true, 0, null, 1));
        // No foreign keys are expected; any foreign key found in the file would fail the
        // comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysOcrTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOcrTable = new HashSet<TableInfo.Index>(1);
        // The false marks the index as not unique; its name and column list must match the CREATE
        // INDEX statement.
        _indicesOcrTable.add(new TableInfo.Index("index_t_ocr_table_recordName", false, Arrays.asList("recordName")));
        final TableInfo _infoOcrTable = new TableInfo("t_ocr_table", _columnsOcrTable, _foreignKeysOcrTable, _indicesOcrTable);
        // Reads the live table's columns, foreign keys and indices from the open file.
        final TableInfo _existingOcrTable = TableInfo.read(db, "t_ocr_table");
        // Any difference fails the table, for example an extra column, a changed type, a
        // nullability flip or a renamed index.
        if (! _infoOcrTable.equals(_existingOcrTable)) {
          // The message gives the table name and its bean class, then the expected and the found
          // layouts.
          return new RoomOpenHelper.ValidationResult(false, "t_ocr_table(com.zaltevio.recognize.model.bean.RCOcrRecordBean).\n"
                  + " Expected:\n" + _infoOcrTable + "\n"
                  + " Found:\n" + _existingOcrTable);
        }
        // Mirrors the 42-column t_ocr_result statement; the map's initial capacity equals the
        // column count.
        final HashMap<String, TableInfo.Column> _columnsOcrResult = new HashMap<String, TableInfo.Column>(42);
        _columnsOcrResult.put("ocrType", new TableInfo.Column("ocrType", "INTEGER", true, 0, null, 1));
        _columnsOcrResult.put("langType", new TableInfo.Column("langType", "TEXT", true, 0, null, 1));
        _columnsOcrResult.put("fileType", new TableInfo.Column("fileType", "INTEGER", true, 0, null, 1));
        _columnsOcrResult.put("recordId", new TableInfo.Column("recordId", "TEXT", true, 0, null, 1));
        // This nullable column and the next four, plus mask, take notNull false; every other
        // column here is not null.
        _columnsOcrResult.put("txtContentLine", new TableInfo.Column("txtContentLine", "TEXT", false, 0, null, 1));
        _columnsOcrResult.put("txtContentSmart", new TableInfo.Column("txtContentSmart", "TEXT", false, 0, null, 1));
        _columnsOcrResult.put("taskTag", new TableInfo.Column("taskTag", "TEXT", false, 0, null, 1));
        _columnsOcrResult.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", false, 0, null, 1));
        _columnsOcrResult.put("downloadFile", new TableInfo.Column("downloadFile", "TEXT", false, 0, null, 1));
        _columnsOcrResult.put("unZipDir", new TableInfo.Column("unZipDir", "TEXT", true, 0, null, 1));
        _columnsOcrResult.put("isLine", new TableInfo.Column("isLine", "INTEGER", true, 0, null, 1));
        _columnsOcrResult.put("originalFile", new TableInfo.Column("originalFile", "TEXT", true, 0, null, 1));
        _columnsOcrResult.put("cropFile", new TableInfo.Column("cropFile", "TEXT", true, 0, null, 1));
        _columnsOcrResult.put("points", new TableInfo.Column("points", "TEXT", true, 0, null, 1));
        _columnsOcrResult.put("tranLangType", new TableInfo.Column("tranLangType", "TEXT", true, 0, null, 1));
        _columnsOcrResult.put("translateLangType", new TableInfo.Column("translateLangType", "TEXT", true, 0, null, 1));
        _columnsOcrResult.put("preDocumentTranslateLanguage", new TableInfo.Column("preDocumentTranslateLanguage", "TEXT", true, 0, null, 1));
        _columnsOcrResult.put("postDocumentTranslateLanguage", new TableInfo.Column("postDocumentTranslateLanguage", "TEXT", true, 0, null, 1));
        _columnsOcrResult.put("translateContent", new TableInfo.Column("translateContent", "TEXT", true, 0, null, 1));
        _columnsOcrResult.put("rotate", new TableInfo.Column("rotate", "INTEGER", true, 0, null, 1));
        _columnsOcrResult.put("isCropAll", new TableInfo.Column("isCropAll", "INTEGER", true, 0, null, 1));
        _columnsOcrResult.put("filter", new TableInfo.Column("filter", "INTEGER", true, 0, null, 1));
        _columnsOcrResult.put("waterWords", new TableInfo.Column("waterWords", "TEXT", true, 0, null, 1));
        _columnsOcrResult.put("wordsPosition", new TableInfo.Column("wordsPosition", "TEXT", true, 0, null, 1));
        _columnsOcrResult.put("objectRecognitionScene", new TableInfo.Column("objectRecognitionScene", "TEXT", true, 0, null, 1));
        _columnsOcrResult.put("objectRecognitionResult", new TableInfo.Column("objectRecognitionResult", "TEXT", true, 0, null, 1));
        _columnsOcrResult.put("selectContent", new TableInfo.Column("selectContent", "TEXT", true, 0, null, 1));
        _columnsOcrResult.put("isHandWrite", new TableInfo.Column("isHandWrite", "INTEGER", true, 0, null, 1));
        _columnsOcrResult.put("isVerticalWords", new TableInfo.Column("isVerticalWords", "INTEGER", true, 0, null, 1));
        _columnsOcrResult.put("imageSize", new TableInfo.Column("imageSize", "TEXT", true, 0, null, 1));
        _columnsOcrResult.put("sortIndex", new TableInfo.Column("sortIndex", "INTEGER", true, 0, null, 1));
        _columnsOcrResult.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsOcrResult.put("mask", new TableInfo.Column("mask", "TEXT", false, 0, null, 1));
        _columnsOcrResult.put("signs", new TableInfo.Column("signs", "TEXT", true, 0, null, 1));
        _columnsOcrResult.put("scanCountList", new TableInfo.Column("scanCountList", "TEXT", true, 0, null, 1));
        _columnsOcrResult.put("showType", new TableInfo.Column("showType", "INTEGER", true, 0, null, 1));
        _columnsOcrResult.put("countStyle", new TableInfo.Column("countStyle", "TEXT", true, 0, null, 1));
        _columnsOcrResult.put("countJson", new TableInfo.Column("countJson", "TEXT", true, 0, null, 1));
        _columnsOcrResult.put("cameraWaterInfo", new TableInfo.Column("cameraWaterInfo", "TEXT", true, 0, null, 1));
        _columnsOcrResult.put("customFilter", new TableInfo.Column("customFilter", "TEXT", true, 0, null, 1));
        _columnsOcrResult.put("imageFilter", new TableInfo.Column("imageFilter", "INTEGER", true, 0, null, 1));
        _columnsOcrResult.put("isDemo", new TableInfo.Column("isDemo", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOcrResult = new HashSet<TableInfo.ForeignKey>(0);
        // t_ocr_result expects two separate single-column indices, on txtContentSmart and on
        // recordId.
        final HashSet<TableInfo.Index> _indicesOcrResult = new HashSet<TableInfo.Index>(2);
        _indicesOcrResult.add(new TableInfo.Index("index_t_ocr_result_txtContentSmart", false, Arrays.asList("txtContentSmart")));
        _indicesOcrResult.add(new TableInfo.Index("index_t_ocr_result_recordId", false, Arrays.asList("recordId")));
        final TableInfo _infoOcrResult = new TableInfo("t_ocr_result", _columnsOcrResult, _foreignKeysOcrResult, _indicesOcrResult);
        final TableInfo _existingOcrResult = TableInfo.read(db, "t_ocr_result");
        if (! _infoOcrResult.equals(_existingOcrResult)) {
          return new RoomOpenHelper.ValidationResult(false, "t_ocr_result(com.zaltevio.recognize.model.bean.RCOcrResultBean).\n"
                  + " Expected:\n" + _infoOcrResult + "\n"
                  + " Found:\n" + _existingOcrResult);
        }
        // t_scan_file expects no indices, so an index added to the file by hand would fail
        // validation.
        final HashMap<String, TableInfo.Column> _columnsScanFile = new HashMap<String, TableInfo.Column>(6);
        _columnsScanFile.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsScanFile.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0, null, 1));
        _columnsScanFile.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, 1));
        _columnsScanFile.put("lastModification", new TableInfo.Column("lastModification", "INTEGER", true, 0, null, 1));
        _columnsScanFile.put("length", new TableInfo.Column("length", "INTEGER", true, 0, null, 1));
        _columnsScanFile.put("fileType", new TableInfo.Column("fileType", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScanFile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScanFile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScanFile = new TableInfo("t_scan_file", _columnsScanFile, _foreignKeysScanFile, _indicesScanFile);
        final TableInfo _existingScanFile = TableInfo.read(db, "t_scan_file");
        if (! _infoScanFile.equals(_existingScanFile)) {
          return new RoomOpenHelper.ValidationResult(false, "t_scan_file(com.zaltevio.recognize.model.bean.RCScanFileBean).\n"
                  + " Expected:\n" + _infoScanFile + "\n"
                  + " Found:\n" + _existingScanFile);
        }
        // t_sign has five columns and no indices, keyed by its TEXT id.
        final HashMap<String, TableInfo.Column> _columnsSign = new HashMap<String, TableInfo.Column>(5);
        _columnsSign.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsSign.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
        _columnsSign.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
        _columnsSign.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, 1));
        _columnsSign.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSign = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSign = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSign = new TableInfo("t_sign", _columnsSign, _foreignKeysSign, _indicesSign);
        final TableInfo _existingSign = TableInfo.read(db, "t_sign");
        if (! _infoSign.equals(_existingSign)) {
          return new RoomOpenHelper.ValidationResult(false, "t_sign(com.zaltevio.recognize.model.bean.RCSign).\n"
                  + " Expected:\n" + _infoSign + "\n"
                  + " Found:\n" + _existingSign);
        }
        // spec_info has eleven columns plus one index, on name.
        final HashMap<String, TableInfo.Column> _columnsSpecInfo = new HashMap<String, TableInfo.Column>(11);
        // spec is the INTEGER primary key at position 1.
        _columnsSpecInfo.put("spec", new TableInfo.Column("spec", "INTEGER", true, 1, null, 1));
        _columnsSpecInfo.put("tab", new TableInfo.Column("tab", "INTEGER", true, 0, null, 1));
        _columnsSpecInfo.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsSpecInfo.put("dpi", new TableInfo.Column("dpi", "INTEGER", true, 0, null, 1));
        _columnsSpecInfo.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, 1));
        _columnsSpecInfo.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, 1));
        _columnsSpecInfo.put("width_mm", new TableInfo.Column("width_mm", "INTEGER", true, 0, null, 1));
        _columnsSpecInfo.put("height_mm", new TableInfo.Column("height_mm", "INTEGER", true, 0, null, 1));
        _columnsSpecInfo.put("tips", new TableInfo.Column("tips", "TEXT", true, 0, null, 1));
        _columnsSpecInfo.put("colors", new TableInfo.Column("colors", "TEXT", true, 0, null, 1));
        _columnsSpecInfo.put("hex_colors", new TableInfo.Column("hex_colors", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSpecInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSpecInfo = new HashSet<TableInfo.Index>(1);
        // Must match the index named in the spec_info CREATE INDEX statement.
        _indicesSpecInfo.add(new TableInfo.Index("index_spec_info_name", false, Arrays.asList("name")));
        final TableInfo _infoSpecInfo = new TableInfo("spec_info", _columnsSpecInfo, _foreignKeysSpecInfo, _indicesSpecInfo);
        final TableInfo _existingSpecInfo = TableInfo.read(db, "spec_info");
        if (! _infoSpecInfo.equals(_existingSpecInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "spec_info(com.zaltevio.recognize.model.bean.SpecInfo).\n"
                  + " Expected:\n" + _infoSpecInfo + "\n"
                  + " Found:\n" + _existingSpecInfo);
        }
        // t_translate_collect has eight columns, all not null, keyed by its TEXT id at position 1.
        final HashMap<String, TableInfo.Column> _columnsTranslateCollect = new HashMap<String, TableInfo.Column>(8);
        _columnsTranslateCollect.put("originalText", new TableInfo.Column("originalText", "TEXT", true, 0, null, 1));
        _columnsTranslateCollect.put("translateText", new TableInfo.Column("translateText", "TEXT", true, 0, null, 1));
        _columnsTranslateCollect.put("originalLanguage", new TableInfo.Column("originalLanguage", "TEXT", true, 0, null, 1));
        _columnsTranslateCollect.put("translateLanguage", new TableInfo.Column("translateLanguage", "TEXT", true, 0, null, 1));
        _columnsTranslateCollect.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
        _columnsTranslateCollect.put("playVideo", new TableInfo.Column("playVideo", "TEXT", true, 0, null, 1));
        _columnsTranslateCollect.put("isCollect", new TableInfo.Column("isCollect", "INTEGER", true, 0, null, 1));
        _columnsTranslateCollect.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTranslateCollect = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTranslateCollect = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTranslateCollect = new TableInfo("t_translate_collect", _columnsTranslateCollect, _foreignKeysTranslateCollect, _indicesTranslateCollect);
        final TableInfo _existingTranslateCollect = TableInfo.read(db, "t_translate_collect");
        if (! _infoTranslateCollect.equals(_existingTranslateCollect)) {
          return new RoomOpenHelper.ValidationResult(false, "t_translate_collect(com.zaltevio.recognize.model.bean.TranslateCollect).\n"
                  + " Expected:\n" + _infoTranslateCollect + "\n"
                  + " Found:\n" + _existingTranslateCollect);
        }
        // Reached only when all six tables matched; a null message means there is nothing to
        // report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "81da38f337f080f6047b87f584f4a6e3", "69eed7b31cd06068554ccc02a9df5afc");
    // The context and file name both come from the configuration passed in by the Room builder.
    final Context _context = config.context;
    // When the name is null, the framework helper opens an in-memory database rather than a file.
    final String _name = config.name;
    // Without a context the framework helper cannot find the database file, so the null case fails
    // here before anything is opened.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The configured factory must be the framework one; the helper is then built directly.
    final FrameworkSQLiteOpenHelperFactory _factory = (FrameworkSQLiteOpenHelperFactory) config.sqliteOpenHelperFactory;
    // The cast above throws ClassCastException for any other factory type; the final false is the
    // framework helper's no-backup-directory flag, so the file stays in the ordinary databases
    // directory.
    return new FrameworkSQLiteOpenHelper(_context, _name, _openCallback, false);
  }

  // No auto-migration specs are needed, so Room gets an empty set to check against the builder.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No automatic migrations exist; upgrades to version 13 depend only on migrations added to the
  // builder or on destructive fallback.
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Returns a fixed-size empty list.
    return Arrays.asList(new Migration[0]);
  }

  // Maps each data-access type to an empty list: none of them needs a type converter, so Room has
  // nothing to check against converters supplied to the builder.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(OcrRecordRepository.class, Collections.emptyList());
    _typeConvertersMap.put(OcrResultRepository.class, Collections.emptyList());
    _typeConvertersMap.put(EmptyMarker.class, Collections.emptyList());
    _typeConvertersMap.put(SignRepository.class, Collections.emptyList());
    _typeConvertersMap.put(SpecRepository.class, Collections.emptyList());
    _typeConvertersMap.put(TranslateRepository.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  // Deletes every row in all six tables inside one transaction, then checkpoints the log and
  // vacuums to shrink the file; the tables themselves remain.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Getting the writable database opens it first if needed, which can run create, migrate and
    // validate before any delete.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If any delete throws, setTransactionSuccessful is skipped and endTransaction rolls back,
      // so either all six tables are emptied or none.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `t_ocr_table`");
      _db.execSQL("DELETE FROM `t_ocr_result`");
      _db.execSQL("DELETE FROM `t_scan_file`");
      _db.execSQL("DELETE FROM `t_sign`");
      _db.execSQL("DELETE FROM `spec_info`");
      _db.execSQL("DELETE FROM `t_translate_collect`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block ends the transaction and compacts the file even when a delete failed.
      super.endTransaction();
      // A full write-ahead-log checkpoint moves the pages into the main file before VACUUM; the
      // cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so if the caller holds an outer transaction,
      // endTransaction above only left the inner one and the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked lazy creation: the fast path reads the volatile field with no lock, and the
  // slow path checks again under the lock so that two racing threads still share a single
  // OcrRecordDaoImpl.
  @Override
  public OcrRecordRepository ocrTableDao() {
    if (ocrRecordDao != null) {
      return ocrRecordDao;
    } else {
      // Locks on the database instance itself, the same monitor the other accessors use.
      synchronized(this) {
        if(ocrRecordDao == null) {
          ocrRecordDao = new OcrRecordDaoImpl(this);
        }
        return ocrRecordDao;
      }
    }
  }

  // Same lazy pattern as ocrTableDao; the first call creates the OcrResultDaoImpl, and every later
  // call returns that instance.
  @Override
  public OcrResultRepository ocrResultDao() {
    if (ocrResultDao != null) {
      return ocrResultDao;
    } else {
      synchronized(this) {
        if(ocrResultDao == null) {
          ocrResultDao = new OcrResultDaoImpl(this);
        }
        return ocrResultDao;
      }
    }
  }

  // Creates one SignDaoImpl bound to this database on first use and reuses it afterwards.
  @Override
  public SignRepository signDao() {
    if (signDao != null) {
      return signDao;
    } else {
      synchronized(this) {
        if(signDao == null) {
          signDao = new SignDaoImpl(this);
        }
        return signDao;
      }
    }
  }

  // Typed as EmptyMarker but builds a DatabaseHolder that is handed this database; the same
  // double-checked lazy creation applies.
  @Override
  public EmptyMarker scanFileDao() {
    if (scanFileDao != null) {
      return scanFileDao;
    } else {
      synchronized(this) {
        if(scanFileDao == null) {
          scanFileDao = new DatabaseHolder(this);
        }
        return scanFileDao;
      }
    }
  }

  // Creates the SpecInfoDaoImpl once on first use and returns that cached instance afterwards.
  @Override
  public SpecRepository specInfoDao() {
    if (specInfoDao != null) {
      return specInfoDao;
    } else {
      synchronized(this) {
        if(specInfoDao == null) {
          specInfoDao = new SpecInfoDaoImpl(this);
        }
        return specInfoDao;
      }
    }
  }

  // Creates one TranslateCollectDaoImpl on first use and returns that cached instance afterwards.
  @Override
  public TranslateRepository historyDao() {
    if (historyDao != null) {
      return historyDao;
    } else {
      synchronized(this) {
        if(historyDao == null) {
          historyDao = new TranslateCollectDaoImpl(this);
        }
        return historyDao;
      }
    }
  }
}
