/*
 * Room-based implementation of WelriVoUpdatedDao over a RoomDatabase. The constructor builds one
 * insertion adapter and one shared delete statement, and later calls reuse them. Insert and clear
 * run through CoroutinesRoom.execute inside an explicit transaction, and findByUsername runs a
 * single query with a cancellation signal. observeByUsername returns a Flow that reruns the same
 * query when the welriVoUpdated table changes. Both reads map at most the first row to a
 * WelriVoUpdated and yield null when no row matches.
 */
package welrivo;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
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

public final class WelriVoUpdatedDaoImpl implements WelriVoUpdatedDao {
	private final RoomDatabase __db;

	private final EntityInsertionAdapter<WelriVoUpdated> __insertionAdapterOfWelriVoUpdated;

	private final SharedSQLiteStatement __preparedStmtOfClear;

	public WelriVoUpdatedDaoImpl(RoomDatabase __db) {
		this.__db = __db;
		// The adapter binds the entity to the INSERT placeholders in column order, with
		// usernameKey at index 1 and updated at index 2.
		this.__insertionAdapterOfWelriVoUpdated = new EntityInsertionAdapter<WelriVoUpdated>(__db) {
			@Override
			public String createQuery() {
				// Under OR REPLACE, a row that breaks a uniqueness constraint replaces the
				// conflicting row instead of making the insert fail.
				return "INSERT OR REPLACE INTO `WelriVoUpdated` (`usernameKey`,`updated`) VALUES (?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement statement, WelriVoUpdated value) {
				if (value.getUsernameKey() == null) {
					statement.bindNull(1);
				} else {
					statement.bindString(1, value.getUsernameKey());
				}
				statement.bindLong(2, value.getUpdated());
			}
		};
		// The DELETE is compiled once, and clear acquires and releases it on each call, so
		// repeated calls share it.
		this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				return "DELETE FROM welriVoUpdated";
			}
		};
	}

	/**
	 * This returns an empty list because the DAO declares no type converters.
	 */
	public static List<Class<?>> getRequiredConverters() {
		return Collections.emptyList();
	}

	@Override
	public Object insert(final WelriVoUpdated updated, Continuation<? super Unit> $completion) {
		// The true argument asks Room to run the callable in its transaction context, and the
		// continuation receives Unit when the callable finishes.
		return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
			public Unit call() {
				// setTransactionSuccessful has to run before endTransaction for the insert to
				// commit. If insert throws, the finally block ends the transaction without that
				// mark and the write is rolled back.
				WelriVoUpdatedDaoImpl.this.__db.beginTransaction();

				try {
					WelriVoUpdatedDaoImpl.this.__insertionAdapterOfWelriVoUpdated.insert(updated);
					WelriVoUpdatedDaoImpl.this.__db.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					WelriVoUpdatedDaoImpl.this.__db.endTransaction();
				}
			}
		}, $completion);
	}

	@Override
	public Flow<WelriVoUpdated> observeByUsername(String username) {
		// The flow's Callable may run more than once, so this statement is kept rather than
		// handled after each query. _statement.release() is called only from finalize.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM welriVoUpdated WHERE usernameKey = ?", 1);
		// SQL never treats usernameKey = NULL as true, so a null username finds no row.
		if (username == null) {
			_statement.bindNull(1);
		} else {
			_statement.bindString(1, username);
		}

		// Room calls the callable again each time the welriVoUpdated table is invalidated and
		// emits the fresh result. The false argument means no transaction wraps the read.
		return CoroutinesRoom.createFlow(this.__db, false, new String[]{"welriVoUpdated"}, new Callable<WelriVoUpdated>() {
			@Override
			protected void finalize() {
				_statement.release();
			}

			public WelriVoUpdated call() {
				// Each run closes its own cursor in the finally block, but the retained statement
				// stays bound for the next run.
				Cursor _cursor = DBUtil.query(WelriVoUpdatedDaoImpl.this.__db, _statement, false, null);

				WelriVoUpdated _result;
				try {
					// Columns are looked up by name, so the mapping does not depend on the column
					// order SELECT * returns. A missing column throws.
					int _cursorIndexOfUsernameKey = CursorUtil.getColumnIndexOrThrow(_cursor, "usernameKey");
					int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
					// Only the first row is read, and when there are no rows the emitted value is
					// null.
					if (_cursor.moveToFirst()) {
						String _tmpUsernameKey;
						if (_cursor.isNull(_cursorIndexOfUsernameKey)) {
							_tmpUsernameKey = null;
						} else {
							_tmpUsernameKey = _cursor.getString(_cursorIndexOfUsernameKey);
						}

						long _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
						_result = new WelriVoUpdated(_tmpUsernameKey, _tmpUpdated);
					} else {
						_result = null;
					}
				} finally {
					_cursor.close();
				}

				return _result;
			}
		});
	}

	@Override
	public Object findByUsername(String username, Continuation<? super WelriVoUpdated> $completion) {
		// Unlike the statement in the flow, this one serves a single query and is released in the
		// finally block once the cursor is closed.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM welriVoUpdated WHERE usernameKey = ?", 1);
		if (username == null) {
			_statement.bindNull(1);
		} else {
			_statement.bindString(1, username);
		}

		// The signal lets Room cancel the running query when the calling coroutine is cancelled.
		CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
		return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<WelriVoUpdated>() {
			public WelriVoUpdated call() {
				Cursor _cursor = DBUtil.query(WelriVoUpdatedDaoImpl.this.__db, _statement, false, null);

				WelriVoUpdated _result;
				try {
					int _cursorIndexOfUsernameKey = CursorUtil.getColumnIndexOrThrow(_cursor, "usernameKey");
					int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
					if (_cursor.moveToFirst()) {
						String _tmpUsernameKey;
						if (_cursor.isNull(_cursorIndexOfUsernameKey)) {
							_tmpUsernameKey = null;
						} else {
							_tmpUsernameKey = _cursor.getString(_cursorIndexOfUsernameKey);
						}

						long _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
						_result = new WelriVoUpdated(_tmpUsernameKey, _tmpUpdated);
					} else {
						_result = null;
					}
				} finally {
					_cursor.close();
					_statement.release();
				}

				return _result;
			}
		}, $completion);
	}

	@Override
	public Object clear(Continuation<? super Unit> $completion) {
		return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
			public Unit call() {
				// The shared statement is taken before the transaction opens and handed back in
				// the finally block after endTransaction, so it is returned even if the delete
				// throws.
				SupportSQLiteStatement _stmt = WelriVoUpdatedDaoImpl.this.__preparedStmtOfClear.acquire();
				WelriVoUpdatedDaoImpl.this.__db.beginTransaction();

				try {
					// With no WHERE clause, this removes every row in the table, and the
					// affected-row count it returns is discarded.
					_stmt.executeUpdateDelete();
					WelriVoUpdatedDaoImpl.this.__db.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					WelriVoUpdatedDaoImpl.this.__db.endTransaction();
					WelriVoUpdatedDaoImpl.this.__preparedStmtOfClear.release(_stmt);
				}
			}
		}, $completion);
	}
}
