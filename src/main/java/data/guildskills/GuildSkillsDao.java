/*
 * Declares the Room access for GuildSkills rows: suspendable insert and delete-all, plus an
 * observable lookup by username.
 */
package data.guildskills;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

public interface GuildSkillsDao {
    Object deleteAll(Continuation<? super Unit> continuation);

    Flow<GuildSkills> findByUsername(String username);

    Object insert(GuildSkills guildSkills, Continuation<? super Unit> continuation);
}
