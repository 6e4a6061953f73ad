/*
 * SQLite helper for the bookmarks.db file at schema version 10, holding the collection table of
 * records and the crop table. onCreate builds both tables in their final form for a fresh install.
 * onUpgrade brings an existing file up to date with cumulative steps keyed on the stored
 * oldVersion, so every step above that version runs, in order. SQLiteOpenHelper runs onUpgrade in
 * one transaction, so a failing step rolls the whole upgrade back and keeps the old version
 * number.
 */
package app.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class BookmarkDbHelper extends SQLiteOpenHelper {
  private static final String DATABASE_NAME = "bookmarks.db";
  /**
   * Raising this makes onUpgrade run on existing installs. A new schema step needs an oldVersion <
   * N block below and the same column in onCreate, so that fresh and upgraded databases end with
   * the same tables.
   */
  private static final int DATABASE_VERSION = 10;

  public static BookmarkDbHelper instance;

  public BookmarkDbHelper(Context context) {
    super(context, DATABASE_NAME, null, DATABASE_VERSION);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    // Fresh installs skip onUpgrade, so this statement must already hold every column the upgrade
    // blocks add, up to record_txt.
    db.execSQL("CREATE TABLE collection (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
        "record_name TEXT, record_real_name TEXT, expressions TEXT, is_new TEXT, " +
        "read_name TEXT, txt_path TEXT, xls_path TEXT, PDF_path TEXT, ocr_type TEXT, " +
        "read_time INTEGER, read_size INTEGER, " +
        "is_upload TEXT, file_tag TEXT, lang_type TEXT, typography TEXT, file_path TEXT, parent_id TEXT, record_txt TEXT)");
    /**
     * 新增剪切表
     */
    db.execSQL("CREATE TABLE crop (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
        "crop_name TEXT, father_name TEXT, init_path TEXT, alter_path TEXT, " +
        "read_me TEXT, left_toppoint TEXT, right_toppoint TEXT, left_bottompoint TEXT, right_bottompoint TEXT, " +
        "read_time INTEGER, father_id INTEGER, read_size INTEGER, expressions TEXT);");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    Log.i("DbHelper", "oldVersion = " + oldVersion + " newVersion = " + newVersion);
    // This branch tests newVersion, not oldVersion, so it runs only when the target version is 2;
    // with DATABASE_VERSION at 10 it is not taken.
    if (newVersion == 2) {
      // Drop table
      db.execSQL("DROP TABLE IF EXISTS collection");
      // Create a new table
      db.execSQL("CREATE TABLE collection (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
          "record_name TEXT, record_real_name TEXT, expressions TEXT, is_new TEXT, " +
          "read_name TEXT, txt_path TEXT, xls_path TEXT, PDF_path TEXT, ocr_type TEXT, " +
          "read_time INTEGER, read_size INTEGER, " +
          "is_upload TEXT, file_tag TEXT, lang_type TEXT, typography TEXT, file_path TEXT, parent_id TEXT, record_txt TEXT)");
    }
    // These are separate ifs, not else-ifs, so each applies on its own. For example, oldVersion 5
    // skips the blocks for 3, 4 and 5 and then runs the blocks for 6, 7, 8, 9 and 10 in that
    // order.
    if (oldVersion < 3) {
      db.execSQL("ALTER TABLE collection ADD COLUMN record_name Text; ");
      db.execSQL("ALTER TABLE collection ADD COLUMN expressions Text; ");
    }
    if (oldVersion < 4) {//txt  xls  PDF文件路径
      db.execSQL("ALTER TABLE collection ADD COLUMN record_real_name Text; ");//文件真实名称
      db.execSQL("ALTER TABLE collection ADD COLUMN txt_path Text; ");
      db.execSQL("ALTER TABLE collection ADD COLUMN xls_path Text; ");
      db.execSQL("ALTER TABLE collection ADD COLUMN PDF_path Text; ");
      db.execSQL("ALTER TABLE collection ADD COLUMN ocr_type Text; ");//OCR识别类型
    }
    if (oldVersion < 5) {//是否是新纪录
      db.execSQL("ALTER TABLE collection ADD COLUMN is_new Text; ");
    }
    // The crop table is created here only for databases below version 6. From 6 on it already
    // exists, and onCreate makes it for fresh installs.
    if (oldVersion < 6) {//剪切表
      db.execSQL("CREATE TABLE crop (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
          "crop_name TEXT, father_name TEXT, init_path TEXT, alter_path TEXT, " +
          "read_me TEXT, left_toppoint TEXT, right_toppoint TEXT, left_bottompoint TEXT, right_bottompoint TEXT, " +
          "read_time INTEGER, father_id INTEGER, read_size INTEGER, expressions TEXT);");
    }
    if (oldVersion < 7) {
      db.execSQL("ALTER TABLE collection ADD COLUMN is_upload Text; ");
      db.execSQL("ALTER TABLE collection ADD COLUMN file_tag Text; ");
    }
    if (oldVersion < 8) {
      db.execSQL("ALTER TABLE collection ADD COLUMN lang_type Text; ");
      db.execSQL("ALTER TABLE collection ADD COLUMN typography Text; ");
    }
    if (oldVersion < 9) {
      db.execSQL("ALTER TABLE collection ADD COLUMN parent_id Text; ");
    }
    // Last step; its bound matches DATABASE_VERSION, so the next schema change starts a new block
    // below it.
    if (oldVersion < 10) {
      db.execSQL("ALTER TABLE collection ADD COLUMN record_txt Text; ");
    }
  }
}
