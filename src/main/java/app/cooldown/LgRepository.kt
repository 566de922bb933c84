package app.cooldown

import android.content.SharedPreferences
import app.character3.HomePageParser
import app.timer.TimerDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The laborers guild's work cooldown of the logged-in hero, as the home page tells it. */
class LgRepository(
    private val sharedPreferences: SharedPreferences,
    private val timerDao: TimerDao,
) {
    private val username: String
        get() = sharedPreferences.getString("username", null) ?: ""

    /** No stored cooldown counts as ready (0). */
    fun observeTimer(): Flow<Cooldown> =
        timerDao.observeByUsername(username).map { it?.let(CooldownConverters::fromKeyedCooldown) ?: Cooldown(0) }

    suspend fun saveLgInfo(parser: HomePageParser) {
        timerDao.insert(CooldownConverters.toKeyedCooldown(parser.parseWorkCooldown(), username))
    }
}
