/*
 * Implements GuildSkillsDao on top of Room. insert turns each GuildSkills into one INSERT OR
 * REPLACE row: the twelve SkillLevel fields become text through SkillLevelConverter and the three
 * GuildSubMastery fields become JSON text through GuildMasteryJson. findByUsername returns a Flow
 * that re-runs a select whenever Room reports the guildSkillsDb table as changed, and it rebuilds
 * a GuildSkills from the first matching row using the same two converter instances. Both writes
 * run through CoroutinesRoom inside a transaction. The column order in each SQL string, the bind
 * indexes and the GuildSkills constructor order must all stay in step.
 */
package data.guildskills;

import kotlin.coroutines.Continuation;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.guild.mastery.GuildMasteryJson;
import app.guild.mastery.GuildSubMastery;

import skills.SkillLevel;
import skills.SkillLevelConverter;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

public final class GuildSkillsDaoImpl implements GuildSkillsDao {
    /**
     * Used for transactions, for running the select, and as the target of every CoroutinesRoom
     * call. It is also passed to each adapter and statement so they compile against this database.
     */
    private final RoomDatabase database;
    /**
     * Built once in the constructor and reused by every insert call. It pairs the INSERT OR
     * REPLACE text with the bind routine that fills its sixteen placeholders from one entity.
     */
    private final EntityInsertionAdapter<GuildSkills> insertionAdapter;
    /**
     * The same instance writes values through toDbValue and reads them back through fromDbValue.
     * Whatever text it stores must therefore parse back with this converter, or findByUsername
     * fails when it rebuilds the object.
     */
    private final SkillLevelConverter skillConverter = new SkillLevelConverter();
    /**
     * Handles the three GuildSubMastery columns: toJson when writing and fromJson when reading.
     * Changing its JSON format makes rows written earlier unreadable unless fromJson still accepts
     * the old shape.
     */
    private final GuildMasteryJson rankConverter = new GuildMasteryJson();
    /**
     * A shared statement lets repeated deleteAll calls reuse one compiled DELETE. Each use must
     * pair acquire with release, as deleteAll does.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Runs once per DAO instance. It prepares the insertion adapter and the delete-all statement,
     * which the methods below reuse for the life of the DAO.
     */
    public GuildSkillsDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<GuildSkills>(__db) {
            @Override
            public String createQuery() {
                // The column list fixes the placeholder numbering: usernameKey is 1, hunters
                // through enchanters are 2 to 13, and weaponSmith, armorer and jewelCrafter are 14
                // to 16. If the new row conflicts with an existing one on a unique or primary-key
                // column, SQLite deletes the old row and inserts this one instead of failing.
                // SQLite table names are case-insensitive, so `GuildSkillsDb` here and
                // guildSkillsDb in the other queries name the same table.
                return "INSERT OR REPLACE INTO `GuildSkillsDb` (`usernameKey`,`hunters`,`laborers`,`gamblers`,`thieves`,`rangers`,`mercenaries`,`commanders`,`watchers`,`adventurers`,`leaders`,`smiths`,`enchanters`,`weaponSmith`,`armorer`,`jewelCrafter`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, GuildSkills entity) {
                // SQLite bind indexes start at 1, not 0. Each value follows the same pattern: a
                // null becomes SQL NULL and anything else is bound as text.
                if (entity.getUsernameKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUsernameKey());
                }
                // Each SkillLevel is stored as the text the converter produces. For example,
                // entity.getHunters() goes to index 2 and entity.getEnchanters() to index 13,
                // matching the column list above.
                String huntersValue = GuildSkillsDaoImpl.this.skillConverter.toDbValue(entity.getHunters());
                if (huntersValue == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, huntersValue);
                }
                String laborersValue = GuildSkillsDaoImpl.this.skillConverter.toDbValue(entity.getLaborers());
                if (laborersValue == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, laborersValue);
                }
                String gamblersValue = GuildSkillsDaoImpl.this.skillConverter.toDbValue(entity.getGamblers());
                if (gamblersValue == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, gamblersValue);
                }
                String thievesValue = GuildSkillsDaoImpl.this.skillConverter.toDbValue(entity.getThieves());
                if (thievesValue == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, thievesValue);
                }
                String rangersValue = GuildSkillsDaoImpl.this.skillConverter.toDbValue(entity.getRangers());
                if (rangersValue == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, rangersValue);
                }
                String mercenariesValue = GuildSkillsDaoImpl.this.skillConverter.toDbValue(entity.getMercenaries());
                if (mercenariesValue == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, mercenariesValue);
                }
                String commandersValue = GuildSkillsDaoImpl.this.skillConverter.toDbValue(entity.getCommanders());
                if (commandersValue == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, commandersValue);
                }
                String watchersValue = GuildSkillsDaoImpl.this.skillConverter.toDbValue(entity.getWatchers());
                if (watchersValue == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, watchersValue);
                }
                String adventurersValue = GuildSkillsDaoImpl.this.skillConverter.toDbValue(entity.getAdventurers());
                if (adventurersValue == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, adventurersValue);
                }
                String leadersValue = GuildSkillsDaoImpl.this.skillConverter.toDbValue(entity.getLeaders());
                if (leadersValue == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, leadersValue);
                }
                String smithsValue = GuildSkillsDaoImpl.this.skillConverter.toDbValue(entity.getSmiths());
                if (smithsValue == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, smithsValue);
                }
                String enchantersValue = GuildSkillsDaoImpl.this.skillConverter.toDbValue(entity.getEnchanters());
                if (enchantersValue == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, enchantersValue);
                }
                // The three GuildSubMastery values are stored as JSON text at indexes 14, 15 and
                // 16, after the twelve skill columns.
                String weaponSmithJson = GuildSkillsDaoImpl.this.rankConverter.toJson(entity.getWeaponSmith());
                if (weaponSmithJson == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, weaponSmithJson);
                }
                String armorerJson = GuildSkillsDaoImpl.this.rankConverter.toJson(entity.getArmorer());
                if (armorerJson == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, armorerJson);
                }
                String jewelCrafterJson = GuildSkillsDaoImpl.this.rankConverter.toJson(entity.getJewelCrafter());
                if (jewelCrafterJson == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, jewelCrafterJson);
                }
            }
        };
        // Delete and update adapters are created but not kept
        new EntityDeletionOrUpdateAdapter<GuildSkills>(__db) {
            @Override
            public String createQuery() {
                // The row is chosen by its usernameKey alone, so only the key of the passed entity
                // matters here.
                return "DELETE FROM `GuildSkillsDb` WHERE `usernameKey` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, GuildSkills entity) {
                if (entity.getUsernameKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUsernameKey());
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<GuildSkills>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation stop this statement and undo its changes,
                // with no fallback to insert. There are seventeen placeholders: 1 to 16 take the
                // new values in insert order and 17 is the key in the WHERE clause.
                return "UPDATE OR ABORT `GuildSkillsDb` SET `usernameKey` = ?,`hunters` = ?,`laborers` = ?,`gamblers` = ?,`thieves` = ?,`rangers` = ?,`mercenaries` = ?,`commanders` = ?,`watchers` = ?,`adventurers` = ?,`leaders` = ?,`smiths` = ?,`enchanters` = ?,`weaponSmith` = ?,`armorer` = ?,`jewelCrafter` = ? WHERE `usernameKey` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, GuildSkills entity) {
                if (entity.getUsernameKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUsernameKey());
                }
                String huntersValue = GuildSkillsDaoImpl.this.skillConverter.toDbValue(entity.getHunters());
                if (huntersValue == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, huntersValue);
                }
                String laborersValue = GuildSkillsDaoImpl.this.skillConverter.toDbValue(entity.getLaborers());
                if (laborersValue == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, laborersValue);
                }
                String gamblersValue = GuildSkillsDaoImpl.this.skillConverter.toDbValue(entity.getGamblers());
                if (gamblersValue == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, gamblersValue);
                }
                String thievesValue = GuildSkillsDaoImpl.this.skillConverter.toDbValue(entity.getThieves());
                if (thievesValue == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, thievesValue);
                }
                String rangersValue = GuildSkillsDaoImpl.this.skillConverter.toDbValue(entity.getRangers());
                if (rangersValue == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, rangersValue);
                }
                String mercenariesValue = GuildSkillsDaoImpl.this.skillConverter.toDbValue(entity.getMercenaries());
                if (mercenariesValue == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, mercenariesValue);
                }
                String commandersValue = GuildSkillsDaoImpl.this.skillConverter.toDbValue(entity.getCommanders());
                if (commandersValue == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, commandersValue);
                }
                String watchersValue = GuildSkillsDaoImpl.this.skillConverter.toDbValue(entity.getWatchers());
                if (watchersValue == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, watchersValue);
                }
                String adventurersValue = GuildSkillsDaoImpl.this.skillConverter.toDbValue(entity.getAdventurers());
                if (adventurersValue == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, adventurersValue);
                }
                String leadersValue = GuildSkillsDaoImpl.this.skillConverter.toDbValue(entity.getLeaders());
                if (leadersValue == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, leadersValue);
                }
                String smithsValue = GuildSkillsDaoImpl.this.skillConverter.toDbValue(entity.getSmiths());
                if (smithsValue == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, smithsValue);
                }
                String enchantersValue = GuildSkillsDaoImpl.this.skillConverter.toDbValue(entity.getEnchanters());
                if (enchantersValue == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, enchantersValue);
                }
                String weaponSmithJson = GuildSkillsDaoImpl.this.rankConverter.toJson(entity.getWeaponSmith());
                if (weaponSmithJson == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, weaponSmithJson);
                }
                String armorerJson = GuildSkillsDaoImpl.this.rankConverter.toJson(entity.getArmorer());
                if (armorerJson == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, armorerJson);
                }
                String jewelCrafterJson = GuildSkillsDaoImpl.this.rankConverter.toJson(entity.getJewelCrafter());
                if (jewelCrafterJson == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, jewelCrafterJson);
                }
                // Placeholder 17 takes the same key as placeholder 1, so the row updated is the
                // one that already has this entity's usernameKey.
                if (entity.getUsernameKey() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getUsernameKey());
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Has no WHERE clause, so every user's row is removed.
                return "DELETE FROM guildSkillsDb";
            }
        };
    }

    /**
     * The converters are created directly as fields of this class, so no converter classes are
     * listed for Room to supply.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insert(final GuildSkills guildSkills, Continuation<? super Unit> continuation) {
        // The true argument asks Room to run the Callable as a transaction, away from the calling
        // thread, and the caller suspends until it completes. The continuation then resumes with
        // Unit, or with the exception thrown inside.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // If insertionAdapter.insert throws, setTransactionSuccessful is skipped and
                // endTransaction in the finally block rolls the write back. endTransaction has to
                // run on every path, or the transaction stays open on this connection.
                GuildSkillsDaoImpl.this.database.beginTransaction();
                try {
                    GuildSkillsDaoImpl.this.insertionAdapter.insert(guildSkills);
                    GuildSkillsDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    GuildSkillsDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The compiled statement is taken before the transaction begins and handed back in
                // the finally block, so a failed delete still returns it for the next call.
                SupportSQLiteStatement stmt = GuildSkillsDaoImpl.this.deleteAllStatement.acquire();
                GuildSkillsDaoImpl.this.database.beginTransaction();
                try {
                    // The count of deleted rows that this returns is discarded; zero rows deleted
                    // is not treated as an error.
                    stmt.executeUpdateDelete();
                    GuildSkillsDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    GuildSkillsDaoImpl.this.database.endTransaction();
                    GuildSkillsDaoImpl.this.deleteAllStatement.release(stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Flow<GuildSkills> findByUsername(String username) {
        // The query comes from Room's pool with one argument slot and is bound here, once. Every
        // re-run of the flow therefore uses the username given at this call.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM guildSkillsDb WHERE usernameKey = ?", 1);
        // A null username is bound as SQL NULL. Because usernameKey = NULL is never true in SQL,
        // the query matches no row and the flow emits null.
        if (username == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, username);
        }
        // The false argument means no transaction wraps the read. Room runs the Callable when the
        // flow is collected and again each time the guildSkillsDb table is invalidated, for
        // example after insert or deleteAll here, and emits each result.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"guildSkillsDb"}, new Callable<GuildSkills>() {
            @Override
            public GuildSkills call() throws Exception {
                String huntersValue;
                String laborersValue;
                String gamblersValue;
                String thievesValue;
                String rangersValue;
                String mercenariesValue;
                String commandersValue;
                String watchersValue;
                String adventurersValue;
                String leadersValue;
                String smithsValue;
                String enchantersValue;
                String weaponSmithJson;
                String armorerJson;
                String jewelCrafterJson;
                // Runs the bound query on the database with no cancellation signal, returning a
                // cursor that must be closed in the finally block below.
                Cursor _cursor = androidx.room.util.DBUtil.query(GuildSkillsDaoImpl.this.database, statement, false, null);
                try {
                    // Column positions are looked up by name rather than taken from the order of
                    // SELECT *. Each lookup throws if its column is absent, so a table missing any
                    // of the sixteen columns fails here instead of reading the wrong data.
                    int _cursorIndexOfUsernameKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "usernameKey");
                    int _cursorIndexOfHunters = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "hunters");
                    int _cursorIndexOfLaborers = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "laborers");
                    int _cursorIndexOfGamblers = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "gamblers");
                    int _cursorIndexOfThieves = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "thieves");
                    int _cursorIndexOfRangers = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "rangers");
                    int _cursorIndexOfMercenaries = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mercenaries");
                    int _cursorIndexOfCommanders = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "commanders");
                    int _cursorIndexOfWatchers = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "watchers");
                    int _cursorIndexOfAdventurers = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "adventurers");
                    int _cursorIndexOfLeaders = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "leaders");
                    int _cursorIndexOfSmiths = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "smiths");
                    int _cursorIndexOfEnchanters = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "enchanters");
                    int _cursorIndexOfWeaponSmith = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "weaponSmith");
                    int _cursorIndexOfArmorer = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "armorer");
                    int _cursorIndexOfJewelCrafter = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "jewelCrafter");
                    // Stays null when the cursor has no rows, so an unknown username emits null
                    // rather than an error.
                    GuildSkills _result = null;
                    // Only the first row is read. If several rows matched the username, the rest
                    // are ignored.
                    if (_cursor.moveToFirst()) {
                        // A NULL key is read as null and then rejected by the GuildSkills
                        // constructor, which makes this read throw.
                        String _tmpUsernameKey = _cursor.isNull(_cursorIndexOfUsernameKey) ? null : _cursor.getString(_cursorIndexOfUsernameKey);
                        // Each skill column is read as text, or as null when the column holds SQL
                        // NULL. It is then passed to fromDbValue, which reverses what toDbValue
                        // wrote.
                        if (_cursor.isNull(_cursorIndexOfHunters)) {
                            huntersValue = null;
                        } else {
                            huntersValue = _cursor.getString(_cursorIndexOfHunters);
                        }
                        SkillLevel _tmpHunters = GuildSkillsDaoImpl.this.skillConverter.fromDbValue(huntersValue);
                        if (_cursor.isNull(_cursorIndexOfLaborers)) {
                            laborersValue = null;
                        } else {
                            laborersValue = _cursor.getString(_cursorIndexOfLaborers);
                        }
                        SkillLevel _tmpLaborers = GuildSkillsDaoImpl.this.skillConverter.fromDbValue(laborersValue);
                        if (_cursor.isNull(_cursorIndexOfGamblers)) {
                            gamblersValue = null;
                        } else {
                            gamblersValue = _cursor.getString(_cursorIndexOfGamblers);
                        }
                        SkillLevel _tmpGamblers = GuildSkillsDaoImpl.this.skillConverter.fromDbValue(gamblersValue);
                        if (_cursor.isNull(_cursorIndexOfThieves)) {
                            thievesValue = null;
                        } else {
                            thievesValue = _cursor.getString(_cursorIndexOfThieves);
                        }
                        SkillLevel _tmpThieves = GuildSkillsDaoImpl.this.skillConverter.fromDbValue(thievesValue);
                        if (_cursor.isNull(_cursorIndexOfRangers)) {
                            rangersValue = null;
                        } else {
                            rangersValue = _cursor.getString(_cursorIndexOfRangers);
                        }
                        SkillLevel _tmpRangers = GuildSkillsDaoImpl.this.skillConverter.fromDbValue(rangersValue);
                        if (_cursor.isNull(_cursorIndexOfMercenaries)) {
                            mercenariesValue = null;
                        } else {
                            mercenariesValue = _cursor.getString(_cursorIndexOfMercenaries);
                        }
                        SkillLevel _tmpMercenaries = GuildSkillsDaoImpl.this.skillConverter.fromDbValue(mercenariesValue);
                        if (_cursor.isNull(_cursorIndexOfCommanders)) {
                            commandersValue = null;
                        } else {
                            commandersValue = _cursor.getString(_cursorIndexOfCommanders);
                        }
                        SkillLevel _tmpCommanders = GuildSkillsDaoImpl.this.skillConverter.fromDbValue(commandersValue);
                        if (_cursor.isNull(_cursorIndexOfWatchers)) {
                            watchersValue = null;
                        } else {
                            watchersValue = _cursor.getString(_cursorIndexOfWatchers);
                        }
                        SkillLevel _tmpWatchers = GuildSkillsDaoImpl.this.skillConverter.fromDbValue(watchersValue);
                        if (_cursor.isNull(_cursorIndexOfAdventurers)) {
                            adventurersValue = null;
                        } else {
                            adventurersValue = _cursor.getString(_cursorIndexOfAdventurers);
                        }
                        SkillLevel _tmpAdventurers = GuildSkillsDaoImpl.this.skillConverter.fromDbValue(adventurersValue);
                        if (_cursor.isNull(_cursorIndexOfLeaders)) {
                            leadersValue = null;
                        } else {
                            leadersValue = _cursor.getString(_cursorIndexOfLeaders);
                        }
                        SkillLevel _tmpLeaders = GuildSkillsDaoImpl.this.skillConverter.fromDbValue(leadersValue);
                        if (_cursor.isNull(_cursorIndexOfSmiths)) {
                            smithsValue = null;
                        } else {
                            smithsValue = _cursor.getString(_cursorIndexOfSmiths);
                        }
                        SkillLevel _tmpSmiths = GuildSkillsDaoImpl.this.skillConverter.fromDbValue(smithsValue);
                        if (_cursor.isNull(_cursorIndexOfEnchanters)) {
                            enchantersValue = null;
                        } else {
                            enchantersValue = _cursor.getString(_cursorIndexOfEnchanters);
                        }
                        SkillLevel _tmpEnchanters = GuildSkillsDaoImpl.this.skillConverter.fromDbValue(enchantersValue);
                        if (_cursor.isNull(_cursorIndexOfWeaponSmith)) {
                            weaponSmithJson = null;
                        } else {
                            weaponSmithJson = _cursor.getString(_cursorIndexOfWeaponSmith);
                        }
                        // The three mastery columns are parsed back from the JSON text written by
                        // rankConverter.toJson.
                        GuildSubMastery _tmpWeaponSmith = GuildSkillsDaoImpl.this.rankConverter.fromJson(weaponSmithJson);
                        if (_cursor.isNull(_cursorIndexOfArmorer)) {
                            armorerJson = null;
                        } else {
                            armorerJson = _cursor.getString(_cursorIndexOfArmorer);
                        }
                        GuildSubMastery _tmpArmorer = GuildSkillsDaoImpl.this.rankConverter.fromJson(armorerJson);
                        if (_cursor.isNull(_cursorIndexOfJewelCrafter)) {
                            jewelCrafterJson = null;
                        } else {
                            jewelCrafterJson = _cursor.getString(_cursorIndexOfJewelCrafter);
                        }
                        GuildSubMastery _tmpJewelCrafter = GuildSkillsDaoImpl.this.rankConverter.fromJson(jewelCrafterJson);
                        // The arguments follow the constructor order, not the order of the field
                        // declarations in GuildSkills. Because the constructor rejects nulls, a
                        // converter returning null for any column makes this throw, and that
                        // failure reaches the flow's collector.
                        _result = new GuildSkills(_tmpUsernameKey, _tmpHunters, _tmpLaborers, _tmpGamblers, _tmpThieves, _tmpRangers, _tmpMercenaries, _tmpCommanders, _tmpWatchers, _tmpAdventurers, _tmpLeaders, _tmpSmiths, _tmpEnchanters, _tmpWeaponSmith, _tmpArmorer, _tmpJewelCrafter);
                    }
                    return _result;
                } finally {
                    // Closing the cursor in finally releases it even when a conversion or the
                    // constructor throws partway through the row.
                    _cursor.close();
                }
            }

            // The flow can re-run the same query any number of times, so the pooled query cannot
            // be released after a single run. It is handed back only when this Callable is
            // garbage-collected.
            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }
}
