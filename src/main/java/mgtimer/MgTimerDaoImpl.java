/*
 * Stores and watches per-user timers in SQLite through Room. insert writes an entity as a row of
 * usernameKey and readyAbsoluteTimeMills through a prepared insertion adapter, inside a
 * transaction that CoroutinesRoom.execute runs as a suspend call. observeByUsername binds the key
 * into one query and returns a Flow. Each time the table changes, the Flow's callable reads the
 * first matching row back into an MgTimerEntity, or yields null.
 */
package mgtimer;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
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
 * Room DAO for mgTimerDb, written in the style of Room's generated code. Writes run inside explicit
 * transactions, and reads map at most one row to an MgTimerEntity.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MgTimerDaoImpl implements MgTimerDao {
    private final RoomDatabase __db;

    // Built once per DAO and reused, so every insert goes through the same prepared statement.
    private final EntityInsertionAdapter<MgTimerEntity> __insertionAdapterOfMgTimerEntity;

    public MgTimerDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMgTimerEntity = new EntityInsertionAdapter<MgTimerEntity>(__db) {
            @Override
            protected String createQuery() {
                // OR REPLACE: a new timer for the same username key replaces the stored one.
                return "INSERT OR REPLACE INTO `MgTimerDb` (`usernameKey`,`readyAbsoluteTimeMills`) VALUES (?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement,
                    final MgTimerEntity entity) {
                // A null key binds SQL NULL at index 1; the ready time binds at index 2, matching
                // the two placeholders in column order.
                if (entity.getUsernameKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUsernameKey());
                }
                // getReadyAt goes into the readyAbsoluteTimeMills column, the same column the read
                // side maps back into the entity's second argument.
                statement.bindLong(2, entity.getReadyAt());
            }
        };
    }

    @Override
    public Object insert(final MgTimerEntity mgTimerEntity, final Continuation<? super Unit> continuation) {
        // true marks the call as transactional, so Room runs it on its transaction dispatcher and
        // the caller suspends until it finishes.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfMgTimerEntity.insert(mgTimerEntity);
                    // Marked successful only after insert returns; if insert throws,
                    // endTransaction in finally rolls the write back.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<MgTimerEntity> observeByUsername(final String usernameKey) {
        final String _sql = "SELECT * FROM mgTimerDb WHERE usernameKey = ?";
        // Takes a query from Room's pool with one argument slot, which holds the key.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // With a null key the condition usernameKey = NULL is never true in SQL, so the flow emits
        // only null.
        if (usernameKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, usernameKey);
        }
        // The query re-runs whenever mgTimerDb is invalidated, so each write emits a fresh value.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"mgTimerDb"}, new Callable<MgTimerEntity>() {
            @Override
            public MgTimerEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are looked up by name on each run; a missing column throws
                    // instead of reading the wrong field.
                    final int _cursorIndexOfUsernameKey = CursorUtil.getColumnIndexOrThrow(_cursor, "usernameKey");
                    final int _cursorIndexOfReadyAbsoluteTimeMills = CursorUtil.getColumnIndexOrThrow(_cursor, "readyAbsoluteTimeMills");
                    final MgTimerEntity _result;
                    // Only the first row is mapped; with no row the result is null, and the flow
                    // emits that null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpUsernameKey;
                        if (_cursor.isNull(_cursorIndexOfUsernameKey)) {
                            _tmpUsernameKey = null;
                        } else {
                            _tmpUsernameKey = _cursor.getString(_cursorIndexOfUsernameKey);
                        }
                        final long _tmpReadyAbsoluteTimeMills;
                        _tmpReadyAbsoluteTimeMills = _cursor.getLong(_cursorIndexOfReadyAbsoluteTimeMills);
                        _result = new MgTimerEntity(_tmpUsernameKey,_tmpReadyAbsoluteTimeMills);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per run; the flow may query again.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Released only when this callable is garbage-collected.
                _statement.release();
            }
        });
    }

    // No type converters are needed: the columns are a string and a long.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
