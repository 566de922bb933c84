package alnofen;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Suspend-style access to stored timers, looked up by username key.
 */
public interface AlnoFenDao {

    Object deleteAll(Continuation<? super Unit> continuation);

    Object getByUsername(String usernameKey, Continuation<? super AlnoFen> continuation);

    Object insert(AlnoFen alnoFen, Continuation<? super Unit> continuation);

    /**
     * Emits again on every change to alnoFenDb, and emits null when no row matches.
     */
    Flow<AlnoFen> observeByUsername(String usernameKey);
}
