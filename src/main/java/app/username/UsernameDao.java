/*
 * Data access contract for stored username values looked up by a string key. Delete, one-shot
 * lookup and insert take a Continuation for coroutine use, while observeByKey returns a Flow.
 */
package app.username;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

public interface UsernameDao {
    Object deleteAll(Continuation<? super Unit> continuation);

    Flow<UsernameEntity> observeByKey(String key);

    Object findByKey(String key, Continuation<? super UsernameEntity> continuation);

    Object insert(UsernameEntity usernameEntity, Continuation<? super Unit> continuation);
}
