/*
 * Persists and reads hero summary rows in one SQLite table through Room. Writes go through a
 * prepared INSERT OR REPLACE adapter and a shared DELETE statement, each run inside a transaction
 * through Room's coroutine helper. Reads bind a username into a pooled query, map the first
 * matching row's fifteen columns back into a HeroSummaryRow, and give null when nothing matches.
 * The one-shot read releases its pooled query after a single run. The observed read keeps its
 * query for every re-run triggered by table changes and releases it only when its callable is
 * finalized.
 */
package app.character.db;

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

import kotlin.coroutines.Continuation;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

/**
 * Each suspend method returns whatever CoroutinesRoom.execute returns: the result itself, or the
 * coroutine suspension marker while the given continuation waits.
 */
public final class CharacterDaoImpl implements CharacterDao {
    /**
     * Database that every statement, adapter and query below runs against; it is also handed to
     * each adapter and to the shared statement so they can compile their SQL on it.
     */
    private final RoomDatabase database;
    /**
     * Compiles the insert SQL and binds each row by position; only insert uses it.
     */
    private final EntityInsertionAdapter<HeroSummaryRow> insertionAdapter;

    /**
     * Reusable compiled DELETE of every row; each use must acquire it first and release it
     * afterwards so later calls can reuse the same compiled statement.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    public CharacterDaoImpl(RoomDatabase database) {
        this.database = database;
        // createQuery supplies the SQL, and bind fills its placeholders for each row passed to
        // insert.
        this.insertionAdapter = new EntityInsertionAdapter<HeroSummaryRow>(database) {
            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                // The fifteen placeholders map in order to the fifteen listed columns, so bind
                // must fill indexes 1 to 15 in this same order. OR REPLACE makes SQLite delete a
                // row that would break a uniqueness constraint and insert the new one. Inserting
                // again for an existing key therefore overwrites the row instead of failing.
                return "INSERT OR REPLACE INTO `CharacterMainInfoDb` (`usernameKey`,`masteryIconUrl`,`masteryName`,`masteryLevel`,`masteryCurrentLevelBarProgress`,`masteryPointsTillNextLevel`,`masteryPointsTotal`,`troopsIconUrl`,`troopsName`,`troopsReadiness`,`troopsCurrentLevelBarProgress`,`manaIconUrl`,`manaName`,`manaAmount`,`manaCurrentLevelBarProgress`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, HeroSummaryRow heroSummaryRow) {
                // Each field binds SQL NULL when its getter returns null and its value otherwise;
                // placeholders are 1-based, so index 1 is usernameKey.
                if (heroSummaryRow.getUsername() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, heroSummaryRow.getUsername());
                }
                if (heroSummaryRow.getMasteryIconUrl() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, heroSummaryRow.getMasteryIconUrl());
                }
                if (heroSummaryRow.getMasteryName() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, heroSummaryRow.getMasteryName());
                }
                if (heroSummaryRow.getMasteryLevel() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, heroSummaryRow.getMasteryLevel());
                }
                if (heroSummaryRow.getMasteryPoints() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    // Slot 5 is the masteryCurrentLevelBarProgress column and takes
                    // getMasteryPoints(); the int is widened for bindLong, so 7 is stored as
                    // integer 7 and later read back by getInt as the fifth constructor argument.
                    supportSQLiteStatement.bindLong(5, heroSummaryRow.getMasteryPoints().intValue());
                }
                if (heroSummaryRow.getMasteryPointsTillNextLevel() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, heroSummaryRow.getMasteryPointsTillNextLevel());
                }
                if (heroSummaryRow.getMasteryPointsTotal() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, heroSummaryRow.getMasteryPointsTotal());
                }
                if (heroSummaryRow.getTroopsIconUrl() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, heroSummaryRow.getTroopsIconUrl());
                }
                if (heroSummaryRow.getTroopsName() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, heroSummaryRow.getTroopsName());
                }
                if (heroSummaryRow.getTroopsReadiness() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, heroSummaryRow.getTroopsReadiness());
                }
                // Slots 11 and 15 likewise take getTroopsCount() and getManaMax() for
                // troopsCurrentLevelBarProgress and manaCurrentLevelBarProgress, the other two
                // integer columns.
                if (heroSummaryRow.getTroopsCount() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindLong(11, heroSummaryRow.getTroopsCount().intValue());
                }
                if (heroSummaryRow.getManaIconUrl() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, heroSummaryRow.getManaIconUrl());
                }
                if (heroSummaryRow.getManaName() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, heroSummaryRow.getManaName());
                }
                if (heroSummaryRow.getManaAmount() == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, heroSummaryRow.getManaAmount());
                }
                if (heroSummaryRow.getManaMax() == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindLong(15, heroSummaryRow.getManaMax().intValue());
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<HeroSummaryRow>(database) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public String createQuery() {
                return "DELETE FROM `CharacterMainInfoDb` WHERE `usernameKey` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, HeroSummaryRow heroSummaryRow) {
                if (heroSummaryRow.getUsername() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, heroSummaryRow.getUsername());
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<HeroSummaryRow>(database) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public String createQuery() {
                return "UPDATE OR ABORT `CharacterMainInfoDb` SET `usernameKey` = ?,`masteryIconUrl` = ?,`masteryName` = ?,`masteryLevel` = ?,`masteryCurrentLevelBarProgress` = ?,`masteryPointsTillNextLevel` = ?,`masteryPointsTotal` = ?,`troopsIconUrl` = ?,`troopsName` = ?,`troopsReadiness` = ?,`troopsCurrentLevelBarProgress` = ?,`manaIconUrl` = ?,`manaName` = ?,`manaAmount` = ?,`manaCurrentLevelBarProgress` = ? WHERE `usernameKey` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, HeroSummaryRow heroSummaryRow) {
                if (heroSummaryRow.getUsername() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, heroSummaryRow.getUsername());
                }
                if (heroSummaryRow.getMasteryIconUrl() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, heroSummaryRow.getMasteryIconUrl());
                }
                if (heroSummaryRow.getMasteryName() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, heroSummaryRow.getMasteryName());
                }
                if (heroSummaryRow.getMasteryLevel() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, heroSummaryRow.getMasteryLevel());
                }
                if (heroSummaryRow.getMasteryPoints() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindLong(5, heroSummaryRow.getMasteryPoints().intValue());
                }
                if (heroSummaryRow.getMasteryPointsTillNextLevel() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, heroSummaryRow.getMasteryPointsTillNextLevel());
                }
                if (heroSummaryRow.getMasteryPointsTotal() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, heroSummaryRow.getMasteryPointsTotal());
                }
                if (heroSummaryRow.getTroopsIconUrl() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, heroSummaryRow.getTroopsIconUrl());
                }
                if (heroSummaryRow.getTroopsName() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, heroSummaryRow.getTroopsName());
                }
                if (heroSummaryRow.getTroopsReadiness() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, heroSummaryRow.getTroopsReadiness());
                }
                if (heroSummaryRow.getTroopsCount() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindLong(11, heroSummaryRow.getTroopsCount().intValue());
                }
                if (heroSummaryRow.getManaIconUrl() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, heroSummaryRow.getManaIconUrl());
                }
                if (heroSummaryRow.getManaName() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, heroSummaryRow.getManaName());
                }
                if (heroSummaryRow.getManaAmount() == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, heroSummaryRow.getManaAmount());
                }
                if (heroSummaryRow.getManaMax() == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindLong(15, heroSummaryRow.getManaMax().intValue());
                }
                if (heroSummaryRow.getUsername() == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindString(16, heroSummaryRow.getUsername());
                }
            }
        };
        // Shared statement that empties the table; the lowercase table name still refers to
        // CharacterMainInfoDb because SQLite matches table names case-insensitively.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM characterMainInfoDb";
            }
        };
    }

    /**
     * No type converters are needed, because every column is bound and read as a plain string or
     * integer.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // app.character.db.CharacterDao
    public Object insert(final HeroSummaryRow heroSummaryRow, Continuation<? super Unit> continuation) {
        // The true argument marks this as a transactional call, so Room runs the callable on its
        // transaction path rather than on the caller's thread.
        return CoroutinesRoom.execute(CharacterDaoImpl.this.database, true, new Callable<Unit>() {
            public Unit call() {
                // The explicit transaction makes the insert atomic. If insert throws,
                // setTransactionSuccessful is skipped, endTransaction in the finally block rolls
                // the change back, and the exception reaches the awaiting coroutine.
                CharacterDaoImpl.this.database.beginTransaction();
                try {
                    CharacterDaoImpl.this.insertionAdapter.insert(heroSummaryRow);
                    CharacterDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CharacterDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.character.db.CharacterDao
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(CharacterDaoImpl.this.database, true, new Callable<Unit>() {
            public Unit call() {
                // The statement is acquired before the transaction begins and handed back after it
                // ends, both inside this callable, so one execution owns it throughout.
                SupportSQLiteStatement sharedSQLiteStatementAcquire = CharacterDaoImpl.this.deleteAllStatement.acquire();
                CharacterDaoImpl.this.database.beginTransaction();
                try {
                    sharedSQLiteStatementAcquire.execute();
                    CharacterDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CharacterDaoImpl.this.database.endTransaction();
                    // Runs on success and on failure. Without it the shared statement would stay
                    // marked as in use, and later calls would compile a fresh statement each time
                    // instead of reusing it.
                    CharacterDaoImpl.this.deleteAllStatement.release(sharedSQLiteStatementAcquire);
                }
            }
        }, continuation);
    }

    @Override // app.character.db.CharacterDao
    public Object getByUsername(String username, Continuation<? super HeroSummaryRow> continuation) {
        // Takes a pooled query object sized for one bind argument; it must be released after use
        // so the pool can reuse it, which the finally block below does.
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM characterMainInfoDb WHERE usernameKey = ?", 1);
        // A null username binds SQL NULL, and usernameKey = NULL is never true in SQL, so the
        // lookup then finds no row and the method returns null.
        if (username == null) {
            roomSQLiteQueryAcquire.bindNull(1);
        } else {
            roomSQLiteQueryAcquire.bindString(1, username);
        }
        // false marks the read as non-transactional; the callable runs once and yields the single
        // mapped row or null.
        return CoroutinesRoom.execute(CharacterDaoImpl.this.database, false, DBUtil.createCancellationSignal(), new Callable<HeroSummaryRow>() {
            public HeroSummaryRow call() {
                HeroSummaryRow heroSummaryRow;
                Cursor cursorQuery = DBUtil.query(CharacterDaoImpl.this.database, roomSQLiteQueryAcquire, false, null);
                try {
                    // Column positions are looked up by name instead of being assumed from SELECT
                    // *, so the table's column order does not matter; a missing column throws
                    // IllegalArgumentException before any row is read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "usernameKey");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "masteryIconUrl");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "masteryName");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "masteryLevel");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "masteryCurrentLevelBarProgress");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "masteryPointsTillNextLevel");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "masteryPointsTotal");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "troopsIconUrl");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "troopsName");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "troopsReadiness");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "troopsCurrentLevelBarProgress");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "manaIconUrl");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "manaName");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "manaAmount");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "manaCurrentLevelBarProgress");
                    // Only the first row is read, and any further matching rows are ignored; an
                    // empty result leaves the row null.
                    if (cursorQuery.moveToFirst()) {
                        // Arguments follow the table's column order. The isNull checks keep SQL
                        // NULL as Java null, and the three integer columns are read with getInt
                        // and boxed, so a NULL in column 5 gives a null Integer rather than 0.
                        heroSummaryRow = new HeroSummaryRow(cursorQuery.isNull(columnIndexOrThrow) ? null : cursorQuery.getString(columnIndexOrThrow), cursorQuery.isNull(columnIndexOrThrow2) ? null : cursorQuery.getString(columnIndexOrThrow2), cursorQuery.isNull(columnIndexOrThrow3) ? null : cursorQuery.getString(columnIndexOrThrow3), cursorQuery.isNull(columnIndexOrThrow4) ? null : cursorQuery.getString(columnIndexOrThrow4), cursorQuery.isNull(columnIndexOrThrow5) ? null : Integer.valueOf(cursorQuery.getInt(columnIndexOrThrow5)), cursorQuery.isNull(columnIndexOrThrow6) ? null : cursorQuery.getString(columnIndexOrThrow6), cursorQuery.isNull(columnIndexOrThrow7) ? null : cursorQuery.getString(columnIndexOrThrow7), cursorQuery.isNull(columnIndexOrThrow8) ? null : cursorQuery.getString(columnIndexOrThrow8), cursorQuery.isNull(columnIndexOrThrow9) ? null : cursorQuery.getString(columnIndexOrThrow9), cursorQuery.isNull(columnIndexOrThrow10) ? null : cursorQuery.getString(columnIndexOrThrow10), cursorQuery.isNull(columnIndexOrThrow11) ? null : Integer.valueOf(cursorQuery.getInt(columnIndexOrThrow11)), cursorQuery.isNull(columnIndexOrThrow12) ? null : cursorQuery.getString(columnIndexOrThrow12), cursorQuery.isNull(columnIndexOrThrow13) ? null : cursorQuery.getString(columnIndexOrThrow13), cursorQuery.isNull(columnIndexOrThrow14) ? null : cursorQuery.getString(columnIndexOrThrow14), cursorQuery.isNull(columnIndexOrThrow15) ? null : Integer.valueOf(cursorQuery.getInt(columnIndexOrThrow15)));
                    } else {
                        heroSummaryRow = null;
                    }
                    return heroSummaryRow;
                } finally {
                    // Closing the cursor and releasing the pooled query here means this query
                    // object serves exactly one run; it is not touched again after the result is
                    // returned.
                    cursorQuery.close();
                    roomSQLiteQueryAcquire.release();
                }
            }
        }, continuation);
    }

    @Override // app.character.db.CharacterDao
    public Flow<HeroSummaryRow> observeByUsername(String username) {
        // Same query and null handling as getByUsername, but this pooled object must live as long
        // as the returned Flow's callable, since every re-run reuses it.
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM characterMainInfoDb WHERE usernameKey = ?", 1);
        if (username == null) {
            roomSQLiteQueryAcquire.bindNull(1);
        } else {
            roomSQLiteQueryAcquire.bindString(1, username);
        }
        // The Flow runs the callable when collected and again whenever Room reports a change to
        // the named table, emitting each result, including null while the row is absent.
        return CoroutinesRoom.createFlow(CharacterDaoImpl.this.database, false, new String[]{"characterMainInfoDb"}, new Callable<HeroSummaryRow>() {
            @Override
            protected void finalize() {
                // Released only when the callable is garbage-collected, because call() may run
                // many times with the same bound query.
                roomSQLiteQueryAcquire.release();
            }

            public HeroSummaryRow call() {
                HeroSummaryRow heroSummaryRow;
                Cursor cursorQuery = DBUtil.query(CharacterDaoImpl.this.database, roomSQLiteQueryAcquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "usernameKey");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "masteryIconUrl");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "masteryName");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "masteryLevel");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "masteryCurrentLevelBarProgress");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "masteryPointsTillNextLevel");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "masteryPointsTotal");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "troopsIconUrl");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "troopsName");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "troopsReadiness");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "troopsCurrentLevelBarProgress");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "manaIconUrl");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "manaName");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "manaAmount");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "manaCurrentLevelBarProgress");
                    if (cursorQuery.moveToFirst()) {
                        heroSummaryRow = new HeroSummaryRow(cursorQuery.isNull(columnIndexOrThrow) ? null : cursorQuery.getString(columnIndexOrThrow), cursorQuery.isNull(columnIndexOrThrow2) ? null : cursorQuery.getString(columnIndexOrThrow2), cursorQuery.isNull(columnIndexOrThrow3) ? null : cursorQuery.getString(columnIndexOrThrow3), cursorQuery.isNull(columnIndexOrThrow4) ? null : cursorQuery.getString(columnIndexOrThrow4), cursorQuery.isNull(columnIndexOrThrow5) ? null : Integer.valueOf(cursorQuery.getInt(columnIndexOrThrow5)), cursorQuery.isNull(columnIndexOrThrow6) ? null : cursorQuery.getString(columnIndexOrThrow6), cursorQuery.isNull(columnIndexOrThrow7) ? null : cursorQuery.getString(columnIndexOrThrow7), cursorQuery.isNull(columnIndexOrThrow8) ? null : cursorQuery.getString(columnIndexOrThrow8), cursorQuery.isNull(columnIndexOrThrow9) ? null : cursorQuery.getString(columnIndexOrThrow9), cursorQuery.isNull(columnIndexOrThrow10) ? null : cursorQuery.getString(columnIndexOrThrow10), cursorQuery.isNull(columnIndexOrThrow11) ? null : Integer.valueOf(cursorQuery.getInt(columnIndexOrThrow11)), cursorQuery.isNull(columnIndexOrThrow12) ? null : cursorQuery.getString(columnIndexOrThrow12), cursorQuery.isNull(columnIndexOrThrow13) ? null : cursorQuery.getString(columnIndexOrThrow13), cursorQuery.isNull(columnIndexOrThrow14) ? null : cursorQuery.getString(columnIndexOrThrow14), cursorQuery.isNull(columnIndexOrThrow15) ? null : Integer.valueOf(cursorQuery.getInt(columnIndexOrThrow15)));
                    } else {
                        heroSummaryRow = null;
                    }
                    return heroSummaryRow;
                } finally {
                    // Only the cursor is closed on each run; the query stays bound for the next
                    // emission.
                    cursorQuery.close();
                }
            }
        });
    }
}
