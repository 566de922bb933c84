package app.cooldown

import android.content.SharedPreferences
import app.character3.HomePageParser
import app.readiness.ReadinessNotifier
import app.timer.TimerDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The laborers guild's work cooldown of the logged-in hero, as the home page tells it. */
class LgRepository(
    private val sharedPreferences: SharedPreferences,
    private val timerDao: TimerDao,
    private val readinessNotifier: ReadinessNotifier,
) {
    private val username: String
        get() = sharedPreferences.getString("username", null) ?: ""

    /** No stored cooldown counts as ready (0). */
    fun observeTimer(): Flow<Cooldown> =
        timerDao.observeByUsername(username).map { it?.let(CooldownConverters::fromKeyedCooldown) ?: Cooldown(0) }

    suspend fun saveLgInfo(parser: HomePageParser) {
        timerDao.insert(CooldownConverters.toKeyedCooldown(parser.parseWorkCooldown(), username))
    }

    /** Drops the work-ready notice and its alarm. */
    fun reset() = readinessNotifier.cancelAll()

    /** A new enrollment: stores when the hero can work again and sets the work-ready alarm for then. */
    suspend fun setCooldownEndTime(time: Long) {
        timerDao.insert(CooldownConverters.toKeyedCooldown(Cooldown(time), username))
        readinessNotifier.schedule(time)
    }
}
