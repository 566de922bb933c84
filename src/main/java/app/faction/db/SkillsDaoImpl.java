/*
 * Room data access for FactionSkills rows in the factionSkillsDb table, where usernameKey is plain
 * text and each of the ten faction masteries sits in its own column as JSON produced by one shared
 * MasteryConverter. insert and deleteAll are suspending writes that Room runs inside a
 * transaction, while observeByUsername returns a Flow that re-runs its select whenever Room
 * reports that the table changed and rebuilds the object from the first row. Statements are built
 * once and reused: the insert adapter and the delete-all statement for the life of the DAO, and
 * each observe query for the life of its Flow.
 */
package app.faction.db;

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

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class SkillsDaoImpl implements SkillsDao {
    /**
     * Shared by every bind and read below, so Moshi and its adapter are built once per DAO
     * instance, on the first conversion.
     */
    private final MasteryConverter converter = new MasteryConverter();
    private final RoomDatabase database;
    /**
     * Compiles the INSERT once and reuses it for each insert call.
     */
    private final EntityInsertionAdapter<FactionSkills> insertionAdapter;
    /**
     * Shared compiled DELETE; each user must acquire it and release it again afterwards so that
     * later calls can reuse it.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Only builds statement objects; nothing touches the database until one of the methods runs.
     */
    public SkillsDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<FactionSkills>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a clash on a unique or primary key column delete the old row
                // and insert this one instead of failing, so writing the same user twice keeps a
                // single row when usernameKey is that key.
                return "INSERT OR REPLACE INTO `FactionSkillsDb` (`usernameKey`,`knight`,`necromancer`,`wizard`,`elf`,`barbarian`,`darkElf`,`demon`,`dwarf`,`tribal`,`pharaoh`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FactionSkills entity) {
                String tmp = entity.getUsernameKey();
                if (tmp == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, tmp);
                }
                String tmp2 = SkillsDaoImpl.this.converter.toJson(entity.getKnight());
                if (tmp2 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, tmp2);
                }
                String tmp3 = SkillsDaoImpl.this.converter.toJson(entity.getNecromancer());
                if (tmp3 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, tmp3);
                }
                String tmp4 = SkillsDaoImpl.this.converter.toJson(entity.getWizard());
                if (tmp4 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, tmp4);
                }
                String tmp5 = SkillsDaoImpl.this.converter.toJson(entity.getElf());
                if (tmp5 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, tmp5);
                }
                String tmp6 = SkillsDaoImpl.this.converter.toJson(entity.getBarbarian());
                if (tmp6 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, tmp6);
                }
                String tmp7 = SkillsDaoImpl.this.converter.toJson(entity.getDarkElf());
                if (tmp7 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, tmp7);
                }
                String tmp8 = SkillsDaoImpl.this.converter.toJson(entity.getDemon());
                if (tmp8 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, tmp8);
                }
                String tmp9 = SkillsDaoImpl.this.converter.toJson(entity.getDwarf());
                if (tmp9 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, tmp9);
                }
                String tmp10 = SkillsDaoImpl.this.converter.toJson(entity.getTribal());
                if (tmp10 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, tmp10);
                }
                String tmp11 = SkillsDaoImpl.this.converter.toJson(entity.getPharaoh());
                if (tmp11 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, tmp11);
                }
            }
        };
        // The delete and update adapters are built but never kept or used.
        new EntityDeletionOrUpdateAdapter<FactionSkills>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `FactionSkillsDb` WHERE `usernameKey` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FactionSkills entity) {
                String tmp = entity.getUsernameKey();
                if (tmp == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, tmp);
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<FactionSkills>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `FactionSkillsDb` SET `usernameKey` = ?,`knight` = ?,`necromancer` = ?,`wizard` = ?,`elf` = ?,`barbarian` = ?,`darkElf` = ?,`demon` = ?,`dwarf` = ?,`tribal` = ?,`pharaoh` = ? WHERE `usernameKey` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FactionSkills entity) {
                String tmp = entity.getUsernameKey();
                if (tmp == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, tmp);
                }
                String tmp2 = SkillsDaoImpl.this.converter.toJson(entity.getKnight());
                if (tmp2 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, tmp2);
                }
                String tmp3 = SkillsDaoImpl.this.converter.toJson(entity.getNecromancer());
                if (tmp3 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, tmp3);
                }
                String tmp4 = SkillsDaoImpl.this.converter.toJson(entity.getWizard());
                if (tmp4 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, tmp4);
                }
                String tmp5 = SkillsDaoImpl.this.converter.toJson(entity.getElf());
                if (tmp5 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, tmp5);
                }
                String tmp6 = SkillsDaoImpl.this.converter.toJson(entity.getBarbarian());
                if (tmp6 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, tmp6);
                }
                String tmp7 = SkillsDaoImpl.this.converter.toJson(entity.getDarkElf());
                if (tmp7 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, tmp7);
                }
                String tmp8 = SkillsDaoImpl.this.converter.toJson(entity.getDemon());
                if (tmp8 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, tmp8);
                }
                String tmp9 = SkillsDaoImpl.this.converter.toJson(entity.getDwarf());
                if (tmp9 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, tmp9);
                }
                String tmp10 = SkillsDaoImpl.this.converter.toJson(entity.getTribal());
                if (tmp10 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, tmp10);
                }
                String tmp11 = SkillsDaoImpl.this.converter.toJson(entity.getPharaoh());
                if (tmp11 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, tmp11);
                }
                if (tmp == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, tmp);
                }
            }
        };
        // Runs with no bound arguments and removes every row of the table; factionSkillsDb names
        // the same table as the quoted FactionSkillsDb above, because SQLite table names ignore
        // case.
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM factionSkillsDb";
            }
        };
    }

    /**
     * Empty because MasteryConverter is created directly in this class rather than supplied to
     * Room as a type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insert(final FactionSkills factionSkills, Continuation<? super Unit> continuation) {
        // The true flag runs the callable on Room's transaction dispatcher, and the Object return
        // follows Kotlin's compiled suspend convention: either the Unit result or a marker saying
        // the call suspended and will resume through continuation.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Order is begin, mark successful, end: if insert throws, setTransactionSuccessful
                // is skipped and endTransaction in the finally rolls the write back.
                SkillsDaoImpl.this.database.beginTransaction();
                try {
                    SkillsDaoImpl.this.insertionAdapter.insert(factionSkills);
                    SkillsDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SkillsDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Acquired before the transaction and released in the finally after
                // endTransaction, so the shared statement goes back for reuse even when the delete
                // fails.
                SupportSQLiteStatement _stmt = SkillsDaoImpl.this.deleteAllStatement.acquire();
                SkillsDaoImpl.this.database.beginTransaction();
                try {
                    // The count of deleted rows that this returns is dropped; the method reports
                    // only completion.
                    _stmt.executeUpdateDelete();
                    SkillsDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SkillsDaoImpl.this.database.endTransaction();
                    SkillsDaoImpl.this.deleteAllStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Flow<FactionSkills> observeByUsername(String username) {
        // Taken from Room's pool with room for one argument and bound once here; every re-run of
        // the Flow reuses this same bound query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM factionSkillsDb WHERE usernameKey = ?", 1);
        // A null username binds SQL NULL, and usernameKey = NULL is never true in SQL, so in that
        // case the Flow always emits null.
        if (username == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, username);
        }
        // false means the reads are not wrapped in a transaction; listing factionSkillsDb makes
        // Room re-run the callable and emit a fresh result after writes to that table, such as
        // insert or deleteAll.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"factionSkillsDb"}, new Callable<FactionSkills>() {
            @Override
            public FactionSkills call() throws IOException {
                Cursor _cursor = DBUtil.query(SkillsDaoImpl.this.database, _statement, false, null);
                try {
                    FactionSkills _result;
                    // Indexes are looked up by name because SELECT * gives no fixed column order;
                    // a missing column throws instead of reading the wrong one.
                    int _cursorIndexOfUsernameKey = CursorUtil.getColumnIndexOrThrow(_cursor, "usernameKey");
                    int _cursorIndexOfKnight = CursorUtil.getColumnIndexOrThrow(_cursor, "knight");
                    int _cursorIndexOfNecromancer = CursorUtil.getColumnIndexOrThrow(_cursor, "necromancer");
                    int _cursorIndexOfWizard = CursorUtil.getColumnIndexOrThrow(_cursor, "wizard");
                    int _cursorIndexOfElf = CursorUtil.getColumnIndexOrThrow(_cursor, "elf");
                    int _cursorIndexOfBarbarian = CursorUtil.getColumnIndexOrThrow(_cursor, "barbarian");
                    int _cursorIndexOfDarkElf = CursorUtil.getColumnIndexOrThrow(_cursor, "darkElf");
                    int _cursorIndexOfDemon = CursorUtil.getColumnIndexOrThrow(_cursor, "demon");
                    int _cursorIndexOfDwarf = CursorUtil.getColumnIndexOrThrow(_cursor, "dwarf");
                    int _cursorIndexOfTribal = CursorUtil.getColumnIndexOrThrow(_cursor, "tribal");
                    int _cursorIndexOfPharaoh = CursorUtil.getColumnIndexOrThrow(_cursor, "pharaoh");
                    // Only the first row is read; when nothing matches, the callable returns null,
                    // so collectors must expect null emissions.
                    if (_cursor.moveToFirst()) {
                        String tmpUsernameKey = _cursor.isNull(_cursorIndexOfUsernameKey) ? null : _cursor.getString(_cursorIndexOfUsernameKey);
                        // A NULL column gives a null string, which the converter, like an empty
                        // string, turns into a null mastery.
                        String tmp = _cursor.isNull(_cursorIndexOfKnight) ? null : _cursor.getString(_cursorIndexOfKnight);
                        FactionMastery _tmpKnight = SkillsDaoImpl.this.converter.fromJson(tmp);
                        String tmp2 = _cursor.isNull(_cursorIndexOfNecromancer) ? null : _cursor.getString(_cursorIndexOfNecromancer);
                        FactionMastery _tmpNecromancer = SkillsDaoImpl.this.converter.fromJson(tmp2);
                        String tmp3 = _cursor.isNull(_cursorIndexOfWizard) ? null : _cursor.getString(_cursorIndexOfWizard);
                        FactionMastery _tmpWizard = SkillsDaoImpl.this.converter.fromJson(tmp3);
                        String tmp4 = _cursor.isNull(_cursorIndexOfElf) ? null : _cursor.getString(_cursorIndexOfElf);
                        FactionMastery _tmpElf = SkillsDaoImpl.this.converter.fromJson(tmp4);
                        String tmp5 = _cursor.isNull(_cursorIndexOfBarbarian) ? null : _cursor.getString(_cursorIndexOfBarbarian);
                        FactionMastery _tmpBarbarian = SkillsDaoImpl.this.converter.fromJson(tmp5);
                        String tmp6 = _cursor.isNull(_cursorIndexOfDarkElf) ? null : _cursor.getString(_cursorIndexOfDarkElf);
                        FactionMastery _tmpDarkElf = SkillsDaoImpl.this.converter.fromJson(tmp6);
                        String tmp7 = _cursor.isNull(_cursorIndexOfDemon) ? null : _cursor.getString(_cursorIndexOfDemon);
                        FactionMastery _tmpDemon = SkillsDaoImpl.this.converter.fromJson(tmp7);
                        String tmp8 = _cursor.isNull(_cursorIndexOfDwarf) ? null : _cursor.getString(_cursorIndexOfDwarf);
                        FactionMastery _tmpDwarf = SkillsDaoImpl.this.converter.fromJson(tmp8);
                        String tmp9 = _cursor.isNull(_cursorIndexOfTribal) ? null : _cursor.getString(_cursorIndexOfTribal);
                        FactionMastery _tmpTribal = SkillsDaoImpl.this.converter.fromJson(tmp9);
                        String tmp10 = _cursor.isNull(_cursorIndexOfPharaoh) ? null : _cursor.getString(_cursorIndexOfPharaoh);
                        FactionMastery _tmpPharaoh = SkillsDaoImpl.this.converter.fromJson(tmp10);
                        // Arguments are passed in constructor order, which matches the column
                        // reads above.
                        _result = new FactionSkills(tmpUsernameKey, _tmpKnight, _tmpNecromancer, _tmpWizard, _tmpElf, _tmpBarbarian, _tmpDarkElf, _tmpDemon, _tmpDwarf, _tmpTribal, _tmpPharaoh);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closed in finally so the cursor is freed even when a column lookup or a JSON
                    // parse throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
