/*
 * Creates and seeds the SQLite score store: the database scoredb holds one table, emp, with an
 * autoincrement key plus score, diff, stage, class and name columns. On first creation it fills
 * fourteen starting rows through insert, and any version change discards the table and rebuilds it
 * the same way.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
  // データベース名
  private static final String DATABASE_NAME = "scoredb";

  // テーブル作成用SQL文字列
  private static final String CREATE_TABLE =
    "CREATE TABLE emp (" +
    "key   INTEGER PRIMARY KEY AUTOINCREMENT," +
    "score INTEGER," +
    "diff  INTEGER," +
    "stage INTEGER," +
    "class INTEGER," +
    "name  TEXT" +
    ")";
  
  /**
   * コンストラクタ
   */
  public DatabaseHelper(Context context) {
    super(context, DATABASE_NAME, null, 1);
  }

  /**
   * テーブル作成処理
   */
  @Override
  public void onCreate(SQLiteDatabase db) {
    // テーブルを作成
    db.execSQL(CREATE_TABLE);
    // Every seed row has score 1000000 and class 1. Difficulties 0 to 2 get stage STAGEMAX+1,
    // which is 6.
    insert(db, "HOSHIDA", 0, 1000000, GameBase.STAGEMAX+1, 1);
    insert(db, "", 0, 1000000, GameBase.STAGEMAX+1, 1);
    insert(db, "TEAM-ALPHA", 0, 1000000, GameBase.STAGEMAX+1, 1);
    insert(db, "TEAM-BETA", 0, 1000000, GameBase.STAGEMAX+1, 1);
    insert(db, "", 1, 1000000, GameBase.STAGEMAX+1, 1);
    insert(db, "", 1, 1000000, GameBase.STAGEMAX+1, 1);
    insert(db, "KAZAMI", 2, 1000000, GameBase.STAGEMAX+1, 1);
    insert(db, " TOKUNO", 2, 1000000, GameBase.STAGEMAX+1, 1);
    // The six difficulty-3 rows instead step the stage from 0 to 5, one row each.
    insert(db, "", 3, 1000000, 0, 1);
    insert(db, "SAKURAI", 3, 1000000, 1, 1);
    insert(db, "", 3, 1000000, 2, 1);
    insert(db, "NAGISA", 3, 1000000, 3, 1);
    insert(db, "", 3, 1000000, 4, 1);
    insert(db, "K-AOBA", 3, 1000000, 5, 1);
  }

  /**
   * データベースがバージョンアップ時の処理
   */
  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // Dropping the table before onCreate means saved scores are lost on each version change and
    // replaced by the seed rows.
    db.execSQL("DROP TABLE IF EXISTS emp");
    onCreate(db);
  }

  /**
   * 登録処理
   */
  public void insert(SQLiteDatabase db, String name,int diff,int score,int stage,int classs) {

    // Maps each argument to its column by name; the key column is left out so SQLite assigns it.
    ContentValues cv = new ContentValues();
    cv.put("score" ,score);
    cv.put("diff" ,diff);
    cv.put("stage" ,stage);
    cv.put("class" ,classs);
    cv.put("name", name);
    db.insert("emp", "", cv);
  }

  public void delete(SQLiteDatabase db, String id) {
    // 削除処理
    db.delete("", "score < ?", new String[] {id});
  }

}
