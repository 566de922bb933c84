/*
 * Keeps a per-user hunt timer record in the DAO, keyed by the username stored in shared
 * preferences, and drives the readiness reminder from it. Observers get that record as a RecordId
 * flow. updateHuntReadiness reads a displayed list, saves a newer future timer and reschedules the
 * reminder for that time.
 */
package adapters

import android.content.SharedPreferences
import app.hunt.timer.HuntTimerItem
import alnofen.AlnoFen
import alnofen.AlnoFenDao
import hunt.item.HuntItem
import adapter.ListItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import reminder.HuntReadinessReminder

class HgRepository(
    private val sharedPreferences: SharedPreferences,
    private val alnoFenDao: AlnoFenDao,
    private val huntReadinessNotification: HuntReadinessReminder
) {

    /**
     * Read again on each access, so a changed name takes effect on the next call; a missing name
     * becomes the empty string.
     */
    private val username: String
        get() = sharedPreferences.getString("username", null) ?: ""

    fun observeHuntTimer(): Flow<RecordId?> {
        return alnoFenDao.observeByUsername(username).map { it?.let(RecordMapper::toRecordId) }
    }

    fun cancelNotification() {
        huntReadinessNotification.cancelAll()
    }

    suspend fun updateHuntReadiness(items: List<ListItem>) {
        val hunts = items.filterIsInstance<HuntItem>()
        val timers = items.filterIsInstance<HuntTimerItem>()
        val hasHunts = hunts.isNotEmpty()
        val alnoFen = timers.firstOrNull()
        val now = System.currentTimeMillis()

        // A list with neither hunt nor timer entries ends in an exception.
        if (hasHunts || alnoFen != null) {
            if (alnoFen == null) {
                // Hunts without a timer store a zero ready time for the user.
                if (hasHunts) {
                    alnoFenDao.insert(AlnoFen(username, 0))
                }
            } else {
                val newTimers = timers.map { RecordMapper.toEntity(RecordId(it.nextHuntAvailableMills), username) }
                val newTimer = newTimers.first()
                val oldTimer = alnoFenDao.getByUsername(username)
                val oldAbsoluteTimer = oldTimer?.readyAbsoluteTimeMills ?: 0
                val nextHuntAvailableAbsoluteTimeMills = alnoFen.nextHuntAvailableMills
                // Saves only a time later than both the stored one (0 when none) and now: with
                // 1000 stored and now at 1500, a new 2000 is saved and the reminder is set for
                // 2000, while 1200 is ignored.
                if (nextHuntAvailableAbsoluteTimeMills > oldAbsoluteTimer && nextHuntAvailableAbsoluteTimeMills > now) {
                    alnoFenDao.insert(newTimer)
                    // Clears pending reminders before scheduling the one for the new time.
                    huntReadinessNotification.cancelAll()
                    huntReadinessNotification.scheduleReminder(nextHuntAvailableAbsoluteTimeMills)
                }
            }
        } else {
            throw IllegalStateException()
        }
    }
}
