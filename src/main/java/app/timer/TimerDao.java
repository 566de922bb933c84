/*
 * Suspend-style data access for per-username timer rows: a one-shot lookup, a change-observing
 * flow, insert and delete-all. Each Continuation method returns Object, following Kotlin's suspend
 * calling convention.
 */
package app.timer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface TimerDao {
    Object deleteAll(Continuation<? super Unit> continuation);

    Object findByUsername(String str, Continuation<? super TimerEntity> continuation);

    Flow<TimerEntity> observeByUsername(String str);

    Object insert(TimerEntity timerEntity, Continuation<? super Unit> continuation);
}
