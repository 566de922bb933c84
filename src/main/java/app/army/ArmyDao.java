/*
 * Coroutine contract for writing, observing and clearing stored Army rows, looked up by username.
 */
package app.army;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface ArmyDao {
    Object insert(Army army, Continuation<? super Unit> continuation);

    Flow<Army> observeArmy(String username);

    Object deleteAll(Continuation<? super Unit> continuation);
}
