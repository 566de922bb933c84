/*
 * Room implementation of TimerDao over the lgTimerDb table, which has the columns usernameKey and
 * readyAbsoluteTimeMills. Writes run through CoroutinesRoom.execute inside explicit transactions,
 * using two statements built once in the constructor. Reads bind the username into a pooled
 * RoomSQLiteQuery and map at most the first row to a TimerEntity. The result is either returned
 * once or recomputed as a Flow whenever the table changes. SQLite treats the differing table-name
 * casings as the same table.
 */
package app.timer;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class TimerDaoImpl implements TimerDao {
    private final RoomDatabase database;
    /**
     * Both statement holders are shared by all calls; each call acquires and releases a compiled
     * statement so it can be reused.
     */
    private final EntityInsertionAdapter<TimerEntity> insertionAdapter;
    private final SharedSQLiteStatement deleteAdapter;

    public TimerDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<TimerEntity>(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // With INSERT OR REPLACE, an insert that conflicts on a unique constraint
                // overwrites the existing row instead of throwing.
                String query = "INSERT OR REPLACE INTO `LgTimerDb` (`usernameKey`,`readyAbsoluteTimeMills`) VALUES (?,?)";
                return query;
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, TimerEntity value) {
                // Placeholder 1 is usernameKey and placeholder 2 is readyAbsoluteTimeMills,
                // following the column list order; a null key is bound as SQL NULL.
                if (value.getUsernameKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getUsernameKey());
                }
                statement.bindLong(2, value.getReadyAbsoluteTimeMills());
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                String query = "DELETE FROM lgTimerDb";
                return query;
            }
        };
    }

    /**
     * Returns the shared immutable empty list, and nothing is ever added to it.
     */
    public static List<Class<?>> emptyClassList() {
        List<Class<?>> emptyList;
        emptyList = Collections.emptyList();
        return emptyList;
    }

    @Override // app.timer.TimerDao
    public Object insert(final TimerEntity timerEntity, Continuation<? super Unit> continuation) {
        // Because inTransaction is true, the callable is handed to Room's transaction executor,
        // and the continuation resumes with Unit when it finishes.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                TimerDaoImpl.this.database.beginTransaction();
                try {
                    TimerDaoImpl.this.insertionAdapter.insert(timerEntity);
                    // If insert throws, this line is skipped and endTransaction rolls the write
                    // back.
                    TimerDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    TimerDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.timer.TimerDao
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                // The delete statement is acquired before the transaction and released in finally
                // after the transaction ends, so later calls can reuse it even when the delete
                // throws.
                SupportSQLiteStatement acquire = TimerDaoImpl.this.deleteAdapter.acquire();
                TimerDaoImpl.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    TimerDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    TimerDaoImpl.this.database.endTransaction();
                    TimerDaoImpl.this.deleteAdapter.release(acquire);
                }
            }
        }, continuation);
    }

    @Override // app.timer.TimerDao
    public Object findByUsername(String username, Continuation<? super TimerEntity> continuation) {
        // The query and its single username binding are prepared on the calling thread before
        // execution starts.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM lgTimerDb WHERE usernameKey = ?", 1);
        if (username == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, username);
        }
        // This signal lets Room cancel the running query if the awaiting coroutine is cancelled.
        CancellationSignal createCancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, createCancellationSignal, new Callable<TimerEntity>() {
            @Override // java.util.concurrent.Callable
            public TimerEntity call() {
                TimerEntity timerEntity = null;
                Cursor query = DBUtil.query(TimerDaoImpl.this.database, acquire, false, null);
                try {
                    // Columns are found by name, so column order does not matter, but a missing
                    // column throws.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "usernameKey");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "readyAbsoluteTimeMills");
                    // Only the first matching row is read; with no match, the result is null.
                    if (query.moveToFirst()) {
                        timerEntity = new TimerEntity(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.getLong(columnIndexOrThrow2));
                    }
                    TimerEntity entity = timerEntity;
                    return entity;
                } finally {
                    query.close();
                    // This query runs only once, so it goes back to the pool right after the
                    // cursor closes.
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override // app.timer.TimerDao
    public Flow<TimerEntity> observeByUsername(String username) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM lgTimerDb WHERE usernameKey = ?", 1);
        if (username == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, username);
        }
        // The Flow re-runs the callable whenever lgTimerDb is invalidated, for example by insert
        // or deleteAll. It emits null while no row matches the username.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"lgTimerDb"}, new Callable<TimerEntity>() {
            @Override // java.util.concurrent.Callable
            public TimerEntity call() {
                TimerEntity timerEntity = null;
                Cursor query = DBUtil.query(TimerDaoImpl.this.database, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "usernameKey");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "readyAbsoluteTimeMills");
                    if (query.moveToFirst()) {
                        timerEntity = new TimerEntity(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.getLong(columnIndexOrThrow2));
                    }
                    TimerEntity entity = timerEntity;
                    return entity;
                } finally {
                    query.close();
                }
            }

            // The query is reused on every emission, so it is only released with the callable
            @Override
            protected void finalize() {
                acquire.release();
            }
        });
    }
}
