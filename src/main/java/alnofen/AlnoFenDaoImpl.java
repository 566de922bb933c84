/*
 * Implements AlnoFenDao with Room. Each suspend method wraps its SQL in a Callable passed to
 * CoroutinesRoom.execute, which resumes the given continuation with the callable's result, while
 * observeByUsername hands the same single-row lookup to CoroutinesRoom.createFlow. The insertion
 * adapter and the shared delete statement are built once in the constructor and reused; query
 * statements are acquired per call. Every path goes through the one RoomDatabase given to the
 * constructor.
 */
package alnofen;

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

/**
 * Room DAO for alnoFenDb. Writes run inside explicit transactions, and reads map at most one row
 * to an AlnoFen.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AlnoFenDaoImpl implements AlnoFenDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<AlnoFen> __insertionAdapterOfAlnoFen;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public AlnoFenDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        // Built once and reused by every insert. createQuery and bind must agree on placeholder
        // order, with usernameKey at index 1 and readyAbsoluteTimeMills at index 2.
        this.__insertionAdapterOfAlnoFen = new EntityInsertionAdapter<AlnoFen>(__db) {
            @Override
            protected String createQuery() {
                // OR REPLACE makes a row that collides on a unique or primary key constraint
                // replace the existing row instead of failing. SQLite table names ignore case, so
                // AlnoFenDb here and alnoFenDb in the other queries name the same table.
                return "INSERT OR REPLACE INTO `AlnoFenDb` (`usernameKey`,`readyAbsoluteTimeMills`) VALUES (?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement,
                    final AlnoFen entity) {
                if (entity.getUsernameKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUsernameKey());
                }
                statement.bindLong(2, entity.getReadyAbsoluteTimeMills());
            }
        };
        // acquire hands out a compiled DELETE that is reused across calls, so every acquire must
        // be matched by release.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM alnoFenDb";
                return _query;
            }
        };
    }

    @Override
    public Object insert(final AlnoFen alnoFen, final Continuation<? super Unit> continuation) {
        // The true flag runs the callable as a transactional write. The returned Object is either
        // the result or the coroutine-suspended marker, as for any suspend function called from
        // Java.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // If the insert throws, setTransactionSuccessful is skipped and endTransaction in
                // finally rolls the write back.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfAlnoFen.insert(alnoFen);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquired before the try, so finally only releases a statement that was actually
                // obtained.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // Released after endTransaction, on success or failure, so the shared
                    // statement is free for the next deleteAll.
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object getByUsername(final String usernameKey,
            final Continuation<? super AlnoFen> continuation) {
        final String _sql = "SELECT * FROM alnoFenDb WHERE usernameKey = ?";
        // A pooled query with one bind slot; the key is bound here, before the callable runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (usernameKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, usernameKey);
        }
        // Cancelling the calling coroutine trips this signal and aborts the running query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AlnoFen>() {
            @Override
            public AlnoFen call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfUsernameKey = CursorUtil.getColumnIndexOrThrow(_cursor, "usernameKey");
                    final int _cursorIndexOfReadyAbsoluteTimeMills = CursorUtil.getColumnIndexOrThrow(_cursor, "readyAbsoluteTimeMills");
                    final AlnoFen _result;
                    // Only the first row is read: further matches are ignored, and no match yields
                    // null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpUsernameKey;
                        if (_cursor.isNull(_cursorIndexOfUsernameKey)) {
                            _tmpUsernameKey = null;
                        } else {
                            _tmpUsernameKey = _cursor.getString(_cursorIndexOfUsernameKey);
                        }
                        final long _tmpReadyAbsoluteTimeMills;
                        _tmpReadyAbsoluteTimeMills = _cursor.getLong(_cursorIndexOfReadyAbsoluteTimeMills);
                        _result = new AlnoFen(_tmpUsernameKey,_tmpReadyAbsoluteTimeMills);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // The statement is used once, so it goes back to the pool right after the
                    // cursor closes.
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<AlnoFen> observeByUsername(final String usernameKey) {
        final String _sql = "SELECT * FROM alnoFenDb WHERE usernameKey = ?";
        // The flow re-runs this same bound statement on every invalidation, so the statement must
        // outlive a single query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (usernameKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, usernameKey);
        }
        // The query re-runs whenever alnoFenDb is invalidated, so each write emits a fresh value.
        // After deleteAll, it emits null.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"alnoFenDb"}, new Callable<AlnoFen>() {
            @Override
            public AlnoFen call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfUsernameKey = CursorUtil.getColumnIndexOrThrow(_cursor, "usernameKey");
                    final int _cursorIndexOfReadyAbsoluteTimeMills = CursorUtil.getColumnIndexOrThrow(_cursor, "readyAbsoluteTimeMills");
                    final AlnoFen _result;
                    if (_cursor.moveToFirst()) {
                        final String _tmpUsernameKey;
                        if (_cursor.isNull(_cursorIndexOfUsernameKey)) {
                            _tmpUsernameKey = null;
                        } else {
                            _tmpUsernameKey = _cursor.getString(_cursorIndexOfUsernameKey);
                        }
                        final long _tmpReadyAbsoluteTimeMills;
                        _tmpReadyAbsoluteTimeMills = _cursor.getLong(_cursorIndexOfReadyAbsoluteTimeMills);
                        _result = new AlnoFen(_tmpUsernameKey,_tmpReadyAbsoluteTimeMills);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per run; releasing the statement here would break
                    // the next re-query.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement returns to the pool only when the garbage collector finalizes this
                // Callable.
                _statement.release();
            }
        });
    }

    // Empty because both columns map directly to String and long, so no type converters are
    // required.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
