/*
 * Clears a signed-in session on logout. Pending network calls are cancelled, session-related
 * database tables are emptied, and saved credentials are removed from preferences. Every readiness
 * and workaholic notification is then cancelled. logoutClearUp runs all of these steps in that
 * fixed order and uses the private table-clearing helper for the database.
 */
package authentication

import android.annotation.SuppressLint
import android.content.SharedPreferences
import app.network.OkHttpClientProvider
import app.readiness.ReadinessNotifier
import app.notifications.WorkaholicNotificationManager
import app.mercenaries.notification.MgReadinessNotification
import reminder.HuntReadinessReminder
import com.nordenor.`as`.heroeswm.db.AppDatabase

class LogoutInteractor(
    private val okHttpClient: OkHttpClientProvider,
    private val appDatabase: AppDatabase,
    private val sharedPreferences: SharedPreferences,
    private val workReadinessNotification: ReadinessNotifier,
    private val workaholicNotification: WorkaholicNotificationManager,
    private val huntReadinessNotification: HuntReadinessReminder,
    private val mgReadinessNotification: MgReadinessNotification,
) {
    private suspend fun clearRequiredTables(db: AppDatabase) {
        db.cookiesDao().deleteAll()
        db.resourcesDao().deleteAll()
        db.timerDao().deleteAll()
        db.alnoFenDao().deleteAll()
        db.usernameDao().deleteAll()
        db.characterDao().deleteAll()
        db.characteristicsDao().clearAll()
        db.skillsDao().deleteAll()
        db.guildSkillsDao().deleteAll()
        db.welriVoUpdatedDao().clear()
        db.armyDao().deleteAll()
    }

    @SuppressLint("ApplySharedPref")
    suspend fun logoutClearUp() {
        // Cancels queued and running calls before the tables are emptied, so in-flight requests
        // are stopped first.
        okHttpClient.client.dispatcher.cancelAll()
        clearRequiredTables(appDatabase)
        val editor = sharedPreferences.edit()
        editor.remove("username")
        editor.remove("password")
        // commit writes synchronously, so the credentials are gone before the method returns; the
        // lint suppression above allows this.
        editor.commit()
        workReadinessNotification.cancelAll()
        workaholicNotification.cancelNotification()
        huntReadinessNotification.cancelAll()
        mgReadinessNotification.cancel()
    }
}
