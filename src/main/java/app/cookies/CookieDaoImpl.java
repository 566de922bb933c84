/*
 * Room-backed access to the cookie table. The constructor builds two statements against the given
 * database and keeps them for reuse: an insert-or-replace keyed by primaryKey, and a delete of
 * every row. Each suspending method passes a Callable to CoroutinesRoom.execute, which runs it off
 * the caller's thread and resumes the supplied Continuation with the result. Writes wrap their
 * statement in an explicit begin/commit/end transaction. deleteAllInsertAll runs CookiesDao's
 * default implementation inside one withTransaction block, so the DAO calls it makes share a
 * single transaction.
 */
package app.cookies;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class CookieDaoImpl implements CookiesDao {
   private final RoomDatabase database;
   /**
    * The insert uses INSERT OR REPLACE, so a row whose primaryKey already exists is overwritten
    * instead of raising a constraint error.
    */
   private final EntityInsertionAdapter<CookieEntity> insertionAdapter;
   /**
    * A SharedSQLiteStatement reuses one compiled statement, so every acquire must be matched by a
    * release.
    */
   private final SharedSQLiteStatement deleteAdapter;

   /**
    * Returns an empty list because both columns are a plain int and a string, which need no type
    * converter.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }
   
   public CookieDaoImpl(final RoomDatabase database) {
      this.database = database;
      this.insertionAdapter = new EntityInsertionAdapter<CookieEntity>(database) {
         @Override
         public String createQuery() {
            return "INSERT OR REPLACE INTO `MyCookie` (`primaryKey`,`cookieValue`) VALUES (?,?)";
         }
         
         @Override
         public void bind(SupportSQLiteStatement statement, CookieEntity cookieEntity) {
            // Bind indices are 1-based and follow the placeholder order: 1 is primaryKey (the int
            // is widened to long) and 2 is cookieValue.
            statement.bindLong(1, cookieEntity.getPrimaryKey());
            // A null value is bound through bindNull and stored as SQL NULL.
            if (cookieEntity.getCookieValue() == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, cookieEntity.getCookieValue());
            }
         }
      };
      this.deleteAdapter = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            // SQLite identifiers are case-insensitive, so myCookie names the same table as
            // MyCookie in the insert.
            return "DELETE FROM myCookie";
         }
      };
   }
   
   @Override
   public Object deleteAll(Continuation<? super Unit> p1) {
      // The true flag makes Room run the callable on its transaction executor, and the callable
      // still opens its own transaction.
      return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
         public final Unit call() {
            // The statement is acquired before the transaction starts and released in finally, so
            // it returns to the pool even if the delete throws.
            final SupportSQLiteStatement statement = CookieDaoImpl.this.deleteAdapter.acquire();
            CookieDaoImpl.this.database.beginTransaction();
            try {
               statement.executeUpdateDelete();
               // The commit flag is set only after the delete succeeds. If executeUpdateDelete
               // throws, endTransaction rolls back.
               CookieDaoImpl.this.database.setTransactionSuccessful();
               return Unit.INSTANCE;
            }
            finally {
               CookieDaoImpl.this.database.endTransaction();
               CookieDaoImpl.this.deleteAdapter.release(statement);
            }
         }
      }, p1);
   }
   
   @Override
   public Object getAll(final Continuation<? super List<CookieEntity>> continuation) {
      // The query has zero bind arguments. It is acquired here and released inside the callable's
      // finally.
      final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM myCookie", 0);
      // The signal lets a cancelled coroutine abort the running query.
      final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
      // The false flag marks a plain read that needs no transaction executor.
      return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<CookieEntity>>() {
         @Override
         public List<CookieEntity> call() {
            final Cursor cursor = DBUtil.query(CookieDaoImpl.this.database, statement, false, null);
            try {
               // getColumnIndexOrThrow fails fast if SELECT * no longer returns a column with this
               // name.
               final int primaryKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "primaryKey");
               final int cookieValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cookieValue");
               // The list is pre-sized to the row count. An empty table yields an empty list, not
               // null.
               final ArrayList<CookieEntity> list = new ArrayList<CookieEntity>(cursor.getCount());
               while (cursor.moveToNext()) {
                  // cookieValue is checked with isNull before it is read, so a NULL column becomes
                  // a Java null.
                  list.add(new CookieEntity(cursor.getInt(primaryKeyIndex), cursor.isNull(cookieValueIndex) ? null : cursor.getString(cookieValueIndex)));
               }
               return list;
            }
            finally {
               // The cursor is closed and the query is returned to Room's pool whether the loop
               // finishes or throws.
               cursor.close();
               statement.release();
            }
         }
      }, continuation);
   }
   
   @Override
   public Object deleteAllInsertAll(final List<CookieEntity> list, final Continuation<? super Unit> continuation) {
      // withTransaction suspends until the block completes and rolls back if the block throws.
      return RoomDatabaseKt.withTransaction(this.database, new Function1<Continuation<? super Unit>, Object>() {
         @Override
         public final Object invoke(final Continuation<? super Unit> continuation) {
            // The work is handed to CookiesDao.DefaultImpls.deleteAllInsertAll with this DAO and the
            // same list.
            return CookiesDao.DefaultImpls.deleteAllInsertAll(CookieDaoImpl.this, list, continuation);
         }
      }, continuation);
   }
   
   @Override
   public Object insertAll(final List<CookieEntity> list, final Continuation<? super Unit> continuation) {
      // An empty list still opens and commits a transaction, but inserts nothing.
      return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
         public final Unit call() {
            CookieDaoImpl.this.database.beginTransaction();
            try {
               // Every entity goes through bind inside one transaction, so a failure partway rolls
               // back the whole batch.
               CookieDaoImpl.this.insertionAdapter.insert(list);
               CookieDaoImpl.this.database.setTransactionSuccessful();
               return Unit.INSTANCE;
            }
            finally {
               CookieDaoImpl.this.database.endTransaction();
            }
         }
      }, continuation);
   }
}
