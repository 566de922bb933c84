/*
 * Room data-access implementation over the UsernameDb table, which has two columns, usernameKey
 * and value. Insert and deleteAll run through CoroutinesRoom.execute inside an explicit
 * transaction. findByKey runs one read on a pooled query with a cancellation signal. observeByKey
 * returns a Flow that reruns the same read whenever Room reports the table changed. Both reads
 * return only the first matching row, or null when none matches.
 */
package app.username;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import kotlin.coroutines.Continuation;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

public final class UsernameDaoImpl implements UsernameDao {
    private final RoomDatabase database;
    /**
     * Built once with the database and reused by every insert call.
     */
    private final EntityInsertionAdapter<UsernameEntity> insertionAdapter;

    /**
     * Shared DELETE statement; acquire and release bracket each use so the compiled statement can
     * be reused across calls.
     */
    private final SharedSQLiteStatement deleteAdapter;

    public UsernameDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<UsernameEntity>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE makes an insert that conflicts with an existing row under the table's
                // constraints overwrite that row instead of failing.
                return "INSERT OR REPLACE INTO `UsernameDb` (`usernameKey`,`value`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement sqlStatement, UsernameEntity usernameEntity) {
                // Parameters are 1-based and follow the column list in the query; a null field is
                // bound as SQL NULL instead of being passed to bindString.
                if (usernameEntity.getUsernameKey() == null) {
                    sqlStatement.bindNull(1);
                } else {
                    sqlStatement.bindString(1, usernameEntity.getUsernameKey());
                }
                if (usernameEntity.getValue() == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindString(2, usernameEntity.getValue());
                }
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM usernameDb";
            }
        };
    }

    /**
     * No custom type converters are needed, since both columns are plain strings.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // app.username.UsernameDao
    public Object deleteAll(Continuation<? super Unit> continuation) {
        // The second argument marks this work as transactional for CoroutinesRoom.execute.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement sqlStatementAcquire = UsernameDaoImpl.this.deleteAdapter.acquire();
                UsernameDaoImpl.this.database.beginTransaction();
                try {
                    // The statement has no WHERE clause, so every row is removed; the affected-row
                    // count is ignored.
                    sqlStatementAcquire.executeUpdateDelete();
                    UsernameDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    UsernameDaoImpl.this.database.endTransaction();
                    // Release follows endTransaction on success and failure alike, so the shared
                    // statement is handed back after every call.
                    UsernameDaoImpl.this.deleteAdapter.release(sqlStatementAcquire);
                }
            }
        }, continuation);
    }

    @Override // app.username.UsernameDao
    public Flow<UsernameEntity> observeByKey(String key) {
        // One bind slot for the key. The query is not released here because the Flow reruns call
        // on every change.
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM usernameDb WHERE usernameKey = ?", 1);
        // A null key is bound as NULL, and in SQL "usernameKey = NULL" matches no row, so the read
        // then yields null.
        if (key == null) {
            roomSQLiteQueryAcquire.bindNull(1);
        } else {
            roomSQLiteQueryAcquire.bindString(1, key);
        }
        // No transaction is used for the read, and the array names the table whose invalidation
        // reruns call and emits a new value.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"usernameDb"}, new Callable<UsernameEntity>() {
            @Override
            protected void finalize() {
                roomSQLiteQueryAcquire.release();
            }

            @Override
            public UsernameEntity call() throws Exception {
                UsernameEntity usernameEntity;
                Cursor cursorQuery = androidx.room.util.DBUtil.query(UsernameDaoImpl.this.database, roomSQLiteQueryAcquire, false, null);
                try {
                    // Columns are looked up by name, and the lookup throws if one is absent, so
                    // the read does not depend on the column order of SELECT *.
                    int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "usernameKey");
                    int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "value");
                    if (cursorQuery.moveToFirst()) {
                        String usernameKey = cursorQuery.isNull(columnIndexOrThrow) ? null : cursorQuery.getString(columnIndexOrThrow);
                        // Each column is null-checked before getString, so a NULL cell is read as
                        // null.
                        usernameEntity = new UsernameEntity(usernameKey, cursorQuery.isNull(columnIndexOrThrow2) ? null : cursorQuery.getString(columnIndexOrThrow2));
                    } else {
                        usernameEntity = null;
                    }
                    return usernameEntity;
                } finally {
                    cursorQuery.close();
                }
            }
        });
    }

    @Override // app.username.UsernameDao
    public Object findByKey(String key, Continuation<? super UsernameEntity> continuation) {
        // Each call takes its own query object from Room's pool, so concurrent lookups do not
        // share bind state.
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM usernameDb WHERE usernameKey = ?", 1);
        if (key == null) {
            roomSQLiteQueryAcquire.bindNull(1);
        } else {
            roomSQLiteQueryAcquire.bindString(1, key);
        }
        // Same read as observeByKey. Here release() runs in finally with the cursor close, right
        // after this single read.
        return CoroutinesRoom.execute(this.database, false, androidx.room.util.DBUtil.createCancellationSignal(), new Callable<UsernameEntity>() {
            @Override
            public UsernameEntity call() throws Exception {
                UsernameEntity usernameEntity;
                // The cancellation signal created for this call goes to CoroutinesRoom.execute,
                // while DBUtil.query itself receives null for it.
                Cursor cursorQuery = androidx.room.util.DBUtil.query(UsernameDaoImpl.this.database, roomSQLiteQueryAcquire, false, null);
                try {
                    int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "usernameKey");
                    int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "value");
                    if (cursorQuery.moveToFirst()) {
                        String usernameKey = cursorQuery.isNull(columnIndexOrThrow) ? null : cursorQuery.getString(columnIndexOrThrow);
                        usernameEntity = new UsernameEntity(usernameKey, cursorQuery.isNull(columnIndexOrThrow2) ? null : cursorQuery.getString(columnIndexOrThrow2));
                    } else {
                        usernameEntity = null;
                    }
                    return usernameEntity;
                } finally {
                    cursorQuery.close();
                    roomSQLiteQueryAcquire.release();
                }
            }
        }, continuation);
    }

    @Override // app.username.UsernameDao
    public Object insert(final UsernameEntity usernameEntity, Continuation<? super Unit> continuation) {
        // The second argument marks the insert as transactional work for CoroutinesRoom.execute.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // setTransactionSuccessful() is reached only if the insert returns normally;
                // endTransaction() runs on every path.
                UsernameDaoImpl.this.database.beginTransaction();
                try {
                    // If the insert throws, setTransactionSuccessful is skipped, so endTransaction
                    // rolls the write back.
                    UsernameDaoImpl.this.insertionAdapter.insert(usernameEntity);
                    UsernameDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    UsernameDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
