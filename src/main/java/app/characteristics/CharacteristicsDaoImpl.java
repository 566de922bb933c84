/*
 * Stores Characteristics rows in the SQLite table CharacteristicsDb through Room, with one column
 * per field. insert and clearAll each run one statement inside their own transaction on Room's
 * coroutine path. observeByUsername returns a Flow that reruns its query whenever the table
 * changes. The nine CharacteristicValue fields are kept as JSON text: the bind code turns each one
 * into a string through the converters instance, and the read path parses them back with the same
 * instance. Both directions therefore rely on the column order written in the SQL strings and the
 * constructor order of Characteristics.
 */
package app.characteristics;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import kotlin.coroutines.Continuation;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

public final class CharacteristicsDaoImpl implements CharacteristicsDao {
    /**
     * One shared compiled DELETE, handed out by acquire and taken back by release. clearAll
     * releases it after each use so later calls can reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearAll;
    /**
     * The database that every statement, transaction and observed query in this class runs
     * against.
     */
    private final RoomDatabase __db;
    /**
     * Writes whole rows with the INSERT OR REPLACE statement below and is used only by insert.
     */
    private final EntityInsertionAdapter<Characteristics> __insertAdapterOfCharacteristics;
    /**
     * Turns each CharacteristicValue into JSON on write and back into an object on read. Every
     * bind and read here goes through this one instance, so the Moshi adapter it builds lazily is
     * created once per DAO.
     */
    private final CharacteristicsRepository converters = new CharacteristicsRepository();

    /**
     * Only creates the statement holders; the SQL they hold runs later, from insert, clearAll or a
     * collected flow.
     */
    public CharacteristicsDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertAdapterOfCharacteristics = new EntityInsertionAdapter<Characteristics>(roomDatabase) {
            @Override
            public String createQuery() {
                // OR REPLACE means that when the new row breaks a unique or primary key
                // constraint, SQLite deletes the clashing row and inserts this one. Inserting
                // again with a clashing row therefore overwrites the old data instead of failing.
                return "INSERT OR REPLACE INTO `CharacteristicsDb` (`usernameKey`,`attack`,`defence`,`spellPower`,`knowledge`,`luck`,`morale`,`initiative`,`extraEffects`,`ammunitionPoints`,`availablePoints`,`reset`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Characteristics characteristics) {
                if (characteristics.getUsernameKey() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, characteristics.getUsernameKey());
                }
                // Each CharacteristicValue is stored as the JSON text its Moshi adapter writes,
                // which parseValue reads back in observeByUsername.
                String strFormatValue = CharacteristicsDaoImpl.this.converters.formatValue(characteristics.getAttack());
                if (strFormatValue == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, strFormatValue);
                }
                String strFormatValue2 = CharacteristicsDaoImpl.this.converters.formatValue(characteristics.getDefence());
                if (strFormatValue2 == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, strFormatValue2);
                }
                String strFormatValue3 = CharacteristicsDaoImpl.this.converters.formatValue(characteristics.getSpellPower());
                if (strFormatValue3 == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, strFormatValue3);
                }
                String strFormatValue4 = CharacteristicsDaoImpl.this.converters.formatValue(characteristics.getKnowledge());
                if (strFormatValue4 == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, strFormatValue4);
                }
                String strFormatValue5 = CharacteristicsDaoImpl.this.converters.formatValue(characteristics.getLuck());
                if (strFormatValue5 == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, strFormatValue5);
                }
                String strFormatValue6 = CharacteristicsDaoImpl.this.converters.formatValue(characteristics.getMorale());
                if (strFormatValue6 == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, strFormatValue6);
                }
                String strFormatValue7 = CharacteristicsDaoImpl.this.converters.formatValue(characteristics.getInitiative());
                if (strFormatValue7 == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, strFormatValue7);
                }
                // extraEffects and ammunitionPoints may be null in Characteristics; formatValue
                // then returns null and these columns get SQL NULL.
                String strFormatValue8 = CharacteristicsDaoImpl.this.converters.formatValue(characteristics.getExtraEffects());
                if (strFormatValue8 == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, strFormatValue8);
                }
                String strFormatValue9 = CharacteristicsDaoImpl.this.converters.formatValue(characteristics.getAmmunitionPoints());
                if (strFormatValue9 == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, strFormatValue9);
                }
                // availablePoints and reset are plain strings and go into their columns unchanged.
                if (characteristics.getAvailablePoints() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, characteristics.getAvailablePoints());
                }
                if (characteristics.getReset() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, characteristics.getReset());
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<Characteristics>(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM `CharacteristicsDb` WHERE `usernameKey` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Characteristics characteristics) {
                if (characteristics.getUsernameKey() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, characteristics.getUsernameKey());
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<Characteristics>(roomDatabase) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `CharacteristicsDb` SET `usernameKey` = ?,`attack` = ?,`defence` = ?,`spellPower` = ?,`knowledge` = ?,`luck` = ?,`morale` = ?,`initiative` = ?,`extraEffects` = ?,`ammunitionPoints` = ?,`availablePoints` = ?,`reset` = ? WHERE `usernameKey` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Characteristics characteristics) {
                if (characteristics.getUsernameKey() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, characteristics.getUsernameKey());
                }
                String strFormatValue = CharacteristicsDaoImpl.this.converters.formatValue(characteristics.getAttack());
                if (strFormatValue == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, strFormatValue);
                }
                String strFormatValue2 = CharacteristicsDaoImpl.this.converters.formatValue(characteristics.getDefence());
                if (strFormatValue2 == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, strFormatValue2);
                }
                String strFormatValue3 = CharacteristicsDaoImpl.this.converters.formatValue(characteristics.getSpellPower());
                if (strFormatValue3 == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, strFormatValue3);
                }
                String strFormatValue4 = CharacteristicsDaoImpl.this.converters.formatValue(characteristics.getKnowledge());
                if (strFormatValue4 == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, strFormatValue4);
                }
                String strFormatValue5 = CharacteristicsDaoImpl.this.converters.formatValue(characteristics.getLuck());
                if (strFormatValue5 == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, strFormatValue5);
                }
                String strFormatValue6 = CharacteristicsDaoImpl.this.converters.formatValue(characteristics.getMorale());
                if (strFormatValue6 == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, strFormatValue6);
                }
                String strFormatValue7 = CharacteristicsDaoImpl.this.converters.formatValue(characteristics.getInitiative());
                if (strFormatValue7 == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, strFormatValue7);
                }
                String strFormatValue8 = CharacteristicsDaoImpl.this.converters.formatValue(characteristics.getExtraEffects());
                if (strFormatValue8 == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, strFormatValue8);
                }
                String strFormatValue9 = CharacteristicsDaoImpl.this.converters.formatValue(characteristics.getAmmunitionPoints());
                if (strFormatValue9 == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, strFormatValue9);
                }
                if (characteristics.getAvailablePoints() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, characteristics.getAvailablePoints());
                }
                if (characteristics.getReset() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, characteristics.getReset());
                }
                if (characteristics.getUsernameKey() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, characteristics.getUsernameKey());
                }
            }
        };
        // Deletes every row of the table, for every user. SQLite matches table names without
        // regard to case, so characteristicsDb is the same CharacteristicsDb table that the
        // inserts write.
        this.__preparedStmtOfClearAll = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM characteristicsDb";
            }
        };
    }

    /**
     * Returns an empty list; the only value conversion in this class goes through its own
     * converters field.
     */
    public static List<Class<?>> requiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insert(final Characteristics characteristics, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Begin, mark successful, then end. If insert throws, setTransactionSuccessful is
                // skipped, and endTransaction in finally rolls the write back instead of
                // committing it.
                CharacteristicsDaoImpl.this.__db.beginTransaction();
                try {
                    CharacteristicsDaoImpl.this.__insertAdapterOfCharacteristics.insert(characteristics);
                    CharacteristicsDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CharacteristicsDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object clearAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired before the transaction begins and released in finally
                // after endTransaction. This returns the shared statement to its holder even when
                // the delete throws.
                SupportSQLiteStatement supportSQLiteStatementAcquire = CharacteristicsDaoImpl.this.__preparedStmtOfClearAll.acquire();
                CharacteristicsDaoImpl.this.__db.beginTransaction();
                try {
                    // The number of deleted rows returned here is not used; on an empty table the
                    // statement simply deletes nothing.
                    supportSQLiteStatementAcquire.executeUpdateDelete();
                    CharacteristicsDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CharacteristicsDaoImpl.this.__db.endTransaction();
                    CharacteristicsDaoImpl.this.__preparedStmtOfClearAll.release(supportSQLiteStatementAcquire);
                }
            }
        }, continuation);
    }

    @Override
    public Flow<Characteristics> observeByUsername(String username) {
        // The query is built and bound once here, outside the callable, so every rerun of the flow
        // reuses it. It goes back to the pool only in finalize below.
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM characteristicsDb WHERE usernameKey = ?", 1);
        // A null username is bound as SQL NULL. The comparison usernameKey = NULL is never true in
        // SQL, so such a flow finds no row and emits null on each rerun.
        if (username == null) {
            roomSQLiteQueryAcquire.bindNull(1);
        } else {
            roomSQLiteQueryAcquire.bindString(1, username);
        }
        // With false, each rerun reads without opening a transaction. The table array names the
        // table whose changes make Room rerun the callable.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"characteristicsDb"}, new Callable<Characteristics>() {
            @Override
            public Characteristics call() throws Exception {
                String string;
                CharacteristicValue characteristicValueParseValue;
                CharacteristicValue characteristicValueParseValue2;
                CharacteristicValue characteristicValueParseValue3;
                CharacteristicValue characteristicValueParseValue4;
                CharacteristicValue characteristicValueParseValue5;
                CharacteristicValue characteristicValueParseValue6;
                CharacteristicValue characteristicValueParseValue7;
                CharacteristicValue characteristicValueParseValue8;
                CharacteristicValue characteristicValueParseValue9;
                String string2;
                Characteristics characteristics;
                // Runs the shared query again on each emission, with no cancellation signal. The
                // cursor is closed in finally whether or not the mapping succeeds.
                Cursor cursorQuery = DBUtil.query(CharacteristicsDaoImpl.this.__db, roomSQLiteQueryAcquire, false, null);
                try {
                    // Column positions are looked up by name, so the mapping does not depend on
                    // the order that SELECT * returns them in. A missing column makes
                    // getColumnIndexOrThrow throw.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "usernameKey");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "attack");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "defence");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "spellPower");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "knowledge");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "luck");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "morale");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "initiative");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "extraEffects");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "ammunitionPoints");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "availablePoints");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "reset");
                    // Only the first matching row is mapped. With no matching row the callable
                    // returns null and the flow emits null.
                    if (cursorQuery.moveToFirst()) {
                        // Each column is read as null when it holds SQL NULL and as its string
                        // otherwise. The nine characteristic columns then pass through parseValue,
                        // which also turns an empty string into null: an attack column holding an
                        // empty string yields a null attack.
                        String string3 = cursorQuery.isNull(columnIndexOrThrow) ? null : cursorQuery.getString(columnIndexOrThrow);
                        if (cursorQuery.isNull(columnIndexOrThrow2)) {
                            string = null;
                        } else {
                            string = cursorQuery.getString(columnIndexOrThrow2);
                        }
                        characteristicValueParseValue = CharacteristicsDaoImpl.this.converters.parseValue(string);
                        characteristicValueParseValue2 = CharacteristicsDaoImpl.this.converters.parseValue(cursorQuery.isNull(columnIndexOrThrow3) ? null : cursorQuery.getString(columnIndexOrThrow3));
                        characteristicValueParseValue3 = CharacteristicsDaoImpl.this.converters.parseValue(cursorQuery.isNull(columnIndexOrThrow4) ? null : cursorQuery.getString(columnIndexOrThrow4));
                        characteristicValueParseValue4 = CharacteristicsDaoImpl.this.converters.parseValue(cursorQuery.isNull(columnIndexOrThrow5) ? null : cursorQuery.getString(columnIndexOrThrow5));
                        characteristicValueParseValue5 = CharacteristicsDaoImpl.this.converters.parseValue(cursorQuery.isNull(columnIndexOrThrow6) ? null : cursorQuery.getString(columnIndexOrThrow6));
                        characteristicValueParseValue6 = CharacteristicsDaoImpl.this.converters.parseValue(cursorQuery.isNull(columnIndexOrThrow7) ? null : cursorQuery.getString(columnIndexOrThrow7));
                        characteristicValueParseValue7 = CharacteristicsDaoImpl.this.converters.parseValue(cursorQuery.isNull(columnIndexOrThrow8) ? null : cursorQuery.getString(columnIndexOrThrow8));
                        characteristicValueParseValue8 = CharacteristicsDaoImpl.this.converters.parseValue(cursorQuery.isNull(columnIndexOrThrow9) ? null : cursorQuery.getString(columnIndexOrThrow9));
                        characteristicValueParseValue9 = CharacteristicsDaoImpl.this.converters.parseValue(cursorQuery.isNull(columnIndexOrThrow10) ? null : cursorQuery.getString(columnIndexOrThrow10));
                        if (cursorQuery.isNull(columnIndexOrThrow11)) {
                            string2 = null;
                        } else {
                            string2 = cursorQuery.getString(columnIndexOrThrow11);
                        }
                        String string4 = cursorQuery.isNull(columnIndexOrThrow12) ? null : cursorQuery.getString(columnIndexOrThrow12);
                        // Arguments follow the constructor order, which matches the column order
                        // used on write. The constructor throws if usernameKey or any value from
                        // attack to initiative came back null, so such a row makes the read fail
                        // instead of emitting.
                        characteristics = new Characteristics(string3, characteristicValueParseValue, characteristicValueParseValue2, characteristicValueParseValue3, characteristicValueParseValue4, characteristicValueParseValue5, characteristicValueParseValue6, characteristicValueParseValue7, characteristicValueParseValue8, characteristicValueParseValue9, string2, string4);
                    } else {
                        characteristics = null;
                    }
                    return characteristics;
                } finally {
                    // Closing in finally releases the cursor even when Moshi throws an IOException
                    // while parsing.
                    cursorQuery.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the bound query to Room's pool once the callable is garbage-collected.
                // The query has to live as long as the flow can rerun, so it is not released after
                // a single call.
                roomSQLiteQueryAcquire.release();
            }
        });
    }
}
