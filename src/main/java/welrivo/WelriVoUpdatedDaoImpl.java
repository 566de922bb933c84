package welrivo;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.m_2;
import androidx.room.q0_2;
import androidx.room.r_2;
import androidx.room.u0_2;
import androidx.room.x0_2;

import e1.b_2;
import e1.c_2;

import f1.f_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class WelriVoUpdatedDaoImpl implements WelriVoUpdatedDao {
	private final q0_2 __db;

	private final r_2<WelriVoUpdated> __insertionAdapterOfWelriVoUpdated;

	private final x0_2 __preparedStmtOfClear;

	public WelriVoUpdatedDaoImpl(q0_2 __db) {
		this.__db = __db;
		this.__insertionAdapterOfWelriVoUpdated = new r_2<WelriVoUpdated>(__db) {
			@Override
			public String d() {
				// On a key conflict this replaces the existing row instead of failing. The column
				// order fixes the bind indexes below: 1 is usernameKey, 2 is updated.
				return "INSERT OR REPLACE INTO `WelriVoUpdated` (`usernameKey`,`updated`) VALUES (?,?)";
			}

			@Override
			public void g(f_2 statement, WelriVoUpdated value) {
				if (value.getUsernameKey() == null) {
					statement.k0(1);
				} else {
					statement.u(1, value.getUsernameKey());
				}
				statement.N(2, value.getUpdated());
			}
		};
		this.__preparedStmtOfClear = new x0_2(__db) {
			@Override
			public String d() {
				// No WHERE clause, so every row is removed.
				return "DELETE FROM welriVoUpdated";
			}
		};
	}

	public static List<Class<?>> getRequiredConverters() {
		return Collections.emptyList();
	}

	@Override
	public Object insert(final WelriVoUpdated updated, Continuation<? super Unit> $completion) {
		return m_2.c(this.__db, true, new Callable<Unit>() {
			public Unit call() {
				WelriVoUpdatedDaoImpl.this.__db.e();

				// The call after the insert runs only if the insert returned normally. The call in
				// finally runs on both paths.
				try {
					WelriVoUpdatedDaoImpl.this.__insertionAdapterOfWelriVoUpdated.i(updated);
					WelriVoUpdatedDaoImpl.this.__db.C();
					return Unit.INSTANCE;
				} finally {
					WelriVoUpdatedDaoImpl.this.__db.i();
				}
			}
		}, $completion);
	}

	@Override
	public Flow<WelriVoUpdated> observeByUsername(String username) {
		// The flow's Callable may run more than once, so this statement is kept rather than
		// handled after each query. _statement.A() is called only from finalize.
		final u0_2 _statement = u0_2.k("SELECT * FROM welriVoUpdated WHERE usernameKey = ?", 1);
		if (username == null) {
			_statement.k0(1);
		} else {
			_statement.u(1, username);
		}

		return m_2.a(this.__db, false, new String[]{"welriVoUpdated"}, new Callable<WelriVoUpdated>() {
			@Override
			protected void finalize() {
				_statement.A();
			}

			public WelriVoUpdated call() {
				Cursor _cursor = c_2.d(WelriVoUpdatedDaoImpl.this.__db, _statement, false, null);

				WelriVoUpdated _result;
				try {
					int _cursorIndexOfUsernameKey = b_2.e(_cursor, "usernameKey");
					int _cursorIndexOfUpdated = b_2.e(_cursor, "updated");
					// Only the first row is read. With no rows the result is null.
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
		final u0_2 _statement = u0_2.k("SELECT * FROM welriVoUpdated WHERE usernameKey = ?", 1);
		if (username == null) {
			_statement.k0(1);
		} else {
			_statement.u(1, username);
		}

		CancellationSignal _cancellationSignal = c_2.a();
		return m_2.b(this.__db, false, _cancellationSignal, new Callable<WelriVoUpdated>() {
			public WelriVoUpdated call() {
				Cursor _cursor = c_2.d(WelriVoUpdatedDaoImpl.this.__db, _statement, false, null);

				WelriVoUpdated _result;
				try {
					int _cursorIndexOfUsernameKey = b_2.e(_cursor, "usernameKey");
					int _cursorIndexOfUpdated = b_2.e(_cursor, "updated");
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
					// This statement serves a single query, so it is handled in the same finally
					// as the cursor.
					_statement.A();
				}

				return _result;
			}
		}, $completion);
	}

	@Override
	public Object clear(Continuation<? super Unit> $completion) {
		return m_2.c(this.__db, true, new Callable<Unit>() {
			public Unit call() {
				// The statement is taken before the try and handed back last in the finally, on
				// success and on failure alike.
				f_2 _stmt = WelriVoUpdatedDaoImpl.this.__preparedStmtOfClear.a();
				WelriVoUpdatedDaoImpl.this.__db.e();

				try {
					_stmt.x();
					WelriVoUpdatedDaoImpl.this.__db.C();
					return Unit.INSTANCE;
				} finally {
					WelriVoUpdatedDaoImpl.this.__db.i();
					WelriVoUpdatedDaoImpl.this.__preparedStmtOfClear.f(_stmt);
				}
			}
		}, $completion);
	}
}
