/*
 * Room DAO implementation that saves and loads Score rows as suspend calls. insertScore runs an
 * INSERT OR REPLACE through a prepared insertion adapter inside a write transaction.
 * getScoreByQuizId binds the id to a pooled query, reads at most the first matching row into a
 * Score, and releases the cursor and statement. Both methods hand a Callable and the caller's
 * continuation to CoroutinesRoom.execute, which runs the database work and resumes the coroutine
 * with the result.
 */
package com.zh.quiz.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zh.quiz.model.Score;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class ScoreDaoImpl extends ScoreDao {
   private final RoomDatabase __db;

   /**
    * The adapter holds the insert SQL and binding logic and is built once per DAO, then reused for
    * every insert.
    */
   private final EntityInsertionAdapter<Score> __insertionAdapterOfScore;

   public ScoreDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfScore = new EntityInsertionAdapter<Score>(__db) {
         @Override
         public String createQuery() {
            // Because quizId is the primary key, OR REPLACE lets saving a score for a quiz already
            // stored overwrite that row instead of failing.
            return "INSERT OR REPLACE INTO `Score` (`points`,`numCorrectAnswers`,`numAnswers`,`numTotalQuestions`,`quizId`) VALUES (?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, Score value) {
            // Bind positions are 1-based and follow the column order in the INSERT statement
            // above.
            stmt.bindLong(1, value.getPoints());
            stmt.bindLong(2, value.getNumCorrectAnswers());
            stmt.bindLong(3, value.getNumAnswers());
            stmt.bindLong(4, value.getNumTotalQuestions());
            if (value.getQuizId() == null) {
               stmt.bindNull(5);
            } else {
               stmt.bindString(5, value.getQuizId());
            }
         }
      };
   }

   @Override
   public Object insertScore(final Score score, Continuation<? super Unit> $completion) {
      // true marks this work as transactional for CoroutinesRoom, since it writes.
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the write back.
            __db.beginTransaction();
            try {
               __insertionAdapterOfScore.insert(score);
               __db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               __db.endTransaction();
            }
         }
      }, $completion);
   }

   @Override
   public Object getScoreByQuizId(String quizId, Continuation<? super Score> $completion) {
      // SQLite table names are case-insensitive, so lowercase "score" still matches the Score
      // table.
      final String _sql = "SELECT * FROM score WHERE quizId = ?";
      // The statement is taken from Room's shared pool sized for one argument, so it must be
      // released afterwards, which the finally block does.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      if (quizId == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, quizId);
      }
      // false marks this as a plain read that needs no transaction.
      return CoroutinesRoom.execute(__db, false, new Callable<Score>() {
         @Override
         public Score call() throws Exception {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
               // Column indexes are looked up by name, and the lookup throws if the result set
               // lacks a column.
               final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
               final int _cursorIndexOfNumCorrectAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "numCorrectAnswers");
               final int _cursorIndexOfNumAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "numAnswers");
               final int _cursorIndexOfNumTotalQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "numTotalQuestions");
               final int _cursorIndexOfQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "quizId");
               final Score _result;
               // Only the first row is read; with quizId as the primary key at most one row
               // matches. When no row matches, the coroutine resumes with null.
               if(_cursor.moveToFirst()) {
                  final int _tmpPoints;
                  _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
                  final int _tmpNumCorrectAnswers;
                  _tmpNumCorrectAnswers = _cursor.getInt(_cursorIndexOfNumCorrectAnswers);
                  final int _tmpNumAnswers;
                  _tmpNumAnswers = _cursor.getInt(_cursorIndexOfNumAnswers);
                  final int _tmpNumTotalQuestions;
                  _tmpNumTotalQuestions = _cursor.getInt(_cursorIndexOfNumTotalQuestions);
                  final String _tmpQuizId;
                  _tmpQuizId = _cursor.getString(_cursorIndexOfQuizId);
                  _result = new Score(_tmpPoints,_tmpNumCorrectAnswers,_tmpNumAnswers,_tmpNumTotalQuestions,_tmpQuizId);
               } else {
                  _result = null;
               }
               return _result;
            } finally {
               // The cursor is closed and the statement returned to the pool even when reading a
               // column throws.
               _cursor.close();
               _statement.release();
            }
         }
      }, $completion);
   }
}
