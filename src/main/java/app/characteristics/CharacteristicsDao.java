/*
 * Declares the storage operations for Characteristics rows: insert and clearAll as suspending
 * calls, plus a Flow that follows one username's row.
 */
package app.characteristics;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

public interface CharacteristicsDao {
    Object clearAll(Continuation<? super Unit> continuation);

    Flow<Characteristics> observeByUsername(String username);

    Object insert(Characteristics characteristics, Continuation<? super Unit> continuation);
}
