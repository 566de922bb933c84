package data.guildskills;

import app.coroutines.context.d_2;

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

import f1.f_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import wc.y_2;

/**
 * Room DAO for the GuildSkillsDb table. SQLite table names ignore case, so `GuildSkillsDb` and
 * guildSkillsDb in the SQL below name the same table.
 */
public final class GuildSkillsDaoImpl implements GuildSkillsDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<GuildSkills> insertionAdapter;
    /**
     * Turns the twelve SkillLevel columns to and from text.
     */
    private final SkillLevelConverter skillConverter = new SkillLevelConverter();
    /**
     * Turns the three GuildSubMastery columns to and from JSON text.
     */
    private final GuildMasteryJson rankConverter = new GuildMasteryJson();
    private final SharedSQLiteStatement deleteAllStatement;

    public GuildSkillsDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<GuildSkills>(__db) {
            @Override
            public String d() {
                // With OR REPLACE, a row that clashes on a unique or primary key constraint is
                // deleted and the new one written, instead of the insert failing. The column order
                // here fixes the placeholder positions used in the binding below.
                return "INSERT OR REPLACE INTO `GuildSkillsDb` (`usernameKey`,`hunters`,`laborers`,`gamblers`,`thieves`,`rangers`,`mercenaries`,`commanders`,`watchers`,`adventurers`,`leaders`,`smiths`,`enchanters`,`weaponSmith`,`armorer`,`jewelCrafter`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Positions 1 to 16 follow the column list above: 1 is the key, 2 to 13 are skill
            // levels, and 14 to 16 are JSON masteries. Adding or moving a column means shifting
            // every later position. Each value takes one branch when null and the other otherwise.
            @Override
            public void g(f_2 statement, GuildSkills entity) {
                if (entity.getUsernameKey() == null) {
                    statement.k0(1);
                } else {
                    statement.u(1, entity.getUsernameKey());
                }
                // Each value is converted once and then tested. The converter's result, not the
                // entity field, decides the branch.
                String huntersValue = GuildSkillsDaoImpl.this.skillConverter.toDbValue(entity.getHunters());
                if (huntersValue == null) {
                    statement.k0(2);
                } else {
                    statement.u(2, huntersValue);
                }
                String laborersValue = GuildSkillsDaoImpl.this.skillConverter.toDbValue(entity.getLaborers());
                if (laborersValue == null) {
                    statement.k0(3);
                } else {
                    statement.u(3, laborersValue);
                }
                String gamblersValue = GuildSkillsDaoImpl.this.skillConverter.toDbValue(entity.getGamblers());
                if (gamblersValue == null) {
                    statement.k0(4);
                } else {
                    statement.u(4, gamblersValue);
                }
                String thievesValue = GuildSkillsDaoImpl.this.skillConverter.toDbValue(entity.getThieves());
                if (thievesValue == null) {
                    statement.k0(5);
                } else {
                    statement.u(5, thievesValue);
                }
                String rangersValue = GuildSkillsDaoImpl.this.skillConverter.toDbValue(entity.getRangers());
                if (rangersValue == null) {
                    statement.k0(6);
                } else {
                    statement.u(6, rangersValue);
                }
                String mercenariesValue = GuildSkillsDaoImpl.this.skillConverter.toDbValue(entity.getMercenaries());
                if (mercenariesValue == null) {
                    statement.k0(7);
                } else {
                    statement.u(7, mercenariesValue);
                }
                String commandersValue = GuildSkillsDaoImpl.this.skillConverter.toDbValue(entity.getCommanders());
                if (commandersValue == null) {
                    statement.k0(8);
                } else {
                    statement.u(8, commandersValue);
                }
                String watchersValue = GuildSkillsDaoImpl.this.skillConverter.toDbValue(entity.getWatchers());
                if (watchersValue == null) {
                    statement.k0(9);
                } else {
                    statement.u(9, watchersValue);
                }
                String adventurersValue = GuildSkillsDaoImpl.this.skillConverter.toDbValue(entity.getAdventurers());
                if (adventurersValue == null) {
                    statement.k0(10);
                } else {
                    statement.u(10, adventurersValue);
                }
                String leadersValue = GuildSkillsDaoImpl.this.skillConverter.toDbValue(entity.getLeaders());
                if (leadersValue == null) {
                    statement.k0(11);
                } else {
                    statement.u(11, leadersValue);
                }
                String smithsValue = GuildSkillsDaoImpl.this.skillConverter.toDbValue(entity.getSmiths());
                if (smithsValue == null) {
                    statement.k0(12);
                } else {
                    statement.u(12, smithsValue);
                }
                String enchantersValue = GuildSkillsDaoImpl.this.skillConverter.toDbValue(entity.getEnchanters());
                if (enchantersValue == null) {
                    statement.k0(13);
                } else {
                    statement.u(13, enchantersValue);
                }
                // From here on, values go through rankConverter instead of skillConverter.
                String weaponSmithJson = GuildSkillsDaoImpl.this.rankConverter.toJson(entity.getWeaponSmith());
                if (weaponSmithJson == null) {
                    statement.k0(14);
                } else {
                    statement.u(14, weaponSmithJson);
                }
                String armorerJson = GuildSkillsDaoImpl.this.rankConverter.toJson(entity.getArmorer());
                if (armorerJson == null) {
                    statement.k0(15);
                } else {
                    statement.u(15, armorerJson);
                }
                String jewelCrafterJson = GuildSkillsDaoImpl.this.rankConverter.toJson(entity.getJewelCrafter());
                if (jewelCrafterJson == null) {
                    statement.k0(16);
                } else {
                    statement.u(16, jewelCrafterJson);
                }
            }
        };
        // Delete and update adapters are created but not kept
        new EntityDeletionOrUpdateAdapter<GuildSkills>(__db) {
            @Override
            public String d() {
                return "DELETE FROM `GuildSkillsDb` WHERE `usernameKey` = ?";
            }
        };
        new EntityDeletionOrUpdateAdapter<GuildSkills>(__db) {
            @Override
            public String d() {
                // Seventeen placeholders: sixteen for SET, in the insert's column order, and the
                // last for the WHERE key.
                return "UPDATE OR ABORT `GuildSkillsDb` SET `usernameKey` = ?,`hunters` = ?,`laborers` = ?,`gamblers` = ?,`thieves` = ?,`rangers` = ?,`mercenaries` = ?,`commanders` = ?,`watchers` = ?,`adventurers` = ?,`leaders` = ?,`smiths` = ?,`enchanters` = ?,`weaponSmith` = ?,`armorer` = ?,`jewelCrafter` = ? WHERE `usernameKey` = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String d() {
                // There is no WHERE clause, so every user's row is removed.
                return "DELETE FROM guildSkillsDb";
            }
        };
    }

    /**
     * Both converters are built inside this class, so no outside converter is listed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * The insert runs between the two database calls. The last call sits in finally, so it runs
     * even when the insert throws.
     */
    @Override
    public Object insert(final GuildSkills guildSkills, d_2<? super y_2> continuation) {
        return CoroutinesRoom.c(this.database, true, new Callable<y_2>() {
            @Override
            public y_2 call() {
                GuildSkillsDaoImpl.this.database.e();
                try {
                    GuildSkillsDaoImpl.this.insertionAdapter.i(guildSkills);
                    // Reached only when the insert did not throw.
                    GuildSkillsDaoImpl.this.database.C();
                    return y_2.a;
                } finally {
                    GuildSkillsDaoImpl.this.database.i();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(d_2<? super y_2> continuation) {
        return CoroutinesRoom.c(this.database, true, new Callable<y_2>() {
            @Override
            public y_2 call() {
                // The statement is taken before the database calls and handed back in finally,
                // after the closing call, on every path.
                f_2 stmt = GuildSkillsDaoImpl.this.deleteAllStatement.a();
                GuildSkillsDaoImpl.this.database.e();
                try {
                    stmt.x();
                    GuildSkillsDaoImpl.this.database.C();
                    return y_2.a;
                } finally {
                    GuildSkillsDaoImpl.this.database.i();
                    GuildSkillsDaoImpl.this.deleteAllStatement.f(stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Flow<GuildSkills> findByUsername(String username) {
        // Built once per call and reused every time the callable runs. Its one placeholder is the
        // username.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.k("SELECT * FROM guildSkillsDb WHERE usernameKey = ?", 1);
        if (username == null) {
            statement.k0(1);
        } else {
            statement.u(1, username);
        }
        // Reads only the first matching row. Extra rows with the same key are ignored, and no row
        // yields null.
        return CoroutinesRoom.a(this.database, false, new String[]{"guildSkillsDb"}, new Callable<GuildSkills>() {
            @Override
            public GuildSkills call() {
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
                // The cursor is closed in finally, even if a column read or a conversion throws.
                Cursor _cursor = e1.c_2.d(GuildSkillsDaoImpl.this.database, statement, false, null);
                try {
                    // Indexes are looked up once per run, before any row is read.
                    int _cursorIndexOfUsernameKey = e1.b_2.e(_cursor, "usernameKey");
                    int _cursorIndexOfHunters = e1.b_2.e(_cursor, "hunters");
                    int _cursorIndexOfLaborers = e1.b_2.e(_cursor, "laborers");
                    int _cursorIndexOfGamblers = e1.b_2.e(_cursor, "gamblers");
                    int _cursorIndexOfThieves = e1.b_2.e(_cursor, "thieves");
                    int _cursorIndexOfRangers = e1.b_2.e(_cursor, "rangers");
                    int _cursorIndexOfMercenaries = e1.b_2.e(_cursor, "mercenaries");
                    int _cursorIndexOfCommanders = e1.b_2.e(_cursor, "commanders");
                    int _cursorIndexOfWatchers = e1.b_2.e(_cursor, "watchers");
                    int _cursorIndexOfAdventurers = e1.b_2.e(_cursor, "adventurers");
                    int _cursorIndexOfLeaders = e1.b_2.e(_cursor, "leaders");
                    int _cursorIndexOfSmiths = e1.b_2.e(_cursor, "smiths");
                    int _cursorIndexOfEnchanters = e1.b_2.e(_cursor, "enchanters");
                    int _cursorIndexOfWeaponSmith = e1.b_2.e(_cursor, "weaponSmith");
                    int _cursorIndexOfArmorer = e1.b_2.e(_cursor, "armorer");
                    int _cursorIndexOfJewelCrafter = e1.b_2.e(_cursor, "jewelCrafter");
                    GuildSkills _result = null;
                    // With no row, _result stays null and null is returned.
                    if (_cursor.moveToFirst()) {
                        String _tmpUsernameKey = _cursor.isNull(_cursorIndexOfUsernameKey) ? null : _cursor.getString(_cursorIndexOfUsernameKey);
                        // A NULL column passes null to the converter.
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
                        // The last three columns hold JSON and go through rankConverter.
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
                        // Argument order must match the GuildSkills constructor: key, twelve skill
                        // levels, then the three masteries.
                        _result = new GuildSkills(_tmpUsernameKey, _tmpHunters, _tmpLaborers, _tmpGamblers, _tmpThieves, _tmpRangers, _tmpMercenaries, _tmpCommanders, _tmpWatchers, _tmpAdventurers, _tmpLeaders, _tmpSmiths, _tmpEnchanters, _tmpWeaponSmith, _tmpArmorer, _tmpJewelCrafter);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                statement.A();
            }
        });
    }
}
