/*
 * Room-backed ArmyDao that maps each Army to one ArmyDb row, with the seven squads stored as JSON
 * text produced and parsed by one shared SquadConverter. The constructor prepares an insert
 * adapter and a shared delete-all statement. insert and deleteAll run these inside a write
 * transaction through CoroutinesRoom.execute, which suspends the caller until the work ends.
 * observeArmy binds a username into a pooled query and returns a Flow that reruns it whenever Room
 * reports a change to armyDb, each time emitting a rebuilt Army or null.
 */
package app.army;

import army.Squad;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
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

public final class ArmyDaoImpl implements ArmyDao {
    /**
     * Database that every statement and transaction here runs against; the adapters compile their
     * SQL on it.
     */
    private final RoomDatabase __db;
    /**
     * Writes one Army per call; its SQL and bind order are set up in the constructor and reused
     * across inserts.
     */
    private final EntityInsertionAdapter<Army> __insertAdapterOfArmy;

    /**
     * Pooled delete-all statement that callers must acquire and then release after use so it can
     * be handed out again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * One converter serves every bind and every read in this DAO, so its lazily built Moshi
     * adapter is created at most once per DAO.
     */
    private final SquadConverter converter = new SquadConverter();
    public ArmyDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfArmy = new EntityInsertionAdapter<Army>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE settles any uniqueness conflict by replacing the clashing row, so a
                // repeated insert does not fail; the eight placeholders are filled by bind below.
                return "INSERT OR REPLACE INTO `ArmyDb` (`usernameKey`,`firstSquad`,`secondSquad`,`thirdSquad`,`fourthSquad`,`fifthSquad`,`sixthSquad`,`seventhSquad`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final Army entity) {
                // Bind indexes are 1-based and must follow the INSERT column order: 1 is the key,
                // 2 to 8 are the first to seventh squad.
                if (entity.getUsernameKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUsernameKey());
                }
                // A null squad serialises to null and is bound as SQL NULL, so an empty slot reads
                // back as null.
                final String _tmp = converter.toJson(entity.getFirstSquad());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                final String _tmp_1 = converter.toJson(entity.getSecondSquad());
                if (_tmp_1 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp_1);
                }
                final String _tmp_2 = converter.toJson(entity.getThirdSquad());
                if (_tmp_2 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp_2);
                }
                final String _tmp_3 = converter.toJson(entity.getFourthSquad());
                if (_tmp_3 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp_3);
                }
                final String _tmp_4 = converter.toJson(entity.getFifthSquad());
                if (_tmp_4 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp_4);
                }
                final String _tmp_5 = converter.toJson(entity.getSixthSquad());
                if (_tmp_5 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp_5);
                }
                final String _tmp_6 = converter.toJson(entity.getSeventhSquad());
                if (_tmp_6 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmp_6);
                }
            }
        };
        // The delete and update adapters are built but never kept.
        new EntityDeletionOrUpdateAdapter<Army>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `ArmyDb` WHERE `usernameKey` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final Army entity) {
                if (entity.getUsernameKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUsernameKey());
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<Army>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `ArmyDb` SET `usernameKey` = ?,`firstSquad` = ?,`secondSquad` = ?,`thirdSquad` = ?,`fourthSquad` = ?,`fifthSquad` = ?,`sixthSquad` = ?,`seventhSquad` = ? WHERE `usernameKey` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final Army entity) {
                if (entity.getUsernameKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUsernameKey());
                }
                final String _tmp = converter.toJson(entity.getFirstSquad());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                final String _tmp_1 = converter.toJson(entity.getSecondSquad());
                if (_tmp_1 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp_1);
                }
                final String _tmp_2 = converter.toJson(entity.getThirdSquad());
                if (_tmp_2 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp_2);
                }
                final String _tmp_3 = converter.toJson(entity.getFourthSquad());
                if (_tmp_3 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp_3);
                }
                final String _tmp_4 = converter.toJson(entity.getFifthSquad());
                if (_tmp_4 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp_4);
                }
                final String _tmp_5 = converter.toJson(entity.getSixthSquad());
                if (_tmp_5 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp_5);
                }
                final String _tmp_6 = converter.toJson(entity.getSeventhSquad());
                if (_tmp_6 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmp_6);
                }
                if (entity.getUsernameKey() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getUsernameKey());
                }
            }
        };
        // Clears the rows of every user; SharedSQLiteStatement compiles this once and hands the
        // same statement back while it is free.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM armyDb";
                return _query;
            }
        };
    }

    /**
     * The true flag tells CoroutinesRoom the work belongs in a transaction, so it runs on Room's
     * transaction executor and the caller resumes once the row is written or the insert throws.
     */
    @Override
    public Object insert(final Army army, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    __insertAdapterOfArmy.insert(army);
                    // Only this mark makes endTransaction commit; if insert throws, endTransaction
                    // rolls the write back and the exception reaches the caller.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Acquired before the transaction and released in the finally block after it ends,
                // so the statement returns to its shared slot even when the delete throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    // Removes every row, not one user's; the count of deleted rows is ignored.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Flow<Army> observeArmy(final String username) {
        // The adapters write to ArmyDb and this reads armyDb; SQLite matches table names
        // case-insensitively, so both name the same table.
        final String _sql = "SELECT * FROM armyDb WHERE usernameKey = ?";
        // Pooled query with one argument slot; it is released only when the callable below is
        // finalised, not after each run, because every emission reuses it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null username binds SQL NULL, and usernameKey = NULL is never true in SQL, so the Flow
        // then only ever emits null.
        if (username == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, username);
        }
        // false makes each run a plain read without a transaction; listing armyDb ties the Flow to
        // Room's invalidation tracking, so each write to that table, including insert and
        // deleteAll here, reruns this callable and emits the fresh result.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"armyDb"}, new Callable<Army>() {
            @Override
            public Army call() throws Exception {
                // Reruns the same bound statement on every emission; false asks for no cursor copy
                // and null passes no cancellation signal.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Indexes are looked up by name, so the read does not depend on the column
                    // order of SELECT *; a missing column throws IllegalArgumentException.
                    final int _cursorIndexOfUsernameKey = CursorUtil.getColumnIndexOrThrow(_cursor, "usernameKey");
                    final int _cursorIndexOfFirstSquad = CursorUtil.getColumnIndexOrThrow(_cursor, "firstSquad");
                    final int _cursorIndexOfSecondSquad = CursorUtil.getColumnIndexOrThrow(_cursor, "secondSquad");
                    final int _cursorIndexOfThirdSquad = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdSquad");
                    final int _cursorIndexOfFourthSquad = CursorUtil.getColumnIndexOrThrow(_cursor, "fourthSquad");
                    final int _cursorIndexOfFifthSquad = CursorUtil.getColumnIndexOrThrow(_cursor, "fifthSquad");
                    final int _cursorIndexOfSixthSquad = CursorUtil.getColumnIndexOrThrow(_cursor, "sixthSquad");
                    final int _cursorIndexOfSeventhSquad = CursorUtil.getColumnIndexOrThrow(_cursor, "seventhSquad");
                    final Army _result;
                    // Only the first row is read; with no matching row the Flow emits null rather
                    // than throwing.
                    if (_cursor.moveToFirst()) {
                        final String _tmpUsernameKey;
                        if (_cursor.isNull(_cursorIndexOfUsernameKey)) {
                            _tmpUsernameKey = null;
                        } else {
                            _tmpUsernameKey = _cursor.getString(_cursorIndexOfUsernameKey);
                        }
                        final String _tmp_1;
                        // A NULL or empty column decodes to a null squad through fromJson; text
                        // the adapter cannot parse makes it throw, and that exception leaves
                        // call().
                        _tmp_1 = _cursor.isNull(_cursorIndexOfFirstSquad) ? null : _cursor.getString(_cursorIndexOfFirstSquad);
                        final Squad _tmpFirstSquad = converter.fromJson(_tmp_1);;
                        final String _tmp_2;
                        _tmp_2 = _cursor.isNull(_cursorIndexOfSecondSquad) ? null : _cursor.getString(_cursorIndexOfSecondSquad);
                        final Squad _tmpSecondSquad = converter.fromJson(_tmp_2);;
                        final String _tmp_3;
                        _tmp_3 = _cursor.isNull(_cursorIndexOfThirdSquad) ? null : _cursor.getString(_cursorIndexOfThirdSquad);
                        final Squad _tmpThirdSquad = converter.fromJson(_tmp_3);;
                        final String _tmp_4;
                        _tmp_4 = _cursor.isNull(_cursorIndexOfFourthSquad) ? null : _cursor.getString(_cursorIndexOfFourthSquad);
                        final Squad _tmpFourthSquad = converter.fromJson(_tmp_4);;
                        final String _tmp_5;
                        _tmp_5 = _cursor.isNull(_cursorIndexOfFifthSquad) ? null : _cursor.getString(_cursorIndexOfFifthSquad);
                        final Squad _tmpFifthSquad = converter.fromJson(_tmp_5);;
                        final String _tmp_6;
                        _tmp_6 = _cursor.isNull(_cursorIndexOfSixthSquad) ? null : _cursor.getString(_cursorIndexOfSixthSquad);
                        final Squad _tmpSixthSquad = converter.fromJson(_tmp_6);;
                        final String _tmp_7;
                        _tmp_7 = _cursor.isNull(_cursorIndexOfSeventhSquad) ? null : _cursor.getString(_cursorIndexOfSeventhSquad);
                        final Squad _tmpSeventhSquad = converter.fromJson(_tmp_7);;
                        // The constructor rejects a null key, but a row found by this query always
                        // has a non-null key, because the WHERE clause can never match NULL.
                        _result = new Army(_tmpUsernameKey,_tmpFirstSquad,_tmpSecondSquad,_tmpThirdSquad,_tmpFourthSquad,_tmpFifthSquad,_tmpSixthSquad,_tmpSeventhSquad);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every path, decode failures included, while the
                    // bound statement stays alive for the next emission.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Reports the type converters Room must be given when the database is built; the list is empty
     * because SquadConverter is created directly in this DAO.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
