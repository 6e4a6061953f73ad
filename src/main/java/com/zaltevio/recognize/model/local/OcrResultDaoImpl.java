/*
 * Stores OCR result records in the t_ocr_result table of a Room database and reads them back as
 * RCOcrResultBean objects. Writes go through two adapters built in the constructor. One binds all
 * 42 bean properties into an INSERT OR REPLACE, and the other binds only the id into a DELETE.
 * Each bulk write runs inside one transaction. Reads bind their arguments into a pooled
 * RoomSQLiteQuery, run it through CoroutinesRoom.execute and rebuild one bean per cursor row. A
 * shared DbConverter encodes enums and nested objects on the way in and decodes them on the way
 * out, so each encode must stay the inverse of its decode.
 */
package com.zaltevio.recognize.model.local;

import android.database.Cursor;
import android.graphics.PointF;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import com.bravotra.scancounter.bean.Result;
import com.zaltevio.recognize.model.bean.CameraWaterInfo;
import com.zaltevio.recognize.model.bean.CountStyle;
import com.zaltevio.recognize.model.bean.CustomFilter;
import com.zaltevio.recognize.model.bean.DocumentTranslateLanguage;
import com.zaltevio.recognize.model.bean.RCFileType;
import com.zaltevio.recognize.model.bean.RCFilter;
import com.zaltevio.recognize.model.bean.RCImageSize;
import com.zaltevio.recognize.model.bean.RCLangType;
import com.zaltevio.recognize.model.bean.RCMask;
import com.zaltevio.recognize.model.bean.RCOcrResultBean;
import com.zaltevio.recognize.model.bean.RCOcrType;
import com.zaltevio.recognize.model.bean.RCSignBean;
import com.zaltevio.recognize.model.bean.RCTranLangType;
import com.zaltevio.recognize.model.bean.RCWordsPosition;
import com.zaltevio.recognize.model.bean.RecognizeResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import app.settings.OcrResultRepository;

import kotlin.Unit;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Each public method is a Kotlin suspend function seen from Java. It takes the Continuation as its
 * last argument and returns Object: either the finished result or the marker meaning the caller is
 * suspended. That is why every method simply returns what CoroutinesRoom.execute gives back.
 */
public final class OcrResultDaoImpl implements OcrResultRepository {
  /**
   * The database that both adapters are bound to and that every read and write below runs on,
   * through CoroutinesRoom.execute and the transaction calls in the two write methods.
   */
  public final RoomDatabase roomDatabase;

  /**
   * One converter shared by the insert adapter and all five read methods. Field initializers run
   * before the constructor body, so this is already set when the adapters below are created and
   * later call bind. The delete adapter never touches it because it binds only the id.
   */
  public final DbConverter converter = new DbConverter();

  /**
   * Created once in the constructor and reused for every saveOcrResults call. It prepares the
   * insert statement from createQuery and calls bind once per bean, so one statement serves a
   * whole batch.
   */
  public final EntityInsertionAdapter<RCOcrResultBean> __insertionAdapterOfRCOcrResultBean;

  /**
   * Used here only for deletes, keyed by the id column alone. Every other property of a bean
   * passed to deleteOcrResults is ignored.
   */
  public final EntityDeletionOrUpdateAdapter<RCOcrResultBean> __deletionAdapterOfRCOcrResultBean;

  /**
   * Both adapters hold the same database passed in here, so their statements are prepared against
   * the connection that the transactions in the write methods open.
   */
  public OcrResultDaoImpl(RoomDatabase __db) {
    this.roomDatabase = __db;
    this.__insertionAdapterOfRCOcrResultBean = new EntityInsertionAdapter<RCOcrResultBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a bean whose key already exists overwrite that row instead of failing,
        // so saving is also how an existing result gets updated. The 42 column names and 42
        // placeholders are positional: the n-th name receives whatever bind puts at index n. A new
        // column therefore needs a name here, a placeholder and a bind call at the matching index,
        // or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `t_ocr_result` (`ocrType`,`langType`,`fileType`,`recordId`,`txtContentLine`,`txtContentSmart`,`taskTag`,`downloadUrl`,`downloadFile`,`unZipDir`,`isLine`,`originalFile`,`cropFile`,`points`,`tranLangType`,`translateLangType`,`preDocumentTranslateLanguage`,`postDocumentTranslateLanguage`,`translateContent`,`rotate`,`isCropAll`,`filter`,`waterWords`,`wordsPosition`,`objectRecognitionScene`,`objectRecognitionResult`,`selectContent`,`isHandWrite`,`isVerticalWords`,`imageSize`,`sortIndex`,`id`,`mask`,`signs`,`scanCountList`,`showType`,`countStyle`,`countJson`,`cameraWaterInfo`,`customFilter`,`imageFilter`,`isDemo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RCOcrResultBean value) {
        // ocrType is stored as the number that ocrTypeToValue returns, and the read methods hand
        // that number to findOcrType. The two converter methods must map each enum constant to one
        // number and back, or rows decode to a different type.
        statement.bindLong(1, converter.ocrTypeToValue(value.getOcrType()));
        // getValue is called on the language type without a check, so a bean whose langType is
        // null throws here before anything is written. Only a null string coming back from
        // getValue is stored as SQL NULL, and findLangType then receives null when the row is
        // read.
        final RCLangType _tmp = value.getLangType();
        final String _tmp_1 = _tmp.getValue();
        if (_tmp_1 == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp_1);
        }
        // The file type is stored as the int from getType, with no null check on the enum. A bean
        // without a file type therefore fails the insert, and findFileType must accept every
        // number getType can produce.
        final RCFileType _tmp_2 = value.getFileType();
        statement.bindLong(3, _tmp_2.getType());
        // Plain nullable strings all follow this pattern: a null property goes through bindNull,
        // so the column reads back as null rather than as text, and any other value is stored
        // unchanged. The same pattern repeats down to countJson.
        if (value.getRecordId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getRecordId());
        }
        if (value.getTxtContentLine() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getTxtContentLine());
        }
        if (value.getTxtContentSmart() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getTxtContentSmart());
        }
        if (value.getTaskTag() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getTaskTag());
        }
        if (value.getDownloadUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getDownloadUrl());
        }
        if (value.getDownloadFile() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getDownloadFile());
        }
        if (value.getUnZipDir() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getUnZipDir());
        }
        // Booleans are stored as integers. For example, isLine true binds 1 and false binds 0, and
        // the read methods turn the stored integer back with != 0, so any non-zero value in the
        // column counts as true.
        final int _tmp_3 = value.isLine() ? 1 : 0;
        statement.bindLong(11, _tmp_3);
        if (value.getOriginalFile() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getOriginalFile());
        }
        if (value.getCropFile() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getCropFile());
        }
        // The point list is turned into JSON text by the converter's serializer and bound with
        // bindString, never bindNull, so this column receives whatever text toJson produces even
        // when the list is absent. parsePointList must read that text back into an ArrayList of
        // PointF.
        final ArrayList<PointF> _tmp_4 = value.getPoints();
        final String _tmp_5 = converter.getGson().toJson(_tmp_4);
        statement.bindString(14, _tmp_5);
        final RCTranLangType _tmp_6 = value.getTranLangType();
        // Both translation-language columns go through tranLangToValue, which may return null.
        // That case is stored as SQL NULL, and findTranLangType is then handed null on read, so it
        // has to cope with a missing value.
        final String _tmp_7 = converter.tranLangToValue(_tmp_6);
        if (_tmp_7 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_7);
        }
        final RCTranLangType _tmp_8 = value.getTranslateLangType();
        final String _tmp_9 = converter.tranLangToValue(_tmp_8);
        if (_tmp_9 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_9);
        }
        // getValue is called directly on both document-language enums, so neither may be null on
        // the bean. A null string from getValue becomes SQL NULL, and findDocumentLanguage
        // receives null for it when read.
        final DocumentTranslateLanguage _tmp_10 = value.getPreDocumentTranslateLanguage();
        final String _tmp_11 = _tmp_10.getValue();
        if (_tmp_11 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_11);
        }
        final DocumentTranslateLanguage _tmp_12 = value.getPostDocumentTranslateLanguage();
        final String _tmp_13 = _tmp_12.getValue();
        if (_tmp_13 == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _tmp_13);
        }
        if (value.getTranslateContent() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getTranslateContent());
        }
        // The rotation is bound as a long widened from the bean's value, and the read methods take
        // it back with getInt.
        statement.bindLong(20, value.getRotate());
        final int _tmp_14 = value.isCropAll() ? 1 : 0;
        statement.bindLong(21, _tmp_14);
        // The filter enum is stored by its getType number and rebuilt with findFilter. Like the
        // file type, it is dereferenced without a null check.
        final RCFilter _tmp_15 = value.getFilter();
        statement.bindLong(22, _tmp_15.getType());
        if (value.getWaterWords() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, value.getWaterWords());
        }
        // The word positions are saved as one JSON text rather than in a child table, so they can
        // only be read back whole through parseWordsPositions. SQL cannot query them.
        final List<RCWordsPosition> _tmp_16 = value.getWordsPosition();
        final String _tmp_17 = converter.getGson().toJson(_tmp_16);
        statement.bindString(24, _tmp_17);
        if (value.getObjectRecognitionScene() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, value.getObjectRecognitionScene());
        }
        // Object-recognition results are serialized to JSON the same way. The scene name at index
        // 25 stays a plain nullable string, while the results list at 26 always receives the
        // serializer's text.
        final List<RecognizeResult> _tmp_18 = value.getObjectRecognitionResult();
        final String _tmp_19 = converter.getGson().toJson(_tmp_18);
        statement.bindString(26, _tmp_19);
        if (value.getSelectContent() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, value.getSelectContent());
        }
        final int _tmp_20 = value.isHandWrite() ? 1 : 0;
        statement.bindLong(28, _tmp_20);
        final int _tmp_21 = value.isVerticalWords() ? 1 : 0;
        statement.bindLong(29, _tmp_21);
        // The image size object is stored as JSON, so its fields are only available after
        // parseImageSize decodes the whole column.
        final RCImageSize _tmp_22 = value.getImageSize();
        final String _tmp_23 = converter.getGson().toJson(_tmp_22);
        statement.bindString(30, _tmp_23);
        // sortIndex drives the ORDER BY in queryByRecord, queryByRecordLite and queryByIds, so the
        // value written here fixes where the bean appears in those results. Equal values leave the
        // order between those rows unspecified.
        statement.bindLong(31, value.getSortIndex());
        // id is the column the delete adapter matches on. A bean with a null id is written with
        // SQL NULL here, and such a row can never be removed through deleteOcrResults.
        if (value.getId() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, value.getId());
        }
        final RCMask _tmp_24 = value.getMask();
        // a missing mask is stored as an empty string
        final String _tmp_25;
        // Because of this branch, rows written by this adapter never hold SQL NULL in the mask
        // column. The read methods' isNull check is then false, and parseMask is handed an empty
        // string rather than null for a bean saved without a mask.
        if (_tmp_24 == null) {
          _tmp_25 = "";
        } else {
          _tmp_25 = converter.getGson().toJson(_tmp_24);
        }
        statement.bindString(33, _tmp_25);
        final List<RCSignBean> _tmp_26 = value.getSigns();
        final String _tmp_27 = converter.getGson().toJson(_tmp_26);
        statement.bindString(34, _tmp_27);
        // The scan count entries are kept as JSON text in a single column and come back through
        // parseResultList as an ArrayList of Result.
        final ArrayList<Result> _tmp_28 = value.getScanCountList();
        final String _tmp_29 = converter.getGson().toJson(_tmp_28);
        statement.bindString(35, _tmp_29);
        // showType is a bare int with no converter, so whatever number the bean holds is stored
        // and read back unchanged.
        statement.bindLong(36, value.getShowType());
        // Both count columns exist side by side. countStyle is an object serialized here, while
        // countJson is already a string on the bean and is stored as is without serializing it
        // again.
        final CountStyle _tmp_30 = value.getCountStyle();
        final String _tmp_31 = converter.getGson().toJson(_tmp_30);
        statement.bindString(37, _tmp_31);
        if (value.getCountJson() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, value.getCountJson());
        }
        // The camera water info and the custom filter at index 40 are each serialized to JSON.
        // They are decoded by parseCameraWaterInfo and parseCustomFilter respectively.
        final CameraWaterInfo _tmp_32 = value.getCameraWaterInfo();
        final String _tmp_33 = converter.getGson().toJson(_tmp_32);
        statement.bindString(39, _tmp_33);
        final CustomFilter _tmp_34 = value.getCustomFilter();
        final String _tmp_35 = converter.getGson().toJson(_tmp_34);
        statement.bindString(40, _tmp_35);
        // imageFilter is a separate int column, distinct from the filter enum at index 22 and the
        // customFilter JSON at index 40. It is stored and read back as a plain number.
        statement.bindLong(41, value.getImageFilter());
        // isDemo is the last value at index 42, matching the 42 placeholders in createQuery; a
        // bind index beyond that count would not match any placeholder.
        final int _tmp_36 = value.isDemo() ? 1 : 0;
        statement.bindLong(42, _tmp_36);
      }
    };
    this.__deletionAdapterOfRCOcrResultBean = new EntityDeletionOrUpdateAdapter<RCOcrResultBean>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id only. How many rows each delete removed is counted by
        // handleMultiple, and deleteOcrResults discards that count.
        return "DELETE FROM `t_ocr_result` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RCOcrResultBean value) {
        // A null id binds NULL, and id = NULL is never true in SQL, so such a bean deletes nothing
        // and no error is raised.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
      }
    };
  }

  @Override
  public Object saveOcrResults(final RCOcrResultBean[] records,
      final Continuation<? super Unit> continuation) {
    // The true flag asks CoroutinesRoom to treat this as transactional work and run the callable
    // off the caller's thread. The caller resumes with Unit when the callable returns.
    return CoroutinesRoom.execute(roomDatabase, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // This throws if the current thread is already inside a suspending Room transaction. It
        // keeps the blocking begin and end pair below from being nested inside one.
        roomDatabase.assertNotSuspendingTransaction();
        // The insert runs between begin and end. If any record fails to bind or insert,
        // setTransactionSuccessful is skipped and endTransaction rolls the whole batch back. For
        // example, with three records where the second fails, the first is not kept either.
        roomDatabase.beginTransaction();
        try {
          // Records are inserted in array order. Because of OR REPLACE, two entries sharing a key
          // in the same array leave only the later one in the table, and an empty array writes
          // nothing yet still commits an empty transaction.
          __insertionAdapterOfRCOcrResultBean.insert(records);
          roomDatabase.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction sits in finally so the transaction is closed even when the insert
          // throws. Otherwise the database would stay inside an open transaction for later calls.
          roomDatabase.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteOcrResults(final RCOcrResultBean[] records, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(roomDatabase, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
          // handleMultiple binds and runs the delete once per record. If one delete throws, the
          // rows deleted before it are rolled back with the rest.
          __deletionAdapterOfRCOcrResultBean.handleMultiple(records);
          roomDatabase.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          roomDatabase.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object searchResults(final String text, final Continuation<? super List<RCOcrResultBean>> continuation) {
    // The inner select keeps only results whose recordId exists in t_ocr_table, so orphaned
    // results never match. The outer filter builds the pattern '%' || text || '%'. For example,
    // text "inv" becomes '%inv%' and matches "Invoice 12", since SQLite's LIKE ignores case for
    // ASCII letters. A % or _ inside text acts as a wildcard, because text is bound without
    // escaping. Only txtContentSmart is searched, and with no ORDER BY the row order is whatever
    // SQLite yields.
    final String _sql = "SELECT * FROM (select * from t_ocr_result where recordId in (SELECT id from t_ocr_table)) Where (txtContentSmart like '%' || ? || '%')";
    // acquire takes a statement from Room's shared pool sized for one argument. It must be handed
    // back with release, which the finally block in call does once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null search text binds NULL, and '%' || NULL || '%' is NULL, so LIKE is never true and the
    // method returns an empty list rather than every row.
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    // A fresh CancellationSignal is made per call and handed to CoroutinesRoom.execute together
    // with the continuation. false means this read is not wrapped in a transaction.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(roomDatabase, false, _cancellationSignal, new Callable<List<RCOcrResultBean>>() {
      @Override
      public List<RCOcrResultBean> call() throws Exception {
        // The query runs on whatever thread execute chooses, and the statement bound above on the
        // caller's thread is read there. The cursor is opened before the try so the finally only
        // closes one that exists.
        final Cursor _cursor = DBUtil.query(roomDatabase, _statement, false, null);
        try {
          // Every column index is looked up once before the loop, not once per row.
          // getColumnIndexOrThrow throws if the table no longer has a column of that name, so
          // renaming a column without changing these lookups fails on the first query.
          final int _cursorIndexOfOcrType = CursorUtil.getColumnIndexOrThrow(_cursor, "ocrType");
          final int _cursorIndexOfLangType = CursorUtil.getColumnIndexOrThrow(_cursor, "langType");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
          final int _cursorIndexOfTxtContentLine = CursorUtil.getColumnIndexOrThrow(_cursor, "txtContentLine");
          final int _cursorIndexOfTxtContentSmart = CursorUtil.getColumnIndexOrThrow(_cursor, "txtContentSmart");
          final int _cursorIndexOfTaskTag = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTag");
          final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
          final int _cursorIndexOfDownloadFile = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadFile");
          final int _cursorIndexOfUnZipDir = CursorUtil.getColumnIndexOrThrow(_cursor, "unZipDir");
          final int _cursorIndexOfIsLine = CursorUtil.getColumnIndexOrThrow(_cursor, "isLine");
          final int _cursorIndexOfOriginalFile = CursorUtil.getColumnIndexOrThrow(_cursor, "originalFile");
          final int _cursorIndexOfCropFile = CursorUtil.getColumnIndexOrThrow(_cursor, "cropFile");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
          final int _cursorIndexOfTranLangType = CursorUtil.getColumnIndexOrThrow(_cursor, "tranLangType");
          final int _cursorIndexOfTranslateLangType = CursorUtil.getColumnIndexOrThrow(_cursor, "translateLangType");
          final int _cursorIndexOfPreDocumentTranslateLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "preDocumentTranslateLanguage");
          final int _cursorIndexOfPostDocumentTranslateLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "postDocumentTranslateLanguage");
          final int _cursorIndexOfTranslateContent = CursorUtil.getColumnIndexOrThrow(_cursor, "translateContent");
          final int _cursorIndexOfRotate = CursorUtil.getColumnIndexOrThrow(_cursor, "rotate");
          final int _cursorIndexOfIsCropAll = CursorUtil.getColumnIndexOrThrow(_cursor, "isCropAll");
          final int _cursorIndexOfFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "filter");
          final int _cursorIndexOfWaterWords = CursorUtil.getColumnIndexOrThrow(_cursor, "waterWords");
          final int _cursorIndexOfWordsPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "wordsPosition");
          final int _cursorIndexOfObjectRecognitionScene = CursorUtil.getColumnIndexOrThrow(_cursor, "objectRecognitionScene");
          final int _cursorIndexOfObjectRecognitionResult = CursorUtil.getColumnIndexOrThrow(_cursor, "objectRecognitionResult");
          final int _cursorIndexOfSelectContent = CursorUtil.getColumnIndexOrThrow(_cursor, "selectContent");
          final int _cursorIndexOfIsHandWrite = CursorUtil.getColumnIndexOrThrow(_cursor, "isHandWrite");
          final int _cursorIndexOfIsVerticalWords = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerticalWords");
          final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSize");
          final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMask = CursorUtil.getColumnIndexOrThrow(_cursor, "mask");
          final int _cursorIndexOfSigns = CursorUtil.getColumnIndexOrThrow(_cursor, "signs");
          final int _cursorIndexOfScanCountList = CursorUtil.getColumnIndexOrThrow(_cursor, "scanCountList");
          final int _cursorIndexOfShowType = CursorUtil.getColumnIndexOrThrow(_cursor, "showType");
          final int _cursorIndexOfCountStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "countStyle");
          final int _cursorIndexOfCountJson = CursorUtil.getColumnIndexOrThrow(_cursor, "countJson");
          final int _cursorIndexOfCameraWaterInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraWaterInfo");
          final int _cursorIndexOfCustomFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "customFilter");
          final int _cursorIndexOfImageFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "imageFilter");
          final int _cursorIndexOfIsDemo = CursorUtil.getColumnIndexOrThrow(_cursor, "isDemo");
          // The list is presized to the cursor's row count. With no matching rows the loop never
          // runs and an empty list, not null, is returned.
          final List<RCOcrResultBean> _result = new ArrayList<RCOcrResultBean>(_cursor.getCount());
          // moveToNext starts before the first row and returns false after the last, so each row
          // is visited exactly once, in the cursor's order.
          while (_cursor.moveToNext()) {
            final RCOcrResultBean _item;
            // ocrType is read as an int and decoded by findOcrType, the inverse of the
            // ocrTypeToValue call in the insert adapter.
            final int _tmp = _cursor.getInt(_cursorIndexOfOcrType);
            final RCOcrType _tmpOcrType = converter.findOcrType(_tmp);
            final String _tmp_1;
            // Nullable text columns are checked with isNull before getString, so a SQL NULL
            // reaches the bean or the converter as Java null and is never turned into text.
            if (_cursor.isNull(_cursorIndexOfLangType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLangType);
            }
            // findLangType gets null when the column is NULL. Whatever it returns for null becomes
            // the bean's language type, which the insert adapter will dereference if the bean is
            // saved again.
            final RCLangType _tmpLangType = converter.findLangType(_tmp_1);
            final int _tmp_2 = _cursor.getInt(_cursorIndexOfFileType);
            final RCFileType _tmpFileType = converter.findFileType(_tmp_2);
            final String _tmpRecordId;
            if (_cursor.isNull(_cursorIndexOfRecordId)) {
              _tmpRecordId = null;
            } else {
              _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
            }
            final String _tmpTxtContentLine;
            if (_cursor.isNull(_cursorIndexOfTxtContentLine)) {
              _tmpTxtContentLine = null;
            } else {
              _tmpTxtContentLine = _cursor.getString(_cursorIndexOfTxtContentLine);
            }
            final String _tmpTxtContentSmart;
            // Every row this search returns matched LIKE on txtContentSmart, and a NULL never
            // matches. The null branch here can therefore only be reached through the shared
            // mapping code, not through a search hit.
            if (_cursor.isNull(_cursorIndexOfTxtContentSmart)) {
              _tmpTxtContentSmart = null;
            } else {
              _tmpTxtContentSmart = _cursor.getString(_cursorIndexOfTxtContentSmart);
            }
            final String _tmpTaskTag;
            if (_cursor.isNull(_cursorIndexOfTaskTag)) {
              _tmpTaskTag = null;
            } else {
              _tmpTaskTag = _cursor.getString(_cursorIndexOfTaskTag);
            }
            final String _tmpDownloadUrl;
            if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
              _tmpDownloadUrl = null;
            } else {
              _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
            }
            final String _tmpDownloadFile;
            if (_cursor.isNull(_cursorIndexOfDownloadFile)) {
              _tmpDownloadFile = null;
            } else {
              _tmpDownloadFile = _cursor.getString(_cursorIndexOfDownloadFile);
            }
            final String _tmpUnZipDir;
            if (_cursor.isNull(_cursorIndexOfUnZipDir)) {
              _tmpUnZipDir = null;
            } else {
              _tmpUnZipDir = _cursor.getString(_cursorIndexOfUnZipDir);
            }
            final boolean _tmpIsLine;
            // The integer flag becomes a boolean with != 0, so 1, 2 or -1 all read as true and
            // only 0 reads as false.
            final int _tmp_3 = _cursor.getInt(_cursorIndexOfIsLine);
            _tmpIsLine = _tmp_3 != 0;
            final String _tmpOriginalFile;
            if (_cursor.isNull(_cursorIndexOfOriginalFile)) {
              _tmpOriginalFile = null;
            } else {
              _tmpOriginalFile = _cursor.getString(_cursorIndexOfOriginalFile);
            }
            final String _tmpCropFile;
            if (_cursor.isNull(_cursorIndexOfCropFile)) {
              _tmpCropFile = null;
            } else {
              _tmpCropFile = _cursor.getString(_cursorIndexOfCropFile);
            }
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPoints)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPoints);
            }
            // The stored JSON, or null for a NULL column, goes to parsePointList, which alone
            // decides what an empty or null value yields for the bean's point list.
            final ArrayList<PointF> _tmpPoints = converter.parsePointList(_tmp_4);
            final RCTranLangType _tmpTranLangType;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfTranLangType)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfTranLangType);
            }
            // Both translation language columns use findTranLangType, mirroring tranLangToValue on
            // the write side, so a value unknown to the converter is decoded however
            // findTranLangType handles it.
            _tmpTranLangType = converter.findTranLangType(_tmp_5);
            final RCTranLangType _tmpTranslateLangType;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfTranslateLangType)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfTranslateLangType);
            }
            _tmpTranslateLangType = converter.findTranLangType(_tmp_6);
            final DocumentTranslateLanguage _tmpPreDocumentTranslateLanguage;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfPreDocumentTranslateLanguage)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfPreDocumentTranslateLanguage);
            }
            _tmpPreDocumentTranslateLanguage = converter.findDocumentLanguage(_tmp_7);
            final DocumentTranslateLanguage _tmpPostDocumentTranslateLanguage;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfPostDocumentTranslateLanguage)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfPostDocumentTranslateLanguage);
            }
            _tmpPostDocumentTranslateLanguage = converter.findDocumentLanguage(_tmp_8);
            final String _tmpTranslateContent;
            if (_cursor.isNull(_cursorIndexOfTranslateContent)) {
              _tmpTranslateContent = null;
            } else {
              _tmpTranslateContent = _cursor.getString(_cursorIndexOfTranslateContent);
            }
            final int _tmpRotate;
            _tmpRotate = _cursor.getInt(_cursorIndexOfRotate);
            final boolean _tmpIsCropAll;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsCropAll);
            _tmpIsCropAll = _tmp_9 != 0;
            final RCFilter _tmpFilter;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfFilter);
            _tmpFilter = converter.findFilter(_tmp_10);
            final String _tmpWaterWords;
            if (_cursor.isNull(_cursorIndexOfWaterWords)) {
              _tmpWaterWords = null;
            } else {
              _tmpWaterWords = _cursor.getString(_cursorIndexOfWaterWords);
            }
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfWordsPosition)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfWordsPosition);
            }
            final List<RCWordsPosition> _tmpWordsPosition = converter.parseWordsPositions(_tmp_11);
            final String _tmpObjectRecognitionScene;
            if (_cursor.isNull(_cursorIndexOfObjectRecognitionScene)) {
              _tmpObjectRecognitionScene = null;
            } else {
              _tmpObjectRecognitionScene = _cursor.getString(_cursorIndexOfObjectRecognitionScene);
            }
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfObjectRecognitionResult)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfObjectRecognitionResult);
            }
            final List<RecognizeResult> _tmpObjectRecognitionResult = converter.parseRecognizeResults(_tmp_12);
            final String _tmpSelectContent;
            if (_cursor.isNull(_cursorIndexOfSelectContent)) {
              _tmpSelectContent = null;
            } else {
              _tmpSelectContent = _cursor.getString(_cursorIndexOfSelectContent);
            }
            final boolean _tmpIsHandWrite;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsHandWrite);
            _tmpIsHandWrite = _tmp_13 != 0;
            final boolean _tmpIsVerticalWords;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsVerticalWords);
            _tmpIsVerticalWords = _tmp_14 != 0;
            final RCImageSize _tmpImageSize;
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfImageSize)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfImageSize);
            }
            _tmpImageSize = converter.parseImageSize(_tmp_15);
            final int _tmpSortIndex;
            _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final RCMask _tmpMask;
            final String _tmp_16;
            if (_cursor.isNull(_cursorIndexOfMask)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfMask);
            }
            // Rows saved through the insert adapter without a mask hold an empty string, not NULL.
            // parseMask therefore usually receives "" for them, and null only for rows whose mask
            // column is really NULL.
            _tmpMask = converter.parseMask(_tmp_16);
            final List<RCSignBean> _tmpSigns;
            final String _tmp_17;
            if (_cursor.isNull(_cursorIndexOfSigns)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfSigns);
            }
            _tmpSigns = converter.parseSignBeans(_tmp_17);
            final ArrayList<Result> _tmpScanCountList;
            final String _tmp_18;
            if (_cursor.isNull(_cursorIndexOfScanCountList)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getString(_cursorIndexOfScanCountList);
            }
            _tmpScanCountList = converter.parseResultList(_tmp_18);
            final int _tmpShowType;
            _tmpShowType = _cursor.getInt(_cursorIndexOfShowType);
            final CountStyle _tmpCountStyle;
            final String _tmp_19;
            if (_cursor.isNull(_cursorIndexOfCountStyle)) {
              _tmp_19 = null;
            } else {
              _tmp_19 = _cursor.getString(_cursorIndexOfCountStyle);
            }
            _tmpCountStyle = converter.parseCountStyle(_tmp_19);
            final String _tmpCountJson;
            if (_cursor.isNull(_cursorIndexOfCountJson)) {
              _tmpCountJson = null;
            } else {
              _tmpCountJson = _cursor.getString(_cursorIndexOfCountJson);
            }
            final CameraWaterInfo _tmpCameraWaterInfo;
            final String _tmp_20;
            if (_cursor.isNull(_cursorIndexOfCameraWaterInfo)) {
              _tmp_20 = null;
            } else {
              _tmp_20 = _cursor.getString(_cursorIndexOfCameraWaterInfo);
            }
            _tmpCameraWaterInfo = converter.parseCameraWaterInfo(_tmp_20);
            final CustomFilter _tmpCustomFilter;
            final String _tmp_21;
            if (_cursor.isNull(_cursorIndexOfCustomFilter)) {
              _tmp_21 = null;
            } else {
              _tmp_21 = _cursor.getString(_cursorIndexOfCustomFilter);
            }
            _tmpCustomFilter = converter.parseCustomFilter(_tmp_21);
            final int _tmpImageFilter;
            _tmpImageFilter = _cursor.getInt(_cursorIndexOfImageFilter);
            final boolean _tmpIsDemo;
            final int _tmp_22;
            _tmp_22 = _cursor.getInt(_cursorIndexOfIsDemo);
            _tmpIsDemo = _tmp_22 != 0;
            // The constructor arguments are positional and follow the column order of the insert
            // statement. Swapping two arguments of the same type, such as two strings, still
            // compiles but fills the wrong properties.
            _item = new RCOcrResultBean(_tmpOcrType,_tmpLangType,_tmpFileType,_tmpRecordId,_tmpTxtContentLine,_tmpTxtContentSmart,_tmpTaskTag,_tmpDownloadUrl,_tmpDownloadFile,_tmpUnZipDir,_tmpIsLine,_tmpOriginalFile,_tmpCropFile,_tmpPoints,_tmpTranLangType,_tmpTranslateLangType,_tmpPreDocumentTranslateLanguage,_tmpPostDocumentTranslateLanguage,_tmpTranslateContent,_tmpRotate,_tmpIsCropAll,_tmpFilter,_tmpWaterWords,_tmpWordsPosition,_tmpObjectRecognitionScene,_tmpObjectRecognitionResult,_tmpSelectContent,_tmpIsHandWrite,_tmpIsVerticalWords,_tmpImageSize,_tmpSortIndex,_tmpId,_tmpMask,_tmpSigns,_tmpScanCountList,_tmpShowType,_tmpCountStyle,_tmpCountJson,_tmpCameraWaterInfo,_tmpCustomFilter,_tmpImageFilter,_tmpIsDemo);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled statement released in finally, so both are
          // returned even when a converter throws halfway through a row. The statement must not be
          // reused after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object queryByRecord(final String recordId,
      final Continuation<? super List<RCOcrResultBean>> continuation) {
    // ORDER BY sortIndex ASC returns pages from lowest index up. For example, sortIndex values 2,
    // 0, 1 come back as 0, 1, 2, and rows sharing an index have no fixed order among themselves.
    final String _sql = "SELECT * FROM t_ocr_result WHERE recordId = ? ORDER BY sortIndex ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null recordId binds NULL, and recordId = NULL matches no row, so results stored without a
    // recordId cannot be fetched this way.
    if (recordId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, recordId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(roomDatabase, false, _cancellationSignal, new Callable<List<RCOcrResultBean>>() {
      @Override
      public List<RCOcrResultBean> call() throws Exception {
        // The same single-statement read as the search methods. One query returns every column of
        // the matching rows, and the JSON columns are decoded per row in the loop below.
        final Cursor _cursor = DBUtil.query(roomDatabase, _statement, false, null);
        try {
          final int _cursorIndexOfOcrType = CursorUtil.getColumnIndexOrThrow(_cursor, "ocrType");
          final int _cursorIndexOfLangType = CursorUtil.getColumnIndexOrThrow(_cursor, "langType");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
          final int _cursorIndexOfTxtContentLine = CursorUtil.getColumnIndexOrThrow(_cursor, "txtContentLine");
          final int _cursorIndexOfTxtContentSmart = CursorUtil.getColumnIndexOrThrow(_cursor, "txtContentSmart");
          final int _cursorIndexOfTaskTag = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTag");
          final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
          final int _cursorIndexOfDownloadFile = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadFile");
          final int _cursorIndexOfUnZipDir = CursorUtil.getColumnIndexOrThrow(_cursor, "unZipDir");
          final int _cursorIndexOfIsLine = CursorUtil.getColumnIndexOrThrow(_cursor, "isLine");
          final int _cursorIndexOfOriginalFile = CursorUtil.getColumnIndexOrThrow(_cursor, "originalFile");
          final int _cursorIndexOfCropFile = CursorUtil.getColumnIndexOrThrow(_cursor, "cropFile");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
          final int _cursorIndexOfTranLangType = CursorUtil.getColumnIndexOrThrow(_cursor, "tranLangType");
          final int _cursorIndexOfTranslateLangType = CursorUtil.getColumnIndexOrThrow(_cursor, "translateLangType");
          final int _cursorIndexOfPreDocumentTranslateLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "preDocumentTranslateLanguage");
          final int _cursorIndexOfPostDocumentTranslateLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "postDocumentTranslateLanguage");
          final int _cursorIndexOfTranslateContent = CursorUtil.getColumnIndexOrThrow(_cursor, "translateContent");
          final int _cursorIndexOfRotate = CursorUtil.getColumnIndexOrThrow(_cursor, "rotate");
          final int _cursorIndexOfIsCropAll = CursorUtil.getColumnIndexOrThrow(_cursor, "isCropAll");
          final int _cursorIndexOfFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "filter");
          final int _cursorIndexOfWaterWords = CursorUtil.getColumnIndexOrThrow(_cursor, "waterWords");
          final int _cursorIndexOfWordsPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "wordsPosition");
          final int _cursorIndexOfObjectRecognitionScene = CursorUtil.getColumnIndexOrThrow(_cursor, "objectRecognitionScene");
          final int _cursorIndexOfObjectRecognitionResult = CursorUtil.getColumnIndexOrThrow(_cursor, "objectRecognitionResult");
          final int _cursorIndexOfSelectContent = CursorUtil.getColumnIndexOrThrow(_cursor, "selectContent");
          final int _cursorIndexOfIsHandWrite = CursorUtil.getColumnIndexOrThrow(_cursor, "isHandWrite");
          final int _cursorIndexOfIsVerticalWords = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerticalWords");
          final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSize");
          final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMask = CursorUtil.getColumnIndexOrThrow(_cursor, "mask");
          final int _cursorIndexOfSigns = CursorUtil.getColumnIndexOrThrow(_cursor, "signs");
          final int _cursorIndexOfScanCountList = CursorUtil.getColumnIndexOrThrow(_cursor, "scanCountList");
          final int _cursorIndexOfShowType = CursorUtil.getColumnIndexOrThrow(_cursor, "showType");
          final int _cursorIndexOfCountStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "countStyle");
          final int _cursorIndexOfCountJson = CursorUtil.getColumnIndexOrThrow(_cursor, "countJson");
          final int _cursorIndexOfCameraWaterInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraWaterInfo");
          final int _cursorIndexOfCustomFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "customFilter");
          final int _cursorIndexOfImageFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "imageFilter");
          final int _cursorIndexOfIsDemo = CursorUtil.getColumnIndexOrThrow(_cursor, "isDemo");
          // An unknown recordId yields an empty list, not null, so callers can iterate the result
          // without a check.
          final List<RCOcrResultBean> _result = new ArrayList<RCOcrResultBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RCOcrResultBean _item;
            final int _tmp = _cursor.getInt(_cursorIndexOfOcrType);
            final RCOcrType _tmpOcrType = converter.findOcrType(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLangType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLangType);
            }
            final RCLangType _tmpLangType = converter.findLangType(_tmp_1);
            final int _tmp_2 = _cursor.getInt(_cursorIndexOfFileType);
            // fileType is decoded from its stored int by findFileType, matching getType on the
            // write side.
            final RCFileType _tmpFileType = converter.findFileType(_tmp_2);
            final String _tmpRecordId;
            if (_cursor.isNull(_cursorIndexOfRecordId)) {
              _tmpRecordId = null;
            } else {
              _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
            }
            final String _tmpTxtContentLine;
            if (_cursor.isNull(_cursorIndexOfTxtContentLine)) {
              _tmpTxtContentLine = null;
            } else {
              _tmpTxtContentLine = _cursor.getString(_cursorIndexOfTxtContentLine);
            }
            final String _tmpTxtContentSmart;
            if (_cursor.isNull(_cursorIndexOfTxtContentSmart)) {
              _tmpTxtContentSmart = null;
            } else {
              _tmpTxtContentSmart = _cursor.getString(_cursorIndexOfTxtContentSmart);
            }
            final String _tmpTaskTag;
            if (_cursor.isNull(_cursorIndexOfTaskTag)) {
              _tmpTaskTag = null;
            } else {
              _tmpTaskTag = _cursor.getString(_cursorIndexOfTaskTag);
            }
            final String _tmpDownloadUrl;
            if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
              _tmpDownloadUrl = null;
            } else {
              _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
            }
            final String _tmpDownloadFile;
            if (_cursor.isNull(_cursorIndexOfDownloadFile)) {
              _tmpDownloadFile = null;
            } else {
              _tmpDownloadFile = _cursor.getString(_cursorIndexOfDownloadFile);
            }
            final String _tmpUnZipDir;
            if (_cursor.isNull(_cursorIndexOfUnZipDir)) {
              _tmpUnZipDir = null;
            } else {
              _tmpUnZipDir = _cursor.getString(_cursorIndexOfUnZipDir);
            }
            final boolean _tmpIsLine;
            final int _tmp_3 = _cursor.getInt(_cursorIndexOfIsLine);
            _tmpIsLine = _tmp_3 != 0;
            final String _tmpOriginalFile;
            if (_cursor.isNull(_cursorIndexOfOriginalFile)) {
              _tmpOriginalFile = null;
            } else {
              _tmpOriginalFile = _cursor.getString(_cursorIndexOfOriginalFile);
            }
            final String _tmpCropFile;
            if (_cursor.isNull(_cursorIndexOfCropFile)) {
              _tmpCropFile = null;
            } else {
              _tmpCropFile = _cursor.getString(_cursorIndexOfCropFile);
            }
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPoints)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPoints);
            }
            // The point JSON is decoded once per row, so large point lists make this loop's cost
            // grow with both the row count and the list sizes.
            final ArrayList<PointF> _tmpPoints = converter.parsePointList(_tmp_4);
            final RCTranLangType _tmpTranLangType;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfTranLangType)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfTranLangType);
            }
            _tmpTranLangType = converter.findTranLangType(_tmp_5);
            final RCTranLangType _tmpTranslateLangType;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfTranslateLangType)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfTranslateLangType);
            }
            _tmpTranslateLangType = converter.findTranLangType(_tmp_6);
            final DocumentTranslateLanguage _tmpPreDocumentTranslateLanguage;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfPreDocumentTranslateLanguage)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfPreDocumentTranslateLanguage);
            }
            _tmpPreDocumentTranslateLanguage = converter.findDocumentLanguage(_tmp_7);
            final DocumentTranslateLanguage _tmpPostDocumentTranslateLanguage;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfPostDocumentTranslateLanguage)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfPostDocumentTranslateLanguage);
            }
            _tmpPostDocumentTranslateLanguage = converter.findDocumentLanguage(_tmp_8);
            final String _tmpTranslateContent;
            if (_cursor.isNull(_cursorIndexOfTranslateContent)) {
              _tmpTranslateContent = null;
            } else {
              _tmpTranslateContent = _cursor.getString(_cursorIndexOfTranslateContent);
            }
            final int _tmpRotate;
            _tmpRotate = _cursor.getInt(_cursorIndexOfRotate);
            final boolean _tmpIsCropAll;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsCropAll);
            _tmpIsCropAll = _tmp_9 != 0;
            final RCFilter _tmpFilter;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfFilter);
            // The filter number written by the insert adapter is mapped back to its enum here.
            _tmpFilter = converter.findFilter(_tmp_10);
            final String _tmpWaterWords;
            if (_cursor.isNull(_cursorIndexOfWaterWords)) {
              _tmpWaterWords = null;
            } else {
              _tmpWaterWords = _cursor.getString(_cursorIndexOfWaterWords);
            }
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfWordsPosition)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfWordsPosition);
            }
            // parseWordsPositions turns the word-position JSON back into a List of
            // RCWordsPosition, and the bean keeps that decoded list.
            final List<RCWordsPosition> _tmpWordsPosition = converter.parseWordsPositions(_tmp_11);
            final String _tmpObjectRecognitionScene;
            if (_cursor.isNull(_cursorIndexOfObjectRecognitionScene)) {
              _tmpObjectRecognitionScene = null;
            } else {
              _tmpObjectRecognitionScene = _cursor.getString(_cursorIndexOfObjectRecognitionScene);
            }
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfObjectRecognitionResult)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfObjectRecognitionResult);
            }
            final List<RecognizeResult> _tmpObjectRecognitionResult = converter.parseRecognizeResults(_tmp_12);
            final String _tmpSelectContent;
            if (_cursor.isNull(_cursorIndexOfSelectContent)) {
              _tmpSelectContent = null;
            } else {
              _tmpSelectContent = _cursor.getString(_cursorIndexOfSelectContent);
            }
            final boolean _tmpIsHandWrite;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsHandWrite);
            _tmpIsHandWrite = _tmp_13 != 0;
            final boolean _tmpIsVerticalWords;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsVerticalWords);
            _tmpIsVerticalWords = _tmp_14 != 0;
            final RCImageSize _tmpImageSize;
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfImageSize)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfImageSize);
            }
            // The image size JSON is decoded here, and a NULL column passes null to
            // parseImageSize.
            _tmpImageSize = converter.parseImageSize(_tmp_15);
            final int _tmpSortIndex;
            // sortIndex is read back into the bean as well, so a caller that reorders pages can
            // change it and save again through saveOcrResults, which replaces the row.
            _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final RCMask _tmpMask;
            final String _tmp_16;
            if (_cursor.isNull(_cursorIndexOfMask)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfMask);
            }
            // Mask decoding matches the other read methods: "" for rows saved without a mask, null
            // only for a NULL column.
            _tmpMask = converter.parseMask(_tmp_16);
            final List<RCSignBean> _tmpSigns;
            final String _tmp_17;
            if (_cursor.isNull(_cursorIndexOfSigns)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfSigns);
            }
            _tmpSigns = converter.parseSignBeans(_tmp_17);
            final ArrayList<Result> _tmpScanCountList;
            final String _tmp_18;
            if (_cursor.isNull(_cursorIndexOfScanCountList)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getString(_cursorIndexOfScanCountList);
            }
            _tmpScanCountList = converter.parseResultList(_tmp_18);
            final int _tmpShowType;
            _tmpShowType = _cursor.getInt(_cursorIndexOfShowType);
            final CountStyle _tmpCountStyle;
            final String _tmp_19;
            if (_cursor.isNull(_cursorIndexOfCountStyle)) {
              _tmp_19 = null;
            } else {
              _tmp_19 = _cursor.getString(_cursorIndexOfCountStyle);
            }
            _tmpCountStyle = converter.parseCountStyle(_tmp_19);
            final String _tmpCountJson;
            if (_cursor.isNull(_cursorIndexOfCountJson)) {
              _tmpCountJson = null;
            } else {
              _tmpCountJson = _cursor.getString(_cursorIndexOfCountJson);
            }
            final CameraWaterInfo _tmpCameraWaterInfo;
            final String _tmp_20;
            if (_cursor.isNull(_cursorIndexOfCameraWaterInfo)) {
              _tmp_20 = null;
            } else {
              _tmp_20 = _cursor.getString(_cursorIndexOfCameraWaterInfo);
            }
            _tmpCameraWaterInfo = converter.parseCameraWaterInfo(_tmp_20);
            final CustomFilter _tmpCustomFilter;
            final String _tmp_21;
            if (_cursor.isNull(_cursorIndexOfCustomFilter)) {
              _tmp_21 = null;
            } else {
              _tmp_21 = _cursor.getString(_cursorIndexOfCustomFilter);
            }
            _tmpCustomFilter = converter.parseCustomFilter(_tmp_21);
            final int _tmpImageFilter;
            _tmpImageFilter = _cursor.getInt(_cursorIndexOfImageFilter);
            final boolean _tmpIsDemo;
            final int _tmp_22;
            _tmp_22 = _cursor.getInt(_cursorIndexOfIsDemo);
            _tmpIsDemo = _tmp_22 != 0;
            // The bean is built only after every column of the row is read, so a converter that
            // throws leaves no half-filled bean in the list.
            _item = new RCOcrResultBean(_tmpOcrType,_tmpLangType,_tmpFileType,_tmpRecordId,_tmpTxtContentLine,_tmpTxtContentSmart,_tmpTaskTag,_tmpDownloadUrl,_tmpDownloadFile,_tmpUnZipDir,_tmpIsLine,_tmpOriginalFile,_tmpCropFile,_tmpPoints,_tmpTranLangType,_tmpTranslateLangType,_tmpPreDocumentTranslateLanguage,_tmpPostDocumentTranslateLanguage,_tmpTranslateContent,_tmpRotate,_tmpIsCropAll,_tmpFilter,_tmpWaterWords,_tmpWordsPosition,_tmpObjectRecognitionScene,_tmpObjectRecognitionResult,_tmpSelectContent,_tmpIsHandWrite,_tmpIsVerticalWords,_tmpImageSize,_tmpSortIndex,_tmpId,_tmpMask,_tmpSigns,_tmpScanCountList,_tmpShowType,_tmpCountStyle,_tmpCountJson,_tmpCameraWaterInfo,_tmpCustomFilter,_tmpImageFilter,_tmpIsDemo);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor first and then releasing the statement returns both resources
          // whatever happened while reading.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object queryByIds(final List<String> ids,
      final Continuation<? super List<RCOcrResultBean>> continuation) {
    // The IN list is built at run time because the number of ids is only known per call, and each
    // id needs its own placeholder.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM t_ocr_result WHERE id in (");
    final int _inputSize = ids.size();
    // one comma-separated placeholder per id
    for (int _i = 0; _i < _inputSize; _i++) {
      // A comma follows every placeholder except the last. For example, three ids give "id in
      // (?,?,?)", and one id gives "id in (?)".
      _stringBuilder.append("?");
      if (_i < _inputSize - 1) {
        _stringBuilder.append(",");
      }
    }
    _stringBuilder.append(") ORDER BY sortIndex ASC");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of ids, so the acquired statement has exactly one slot
    // per placeholder. An empty list gives "in ()" with zero arguments, which SQLite accepts and
    // treats as matching nothing.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in list order starting at index 1, so the first id fills the first ?. A null
    // id binds NULL, which never equals any id. A duplicated id still yields its row once, since
    // IN only tests membership.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(roomDatabase, false, _cancellationSignal, new Callable<List<RCOcrResultBean>>() {
      @Override
      public List<RCOcrResultBean> call() throws Exception {
        // Runs the IN query on execute's thread and maps rows exactly as the other read methods
        // do.
        final Cursor _cursor = DBUtil.query(roomDatabase, _statement, false, null);
        try {
          final int _cursorIndexOfOcrType = CursorUtil.getColumnIndexOrThrow(_cursor, "ocrType");
          final int _cursorIndexOfLangType = CursorUtil.getColumnIndexOrThrow(_cursor, "langType");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
          final int _cursorIndexOfTxtContentLine = CursorUtil.getColumnIndexOrThrow(_cursor, "txtContentLine");
          final int _cursorIndexOfTxtContentSmart = CursorUtil.getColumnIndexOrThrow(_cursor, "txtContentSmart");
          final int _cursorIndexOfTaskTag = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTag");
          final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
          final int _cursorIndexOfDownloadFile = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadFile");
          final int _cursorIndexOfUnZipDir = CursorUtil.getColumnIndexOrThrow(_cursor, "unZipDir");
          final int _cursorIndexOfIsLine = CursorUtil.getColumnIndexOrThrow(_cursor, "isLine");
          final int _cursorIndexOfOriginalFile = CursorUtil.getColumnIndexOrThrow(_cursor, "originalFile");
          final int _cursorIndexOfCropFile = CursorUtil.getColumnIndexOrThrow(_cursor, "cropFile");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
          final int _cursorIndexOfTranLangType = CursorUtil.getColumnIndexOrThrow(_cursor, "tranLangType");
          final int _cursorIndexOfTranslateLangType = CursorUtil.getColumnIndexOrThrow(_cursor, "translateLangType");
          final int _cursorIndexOfPreDocumentTranslateLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "preDocumentTranslateLanguage");
          final int _cursorIndexOfPostDocumentTranslateLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "postDocumentTranslateLanguage");
          final int _cursorIndexOfTranslateContent = CursorUtil.getColumnIndexOrThrow(_cursor, "translateContent");
          final int _cursorIndexOfRotate = CursorUtil.getColumnIndexOrThrow(_cursor, "rotate");
          final int _cursorIndexOfIsCropAll = CursorUtil.getColumnIndexOrThrow(_cursor, "isCropAll");
          final int _cursorIndexOfFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "filter");
          final int _cursorIndexOfWaterWords = CursorUtil.getColumnIndexOrThrow(_cursor, "waterWords");
          final int _cursorIndexOfWordsPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "wordsPosition");
          final int _cursorIndexOfObjectRecognitionScene = CursorUtil.getColumnIndexOrThrow(_cursor, "objectRecognitionScene");
          final int _cursorIndexOfObjectRecognitionResult = CursorUtil.getColumnIndexOrThrow(_cursor, "objectRecognitionResult");
          final int _cursorIndexOfSelectContent = CursorUtil.getColumnIndexOrThrow(_cursor, "selectContent");
          final int _cursorIndexOfIsHandWrite = CursorUtil.getColumnIndexOrThrow(_cursor, "isHandWrite");
          final int _cursorIndexOfIsVerticalWords = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerticalWords");
          final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSize");
          final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMask = CursorUtil.getColumnIndexOrThrow(_cursor, "mask");
          final int _cursorIndexOfSigns = CursorUtil.getColumnIndexOrThrow(_cursor, "signs");
          final int _cursorIndexOfScanCountList = CursorUtil.getColumnIndexOrThrow(_cursor, "scanCountList");
          final int _cursorIndexOfShowType = CursorUtil.getColumnIndexOrThrow(_cursor, "showType");
          final int _cursorIndexOfCountStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "countStyle");
          final int _cursorIndexOfCountJson = CursorUtil.getColumnIndexOrThrow(_cursor, "countJson");
          final int _cursorIndexOfCameraWaterInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraWaterInfo");
          final int _cursorIndexOfCustomFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "customFilter");
          final int _cursorIndexOfImageFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "imageFilter");
          final int _cursorIndexOfIsDemo = CursorUtil.getColumnIndexOrThrow(_cursor, "isDemo");
          // The capacity comes from the cursor, not from ids.size(), because missing or duplicated
          // ids make the row count differ from the input size.
          final List<RCOcrResultBean> _result = new ArrayList<RCOcrResultBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RCOcrResultBean _item_1;
            final int _tmp = _cursor.getInt(_cursorIndexOfOcrType);
            final RCOcrType _tmpOcrType = converter.findOcrType(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLangType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLangType);
            }
            final RCLangType _tmpLangType = converter.findLangType(_tmp_1);
            final int _tmp_2 = _cursor.getInt(_cursorIndexOfFileType);
            // File type, language and OCR type are decoded in the same order as in the other read
            // methods. Each converter call sees the value exactly as stored.
            final RCFileType _tmpFileType = converter.findFileType(_tmp_2);
            final String _tmpRecordId;
            if (_cursor.isNull(_cursorIndexOfRecordId)) {
              _tmpRecordId = null;
            } else {
              _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
            }
            final String _tmpTxtContentLine;
            if (_cursor.isNull(_cursorIndexOfTxtContentLine)) {
              _tmpTxtContentLine = null;
            } else {
              _tmpTxtContentLine = _cursor.getString(_cursorIndexOfTxtContentLine);
            }
            final String _tmpTxtContentSmart;
            if (_cursor.isNull(_cursorIndexOfTxtContentSmart)) {
              _tmpTxtContentSmart = null;
            } else {
              _tmpTxtContentSmart = _cursor.getString(_cursorIndexOfTxtContentSmart);
            }
            final String _tmpTaskTag;
            if (_cursor.isNull(_cursorIndexOfTaskTag)) {
              _tmpTaskTag = null;
            } else {
              _tmpTaskTag = _cursor.getString(_cursorIndexOfTaskTag);
            }
            final String _tmpDownloadUrl;
            if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
              _tmpDownloadUrl = null;
            } else {
              _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
            }
            final String _tmpDownloadFile;
            if (_cursor.isNull(_cursorIndexOfDownloadFile)) {
              _tmpDownloadFile = null;
            } else {
              _tmpDownloadFile = _cursor.getString(_cursorIndexOfDownloadFile);
            }
            final String _tmpUnZipDir;
            if (_cursor.isNull(_cursorIndexOfUnZipDir)) {
              _tmpUnZipDir = null;
            } else {
              _tmpUnZipDir = _cursor.getString(_cursorIndexOfUnZipDir);
            }
            final boolean _tmpIsLine;
            final int _tmp_3 = _cursor.getInt(_cursorIndexOfIsLine);
            _tmpIsLine = _tmp_3 != 0;
            final String _tmpOriginalFile;
            if (_cursor.isNull(_cursorIndexOfOriginalFile)) {
              _tmpOriginalFile = null;
            } else {
              _tmpOriginalFile = _cursor.getString(_cursorIndexOfOriginalFile);
            }
            final String _tmpCropFile;
            if (_cursor.isNull(_cursorIndexOfCropFile)) {
              _tmpCropFile = null;
            } else {
              _tmpCropFile = _cursor.getString(_cursorIndexOfCropFile);
            }
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPoints)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPoints);
            }
            // Point data comes back through parsePointList for each row, whatever id it was
            // requested by.
            final ArrayList<PointF> _tmpPoints = converter.parsePointList(_tmp_4);
            final RCTranLangType _tmpTranLangType;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfTranLangType)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfTranLangType);
            }
            _tmpTranLangType = converter.findTranLangType(_tmp_5);
            final RCTranLangType _tmpTranslateLangType;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfTranslateLangType)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfTranslateLangType);
            }
            _tmpTranslateLangType = converter.findTranLangType(_tmp_6);
            final DocumentTranslateLanguage _tmpPreDocumentTranslateLanguage;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfPreDocumentTranslateLanguage)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfPreDocumentTranslateLanguage);
            }
            _tmpPreDocumentTranslateLanguage = converter.findDocumentLanguage(_tmp_7);
            final DocumentTranslateLanguage _tmpPostDocumentTranslateLanguage;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfPostDocumentTranslateLanguage)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfPostDocumentTranslateLanguage);
            }
            _tmpPostDocumentTranslateLanguage = converter.findDocumentLanguage(_tmp_8);
            final String _tmpTranslateContent;
            if (_cursor.isNull(_cursorIndexOfTranslateContent)) {
              _tmpTranslateContent = null;
            } else {
              _tmpTranslateContent = _cursor.getString(_cursorIndexOfTranslateContent);
            }
            final int _tmpRotate;
            _tmpRotate = _cursor.getInt(_cursorIndexOfRotate);
            final boolean _tmpIsCropAll;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsCropAll);
            _tmpIsCropAll = _tmp_9 != 0;
            final RCFilter _tmpFilter;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfFilter);
            _tmpFilter = converter.findFilter(_tmp_10);
            final String _tmpWaterWords;
            if (_cursor.isNull(_cursorIndexOfWaterWords)) {
              _tmpWaterWords = null;
            } else {
              _tmpWaterWords = _cursor.getString(_cursorIndexOfWaterWords);
            }
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfWordsPosition)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfWordsPosition);
            }
            final List<RCWordsPosition> _tmpWordsPosition = converter.parseWordsPositions(_tmp_11);
            final String _tmpObjectRecognitionScene;
            if (_cursor.isNull(_cursorIndexOfObjectRecognitionScene)) {
              _tmpObjectRecognitionScene = null;
            } else {
              _tmpObjectRecognitionScene = _cursor.getString(_cursorIndexOfObjectRecognitionScene);
            }
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfObjectRecognitionResult)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfObjectRecognitionResult);
            }
            // Recognition results are decoded from JSON, while the scene name next to them is
            // taken as plain text.
            final List<RecognizeResult> _tmpObjectRecognitionResult = converter.parseRecognizeResults(_tmp_12);
            final String _tmpSelectContent;
            if (_cursor.isNull(_cursorIndexOfSelectContent)) {
              _tmpSelectContent = null;
            } else {
              _tmpSelectContent = _cursor.getString(_cursorIndexOfSelectContent);
            }
            final boolean _tmpIsHandWrite;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsHandWrite);
            _tmpIsHandWrite = _tmp_13 != 0;
            final boolean _tmpIsVerticalWords;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsVerticalWords);
            _tmpIsVerticalWords = _tmp_14 != 0;
            final RCImageSize _tmpImageSize;
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfImageSize)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfImageSize);
            }
            _tmpImageSize = converter.parseImageSize(_tmp_15);
            final int _tmpSortIndex;
            // For example, ids ["b", "a", "zz"] where a has sortIndex 0, b has sortIndex 1 and zz
            // has no row come back as [a, b]. The input order is lost and the unknown id is
            // dropped.
            _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final RCMask _tmpMask;
            final String _tmp_16;
            if (_cursor.isNull(_cursorIndexOfMask)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfMask);
            }
            // An empty stored mask reaches parseMask as "", as in every read method here.
            _tmpMask = converter.parseMask(_tmp_16);
            final List<RCSignBean> _tmpSigns;
            final String _tmp_17;
            if (_cursor.isNull(_cursorIndexOfSigns)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfSigns);
            }
            _tmpSigns = converter.parseSignBeans(_tmp_17);
            final ArrayList<Result> _tmpScanCountList;
            final String _tmp_18;
            if (_cursor.isNull(_cursorIndexOfScanCountList)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getString(_cursorIndexOfScanCountList);
            }
            // The scan count list is rebuilt from its JSON text into an ArrayList of Result for
            // the bean.
            _tmpScanCountList = converter.parseResultList(_tmp_18);
            final int _tmpShowType;
            _tmpShowType = _cursor.getInt(_cursorIndexOfShowType);
            final CountStyle _tmpCountStyle;
            final String _tmp_19;
            if (_cursor.isNull(_cursorIndexOfCountStyle)) {
              _tmp_19 = null;
            } else {
              _tmp_19 = _cursor.getString(_cursorIndexOfCountStyle);
            }
            _tmpCountStyle = converter.parseCountStyle(_tmp_19);
            final String _tmpCountJson;
            if (_cursor.isNull(_cursorIndexOfCountJson)) {
              _tmpCountJson = null;
            } else {
              _tmpCountJson = _cursor.getString(_cursorIndexOfCountJson);
            }
            final CameraWaterInfo _tmpCameraWaterInfo;
            final String _tmp_20;
            if (_cursor.isNull(_cursorIndexOfCameraWaterInfo)) {
              _tmp_20 = null;
            } else {
              _tmp_20 = _cursor.getString(_cursorIndexOfCameraWaterInfo);
            }
            _tmpCameraWaterInfo = converter.parseCameraWaterInfo(_tmp_20);
            final CustomFilter _tmpCustomFilter;
            final String _tmp_21;
            if (_cursor.isNull(_cursorIndexOfCustomFilter)) {
              _tmp_21 = null;
            } else {
              _tmp_21 = _cursor.getString(_cursorIndexOfCustomFilter);
            }
            _tmpCustomFilter = converter.parseCustomFilter(_tmp_21);
            final int _tmpImageFilter;
            _tmpImageFilter = _cursor.getInt(_cursorIndexOfImageFilter);
            final boolean _tmpIsDemo;
            final int _tmp_22;
            _tmp_22 = _cursor.getInt(_cursorIndexOfIsDemo);
            _tmpIsDemo = _tmp_22 != 0;
            // The bean is kept in _item_1 and added right after construction, so the output order
            // stays the cursor's sortIndex order.
            _item_1 = new RCOcrResultBean(_tmpOcrType,_tmpLangType,_tmpFileType,_tmpRecordId,_tmpTxtContentLine,_tmpTxtContentSmart,_tmpTaskTag,_tmpDownloadUrl,_tmpDownloadFile,_tmpUnZipDir,_tmpIsLine,_tmpOriginalFile,_tmpCropFile,_tmpPoints,_tmpTranLangType,_tmpTranslateLangType,_tmpPreDocumentTranslateLanguage,_tmpPostDocumentTranslateLanguage,_tmpTranslateContent,_tmpRotate,_tmpIsCropAll,_tmpFilter,_tmpWaterWords,_tmpWordsPosition,_tmpObjectRecognitionScene,_tmpObjectRecognitionResult,_tmpSelectContent,_tmpIsHandWrite,_tmpIsVerticalWords,_tmpImageSize,_tmpSortIndex,_tmpId,_tmpMask,_tmpSigns,_tmpScanCountList,_tmpShowType,_tmpCountStyle,_tmpCountJson,_tmpCameraWaterInfo,_tmpCustomFilter,_tmpImageFilter,_tmpIsDemo);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // The finally block gives back the cursor and the pooled statement for this call even on
          // a thrown exception.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object queryByRecordLite(final String recordId,
      final Continuation<? super List<RCOcrResultBean>> continuation) {
    // Rows for the record are sorted by sortIndex ascending. A null recordId matches nothing, for
    // the same reason as in queryByRecord.
    final String _sql = "SELECT * FROM t_ocr_result WHERE recordId = ? ORDER BY sortIndex ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (recordId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, recordId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(roomDatabase, false, _cancellationSignal, new Callable<List<RCOcrResultBean>>() {
      @Override
      public List<RCOcrResultBean> call() throws Exception {
        // A single cursor over the record's rows. The pooled statement stays in use until the
        // finally block releases it.
        final Cursor _cursor = DBUtil.query(roomDatabase, _statement, false, null);
        try {
          final int _cursorIndexOfOcrType = CursorUtil.getColumnIndexOrThrow(_cursor, "ocrType");
          final int _cursorIndexOfLangType = CursorUtil.getColumnIndexOrThrow(_cursor, "langType");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
          final int _cursorIndexOfTxtContentLine = CursorUtil.getColumnIndexOrThrow(_cursor, "txtContentLine");
          final int _cursorIndexOfTxtContentSmart = CursorUtil.getColumnIndexOrThrow(_cursor, "txtContentSmart");
          final int _cursorIndexOfTaskTag = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTag");
          final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
          final int _cursorIndexOfDownloadFile = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadFile");
          final int _cursorIndexOfUnZipDir = CursorUtil.getColumnIndexOrThrow(_cursor, "unZipDir");
          final int _cursorIndexOfIsLine = CursorUtil.getColumnIndexOrThrow(_cursor, "isLine");
          final int _cursorIndexOfOriginalFile = CursorUtil.getColumnIndexOrThrow(_cursor, "originalFile");
          final int _cursorIndexOfCropFile = CursorUtil.getColumnIndexOrThrow(_cursor, "cropFile");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
          final int _cursorIndexOfTranLangType = CursorUtil.getColumnIndexOrThrow(_cursor, "tranLangType");
          final int _cursorIndexOfTranslateLangType = CursorUtil.getColumnIndexOrThrow(_cursor, "translateLangType");
          final int _cursorIndexOfPreDocumentTranslateLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "preDocumentTranslateLanguage");
          final int _cursorIndexOfPostDocumentTranslateLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "postDocumentTranslateLanguage");
          final int _cursorIndexOfTranslateContent = CursorUtil.getColumnIndexOrThrow(_cursor, "translateContent");
          final int _cursorIndexOfRotate = CursorUtil.getColumnIndexOrThrow(_cursor, "rotate");
          final int _cursorIndexOfIsCropAll = CursorUtil.getColumnIndexOrThrow(_cursor, "isCropAll");
          final int _cursorIndexOfFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "filter");
          final int _cursorIndexOfWaterWords = CursorUtil.getColumnIndexOrThrow(_cursor, "waterWords");
          final int _cursorIndexOfWordsPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "wordsPosition");
          final int _cursorIndexOfObjectRecognitionScene = CursorUtil.getColumnIndexOrThrow(_cursor, "objectRecognitionScene");
          final int _cursorIndexOfObjectRecognitionResult = CursorUtil.getColumnIndexOrThrow(_cursor, "objectRecognitionResult");
          final int _cursorIndexOfSelectContent = CursorUtil.getColumnIndexOrThrow(_cursor, "selectContent");
          final int _cursorIndexOfIsHandWrite = CursorUtil.getColumnIndexOrThrow(_cursor, "isHandWrite");
          final int _cursorIndexOfIsVerticalWords = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerticalWords");
          final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSize");
          final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMask = CursorUtil.getColumnIndexOrThrow(_cursor, "mask");
          final int _cursorIndexOfSigns = CursorUtil.getColumnIndexOrThrow(_cursor, "signs");
          final int _cursorIndexOfScanCountList = CursorUtil.getColumnIndexOrThrow(_cursor, "scanCountList");
          final int _cursorIndexOfShowType = CursorUtil.getColumnIndexOrThrow(_cursor, "showType");
          final int _cursorIndexOfCountStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "countStyle");
          final int _cursorIndexOfCountJson = CursorUtil.getColumnIndexOrThrow(_cursor, "countJson");
          final int _cursorIndexOfCameraWaterInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraWaterInfo");
          final int _cursorIndexOfCustomFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "customFilter");
          final int _cursorIndexOfImageFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "imageFilter");
          final int _cursorIndexOfIsDemo = CursorUtil.getColumnIndexOrThrow(_cursor, "isDemo");
          // The result starts empty and sized to the row count. A record with no results returns
          // an empty list.
          final List<RCOcrResultBean> _result = new ArrayList<RCOcrResultBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RCOcrResultBean _item;
            final int _tmp = _cursor.getInt(_cursorIndexOfOcrType);
            final RCOcrType _tmpOcrType = converter.findOcrType(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLangType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLangType);
            }
            // The language type is decoded from its stored string, and a NULL column passes null
            // to findLangType.
            final RCLangType _tmpLangType = converter.findLangType(_tmp_1);
            final int _tmp_2 = _cursor.getInt(_cursorIndexOfFileType);
            final RCFileType _tmpFileType = converter.findFileType(_tmp_2);
            final String _tmpRecordId;
            if (_cursor.isNull(_cursorIndexOfRecordId)) {
              _tmpRecordId = null;
            } else {
              _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
            }
            final String _tmpTxtContentLine;
            if (_cursor.isNull(_cursorIndexOfTxtContentLine)) {
              _tmpTxtContentLine = null;
            } else {
              _tmpTxtContentLine = _cursor.getString(_cursorIndexOfTxtContentLine);
            }
            final String _tmpTxtContentSmart;
            if (_cursor.isNull(_cursorIndexOfTxtContentSmart)) {
              _tmpTxtContentSmart = null;
            } else {
              _tmpTxtContentSmart = _cursor.getString(_cursorIndexOfTxtContentSmart);
            }
            final String _tmpTaskTag;
            if (_cursor.isNull(_cursorIndexOfTaskTag)) {
              _tmpTaskTag = null;
            } else {
              _tmpTaskTag = _cursor.getString(_cursorIndexOfTaskTag);
            }
            final String _tmpDownloadUrl;
            if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
              _tmpDownloadUrl = null;
            } else {
              _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
            }
            final String _tmpDownloadFile;
            if (_cursor.isNull(_cursorIndexOfDownloadFile)) {
              _tmpDownloadFile = null;
            } else {
              _tmpDownloadFile = _cursor.getString(_cursorIndexOfDownloadFile);
            }
            final String _tmpUnZipDir;
            if (_cursor.isNull(_cursorIndexOfUnZipDir)) {
              _tmpUnZipDir = null;
            } else {
              _tmpUnZipDir = _cursor.getString(_cursorIndexOfUnZipDir);
            }
            final boolean _tmpIsLine;
            final int _tmp_3 = _cursor.getInt(_cursorIndexOfIsLine);
            // Stored 1 becomes true and 0 becomes false for the line flag, and likewise for
            // crop-all, handwriting, vertical words and demo below.
            _tmpIsLine = _tmp_3 != 0;
            final String _tmpOriginalFile;
            if (_cursor.isNull(_cursorIndexOfOriginalFile)) {
              _tmpOriginalFile = null;
            } else {
              _tmpOriginalFile = _cursor.getString(_cursorIndexOfOriginalFile);
            }
            final String _tmpCropFile;
            if (_cursor.isNull(_cursorIndexOfCropFile)) {
              _tmpCropFile = null;
            } else {
              _tmpCropFile = _cursor.getString(_cursorIndexOfCropFile);
            }
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPoints)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPoints);
            }
            final ArrayList<PointF> _tmpPoints = converter.parsePointList(_tmp_4);
            final RCTranLangType _tmpTranLangType;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfTranLangType)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfTranLangType);
            }
            _tmpTranLangType = converter.findTranLangType(_tmp_5);
            final RCTranLangType _tmpTranslateLangType;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfTranslateLangType)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfTranslateLangType);
            }
            _tmpTranslateLangType = converter.findTranLangType(_tmp_6);
            final DocumentTranslateLanguage _tmpPreDocumentTranslateLanguage;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfPreDocumentTranslateLanguage)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfPreDocumentTranslateLanguage);
            }
            // Both document-language columns are decoded by findDocumentLanguage, the reverse of
            // the getValue calls in the insert adapter.
            _tmpPreDocumentTranslateLanguage = converter.findDocumentLanguage(_tmp_7);
            final DocumentTranslateLanguage _tmpPostDocumentTranslateLanguage;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfPostDocumentTranslateLanguage)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfPostDocumentTranslateLanguage);
            }
            _tmpPostDocumentTranslateLanguage = converter.findDocumentLanguage(_tmp_8);
            final String _tmpTranslateContent;
            if (_cursor.isNull(_cursorIndexOfTranslateContent)) {
              _tmpTranslateContent = null;
            } else {
              _tmpTranslateContent = _cursor.getString(_cursorIndexOfTranslateContent);
            }
            final int _tmpRotate;
            _tmpRotate = _cursor.getInt(_cursorIndexOfRotate);
            final boolean _tmpIsCropAll;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsCropAll);
            _tmpIsCropAll = _tmp_9 != 0;
            final RCFilter _tmpFilter;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfFilter);
            _tmpFilter = converter.findFilter(_tmp_10);
            final String _tmpWaterWords;
            if (_cursor.isNull(_cursorIndexOfWaterWords)) {
              _tmpWaterWords = null;
            } else {
              _tmpWaterWords = _cursor.getString(_cursorIndexOfWaterWords);
            }
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfWordsPosition)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfWordsPosition);
            }
            // Word positions come back as a decoded list from the JSON column.
            final List<RCWordsPosition> _tmpWordsPosition = converter.parseWordsPositions(_tmp_11);
            final String _tmpObjectRecognitionScene;
            if (_cursor.isNull(_cursorIndexOfObjectRecognitionScene)) {
              _tmpObjectRecognitionScene = null;
            } else {
              _tmpObjectRecognitionScene = _cursor.getString(_cursorIndexOfObjectRecognitionScene);
            }
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfObjectRecognitionResult)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfObjectRecognitionResult);
            }
            final List<RecognizeResult> _tmpObjectRecognitionResult = converter.parseRecognizeResults(_tmp_12);
            final String _tmpSelectContent;
            if (_cursor.isNull(_cursorIndexOfSelectContent)) {
              _tmpSelectContent = null;
            } else {
              _tmpSelectContent = _cursor.getString(_cursorIndexOfSelectContent);
            }
            final boolean _tmpIsHandWrite;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsHandWrite);
            _tmpIsHandWrite = _tmp_13 != 0;
            final boolean _tmpIsVerticalWords;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsVerticalWords);
            _tmpIsVerticalWords = _tmp_14 != 0;
            final RCImageSize _tmpImageSize;
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfImageSize)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfImageSize);
            }
            _tmpImageSize = converter.parseImageSize(_tmp_15);
            final int _tmpSortIndex;
            _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final RCMask _tmpMask;
            final String _tmp_16;
            if (_cursor.isNull(_cursorIndexOfMask)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfMask);
            }
            // The mask column is decoded with parseMask, and rows saved without a mask arrive as
            // "".
            _tmpMask = converter.parseMask(_tmp_16);
            final List<RCSignBean> _tmpSigns;
            final String _tmp_17;
            if (_cursor.isNull(_cursorIndexOfSigns)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfSigns);
            }
            _tmpSigns = converter.parseSignBeans(_tmp_17);
            final ArrayList<Result> _tmpScanCountList;
            final String _tmp_18;
            if (_cursor.isNull(_cursorIndexOfScanCountList)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getString(_cursorIndexOfScanCountList);
            }
            _tmpScanCountList = converter.parseResultList(_tmp_18);
            final int _tmpShowType;
            _tmpShowType = _cursor.getInt(_cursorIndexOfShowType);
            final CountStyle _tmpCountStyle;
            final String _tmp_19;
            if (_cursor.isNull(_cursorIndexOfCountStyle)) {
              _tmp_19 = null;
            } else {
              _tmp_19 = _cursor.getString(_cursorIndexOfCountStyle);
            }
            // countStyle is decoded from JSON, while countJson, read just after, stays the raw
            // stored string.
            _tmpCountStyle = converter.parseCountStyle(_tmp_19);
            final String _tmpCountJson;
            if (_cursor.isNull(_cursorIndexOfCountJson)) {
              _tmpCountJson = null;
            } else {
              _tmpCountJson = _cursor.getString(_cursorIndexOfCountJson);
            }
            final CameraWaterInfo _tmpCameraWaterInfo;
            final String _tmp_20;
            if (_cursor.isNull(_cursorIndexOfCameraWaterInfo)) {
              _tmp_20 = null;
            } else {
              _tmp_20 = _cursor.getString(_cursorIndexOfCameraWaterInfo);
            }
            _tmpCameraWaterInfo = converter.parseCameraWaterInfo(_tmp_20);
            final CustomFilter _tmpCustomFilter;
            final String _tmp_21;
            if (_cursor.isNull(_cursorIndexOfCustomFilter)) {
              _tmp_21 = null;
            } else {
              _tmp_21 = _cursor.getString(_cursorIndexOfCustomFilter);
            }
            _tmpCustomFilter = converter.parseCustomFilter(_tmp_21);
            final int _tmpImageFilter;
            _tmpImageFilter = _cursor.getInt(_cursorIndexOfImageFilter);
            final boolean _tmpIsDemo;
            final int _tmp_22;
            _tmp_22 = _cursor.getInt(_cursorIndexOfIsDemo);
            _tmpIsDemo = _tmp_22 != 0;
            // The bean is rebuilt with all 42 values in insert-column order.
            _item = new RCOcrResultBean(_tmpOcrType,_tmpLangType,_tmpFileType,_tmpRecordId,_tmpTxtContentLine,_tmpTxtContentSmart,_tmpTaskTag,_tmpDownloadUrl,_tmpDownloadFile,_tmpUnZipDir,_tmpIsLine,_tmpOriginalFile,_tmpCropFile,_tmpPoints,_tmpTranLangType,_tmpTranslateLangType,_tmpPreDocumentTranslateLanguage,_tmpPostDocumentTranslateLanguage,_tmpTranslateContent,_tmpRotate,_tmpIsCropAll,_tmpFilter,_tmpWaterWords,_tmpWordsPosition,_tmpObjectRecognitionScene,_tmpObjectRecognitionResult,_tmpSelectContent,_tmpIsHandWrite,_tmpIsVerticalWords,_tmpImageSize,_tmpSortIndex,_tmpId,_tmpMask,_tmpSigns,_tmpScanCountList,_tmpShowType,_tmpCountStyle,_tmpCountJson,_tmpCameraWaterInfo,_tmpCustomFilter,_tmpImageFilter,_tmpIsDemo);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cursor and statement are released in finally whatever the outcome of the loop.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object searchResultsInParent(final String text, final String parentId,
      final Continuation<? super List<RCOcrResultBean>> continuation) {
    // The first ? is parentId inside the inner select and the second is the search text in the
    // LIKE pattern. For example, parentId "p1" and text "tax" return results of records under p1
    // whose txtContentSmart contains "tax". There is no ORDER BY, so the result order is not
    // fixed.
    final String _sql = "SELECT * FROM (select * from t_ocr_result where recordId in (SELECT id from t_ocr_table where parentId = ?)) Where (txtContentSmart like '%' || ? || '%')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The binding order must follow the order of ? in the SQL: parentId goes to index 1 and text
    // to index 2. Swapping them would filter by the text as a parent id.
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    // A null text binds NULL, which makes the LIKE pattern NULL and the result empty, just as a
    // null parentId makes the inner select empty.
    _argIndex = 2;
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(roomDatabase, false, _cancellationSignal, new Callable<List<RCOcrResultBean>>() {
      @Override
      public List<RCOcrResultBean> call() throws Exception {
        // Executes the two-argument search and maps each hit with the same column-by-column
        // conversion as the other reads.
        final Cursor _cursor = DBUtil.query(roomDatabase, _statement, false, null);
        try {
          final int _cursorIndexOfOcrType = CursorUtil.getColumnIndexOrThrow(_cursor, "ocrType");
          final int _cursorIndexOfLangType = CursorUtil.getColumnIndexOrThrow(_cursor, "langType");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
          final int _cursorIndexOfTxtContentLine = CursorUtil.getColumnIndexOrThrow(_cursor, "txtContentLine");
          final int _cursorIndexOfTxtContentSmart = CursorUtil.getColumnIndexOrThrow(_cursor, "txtContentSmart");
          final int _cursorIndexOfTaskTag = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTag");
          final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
          final int _cursorIndexOfDownloadFile = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadFile");
          final int _cursorIndexOfUnZipDir = CursorUtil.getColumnIndexOrThrow(_cursor, "unZipDir");
          final int _cursorIndexOfIsLine = CursorUtil.getColumnIndexOrThrow(_cursor, "isLine");
          final int _cursorIndexOfOriginalFile = CursorUtil.getColumnIndexOrThrow(_cursor, "originalFile");
          final int _cursorIndexOfCropFile = CursorUtil.getColumnIndexOrThrow(_cursor, "cropFile");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
          final int _cursorIndexOfTranLangType = CursorUtil.getColumnIndexOrThrow(_cursor, "tranLangType");
          final int _cursorIndexOfTranslateLangType = CursorUtil.getColumnIndexOrThrow(_cursor, "translateLangType");
          final int _cursorIndexOfPreDocumentTranslateLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "preDocumentTranslateLanguage");
          final int _cursorIndexOfPostDocumentTranslateLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "postDocumentTranslateLanguage");
          final int _cursorIndexOfTranslateContent = CursorUtil.getColumnIndexOrThrow(_cursor, "translateContent");
          final int _cursorIndexOfRotate = CursorUtil.getColumnIndexOrThrow(_cursor, "rotate");
          final int _cursorIndexOfIsCropAll = CursorUtil.getColumnIndexOrThrow(_cursor, "isCropAll");
          final int _cursorIndexOfFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "filter");
          final int _cursorIndexOfWaterWords = CursorUtil.getColumnIndexOrThrow(_cursor, "waterWords");
          final int _cursorIndexOfWordsPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "wordsPosition");
          final int _cursorIndexOfObjectRecognitionScene = CursorUtil.getColumnIndexOrThrow(_cursor, "objectRecognitionScene");
          final int _cursorIndexOfObjectRecognitionResult = CursorUtil.getColumnIndexOrThrow(_cursor, "objectRecognitionResult");
          final int _cursorIndexOfSelectContent = CursorUtil.getColumnIndexOrThrow(_cursor, "selectContent");
          final int _cursorIndexOfIsHandWrite = CursorUtil.getColumnIndexOrThrow(_cursor, "isHandWrite");
          final int _cursorIndexOfIsVerticalWords = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerticalWords");
          final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSize");
          final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMask = CursorUtil.getColumnIndexOrThrow(_cursor, "mask");
          final int _cursorIndexOfSigns = CursorUtil.getColumnIndexOrThrow(_cursor, "signs");
          final int _cursorIndexOfScanCountList = CursorUtil.getColumnIndexOrThrow(_cursor, "scanCountList");
          final int _cursorIndexOfShowType = CursorUtil.getColumnIndexOrThrow(_cursor, "showType");
          final int _cursorIndexOfCountStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "countStyle");
          final int _cursorIndexOfCountJson = CursorUtil.getColumnIndexOrThrow(_cursor, "countJson");
          final int _cursorIndexOfCameraWaterInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraWaterInfo");
          final int _cursorIndexOfCustomFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "customFilter");
          final int _cursorIndexOfImageFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "imageFilter");
          final int _cursorIndexOfIsDemo = CursorUtil.getColumnIndexOrThrow(_cursor, "isDemo");
          // No hits produce an empty list.
          final List<RCOcrResultBean> _result = new ArrayList<RCOcrResultBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RCOcrResultBean _item;
            final int _tmp = _cursor.getInt(_cursorIndexOfOcrType);
            final RCOcrType _tmpOcrType = converter.findOcrType(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLangType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLangType);
            }
            final RCLangType _tmpLangType = converter.findLangType(_tmp_1);
            final int _tmp_2 = _cursor.getInt(_cursorIndexOfFileType);
            final RCFileType _tmpFileType = converter.findFileType(_tmp_2);
            final String _tmpRecordId;
            if (_cursor.isNull(_cursorIndexOfRecordId)) {
              _tmpRecordId = null;
            } else {
              _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
            }
            final String _tmpTxtContentLine;
            if (_cursor.isNull(_cursorIndexOfTxtContentLine)) {
              _tmpTxtContentLine = null;
            } else {
              _tmpTxtContentLine = _cursor.getString(_cursorIndexOfTxtContentLine);
            }
            final String _tmpTxtContentSmart;
            if (_cursor.isNull(_cursorIndexOfTxtContentSmart)) {
              _tmpTxtContentSmart = null;
            } else {
              // Every returned row passed the LIKE test, so txtContentSmart is non-null here for
              // each search hit.
              _tmpTxtContentSmart = _cursor.getString(_cursorIndexOfTxtContentSmart);
            }
            final String _tmpTaskTag;
            if (_cursor.isNull(_cursorIndexOfTaskTag)) {
              _tmpTaskTag = null;
            } else {
              _tmpTaskTag = _cursor.getString(_cursorIndexOfTaskTag);
            }
            final String _tmpDownloadUrl;
            if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
              _tmpDownloadUrl = null;
            } else {
              _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
            }
            final String _tmpDownloadFile;
            if (_cursor.isNull(_cursorIndexOfDownloadFile)) {
              _tmpDownloadFile = null;
            } else {
              _tmpDownloadFile = _cursor.getString(_cursorIndexOfDownloadFile);
            }
            final String _tmpUnZipDir;
            if (_cursor.isNull(_cursorIndexOfUnZipDir)) {
              _tmpUnZipDir = null;
            } else {
              _tmpUnZipDir = _cursor.getString(_cursorIndexOfUnZipDir);
            }
            final boolean _tmpIsLine;
            final int _tmp_3 = _cursor.getInt(_cursorIndexOfIsLine);
            _tmpIsLine = _tmp_3 != 0;
            final String _tmpOriginalFile;
            if (_cursor.isNull(_cursorIndexOfOriginalFile)) {
              _tmpOriginalFile = null;
            } else {
              _tmpOriginalFile = _cursor.getString(_cursorIndexOfOriginalFile);
            }
            final String _tmpCropFile;
            if (_cursor.isNull(_cursorIndexOfCropFile)) {
              _tmpCropFile = null;
            } else {
              _tmpCropFile = _cursor.getString(_cursorIndexOfCropFile);
            }
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPoints)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPoints);
            }
            final ArrayList<PointF> _tmpPoints = converter.parsePointList(_tmp_4);
            final RCTranLangType _tmpTranLangType;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfTranLangType)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfTranLangType);
            }
            // The translation language types are rebuilt with findTranLangType, and a NULL column
            // passes null.
            _tmpTranLangType = converter.findTranLangType(_tmp_5);
            final RCTranLangType _tmpTranslateLangType;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfTranslateLangType)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfTranslateLangType);
            }
            _tmpTranslateLangType = converter.findTranLangType(_tmp_6);
            final DocumentTranslateLanguage _tmpPreDocumentTranslateLanguage;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfPreDocumentTranslateLanguage)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfPreDocumentTranslateLanguage);
            }
            _tmpPreDocumentTranslateLanguage = converter.findDocumentLanguage(_tmp_7);
            final DocumentTranslateLanguage _tmpPostDocumentTranslateLanguage;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfPostDocumentTranslateLanguage)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfPostDocumentTranslateLanguage);
            }
            _tmpPostDocumentTranslateLanguage = converter.findDocumentLanguage(_tmp_8);
            final String _tmpTranslateContent;
            if (_cursor.isNull(_cursorIndexOfTranslateContent)) {
              _tmpTranslateContent = null;
            } else {
              _tmpTranslateContent = _cursor.getString(_cursorIndexOfTranslateContent);
            }
            final int _tmpRotate;
            _tmpRotate = _cursor.getInt(_cursorIndexOfRotate);
            final boolean _tmpIsCropAll;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsCropAll);
            _tmpIsCropAll = _tmp_9 != 0;
            final RCFilter _tmpFilter;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfFilter);
            // The filter number maps back to its enum through findFilter.
            _tmpFilter = converter.findFilter(_tmp_10);
            final String _tmpWaterWords;
            if (_cursor.isNull(_cursorIndexOfWaterWords)) {
              _tmpWaterWords = null;
            } else {
              _tmpWaterWords = _cursor.getString(_cursorIndexOfWaterWords);
            }
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfWordsPosition)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfWordsPosition);
            }
            final List<RCWordsPosition> _tmpWordsPosition = converter.parseWordsPositions(_tmp_11);
            final String _tmpObjectRecognitionScene;
            if (_cursor.isNull(_cursorIndexOfObjectRecognitionScene)) {
              _tmpObjectRecognitionScene = null;
            } else {
              _tmpObjectRecognitionScene = _cursor.getString(_cursorIndexOfObjectRecognitionScene);
            }
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfObjectRecognitionResult)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfObjectRecognitionResult);
            }
            final List<RecognizeResult> _tmpObjectRecognitionResult = converter.parseRecognizeResults(_tmp_12);
            final String _tmpSelectContent;
            if (_cursor.isNull(_cursorIndexOfSelectContent)) {
              _tmpSelectContent = null;
            } else {
              _tmpSelectContent = _cursor.getString(_cursorIndexOfSelectContent);
            }
            final boolean _tmpIsHandWrite;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsHandWrite);
            _tmpIsHandWrite = _tmp_13 != 0;
            final boolean _tmpIsVerticalWords;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsVerticalWords);
            _tmpIsVerticalWords = _tmp_14 != 0;
            final RCImageSize _tmpImageSize;
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfImageSize)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfImageSize);
            }
            // The image size is decoded from JSON per hit.
            _tmpImageSize = converter.parseImageSize(_tmp_15);
            final int _tmpSortIndex;
            _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final RCMask _tmpMask;
            final String _tmp_16;
            if (_cursor.isNull(_cursorIndexOfMask)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfMask);
            }
            // parseMask gets the stored text, and rows saved without a mask give "".
            _tmpMask = converter.parseMask(_tmp_16);
            final List<RCSignBean> _tmpSigns;
            final String _tmp_17;
            if (_cursor.isNull(_cursorIndexOfSigns)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfSigns);
            }
            _tmpSigns = converter.parseSignBeans(_tmp_17);
            final ArrayList<Result> _tmpScanCountList;
            final String _tmp_18;
            if (_cursor.isNull(_cursorIndexOfScanCountList)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getString(_cursorIndexOfScanCountList);
            }
            // Scan count results are decoded from their JSON column.
            _tmpScanCountList = converter.parseResultList(_tmp_18);
            final int _tmpShowType;
            _tmpShowType = _cursor.getInt(_cursorIndexOfShowType);
            final CountStyle _tmpCountStyle;
            final String _tmp_19;
            if (_cursor.isNull(_cursorIndexOfCountStyle)) {
              _tmp_19 = null;
            } else {
              _tmp_19 = _cursor.getString(_cursorIndexOfCountStyle);
            }
            _tmpCountStyle = converter.parseCountStyle(_tmp_19);
            final String _tmpCountJson;
            if (_cursor.isNull(_cursorIndexOfCountJson)) {
              _tmpCountJson = null;
            } else {
              _tmpCountJson = _cursor.getString(_cursorIndexOfCountJson);
            }
            final CameraWaterInfo _tmpCameraWaterInfo;
            final String _tmp_20;
            if (_cursor.isNull(_cursorIndexOfCameraWaterInfo)) {
              _tmp_20 = null;
            } else {
              _tmp_20 = _cursor.getString(_cursorIndexOfCameraWaterInfo);
            }
            _tmpCameraWaterInfo = converter.parseCameraWaterInfo(_tmp_20);
            final CustomFilter _tmpCustomFilter;
            final String _tmp_21;
            if (_cursor.isNull(_cursorIndexOfCustomFilter)) {
              _tmp_21 = null;
            } else {
              _tmp_21 = _cursor.getString(_cursorIndexOfCustomFilter);
            }
            // The custom filter JSON is decoded, while imageFilter just after is read as a plain
            // int.
            _tmpCustomFilter = converter.parseCustomFilter(_tmp_21);
            final int _tmpImageFilter;
            _tmpImageFilter = _cursor.getInt(_cursorIndexOfImageFilter);
            final boolean _tmpIsDemo;
            final int _tmp_22;
            _tmp_22 = _cursor.getInt(_cursorIndexOfIsDemo);
            _tmpIsDemo = _tmp_22 != 0;
            // Each hit becomes a full bean with every column filled, the same shape the other read
            // methods return.
            _item = new RCOcrResultBean(_tmpOcrType,_tmpLangType,_tmpFileType,_tmpRecordId,_tmpTxtContentLine,_tmpTxtContentSmart,_tmpTaskTag,_tmpDownloadUrl,_tmpDownloadFile,_tmpUnZipDir,_tmpIsLine,_tmpOriginalFile,_tmpCropFile,_tmpPoints,_tmpTranLangType,_tmpTranslateLangType,_tmpPreDocumentTranslateLanguage,_tmpPostDocumentTranslateLanguage,_tmpTranslateContent,_tmpRotate,_tmpIsCropAll,_tmpFilter,_tmpWaterWords,_tmpWordsPosition,_tmpObjectRecognitionScene,_tmpObjectRecognitionResult,_tmpSelectContent,_tmpIsHandWrite,_tmpIsVerticalWords,_tmpImageSize,_tmpSortIndex,_tmpId,_tmpMask,_tmpSigns,_tmpScanCountList,_tmpShowType,_tmpCountStyle,_tmpCountJson,_tmpCameraWaterInfo,_tmpCustomFilter,_tmpImageFilter,_tmpIsDemo);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor and the pooled two-argument statement are released whether the search
          // finished or threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
