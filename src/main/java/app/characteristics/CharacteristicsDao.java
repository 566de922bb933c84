package app.characteristics;

import app.coroutines.context.Continuation;

import kotlinx.coroutines.flow.Flow;

import wc.Unit;

/**
 * insert and clearAll suspend. observeByUsername emits the current row and emits again after each
 * change to the table.
 */
public interface CharacteristicsDao {
    Object clearAll(Continuation<? super Unit> continuation);

    Flow<Characteristics> observeByUsername(String username);

    Object insert(Characteristics characteristics, Continuation<? super Unit> continuation);
}
