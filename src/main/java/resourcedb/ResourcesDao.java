/*
 * Declares storage for resource records: a flow observing one username key's record, plus
 * suspending insert and delete-all operations.
 */
package resourcedb;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

public interface ResourcesDao {
    Flow<Resources> observeByUsernameKey(String usernameKey);

    Object insert(Resources resources, Continuation<? super Unit> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);

}
