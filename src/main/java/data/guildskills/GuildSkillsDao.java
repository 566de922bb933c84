package data.guildskills;

import app.coroutines.context.d_2;

import kotlinx.coroutines.flow.Flow;

import wc.y_2;

public interface GuildSkillsDao {
    Object deleteAll(d_2<? super y_2> continuation);

    /**
     * In the Room implementation, this emits null while no row has this username.
     */
    Flow<GuildSkills> findByUsername(String username);

    Object insert(GuildSkills guildSkills, d_2<? super y_2> continuation);
}
