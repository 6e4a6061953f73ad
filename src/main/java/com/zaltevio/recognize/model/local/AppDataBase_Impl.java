package com.zaltevio.recognize.model.local;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.settings.OcrRecordRepository;
import app.settings.OcrResultRepository;
import dao.ScanFileDao_Impl;
import dao.ScanFileRepository;
import app.settings.SignRepository;
import app.settings.SpecRepository;
import app.settings.TranslateRepository;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
  // All six DAO fields are volatile because the getters below read them outside the lock. Without
  // volatile, another thread could see a reference to a DAO that is not fully constructed.
  public volatile OcrRecordRepository ocrRecordDao;

  public volatile OcrResultRepository ocrResultDao;

  public volatile SignRepository signDao;

  public volatile ScanFileRepository scanFileDao;

  public volatile SpecRepository specInfoDao;

  public volatile TranslateRepository historyDao;

  @Override
  public InvalidationTracker OooO0OO() {
    // No shadow tables and no views are declared, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These six table names are what change notifications are tracked for. A new entity table has
    // to be listed here as well, or observers of it are never notified.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_ocr_table","t_ocr_result","t_scan_file","t_sign","spec_info","t_translate_collect");
  }

  @Override
  public o000000.OooO0OO_2 OooO0Oo(final DatabaseConfiguration config) {
    // Builds the open helper. The 13 passed to the delegate is the schema version. The first hash
    // string after the delegate must equal the one written into room_master_table below, so change
    // both together whenever the schema changes.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(13) {
      @Override
      public void OooO00o(final o000000.OooO00o_2 db) {
        // The column list here and the expected columns in the validation method must match
        // exactly. If one side is changed without the other, validation fails even on a freshly
        // created database.
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_ocr_table` (`recordName` TEXT NOT NULL, `ocrType` INTEGER NOT NULL, `langtype` TEXT NOT NULL, `cloudState` INTEGER NOT NULL, `parentId` TEXT NOT NULL, `recordType` INTEGER NOT NULL, `uid` TEXT, `createTime` INTEGER NOT NULL, `cover` TEXT, `isRead` INTEGER NOT NULL, `multigraph` INTEGER NOT NULL, `id` TEXT NOT NULL, `childSize` INTEGER NOT NULL, `pdfConfig` TEXT NOT NULL, `a4Image` TEXT NOT NULL, `isMarked` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `firstLetter` TEXT NOT NULL, `sortIndex` INTEGER NOT NULL, `gradeName` TEXT NOT NULL, `subjectName` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The index name follows index_<table>_<column>. The same name is expected again during
        // validation, so renaming it here alone makes validation fail.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_t_ocr_table_recordName` ON `t_ocr_table` (`recordName`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_ocr_result` (`ocrType` INTEGER NOT NULL, `langType` TEXT NOT NULL, `fileType` INTEGER NOT NULL, `recordId` TEXT NOT NULL, `txtContentLine` TEXT, `txtContentSmart` TEXT, `taskTag` TEXT, `downloadUrl` TEXT, `downloadFile` TEXT, `unZipDir` TEXT NOT NULL, `isLine` INTEGER NOT NULL, `originalFile` TEXT NOT NULL, `cropFile` TEXT NOT NULL, `points` TEXT NOT NULL, `tranLangType` TEXT NOT NULL, `translateLangType` TEXT NOT NULL, `preDocumentTranslateLanguage` TEXT NOT NULL, `postDocumentTranslateLanguage` TEXT NOT NULL, `translateContent` TEXT NOT NULL, `rotate` INTEGER NOT NULL, `isCropAll` INTEGER NOT NULL, `filter` INTEGER NOT NULL, `waterWords` TEXT NOT NULL, `wordsPosition` TEXT NOT NULL, `objectRecognitionScene` TEXT NOT NULL, `objectRecognitionResult` TEXT NOT NULL, `selectContent` TEXT NOT NULL, `isHandWrite` INTEGER NOT NULL, `isVerticalWords` INTEGER NOT NULL, `imageSize` TEXT NOT NULL, `sortIndex` INTEGER NOT NULL, `id` TEXT NOT NULL, `mask` TEXT, `signs` TEXT NOT NULL, `scanCountList` TEXT NOT NULL, `showType` INTEGER NOT NULL, `countStyle` TEXT NOT NULL, `countJson` TEXT NOT NULL, `cameraWaterInfo` TEXT NOT NULL, `customFilter` TEXT NOT NULL, `imageFilter` INTEGER NOT NULL, `isDemo` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_t_ocr_result_txtContentSmart` ON `t_ocr_result` (`txtContentSmart`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_t_ocr_result_recordId` ON `t_ocr_result` (`recordId`)");
        // t_scan_file is keyed by a TEXT id and has no index.
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_scan_file` (`id` TEXT NOT NULL, `filePath` TEXT NOT NULL, `fileName` TEXT NOT NULL, `lastModification` INTEGER NOT NULL, `length` INTEGER NOT NULL, `fileType` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_sign` (`id` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `path` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `spec_info` (`spec` INTEGER NOT NULL, `tab` INTEGER NOT NULL, `name` TEXT NOT NULL, `dpi` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `width_mm` INTEGER NOT NULL, `height_mm` INTEGER NOT NULL, `tips` TEXT NOT NULL, `colors` TEXT NOT NULL, `hex_colors` TEXT NOT NULL, PRIMARY KEY(`spec`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_spec_info_name` ON `spec_info` (`name`)");
        // t_translate_collect is keyed by a TEXT id, and every column is NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_translate_collect` (`originalText` TEXT NOT NULL, `translateText` TEXT NOT NULL, `originalLanguage` TEXT NOT NULL, `translateLanguage` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, `playVideo` TEXT NOT NULL, `isCollect` INTEGER NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table is created alongside the entity tables. Its identity_hash row is what
        // ties the file to this schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under the fixed id, so running creation again
        // rewrites the stored hash instead of adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '81da38f337f080f6047b87f584f4a6e3')");
      }

      // Checks each table on disk against the layout the entities expect, in the same order the
      // tables are created. It returns at the first table that differs, so tables after it are not
      // checked on that pass.
      @Override
      public RoomOpenHelper.ValidationResult OooO0O0(final o000000.OooO00o_2 db) {
        // The map capacity matches the column count, 21 here. Every column in the CREATE TABLE for
        // t_ocr_table has one entry. Nullable columns (uid, cover) pass false, NOT NULL columns
        // pass true, and id passes 1 because it is the primary key.
        final HashMap<String, app.db.OooO_2.OooO00o_2> _columnsOcrTable = new HashMap<String, app.db.OooO_2.OooO00o_2>(21);
        _columnsOcrTable.put("recordName", new app.db.OooO_2.OooO00o_2("recordName", "TEXT", true, 0, null, 1));
        _columnsOcrTable.put("ocrType", new app.db.OooO_2.OooO00o_2("ocrType", "INTEGER", true, 0, null, 1));
        // The column is spelled langtype here but langType in t_ocr_result. Each spelling must
        // match its own table's DDL, so neither can be changed on its own.
        _columnsOcrTable.put("langtype", new app.db.OooO_2.OooO00o_2("langtype", "TEXT", true, 0, null, 1));
        _columnsOcrTable.put("cloudState", new app.db.OooO_2.OooO00o_2("cloudState", "INTEGER", true, 0, null, 1));
        _columnsOcrTable.put("parentId", new app.db.OooO_2.OooO00o_2("parentId", "TEXT", true, 0, null, 1));
        _columnsOcrTable.put("recordType", new app.db.OooO_2.OooO00o_2("recordType", "INTEGER", true, 0, null, 1));
        _columnsOcrTable.put("uid", new app.db.OooO_2.OooO00o_2("uid", "TEXT", false, 0, null, 1));
        _columnsOcrTable.put("createTime", new app.db.OooO_2.OooO00o_2("createTime", "INTEGER", true, 0, null, 1));
        _columnsOcrTable.put("cover", new app.db.OooO_2.OooO00o_2("cover", "TEXT", false, 0, null, 1));
        _columnsOcrTable.put("isRead", new app.db.OooO_2.OooO00o_2("isRead", "INTEGER", true, 0, null, 1));
        _columnsOcrTable.put("multigraph", new app.db.OooO_2.OooO00o_2("multigraph", "INTEGER", true, 0, null, 1));
        _columnsOcrTable.put("id", new app.db.OooO_2.OooO00o_2("id", "TEXT", true, 1, null, 1));
        _columnsOcrTable.put("childSize", new app.db.OooO_2.OooO00o_2("childSize", "INTEGER", true, 0, null, 1));
        _columnsOcrTable.put("pdfConfig", new app.db.OooO_2.OooO00o_2("pdfConfig", "TEXT", true, 0, null, 1));
        _columnsOcrTable.put("a4Image", new app.db.OooO_2.OooO00o_2("a4Image", "TEXT", true, 0, null, 1));
        _columnsOcrTable.put("isMarked", new app.db.OooO_2.OooO00o_2("isMarked", "INTEGER", true, 0, null, 1));
        _columnsOcrTable.put("updateTime", new app.db.OooO_2.OooO00o_2("updateTime", "INTEGER", true, 0, null, 1));
        _columnsOcrTable.put("firstLetter", new app.db.OooO_2.OooO00o_2("firstLetter", "TEXT", true, 0, null, 1));
        _columnsOcrTable.put("sortIndex", new app.db.OooO_2.OooO00o_2("sortIndex", "INTEGER", true, 0, null, 1));
        _columnsOcrTable.put("gradeName", new app.db.OooO_2.OooO00o_2("gradeName", "TEXT", true, 0, null, 1));
        _columnsOcrTable.put("subjectName", new app.db.OooO_2.OooO00o_2("subjectName", "TEXT", true, 0, null, 1));
        final HashSet<app.db.OooO_2.OooO0O0_2> _foreignKeysOcrTable = new HashSet<app.db.OooO_2.OooO0O0_2>(0);
        final HashSet<app.db.OooO_2.OooO0o_2> _indicesOcrTable = new HashSet<app.db.OooO_2.OooO0o_2>(1);
        _indicesOcrTable.add(new app.db.OooO_2.OooO0o_2("index_t_ocr_table_recordName", false, Arrays.asList("recordName")));
        final app.db.OooO_2 _infoOcrTable = new app.db.OooO_2("t_ocr_table", _columnsOcrTable, _foreignKeysOcrTable, _indicesOcrTable);
        // Reads the live layout of the table from the open database, so the comparison sees what
        // is actually on disk.
        final app.db.OooO_2 _existingOcrTable = app.db.OooO_2.OooO00o(db, "t_ocr_table");
        // Any difference the comparison finds fails the open. The message names the table and its
        // bean class, followed by the expected and found layouts.
        if (! _infoOcrTable.equals(_existingOcrTable)) {
          return new RoomOpenHelper.ValidationResult(false, "t_ocr_table(com.zaltevio.recognize.model.bean.RCOcrRecordBean).\n"
                  + " Expected:\n" + _infoOcrTable + "\n"
                  + " Found:\n" + _existingOcrTable);
        }
        // Capacity 42 matches the number of columns t_ocr_result declares. Only mask and the text,
        // task and download columns are nullable.
        final HashMap<String, app.db.OooO_2.OooO00o_2> _columnsOcrResult = new HashMap<String, app.db.OooO_2.OooO00o_2>(42);
        _columnsOcrResult.put("ocrType", new app.db.OooO_2.OooO00o_2("ocrType", "INTEGER", true, 0, null, 1));
        _columnsOcrResult.put("langType", new app.db.OooO_2.OooO00o_2("langType", "TEXT", true, 0, null, 1));
        _columnsOcrResult.put("fileType", new app.db.OooO_2.OooO00o_2("fileType", "INTEGER", true, 0, null, 1));
        _columnsOcrResult.put("recordId", new app.db.OooO_2.OooO00o_2("recordId", "TEXT", true, 0, null, 1));
        _columnsOcrResult.put("txtContentLine", new app.db.OooO_2.OooO00o_2("txtContentLine", "TEXT", false, 0, null, 1));
        _columnsOcrResult.put("txtContentSmart", new app.db.OooO_2.OooO00o_2("txtContentSmart", "TEXT", false, 0, null, 1));
        _columnsOcrResult.put("taskTag", new app.db.OooO_2.OooO00o_2("taskTag", "TEXT", false, 0, null, 1));
        _columnsOcrResult.put("downloadUrl", new app.db.OooO_2.OooO00o_2("downloadUrl", "TEXT", false, 0, null, 1));
        _columnsOcrResult.put("downloadFile", new app.db.OooO_2.OooO00o_2("downloadFile", "TEXT", false, 0, null, 1));
        _columnsOcrResult.put("unZipDir", new app.db.OooO_2.OooO00o_2("unZipDir", "TEXT", true, 0, null, 1));
        _columnsOcrResult.put("isLine", new app.db.OooO_2.OooO00o_2("isLine", "INTEGER", true, 0, null, 1));
        _columnsOcrResult.put("originalFile", new app.db.OooO_2.OooO00o_2("originalFile", "TEXT", true, 0, null, 1));
        _columnsOcrResult.put("cropFile", new app.db.OooO_2.OooO00o_2("cropFile", "TEXT", true, 0, null, 1));
        _columnsOcrResult.put("points", new app.db.OooO_2.OooO00o_2("points", "TEXT", true, 0, null, 1));
        _columnsOcrResult.put("tranLangType", new app.db.OooO_2.OooO00o_2("tranLangType", "TEXT", true, 0, null, 1));
        _columnsOcrResult.put("translateLangType", new app.db.OooO_2.OooO00o_2("translateLangType", "TEXT", true, 0, null, 1));
        _columnsOcrResult.put("preDocumentTranslateLanguage", new app.db.OooO_2.OooO00o_2("preDocumentTranslateLanguage", "TEXT", true, 0, null, 1));
        _columnsOcrResult.put("postDocumentTranslateLanguage", new app.db.OooO_2.OooO00o_2("postDocumentTranslateLanguage", "TEXT", true, 0, null, 1));
        _columnsOcrResult.put("translateContent", new app.db.OooO_2.OooO00o_2("translateContent", "TEXT", true, 0, null, 1));
        _columnsOcrResult.put("rotate", new app.db.OooO_2.OooO00o_2("rotate", "INTEGER", true, 0, null, 1));
        _columnsOcrResult.put("isCropAll", new app.db.OooO_2.OooO00o_2("isCropAll", "INTEGER", true, 0, null, 1));
        _columnsOcrResult.put("filter", new app.db.OooO_2.OooO00o_2("filter", "INTEGER", true, 0, null, 1));
        _columnsOcrResult.put("waterWords", new app.db.OooO_2.OooO00o_2("waterWords", "TEXT", true, 0, null, 1));
        _columnsOcrResult.put("wordsPosition", new app.db.OooO_2.OooO00o_2("wordsPosition", "TEXT", true, 0, null, 1));
        _columnsOcrResult.put("objectRecognitionScene", new app.db.OooO_2.OooO00o_2("objectRecognitionScene", "TEXT", true, 0, null, 1));
        _columnsOcrResult.put("objectRecognitionResult", new app.db.OooO_2.OooO00o_2("objectRecognitionResult", "TEXT", true, 0, null, 1));
        _columnsOcrResult.put("selectContent", new app.db.OooO_2.OooO00o_2("selectContent", "TEXT", true, 0, null, 1));
        _columnsOcrResult.put("isHandWrite", new app.db.OooO_2.OooO00o_2("isHandWrite", "INTEGER", true, 0, null, 1));
        _columnsOcrResult.put("isVerticalWords", new app.db.OooO_2.OooO00o_2("isVerticalWords", "INTEGER", true, 0, null, 1));
        _columnsOcrResult.put("imageSize", new app.db.OooO_2.OooO00o_2("imageSize", "TEXT", true, 0, null, 1));
        _columnsOcrResult.put("sortIndex", new app.db.OooO_2.OooO00o_2("sortIndex", "INTEGER", true, 0, null, 1));
        _columnsOcrResult.put("id", new app.db.OooO_2.OooO00o_2("id", "TEXT", true, 1, null, 1));
        _columnsOcrResult.put("mask", new app.db.OooO_2.OooO00o_2("mask", "TEXT", false, 0, null, 1));
        _columnsOcrResult.put("signs", new app.db.OooO_2.OooO00o_2("signs", "TEXT", true, 0, null, 1));
        _columnsOcrResult.put("scanCountList", new app.db.OooO_2.OooO00o_2("scanCountList", "TEXT", true, 0, null, 1));
        _columnsOcrResult.put("showType", new app.db.OooO_2.OooO00o_2("showType", "INTEGER", true, 0, null, 1));
        _columnsOcrResult.put("countStyle", new app.db.OooO_2.OooO00o_2("countStyle", "TEXT", true, 0, null, 1));
        _columnsOcrResult.put("countJson", new app.db.OooO_2.OooO00o_2("countJson", "TEXT", true, 0, null, 1));
        _columnsOcrResult.put("cameraWaterInfo", new app.db.OooO_2.OooO00o_2("cameraWaterInfo", "TEXT", true, 0, null, 1));
        _columnsOcrResult.put("customFilter", new app.db.OooO_2.OooO00o_2("customFilter", "TEXT", true, 0, null, 1));
        _columnsOcrResult.put("imageFilter", new app.db.OooO_2.OooO00o_2("imageFilter", "INTEGER", true, 0, null, 1));
        _columnsOcrResult.put("isDemo", new app.db.OooO_2.OooO00o_2("isDemo", "INTEGER", true, 0, null, 1));
        final HashSet<app.db.OooO_2.OooO0O0_2> _foreignKeysOcrResult = new HashSet<app.db.OooO_2.OooO0O0_2>(0);
        // Both indices created for t_ocr_result are expected here: txtContentSmart and recordId.
        final HashSet<app.db.OooO_2.OooO0o_2> _indicesOcrResult = new HashSet<app.db.OooO_2.OooO0o_2>(2);
        _indicesOcrResult.add(new app.db.OooO_2.OooO0o_2("index_t_ocr_result_txtContentSmart", false, Arrays.asList("txtContentSmart")));
        _indicesOcrResult.add(new app.db.OooO_2.OooO0o_2("index_t_ocr_result_recordId", false, Arrays.asList("recordId")));
        final app.db.OooO_2 _infoOcrResult = new app.db.OooO_2("t_ocr_result", _columnsOcrResult, _foreignKeysOcrResult, _indicesOcrResult);
        final app.db.OooO_2 _existingOcrResult = app.db.OooO_2.OooO00o(db, "t_ocr_result");
        if (! _infoOcrResult.equals(_existingOcrResult)) {
          return new RoomOpenHelper.ValidationResult(false, "t_ocr_result(com.zaltevio.recognize.model.bean.RCOcrResultBean).\n"
                  + " Expected:\n" + _infoOcrResult + "\n"
                  + " Found:\n" + _existingOcrResult);
        }
        final HashMap<String, app.db.OooO_2.OooO00o_2> _columnsScanFile = new HashMap<String, app.db.OooO_2.OooO00o_2>(6);
        _columnsScanFile.put("id", new app.db.OooO_2.OooO00o_2("id", "TEXT", true, 1, null, 1));
        _columnsScanFile.put("filePath", new app.db.OooO_2.OooO00o_2("filePath", "TEXT", true, 0, null, 1));
        _columnsScanFile.put("fileName", new app.db.OooO_2.OooO00o_2("fileName", "TEXT", true, 0, null, 1));
        _columnsScanFile.put("lastModification", new app.db.OooO_2.OooO00o_2("lastModification", "INTEGER", true, 0, null, 1));
        _columnsScanFile.put("length", new app.db.OooO_2.OooO00o_2("length", "INTEGER", true, 0, null, 1));
        _columnsScanFile.put("fileType", new app.db.OooO_2.OooO00o_2("fileType", "TEXT", true, 0, null, 1));
        final HashSet<app.db.OooO_2.OooO0O0_2> _foreignKeysScanFile = new HashSet<app.db.OooO_2.OooO0O0_2>(0);
        // t_scan_file has no index in its DDL, so the expected index set stays empty. Adding an
        // index means adding it in both places.
        final HashSet<app.db.OooO_2.OooO0o_2> _indicesScanFile = new HashSet<app.db.OooO_2.OooO0o_2>(0);
        final app.db.OooO_2 _infoScanFile = new app.db.OooO_2("t_scan_file", _columnsScanFile, _foreignKeysScanFile, _indicesScanFile);
        final app.db.OooO_2 _existingScanFile = app.db.OooO_2.OooO00o(db, "t_scan_file");
        if (! _infoScanFile.equals(_existingScanFile)) {
          return new RoomOpenHelper.ValidationResult(false, "t_scan_file(com.zaltevio.recognize.model.bean.RCScanFileBean).\n"
                  + " Expected:\n" + _infoScanFile + "\n"
                  + " Found:\n" + _existingScanFile);
        }
        final HashMap<String, app.db.OooO_2.OooO00o_2> _columnsSign = new HashMap<String, app.db.OooO_2.OooO00o_2>(5);
        _columnsSign.put("id", new app.db.OooO_2.OooO00o_2("id", "TEXT", true, 1, null, 1));
        _columnsSign.put("createTime", new app.db.OooO_2.OooO00o_2("createTime", "INTEGER", true, 0, null, 1));
        _columnsSign.put("path", new app.db.OooO_2.OooO00o_2("path", "TEXT", true, 0, null, 1));
        _columnsSign.put("width", new app.db.OooO_2.OooO00o_2("width", "INTEGER", true, 0, null, 1));
        _columnsSign.put("height", new app.db.OooO_2.OooO00o_2("height", "INTEGER", true, 0, null, 1));
        final HashSet<app.db.OooO_2.OooO0O0_2> _foreignKeysSign = new HashSet<app.db.OooO_2.OooO0O0_2>(0);
        // t_sign likewise has no index.
        final HashSet<app.db.OooO_2.OooO0o_2> _indicesSign = new HashSet<app.db.OooO_2.OooO0o_2>(0);
        final app.db.OooO_2 _infoSign = new app.db.OooO_2("t_sign", _columnsSign, _foreignKeysSign, _indicesSign);
        final app.db.OooO_2 _existingSign = app.db.OooO_2.OooO00o(db, "t_sign");
        if (! _infoSign.equals(_existingSign)) {
          return new RoomOpenHelper.ValidationResult(false, "t_sign(com.zaltevio.recognize.model.bean.RCSign).\n"
                  + " Expected:\n" + _infoSign + "\n"
                  + " Found:\n" + _existingSign);
        }
        final HashMap<String, app.db.OooO_2.OooO00o_2> _columnsSpecInfo = new HashMap<String, app.db.OooO_2.OooO00o_2>(11);
        // spec is the only INTEGER primary key among the six tables; the others are keyed by a
        // TEXT id.
        _columnsSpecInfo.put("spec", new app.db.OooO_2.OooO00o_2("spec", "INTEGER", true, 1, null, 1));
        _columnsSpecInfo.put("tab", new app.db.OooO_2.OooO00o_2("tab", "INTEGER", true, 0, null, 1));
        _columnsSpecInfo.put("name", new app.db.OooO_2.OooO00o_2("name", "TEXT", true, 0, null, 1));
        _columnsSpecInfo.put("dpi", new app.db.OooO_2.OooO00o_2("dpi", "INTEGER", true, 0, null, 1));
        _columnsSpecInfo.put("width", new app.db.OooO_2.OooO00o_2("width", "INTEGER", true, 0, null, 1));
        _columnsSpecInfo.put("height", new app.db.OooO_2.OooO00o_2("height", "INTEGER", true, 0, null, 1));
        _columnsSpecInfo.put("width_mm", new app.db.OooO_2.OooO00o_2("width_mm", "INTEGER", true, 0, null, 1));
        _columnsSpecInfo.put("height_mm", new app.db.OooO_2.OooO00o_2("height_mm", "INTEGER", true, 0, null, 1));
        _columnsSpecInfo.put("tips", new app.db.OooO_2.OooO00o_2("tips", "TEXT", true, 0, null, 1));
        _columnsSpecInfo.put("colors", new app.db.OooO_2.OooO00o_2("colors", "TEXT", true, 0, null, 1));
        _columnsSpecInfo.put("hex_colors", new app.db.OooO_2.OooO00o_2("hex_colors", "TEXT", true, 0, null, 1));
        final HashSet<app.db.OooO_2.OooO0O0_2> _foreignKeysSpecInfo = new HashSet<app.db.OooO_2.OooO0O0_2>(0);
        final HashSet<app.db.OooO_2.OooO0o_2> _indicesSpecInfo = new HashSet<app.db.OooO_2.OooO0o_2>(1);
        _indicesSpecInfo.add(new app.db.OooO_2.OooO0o_2("index_spec_info_name", false, Arrays.asList("name")));
        final app.db.OooO_2 _infoSpecInfo = new app.db.OooO_2("spec_info", _columnsSpecInfo, _foreignKeysSpecInfo, _indicesSpecInfo);
        final app.db.OooO_2 _existingSpecInfo = app.db.OooO_2.OooO00o(db, "spec_info");
        if (! _infoSpecInfo.equals(_existingSpecInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "spec_info(com.zaltevio.recognize.model.bean.SpecInfo).\n"
                  + " Expected:\n" + _infoSpecInfo + "\n"
                  + " Found:\n" + _existingSpecInfo);
        }
        final HashMap<String, app.db.OooO_2.OooO00o_2> _columnsTranslateCollect = new HashMap<String, app.db.OooO_2.OooO00o_2>(8);
        _columnsTranslateCollect.put("originalText", new app.db.OooO_2.OooO00o_2("originalText", "TEXT", true, 0, null, 1));
        _columnsTranslateCollect.put("translateText", new app.db.OooO_2.OooO00o_2("translateText", "TEXT", true, 0, null, 1));
        _columnsTranslateCollect.put("originalLanguage", new app.db.OooO_2.OooO00o_2("originalLanguage", "TEXT", true, 0, null, 1));
        _columnsTranslateCollect.put("translateLanguage", new app.db.OooO_2.OooO00o_2("translateLanguage", "TEXT", true, 0, null, 1));
        _columnsTranslateCollect.put("updateTime", new app.db.OooO_2.OooO00o_2("updateTime", "INTEGER", true, 0, null, 1));
        _columnsTranslateCollect.put("playVideo", new app.db.OooO_2.OooO00o_2("playVideo", "TEXT", true, 0, null, 1));
        _columnsTranslateCollect.put("isCollect", new app.db.OooO_2.OooO00o_2("isCollect", "INTEGER", true, 0, null, 1));
        _columnsTranslateCollect.put("id", new app.db.OooO_2.OooO00o_2("id", "TEXT", true, 1, null, 1));
        final HashSet<app.db.OooO_2.OooO0O0_2> _foreignKeysTranslateCollect = new HashSet<app.db.OooO_2.OooO0O0_2>(0);
        final HashSet<app.db.OooO_2.OooO0o_2> _indicesTranslateCollect = new HashSet<app.db.OooO_2.OooO0o_2>(0);
        final app.db.OooO_2 _infoTranslateCollect = new app.db.OooO_2("t_translate_collect", _columnsTranslateCollect, _foreignKeysTranslateCollect, _indicesTranslateCollect);
        final app.db.OooO_2 _existingTranslateCollect = app.db.OooO_2.OooO00o(db, "t_translate_collect");
        if (! _infoTranslateCollect.equals(_existingTranslateCollect)) {
          return new RoomOpenHelper.ValidationResult(false, "t_translate_collect(com.zaltevio.recognize.model.bean.TranslateCollect).\n"
                  + " Expected:\n" + _infoTranslateCollect + "\n"
                  + " Found:\n" + _existingTranslateCollect);
        }
        // Reached only when all six tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "81da38f337f080f6047b87f584f4a6e3", "69eed7b31cd06068554ccc02a9df5afc");
    final Context _context = config.OooO0O0;
    final String _name = config.OooO0OO;
    // The null context check comes before the helper is built, so a bad configuration fails here
    // with a clear message.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The configured factory must be the framework one; the helper is then built directly.
    final o000000O.OooO0OO_2 _factory = (o000000O.OooO0OO_2) config.OooO00o;
    // The helper is built with the open callback above, which runs creation and validation when
    // the database is opened.
    return new o000000O.OooO0O0_2(_context, _name, _openCallback, false);
  }

  @Override
  public Set<Class<? extends oo0o0Oo.OooO00o_2>> OooO0o() {
    // No auto-migration specs are declared, so this set is always empty.
    final HashSet<Class<? extends oo0o0Oo.OooO00o_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends oo0o0Oo.OooO00o_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<oo0o0Oo.OooO0O0_2> OooO0o0(
      final Map<Class<? extends oo0o0Oo.OooO00o_2>, oo0o0Oo.OooO00o_2> autoMigrationSpecsMap) {
    // No auto-migrations exist, so the result is always an empty list, whatever map is passed in.
    return Arrays.asList(new oo0o0Oo.OooO0O0_2[0]);
  }

  @Override
  public Map<Class<?>, List<Class<?>>> OooO0oO() {
    // Each of the six repositories is registered with an empty list, meaning none of them declares
    // a type converter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(OcrRecordRepository.class, Collections.emptyList());
    _typeConvertersMap.put(OcrResultRepository.class, Collections.emptyList());
    _typeConvertersMap.put(ScanFileRepository.class, Collections.emptyList());
    _typeConvertersMap.put(SignRepository.class, Collections.emptyList());
    _typeConvertersMap.put(SpecRepository.class, Collections.emptyList());
    _typeConvertersMap.put(TranslateRepository.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  // Double-checked lazy creation. The fast path skips locking once the DAO exists. The second null
  // check inside the lock stops two racing threads from each creating an instance, so at most one
  // OcrRecordDao_Impl exists per database object.
  @Override
  public OcrRecordRepository ocrTableDao() {
    if (ocrRecordDao != null) {
      return ocrRecordDao;
    } else {
      // The lock is the database object itself, so it is shared with every other DAO getter here
      // and with any other code that synchronizes on this instance.
      synchronized(this) {
        if(ocrRecordDao == null) {
          ocrRecordDao = new OcrRecordDao_Impl(this);
        }
        return ocrRecordDao;
      }
    }
  }

  // Same lazy pattern as ocrTableDao, for the OCR result DAO.
  @Override
  public OcrResultRepository ocrResultDao() {
    if (ocrResultDao != null) {
      return ocrResultDao;
    } else {
      synchronized(this) {
        if(ocrResultDao == null) {
          ocrResultDao = new OcrResultDao_Impl(this);
        }
        return ocrResultDao;
      }
    }
  }

  // Same lazy pattern, for the sign DAO.
  @Override
  public SignRepository signDao() {
    if (signDao != null) {
      return signDao;
    } else {
      synchronized(this) {
        if(signDao == null) {
          signDao = new SignDao_Impl(this);
        }
        return signDao;
      }
    }
  }

  // Same lazy pattern, for the scan file DAO.
  @Override
  public ScanFileRepository scanFileDao() {
    if (scanFileDao != null) {
      return scanFileDao;
    } else {
      synchronized(this) {
        if(scanFileDao == null) {
          scanFileDao = new ScanFileDao_Impl(this);
        }
        return scanFileDao;
      }
    }
  }

  // Same lazy pattern. The instance is a SpecInfoDao_Impl returned as SpecRepository.
  @Override
  public SpecRepository specInfoDao() {
    if (specInfoDao != null) {
      return specInfoDao;
    } else {
      synchronized(this) {
        if(specInfoDao == null) {
          specInfoDao = new SpecInfoDao_Impl(this);
        }
        return specInfoDao;
      }
    }
  }

  // Same lazy pattern. The historyDao getter hands out a TranslateCollectDao_Impl, which backs
  // t_translate_collect.
  @Override
  public TranslateRepository historyDao() {
    if (historyDao != null) {
      return historyDao;
    } else {
      synchronized(this) {
        if(historyDao == null) {
          historyDao = new TranslateCollectDao_Impl(this);
        }
        return historyDao;
      }
    }
  }
}
