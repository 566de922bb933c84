/*
 * Declares the storage operations for hero summary rows keyed by username: suspend-style insert,
 * lookup and clear-all, plus an observable stream for one username.
 */
package app.character.db;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

public interface CharacterDao {
    Object deleteAll(Continuation<? super Unit> continuation);

    Flow<HeroSummaryRow> observeByUsername(String username);

    Object getByUsername(String username, Continuation<? super HeroSummaryRow> continuation);

    Object insert(HeroSummaryRow heroSummaryRow, Continuation<? super Unit> continuation);
}
