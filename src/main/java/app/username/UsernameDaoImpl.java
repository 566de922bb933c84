package app.username;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.coroutines.context.d_2;

import f1.f_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import wc.y_2;

/**
 * Room DAO implementation over the UsernameDb table.
 */
public final class UsernameDaoImpl implements UsernameDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<UsernameEntity> insertionAdapter;

    private final SharedSQLiteStatement deleteAdapter;

    public UsernameDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<UsernameEntity>(database) {
            @Override
            public String d() {
                // INSERT OR REPLACE: a row that conflicts with an existing key or unique
                // constraint replaces the old row instead of failing, so insert also serves as
                // update.
                return "INSERT OR REPLACE INTO `UsernameDb` (`usernameKey`,`value`) VALUES (?,?)";
            }

            @Override
            public void g(f_2 sqlStatement, UsernameEntity usernameEntity) {
                if (usernameEntity.getUsernameKey() == null) {
                    sqlStatement.k0(1);
                } else {
                    sqlStatement.u(1, usernameEntity.getUsernameKey());
                }
                if (usernameEntity.getValue() == null) {
                    sqlStatement.k0(2);
                } else {
                    sqlStatement.u(2, usernameEntity.getValue());
                }
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String d() {
                // Empties the whole table. SQLite table names ignore case, so usernameDb and
                // UsernameDb name the same table.
                return "DELETE FROM usernameDb";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // app.username.UsernameDao
    public Object deleteAll(d_2<? super y_2> continuation) {
        return CoroutinesRoom.c(this.database, true, new Callable<y_2>() {
            @Override
            public y_2 call() throws Exception {
                // The finally block runs on every path, so the statement taken from deleteAdapter
                // is always passed back to it, even if the delete throws.
                f_2 sqlStatementAcquire = UsernameDaoImpl.this.deleteAdapter.a();
                UsernameDaoImpl.this.database.e();
                try {
                    sqlStatementAcquire.x();
                    // Reached only when the delete returns normally.
                    UsernameDaoImpl.this.database.C();
                    return y_2.a;
                } finally {
                    UsernameDaoImpl.this.database.i();
                    UsernameDaoImpl.this.deleteAdapter.f(sqlStatementAcquire);
                }
            }
        }, continuation);
    }

    @Override // app.username.UsernameDao
    public Flow<UsernameEntity> observeByKey(String key) {
        // The key is bound once, when the flow is built; every later read uses this same binding.
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.k("SELECT * FROM usernameDb WHERE usernameKey = ?", 1);
        if (key == null) {
            roomSQLiteQueryAcquire.k0(1);
        } else {
            roomSQLiteQueryAcquire.u(1, key);
        }
        return CoroutinesRoom.a(this.database, false, new String[]{"usernameDb"}, new Callable<UsernameEntity>() {
            @Override
            protected void finalize() {
                roomSQLiteQueryAcquire.A();
            }

            @Override
            public UsernameEntity call() throws Exception {
                UsernameEntity usernameEntity;
                Cursor cursorQuery = e1.c_2.d(UsernameDaoImpl.this.database, roomSQLiteQueryAcquire, false, null);
                try {
                    // Columns are found by name, so the lookup does not depend on the column order
                    // of SELECT *.
                    int columnIndexOrThrow = e1.b_2.e(cursorQuery, "usernameKey");
                    int columnIndexOrThrow2 = e1.b_2.e(cursorQuery, "value");
                    // Only the first matching row is read. An empty cursor yields null, and a NULL
                    // column yields a null field.
                    if (cursorQuery.moveToFirst()) {
                        String usernameKey = cursorQuery.isNull(columnIndexOrThrow) ? null : cursorQuery.getString(columnIndexOrThrow);
                        usernameEntity = new UsernameEntity(usernameKey, cursorQuery.isNull(columnIndexOrThrow2) ? null : cursorQuery.getString(columnIndexOrThrow2));
                    } else {
                        usernameEntity = null;
                    }
                    return usernameEntity;
                } finally {
                    // Closed on every path, including a failed column lookup.
                    cursorQuery.close();
                }
            }
        });
    }

    @Override // app.username.UsernameDao
    public Object findByKey(String key, d_2<? super UsernameEntity> continuation) {
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.k("SELECT * FROM usernameDb WHERE usernameKey = ?", 1);
        if (key == null) {
            roomSQLiteQueryAcquire.k0(1);
        } else {
            roomSQLiteQueryAcquire.u(1, key);
        }
        // Same read as observeByKey. Here A() runs in finally with the cursor close, right after
        // this single read.
        return CoroutinesRoom.b(this.database, false, e1.c_2.a(), new Callable<UsernameEntity>() {
            @Override
            public UsernameEntity call() throws Exception {
                UsernameEntity usernameEntity;
                Cursor cursorQuery = e1.c_2.d(UsernameDaoImpl.this.database, roomSQLiteQueryAcquire, false, null);
                try {
                    int columnIndexOrThrow = e1.b_2.e(cursorQuery, "usernameKey");
                    int columnIndexOrThrow2 = e1.b_2.e(cursorQuery, "value");
                    if (cursorQuery.moveToFirst()) {
                        String usernameKey = cursorQuery.isNull(columnIndexOrThrow) ? null : cursorQuery.getString(columnIndexOrThrow);
                        usernameEntity = new UsernameEntity(usernameKey, cursorQuery.isNull(columnIndexOrThrow2) ? null : cursorQuery.getString(columnIndexOrThrow2));
                    } else {
                        usernameEntity = null;
                    }
                    return usernameEntity;
                } finally {
                    cursorQuery.close();
                    roomSQLiteQueryAcquire.A();
                }
            }
        }, continuation);
    }

    @Override // app.username.UsernameDao
    public Object insert(final UsernameEntity usernameEntity, d_2<? super y_2> continuation) {
        return CoroutinesRoom.c(this.database, true, new Callable<y_2>() {
            @Override
            public y_2 call() throws Exception {
                // C() is reached only if the insert returns normally; i() runs on every path.
                UsernameDaoImpl.this.database.e();
                try {
                    UsernameDaoImpl.this.insertionAdapter.i(usernameEntity);
                    UsernameDaoImpl.this.database.C();
                    return y_2.a;
                } finally {
                    UsernameDaoImpl.this.database.i();
                }
            }
        }, continuation);
    }
}
