/*
 * Storage calls for FactionSkills: a suspending insert and delete-all, plus a Flow that watches
 * one username's row.
 */
package app.faction.db;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface SkillsDao {
    Object deleteAll(Continuation<? super Unit> continuation);

    Flow<FactionSkills> observeByUsername(String username);

    Object insert(FactionSkills factionSkills, Continuation<? super Unit> continuation);
}
