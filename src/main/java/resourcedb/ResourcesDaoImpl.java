/*
 * Implements the resource store on Room. The constructor prepares an insert-or-replace adapter and
 * a shared delete-all statement; insert and deleteAll run them inside a transaction through
 * CoroutinesRoom.execute, suspending the caller until done. observeByUsernameKey binds the key
 * into a pooled query once and returns a Flow that re-runs it whenever the resourcesDb table
 * changes, mapping the first matching row to a Resources or to null.
 */
package resourcedb;

import kotlin.coroutines.Continuation;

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

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ResourcesDaoImpl implements ResourcesDao {
    // Shared by every statement below; also the source of transactions and of the table-change
    // signals that drive the flow.
    private final RoomDatabase database;

    // Compiled once here and reused by every insert call.
    private final EntityInsertionAdapter<Resources> __insertionAdapterOfResources;

    // Acquired and released per call, so repeated deleteAll calls can reuse one compiled
    // statement.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ResourcesDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.__insertionAdapterOfResources = new EntityInsertionAdapter<Resources>(database) {
            @Override
            public String createQuery() {
                // When the new row breaks a unique or primary-key constraint, SQLite removes the
                // conflicting row and inserts this one instead of failing.
                return "INSERT OR REPLACE INTO `ResourcesDb` (`usernameKey`,`gold`,`wood`,`ore`,`mercury`,`sulphur`,`crystal`,`gem`,`diamond`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            // Called once per inserted value to fill the nine placeholders before the statement
            // runs.
            @Override
            public void bind(SupportSQLiteStatement statement, Resources value) {
                // Placeholders are numbered from 1 in column order, usernameKey at 1 through
                // diamond at 9. A null value is bound as SQL NULL; given the Resources constructor
                // checks, diamond is the field that can arrive null.
                if (value.getUsernameKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getUsernameKey());
                }
                if (value.getGold() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getGold());
                }
                if (value.getWood() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getWood());
                }
                if (value.getOre() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getOre());
                }
                if (value.getMercury() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getMercury());
                }
                if (value.getSulphur() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getSulphur());
                }
                if (value.getCrystal() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getCrystal());
                }
                if (value.getGem() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getGem());
                }
                if (value.getDiamond() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getDiamond());
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<Resources>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `ResourcesDb` WHERE `usernameKey` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Resources value) {
                if (value.getUsernameKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getUsernameKey());
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<Resources>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `ResourcesDb` SET `usernameKey` = ?,`gold` = ?,`wood` = ?,`ore` = ?,`mercury` = ?,`sulphur` = ?,`crystal` = ?,`gem` = ?,`diamond` = ? WHERE `usernameKey` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Resources value) {
                if (value.getUsernameKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getUsernameKey());
                }
                if (value.getGold() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getGold());
                }
                if (value.getWood() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getWood());
                }
                if (value.getOre() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getOre());
                }
                if (value.getMercury() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getMercury());
                }
                if (value.getSulphur() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getSulphur());
                }
                if (value.getCrystal() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getCrystal());
                }
                if (value.getGem() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getGem());
                }
                if (value.getDiamond() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getDiamond());
                }
                if (value.getUsernameKey() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getUsernameKey());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes every row whatever its key; SQLite table names ignore case, so
                // resourcesDb names the same table as ResourcesDb.
                final String query = "DELETE FROM resourcesDb";
                return query;
            }
        };
    }

    // Every column is bound and read as a string, so no type converters are needed.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insert(final Resources resources, Continuation<? super Unit> $completion) {
        // The true flag makes Room run the callable on its transaction executor off the caller's
        // thread; the returned Object is the suspend result for the given continuation.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // setTransactionSuccessful is reached only if the insert returns, so an exception
                // leaves the transaction unmarked and endTransaction rolls it back.
                database.beginTransaction();
                try {
                    __insertionAdapterOfResources.insert(resources);
                    // Marks the work for commit; without it endTransaction would roll the insert
                    // back.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Runs on every path, pairing each beginTransaction with one endTransaction.
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Taken before the transaction opens and given back in the finally below, so the
                // shared statement returns to its pool even when the delete throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                database.beginTransaction();
                try {
                    // The affected-row count it returns is not used; the call completes with Unit
                    // whether zero or many rows went.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    // Released after endTransaction so the statement is not handed to another
                    // caller while its transaction is still open.
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Flow<Resources> observeByUsernameKey(String usernameKey) {
        final String _sql = "SELECT * FROM resourcesDb WHERE usernameKey = ?";
        // A pooled query sized for one argument; it stays bound for the flow's lifetime, because
        // every re-run reuses it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // Arguments are numbered from 1, matching the single placeholder in the SQL.
        int _argIndex = 1;
        // A null key is bound as SQL NULL, and usernameKey = NULL is never true in SQL, so such a
        // flow only ever emits null.
        if (usernameKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, usernameKey);
        }
        // inTransaction is false and resourcesDb is the watched table: each invalidation of that
        // table re-runs call and the flow emits its result, including null.
        return CoroutinesRoom.createFlow(database, false, new String[]{"resourcesDb"}, new Callable<Resources>() {
            @Override
            protected void finalize() {
                // The pooled query cannot be released after one run, since later re-runs need it,
                // so it is released only when this callable is garbage collected.
                _statement.release();
            }

            @Override
            public Resources call() throws Exception {
                // No copy of the cursor is made and no cancellation signal is passed.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Columns are located by name, so SELECT * works whatever the table's column
                    // order; a missing column throws IllegalArgumentException.
                    final int _cursorIndexOfUsernameKey = CursorUtil.getColumnIndexOrThrow(_cursor, "usernameKey");
                    final int _cursorIndexOfGold = CursorUtil.getColumnIndexOrThrow(_cursor, "gold");
                    final int _cursorIndexOfWood = CursorUtil.getColumnIndexOrThrow(_cursor, "wood");
                    final int _cursorIndexOfOre = CursorUtil.getColumnIndexOrThrow(_cursor, "ore");
                    final int _cursorIndexOfMercury = CursorUtil.getColumnIndexOrThrow(_cursor, "mercury");
                    final int _cursorIndexOfSulphur = CursorUtil.getColumnIndexOrThrow(_cursor, "sulphur");
                    final int _cursorIndexOfCrystal = CursorUtil.getColumnIndexOrThrow(_cursor, "crystal");
                    final int _cursorIndexOfGem = CursorUtil.getColumnIndexOrThrow(_cursor, "gem");
                    final int _cursorIndexOfDiamond = CursorUtil.getColumnIndexOrThrow(_cursor, "diamond");
                    final Resources _result;
                    // Only the first row is read; if none matches, the result is null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpUsernameKey;
                        // SQL NULL becomes Java null; a null in any column but diamond then makes
                        // the Resources constructor throw.
                        if (_cursor.isNull(_cursorIndexOfUsernameKey)) {
                            _tmpUsernameKey = null;
                        } else {
                            _tmpUsernameKey = _cursor.getString(_cursorIndexOfUsernameKey);
                        }
                        final String _tmpGold;
                        if (_cursor.isNull(_cursorIndexOfGold)) {
                            _tmpGold = null;
                        } else {
                            _tmpGold = _cursor.getString(_cursorIndexOfGold);
                        }
                        final String _tmpWood;
                        if (_cursor.isNull(_cursorIndexOfWood)) {
                            _tmpWood = null;
                        } else {
                            _tmpWood = _cursor.getString(_cursorIndexOfWood);
                        }
                        final String _tmpOre;
                        if (_cursor.isNull(_cursorIndexOfOre)) {
                            _tmpOre = null;
                        } else {
                            _tmpOre = _cursor.getString(_cursorIndexOfOre);
                        }
                        final String _tmpMercury;
                        if (_cursor.isNull(_cursorIndexOfMercury)) {
                            _tmpMercury = null;
                        } else {
                            _tmpMercury = _cursor.getString(_cursorIndexOfMercury);
                        }
                        final String _tmpSulphur;
                        if (_cursor.isNull(_cursorIndexOfSulphur)) {
                            _tmpSulphur = null;
                        } else {
                            _tmpSulphur = _cursor.getString(_cursorIndexOfSulphur);
                        }
                        final String _tmpCrystal;
                        if (_cursor.isNull(_cursorIndexOfCrystal)) {
                            _tmpCrystal = null;
                        } else {
                            _tmpCrystal = _cursor.getString(_cursorIndexOfCrystal);
                        }
                        final String _tmpGem;
                        if (_cursor.isNull(_cursorIndexOfGem)) {
                            _tmpGem = null;
                        } else {
                            _tmpGem = _cursor.getString(_cursorIndexOfGem);
                        }
                        final String _tmpDiamond;
                        if (_cursor.isNull(_cursorIndexOfDiamond)) {
                            _tmpDiamond = null;
                        } else {
                            _tmpDiamond = _cursor.getString(_cursorIndexOfDiamond);
                        }
                        // Arguments follow the constructor's order, which matches the column list
                        // used on insert.
                        _result = new Resources(_tmpUsernameKey, _tmpGold, _tmpWood, _tmpOre, _tmpMercury, _tmpSulphur, _tmpCrystal, _tmpGem, _tmpDiamond);
                    } else {
                        // No row yields null rather than an exception, so an absent key shows up
                        // as a null emission.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closed on every path, including when reading a column or building the
                    // Resources throws.
                    _cursor.close();
                }
            }
        });
    }
}
