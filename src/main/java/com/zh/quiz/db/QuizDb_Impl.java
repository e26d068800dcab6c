/*
 * Room database implementation for a Score table keyed by quizId. createOpenHelper gives a
 * RoomOpenHelper a delegate at schema version 1 that creates, drops and validates the table and
 * passes lifecycle events on to registered callbacks. That helper is then wrapped by the
 * configured SQLite open-helper factory. The invalidation tracker watches Score, clearAllTables
 * empties it, and scoreDao lazily builds one ScoreDaoImpl that is shared across threads.
 */
package com.zh.quiz.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class QuizDb_Impl extends QuizDb {
   /**
    * The field is volatile so that the double-checked creation in scoreDao shows other threads a
    * fully built DAO.
    */
   private volatile ScoreDao _scoreDao;

   @Override
   protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
      // The 1 given to Delegate is the schema version. The two hash strings passed after the
      // delegate let Room compare them with the identity stored in an existing database.
      RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
         @Override
         public void createAllTables(SupportSQLiteDatabase _db) {
            // quizId is the primary key and every column is NOT NULL; onValidateSchema must
            // describe exactly this shape or the open fails validation.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `Score` (`points` INTEGER NOT NULL, `numCorrectAnswers` INTEGER NOT NULL, `numAnswers` INTEGER NOT NULL, `numTotalQuestions` INTEGER NOT NULL, `quizId` TEXT NOT NULL, PRIMARY KEY(`quizId`))");
            _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Writes the identity hash into room_master_table, so a later open can compare it with
            // the hash handed to RoomOpenHelper.
            _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '955dcb8edf0a4030eea79a239282911b')");
         }

         @Override
         public void dropAllTables(SupportSQLiteDatabase _db) {
            // Callbacks are told about the destructive migration only after the table has been
            // dropped.
            _db.execSQL("DROP TABLE IF EXISTS `Score`");
            if (mCallbacks != null) {
               for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                  mCallbacks.get(_i).onDestructiveMigration(_db);
               }
            }
         }

         @Override
         public void onCreate(SupportSQLiteDatabase _db) {
            if (mCallbacks != null) {
               for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                  mCallbacks.get(_i).onCreate(_db);
               }
            }
         }

         @Override
         public void onOpen(SupportSQLiteDatabase _db) {
            // mDatabase is set before the invalidation tracker and the callbacks run, so both see
            // the open database.
            mDatabase = _db;
            internalInitInvalidationTracker(_db);
            if (mCallbacks != null) {
               for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                  mCallbacks.get(_i).onOpen(_db);
               }
            }
         }

         @Override
         public void onPreMigrate(SupportSQLiteDatabase _db) {
         }

         @Override
         public void onPostMigrate(SupportSQLiteDatabase _db) {
            DBUtil.dropFtsSyncTriggers(_db);
         }

         @Override
         public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
            // The expected schema must mirror the CREATE TABLE statement. In each column the
            // boolean is NOT NULL, and the number is the primary-key position: 1 for quizId, 0 for
            // columns outside the key.
            HashMap<String, TableInfo.Column> _columnsScore = new HashMap<String, TableInfo.Column>(5);
            _columnsScore.put("points", new TableInfo.Column("points", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsScore.put("numCorrectAnswers", new TableInfo.Column("numCorrectAnswers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsScore.put("numAnswers", new TableInfo.Column("numAnswers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsScore.put("numTotalQuestions", new TableInfo.Column("numTotalQuestions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsScore.put("quizId", new TableInfo.Column("quizId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            HashSet<TableInfo.ForeignKey> _foreignKeysScore = new HashSet<TableInfo.ForeignKey>(0);
            HashSet<TableInfo.Index> _indicesScore = new HashSet<TableInfo.Index>(0);
            TableInfo _infoScore = new TableInfo("Score", _columnsScore, _foreignKeysScore, _indicesScore);
            TableInfo _existingScore = TableInfo.read(_db, "Score");
            // A mismatch returns an invalid result holding the expected and found table
            // descriptions, which the open helper reports as an error.
            if (! _infoScore.equals(_existingScore)) {
              return new RoomOpenHelper.ValidationResult(false, "Score(com.zh.quiz.model.Score).\n"
                      + " Expected:\n" + _infoScore + "\n"
                      + " Found:\n" + _existingScore);
            }
            return new RoomOpenHelper.ValidationResult(true, null);
         }
      }, "955dcb8edf0a4030eea79a239282911b", "3a9f7c63d8a0c061cd859052f573a97e");
      // The configuration carries the database name and uses RoomOpenHelper as its callback, so
      // create, open and upgrade events reach the delegate above.
      final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
          .name(configuration.name)
          .callback(_openHelper)
          .build();
      final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
      return _helper;
   }

   @Override
   protected InvalidationTracker createInvalidationTracker() {
      HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
      HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
      // Score is the only table tracked; there are no shadow tables and no views.
      return new InvalidationTracker(this, shadowTablesMap, viewTables, "Score");
   }

   @Override
   public void clearAllTables() {
      // Fails straight away if called on the main thread.
      super.assertNotMainThread();
      final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
      try {
         super.beginTransaction();
         _db.execSQL("DELETE FROM `Score`");
         super.setTransactionSuccessful();
      } finally {
         super.endTransaction();
         // After the delete commits, a full WAL checkpoint writes changes into the main database
         // file. VACUUM runs only when no outer transaction is open, because SQLite refuses VACUUM
         // inside a transaction.
         _db.query("PRAGMA wal_checkpoint(FULL)").close();
         if (!_db.inTransaction()) {
            _db.execSQL("VACUUM");
         }
      }
   }

   @Override
   public ScoreDao scoreDao() {
      // The lock-free read serves the common case; the second check inside synchronized stops two
      // racing threads from each creating a DAO.
      if (_scoreDao != null) {
         return _scoreDao;
      } else {
        synchronized(this) {
          if(_scoreDao == null) {
            _scoreDao = new ScoreDaoImpl(this);
          }
          return _scoreDao;
        }
      }
   }
}
