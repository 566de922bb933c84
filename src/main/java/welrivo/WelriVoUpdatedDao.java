/*
 * Data-access contract for these update records. Clear, find and insert take a Continuation and
 * report their result through it, while observeByUsername returns a Flow.
 */
package welrivo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface WelriVoUpdatedDao {
	Object clear(Continuation<? super Unit> continuation);

	Flow<WelriVoUpdated> observeByUsername(String username);

	Object findByUsername(String username, Continuation<? super WelriVoUpdated> continuation);

	Object insert(WelriVoUpdated welriVoUpdated, Continuation<? super Unit> continuation);
}
