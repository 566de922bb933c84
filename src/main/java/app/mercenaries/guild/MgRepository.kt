package app.mercenaries.guild

import android.content.SharedPreferences
import app.mercenaries.notification.MgReadinessNotification
import mgtimer.MgTimerDao
import mgtimer.MgTimerEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Repository for manage mercenary.
 *
 * @property sharedPreferences player credentials.
 * @property mgTimerDao storage of timer entities.
 * @property mgReadinessNotification notification about task readiness.
 *
 */
class MgRepository(
    private val sharedPreferences: SharedPreferences,
    private val mgTimerDao: MgTimerDao,
    private val mgReadinessNotification: MgReadinessNotification
) {
    /**
     * An empty name is used when none is stored.
     */
    private val username get() = sharedPreferences.getString("username", null).orEmpty()

    /**
     * Observe timer status.
     * Wraps stored entity to [PlayerId].
     *
     * @return flow of [PlayerId].
     */
    fun observeTimer(): Flow<PlayerId?> =
        mgTimerDao.observeByUsername(username).map { it?.let(PlayerIdConvertersKt::toPlayerId) }

    /**
     * On new timer.
     * Converts [PlayerId] to [MgTimerEntity].
     * Stores timer in [mgTimerDao] and reschedules the readiness notification.
     *
     * @param id value wrapped into [PlayerId].
     */
    suspend fun onNewMgTimer(id: Long) {
        // Ready times already past store 0 and only cancel the notification; future ones replace
        // any scheduled notification, so at most one is pending.
        val timer = PlayerIdConvertersKt.toCredentials(PlayerId(id), username)

        if (timer.readyAt > System.currentTimeMillis()) {
            mgTimerDao.insert(timer)
            mgReadinessNotification.cancel()
            mgReadinessNotification.schedule(timer.readyAt)
        } else {
            mgTimerDao.insert(MgTimerEntity(username, 0))
            mgReadinessNotification.cancel()
        }
    }
}
